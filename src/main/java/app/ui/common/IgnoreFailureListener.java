/*
 * Failure callback for Play services tasks that takes the exception and does nothing further with
 * it, so the failure ends here.
 */
package app.ui.common;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        i9.c_2.r(exc, "it");
    }
}
