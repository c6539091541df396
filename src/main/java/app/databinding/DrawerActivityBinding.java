/*
 * Binds the drawer activity's layout to a MainViewModel through a mask of dirty bits. The public
 * constructor passes 87 and the id table to j, casts each slot of the returned array to the view
 * type MainBinding expects, clears view tags, builds six text notifiers and calls h to mark a full
 * pass. Each view-model observable has a local index from 0 to 7 and its own bit. k routes a
 * change to the handler that sets that bit. c later takes and clears the whole mask under the lock
 * and rewrites only the views whose bits are set. The full pass also attaches the notifiers, hides
 * six markers and writes a fixed version text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Edition;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import app.drawer.MainViewModel;

public final class DrawerActivityBinding extends MainBinding {

    // binding indexes of the views that are looked up by their id
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The entries cover indexes 19 through 86, one per id. Slots 0 to 18 have no entry here,
        // but the constructor reads them as well, for example slot 0 as the CoordinatorLayout.
        sViewIds.put(R.id.activity_layout, 19);
        sViewIds.put(R.id.activity_drawerLayout, 20);
        sViewIds.put(R.id.activity_bottom_nav_separator, 21);
        sViewIds.put(R.id.bottom_navigation, 22);
        sViewIds.put(R.id.activity_fab, 23);
        sViewIds.put(R.id.activity_add_init_view, 24);
        sViewIds.put(R.id.activity_add_layout, 25);
        sViewIds.put(R.id.activity_add_divider_left, 26);
        sViewIds.put(R.id.activity_add_expenses, 27);
        sViewIds.put(R.id.activity_add_expenses_label, 28);
        sViewIds.put(R.id.activity_add_divider_center_left, 29);
        sViewIds.put(R.id.activity_add_services, 30);
        sViewIds.put(R.id.activity_add_services_label, 31);
        sViewIds.put(R.id.activity_add_divider_center_right, 32);
        sViewIds.put(R.id.activity_add_incomes, 33);
        sViewIds.put(R.id.activity_add_incomes_label, 34);
        sViewIds.put(R.id.activity_add_divider_right, 35);
        sViewIds.put(R.id.activity_scrim, 36);
        sViewIds.put(R.id.activity_bottom_bar, 37);
        sViewIds.put(R.id.activity_navigationView, 38);
        sViewIds.put(R.id.activity_drawer_user_details, 39);
        sViewIds.put(R.id.activity_drawer_user_icon, 40);
        sViewIds.put(R.id.activity_drawer_user_add_icon, 41);
        sViewIds.put(R.id.activity_drawer_user_login_icon, 42);
        sViewIds.put(R.id.activity_drawer_user_sync_status_background, 43);
        sViewIds.put(R.id.activity_drawer_user_sync_status, 44);
        sViewIds.put(R.id.activity_drawer_pro_icon, 45);
        sViewIds.put(R.id.activity_drawer_pro_label, 46);
        sViewIds.put(R.id.activity_drawer_pro_offer, 47);
        sViewIds.put(R.id.activity_drawer_more_label, 48);
        sViewIds.put(R.id.activity_drawer_more_notifications, 49);
        sViewIds.put(R.id.activity_drawer_more_services, 50);
        sViewIds.put(R.id.activity_drawer_more_news, 51);
        sViewIds.put(R.id.activity_drawer_more_price_increases, 52);
        sViewIds.put(R.id.activity_drawer_more_discounts, 53);
        sViewIds.put(R.id.activity_drawer_more_discounts_icon, 54);
        sViewIds.put(R.id.activity_drawer_more_discounts_label, 55);
        sViewIds.put(R.id.activity_drawer_more_region_score, 56);
        sViewIds.put(R.id.activity_drawer_more_region_score_icon, 57);
        sViewIds.put(R.id.activity_drawer_more_region_score_label, 58);
        sViewIds.put(R.id.activity_drawer_more_advice, 59);
        sViewIds.put(R.id.activity_drawer_more_advice_icon, 60);
        sViewIds.put(R.id.activity_drawer_more_advice_label, 61);
        sViewIds.put(R.id.activity_drawer_more_payment_methods, 62);
        sViewIds.put(R.id.activity_drawer_more_labels, 63);
        sViewIds.put(R.id.activity_drawer_options_label, 64);
        sViewIds.put(R.id.activity_drawer_options_theme, 65);
        sViewIds.put(R.id.activity_drawer_options_theme_icon, 66);
        sViewIds.put(R.id.activity_drawer_options_theme_label, 67);
        sViewIds.put(R.id.activity_drawer_options_language, 68);
        sViewIds.put(R.id.activity_drawer_options_language_icon, 69);
        sViewIds.put(R.id.activity_drawer_options_language_label, 70);
        sViewIds.put(R.id.activity_drawer_options_region, 71);
        sViewIds.put(R.id.activity_drawer_options_region_icon, 72);
        sViewIds.put(R.id.activity_drawer_options_region_label, 73);
        sViewIds.put(R.id.activity_drawer_options_currency, 74);
        sViewIds.put(R.id.activity_drawer_options_currency_icon, 75);
        sViewIds.put(R.id.activity_drawer_options_currency_label, 76);
        sViewIds.put(R.id.activity_drawer_options_screen_lock, 77);
        sViewIds.put(R.id.activity_drawer_options_screen_lock_icon, 78);
        sViewIds.put(R.id.activity_drawer_options_screen_lock_label, 79);
        sViewIds.put(R.id.activity_drawer_about_label, 80);
        sViewIds.put(R.id.activity_drawer_about_rate, 81);
        sViewIds.put(R.id.activity_drawer_about_share, 82);
        sViewIds.put(R.id.activity_drawer_about_twitter, 83);
        sViewIds.put(R.id.activity_drawer_about_support, 84);
        sViewIds.put(R.id.activity_drawer_about_recommendations, 85);
        sViewIds.put(R.id.activity_drawer_about_privacy, 86);
    }
    /**
     * There is one notifier for each text view that c gives a watcher. They are created in the
     * constructor and attached only on the full pass.
     */
    public final TextFieldNotifier mListener0;
    public final TextFieldNotifier mListener1;
    public final TextFieldNotifier mListener2;
    public final TextFieldNotifier mListener3;
    public final TextFieldNotifier mListener4;
    public final TextFieldNotifier mListener5;
    /**
     * Bit map of pending work: 0x1 is screenLockStatus, 0x2 displayName, 0x4 editionName, 0x8
     * currencyName, 0x10 regionName, 0x20 languageName, 0x40 the edition live data and 0x80
     * themeName. 0x100 joins every value block, and 0x200 is the full initial pass. The starting
     * -1 has every bit set, but the constructor's call to h replaces it with 0x200. Each read and
     * write of the mask in the methods below holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    /**
     * 87 matches the number of slots the private constructor reads, indexes 0 to 86.
     */
    public DrawerActivityBinding(View root) {
        this(root, androidx.databinding.p_2.j(root, 87, null, sViewIds));
    }

    // the views are mapped once and then handed on to the superclass
    private DrawerActivityBinding(View root, Object[] bindings) {
        // The slot order must follow MainBinding's parameter list, because each slot is cast to
        // the type at that position. A misplaced slot of another view type fails here with
        // ClassCastException, while two slots of the same type would swap without any error.
        super(null, root,
                (FloatingActionButton) bindings[27],
                (ImageView) bindings[1],
                (FloatingActionButton) bindings[33],
                (ImageView) bindings[2],
                (View) bindings[24],
                (ConstraintLayout) bindings[25],
                (FloatingActionButton) bindings[30],
                (CoordinatorLayout) bindings[0],
                (CardView) bindings[86],
                (CardView) bindings[81],
                (CardView) bindings[85],
                (TextView) bindings[17],
                (CardView) bindings[82],
                (CardView) bindings[84],
                (CardView) bindings[83],
                (DrawerLayout) bindings[20],
                (CardView) bindings[59],
                (TextView) bindings[11],
                (CardView) bindings[53],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (CardView) bindings[63],
                (CardView) bindings[51],
                (CardView) bindings[49],
                (TextView) bindings[6],
                (CardView) bindings[62],
                (CardView) bindings[52],
                (TextView) bindings[7],
                (CardView) bindings[56],
                (TextView) bindings[10],
                (CardView) bindings[50],
                (CardView) bindings[74],
                (TextView) bindings[15],
                (CardView) bindings[68],
                (TextView) bindings[13],
                (CardView) bindings[71],
                (TextView) bindings[14],
                (CardView) bindings[77],
                (TextView) bindings[16],
                (CardView) bindings[65],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[46],
                (TextView) bindings[47],
                (ImageView) bindings[41],
                (CardView) bindings[39],
                (TextView) bindings[4],
                (ImageView) bindings[40],
                (ImageView) bindings[42],
                (TextView) bindings[3],
                (ImageView) bindings[44],
                (ImageView) bindings[43],
                (TextView) bindings[18],
                (FloatingActionButton) bindings[23],
                (ConstraintLayout) bindings[19],
                (NavigationView) bindings[38],
                (FrameLayout) bindings[36],
                (BottomNavigationView) bindings[22]);
        // Tags are cleared on the eighteen views that c writes, plus the coordinator.
        this.activityAddExpensesBadge.setTag(null);
        this.activityAddIncomesBadge.setTag(null);
        this.activityCoordinator.setTag(null);
        this.activityDrawerAboutRecommendationsNew.setTag(null);
        this.activityDrawerMoreAdvicePro.setTag(null);
        this.activityDrawerMoreDiscountsNew.setTag(null);
        this.activityDrawerMoreDiscountsPro.setTag(null);
        this.activityDrawerMoreNotificationsNew.setTag(null);
        this.activityDrawerMorePriceIncreasesNew.setTag(null);
        this.activityDrawerMoreRegionScorePro.setTag(null);
        this.activityDrawerOptionsCurrencyValue.setTag(null);
        this.activityDrawerOptionsLanguageValue.setTag(null);
        this.activityDrawerOptionsRegionValue.setTag(null);
        this.activityDrawerOptionsScreenLockValue.setTag(null);
        this.activityDrawerOptionsThemeValue.setTag(null);
        this.activityDrawerPro.setTag(null);
        this.activityDrawerUserEmail.setTag(null);
        this.activityDrawerUserName.setTag(null);
        this.activityDrawerVersion.setTag(null);
        // Each notifier holds this binding and its own index. The full pass in c attaches index 0
        // to the currency value, 1 to language, 2 to region, 3 to screen lock, 4 to theme and 5 to
        // the user email view.
        this.mListener0 = new TextFieldNotifier(this, 0);
        this.mListener1 = new TextFieldNotifier(this, 1);
        this.mListener2 = new TextFieldNotifier(this, 2);
        this.mListener3 = new TextFieldNotifier(this, 3);
        this.mListener4 = new TextFieldNotifier(this, 4);
        this.mListener5 = new TextFieldNotifier(this, 5);
        // Stores this binding on the root under the library's dataBinding tag id, which is where
        // the library looks for a view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after every field is assigned, because the 0x200 bit it sets makes c read
        // all the views and notifiers.
        h();
    }

    /**
     * Overwrites the mask instead of OR-ing into it. No pending work is lost, because each value
     * block in c also runs on 0x200. m is called only after the lock is released.
     */
    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        m();
    }

    /**
     * Reports whether any bit is still pending. It reads under the same lock the handlers and c
     * use, since a plain long read is not guaranteed to be atomic in Java.
     */
    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by local index, which is the number each observable was passed under in c: 0
     * screenLockStatus, 1 displayName, 2 editionName, 3 currencyName, 4 regionName, 5
     * languageName, 6 the edition live data and 7 themeName. An index outside 0 to 7 returns
     * false. An object of another type under an index fails at the cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean k(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDialogVisible((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisible((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSuccessVisible((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmVisible((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBackupStatus((androidx.lifecycle.f0_2) object, fieldId);
            case 7 :
                return onChangeViewModelMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 stands for a change of the whole observable
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is displayName, shown in the user name view.
     */
    private boolean onChangeViewModelDialogVisible(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is editionName, shown in the user email view.
     */
    private boolean onChangeViewModelProgressVisible(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is currencyName, shown in the currency value view.
     */
    private boolean onChangeViewModelSuccessVisible(androidx.databinding.ObservableField<java.lang.String> ViewModelSuccessVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is regionName, shown in the region value view.
     */
    private boolean onChangeViewModelConfirmVisible(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is languageName, shown in the language value view.
     */
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the edition value, which sets the four pro markers together.
     */
    private boolean onChangeViewModelBackupStatus(androidx.lifecycle.f0_2 ViewModelBackupStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is themeName, shown in the theme value view.
     */
    private boolean onChangeViewModelMessageText(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it inside one lock. A change that lands while views are being
     * written then sets a fresh bit for the next pass, instead of being wiped by a later reset.
     */
    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value local starts as null or false. A missing view model or field therefore ends
        // up as null text and a false pro flag.
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelDialogVisibleGet = null;
        java.lang.String viewModelProgressVisibleGet = null;
        MainViewModel viewModel = super.viewModel;
        java.lang.String viewModelSuccessVisibleGet = null;
        java.lang.String viewModelConfirmVisibleGet = null;
        boolean viewModelBackupStatusIsPro = false;
        java.lang.String viewModelErrorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelMessageTextGet = null;
        Edition viewModelBackupStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogVisible = null;
        androidx.lifecycle.c0_2 viewModelBackupStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSuccessVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageText = null;

        // The mask 0x3ff covers bits 0x1 to 0x200; with none of them set, no view-model field is
        // read. Example: if only currencyName changed, the mask is 0x8, so only the 0x308 block
        // reads a value and only the currency text is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs on its own bit, on 0x100 or on the full pass 0x200. For example, a
            // mask of 0x1 alone reads screenLockStatus and nothing else.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.screenLockStatus;
                    }
                    // p is called with index 0 even when the field is null. That index is what k
                    // uses to route later changes to the 0x1 handler.
                    p(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogVisible
                        viewModelDialogVisible = viewModel.displayName;
                    }
                    p(1, viewModelDialogVisible);


                    if (viewModelDialogVisible != null) {
                        // read viewModel.dialogVisible.get()
                        viewModelDialogVisibleGet = viewModelDialogVisible.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.editionName;
                    }
                    p(2, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.successVisible
                        viewModelSuccessVisible = viewModel.currencyName;
                    }
                    p(3, viewModelSuccessVisible);


                    if (viewModelSuccessVisible != null) {
                        // read viewModel.successVisible.get()
                        viewModelSuccessVisibleGet = viewModelSuccessVisible.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmVisible
                        viewModelConfirmVisible = viewModel.regionName;
                    }
                    p(4, viewModelConfirmVisible);


                    if (viewModelConfirmVisible != null) {
                        // read viewModel.confirmVisible.get()
                        viewModelConfirmVisibleGet = viewModelConfirmVisible.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.languageName;
                    }
                    p(5, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }
            }
            // The edition is held as live data rather than an ObservableField, so index 6 is
            // passed to updateLiveDataRegistration instead of p.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backupStatus
                        viewModelBackupStatus = viewModel.edition;
                    }
                    // Registers the live data with this binding as its lifecycle observer.
                    updateLiveDataRegistration(6, viewModelBackupStatus);


                    // With no view model or no current value, the value stays null and the PRO
                    // comparison gives false.
                    if (viewModelBackupStatus != null) {
                        // read viewModel.backupStatus.getValue()
                        viewModelBackupStatusGetValue = (Edition) viewModelBackupStatus.d();
                    }


                        // read viewModel.backupStatus.getValue() == Edition.PRO
                        viewModelBackupStatusIsPro = viewModelBackupStatusGetValue == Edition.PRO;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.themeName;
                    }
                    p(7, viewModelMessageText);


                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.get()
                        viewModelMessageTextGet = viewModelMessageText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // On the full pass only, six badge and new-item markers get setGone with true, six
            // text views get their notifiers, and the version view gets a fixed string. None of
            // these depends on the view model.
            ViewBindingsKt.setGone(super.activityAddExpensesBadge, true);
            ViewBindingsKt.setGone(super.activityAddIncomesBadge, true);
            ViewBindingsKt.setGone(super.activityDrawerAboutRecommendationsNew, true);
            ViewBindingsKt.setGone(super.activityDrawerMoreDiscountsNew, true);
            ViewBindingsKt.setGone(super.activityDrawerMoreNotificationsNew, true);
            ViewBindingsKt.setGone(super.activityDrawerMorePriceIncreasesNew, true);
            TextBindingAdapter.setTextWatcher(super.activityDrawerOptionsCurrencyValue, mListener0);
            TextBindingAdapter.setTextWatcher(super.activityDrawerOptionsLanguageValue, mListener1);
            TextBindingAdapter.setTextWatcher(super.activityDrawerOptionsRegionValue, mListener2);
            TextBindingAdapter.setTextWatcher(super.activityDrawerOptionsScreenLockValue, mListener3);
            TextBindingAdapter.setTextWatcher(super.activityDrawerOptionsThemeValue, mListener4);
            TextBindingAdapter.setTextWatcher(super.activityDrawerUserEmail, mListener5);
            // The version text is a literal in this code, not a view-model value, so it changes
            // only when this line does.
            TextBindingAdapter.setText(super.activityDrawerVersion, "2.5.1");
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // All four pro markers take the same flag, so they switch together on the edition bit
            // or on the full pass.
            ViewBindingsKt.setGone(super.activityDrawerMoreAdvicePro, viewModelBackupStatusIsPro);
            ViewBindingsKt.setGone(super.activityDrawerMoreDiscountsPro, viewModelBackupStatusIsPro);
            ViewBindingsKt.setGone(super.activityDrawerMoreRegionScorePro, viewModelBackupStatusIsPro);
            ViewBindingsKt.setGone(super.activityDrawerPro, viewModelBackupStatusIsPro);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Each text below is written only under its own mask, using the local read in the
            // matching block above; a null source writes null text.
            TextBindingAdapter.setText(super.activityDrawerOptionsCurrencyValue, viewModelSuccessVisibleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerOptionsLanguageValue, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerOptionsRegionValue, viewModelConfirmVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerOptionsScreenLockValue, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerOptionsThemeValue, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerUserEmail, viewModelProgressVisibleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextBindingAdapter.setText(super.activityDrawerUserName, viewModelDialogVisibleGet);
        }
    }

}
