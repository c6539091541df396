/*
 * Turns the children of one DataSnapshot into ExchangeRate objects, stores them in a new list on
 * the worker, then hands the worker to updateExchangeRatesCoroutine through r_2.X. The worker's
 * exchangeRates field is shared state: it is replaced here before parsing starts, so whatever list
 * it held before is dropped.
 */
package app.sync2;

import ac.r_2;
import app.reports.FirebaseHelper;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlinx.coroutines.CoroutineScope;
import id.y0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ParseSnapshotsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UpdateExchangeRatesSecondaryWorker worker;
   public final DataSnapshot snapshot;

   public ParseSnapshotsCoroutine(UpdateExchangeRatesSecondaryWorker worker, DataSnapshot snapshot, Continuation completion) {
      super(2,completion);
      this.worker = worker;
      this.snapshot = snapshot;
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      return new ParseSnapshotsCoroutine(worker, snapshot, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      ParseSnapshotsCoroutine coroutine = (ParseSnapshotsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invoke discards the value from invokeSuspend and always returns Unit, unlike the other
      // lambdas here, which return the work result.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);
      worker.exchangeRates = new ArrayList<ExchangeRate>();

      for (DataSnapshot item : snapshot.getChildren()) {
         // A fresh Gson and a second Gson from GsonBuilder are built for each child. A child that
         // parses to null is skipped, so three children with one unreadable entry give a list of
         // two.
         ExchangeRate rate = (ExchangeRate) FirebaseHelper.parseSnapshot(item, new Gson(), new GsonBuilder().create(), ExchangeRate.class);
         if (rate != null) {
            worker.exchangeRates.add(rate);
         }
      }

      // The next step starts only after every child has been parsed, so it sees the complete list.
      r_2.X(y0_2.a, null, 0, (scope, continuation) -> UpdateExchangeRatesCoroutineKt.updateExchangeRatesCoroutine(worker, (kotlin.coroutines.Continuation) continuation), 3);
      return Unit.INSTANCE;
   }
}
