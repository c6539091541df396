/*
 * Reacts to the read of a single Long timestamp. When that value is later than the stored last
 * sync time, it queries the exchangeRates/currencies children whose lastUpdate is at least that
 * sync time, and routes the result to the worker's callback.
 */
package app.sync2;

import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;

public final class ExchangeRatesSecondaryListener implements OnSuccessListener {
   public final long lastSyncTime;
   public final DatabaseReference database;
   public final UpdateExchangeRatesSecondaryWorker worker;

   public ExchangeRatesSecondaryListener(long lastSyncTime, DatabaseReference database, UpdateExchangeRatesSecondaryWorker worker) {
      this.lastSyncTime = lastSyncTime;
      this.database = database;
      this.worker = worker;
   }

   @Override
   public void onSuccess(Object result) {
      final DataSnapshot snapshot = (DataSnapshot)result;
      i9.c_2.r(this.database, "$database");
      i9.c_2.r(this.worker, "this$0");
      i9.c_2.p(snapshot);
      Long value = (Long)snapshot.getValue(new GenericTypeIndicator<Long>() {});
      // A missing or null value ends the handler with no query.
      if (value != null) {
         long lastUpdate = value;
         // The test is strict: with lastSyncTime 1000, a value of 1500 starts the query at 1000.0,
         // while a value of 1000 starts nothing.
         if (this.lastSyncTime < lastUpdate) {
            // startAt takes a double, so the long sync time is widened. orderByChild makes that
            // bound apply to each child's lastUpdate field.
            Task<DataSnapshot> task = this.database.child("exchangeRates").child("currencies")
               .orderByChild("lastUpdate")
               .startAt((double)this.lastSyncTime)
               .get();
            task.addOnSuccessListener(this.worker.callback);
         }
      }
   }
}
