package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.o_2;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Feedback about a preset plan: the options page (FeedbackMainFragment), then the comments page
 * (FeedbackCommentsFragment) in the same container. Back steps from the comments to the options,
 * and from the options closes the dialog.
 */
public final class FeedbackDialogFragment extends o_2 {
    /** The dialog has no binding delegate. */
    public static final KProperty[] propertyDelegates = {};

    public final PresetPlanWithRelations preset;
    public final Boolean isProUser;
    public final Function1 callback;
    /** Handed to both pages; its details is this dialog. */
    public final FeedbackArgs navigator = new FeedbackArgs(this);
    /** Code of the chosen option, set by the options page; the comments page stores the request under it. */
    public String feedbackType;
    public FeedbackStep currentStep = FeedbackStep.MAIN;

    public FeedbackDialogFragment() {
        this(null, null, null);
    }

    public FeedbackDialogFragment(PresetPlanWithRelations preset, Boolean isProUser, Function1 callback) {
        this.preset = preset;
        this.isProUser = isProUser;
        this.callback = callback;
    }

    public static void hideKeyboard(FeedbackDialogFragment fragment) {
        fragment.hideKeyboard();
    }

    public final void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        Dialog dialog = super.g0(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Its values are not saved, so a dialog restored from saved state closes itself.
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
            f0(false, false);
        }
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_dialog, container, false);
    }

    @Override
    public final void P(View view) {
        // Start on the options page, kept on the back stack so the comments page can pop back to it.
        FragmentTransaction transaction = j().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.feedback_container, new FeedbackMainFragment(preset, isProUser, navigator));
        transaction.addToBackStack("FeedbackMainFragment");
        transaction.commit();
        currentStep = FeedbackStep.MAIN;
        if (w0 != null) {
            w0.setOnKeyListener(new DialogBackKeyListener(this, 1));
        }
    }
}
