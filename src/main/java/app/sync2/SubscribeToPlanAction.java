/*
 * Suspend lambda that reads presetPlanId and operationId from the worker's input data, then
 * subscribes to or unsubscribes from the FCM topic plan_ followed by the id. When the remote
 * config flag stats is on and a user is signed in, it also reads presetStats/plans/<id> from the
 * Realtime Database. It handles that read with a PresetStatsUpdater wrapped in an
 * IndexedSuccessListener: third argument 1 and index 5 when subscribing, 2 and 6 when
 * unsubscribing. The returned result only says these calls were started without throwing.
 */
package app.sync2;

import android.util.Log;

import androidx.work.ListenableWorker;

import com.garsanor.subx.workers.SubscribeToPlanWorker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.MessagingKt;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubscribeToPlanAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SubscribeToPlanWorker worker;

   public SubscribeToPlanAction(SubscribeToPlanWorker worker, Continuation completion) {
      super(2,completion);
      this.worker = worker;
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      return new SubscribeToPlanAction(worker, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return ((SubscribeToPlanAction)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      i9.c_2.i0(result);

      ListenableWorker.Result workResult;
      try {
         // -1 means no plan id was given. Nothing is subscribed then, yet the work still returns
         // ListenableWorker.Result.success().
         long presetPlanId = this.worker.getInputData().getLong("presetPlanId", -1L);
         // operationId 0, also the default when the key is absent, selects subscribing; any other
         // value, such as 7, unsubscribes.
         long operationId = this.worker.getInputData().getLong("operationId", 0L);
         if (presetPlanId != -1L) {
            if (operationId == 0L) {
               MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("plan_" + presetPlanId);
               // The stats flag is read after the topic call, so the topic change is requested
               // even when stats are off.
               boolean enabled = RemoteConfigKt.get(RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE), "stats").asBoolean();
               if (enabled) {
                  DatabaseReference planRef = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
                  i9.c_2.q(planRef, "getReference(...)");
                  // Without a signed-in user the stats read is skipped, yet the work still
                  // succeeds.
                  if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() != null) {
                     Task<DataSnapshot> task = planRef.child("presetStats").child("plans").child(String.valueOf(presetPlanId)).get();
                     PresetStatsUpdater statsUpdater = new PresetStatsUpdater(planRef, presetPlanId, 1);
                     // The listener runs when the read completes, which can be after this method
                     // has already returned its result.
                     task.addOnSuccessListener(new IndexedSuccessListener(5, statsUpdater));
                  }
               }
            } else {
               MessagingKt.getMessaging(Firebase.INSTANCE).unsubscribeFromTopic("plan_" + presetPlanId);
               boolean enabled = RemoteConfigKt.get(RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE), "stats").asBoolean();
               if (enabled) {
                  DatabaseReference planRef = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
                  i9.c_2.q(planRef, "getReference(...)");
                  if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() != null) {
                     // Same path as in the subscribe branch. Only the updater's third argument and
                     // the listener index differ.
                     Task<DataSnapshot> task = planRef.child("presetStats").child("plans").child(String.valueOf(presetPlanId)).get();
                     PresetStatsUpdater statsUpdater = new PresetStatsUpdater(planRef, presetPlanId, 2);
                     task.addOnSuccessListener(new IndexedSuccessListener(6, statsUpdater));
                  }
               }
            }
         }

         // Reached also when presetPlanId is -1 or the stats steps were skipped, so success does
         // not mean anything was changed.
         workResult = ListenableWorker.Result.success();
      } catch (Exception e) {
         // Any exception thrown while starting the calls gives a failure result instead of propagating.
         Log.e("SubscribeToPlanWorker", "Error subscribing to plan", e);
         workResult = new ListenableWorker.Result.Failure();
      }

      return workResult;
   }
}
