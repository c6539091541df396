/*
 * Suspend lambda that picks a locale and stores it in the worker's locale field, which the topic
 * search later reads back. If at least a day has passed since the stored
 * UPDATE_LANGUAGE_FCM_TOPIC_EXEC_DATE, it unsubscribes from every supported language's FCM topic
 * and subscribes to the one whose language matches the locale, falling back to english. It then
 * passes the worker and the current time to updateLanguageTopicExecDate through r_2.X.
 */
package app.sync2;

import ac.r_2;
import android.content.Context;
import android.util.Log;

import app.locale.LocaleUtils;
import com.garsanor.subx.vo.SupportedLanguages;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker;
import com.google.firebase.Firebase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingKt;
import gd.k_2;
import gd.m_2;
import kotlinx.coroutines.CoroutineScope;
import id.y0_2;
import androidx.work.ListenableWorker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Locale;

public final class UpdateLanguageTopicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UpdateLanguageFCMTopicWorker worker;

   public UpdateLanguageTopicCoroutine(UpdateLanguageFCMTopicWorker worker, Continuation completion) {
      super(2,completion);
      this.worker = worker;
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      return new UpdateLanguageTopicCoroutine(worker, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return ((UpdateLanguageTopicCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);

      ListenableWorker.Result workResult;
            try {
               this.worker.getClass();
               Locale currentLocale = Locale.getDefault();
               Context context = LocaleUtils.appContext;
               i9.c_2.p(currentLocale);
               // A supported locale with a supported region is kept as it is, and a supported one
               // without such a region goes through toSupportedLocale. Any other locale becomes
               // Locale.US.
               Locale locale = LocaleUtils.isSupported(currentLocale) ? LocaleUtils.hasSupportedRegion(currentLocale) ? currentLocale : LocaleUtils.toSupportedLocale(currentLocale) : Locale.US;
               this.worker.locale = locale;
               SystemParameter param = this.worker.getDatabase().getSystemParameterDao().findByKey("UPDATE_LANGUAGE_FCM_TOPIC_EXEC_DATE");
               // No topic change happens unless the parameter exists, has a non-null value and
               // passes both checks on it. The work still returns success in every case.
               if (param != null && param.getValue() != null && !m_2.Q0(param.getValue()) && k_2.D0(param.getValue()) != null) {
                  long currentMillis = System.currentTimeMillis();
                  // The difference is taken as an absolute value, so a stored time in the future
                  // also counts. The threshold of 86400000 ms is one day: a value 90000000 ms away
                  // in either direction passes, one 3600000 ms away does not.
                  long daysDiff = Math.abs(currentMillis - Long.parseLong(param.getValue()));
                  if (daysDiff >= 86400000L) {
                     // The loop covers every entry of getVALUES, including the one that may be
                     // subscribed again below.
                     for (SupportedLanguages l : SupportedLanguages.Companion.getVALUES()) {
                        MessagingKt.getMessaging(Firebase.INSTANCE).unsubscribeFromTopic(l.getFcmTopic());
                     }

                     FirebaseMessaging messaging = MessagingKt.getMessaging(Firebase.INSTANCE);
                     Object match;
                     search: {
                        // The first entry whose language equals the locale's language code wins.
                        // If none matches, the code after the loop sets match to null.
                        Iterable languages = (Iterable) SupportedLanguages.Companion.getVALUES();

                        for (Object element : languages) {
                           SupportedLanguages it = (SupportedLanguages) element;
                           String language = it.getLanguage();
                           Context context1 = LocaleUtils.appContext;
                           Locale locale1 = this.worker.locale;
                           i9.c_2.p(locale1);
                           if (i9.c_2.e(language, LocaleUtils.getLanguageCode(locale1))) {
                              match = element;
                              break search;
                           }
                        }

                        match = null;
                     }

                     SupportedLanguages supportedLanguage = (SupportedLanguages)match;
                     // english is used when no language matches or when the matching entry has a
                     // null topic.
                     String fcmTopic = "english";
                     if (supportedLanguage != null) {
                        String topic = supportedLanguage.getFcmTopic();
                        if (topic != null) {
                           fcmTopic = topic;
                        }
                     }

                     messaging.subscribeToTopic(fcmTopic);
                     // Only this path records a new exec date. When less than a day has passed,
                     // the stored value stays as it was, so the next run measures from the same
                     // point.
                     r_2.X(y0_2.a, null, 0, (scope, continuation) -> UpdateLanguageTopicContinuationKt.updateLanguageTopicExecDate(this.worker, currentMillis, (Continuation) continuation), 3);
                  }
               }

               workResult = ListenableWorker.Result.success();
            } catch (Exception e) {
               // Any exception here gives a failure result instead of propagating.
               Log.e("UpdateLangTopicWorker", "Error updating language FCM topic", e);
               workResult = new ListenableWorker.Result.Failure();
            }

      return workResult;
   }
}
