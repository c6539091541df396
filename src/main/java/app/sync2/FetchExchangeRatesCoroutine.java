package app.sync2;

import android.util.Log;

import com.garsanor.subx.service.ExchangeRateServiceECB;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory;
import id.b0_2;
import app.sync.p_2;
import app.sync.s_2;
import la.n_2;
import pa.f_2;
import qa.a_2;
import ra.i_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import xa.c_2;

public final class FetchExchangeRatesCoroutine extends i_2 implements c_2 {
   public final UpdateExchangeRatesWorker worker;

   public FetchExchangeRatesCoroutine(UpdateExchangeRatesWorker worker, f_2 completion) {
      super(2, completion);
      this.worker = worker;
   }

   @Override
   public f_2 create(Object value, f_2 completion) {
      return new FetchExchangeRatesCoroutine(this.worker, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return ((FetchExchangeRatesCoroutine) this.create((b0_2) scope, (f_2) completion)).invokeSuspend(n_2.a);
   }

   @Override
   public Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);

      s_2 workResult;
      try {
         // A new Retrofit client is built on every run. TikXml converts the XML response.
         Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.ecb.europa.eu/").addConverterFactory(TikXmlConverterFactory.create()).build();
         ExchangeRateServiceECB exchangeRateService = (ExchangeRateServiceECB) retrofit.create(ExchangeRateServiceECB.class);
         Call call = exchangeRateService.getLatestExchangeRates();
         Callback callback = new ExchangeRateCallback(worker);
         // enqueue returns at once, so the success below means the request was queued, not that
         // rates were saved.
         call.enqueue(callback);

         workResult = s_2.b();
      } catch (Exception e) {
         // Only errors while building or queuing land here. Network errors reach
         // ExchangeRateCallback.onFailure.
         Log.e("UpdateExchangesWorker", "Error updating exchange rates", e);
         workResult = new p_2();
      }

      return workResult;
   }
}
