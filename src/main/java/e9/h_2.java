package e9;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.Transition;

import com.google.android.material.transition.MaterialContainerTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Material's MaterialContainerTransform under its minified name. Callers set its fields directly
 * (c duration, d interpolator, M scrim color, N container color, O fade mode, P start view, Q end
 * view, J end view id, as the app's unminified transforms set them) and add targets with b; e2.u_2.a starts the real transform built from them.
 */
public final class h_2 {
    public long c = -1L;
    public TimeInterpolator d;
    public int J = View.NO_ID;
    public int M = 0x52000000;
    public int N;
    public int O;
    public View P;
    public View Q;
    private final List<View> targets = new ArrayList<>();

    /** addTarget */
    public h_2 b(View target) {
        targets.add(target);
        return this;
    }

    /** The real transform with the values set on this one. */
    public Transition build() {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        if (c >= 0) {
            transform.setDuration(c);
        }
        if (d != null) {
            transform.setInterpolator(d);
        }
        transform.setScrimColor(M);
        transform.setContainerColor(N);
        transform.setFadeMode(O);
        transform.setStartView(P);
        transform.setEndView(Q);
        if (J != View.NO_ID) {
            transform.setEndViewId(J);
        }
        for (View target : targets) {
            transform.addTarget(target);
        }
        return transform;
    }
}
