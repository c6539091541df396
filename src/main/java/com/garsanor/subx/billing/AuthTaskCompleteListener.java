/*
 * Routes the completion of a Firebase task to one of three handlers, chosen by the int `kind`
 * fixed at construction. Kind 0 passes the task, with the stored purchase and user, to
 * BillingClientLifecycle.onProPurchaseRegistered. Kind 1 signs in with the stored email and
 * password when the task succeeded. Any other kind takes the task as an email registration result
 * and sets the new user's display name. The three Object fields carry no type, and each branch
 * casts them in its own way, so the constructor arguments must match the kind. On failure, a
 * branch records the exception in Crashlytics, shows a message through the drawer callback and an
 * optional snackbar, then dismisses or resets the fragment.
 */
package com.garsanor.subx.billing;

import com.garsanor.subx.R;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.reflect.KProperty;

import app.ui.SignInEmailLoginFragment;
import app.ui.SignInEmailRegisterFragment;
import app.ui.SignInResultListener;

import app.subscription2.SnackbarHelper;

import app.drawer.ActionCallback;
import app.drawer.AuthTaskListener;
import app.drawer.DrawerActions;

import runtime.KotlinHelpers;

public final class AuthTaskCompleteListener implements OnCompleteListener {
	// 0: purchase registration, 1: email login after delete, otherwise: email registration
	public final int kind;
	/**
	 * The object a branch acts on: a BillingClientLifecycle for kind 0, a login fragment for kind
	 * 1, a register fragment otherwise.
	 */
	public final Object owner;
	public final Object firstArg;
	public final Object secondArg;

	/**
	 * Performs no checks, so a kind paired with the wrong argument types fails with a
	 * ClassCastException only when onComplete runs. Kind 0 expects (BillingClientLifecycle,
	 * Purchase, FirebaseUser) and kind 1 expects (login fragment, email, password).
	 */
	public AuthTaskCompleteListener(int kind, Object owner, Object firstArg, Object secondArg) {
		this.kind = kind;
		this.owner = owner;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	/**
	 * Fixes kind 2, which the switch handles in its default branch. The user here is read only for
	 * its uid, and only when a successful registration result carries no user.
	 */
	public AuthTaskCompleteListener(FirebaseUser user, SignInEmailRegisterFragment fragment, String name) {
		this.kind = 2;
		this.secondArg = user;
		this.owner = fragment;
		this.firstArg = name;
	}

	@Override
	public final void onComplete(Task task) {
		FirebaseUser userCopy;
		switch (this.kind) {
			case 0:
				BillingClientLifecycle.onProPurchaseRegistered((BillingClientLifecycle) this.owner, (Purchase) this.firstArg, (FirebaseUser) this.secondArg, task);
				return;
			case 1:
				SignInEmailLoginFragment signInEmailLoginFragment = (SignInEmailLoginFragment) this.owner;
				String email = (String) this.firstArg;
				String password = (String) this.secondArg;
				KProperty[] loginFeatureFlags = SignInEmailLoginFragment.propertyDelegates;
				// These checks throw when a captured value is null, before any UI is touched.
				KotlinHelpers.checkNotNullParameter(signInEmailLoginFragment, "this$0");
				KotlinHelpers.checkNotNullParameter(email, "$email");
				KotlinHelpers.checkNotNullParameter(password, "$password");
				KotlinHelpers.checkNotNullParameter(task, "deleteTask");
				if (task.isSuccessful()) {
					FirebaseAuth firebaseAuth = signInEmailLoginFragment.auth;
					// A null auth means the property was never set, and the else branch reports it
					// as an uninitialized-property error instead of signing in.
					if (firebaseAuth != null) {
						// Registering with the activity ties the callback to the activity's
						// lifecycle, and AuthTaskListener with code 3 handles the sign-in outcome.
						firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(signInEmailLoginFragment.requireActivity(), new AuthTaskListener(signInEmailLoginFragment, 3));
						return;
					} else {
						KotlinHelpers.throwUninitializedPropertyAccessException("auth");
						throw null;
					}
				} else {
					Exception exception = task.getException();
					if (exception != null) {
						FirebaseCrashlytics.getInstance().setUserId("");
						FirebaseCrashlytics.getInstance().recordException(exception);
					}
					ActionCallback actionCallback = signInEmailLoginFragment.presenter;
					// The drawer callback is required, and checkNotNull throws without it, while
					// the snackbar helper below may be absent.
					KotlinHelpers.checkNotNull(actionCallback);
					Throwable exception2 = task.getException();
					// Falls back to the generic login-error string when the task has no exception
					// or the exception has no localized message.
					String localizedMessage = exception2 != null ? exception2.getLocalizedMessage() : null;
					if (localizedMessage == null) {
						localizedMessage = signInEmailLoginFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
						KotlinHelpers.checkNotNullExpressionValue(localizedMessage, "getString(...)");
					}
					((DrawerActions) actionCallback).showMessage(localizedMessage);
					SnackbarHelper snackbarHelper = signInEmailLoginFragment.callbacks;
					if (snackbarHelper != null) {
						Throwable exception3 = task.getException();
						String localizedMessage2 = exception3 != null ? exception3.getLocalizedMessage() : null;
						if (localizedMessage2 == null) {
							localizedMessage2 = signInEmailLoginFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
							KotlinHelpers.checkNotNullExpressionValue(localizedMessage2, "getString(...)");
						}
						snackbarHelper.showSnackbar(localizedMessage2);
					}
					// The login UI is dismissed only after both messages have been shown.
					signInEmailLoginFragment.dismissEmailLogin();
					return;
				}
			default:
				FirebaseUser firebaseUser = (FirebaseUser) this.secondArg;
				SignInEmailRegisterFragment signInEmailRegisterFragment = (SignInEmailRegisterFragment) this.owner;
				String name = (String) this.firstArg;
				KProperty[] registerFeatureFlags = SignInEmailRegisterFragment.propertyDelegates;
				KotlinHelpers.checkNotNullParameter(signInEmailRegisterFragment, "this$0");
				KotlinHelpers.checkNotNullParameter(name, "$name");
				KotlinHelpers.checkNotNullParameter(task, "task");
				String message = null;
				if (task.isSuccessful()) {
					// Both a null AuthResult and a result without a user lead to the error path
					// below.
					AuthResult authResult = (AuthResult) task.getResult();
					if (authResult != null) {
						userCopy = authResult.getUser();
					} else {
						userCopy = null;
					}
					if (userCopy != null) {
						UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
						builder.setDisplayName(name);
						UserProfileChangeRequest build = builder.build();
						KotlinHelpers.checkNotNullExpressionValue(build, "build(...)");
						// The display name is applied in a second async step, and
						// SignInResultListener with code 0 receives that outcome together with the
						// new user.
						userCopy.updateProfile(build).addOnCompleteListener(new SignInResultListener(0, signInEmailRegisterFragment, userCopy));
					} else {
						// A success without a user is logged as its own exception, tagged with the
						// uid of the user passed to the constructor.
						FirebaseCrashlytics.getInstance().setUserId(firebaseUser.getUid());
						FirebaseCrashlytics.getInstance().recordException(new Exception("User null after email registration"));
						ActionCallback actionCallback2 = signInEmailRegisterFragment.callback;
						KotlinHelpers.checkNotNull(actionCallback2);
						String errorMessage = signInEmailRegisterFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
						KotlinHelpers.checkNotNullExpressionValue(errorMessage, "getString(...)");
						((DrawerActions) actionCallback2).showMessage(errorMessage);
						SnackbarHelper snackbarHelper2 = signInEmailRegisterFragment.presenter;
						if (snackbarHelper2 != null) {
							String snackbarMessage = signInEmailRegisterFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
							KotlinHelpers.checkNotNullExpressionValue(snackbarMessage, "getString(...)");
							snackbarHelper2.showSnackbar(snackbarMessage);
						}
						signInEmailRegisterFragment.resetSignInState();
					}
				} else {
					// Mirrors the login failure path: it logs, shows the same fallback-backed
					// message twice, then resets the sign-in state instead of dismissing.
					Exception exception4 = task.getException();
					if (exception4 != null) {
						FirebaseCrashlytics.getInstance().setUserId("");
						FirebaseCrashlytics.getInstance().recordException(exception4);
					}
					ActionCallback actionCallback3 = signInEmailRegisterFragment.callback;
					KotlinHelpers.checkNotNull(actionCallback3);
					Throwable exception5 = task.getException();
					String localizedMessage3 = exception5 != null ? exception5.getLocalizedMessage() : null;
					if (localizedMessage3 == null) {
						localizedMessage3 = signInEmailRegisterFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
						KotlinHelpers.checkNotNullExpressionValue(localizedMessage3, "getString(...)");
					}
					((DrawerActions) actionCallback3).showMessage(localizedMessage3);
					SnackbarHelper snackbarHelper4 = signInEmailRegisterFragment.presenter;
					if (snackbarHelper4 != null) {
						Throwable exception6 = task.getException();
						String localizedMessage4 = exception6 != null ? exception6.getLocalizedMessage() : null;
						if (localizedMessage4 != null) {
							message = localizedMessage4;
						} else {
							String fallbackMessage = signInEmailRegisterFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
							KotlinHelpers.checkNotNullExpressionValue(fallbackMessage, "getString(...)");
							message = fallbackMessage;
						}
						snackbarHelper4.showSnackbar(message);
					}
					signInEmailRegisterFragment.resetSignInState();
				}
				return;
		}
	}
}
