/*
 * Whenever the observed value changes, sets the SignInHubActivity's result, finishes it and
 * records the delivery.
 */
package loader;

import androidx.lifecycle.Observer;

import app.worker.TaskLoader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import signin.SignInHubHolder;

public final class SignInResultObserver implements Observer {

    public final SignInHubHolder activity;
    public boolean delivered = false;

    public SignInResultObserver(TaskLoader loader, SignInHubHolder signInHubHolder) {
        this.activity = signInHubHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        // The incoming value is ignored; both setResult arguments come from the hub's own d and e
        // fields.
        SignInHubActivity hub = (SignInHubActivity) activity.hub;
        hub.setResult(hub.d, hub.e);
        ((SignInHubActivity) activity.hub).finish();
        this.delivered = true;
    }

    @Override
    public final String toString() {
        return activity.toString();
    }
}
