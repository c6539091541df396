/*
 * Implements the drawer's ActionCallback for MainActivity, drawing on the activity's view model,
 * view binding, FirebaseAuth, FirebaseFunctions and Handler. Its methods cover three jobs:
 * navigating to top-level destinations found from the current destination's parent graph, queuing
 * WorkManager jobs under fixed unique names, and running the account lifecycle against Firebase
 * Realtime Database, Auth and Analytics. onUserLoggedIn turns on keepSynced for four per-user
 * paths and registers listeners, and signOut2 undoes both before signing in anonymously. The four
 * listener objects are created once per instance and shared by both methods, because a Realtime
 * Database listener can only be removed by passing the same instance that was added.
 */
package app.drawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.v_2;

import androidx.appcompat.app.AppCompatDelegate;
import callbacks.NoOpCallback;
import app.reports.FirebaseHelper;
import app.collections.CollectionUtils;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.SupportedLanguages;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.workers.CloudSyncDiffWorker;
import com.garsanor.subx.workers.CloudSyncDownloadWorker;
import com.garsanor.subx.workers.CloudSyncUploadWorker;
import com.garsanor.subx.workers.PresetStatsWorker;
import com.garsanor.subx.workers.SubscribeToPlanWorker;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import androidx.core.os.LocaleListCompat;
import coroutines.CoroutineLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.locale.LocaleUtils;
import com.facebook.login.LoginManager;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavController;
import nav.NavHelper;
import app.snackbar.SnackbarBuilder;
import com.google.android.material.snackbar.Snackbar;
import app.subscription2.ProFragment;
import text.StringUtils;
import kotlin.Pair;
import app.ui.common.ViewBindingsKt;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Each ActionCallback method works directly on the MainActivity passed in, so an instance must not
 * outlive that activity.
 */
public final class DrawerActions implements ActionCallback {
    /**
     * Written only by onUserLoggedIn, and only after the check for a signed-in, non-anonymous
     * user, so an early return leaves the previous value.
     */
    public boolean keepSynced;
    public final MainActivity activity;
    /**
     * The four listeners below are built once in the constructor and never replaced, so
     * removeEventListener in signOut2 and onUserLoggedIn finds the registrations made earlier.
     * Both UserStatusListener fields share a class and differ only in the trailing int.
     */
    public final UserDetailsListener userListener;
    public final UserStatusListener cloudDataListener;
    public final ConnectionDetailsListener connectionListener;
    public final UserStatusListener deletedUsersListener;

    /**
     * Only builds the listeners. Nothing is attached to the database until onUserLoggedIn runs.
     */
    public DrawerActions(MainActivity activity) {
        this.activity = activity;
        this.userListener = new UserDetailsListener(activity);
        this.cloudDataListener = new UserStatusListener(activity, this, 0);
        this.connectionListener = new ConnectionDetailsListener(activity, this);
        this.deletedUsersListener = new UserStatusListener(activity, this, 1);
    }

    @Override
    public final void clearSearch() {
        // Closes every open drawer of the activity's drawer layout. showProFragment calls it
        // before showing its dialog.
        this.activity.getBinding().activityDrawerLayout.closeDrawers();
    }

    @Override
    public final void refreshData() {
        // SaveShowAgainRateAppDialog runs as a coroutine in the view model's scope, so it is
        // cancelled if the view model is cleared first.
        MainViewModel mainViewModel = this.activity.getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, 0, new SaveShowAgainRateAppDialog(mainViewModel), 3);
    }

    /**
     * Returns the app-level locale's language whenever one is set, even if it is not in
     * SupportedLanguages. Only the device locale is checked against the list. An unsupported device
     * language falls back to "en".
     */
    @Override
    public final String currentLanguageCode() {
        LocaleListCompat applicationLocales = AppCompatDelegate.getApplicationLocales();
        boolean supported = false;
        // Only the first app locale counts. When no app locale is set, get(0) yields null and the
        // device locale path below runs.
        Locale locale = applicationLocales.get(0);
        String language;
        if (locale != null) {
            language = LocaleUtils.languageOf(locale);
        } else {
            Locale defaultLocale = Locale.getDefault();
            language = LocaleUtils.languageOf(defaultLocale);
            // the device language is used only when the app supports it
            for (SupportedLanguages supportedLanguage : SupportedLanguages.Companion.getVALUES()) {
                if (Objects.equals(supportedLanguage.getLanguage(), language)) {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                language = null;
            }
            if (language == null) {
                language = "en";
            }
        }
        return language;
    }

    @Override
    public final MainViewModel getViewModel() {
        // Hands out the activity's view model. DrawerActions keeps no copy of its own.
        return this.activity.getViewModel();
    }

    @Override
    public final void showProFragment() {
        clearSearch();
        MainActivity mainActivity = this.activity;
        // The last ProFragment shown is remembered in the activity's lockTimer field.
        ProFragment proDialog = mainActivity.lockTimer;
        // A new ProFragment is created, shown with tag "ProFragment" and stored back only when
        // lockTimer is empty or the stored fragment fails its y() check; otherwise nothing is
        // shown.
        if (proDialog == null || !proDialog.y()) {
            ProFragment proFragment = new ProFragment();
            proFragment.show(mainActivity.getSupportFragmentManager(), "ProFragment");
            mainActivity.lockTimer = proFragment;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Restores three selections into the view model and then always tries to move to the bills
        // screen. A null bundle clears all three selections.
        MainActivity mainActivity = this.activity;
        MainViewModel mainViewModel = mainActivity.getViewModel();
        Long subscriptionId;
        if (savedInstanceState != null) {
            // Bundle.getLong returns 0 for a missing key, so a missing key and any value of 0 or
            // below both become null. For example, a stored 42 stays 42, while a missing key gives
            // 0 and then null.
            subscriptionId = savedInstanceState.getLong("subscriptionId");
            if (subscriptionId.longValue() <= 0L) {
                subscriptionId = null;
            }
        } else {
            subscriptionId = null;
        }
        mainViewModel.selectedSubscriptionId = subscriptionId;
        MainViewModel mainViewModel2 = mainActivity.getViewModel();
        Long incomeId;
        if (savedInstanceState != null) {
            incomeId = savedInstanceState.getLong("incomeId");
            if (incomeId.longValue() <= 0L) {
                incomeId = null;
            }
        } else {
            incomeId = null;
        }
        mainViewModel2.selectedIncomeId = incomeId;
        MainViewModel mainViewModel3 = mainActivity.getViewModel();
        // getString returns null for a missing key, so selectedBillDate is null unless a billDate
        // was saved.
        mainViewModel3.selectedBillDate = savedInstanceState != null ? savedInstanceState.getString("billDate") : null;
        NavController navController = NavHelper.findNavController(mainActivity);
        NavDestination currentDestination = navController.getCurrentDestination();
        // The bills node is looked up from the parent graph of the current destination. With no
        // current destination there is no graph, and no navigation takes place.
        NavGraph graph = currentDestination != null ? currentDestination.getParent() : null;
        NavDestination target = null;
        if (graph != null) {
            // Passing true lets the lookup climb into enclosing graphs as well. A null result
            // skips navigation without error.
            target = graph.findNode(R.id.navigation_bills, true);
        }
        if (target != null) {
            // The NavOptionsConfigurator receives the graph and a per-destination int: 0 here, 1
            // for reports and 2 for subscriptions.
            navController.navigate(target.getId(), null, NavOptionsBuilderKt.navOptions(new NavOptionsConfigurator(graph, 0)));
        }
    }

    @Override
    public final void navigateToReports() {
        // Follows the same lookup-then-navigate steps as restoreState, with the reports node and
        // its own configurator int.
        NavController navController = NavHelper.findNavController(this.activity);
        NavDestination currentDestination = navController.getCurrentDestination();
        NavDestination target = null;
        NavGraph graph = currentDestination != null ? currentDestination.getParent() : null;
        if (graph != null) {
            target = graph.findNode(R.id.navigation_reports, true);
        }
        if (target != null) {
            navController.navigate(target.getId(), null, NavOptionsBuilderKt.navOptions(new NavOptionsConfigurator(graph, 1)));
        }
    }

    @Override
    public final void navigateToSubscriptions() {
        // Same steps as navigateToReports, for the subscriptions node.
        NavController navController = NavHelper.findNavController(this.activity);
        NavDestination currentDestination = navController.getCurrentDestination();
        NavDestination target = null;
        NavGraph graph = currentDestination != null ? currentDestination.getParent() : null;
        if (graph != null) {
            target = graph.findNode(R.id.navigation_subscriptions, true);
        }
        if (target != null) {
            navController.navigate(target.getId(), null, NavOptionsBuilderKt.navOptions(new NavOptionsConfigurator(graph, 2)));
        }
    }

    /**
     * The language is checked again against SupportedLanguages because currentLanguageCode() can
     * return an app locale that is not in the list. Any language not in the list is sent as "en".
     */
    @Override
    public final void initializeUser(String userUid) {
        SupportedLanguages supportedLanguage = null;
        for (SupportedLanguages candidate : SupportedLanguages.Companion.getVALUES()) {
            if (Objects.equals(candidate.getLanguage(), currentLanguageCode())) {
                supportedLanguage = candidate;
                break;
            }
        }
        String language = supportedLanguage != null ? supportedLanguage.getLanguage() : null;
        if (language == null) {
            language = "en";
        }

        // The callable gets a map with exactly two keys, uid and language. userUid is passed
        // through unchecked.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", userUid);
        map.put("language", language);
        FirebaseFunctions firebaseFunctions = this.activity.functions;
        // call() is started without waiting on its result, so the analytics event below is logged
        // whether or not the function succeeds.
        firebaseFunctions.getHttpsCallable("initialize_firebase_user").call(map);
        // "create_standard" is logged with an empty parameter bundle.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("create_standard", new ParametersBuilder().getBundle());
    }

    @Override
    public final void openUrl(String url) {
        MainActivity mainActivity = this.activity;
        try {
            // Custom Tabs are used only when both the prepared intent and a non-empty browser
            // package name are present on the activity.
            CustomTabsIntent customTabsSession = mainActivity.customTabsSession;
            CharSequence packageName = mainActivity.customTabsPackage;
            if (customTabsSession != null && packageName != null && packageName.length() != 0) {
                // Both activity flags are set before launchUrl runs, so they stay set even if the
                // launch throws.
                mainActivity.pendingRefresh = true;
                mainActivity.markScreenLockResume();
                customTabsSession.launchUrl(mainActivity, Uri.parse(url));
            } else {
                // Fallback: a plain ACTION_VIEW intent, which lets the system pick an app for the
                // URI.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void setThemeMode(int mode) {
        MainActivity mainActivity = this.activity;
        // Chooses the theme label for the view model: 1 gives the light label, 2 the dark label,
        // and -1 or any other value the system label. For example, mode 0 ends in the system
        // branch just as -1 does.
        if (mode == -1) {
            mainActivity.getViewModel().themeName.c(mainActivity.getString(R.string.DRAWER_THEME_SELECTOR_SYSTEM));
        } else if (mode != 1) {
            if (mode != 2) {
                mainActivity.getViewModel().themeName.c(mainActivity.getString(R.string.DRAWER_THEME_SELECTOR_SYSTEM));
            } else {
                mainActivity.getViewModel().themeName.c(mainActivity.getString(R.string.DRAWER_THEME_SELECTOR_DARK));
            }
        } else {
            mainActivity.getViewModel().themeName.c(mainActivity.getString(R.string.DRAWER_THEME_SELECTOR_LIGHT));
        }
        // Runs after the label is set, whichever branch was taken.
        MainActivity.updateNavVisibility(mainActivity);
    }

    @Override
    public final void showMessage(String message) {
        // Shows the snackbar with the duration SnackbarBuilder.make sets.
        SnackbarBuilder.make(this.activity.getBinding().activityCoordinator, message).show();
    }

    @Override
    public final void showSnackbar(String message) {
        Snackbar snackbar = SnackbarBuilder.make(this.activity.getBinding().activityCoordinator, message);
        // Duration is in milliseconds, so the message stays for eight seconds. The text view is
        // allowed four lines instead of the snackbar's default limit.
        snackbar.setDuration(8000);
        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setMaxLines(4);
        snackbar.show();
    }

    @Override
    public final void signOut2() {
        // Runs in a fixed order: detach from the user's database paths, log out of linked
        // providers, sign out of Firebase, optionally reload local preferences, then sign in
        // anonymously. The current user and the cloud-sync flag are read first, because signOut
        // clears the current user.
        MainActivity mainActivity = this.activity;
        FirebaseAuth firebaseAuth = mainActivity.auth;
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        SystemParameter cloudSyncingStatus = (SystemParameter) mainActivity.getViewModel().cloudSyncingStatus.getValue();
        Firebase firebase = Firebase.INSTANCE;
        DatabaseReference databaseReference = DatabaseKt.getDatabase(firebase).getReference();
        if (firebaseUser != null) {
            // stop syncing and listening to the signed-out user's data
            Query userQuery = DatabaseKt.getDatabase(firebase).getReference("users/" + firebaseUser.getUid());
            // These four paths match the ones onUserLoggedIn marks with keepSynced(true).
            userQuery.keepSynced(false);
            Query cloudDataQuery = DatabaseKt.getDatabase(firebase).getReference("userCloudData/" + firebaseUser.getUid());
            cloudDataQuery.keepSynced(false);
            Query connectionDetailsQuery = DatabaseKt.getDatabase(firebase).getReference("userCloudData/" + firebaseUser.getUid() + "/connectionDetails");
            connectionDetailsQuery.keepSynced(false);
            Query deletedUserQuery = DatabaseKt.getDatabase(firebase).getReference("usersDeleted/" + firebaseUser.getUid());
            deletedUserQuery.keepSynced(false);
            // Each removal goes through the same child path and the same listener instance that
            // onUserLoggedIn registered. A listener that was never added is simply not found.
            databaseReference.child("usersDeleted").child(firebaseUser.getUid()).removeEventListener(this.deletedUsersListener);
            FirebaseHelper.childForUser(firebaseUser, databaseReference.child("userCloudData"), "connectionDetails").removeEventListener(this.connectionListener);
            databaseReference.child("userCloudData").child(firebaseUser.getUid()).removeEventListener(this.cloudDataListener);
            databaseReference.child("users").child(firebaseUser.getUid()).removeEventListener(this.userListener);
        }
        // Provider checks run only for non-anonymous users, since anonymous accounts have no
        // linked provider to log out of.
        if (firebaseUser != null && !firebaseUser.isAnonymous()) {
            List<? extends UserInfo> providerData = firebaseUser.getProviderData();
            boolean isGoogle = false;
            // An empty provider list skips the scan, leaving isGoogle false. Otherwise the loop
            // stops at the first entry whose provider id is "google.com".
            if (!(providerData instanceof Collection) || !((Collection<?>) providerData).isEmpty()) {
                Iterator<? extends UserInfo> iterator = providerData.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (Objects.equals(iterator.next().getProviderId(), "google.com")) {
                        isGoogle = true;
                        break;
                    }
                }
            }
            if (isGoogle) {
                // The credential coroutine runs in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed before it finishes.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, 0, (scope, continuation) -> CredentialSetupCoroutineKt.credentialSetupCoroutine(mainActivity, continuation), 3);
            }
        }
        if (firebaseUser != null && !firebaseUser.isAnonymous()) {
            List<? extends UserInfo> providerData2 = firebaseUser.getProviderData();
            boolean isFacebook = false;
            // Same scan as above, matching "facebook.com". An account linked to both providers
            // runs both branches.
            if (!(providerData2 instanceof Collection) || !((Collection<?>) providerData2).isEmpty()) {
                Iterator<? extends UserInfo> iterator2 = providerData2.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    if (Objects.equals(iterator2.next().getProviderId(), "facebook.com")) {
                        isFacebook = true;
                        break;
                    }
                }
            }
            if (isFacebook) {
                // log out of Facebook as well
                LoginManager.Companion.getInstance().logOut();
            }
        }
        // Firebase sign-out happens only after every listener and sync flag for the old uid has
        // been released.
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        // The preference reload runs only when the cloud-sync value, read before sign-out, is
        // non-blank and parses as true. Boolean.parseBoolean ignores case, so "TRUE" passes while
        // "1" or "yes" does not.
        if (cloudSyncingStatus != null && !StringUtils.isBlank(cloudSyncingStatus.getValue()) && Boolean.parseBoolean(cloudSyncingStatus.getValue())) {
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("SubXSharedPreferences", 0);
            MainViewModel mainViewModel = mainActivity.getViewModel();
            // Two PresetPlanConsumer callbacks, told apart by the int 0 or 1, and a NoOpCallback
            // are handed to the preference load coroutine in the view model's scope.
            PresetPlanConsumer presetPlanConsumer = new PresetPlanConsumer(this, 0);
            PresetPlanConsumer presetPlanConsumer2 = new PresetPlanConsumer(this, 1);
            NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, 0, (scope, continuation) -> PreferenceLoadCoroutineKt.preferenceLoadCoroutine(sharedPreferences, mainViewModel, presetPlanConsumer2, presetPlanConsumer, noOpCallback, continuation), 3);
        }
        FirebaseAuth firebaseAuth2 = mainActivity.auth;
        // Signs in anonymously at once, so after sign-out the app always continues under a new
        // anonymous account rather than with no user.
        firebaseAuth2.signInAnonymously();
        mainActivity.setAnonymousState();
    }

    @Override
    public final void scheduleCloudSyncDiff(long delaySeconds) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // Each sync job built below needs a connected network, so WorkManager holds it until one
        // is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        // The delay is in seconds: 30 makes the diff eligible to run half a minute after
        // enqueueing, and then only with network.
        WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(CloudSyncDiffWorker.class).setConstraints(constraints)).setInitialDelay(delaySeconds, TimeUnit.SECONDS)).build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;
        // APPEND_OR_REPLACE under the name "cloudSyncDiff" chains this request after any
        // unfinished diff work. If the existing chain has failed or been cancelled, it is
        // replaced.
        WorkManager.getInstance(this.activity.getApplicationContext()).enqueueUniqueWork("cloudSyncDiff", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }

    @Override
    public final void scheduleCloudSyncDownload() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        // Download jobs carry no delay and no input data.
        WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(CloudSyncDownloadWorker.class).setConstraints(constraints)).build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;
        // KEEP drops this request while a "cloudSyncDownload" job is still pending or running, so
        // repeated calls never stack downloads.
        WorkManager.getInstance(this.activity.getApplicationContext()).enqueueUniqueWork("cloudSyncDownload", ExistingWorkPolicy.KEEP, workRequest);
    }

    @Override
    public final void scheduleCloudSyncUpload(Long operationId, boolean initialInsert, boolean syncPendingData) {
        // The three values are sent to the worker under the keys cloudSyncOperationId,
        // initialInsert and syncPendingData. The booleans are boxed before storage.
        Pair[] pairs = {new Pair("cloudSyncOperationId", operationId), new Pair("initialInsert", Boolean.valueOf(initialInsert)), new Pair("syncPendingData", Boolean.valueOf(syncPendingData))};

        // Each pair's second element is stored under its first. operationId may be null.
        Data.Builder dataBuilder = new Data.Builder();
        for (int index = 0; index < 3; index++) {
            Pair pair = pairs[index];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(CloudSyncUploadWorker.class).setConstraints(constraints)).setInputData(inputData)).build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;
        // Uploads are chained like diff jobs, so a burst of calls runs one after another in call
        // order.
        WorkManager.getInstance(this.activity.getApplicationContext()).enqueueUniqueWork("cloudSyncUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }

    @Override
    public final void schedulePresetStats(long presetSubscriptionId) {
        MainActivity mainActivity = this.activity;
        // When the remote config key "stats" is not true, the method does nothing: no work is
        // queued.
        if (RemoteConfigKt.get(mainActivity.getRemoteConfig(), "stats").asBoolean()) {
            // The worker receives a single value, the preset subscription id, stored as a Long
            // under presetSubscriptionId.
            Pair[] pairs = {new Pair("presetSubscriptionId", Long.valueOf(presetSubscriptionId))};

            Data.Builder dataBuilder = new Data.Builder();
            Pair pair = pairs[0];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
            Data inputData = dataBuilder.build();
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(PresetStatsWorker.class).setConstraints(constraints)).setInputData(inputData)).build();
            OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;
            // Stats jobs form their own "presetStats" chain, separate from the sync chains.
            WorkManager.getInstance(mainActivity.getApplicationContext()).enqueueUniqueWork("presetStats", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
        }
    }

    @Override
    public final void subscribeToPlanNew(long presetPlanId, long delaySeconds) {
        // Sends operationId 0, while subscribeToPlanExisting sends 1 and is otherwise identical.
        // The worker gets these two keys and nothing else.
        Pair[] pairs = {new Pair("presetPlanId", Long.valueOf(presetPlanId)), new Pair("operationId", 0L)};

        Data.Builder dataBuilder = new Data.Builder();
        for (int index = 0; index < 2; index++) {
            Pair pair = pairs[index];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        // Unlike the sync jobs, no network constraint is set, so only the delay gates when it may
        // run.
        WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SubscribeToPlanWorker.class).setInputData(inputData)).setInitialDelay(delaySeconds, TimeUnit.SECONDS)).build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;

        // Both plan methods share the unique name "subscribeToPlan", so new-plan and existing-plan
        // requests join one chain in call order.
        WorkManager.getInstance(this.activity.getApplicationContext()).enqueueUniqueWork("subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }

    @Override
    public final void subscribeToPlanExisting(long presetPlanId, long delaySeconds) {
        // Same request as subscribeToPlanNew except for operationId 1.
        Pair[] pairs = {new Pair("presetPlanId", Long.valueOf(presetPlanId)), new Pair("operationId", 1L)};

        Data.Builder dataBuilder = new Data.Builder();
        for (int index = 0; index < 2; index++) {
            Pair pair = pairs[index];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        WorkRequest builtRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SubscribeToPlanWorker.class).setInputData(inputData)).setInitialDelay(delaySeconds, TimeUnit.SECONDS)).build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builtRequest;

        WorkManager.getInstance(this.activity.getApplicationContext()).enqueueUniqueWork("subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }

    @Override
    public final void saveLastLoginDeviceToken() {
        MainActivity mainActivity = this.activity;
        SystemParameter systemParameter = (SystemParameter) mainActivity.getViewModel().fcmToken.getValue();
        // Returns without writing anything if no token is stored or its value is blank.
        if (systemParameter == null || StringUtils.isBlank(systemParameter.getValue())) {
            return;
        }
        FirebaseAuth firebaseAuth = mainActivity.auth;
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // Only a real, non-anonymous account gets the token written. With no user, or an anonymous
        // one, nothing happens.
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            return;
        }
        DatabaseReference databaseReference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        // Writes the token under userCloudData/<uid>/connectionDetails/lastLoginDeviceToken, which
        // is the node whose parent connectionListener is attached to.
        databaseReference.child("userCloudData").child(firebaseUser.getUid()).child("connectionDetails").child("lastLoginDeviceToken").setValue(systemParameter.getValue());
    }

    @Override
    public final void onUserLoggedIn(boolean keepSynced) {
        String userName;
        MainActivity mainActivity = this.activity;
        FirebaseAuth firebaseAuth = mainActivity.auth;
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // With no user or an anonymous user, the method returns before touching keepSynced, the
        // database or the drawer views.
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            return;
        }
        this.keepSynced = keepSynced;
        Firebase firebase = Firebase.INSTANCE;
        Query userQuery = DatabaseKt.getDatabase(firebase).getReference("users/" + firebaseUser.getUid());
        // These are the same four paths that signOut2 later sets back to keepSynced(false).
        userQuery.keepSynced(true);
        Query cloudDataQuery = DatabaseKt.getDatabase(firebase).getReference("userCloudData/" + firebaseUser.getUid());
        cloudDataQuery.keepSynced(true);
        Query connectionDetailsQuery = DatabaseKt.getDatabase(firebase).getReference("userCloudData/" + firebaseUser.getUid() + "/connectionDetails");
        connectionDetailsQuery.keepSynced(true);
        Query deletedUserQuery = DatabaseKt.getDatabase(firebase).getReference("usersDeleted/" + firebaseUser.getUid());
        deletedUserQuery.keepSynced(true);
        DatabaseReference databaseReference = DatabaseKt.getDatabase(firebase).getReference();

        // These three listeners are removed here and not re-added directly. The
        // DatabaseListenerTask objects posted below receive the root reference, the user and this
        // object.
        databaseReference.child("usersDeleted").child(firebaseUser.getUid()).removeEventListener(this.deletedUsersListener);
        FirebaseHelper.childForUser(firebaseUser, databaseReference.child("userCloudData"), "connectionDetails").removeEventListener(this.connectionListener);
        databaseReference.child("userCloudData").child(firebaseUser.getUid()).removeEventListener(this.cloudDataListener);

        Query userDetailsQuery = databaseReference.child("users").child(firebaseUser.getUid());
        UserDetailsListener userDetailsListener = this.userListener;
        // Removing before adding means repeated logins leave one user-details registration, not
        // one per call.
        userDetailsQuery.removeEventListener(userDetailsListener);
        databaseReference.child("users").child(firebaseUser.getUid()).addValueEventListener(userDetailsListener);
        Handler handler = mainActivity.handler;
        // The tasks run on the activity's handler after 1 s, 1 s and 2 s, with indices 0, 1 and 2.
        // A task still queued when signOut2 runs is not cancelled by signOut2.
        handler.postDelayed(new DatabaseListenerTask(databaseReference, firebaseUser, this, 0), 1000L);
        Handler handler2 = mainActivity.handler;
        handler2.postDelayed(new DatabaseListenerTask(databaseReference, firebaseUser, this, 1), 1000L);
        Handler handler3 = mainActivity.handler;
        handler3.postDelayed(new DatabaseListenerTask(databaseReference, firebaseUser, this, 2), 2000L);
        MainViewModel mainViewModel = mainActivity.getViewModel();
        String displayName = firebaseUser.getDisplayName();
        if (displayName != null) {
            userName = displayName;
        } else {
            // A missing display name shows as an empty name in the drawer rather than null.
            userName = "";
        }
        mainViewModel.displayName.c(userName);
        // 8 is View.GONE and 0 is View.VISIBLE: the login and add icons are hidden and the name
        // and details rows are shown.
        mainActivity.getBinding().activityDrawerUserLoginIcon.setVisibility(8);
        mainActivity.getBinding().activityDrawerUserAddIcon.setVisibility(8);
        mainActivity.getBinding().activityDrawerUserName.setVisibility(0);
        mainActivity.getBinding().activityDrawerUserDetails.setVisibility(0);
        // Tags later crash reports with this uid.
        FirebaseCrashlyticsKt.getCrashlytics(firebase).setCustomKey("uid", firebaseUser.getUid());
        if (firebaseUser.getPhotoUrl() != null) {
            RequestManager imageRequests = Glide.with(mainActivity);
            Uri photoUrl = firebaseUser.getPhotoUrl();
            RequestBuilder<Drawable> imageRequest = imageRequests.asDrawable().load(photoUrl);
            ImageView drawerUserIcon = mainActivity.getBinding().activityDrawerUserIcon;
            // Glide loads the photo with a circular crop into the drawer icon. The return skips
            // the initials avatar below.
            imageRequest.circleCrop().into(drawerUserIcon);
            return;
        }
        // without a profile photo the icon shows the user's initials
        String initials = "-";
        try {
            String displayName2 = firebaseUser.getDisplayName();
            if (displayName2 == null) {
                displayName2 = "-";
            }
            // Builds up to two initials: trim, collapse runs of spaces, split on single spaces,
            // keep the first one or two parts, and take the first character of each. For example,
            // "  blue   sky river " becomes "blue sky river", then ["blue","sky","river"], then
            // 'b','s', then "BS".
            String trimmedName = StringUtils.trim(displayName2).toString();
            Pattern pattern = Pattern.compile(" +");
            String collapsedName = pattern.matcher(trimmedName).replaceAll(" ");
            List<String> nameParts = StringUtils.split(collapsedName, new char[]{' '});
            // The end index is 1 when there are fewer than two parts, so a single word such as
            // "neo" yields just "N".
            List<String> leadingParts = nameParts.subList(0, nameParts.size() < 2 ? 1 : 2);
            ArrayList<Character> firstLetters = new ArrayList<>();
            for (String part : leadingParts) {
                Character firstLetter;
                // An empty part adds no letter, so a name with no usable characters can end up
                // with an empty initials string.
                if (part.length() == 0) {
                    firstLetter = null;
                } else {
                    firstLetter = part.charAt(0);
                }
                if (firstLetter != null) {
                    firstLetters.add(firstLetter);
                }
            }
            // The letters are joined with no separator before being upper-cased in the current
            // locale.
            String joinedLetters = CollectionUtils.joinToString(firstLetters, "", null, null, null, 62);
            initials = joinedLetters.toUpperCase(LocaleUtils.currentLocale());
        } catch (Exception unused) {
            // Any exception during parsing falls back to "-", the same value a null display name
            // turns into above.
            initials = "-";
        }
        // An Icon is built from the initials with a round avatar shape and the color string
        // "#FFFFFF".
        Icon icon = new Icon(-1L, IconType.COMMON, null, AvatarShape.ROUND, false, initials, "#FFFFFF", -1L, null, null, null);
        ImageView drawerUserIcon2 = mainActivity.getBinding().activityDrawerUserIcon;
        // The three dimension names are passed as strings; bindIcon uses them to size the icon
        // image and its initials text.
        ViewBindingsKt.bindIcon(drawerUserIcon2, icon, "user_details_image_height_width", "user_details_image_height_width", "user_details_image_initials_size");
    }
}
