/*
 * Handles the three tappable areas of the cancellation-policy dialog, chosen by action. Action 0
 * only closes the dialog. Action 1 reports ON_CANCELLATION_DAY, and 2 or any other value reports
 * ON_END_OF_CYCLE, to the fragment's policyListener before closing. The fragment attaches action 0
 * to trailingIcon, 1 to cardView and 2 to secondaryCard.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.CancellationPolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CancelPolicyClickListener implements View.OnClickListener {
   public final int action;
   public final CancellationPoliciesFragment fragment;

   public CancelPolicyClickListener(CancellationPoliciesFragment cancellationPoliciesFragment, int i) {
      this.action = i;
      this.fragment = cancellationPoliciesFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      CancellationPoliciesFragment cancellationPoliciesFragment = this.fragment;
      switch (i) {
         case 0:
            KProperty[] properties = CancellationPoliciesFragment.propertyRefs;
            Intrinsics.checkNotNullParameter(cancellationPoliciesFragment, "this$0");
            // When w0 holds no Dialog, nothing is dismissed and this tap has no effect.
            Dialog dialog = cancellationPoliciesFragment.w0;
            if (dialog != null) {
               dialog.dismiss();
               return;
            }
            return;
         case 1:
            KProperty[] properties2 = CancellationPoliciesFragment.propertyRefs;
            Intrinsics.checkNotNullParameter(cancellationPoliciesFragment, "this$0");
            CustomSubViewBinder customSubViewBinder = cancellationPoliciesFragment.policyListener;
            // The policy branches need policyListener to be non-null, and checkNotNull throws
            // otherwise. That is the case for a fragment built with the no-argument constructor.
            Intrinsics.checkNotNull(customSubViewBinder);
            // The policy is passed on before the dismiss, so the listener still receives the
            // choice when no Dialog is held.
            customSubViewBinder.setCancellationPolicy(CancellationPolicy.ON_CANCELLATION_DAY);
            Dialog dialog2 = cancellationPoliciesFragment.w0;
            if (dialog2 != null) {
               dialog2.dismiss();
               return;
            }
            return;
         default:
            KProperty[] properties3 = CancellationPoliciesFragment.propertyRefs;
            Intrinsics.checkNotNullParameter(cancellationPoliciesFragment, "this$0");
            CustomSubViewBinder customSubViewBinder2 = cancellationPoliciesFragment.policyListener;
            Intrinsics.checkNotNull(customSubViewBinder2);
            customSubViewBinder2.setCancellationPolicy(CancellationPolicy.ON_END_OF_CYCLE);
            Dialog dialog3 = cancellationPoliciesFragment.w0;
            if (dialog3 != null) {
               dialog3.dismiss();
               return;
            }
            return;
      }
   }
}
