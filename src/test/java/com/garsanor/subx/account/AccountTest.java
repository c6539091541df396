package com.garsanor.subx.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The account: sign-in steps of the drawer's account row, account details, sign-out, deletion request. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppStart {

  private MainActivity activity;

  /** Taps a view; the sign-in buttons ignore taps closer than two seconds apart. */
  private static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
    view.performClick();
    idle();
  }

  /** A view of the dialog (and of the step it shows) that the activity shows under this tag. */
  private View in(String tag, int id) {
    waitFor(() -> {
      DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
      return dialog != null && dialog.getView() != null && dialog.getView().findViewById(id) != null;
    });
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(id);
  }

  private static void type(View field, String text) {
    ((TextView) field).setText(text);
  }

  private static FirebaseUser user() {
    return FirebaseAuth.getInstance().getCurrentUser();
  }

  private boolean shows(String message) {
    return texts(activity.getWindow().getDecorView()).contains(message);
  }

  /** Opens the e-mail login step from the drawer's account row. */
  private void openEmailLogin() {
    tap(activity.findViewById(R.id.activity_drawer_user_icon));
    tap(in("SignInDialogFragment", R.id.sign_in_providers_email));
  }

  private void login(String email, String password) {
    type(in("SignInDialogFragment", R.id.sign_in_email_login_email_edit), email);
    type(in("SignInDialogFragment", R.id.sign_in_email_login_password_edit), password);
    tap(in("SignInDialogFragment", R.id.sign_in_email_login_sign_in_button));
  }

  private static void confirm() {
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  @Test
  public void registerSignOutAndSignBackIn() {
    activity = start();
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    openEmailLogin();
    tap(in("SignInDialogFragment", R.id.sign_in_email_login_sign_up_button));
    type(in("SignInDialogFragment", R.id.sign_in_email_register_user_edit), "Ana Lopez");
    type(in("SignInDialogFragment", R.id.sign_in_email_register_email_edit), "ana@example.com");
    type(in("SignInDialogFragment", R.id.sign_in_email_register_password_edit), "secret1");
    tap(in("SignInDialogFragment", R.id.sign_in_email_register_sign_in_button));
    assertTrue(waitFor(() -> user() != null && !user().isAnonymous()));
    String uid = user().getUid();
    assertEquals("ana@example.com", user().getEmail());
    assertTrue(waitFor(() -> shows(activity.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED))));
    assertTrue(waitFor(() -> shows("Ana Lopez")));

    // Sign out from the account details: anonymous again.
    assertTrue(waitFor(() -> activity.getViewModel().userDetails != null));
    tap(activity.findViewById(R.id.activity_drawer_user_icon));
    tap(in("UserDetailsFragment", R.id.user_details_logout));
    confirm();
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));

    // A wrong password is refused with the sign-in service's message; the right one signs in.
    openEmailLogin();
    login("ana@example.com", "wrong12");
    assertTrue(waitFor(() -> shows("The password is invalid or the user does not have a password.")));
    assertTrue(waitFor(() -> user() != null && user().isAnonymous()));
    login("ana@example.com", "secret1");
    assertTrue(waitFor(() -> user() != null && uid.equals(user().getUid())));
    assertFalse(user().isAnonymous());
  }
}
