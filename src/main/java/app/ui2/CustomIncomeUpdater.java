/*
 * Applies a list to CustomIncomeFragment's screen when run, in one of two modes picked by the
 * constructor overload: label chips or income price intervals. Label mode stores the list in the
 * view model's bills and rebuilds or clears the chip group. Interval mode stores or clears
 * incomeIntervals and switches between a from-to amount range and a single amount input. It then
 * fills amountText and posts Unit to resultLiveData. Both modes read views through getBinding60,
 * so run must happen while the fragment's view exists.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.google.android.material.chip.ChipGroup;

import app.ui.common.ViewBindingsKt;
import app.locale.LocaleUtils;
import app.advices.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class CustomIncomeUpdater implements Runnable
{
   // 0 updates the labels, 1 the price intervals
   public final int kind;
   public final List items;
   public final CustomIncomeFragment owner;

   /**
    * Argument order picks the mode: (ArrayList, owner) builds kind 1, and (owner, List) builds
    * kind 0.
    */
   public CustomIncomeUpdater(final ArrayList items,
                              final CustomIncomeFragment owner)
   {
      this.kind = 1;
      this.items = items;
      this.owner = owner;
   }

   public CustomIncomeUpdater(final CustomIncomeFragment owner,
                              final List items)
   {
      this.kind = 0;
      this.owner = owner;
      this.items = items;
   }

   @Override
   public void run()
   {
      switch (kind)
      {
         case 0:
            // Objects.equals treats two nulls as equal, so an unchanged list, including null to
            // null, leaves the UI untouched.
            if (!Objects.equals(owner.getViewModel().bills, items))
            {
               owner.getViewModel().bills = items;

               if (items == null
                  || items.isEmpty())
               {
                  // Null and empty lists are handled alike: the field collapses, the chips are
                  // removed and the icon gets the plain font tint.
                  owner.collapseField(EditField.LABELS);

                  owner.getBinding60().chipGroup1.removeAllViews();

                  owner.getBinding60().imageView9.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.W(), R.color.colorFont));
               }
               else
               {
                  final ChipGroup chipGroup = owner.getBinding60().chipGroup1;

                  CustomIncomeFragment.bindLabelChips(owner, chipGroup, items);

                  // Expands only when the group is not already visible, so repeated updates do not
                  // run the expand again.
                  if (!(chipGroup.getVisibility() == View.VISIBLE))
                  {
                     owner.expandField(EditField.LABELS);
                  }
                  owner.getBinding60().imageView9.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.W(), R.color.colorPrimaryDarkAlt));
               }
            }
            return;
         default:
         {
            // With zero intervals, this clears the stored intervals, hides the range views and
            // shows the single amount input with empty text.
            if (items == null
               || items.isEmpty())
            {
               owner.getViewModel().incomeIntervals = null;
               owner.getBinding60().textView27.setVisibility(View.GONE);
               owner.getBinding60().imageView16.setVisibility(View.GONE);
               owner.getBinding60().textView29.setVisibility(View.GONE);
               // The sync flag decides which of textView2 and textView5 is visible; the other one
               // is hidden.
               if (SubXApp.syncEnabled)
               {
                  owner.getBinding60().textView2.setVisibility(View.VISIBLE);
                  owner.getBinding60().textView5.setVisibility(View.GONE);
               }
               else
               {
                  owner.getBinding60().textView2.setVisibility(View.GONE);
                  owner.getBinding60().textView5.setVisibility(View.VISIBLE);
               }
               owner.getBinding60().inputField3.setVisibility(View.VISIBLE);
               owner.getViewModel().amountText.c("");
            }
            else if (items.size() != 1)
            {
               // Reached with two or more intervals, since null and empty were handled above. The
               // list is kept, and the range is shown instead of the input.
               owner.getViewModel().incomeIntervals = items;

               // the first interval has no start date, the last one no end date
               SubscriptionIncomeInterval first = null;
               // Each loop keeps only the first match. With no match the bound stays null and 0.0
               // is shown.
               for (Object item : items)
               {
                  if (((SubscriptionIncomeInterval) item).getDateFrom() == null)
                  {
                     first = (SubscriptionIncomeInterval) item;
                     break;
                  }
               }
               SubscriptionIncomeInterval last = null;
               for (Object item : items)
               {
                  if (((SubscriptionIncomeInterval) item).getDateTo() == null)
                  {
                     last = (SubscriptionIncomeInterval) item;
                     break;
                  }
               }

               TextView firstView = owner.getBinding60().textView27;
               ViewBindingsKt.setPlainAmount(firstView, first != null ? first.getAmount() : 0.0, owner.getViewModel().income);
               TextView lastView = owner.getBinding60().textView29;
               ViewBindingsKt.setPlainAmount(lastView, last != null ? last.getAmount() : 0.0, owner.getViewModel().income);
               owner.getBinding60().textView27.setVisibility(View.VISIBLE);
               owner.getBinding60().imageView16.setVisibility(View.VISIBLE);
               owner.getBinding60().textView29.setVisibility(View.VISIBLE);
               owner.getBinding60().textView2.setVisibility(View.GONE);
               owner.getBinding60().textView5.setVisibility(View.GONE);
               owner.getBinding60().inputField3.setVisibility(View.GONE);

               Context context = SubXApp.appContext;
               Locale locale = LocaleUtils.getLocale();
               DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
               // The amount text comes from the open-start interval. For 12.5 with a '.'
               // separator, the pattern 0.00 gives "12.50".
               String formatted = new DecimalFormat("0.00", symbols).format(first != null ? first.getAmount() : 0.0);
               // drop an all-zero fraction
               String amount = gd.m_2.b1(formatted,
                  DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).getDecimalSeparator() + "00", "");
               owner.getViewModel().amountText.c(amount);
            }
            else
            {
               // With exactly one interval, nothing is stored in incomeIntervals and the single
               // input is shown. Its text is filled from that interval's amount rather than
               // cleared.
               owner.getViewModel().incomeIntervals = null;
               owner.getBinding60().textView27.setVisibility(View.GONE);
               owner.getBinding60().imageView16.setVisibility(View.GONE);
               owner.getBinding60().textView29.setVisibility(View.GONE);
               if (SubXApp.syncEnabled)
               {
                  owner.getBinding60().textView2.setVisibility(View.VISIBLE);
                  owner.getBinding60().textView5.setVisibility(View.GONE);
               }
               else
               {
                  owner.getBinding60().textView2.setVisibility(View.GONE);
                  owner.getBinding60().textView5.setVisibility(View.VISIBLE);
               }
               owner.getBinding60().inputField3.setVisibility(View.VISIBLE);

               Locale locale = LocaleUtils.getLocale();
               DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
               String formatted = new DecimalFormat("0.00", symbols)
                  .format(((SubscriptionIncomeInterval) ma.n_2.F1(items)).getAmount());
               // drop an all-zero fraction
               String amount = gd.m_2.b1(formatted, CommonUtils.decimalSeparator() + "00", "");
               owner.getViewModel().amountText.c(amount);
            }
            // Runs after every interval branch, including the empty one, but label mode returns
            // before reaching it.
            owner.getViewModel().resultLiveData.setValue(kotlin.Unit.INSTANCE);
            return;
         }
      }
   }
}
