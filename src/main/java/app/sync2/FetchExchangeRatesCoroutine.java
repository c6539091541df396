/*
 * Suspend lambda that builds a Retrofit client for the ECB exchange rate service with a TikXml
 * converter, asks for the latest rates, and enqueues the call with an ExchangeRateCallback bound
 * to the same worker. The work result only reflects whether building and enqueuing threw; the
 * response arrives later, in the callback.
 */
package app.sync2;

import android.util.Log;

import com.garsanor.subx.service.ExchangeRateServiceECB;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory;
import kotlinx.coroutines.CoroutineScope;
import androidx.work.ListenableWorker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;

public final class FetchExchangeRatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UpdateExchangeRatesWorker worker;

   public FetchExchangeRatesCoroutine(UpdateExchangeRatesWorker worker, Continuation completion) {
      super(2, completion);
      this.worker = worker;
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      // create copies only the worker, so each run gets a fresh lambda tied to the given
      // completion.
      return new FetchExchangeRatesCoroutine(this.worker, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // invoke builds a fresh instance and runs it at once, with Unit as the resumed value,
      // returning whatever work result it produced.
      return ((FetchExchangeRatesCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);

      ListenableWorker.Result workResult;
      try {
         Retrofit retrofit = new Retrofit.Builder().baseUrl(ExchangeRateServiceECB.baseUrl()).addConverterFactory(TikXmlConverterFactory.create()).build();
         ExchangeRateServiceECB exchangeRateService = (ExchangeRateServiceECB) retrofit.create(ExchangeRateServiceECB.class);
         Call call = exchangeRateService.getLatestExchangeRates();
         Callback callback = new ExchangeRateCallback(worker);
         // enqueue returns right away and the callback runs later. The success set below therefore
         // does not mean the rates were fetched or stored.
         call.enqueue(callback);

         workResult = ListenableWorker.Result.success();
      } catch (Exception e) {
         Log.e("UpdateExchangesWorker", "Error updating exchange rates", e);
         workResult = ListenableWorker.Result.failure();
      }

      return workResult;
   }
}
