/*
 * Runs one of several unrelated tasks chosen by kind over an untyped target. Kinds 0 to 3 execute
 * a DAO's prepared statement inside a transaction. Kind 4 probes the billing service for the
 * highest levels it answers and records the outcome on the client. Kind 5 cancels a pending
 * connection task and may reschedule it, and any higher kind renders a view into a Base64 JPEG
 * string. Each branch casts the target without checking it, so its type must match the kind.
 */
package app.dao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.advices.CommonUtils;
import app.billing.BillingResponse;
import app.billing.BillingServiceClient;
import app.billing.ClientHolder;
import app.billing.EventCodes;
import app.billing.LogEvents;
import app.connection.ConnectionManager;
import androidx.sqlite.db.SupportSQLiteStatement;
import util.StringFormatter;
import kotlin.Unit;

public final class TaskCallable implements Callable {
    public final int kind;
    /**
     * Depending on kind, a SubscriptionRepository, CloudSyncOperationDao, LabelDao,
     * PaymentMethodDao, ClientHolder, ConnectionManager or WeakReference to a View.
     */
    public final Object target;

    /**
     * Any kind is accepted here, and the caller must supply a target whose type matches it.
     */
    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each branch acquires the statement before beginning the transaction and releases it in the
     * outer finally, so the statement goes back to its adapter even if the transaction or the
     * update throws. setTransactionSuccessful is reached only after executeUpdateDelete returns,
     * endTransaction always runs, and the affected-row count is discarded. Kind 0 uses priceDao,
     * kinds 1 and 2 use deleteByIdAdapter, and any other kind uses removalAdapter.
     */
    public final Unit runTransaction() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SubscriptionRepository repository = (SubscriptionRepository) obj;
                SupportSQLiteStatement statement = repository.priceDao.acquire();
                try {
                    ((SubscriptionRepository) obj).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((SubscriptionRepository) obj).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((SubscriptionRepository) obj).database.endTransaction();
                    }
                } finally {
                    repository.priceDao.release(statement);
                }
            case 1:
                CloudSyncOperationDao cloudSyncOperationDao = (CloudSyncOperationDao) obj;
                SupportSQLiteStatement statement1 = cloudSyncOperationDao.deleteByIdAdapter.acquire();
                try {
                    ((CloudSyncOperationDao) obj).database.beginTransaction();
                    try {
                        statement1.executeUpdateDelete();
                        ((CloudSyncOperationDao) obj).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((CloudSyncOperationDao) obj).database.endTransaction();
                    }
                } finally {
                    cloudSyncOperationDao.deleteByIdAdapter.release(statement1);
                }
            case 2:
                LabelDao labelDao = (LabelDao) obj;
                SupportSQLiteStatement statement2 = labelDao.deleteByIdAdapter.acquire();
                try {
                    ((LabelDao) obj).database.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        ((LabelDao) obj).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((LabelDao) obj).database.endTransaction();
                    }
                } finally {
                    labelDao.deleteByIdAdapter.release(statement2);
                }
            default:
                PaymentMethodDao paymentMethodDao = (PaymentMethodDao) obj;
                SupportSQLiteStatement statement3 = paymentMethodDao.removalAdapter.acquire();
                try {
                    ((PaymentMethodDao) obj).database.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        ((PaymentMethodDao) obj).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((PaymentMethodDao) obj).database.endTransaction();
                    }
                } finally {
                    paymentMethodDao.removalAdapter.release(statement3);
                }
        }
    }

    @Override
    public final Object call() throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                runTransaction();
                return Unit.INSTANCE;
            case 1:
                runTransaction();
                return Unit.INSTANCE;
            case 2:
                runTransaction();
                return Unit.INSTANCE;
            case 3:
                runTransaction();
                return Unit.INSTANCE;
            case 4: {
                ClientHolder holder = (ClientHolder) obj;
                // The cancelled flag is read under the holder's lock. A cancelled holder returns
                // null before any service call and leaves the client untouched.
                synchronized (holder.lock) {
                    if (holder.cancelled) {
                        return null;
                    }
                }
                Bundle bundle = TextUtils.isEmpty(null) ? null : CommonUtils.bundleOf("accountName", null);
                // responseCode holds the result of the most recent service call. It starts at 3 so
                // that a failure before the first call is non-zero.
                int responseCode = 3;
                int resultCode;
                String debugMessage = null;
                try {
                    String packageName = holder.client.context.getPackageName();
                    int inAppLevel = 22;
                    responseCode = 3;
                    int subsLevel = 22;
                    // Probe the highest API level that supports subscriptions.
                    while (true) {
                        // The count runs down from 22 and stops at the first level answering 0, or
                        // ends at 0 if none from 22 to 3 does. For example, a service first
                        // answering 0 at 17 costs six calls (22 down to 17).
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (bundle == null) {
                            responseCode = holder.client.service.zzy(subsLevel, packageName, "subs");
                        } else {
                            responseCode = holder.client.service.zzc(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzb.zzj("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    holder.client.getClass();
                    BillingServiceClient client = holder.client;
                    // Subscriptions count as supported only when some level of 3 or more answered
                    // 0. The result code is then 1, and otherwise 9.
                    client.subsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzj("BillingClient", "In-app billing API does not support subscription on this device.");
                        resultCode = 9;
                    } else {
                        resultCode = 1;
                    }
                    // This loop reuses responseCode, so from here on it holds the in-app result,
                    // which alone decides the connection state below. highestInAppLevel is written
                    // only when some level answers 0.
                    for (; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = holder.client.service.zzy(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = holder.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            holder.client.highestInAppLevel = inAppLevel;
                            zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingServiceClient featureClient = holder.client;
                    int level = featureClient.highestInAppLevel;
                    // Each flag is set when the in-app level reaches its threshold. For example,
                    // level 17 sets featureAt17 and every lower flag, while featureAt19,
                    // featureAt20 and featureAt21 stay false.
                    featureClient.featureAt21 = level >= 21;
                    featureClient.featureAt20 = level >= 20;
                    featureClient.featureAt19 = level >= 19;
                    featureClient.featureAt17 = level >= 17;
                    featureClient.featureAt16 = level >= 16;
                    featureClient.featureAt15 = level >= 15;
                    featureClient.featureAt14 = level >= 14;
                    featureClient.featureAt9 = level >= 9;
                    featureClient.featureAt6 = level >= 6;
                    // A level below 3 overrides the earlier result code with 36.
                    if (level < 3) {
                        zzb.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        resultCode = 36;
                    }
                    // On success the state becomes 2 and the listener, if any, receives
                    // featureAt21. Otherwise the state returns to 0 and the service reference is
                    // cleared.
                    if (responseCode == 0) {
                        holder.client.connectionState = 2;
                        if (holder.client.listener != null) {
                            holder.client.listener.onSupportChecked(holder.client.featureAt21);
                        }
                    } else {
                        holder.client.connectionState = 0;
                        holder.client.service = null;
                    }
                    debugMessage = null;
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass; in the other order it would map to 100. SecurityException gives
                    // 102 and any other exception 42.
                    resultCode = e instanceof DeadObjectException ? 101 : e instanceof RemoteException ? 100 : e instanceof SecurityException ? 102 : 42;
                    if (resultCode == 42) {
                        // Only code 42 carries a message, joined from the exception's simple class
                        // name, ": " and its message passed through zzab.zzb, then cut to 70
                        // characters. An 85-character result keeps its first 70.
                        debugMessage = StringFormatter.format(e.getClass().getSimpleName(), ": ", zzab.zzb(e.getMessage()));
                        if (debugMessage.length() > 70) {
                            debugMessage = debugMessage.substring(0, 70);
                        }
                    } else {
                        debugMessage = null;
                    }
                    // An exception resets the connection just as a failed probe does.
                    holder.client.connectionState = 0;
                    holder.client.service = null;
                }
                // Success reports a response created from 6 plus the success event. Failure builds
                // a logging payload from the event category, action and result code, adding the
                // debug message when present.
                if (responseCode == 0) {
                    holder.client.reportResponse(BillingResponse.create(6));
                    holder.reportEvent(LogEvents.SUCCESS_EVENT);
                } else {
                    BillingServiceClient client = holder.client;
                    EventCodes eventCodes = LogEvents.EVENT_CODE;
                    int defaultCode = BillingResponse.DEFAULT;
                    zzga payload;
                    try {
                        zzgg entry = zzgk.zzy();
                        entry.zzn(eventCodes.category);
                        entry.zzm(eventCodes.action);
                        entry.zzo(resultCode);
                        if (debugMessage != null) {
                            entry.zzl(debugMessage);
                        }
                        zzfz builder = zzga.zzy();
                        builder.zzl(entry);
                        builder.zzn(6);
                        payload = (zzga) builder.zzf();
                    } catch (Exception e) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                        payload = null;
                    }
                    client.logPayload(payload);
                    holder.reportEvent(LogEvents.EVENT_CODE);
                }
                return null;
            }
            case 5:
                // The check runs under the manager's monitor, so it cannot interleave with other
                // code synchronized on the same manager. Nothing happens when no task is pending.
                synchronized ((ConnectionManager) obj) {
                    if (((ConnectionManager) obj).pendingTask != null) {
                        ((ConnectionManager) obj).cancelPending();
                        // A retry is scheduled only when isRetryable allows it, and only then is
                        // retryCount reset to 0. Otherwise the pending task is cancelled and the
                        // count is kept.
                        if (((ConnectionManager) obj).isRetryable()) {
                            ((ConnectionManager) obj).scheduleRetry();
                            ((ConnectionManager) obj).retryCount = 0;
                        }
                    }
                }
                return null;
            default: {
                // Captures the view as a low-quality JPEG encoded in Base64.
                View view = (View) ((WeakReference) obj).get();
                String encoded;
                // A cleared reference or a zero width or height yields an empty string, which also
                // keeps zero dimensions away from Bitmap.createBitmap, which rejects them.
                if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                    // RGB_565 uses 2 bytes per pixel with no alpha, so a 1080 by 1920 view needs a
                    // bitmap of 4,147,200 bytes.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(bitmap));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 10 is on JPEG's 0 to 100 scale, and NO_WRAP keeps the Base64 text on
                    // a single line.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                } else {
                    encoded = "";
                }
                return encoded;
            }
        }
    }

    /**
     * The view is held through a WeakReference so this task does not keep it alive. Kind 6 routes
     * call to its default branch.
     */
    public TaskCallable(View view) {
        this.kind = 6;
        this.target = new WeakReference<>(view);
    }
}
