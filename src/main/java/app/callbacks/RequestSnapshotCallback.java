package app.callbacks;

import com.garsanor.subx.vo.FeedbackComments;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.Query;

import java.util.Calendar;

import app.ui.FeedbackCommentsFragment;

/**
 * Receives the stored request counter of one feedback type on a preset plan (kind 1, the only
 * kind its caller uses): bumps the counter, or starts it at 1, then stores the comment.
 */
public final class RequestSnapshotCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final DatabaseReference counter;
    public final FeedbackCommentsFragment fragment;
    public final DatabaseReference root;
    public final String requestKey;
    public final int kind;

    public RequestSnapshotCallback(Query counter, FeedbackCommentsFragment fragment, DatabaseReference root, String requestKey, int kind) {
        this.counter = (DatabaseReference) counter;
        this.fragment = fragment;
        this.root = root;
        this.requestKey = requestKey;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        DataSnapshot snapshot = (DataSnapshot) value;
        if (snapshot.exists()) {
            // An existing node whose value doesn't read as an Int leaves the counter untouched.
            Integer count = snapshot.getValue(new GenericTypeIndicator<Integer>() {});
            if (count != null) {
                this.counter.setValue(count + 1);
            }
        } else {
            this.counter.setValue(1);
        }
        // The comment is stored only when it is not blank, trimmed, under a fresh push key with
        // the current time.
        String text = this.fragment.text;
        if (text != null && !text.isBlank()) {
            PresetPlanWithRelations subscription = this.fragment.subscription;
            this.root.child("requests")
                    .child(String.valueOf(subscription.getPresetRegion().getPresetSubscription().getPresetSubscription().getPresetSubscriptionId()))
                    .child(String.valueOf(subscription.getPresetRegion().getPresetRegion().getPresetRegionId()))
                    .child(String.valueOf(subscription.getPresetPlan().getPresetPlanId()))
                    .child(this.requestKey + "__v2")
                    .push()
                    .setValue(new FeedbackComments(Calendar.getInstance().getTimeInMillis(), text.strip()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
