/*
 * Handles clicks on the screen-lock options screen, with kind picking the action: closing the
 * dialog, switching the lock off or starting its setup, setting a passcode, or opening the
 * frequency picker. Every action is skipped when the owner fragment reports a rapid click. The
 * lock state is read as lockEnabled, then defaultEnabled, then false. The frequency is read from
 * the options fragment, then defaultFrequency, then 0. Dialogs are shown through the host
 * activity's fragment manager, and the frequency picker replaces the options container in a
 * back-stack transaction.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.R;

import app.drawer.DefaultPasscodeCallback;
import app.runtime.TaggedLambda;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import util.StringFormatter;
import androidx.core.content.ContextCompat;

/** Screen-lock options dialog — handles all click interactions. */
public final class ScreenLockClickHandler implements View.OnClickListener {

    /**
     * 0 closes, 1 toggles the lock, 2 opens passcode setup, and any other value opens the
     * frequency picker.
     */
    public final int kind;
    public final ScreenLockOptionsFragment owner;

    public ScreenLockClickHandler(ScreenLockOptionsFragment screenLockOptionsFragment, int kind) {
        this.kind = kind;
        this.owner = screenLockOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ScreenLockOptionsFragment screenLockOptionsFragment = this.owner;
        switch (kind) {
            case 0:
                kotlin.reflect.KProperty[] delegatedProperties = ScreenLockOptionsFragment.bindingProperties;
                i9.c_2.r(screenLockOptionsFragment, "this$0");
                // Each branch does nothing when isRapidClick returns true.
                if (!screenLockOptionsFragment.isRapidClick()) {
                    ScreenLockOptionsCallback callback = screenLockOptionsFragment.lockSettings;
                    i9.c_2.p(callback);
                    // The dialog comes from the callback's fragment and is dismissed only when
                    // non-null.
                    Dialog dialog = callback.fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                kotlin.reflect.KProperty[] delegatedProperties2 = ScreenLockOptionsFragment.bindingProperties;
                i9.c_2.r(screenLockOptionsFragment, "this$0");
                if (!screenLockOptionsFragment.isRapidClick()) {
                    // 1 is HapticFeedbackConstants.VIRTUAL_KEY.
                    view.performHapticFeedback(1);
                    Boolean bool = screenLockOptionsFragment.lockEnabled;
                    // With neither lockEnabled nor defaultEnabled set, the lock is treated as off.
                    if (bool == null && (bool = screenLockOptionsFragment.defaultEnabled) == null) {
                        bool = Boolean.FALSE;
                    }
                    // An enabled lock is switched off right here: the change listener gets false,
                    // lockEnabled becomes false, the toggle shows its off icon, and both option
                    // rows are disabled and greyed.
                    if (bool.booleanValue()) {
                        kotlin.jvm.functions.Function1 changeListener = screenLockOptionsFragment.changeListener;
                        if (changeListener != null) {
                            changeListener.invoke(Boolean.FALSE);
                        }
                        screenLockOptionsFragment.lockEnabled = Boolean.FALSE;
                        screenLockOptionsFragment.getBinding().imageView4.setImageDrawable(ContextCompat.getDrawable(screenLockOptionsFragment.W(), R.drawable.toggle_off_black_24dp));
                        screenLockOptionsFragment.getBinding().imageView4.setColorFilter(ContextCompat.getColor(screenLockOptionsFragment.W(), R.color.colorFont));
                        screenLockOptionsFragment.getBinding().firstOptionLayout.setEnabled(false);
                        // The first row is disabled in a fixed order: build the transition, hide
                        // the chevron, pass the container and transition to e2.u_2.a, hide the
                        // detail, then tint icon and text colorDisabled while the text stays
                        // visible.
                        e9.h_2 transition = screenLockOptionsFragment.createTransition();
                        transition.P = screenLockOptionsFragment.getBinding().firstOptionDetail;
                        transition.Q = screenLockOptionsFragment.getBinding().firstOptionText;
                        transition.b(screenLockOptionsFragment.getBinding().firstOptionText);
                        transition.J = screenLockOptionsFragment.getBinding().firstOptionText.getId();
                        screenLockOptionsFragment.getBinding().firstOptionChevron.setVisibility(8);
                        e2.u_2.a(screenLockOptionsFragment.getBinding().firstOptionContainer, transition);
                        screenLockOptionsFragment.getBinding().firstOptionDetail.setVisibility(8);
                        screenLockOptionsFragment.getBinding().firstOptionIcon.setColorFilter(ContextCompat.getColor(screenLockOptionsFragment.W(), R.color.colorDisabled));
                        screenLockOptionsFragment.getBinding().firstOptionText.setTextColor(ContextCompat.getColor(screenLockOptionsFragment.W(), R.color.colorDisabled));
                        screenLockOptionsFragment.getBinding().firstOptionText.setVisibility(0);
                        screenLockOptionsFragment.getBinding().secondOptionLayout.setEnabled(false);
                        // The second row repeats the same steps on its own views.
                        e9.h_2 transition2 = screenLockOptionsFragment.createTransition();
                        transition2.P = screenLockOptionsFragment.getBinding().secondOptionDetail;
                        transition2.Q = screenLockOptionsFragment.getBinding().secondOptionText;
                        transition2.b(screenLockOptionsFragment.getBinding().secondOptionText);
                        transition2.J = screenLockOptionsFragment.getBinding().secondOptionText.getId();
                        screenLockOptionsFragment.getBinding().secondOptionChevron.setVisibility(8);
                        e2.u_2.a(screenLockOptionsFragment.getBinding().secondOptionContainer, transition2);
                        screenLockOptionsFragment.getBinding().secondOptionDetail.setVisibility(8);
                        screenLockOptionsFragment.getBinding().secondOptionIcon.setColorFilter(ContextCompat.getColor(screenLockOptionsFragment.W(), R.color.colorDisabled));
                        screenLockOptionsFragment.getBinding().secondOptionText.setTextColor(ContextCompat.getColor(screenLockOptionsFragment.W(), R.color.colorDisabled));
                        screenLockOptionsFragment.getBinding().secondOptionText.setVisibility(0);
                        return;
                    }
                    // A disabled lock is not switched on here. This opens ScreenLockFragment in
                    // SETUP mode with a TaggedLambda on this fragment as its callback, and
                    // lockEnabled is left unchanged.
                    androidx.fragment.app.o_2 screenLockFragment = new ScreenLockFragment(dialogs.ScreenLockMode.SETUP, Boolean.TRUE, new TaggedLambda(screenLockOptionsFragment, 20));
                    FragmentActivity hostActivity = screenLockOptionsFragment.hostActivity;
                    // With no host activity or no fragment manager, the dialog is not shown and
                    // nothing else happens.
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            screenLockFragment.k0(supportFragmentManager, "ScreenLockFragment");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                kotlin.reflect.KProperty[] delegatedProperties3 = ScreenLockOptionsFragment.bindingProperties;
                i9.c_2.r(screenLockOptionsFragment, "this$0");
                if (!screenLockOptionsFragment.isRapidClick()) {
                    // Same SETUP dialog as case 1 but with DefaultPasscodeCallback.INSTANCE, and
                    // no lock state is read or changed.
                    androidx.fragment.app.o_2 screenLockFragment2 = new ScreenLockFragment(dialogs.ScreenLockMode.SETUP, Boolean.TRUE, DefaultPasscodeCallback.INSTANCE);
                    FragmentActivity hostActivity2 = screenLockOptionsFragment.hostActivity;
                    if (hostActivity2 != null) {
                        FragmentManager supportFragmentManager2 = hostActivity2.getSupportFragmentManager();
                        if (supportFragmentManager2 != null) {
                            screenLockFragment2.k0(supportFragmentManager2, "ScreenLockFragment");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                kotlin.reflect.KProperty[] delegatedProperties4 = ScreenLockOptionsFragment.bindingProperties;
                i9.c_2.r(screenLockOptionsFragment, "this$0");
                if (!screenLockOptionsFragment.isRapidClick()) {
                    ScreenLockOptionsCallback callback2 = screenLockOptionsFragment.lockSettings;
                    i9.c_2.p(callback2);
                    ScreenLockOptionsFragment2 screenLockOptionsFragment2 = callback2.fragment;
                    // For example, a null frequency with defaultFrequency 2 opens the picker on
                    // option 2; with both null it opens on 0.
                    Integer num = screenLockOptionsFragment2.frequency;
                    if (num == null && (num = screenLockOptionsFragment.defaultFrequency) == null) {
                        num = 0;
                    }
                    ScreenLockFrequencyFragment screenLockFrequencyFragment = new ScreenLockFrequencyFragment(callback2);
                    // The picker opens with that option already selected.
                    screenLockFrequencyFragment.selectedOption = num.intValue();
                    FragmentManager fragmentManager = screenLockOptionsFragment2.j();
                    androidx.fragment.app.FragmentTransaction transaction = StringFormatter.beginTransaction(fragmentManager, fragmentManager);
                    // The enter and exit animations slide right to left and the pop pair slides
                    // back. The back-stack entry is named ScreenLockOptionsFrequencyFragment, so
                    // back returns to the options.
                    transaction.setReorderingAllowed(true);
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.screen_lock_options_container, screenLockFrequencyFragment);
                    transaction.addToBackStack("ScreenLockOptionsFrequencyFragment");
                    transaction.commit();
                    // currentStep moves to FREQUENCY only after the commit.
                    screenLockOptionsFragment2.currentStep = ScreenLockStep.FREQUENCY;
                    return;
                }
                return;
        }
    }
}
