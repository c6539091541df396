package androidx.appcompat.widget;

import androidx.fragment.app.Fragment;

/**
 * A Runnable made from a lambda, one class for several call sites (kind tells them apart). Its
 * kinds (11 to 13) run once the preset lists are laid out: the fragment's postponed enter
 * transition starts.
 */
public final class k_2 implements Runnable {
    public final Object view;
    public final Object target;
    public final int kind;

    public k_2(Object view, Object target, int kind) {
        this.view = view;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Fragment) target).startPostponedEnterTransition();
    }
}
