/*
 * Success listener whose behaviour is chosen by a case index fixed at construction. For index 0 it
 * casts the stored target and the result, then passes both to a new ParseSnapshotsCoroutine
 * through r_2.X.
 */
package app.sync2;

import ac.r_2;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import id.y0_2;

public final class CompositeSuccessListener implements OnSuccessListener {
   /**
    * Any index other than 0 makes onSuccess return without doing anything.
    */
   public final int caseIndex;
   public final Object target;

   public CompositeSuccessListener(Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
   }

   @Override
   public void onSuccess(Object result) {
      // Index 0 expects an UpdateExchangeRatesSecondaryWorker target and a DataSnapshot result.
      switch(this.caseIndex) {
         case 0:
            UpdateExchangeRatesSecondaryWorker worker = (UpdateExchangeRatesSecondaryWorker) this.target;
            DataSnapshot it = (DataSnapshot) result;
            i9.c_2.r(worker, "this$0");
            r_2.X(y0_2.a, null, 0, new ParseSnapshotsCoroutine(worker, it, null), 3);
            return;
      }
   }
}
