/*
 * Seeds a local database, signs a user in and switches cloud syncing on. It then writes a label
 * with id 1000 to the user's cloud copy, giving it the name of the first stored label. After
 * CloudSyncDiffWorker runs, the local table must hold a single label carrying the cloud id.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cloud copy replaces a label that another device deleted by a new one of the same name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudSyncDiffWorkerTest {

    @Test
    public void newLabelTakesTheNameOfADeletedOne() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("diff@example.com", "secret-1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The DAO update reports completion through a callback, and await blocks until it fires,
        // so the worker sees syncing switched on.
        WorkerRun.await(c -> database.getSystemParameterDao().update(new SystemParameter("CLOUD_SYNCING_STATUS", "true"), c));
        Label old = database.getLabelDao().getAllLabels().get(0);
        Map<String, Object> label = new HashMap<>();
        label.put("labelId", 1000L);
        label.put("name", old.getName());
        // The cloud label reuses the local name but carries a new id under
        // userCloudData/<uid>/labels/1000.
        FirebaseDatabase.getInstance().getReference("userCloudData/" + uid + "/labels/1000").setValue(label);

        ListenableWorker.Result result = WorkerRun.run(new CloudSyncDiffWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        List<Label> labels = database.getLabelDao().getAllLabels();
        // One label, not two, so the same-named local label was replaced rather than kept next to
        // the new one.
        assertEquals(1, labels.size());
        assertEquals(1000L, labels.get(0).getLabelId());
    }
}
