/*
 * Records a pending cloud-sync operation for an entity change, but only when the signed-in user's
 * details show edition 1 and the cloud syncing parameter parses as true. The operation is
 * time-stamped with the current clock. It is handed to a LoadAndApplyLongValue coroutine on the
 * view model, with the activity's deep link handler as the callback.
 */
package app.drawer;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.vo.CloudSyncOperation;
import com.garsanor.subx.vo.EntityType;
import com.garsanor.subx.vo.OperationType;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.vo.UserDetails;

import java.util.Calendar;

public final class CloudSyncQueuer {
    public final MainActivity activity;

    public CloudSyncQueuer(MainActivity activity) {
        this.activity = activity;
    }

    public final void enqueueCloudSync(OperationType cloudSyncOperationType, EntityType cloudSyncEntityType, String entityId) {
        i9.c_2.r(cloudSyncOperationType, "cloudSyncOperationType");
        i9.c_2.r(cloudSyncEntityType, "cloudSyncEntityType");
        i9.c_2.r(entityId, "entityId");

        // Read at entry, before the checks, so the timestamp marks when the change was requested.
        final Calendar now = Calendar.getInstance();
        UserDetails selectedSubscription = activity.getViewModel().userDetails;
        SystemParameter cloudSyncingStatus = (SystemParameter) activity.getViewModel().cloudSyncingStatus.getValue();

        // Without user details, or with an edition other than 1, nothing is queued.
        if (selectedSubscription == null || selectedSubscription.getEdition() == null || selectedSubscription.getEdition() != 1) return;
        if (cloudSyncingStatus == null || gd.m_2.Q0(cloudSyncingStatus.getValue())) return;
        // parseBoolean ignores case, so "TRUE" enables queuing, while any other text such as "yes"
        // or "1" counts as false.
        if (Boolean.parseBoolean(cloudSyncingStatus.getValue())) {
            MainViewModel vm = activity.getViewModel();
            CloudSyncOperation cloudSyncOperation = new CloudSyncOperation(0L, cloudSyncOperationType, cloudSyncEntityType, entityId, now.getTimeInMillis(), false);
            DrawerActions callback = activity.deepLinkHandler;
            i9.c_2.r(callback, "callback");
            ac.r_2.X(x4.i_2.t(vm), null, 0, new LoadAndApplyLongValue(vm, cloudSyncOperation, callback), 3);
        }
    }
}
