/*
 * Serves one of two dialog fragments, chosen by kind: 0 means CustomIncomeFragment and any other
 * value means CustomSubFragment. Each method casts fragment to match, so a wrong pairing throws
 * ClassCastException on first use. It turns the expand arrow to follow the expanded state and
 * reads the selected currency and interval list from the fragment's view model. It also posts a
 * built list to the activity's UI thread.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.checks.Checks;
import app.util.ListUtils;
import expandable.OnExpandListener;
import app.collections.EmptyItems;
import app.locale.LocaleUtils;
import text.StringUtils;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class ListenerAdapter implements OnExpandListener {
   public final DialogFragment fragment;
   public final int kind;

   public ListenerAdapter(DialogFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public void onExpandChanged(boolean expanded) {
      DialogFragment frag = fragment;
      CustomSubFragment subFrag;
      CustomIncomeFragment incomeFrag;
      // Expanded turns the arrow to 180 degrees and collapsed turns it back to 0. Both are
      // absolute rotations over the fragment's animationDuration, so repeated calls with the same
      // state leave the arrow where it is.
      switch (kind) {
         case 0:
            if (expanded) {
               incomeFrag = (CustomIncomeFragment)frag;
               incomeFrag.getBinding().imageView25.animate().rotation(180.0F).setDuration(incomeFrag.animationDuration).start();
            } else {
               incomeFrag = (CustomIncomeFragment)frag;
               incomeFrag.getBinding().imageView25.animate().rotation(0.0F).setDuration(incomeFrag.animationDuration).start();
            }
            return;
         default:
            if (expanded) {
               subFrag = (CustomSubFragment)frag;
               subFrag.getBinding().expandArrow.animate().rotation(180.0F).setDuration(subFrag.animationDuration).start();
            } else {
               subFrag = (CustomSubFragment)frag;
               subFrag.getBinding().expandArrow.animate().rotation(0.0F).setDuration(subFrag.animationDuration).start();
            }
            return;
      }
   }

   /**
    * Returns the income currency for kind 0 and the subscription currency otherwise, read straight
    * from the view model with no null check.
    */
   public Currency getSelectedItem() {
      DialogFragment f = fragment;
      return kind == 0
         ? ((CustomIncomeFragment) f).getViewModel().income
         : ((CustomSubFragment) f).getViewModel().subscriptionCurrency;
   }

   /**
    * Returns the view model's stored interval list when it is non-null; only when that list is
    * null does it build a fallback from the typed amount.
    */
   public List getItems() {
      DialogFragment frag = fragment;
      Long lid;
      if (kind != 0) {
         CustomSubFragment s = (CustomSubFragment) frag;
         List list = s.getViewModel().intervals;
         if (list != null) return list;
         Context ctx = SubXApp.appContext;
         // Parsing follows the app locale, so under a German locale "12,5" reads as 12.5.
         // NumberFormat.parse also stops at the first character it cannot use, so "12abc" gives
         // 12.
         NumberFormat fmt = NumberFormat.getInstance(LocaleUtils.getLocale());
         CharSequence cs = (CharSequence) s.getViewModel().amountInput.get();
         // A null or blank amount skips parsing entirely, leaving num null and the result empty.
         boolean empty = (cs == null) || StringUtils.isBlank(cs);
         Number num = null;
         if (!empty) {
            // A ParseException from text with no leading number, or a failed cast when the stored
            // value is not a String, is swallowed and leaves num null, which yields the empty
            // list.
            try {
               Object str = ((CustomSubFragment) frag).getViewModel().amountInput.get();
               Checks.notNull(str);
               num = fmt.parse((String) str);
            } catch (Exception ignored) {}
         }
         // A parsed non-zero amount becomes a single interval; otherwise the list is empty.
         if (num != null && num.doubleValue() != 0.0) {
            // First argument 0, then the subscriptionId or 0 when it is null, then the amount and
            // two nulls; with "12,5" and id 7 this makes one interval of 12.5 for 7.
            SubscriptionIncomeInterval e = new SubscriptionIncomeInterval(0L, ((lid = s.subscriptionId) != null ? lid.longValue() : 0L), num.doubleValue(), null, null);
            list = ListUtils.singletonList(e);
         } else {
            list = EmptyItems.INSTANCE;
         }
         return list;
      }
      // The income branch mirrors the subscription branch: it reads incomeIntervals and amountText
      // and keys a fallback interval by incomeId.
      CustomIncomeFragment i = (CustomIncomeFragment) frag;
      List list = i.getViewModel().incomeIntervals;
      if (list != null) return list;
      Context ctx = SubXApp.appContext;
      NumberFormat fmt = NumberFormat.getInstance(LocaleUtils.getLocale());
      CharSequence cs = (CharSequence) i.getViewModel().amountText.get();
      boolean empty = (cs == null) || StringUtils.isBlank(cs);
      Number num = null;
      if (!empty) {
         try {
            Object str = ((CustomIncomeFragment) frag).getViewModel().amountText.get();
            Checks.notNull(str);
            num = fmt.parse((String) str);
         } catch (Exception ignored) {}
      }
      if (num != null && num.doubleValue() != 0.0) {
         SubscriptionIncomeInterval e = new SubscriptionIncomeInterval(0L, ((lid = i.incomeId) != null ? lid.longValue() : 0L), num.doubleValue(), null, null);
         list = ListUtils.singletonList(e);
      } else {
         list = EmptyItems.INSTANCE;
      }
      return list;
   }

   /**
    * Builds the updater for the matching fragment and runs it through MainActivity.runOnUiThread,
    * so the caller may be on any thread. requireActivity throws if the fragment is not attached.
    */
   public void postItems(ArrayList items) {
      DialogFragment frag = fragment;
      switch (kind) {
         case 0: {
            CustomIncomeFragment i = (CustomIncomeFragment) frag;
            ((MainActivity) i.requireActivity()).runOnUiThread(new CustomIncomeUpdater(items, i));
            return;
         }
         default: {
            CustomSubFragment s = (CustomSubFragment) frag;
            ((MainActivity) s.requireActivity()).runOnUiThread(new SubscriptionSummaryUpdater(items, s));
            return;
         }
      }
   }
}
