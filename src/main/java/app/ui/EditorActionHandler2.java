/*
 * Connects the keyboard's Done action on the email sign-in screens to the matching button: the
 * kind code picks the fragment type (login, register or reset), and a Done action clicks that
 * fragment's button, while any other action is left to the text view.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionHandler2 implements TextView.OnEditorActionListener {
   public final Fragment fragment;
   /**
    * 0 means a SignInEmailLoginFragment and 1 a SignInEmailRegisterFragment; any other value means
    * a SignInEmailResetFragment. If the fragment has the wrong type, the cast fails with
    * ClassCastException on the first editor action, not at construction.
    */
   public final int kind;

   public EditorActionHandler2(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // This returns true only for IME_ACTION_DONE, and only after the click. For any other action
      // id it returns false, so the event is not consumed and the default editor behaviour still
      // applies.
      boolean handled = true;
      switch(this.kind) {
      case 0:
         SignInEmailLoginFragment loginFragment = (SignInEmailLoginFragment)this.fragment;
         if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginFragment.getBinding().signInButton.performClick();
         } else {
            handled = false;
         }
         break;
      case 1:
         SignInEmailRegisterFragment registerFragment = (SignInEmailRegisterFragment)this.fragment;
         if (actionId == EditorInfo.IME_ACTION_DONE) {
            registerFragment.getBinding32().registerButton.performClick();
         } else {
            handled = false;
         }
         break;
      default:
         // This branch handles every kind other than 0 and 1, so a kind of 2 or 7 both reach the
         // reset screen.
         SignInEmailResetFragment resetFragment = (SignInEmailResetFragment)this.fragment;
         if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetFragment.getBinding().resetButton.performClick();
         } else {
            handled = false;
         }
      }

      return handled;
   }
}
