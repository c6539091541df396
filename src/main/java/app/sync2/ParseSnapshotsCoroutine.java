package app.sync2;

import ac.r_2;
import app.reports.FirebaseHelper;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import id.b0_2;
import id.y0_2;
import la.n_2;
import pa.f_2;
import qa.a_2;
import ra.i_2;
import xa.c_2;

import java.util.ArrayList;

/**
 * Rebuilds the worker's exchange-rate list from one snapshot, then starts
 * UpdateExchangeRatesCoroutine.
 */
public final class ParseSnapshotsCoroutine extends i_2 implements c_2 {
   public final UpdateExchangeRatesSecondaryWorker worker;
   public final DataSnapshot snapshot;

   public ParseSnapshotsCoroutine(UpdateExchangeRatesSecondaryWorker worker, DataSnapshot snapshot, f_2 completion) {
      super(2,completion);
      this.worker = worker;
      this.snapshot = snapshot;
   }

   @Override
   public f_2 create(Object value, f_2 completion) {
      return new ParseSnapshotsCoroutine(worker, snapshot, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // The value from invokeSuspend is dropped; the caller always gets the unit value.
      ParseSnapshotsCoroutine coroutine = (ParseSnapshotsCoroutine) create((b0_2) scope, (f_2) completion);
      n_2 unit = n_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);
      // Replaces the list on every run, so rates from an earlier snapshot are discarded.
      worker.exchangeRates = new ArrayList<ExchangeRate>();

      for (DataSnapshot item : snapshot.getChildren()) {
         ExchangeRate rate = (ExchangeRate) FirebaseHelper.parseSnapshot(item, new Gson(), new GsonBuilder().create(), ExchangeRate.class);
         // Children that parse to null are skipped.
         if (rate != null) {
            worker.exchangeRates.add(rate);
         }
      }

      // Starts only after every child is parsed, so the update sees the full list.
      r_2.X(y0_2.a, null, 0, new UpdateExchangeRatesCoroutine(worker, null), 3);
      return n_2.a;
   }
}
