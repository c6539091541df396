// Stands in for the Facebook login library's device-login dialog under its minified name (the
// served 16.2.0 keeps these members private or protected). Only the last branch of
// app.ui.DialogClickListener7 names it, an action no app code asks for: it puts a fresh content
// view into the dialog and starts the pending request again.
package u5;

import android.view.View;

public abstract class i_2 extends androidx.fragment.app.o_2 {
    /** The dialog's delegated properties; it has none. */
    public static final kotlin.reflect.KProperty[] M0 = new kotlin.reflect.KProperty[0];

    /** The login request in progress, or null. */
    public r_2 L0;

    /** Builds the dialog's content view. */
    public abstract View n0(boolean isSmartLogin);

    /** Starts the device login for request. */
    public abstract void u0(r_2 request);
}
