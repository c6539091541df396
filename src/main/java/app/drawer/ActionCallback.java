package app.drawer;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * What screens and dialogs ask of the main activity: navigation, messages, sign-in state, cloud
 * sync scheduling and plan topics. DrawerActions implements it for MainActivity.
 */
public interface ActionCallback {
    void clearSearch();

    void refreshData();

    String currentLanguageCode();

    ViewModel getViewModel();

    void showProFragment();

    void restoreState(Bundle savedInstanceState);

    void navigateToReports();

    void navigateToSubscriptions();

    void initializeUser(String userUid);

    void openUrl(String url);

    void setThemeMode(int mode);

    void showMessage(String message);

    void showSnackbar(String message);

    void signOut2();

    void scheduleCloudSyncDiff(long delaySeconds);

    void scheduleCloudSyncDownload();

    void scheduleCloudSyncUpload(Long operationId, boolean initialInsert, boolean syncPendingData);

    void schedulePresetStats(long presetSubscriptionId);

    void subscribeToPlanNew(long presetPlanId, long delaySeconds);

    void subscribeToPlanExisting(long presetPlanId, long delaySeconds);

    void saveLastLoginDeviceToken();

    void onUserLoggedIn(boolean keepSynced);
}
