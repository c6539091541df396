/*
 * Shows a feedback comment card whose title and database lookup depend on the feedback type in
 * FeedbackArgs. D stores the inflated binding in an auto-cleared delegate, wires the close, card
 * and confirm buttons and the input watcher, and picks the hint text; P then sizes the container
 * to maxHeight. loadRequest reads a Firebase Realtime Database node keyed by the chosen plan's
 * subscription, region and plan ids plus the feedback type, and passes the result to
 * RequestSnapshotCallback. isDoubleClick offers a 500 ms guard against repeated taps.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.v_2;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import app.advices.CommonUtils;
import app.callbacks.RequestSnapshotCallback;
import app.databinding.FeedbackCommentsBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

public final class FeedbackCommentsFragment extends v_2 {
    /**
     * Height in pixels given to the container in P; it must be non-null by then or unboxing
     * throws.
     */
    public final Integer maxHeight;
    /**
     * Supplies the subscription, region and plan ids for the database path in loadRequest, and
     * must be non-null when that runs.
     */
    public final PresetPlanWithRelations subscription;
    public final kotlin.jvm.functions.Function1 callbacks;
    public final FeedbackArgs feedbackArgs;
    public final AutoClearedValueDelegate bindingProperty$delegate;
    public long lastClickTime;
    public String text;
    /**
     * Holds the binding property reference at index 0, used by every get and set on
     * bindingProperty$delegate.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates = {CommonUtils.kotlinClassOf(FeedbackCommentsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/FeedbackCommentsBinding;")};

    public FeedbackCommentsFragment(Integer num, PresetPlanWithRelations presetPlanWithRelations, kotlin.jvm.functions.Function1 callbacks, FeedbackArgs feedbackArgs) {
        this.maxHeight = num;
        this.subscription = presetPlanWithRelations;
        this.callbacks = callbacks;
        this.feedbackArgs = feedbackArgs;
        this.bindingProperty$delegate = new AutoClearedValueDelegate(this);
        this.text = "";
    }

    /**
     * Every argument is null on this path, so the hint stays empty and loadRequest sends no query.
     */
    public FeedbackCommentsFragment() {
        this(null, null, null, null);
    }

    // Morphs the collapsed view into the expanded comment view with a container transform.
    public static final void expandCommentCard(FeedbackCommentsFragment fragment) {
        // The transform is fully set up, with collapsedView and expandedView stored in P and Q,
        // before e2.u_2.a receives it along with the container; the collapsed-to-expanded
        // visibility swap comes only after that call.
        e9.h_2 transform = new e9.h_2();
        transform.M = 0;
        transform.N = 0;
        transform.c = 150L;
        transform.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        transform.O = 0;
        transform.P = fragment.getBinding().collapsedView;
        transform.Q = fragment.getBinding().expandedView;
        transform.b(fragment.getBinding().expandedView);
        fragment.getBinding().overlayView.setVisibility(View.GONE);
        e2.u_2.a(fragment.getBinding().container, transform);
        fragment.getBinding().collapsedView.setVisibility(View.GONE);
        fragment.getBinding().expandedView.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the keyboard closes on an empty comment: folds the field back into its prompt
     * (expandCommentCard).
     */
    public static final void animateToComments(FeedbackCommentsFragment fragment) {
        // Runs the same collapsed-to-expanded transition as expandCommentCard; nothing here hides
        // the expanded view again.
        expandCommentCard(fragment);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be stored before any getBinding call below, since each of them reads it
        // back from the delegate.
        bindingProperty$delegate.setValue(this, propertyDelegates[0], (FeedbackCommentsBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.feedback_comments, container, false, "inflate(...)"));

        String str;
        getBinding().hint.setSelected(true);
        getBinding().input.setRawInputType(16384);
        // Ids 0, 1 and 2 tell the close button, the card and the confirm button apart inside the
        // shared FeedbackClickListener.
        getBinding().closeButton.setOnClickListener(new FeedbackClickListener(this, 0));
        getBinding().card.setOnClickListener(new FeedbackClickListener(this, 1));
        getBinding().input.addTextChangedListener(new SearchTextWatcher(6, this));
        getBinding().confirmButton.setOnClickListener(new FeedbackClickListener(this, 2));
        FeedbackArgs feedbackArgs = this.feedbackArgs;
        // A missing FeedbackArgs leaves the tag null, which falls through to the empty hint below.
        String tag = feedbackArgs != null ? feedbackArgs.details.feedbackType : null;

        if (tag != null) {
            // Only the strings "0" to "5" get a title; for example "3" selects
            // DRAWER_FEEDBACK_DATA_TITLE, while "6" or "" leaves the hint empty.
            switch (tag) {
                case "0":
                    str = p(R.string.DRAWER_FEEDBACK_UNAVAILABLE_TITLE);
                    break;
                case "1":
                    str = p(R.string.DRAWER_FEEDBACK_INCREASED_TITLE);
                    break;
                case "2":
                    str = p(R.string.DRAWER_FEEDBACK_SUBSCRIBE_TITLE);
                    break;
                case "3":
                    str = p(R.string.DRAWER_FEEDBACK_DATA_TITLE);
                    break;
                case "4":
                    str = p(R.string.DRAWER_FEEDBACK_CANCEL_TITLE);
                    break;
                case "5":
                    str = p(R.string.DRAWER_FEEDBACK_DISCOUNT_TITLE);
                    break;
                default:
                    str = "";
                    break;
            }
        } else {
            str = "";
        }
        getBinding().hint.setText(str);

        x4.k_2.r(V(), s(), new CallbackAdapter(6, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        // Every call logs a fresh screen_view event, so repeated L calls produce repeated events.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.bundleOf("screen_name", "FeedbackCommentsFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle outState) {
        // Only auto_dismiss is written; the typed comment text and the click time are not saved
        // with the state.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        T();
        d0();
        ViewGroup.LayoutParams layoutParams = getBinding().container.getLayoutParams();
        Integer num = this.maxHeight;
        // Unboxing throws NullPointerException when maxHeight is null, as it is after the
        // no-argument constructor.
        layoutParams.height = num.intValue();
        getBinding().container.setLayoutParams(layoutParams);
    }

    public final FeedbackCommentsBinding getBinding() {
        return (FeedbackCommentsBinding) bindingProperty$delegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Returns true when fewer than 500 ms have passed since the last accepted click and leaves the
     * stamp alone, so rapid taps are timed from the first accepted one: with a click accepted at
     * 1000, a tap at 1300 is rejected, and one at 1600 is accepted and becomes the new stamp.
     */
    public final boolean isDoubleClick() {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 500) {
            return true;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    // Reads the stored request for the selected plan and feedback type.
    public final void loadRequest() {
        FeedbackArgs feedbackArgs = this.feedbackArgs;
        if (feedbackArgs != null) {
            String feedbackType = feedbackArgs.details.feedbackType;
            if (feedbackType != null) {
                // An empty feedback type is treated like a missing one, so no query is sent.
                String requestKey = feedbackType.length() == 0 ? null : feedbackType;
                if (requestKey != null) {
                    DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
                    DatabaseReference requests = reference.child("requests");
                    PresetPlanWithRelations subscription = this.subscription;
                    // The path is requests/<subscription id>/<region id>/<plan id>/<feedback
                    // type>; for ids 7, 3 and 12 with type "2", that is requests/7/3/12/2.
                    Query query = requests.child(String.valueOf(subscription.getPresetRegion().getPresetSubscription()
                                    .getPresetSubscription().getPresetSubscriptionId()))
                            .child(String.valueOf(subscription.getPresetRegion().getPresetRegion().getPresetRegionId()))
                            .child(String.valueOf(subscription.getPresetPlan().getPresetPlanId())).child(requestKey);
                    Task task = query.get();
                    RequestSnapshotCallback callback = new RequestSnapshotCallback(query, this, reference, requestKey, 1);
                    // Only a success listener is attached, so RequestSnapshotCallback runs only
                    // when the read succeeds.
                    task.addOnSuccessListener(new app.sync2.IndexedSuccessListener(0, callback));
                }
            }
        }
    }
}
