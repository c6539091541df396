package com.garsanor.subx.pro;

import static com.garsanor.subx.drawer.DrawerSettingsTest.openDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.subscription2.ProFragment;
import app.ui.PurchaseDetectedDialogFragment;
import app.ui.RegistrationMessageDialog;

import com.android.billingclient.api.*;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.Edition;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The PRO offer: buying and restoring with billing unpaid change nothing; a paid purchase (handed in
 * by a test alone) is sent for registration, and the licence server's refusal is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ProTest extends AppStart {

  private MainActivity activity;

  /** A paid, unacknowledged subx_pro: only a test hands it in, Play billing here answers unpaid. */
  private static Purchase paid() throws Exception {
    return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"subx_pro\",\"purchaseState\":0,"
        + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
  }

  /** Play billing as one test sets it: connected, and the buyer owns a paid subx_pro not yet registered. */
  private static class OwnedPurchase extends BillingClient {
    private final Purchase purchase;
    OwnedPurchase(Purchase purchase) { this.purchase = purchase; }
    public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) {
      l.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), List.of(purchase));
    }
    public boolean isReady() { return true; }
    public int getConnectionState() { return ConnectionState.CONNECTED; }
    public BillingResult isFeatureSupported(String f) { return null; }
    public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return null; }
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return null; }
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return null; }
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return null; }
    public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
    public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
    public void endConnection() { }
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
    public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
    public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
    public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
    public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
    public void startConnection(BillingClientStateListener l) { }
  }

  /**
   * Starts the app signed in to an account whose record the licence server has marked PRO (edition 1), as it
   * does once it registers a paid purchase; only a test writes that record.
   */
  public static MainActivity startPaid() {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    auth.createUserWithEmailAndPassword("paid@example.com", "secret1");
    MainActivity activity = start();
    FirebaseDatabase.getInstance().getReference("users/" + auth.getCurrentUser().getUid() + "/edition").setValue(1);
    assertTrue(waitFor(() -> activity.getViewModel().edition.getValue() == Edition.PRO));
    return activity;
  }

  /** Taps a view; the sign-in buttons ignore taps closer than two seconds apart. */
  private static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
    userTap(view);
  }

  /** The shown fragment of this class, once its view exists. */
  private <T extends Fragment> T find(Class<T> type) {
    Object[] found = {null};
    waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null)) != null);
    return type.cast(found[0]);
  }

  private View signIn(int id) {
    waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment") != null
        && activity.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment").requireView().findViewById(id) != null);
    return activity.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment").requireView().findViewById(id);
  }

  /** Registers an e-mail account in the sign-in dialog that a PRO action opened. */
  private void signUp(String email) {
    tap(signIn(R.id.sign_in_providers_email));
    tap(signIn(R.id.sign_in_email_login_sign_up_button));
    ((TextView) signIn(R.id.sign_in_email_register_user_edit)).setText("Buyer");
    ((TextView) signIn(R.id.sign_in_email_register_email_edit)).setText(email);
    ((TextView) signIn(R.id.sign_in_email_register_password_edit)).setText("secret1");
    tap(signIn(R.id.sign_in_email_register_sign_in_button));
    FirebaseAuth auth = FirebaseAuth.getInstance();
    assertTrue(waitFor(() -> auth.getCurrentUser() != null && !auth.getCurrentUser().isAnonymous()
        && activity.getViewModel().userDetails != null));
  }

  /** The licence server's refusal is shown, and the edition stays standard. */
  private void refusalShown() {
    RegistrationMessageDialog result = find(RegistrationMessageDialog.class);
    assertEquals(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_FAILED, result.registrationResultType);
    assertTrue(result.getDialog().isShowing());
    assertEquals(activity.getString(R.string.DRAWER_REGISTRATION_FAILED_TITLE), result.getBinding().subtitleView.getText().toString());
    assertEquals(Edition.STANDARD, activity.getViewModel().edition.getValue());
    assertEquals(Integer.valueOf(0), activity.getViewModel().userDetails.getEdition());
  }

  @Test
  public void buyingAndRestoringUnpaidChangeNothingAndAPaidPurchaseIsRefused() throws Exception {
    activity = start();
    BillingClientLifecycle billing = activity.getBillingClientLifecycle();
    List<Object> results = new ArrayList<>();
    billing.getLastProRegistrationResult().observeForever(results::add);
    // The drawer's PRO row opens the offer (MarketTest opens it from the promo).
    openDrawer(activity);
    tap(activity.getBinding().activityDrawerPro);
    ProFragment pro = find(ProFragment.class);
    // Buying asks for an account; once signed in, the buy goes on, and billing has nothing to sell.
    tap(pro.getBinding().mainCard);
    signUp("buyer@example.com");
    assertTrue(waitFor(() -> billing.getLastPurchaseValidationStatus().getValue() == null && pro.pendingAction == null));
    tap(pro.getBinding().actionButton);
    assertTrue(waitFor(() -> billing.getLastRestorePurchaseStatus().getValue() == BillingClientLifecycle.RestorePurchaseStatus.FINISHED));
    assertTrue(results.stream().allMatch(Objects::isNull));
    assertEquals(Edition.STANDARD, activity.getViewModel().edition.getValue());

    // The test alone hands in a paid purchase, as Play does after the billing flow.
    ReflectionHelpers.<PurchasesUpdatedListener>getField(billing, "purchasesUpdatedListener").onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), List.of(paid()));
    refusalShown();
  }

  /**
   * Job 98: the buyer signs in to an account whose details the server never sends; 20 s on, the
   * purchase stops waiting, says so and frees the buy button.
   */
  @Test
  public void aPurchaseWaitingForTheAccountsDetailsEndsWithAMessage() {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    auth.createUserWithEmailAndPassword("late@example.com", "secret1"); // made on another device
    auth.signOut();
    activity = start();
    BillingClientLifecycle billing = activity.getBillingClientLifecycle();
    openDrawer(activity);
    tap(activity.getBinding().activityDrawerPro);
    ProFragment pro = find(ProFragment.class);
    tap(pro.getBinding().mainCard);
    tap(signIn(R.id.sign_in_providers_email));
    ((TextView) signIn(R.id.sign_in_email_login_email_edit)).setText("late@example.com");
    ((TextView) signIn(R.id.sign_in_email_login_password_edit)).setText("secret1");
    tap(signIn(R.id.sign_in_email_login_sign_in_button));
    assertTrue(waitFor(() -> billing.getLastPurchaseValidationStatus().getValue() == BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
    String message = activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
    // The snackbar shows in the offer's window.
    assertTrue(waitFor(() -> texts(pro.requireDialog().getWindow().getDecorView()).contains(message)));
    assertTrue(waitFor(() -> billing.getLastPurchaseValidationStatus().getValue() == null && pro.getBinding().mainCard.isEnabled()));
  }

  @Test
  public void aDetectedPurchaseAsksForAnAccountAndIsRefused() throws Exception {
    activity = start();
    ReflectionHelpers.setField(activity.getBillingClientLifecycle(), "billingClient", new OwnedPurchase(paid()));
    // A second after the start, the app checks for a paid purchase not yet registered.
    PurchaseDetectedDialogFragment detected = find(PurchaseDetectedDialogFragment.class);
    assertTrue(detected.getDialog().isShowing());
    tap(detected.getBinding24().button);
    signUp("owner@example.com");
    refusalShown();

    // Play still reports the purchase owned: buying again starts no second billing flow, it says the registration is pending.
    openDrawer(activity);
    tap(activity.getBinding().activityDrawerPro);
    tap(find(ProFragment.class).getBinding().mainCard);
    RegistrationMessageDialog result = find(RegistrationMessageDialog.class);
    assertTrue(waitFor(() -> activity.getString(R.string.DRAWER_REGISTRATION_PENDING_TITLE)
        .equals(result.getBinding().subtitleView.getText().toString()) && result.getDialog().isShowing()));
  }
}
