package app.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import util.StringFormatter;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the child screens of the add-discount-notification dialog inside that dialog's own
 * container.
 */
public final class AddDiscountNotificationRouter {
    public final AddDiscountNotificationFragment fragment;
    /** The discounts screen the dialog was opened from; a chosen region is handed to it. Null when there is none. */
    public final DiscountsFragment discountsFragment;

    public AddDiscountNotificationRouter(AddDiscountNotificationFragment fragment) {
        this.fragment = fragment;
        this.discountsFragment = fragment.getDiscountsFragment();
    }

    public final PresetViewModel getBinding() {
        return fragment.getViewModel();
    }

    /** The presets' view model, as the presets screen and its search name it. */
    public final PresetViewModel getPresetViewModel() {
        return getBinding();
    }

    /**
     * Pushes the regions screen for preset and then records REGIONS as the dialog mode. The
     * back-key handler reads that mode to decide whether to pop or dismiss.
     */
    public final void showRegions(PresetSubscriptionWithRegionsAndPlans preset, boolean z) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        AddDiscountNotificationFragment.hideKeyboard(fragment);
        AddDiscountNotificationRegionsFragment addDiscountNotificationRegionsFragment = new AddDiscountNotificationRegionsFragment(this);
        addDiscountNotificationRegionsFragment.presetSubscription = preset;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = StringFormatter.beginTransaction(childFragmentManager, childFragmentManager);
        transaction.setReorderingAllowed(true);
        // No enter/exit animation when z is set
        transaction.setCustomAnimations(!z ? R.anim.slide_in_right : 0, !z ? R.anim.slide_out_left : 0, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.add(R.id.add_discount_notification_container, addDiscountNotificationRegionsFragment);
        transaction.addToBackStack("AddDiscountNotificationRegionsFragment");
        // This is the plain commit. It runs asynchronously and throws if the host state was
        // already saved.
        transaction.commit();
        fragment.mode = PresetMode.REGIONS;
    }
}
