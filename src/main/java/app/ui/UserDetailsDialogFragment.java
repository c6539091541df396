package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.FirebaseUser;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import app.advices.CommonUtils;
import app.databinding.UserDetailsBinding;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.locale.LocaleUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.ViewBindingsKt;

/**
 * Dialog showing the logged-on user's photo or initials, name, email, registration date and cloud
 * sync status. Every field but the binding comes from the constructor.
 */
public final class UserDetailsDialogFragment extends androidx.fragment.app.o_2 {

    /**
     * One-element key used to get and set the auto-cleared binding. Built once in the static
     * block.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties;
    public final ActionCallback viewModel;
    /**
     * Logged-on user account
     */
    public final FirebaseUser user;
    public final UserDetails account;
    /**
     * Holds the inflated binding. getBinding() is only usable after D has stored it.
     */
    public final AutoClearedValueDelegate binding;
    public final Boolean isReadOnly;

    public androidx.fragment.app.FragmentActivity host;
    public long startTime;

    public final UserDetailsBinding getBinding() {
        return (UserDetailsBinding)binding.getValue(this, bindingProperties[0]);
    }

    /** The binding under the name the edition badge updater reads. */
    public final UserDetailsBinding getBinding18() {
        return getBinding();
    }

    /**
     * user, account and actionCallback must be non-null when D runs, or its requireNonNull checks
     * throw. isReadOnly may be null and then counts as false.
     */
    public UserDetailsDialogFragment(ActionCallback actionCallback, FirebaseUser user, UserDetails account, Boolean isReadOnly) {
        viewModel = actionCallback;
        this.user = user;
        this.account = account;
        this.isReadOnly = isReadOnly;
        binding = new AutoClearedValueDelegate(this);
    }

    /**
     * Leaves user, account and callback null, so such an instance cannot draw its content.
     */
    public UserDetailsDialogFragment() {
        this(null, null, null, null);
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        // Throws ClassCastException if the context is not of this type.
        host = (androidx.fragment.app.FragmentActivity)context;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        boolean isSaveInstanceSaved;
        // M always stores true, so only an instance rebuilt from saved state sees true here.
        if (savedInstanceState != null) {
            isSaveInstanceSaved = savedInstanceState.getBoolean("auto_dismiss", false);
        } else {
            isSaveInstanceSaved = false;
        }
        // A dialog restored from saved state is dismissed right away
        if (isSaveInstanceSaved) {
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserDetailsBinding inflatedBinding = (UserDetailsBinding)CommonUtils.inflateBinding(inflater, "inflater", inflater,
                R.layout.user_details, container, false, "inflate(...)");
        binding.setValue(this, bindingProperties[0], inflatedBinding);

        // Each window change checks the dialog and its window for null on its own, so a missing
        // window skips only that step.
        Dialog dialog = w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource((int)R.drawable.dialog_holo_frame);
            }
        }

        Dialog dialog2 = w0;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // 0 is no dimming and 1 is fully dark. 0.32 darkens the screen behind the dialog
                // lightly.
                window.setDimAmount(0.32f);
            }
        }

        Dialog dialog3 = w0;
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                // Window.requestFeature throws once content has been added, so this must stay
                // ahead of anything that sets the dialog's content.
                window.requestFeature(1);
            }
        }

        Dialog dialog4 = w0;
        WindowManager.LayoutParams layoutParams = null;
        if (dialog4 != null) {
            Window window = dialog4.getWindow();
            if (window != null) {
                layoutParams = window.getAttributes();
            }
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.DialogAnimation;
        }

        // A TextView's marquee scrolling only runs while it is selected. This matters if these
        // texts use marquee ellipsizing.
        getBinding().valueText.setSelected(true);
        getBinding().labelText.setSelected(true);

        // Each control gets its own case number in the shared listener. Cases 4 and 5 are set in
        // updateSyncStatus.
        AccountDialogClickListener clickListener = new AccountDialogClickListener(this, 0);
        getBinding().iconFirst.setOnClickListener(clickListener);

        AccountDialogClickListener clickListener2 = new AccountDialogClickListener(this, 1);
        getBinding().iconFourth.setOnClickListener(clickListener2);

        AccountDialogClickListener clickListener3 = new AccountDialogClickListener(this, 2);
        getBinding().iconThird.setOnClickListener(clickListener3);

        // A null flag counts as not read-only. 8 hides a view (GONE) and 0 shows it (VISIBLE).
        if (Boolean.TRUE.equals(isReadOnly)) {
            getBinding().iconSeventh.setVisibility(8);
            getBinding().iconThird.setVisibility(8);
            getBinding().titleSecond.setVisibility(0);
        } else {
            getBinding().iconSeventh.setVisibility(0);
            getBinding().iconThird.setVisibility(0);
            getBinding().titleSecond.setVisibility(8);
        }

        AccountDialogClickListener clickListener4 = new AccountDialogClickListener(this, 3);
        getBinding().titleSecond.setOnClickListener(clickListener4);

        FirebaseUser firebaseUser = user;
        Objects.requireNonNull(firebaseUser);
        if (firebaseUser.getPhotoUrl() != null) {
            Context context = W();
            w3.h_2 requestManager = w3.b_2.c(context).a(context);
            Uri photoUrl = firebaseUser.getPhotoUrl();

            w3.f_2 requestBuilder = new w3.f_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
            requestBuilder.Q = photoUrl;
            requestBuilder.R = true;
            ((w3.f_2)requestBuilder.m(j4.l_2.c, new j4.h_2()))
                    .s(getBinding().userDetailsPicture);
        } else {
            // Without a photo the initials of the first two words of the name are shown
            String str;
            try {
                String displayName = firebaseUser.getDisplayName();
                if (displayName == null) {
                    displayName = "-";
                }
                // Runs of spaces are collapsed to one before the name is split into words.
                String inputString = gd.m_2.o1(displayName).toString();
                Pattern pattern = Pattern.compile(" +");
                String replaceAll = pattern.matcher(inputString).replaceAll(" ");
                List words = gd.m_2.f1(replaceAll, new char[]{' '});

                // A one-word name gives one initial. Three or more words still give only the first
                // two. With words "ada", "king", "lovelace" the letters taken are a and k.
                int limit = words.size() < 2 ? 1 : 2;
                List<String> sublistWords = words.subList(0, limit);

                ArrayList firstChars = new ArrayList();
                Iterator iterator = sublistWords.iterator();
                while (iterator.hasNext()) {
                    String word = (String)iterator.next();
                    Character firstChar = null;
                    // Empty words add no letter rather than failing on charAt(0).
                    if (!(word.length() == 0)) {
                        firstChar = Character.valueOf(word.charAt(0));
                    }
                    if (firstChar != null) {
                        firstChars.add(firstChar);
                    }
                }

                String firstCharsStr = ma.n_2.N1(firstChars, (CharSequence)"",
                        null, null, null, 62);
                Context appContext = SubXApp.appContext;
                // Uppercasing with the app locale keeps initials right where case rules differ
                // from the default locale.
                str = firstCharsStr.toUpperCase(LocaleUtils.getLocale());
            } catch (Exception unused) {
                // Any failure while building initials shows "-".
                str = "-";
            }
            IconType iconType = IconType.COMMON;
            AvatarShape shape = AvatarShape.ROUND;
            String colorWhite = n().getString(R.color.colorWhite);
            Icon icon2 = new Icon(-1L, iconType, null, shape, false, str, colorWhite, -1L, null, null, null);
            ImageView userDetailsPicture = getBinding().userDetailsPicture;
            ViewBindingsKt.bindIcon(userDetailsPicture, icon2, "user_details_image_height_width", "user_details_image_height_width", "user_details_image_initials_size");
        }
        // A missing name or email shows as empty text, unlike the "-" used for initials.
        String displayName2 = firebaseUser.getDisplayName();
        if (displayName2 == null) {
            displayName2 = "";
        }
        getBinding().valueText.setText((CharSequence)displayName2);
        String email = firebaseUser.getEmail();
        if (email == null) {
            email = "";
        }
        getBinding().labelText.setText((CharSequence)email);

        UserDetails userDetails = account;
        Objects.requireNonNull(userDetails);
        // The caption is only filled when a registration date exists. Otherwise it keeps its
        // layout text.
        if (userDetails.getRegisteredDate() != null) {
            Calendar calendar = Calendar.getInstance();
            Long registeredDate = userDetails.getRegisteredDate();
            Objects.requireNonNull(registeredDate);
            long timeInMillis = registeredDate.longValue();
            calendar.setTimeInMillis(timeInMillis);
            UserDetailsBinding detailsBinding = getBinding();
            Context appContext2 = SubXApp.appContext;
            // Style 2 is DateFormat.MEDIUM, formatted in the app locale.
            String formattedDate = DateFormat.getDateInstance(2, LocaleUtils.getLocale()).format(calendar.getTime());
            detailsBinding.captionText.setText((CharSequence)formattedDate);
        }

        ActionCallback actionCallback = viewModel;
        Objects.requireNonNull(actionCallback);
        // The callback must be a DrawerActions, or this cast throws.
        DrawerActions drawerActions = (DrawerActions)actionCallback;
        androidx.lifecycle.c0_2 userLiveDataField = drawerActions.getViewModel().edition;
        UserBadgeUpdater editionCallback = new UserBadgeUpdater(this);
        // Edition and sync parameter are both watched because updateSyncStatus needs both values.
        userLiveDataField.e(this, new ObserverAdapter(18, editionCallback));

        androidx.lifecycle.c0_2 systemParams = drawerActions.getViewModel().syncParameter;
        ItemSelectHandler syncCallback = new ItemSelectHandler(this, 1);
        systemParams.e(this, new ObserverAdapter(18, syncCallback));

        return getBinding().e;
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        // Marks saved state so the rebuilt instance, which has no user, account or callback, is
        // dismissed in C instead of drawn.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        DisplayMetrics displayMetrics = CommonUtils.displayMetrics(view, "view");
        Activity activity = i();
        WindowManager windowManager = activity != null
            ? activity.getWindowManager()
            : null;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // The dialog width is the screen width minus a margin, for example 1080 px − 96 px = 984
        // px. Without an activity, the metrics from the view are used as they are.
        int screenWidth = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams containerLayoutParams = getBinding().containerLayout.getLayoutParams();
        containerLayoutParams.width = screenWidth;
        getBinding().containerLayout.setLayoutParams(containerLayoutParams);
    }

    @Override
    public final void L() {
        R_2 = true;
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "UserDetailsFragment", "screen_class",
            "MainActivity");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view", bundle);
    }

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        kotlin.reflect.KProperty template = CommonUtils.propertyReference(UserDetailsDialogFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/UserDetailsBinding;");
        propertyArray[0]= template;
        bindingProperties = propertyArray;
    }

    /**
     * Redraws the sync row from the current sync parameter and edition values.
     */
    public static final void updateSyncStatus(UserDetailsDialogFragment syncFragment) {
        String syncStatusText;

        ActionCallback actionCallback = syncFragment.viewModel;
        Objects.requireNonNull(actionCallback);
        DrawerActions drawerActions = (DrawerActions)actionCallback;
        SystemParameter systemParameter = (SystemParameter)drawerActions.getViewModel().syncParameter.d();
        Edition editionValue = (Edition)drawerActions.getViewModel().edition.d();

        // Cloud syncing status is only shown for the PRO edition
        if (systemParameter != null && !gd.m_2.Q0(systemParameter.getValue()) && editionValue != null &&
                editionValue == Edition.PRO) {
            // parseBoolean is true only for "true" in any letter case. Every other non-empty value
            // counts as inactive.
            syncStatusText = Boolean.parseBoolean(systemParameter.getValue())
                    ? syncFragment.p(R.string.DRAWER_USER_DETAILS_ACTIVE_CLOUD_SYNCING)
                    : syncFragment.p(R.string.DRAWER_USER_DETAILS_INACTIVE_CLOUD_SYNCING);

            if (Boolean.parseBoolean(systemParameter.getValue())) {
                syncFragment.getBinding().subtitleFirst.setText((CharSequence)syncStatusText);
                int iconColor = androidx.core.content.ContextCompat.getColor(syncFragment.W(), R.color.colorChipPaymentMethodFont);
                syncFragment.getBinding().subtitleFirst.setTextColor(iconColor);

                syncFragment.getBinding().rowLayout.setBackgroundResource(R.drawable.sync_status_active_background);
                Drawable cloudIcon = androidx.core.content.ContextCompat.getDrawable(syncFragment.W(), R.drawable.ic_cloud_sync_black_24dp);
                syncFragment.getBinding().iconSecond.setImageDrawable(cloudIcon);
                syncFragment.getBinding().iconSecond.setColorFilter(androidx.core.content.ContextCompat.getColor(syncFragment.W(), R.color.colorChipPaymentMethodFont));

                // Listeners set while inactive must be removed here, or a switch to active would
                // leave the row clickable.
                syncFragment.getBinding().titleFirst.setOnClickListener(null);
                syncFragment.getBinding().rowLayout.setOnClickListener(null);
            } else {
                syncFragment.getBinding().subtitleFirst.setText((CharSequence)syncStatusText);
                int inactiveSyncColor = androidx.core.content.ContextCompat.getColor(syncFragment.W(), R.color.colorSyncStatusInactive);
                syncFragment.getBinding().subtitleFirst.setTextColor(inactiveSyncColor);

                syncFragment.getBinding().rowLayout.setBackgroundResource(R.drawable.sync_status_inactive_background);
                Drawable cloudOffIcon = androidx.core.content.ContextCompat.getDrawable(syncFragment.W(), R.drawable.ic_cloud_off_black_24dp);
                syncFragment.getBinding().iconSecond.setImageDrawable(cloudOffIcon);
                syncFragment.getBinding().iconSecond.setColorFilter(androidx.core.content.ContextCompat.getColor(syncFragment.W(), R.color.colorSyncStatusInactive));

                // Only the inactive row reacts to taps, through cases 4 and 5.
                syncFragment.getBinding().titleFirst.setOnClickListener(new AccountDialogClickListener(syncFragment, 4));
                syncFragment.getBinding().rowLayout.setOnClickListener(new AccountDialogClickListener(syncFragment, 5));
            }
        }
    }
}
