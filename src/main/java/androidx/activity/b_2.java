package androidx.activity;

import app.ui.RegistrationMessageDialog;

/**
 * A Runnable made from a lambda, one class for several call sites (kind tells them apart): kind 10
 * lays out the welcome pager of the PRO registration dialog again once it has been made visible,
 * so its first page is measured at the pager's shown size.
 */
public final class b_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((RegistrationMessageDialog) owner).getBinding().pager.requestLayout();
        }
    }
}
