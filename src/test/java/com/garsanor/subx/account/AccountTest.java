package com.garsanor.subx.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garsanor.subx.drawer.DrawerSettingsTest.drawerRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.credentials.GetCredentialResponse;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.work.*;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.dao.SubscriptionDao;
import app.ui.SignInProvidersFragment;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.service.SubXFirebaseMessagingService;
import com.garsanor.subx.vo.*;
import com.garsanor.subx.workers.*;
import com.facebook.AccessToken;
import com.facebook.login.LoginClient;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The drawer's account row: e-mail sign-in steps, account details, sign-out, deletion; the PRO gate of cloud sync. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppStart {

  private MainActivity activity;

  /** Taps a view; the sign-in buttons ignore taps closer than two seconds apart. */
  private static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
    userTap(view);
  }

  /** A view of the dialog (or of the step it shows) that the activity shows under this tag. */
  private View in(String tag, int id) {
    waitFor(() -> {
      DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
      return dialog != null && dialog.getView() != null && dialog.getView().findViewById(id) != null;
    });
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(id);
  }

  private void type(int id, String text) {
    ((TextView) in("SignInDialogFragment", id)).setText(text);
  }

  private static FirebaseUser user() {
    return FirebaseAuth.getInstance().getCurrentUser();
  }

  /** Lets 100 ms pass, then looks for the message on screen. */
  private boolean onScreen(String message) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(100));
    return texts(activity.getWindow().getDecorView()).contains(message);
  }

  private boolean shows(String message) {
    // A message comes in a snackbar, which waits for the one before it to leave: let time pass.
    return waitFor(() -> onScreen(message));
  }

  /**
   * The message shows, then leaves, as a user reads it, so that the next step's message is not
   * queued behind it: the snackbar queue holds a waiting message only weakly, and a garbage
   * collection during the wait loses it.
   */
  private boolean read(String message) {
    return shows(message) && waitFor(() -> !onScreen(message));
  }

  private static DataSnapshot cloud(String path) {
    return FirebaseDatabase.getInstance().getReference(path).get().getResult();
  }

  /** Opens the e-mail login step from the drawer's account row. */
  private void openEmailLogin() {
    tap(drawerRow(activity, R.id.activity_drawer_user_icon));
    tap(in("SignInDialogFragment", R.id.sign_in_providers_email));
  }

  private void login(String email, String password) {
    type(R.id.sign_in_email_login_email_edit, email);
    type(R.id.sign_in_email_login_password_edit, password);
    tap(in("SignInDialogFragment", R.id.sign_in_email_login_sign_in_button));
  }

  /** Fills and sends the registration step. */
  private void signUp(String name, String email) {
    openEmailLogin();
    tap(in("SignInDialogFragment", R.id.sign_in_email_login_sign_up_button));
    type(R.id.sign_in_email_register_user_edit, name);
    type(R.id.sign_in_email_register_email_edit, email);
    type(R.id.sign_in_email_register_password_edit, "secret1");
    tap(in("SignInDialogFragment", R.id.sign_in_email_register_sign_in_button));
  }

  /** Registers an e-mail account from the anonymous session of a fresh start. */
  private String register(String name, String email) {
    activity = start();
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    signUp(name, email);
    assertTrue(waitFor(() -> user() != null && !user().isAnonymous()));
    assertTrue(waitFor(() -> activity.getViewModel().userDetails != null));
    return user().getUid();
  }

  /** Taps a row of the account details, then the positive button of the question it asks. */
  private void accountAction(int id) {
    tap(drawerRow(activity, R.id.activity_drawer_user_icon));
    tap(in("UserDetailsFragment", id));
    if (id == R.id.user_details_delete) {
      tap(in("UserDeletionFragment", R.id.user_deletion_option_need));
      tap(in("UserDeletionFragment", R.id.user_deletion_send));
    }
    userTap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private String syncStatus() {
    SystemParameter status = activity.getViewModel().cloudSyncingStatus.getValue();
    return status == null ? null : status.getValue();
  }

  /**
   * A synced account signs out: its sync status goes back to "false" (sync is PRO: the test stores
   * the status that the first download stores), so a later sign-out keeps the local data.
   */
  @Test
  public void registerSignOutResetPasswordAndSignBackIn() {
    activity = start();
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    signUp("Ana Lopez", "ana@example.com");
    // The message first: a snackbar leaves once its time has passed, and the waits below pass time.
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED)));
    assertTrue(waitFor(() -> user() != null && !user().isAnonymous()));
    assertTrue(waitFor(() -> activity.getViewModel().userDetails != null));
    String uid = user().getUid();
    assertEquals("ana@example.com", user().getEmail());
    assertTrue(shows("Ana Lopez"));

    onBackground(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> activity.getViewModel()
        .getSystemParameterRepository().updateSystemParameter(new SystemParameter("CLOUD_SYNCING_STATUS", "true"), done)));
    assertTrue(waitFor(() -> "true".equals(syncStatus())));
    accountAction(R.id.user_details_logout);
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    assertTrue(waitFor(() -> "false".equals(syncStatus())));

    // The address cannot be registered twice: refused, and the session stays anonymous.
    signUp("Ana Lopez", "ana@example.com");
    assertTrue(read("The email address is already in use by another account."));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    for (int back : new int[] {R.id.sign_in_email_register_back, R.id.sign_in_email_login_back, R.id.sign_in_providers_close}) {
      tap(in("SignInDialogFragment", back));
    }
    assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment") == null));

    // A forgotten password: the reset mail is sent (the stand-in records it).
    openEmailLogin();
    tap(in("SignInDialogFragment", R.id.sign_in_email_login_forgot_password));
    type(R.id.sign_in_email_reset_email_edit, "ana@example.com");
    tap(in("SignInDialogFragment", R.id.sign_in_email_reset_send_button));
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_RESET_EMAIL_SENT)));
    assertTrue(FirebaseApp.getInstance().getApplicationContext()
        .getSharedPreferences("firebase_auth_accounts", 0).contains("reset:ana@example.com"));

    // A wrong password is refused with the sign-in service's message; the right one signs in.
    openEmailLogin();
    login("ana@example.com", "wrong12");
    assertTrue(shows("The password is invalid or the user does not have a password."));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    login("ana@example.com", "secret1");
    assertTrue(waitFor(() -> user() != null && uid.equals(user().getUid())));

    storeMonthlySubscription("Gym", 9.5, "EUR", Calendar.getInstance());
    accountAction(R.id.user_details_logout);
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    SubscriptionDao dao = activity.getViewModel().subscriptionRepository.dao;
    assertFalse(waitFor(() -> onBackground(dao::getAllSubscriptions).isEmpty()));
  }

  /** A synced account signs out: the local data that its sign-in backed up comes back. */
  @Test
  public void syncedSignOutRestoresTheBackup() {
    register("Dia Sanz", "dia@example.com");
    storeMonthlySubscription("Gym", 9.5, "EUR", Calendar.getInstance());
    onBackground(() -> new app.drawer.BackupToPreferencesJob(activity.getViewModel(),
        activity.getSharedPreferences("SubXSharedPreferences", 0), () -> null, null).invokeSuspend(kotlin.Unit.INSTANCE));
    onBackground(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> activity.getViewModel()
        .getSystemParameterRepository().updateSystemParameter(new SystemParameter("CLOUD_SYNCING_STATUS", "true"), done)));
    assertTrue(waitFor(() -> "true".equals(syncStatus())));
    accountAction(R.id.user_details_logout);
    assertTrue(waitFor(() -> "false".equals(syncStatus())));
    SubscriptionDao dao = activity.getViewModel().subscriptionRepository.dao;
    assertEquals("Gym", ((BillGenerator) onBackground(dao::getAllSubscriptions).get(0)).getSubscription().getName());
  }

  @Test
  public void deletionRequestLandsInTheDatabaseAndTheDeletionSignsOut() {
    String uid = register("Bea Ruiz", "bea@example.com");
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED)));
    accountAction(R.id.user_details_delete);
    DataSnapshot request = cloud("requests/deletions/" + uid);
    assertEquals("1", request.child("reason").getValue());
    assertEquals("bea@example.com", request.child("email").getValue());
    assertEquals(true, cloud("userCloudData/" + uid + "/connectionDetails/deletionRequested").getValue());
    assertTrue(read(activity.getString(R.string.DRAWER_USER_DELETION_FINISH_MSG)));

    // The server deletes the account: the app signs out and says so.
    FirebaseDatabase.getInstance().getReference("usersDeleted/" + uid)
        .setValue(Collections.singletonMap("deletionDate", System.currentTimeMillis()));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    assertTrue(shows(activity.getString(R.string.DRAWER_USER_DELETION_DELETED)));
  }

  /**
   * Cloud sync is PRO. A standard account's change is not queued; the upload that every start
   * queues for pending data sends nothing. Once signed out, the sync workers leave the local data
   * and the cloud alone.
   */
  @Test
  public void cloudSyncStaysBehindThePROGate() throws Exception {
    String uid = register("Cai Gil", "cai@example.com");
    assertEquals(Integer.valueOf(0), activity.getViewModel().userDetails.getEdition());
    storeMonthlySubscription("Gym", 9.5, "EUR", Calendar.getInstance());
    SubscriptionDao dao = activity.getViewModel().subscriptionRepository.dao;
    long id = ((BillGenerator) onBackground(dao::getAllSubscriptions).get(0)).getSubscription().getSubscriptionId();
    activity.getFabMenu().enqueueCloudSync(OperationType.INSERT, EntityType.SUBSCRIPTION, String.valueOf(id));
    idle();
    assertFalse(onBackground(activity.getViewModel().getCloudSyncOperationRepository().dao::hasUnsyncedOperations));
    List<WorkInfo> uploads = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("cloudSyncUpload").get();
    assertEquals(1, uploads.size());
    Data startUpload = onBackground(() -> WorkManagerImpl.getInstance(activity).getWorkDatabase().workSpecDao()
        .getWorkSpec(uploads.get(0).getId().toString()).input);
    assertEquals(ListenableWorker.Result.success(), run(CloudSyncUploadWorker.class, startUpload));
    assertFalse(cloud("userCloudData/" + uid + "/subscriptions").exists());

    accountAction(R.id.user_details_logout);
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    for (Class<?> worker : new Class<?>[] {CloudSyncDownloadWorker.class, CloudSyncDiffWorker.class, CloudSyncFixWorker.class}) {
      assertEquals(ListenableWorker.Result.success(), run(worker, Data.EMPTY));
    }
    assertFalse(cloud("userCloudData/" + user().getUid()).exists());
    assertEquals(1, onBackground(dao::getAllSubscriptions).size());
  }

  /** The provider step of the sign-in dialog, opened from the drawer's account row of an anonymous session. */
  private SignInProvidersFragment openProviders() {
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    tap(drawerRow(activity, R.id.activity_drawer_user_icon));
    in("SignInDialogFragment", R.id.sign_in_providers_google);
    for (Fragment step : activity.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment").getChildFragmentManager().getFragments()) {
      if (step instanceof SignInProvidersFragment) return (SignInProvidersFragment) step;
    }
    throw new AssertionError("no provider step");
  }

  /** The new account is set up on the server (initialize_firebase_user) and signed in through the provider. */
  private void signedInThrough(String provider) {
    assertTrue(waitFor(() -> user() != null && !user().isAnonymous()));
    assertEquals(provider, user().getProviderData().get(0).getProviderId());
    assertTrue(shows(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED)));
    assertTrue(waitFor(() -> cloud("users/" + user().getUid() + "/edition").exists()));
  }

  /**
   * On a device without Credential Manager the Google sign-in fails: the app says so and stays
   * anonymous. The picker's answer (a Google ID token) then signs in a new Google account.
   */
  @Test
  public void googleSignIn() {
    activity = start();
    ShadowServiceManager.setServiceAvailability("credential", false);
    tap(openProviders().requireView().findViewById(R.id.sign_in_providers_google));
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR)));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));

    String claims = "{\"sub\":\"g-7\",\"email\":\"dan@example.com\",\"name\":\"Dan Gomez\"}";
    String idToken = "e30." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".c2ln";
    GoogleIdTokenCredential answer = new GoogleIdTokenCredential.Builder().setId("dan@example.com").setIdToken(idToken).build();
    SignInProvidersFragment.onCredentialResponse(openProviders(), new GetCredentialResponse(answer));
    signedInThrough("google.com");
    assertEquals("dan@example.com", user().getEmail());
    assertTrue(shows("Dan Gomez"));
  }

  /** Taps the Facebook button: the login activity it starts for a result. */
  private Intent facebookLogin() {
    tap(openProviders().requireView().findViewById(R.id.sign_in_providers_facebook));
    return shadowOf(activity).getNextStartedActivityForResult().intent;
  }

  /**
   * The Facebook button starts Facebook's login activity. Cancelled there, the app says so and
   * stays anonymous; its answer (an access token) signs in a new account.
   */
  @Test
  public void facebookSignIn() {
    activity = start();
    shadowOf(activity).receiveResult(facebookLogin(), Activity.RESULT_CANCELED, null);
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_CANCELLED)));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));

    Intent login = facebookLogin();
    assertEquals("com.facebook.FacebookActivity", login.getComponent().getClassName());
    LoginClient.Request request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    AccessToken token = new AccessToken("fb-token-1", request.getApplicationId(), "fb-user-1", Arrays.asList("email", "public_profile"),
        null, null, null, null, null, null);
    shadowOf(activity).receiveResult(login, Activity.RESULT_OK,
        new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));
    idle();
    signedInThrough("facebook.com");
  }

  /** Runs a worker through the app's worker factory, as WorkManager does. */
  private ListenableWorker.Result run(Class<?> worker, Data input) throws Exception {
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
        new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
    return ((SubXApp) activity.getApplication()).daggerAwareWorkerFactory
        .createWorkerWithDefaultFallback(activity, worker.getName(), params).startWork().get();
  }

  /** This device's messaging token reaches the account at sign-in; a sign-in on another device signs this standard account out. */
  @Test
  public void deviceTokenReachesTheAccountAndAnotherDeviceSignsOut() {
    activity = start();
    SubXFirebaseMessagingService messaging = Robolectric.setupService(SubXFirebaseMessagingService.class);
    onBackground(() -> { messaging.onNewToken("device-1"); return null; });
    waitFor(() -> activity.getViewModel().fcmToken.getValue() != null);
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    signUp("Eva Diaz", "eva@example.com");
    assertTrue(read(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED)));
    assertTrue(waitFor(() -> activity.getViewModel().userDetails != null));
    String details = "userCloudData/" + user().getUid() + "/connectionDetails/lastLoginDeviceToken";
    assertEquals("device-1", cloud(details).getValue());

    FirebaseDatabase.getInstance().getReference(details).setValue("device-2");
    // The message is looked for first: its snackbar leaves while the anonymous sign-in is awaited.
    assertTrue(shows(activity.getString(R.string.MAIN_ACTIVITY_MULTI_DEVICE_UNSUPPORTED_MSG)));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
  }
}
