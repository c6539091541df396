/*
 * Retrofit callback bound to one UpdateExchangeRatesWorker. On an accepted response it casts the
 * body to ECBExchangeDaily and passes worker and body on to updateExchangeRatesCoroutine2.
 */
package app.sync2;

import ac.r_2;
import com.garsanor.subx.vo.ECBExchangeDaily;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import id.y0_2;
import androidx.work.ListenableWorker;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the daily rate response. A failure or a status other than 200 gives a failure result, and starts
 * no update.
 */
public final class ExchangeRateCallback implements Callback {
   public final UpdateExchangeRatesWorker worker;

   public ExchangeRateCallback(UpdateExchangeRatesWorker worker) {
      this.worker = worker;
   }

   @Override
   public void onFailure(Call call, Throwable e) {
      ListenableWorker.Result.failure();
   }

   @Override
   public void onResponse(Call call, Response response) {
      // A null response takes the else branch, and so does any other code such as 404 or 500; only
      // exactly 200 goes on.
      if (response != null && response.code() == 200) {
         ECBExchangeDaily body = (ECBExchangeDaily) response.body();
         // The lambda ignores its scope argument and forwards the continuation it receives to
         // updateExchangeRatesCoroutine2.
         r_2.X(y0_2.a, null, 0, (scope, continuation) -> UpdateExchangeRatesCoroutine2Kt.updateExchangeRatesCoroutine2(worker, body, (Continuation) continuation), 3);
      } else {
         ListenableWorker.Result.failure();
      }
   }
}
