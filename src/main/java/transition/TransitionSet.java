/*
 * A transition that groups child transitions and runs them either all at once or one after
 * another. Settings applied to the set are pushed to each current child; changeFlags records them
 * so addTransition can copy them onto children added later. These settings are the duration,
 * interpolator and propagation, plus the call to D and the value given to A. Target and
 * value-capture calls are forwarded to the children. y starts the children and records their count
 * in childCount. clone copies the child list deeply, so a copy owns its own children.
 */
package transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;

import app.advices.CommonUtils;
import store.ValuesStore;
import tasks.TaskAwaiter;
import util.DbUtil;

public class TransitionSet extends Transition {
    /**
     * Each child's t field points back to the owning set; addTransition and clone both set that
     * link.
     */
    public ArrayList children = new ArrayList();
    /**
     * Set in y to the number of children when they are started.
     */
    public int childCount;
    /**
     * True starts all children at once, false chains them in list order; setOrdering with 0 or 1
     * switches between the two.
     */
    public boolean playTogether = true;
    public boolean started = false;
    /**
     * Bit flags for settings already applied: 1 is the interpolator, 2 the D call, 4 propagation
     * and 8 the value given to A. addTransition checks each bit to copy the same setting onto a
     * new child.
     */
    public int changeFlags = 0;

    /**
     * Stores the value in D and sets bit 8, so children added later receive it too.
     */
    public final void A(DbUtil objRef) {
        D = objRef;
        changeFlags |= 8;
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).A(objRef);
            i++;
        }
    }

    public final void B(TimeInterpolator interpolator) {
        applyInterpolator(interpolator);
    }

    /**
     * Runs the base class logic first, then sets bit 4 and hands the same propagation to each
     * child.
     */
    public final void C(TaskAwaiter propagation) {
        super.C(propagation);
        changeFlags |= 4;
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                ((Transition) children.get(i)).C(propagation);
            }
        }
    }

    public final void D() {
        changeFlags |= 2;
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).D();
            i++;
        }
    }

    /**
     * Sets only this set's own start delay b; l adds it to the children's delays when animators
     * are created.
     */
    public final void E(long startDelay) {
        b = startDelay;
    }

    /**
     * Appends each child's description on its own line with two more spaces of indent, so a nested
     * set indents its children further still.
     */
    public final String G(String prefix) {
        String desc = super.G(prefix);
        for (int i = 0; i < children.size(); i++) {
            desc = CommonUtils.newBuilderOf2(desc, "\n").append(((Transition) children.get(i)).G(prefix + "  ")).toString();
        }
        return desc;
    }

    /**
     * The child is first linked back to this set and given the current duration when that is not
     * negative; then each flagged setting is replayed. Example: after an interpolator is applied,
     * bit 1 is set, so a child added afterwards also receives d.
     */
    public final void addTransition(Transition transition) {
        children.add(transition);
        transition.t = this;
        long duration = c;
        if (duration >= 0) {
            transition.z(duration);
        }
        if ((changeFlags & 1) != 0) {
            transition.B(d);
        }
        if ((changeFlags & 2) != 0) {
            transition.D();
        }
        if ((changeFlags & 4) != 0) {
            transition.C(super.E);
        }
        if ((changeFlags & 8) != 0) {
            // super.D holds the value last passed to A on this set.
            transition.A(super.D);
        }
    }

    /**
     * A negative duration is stored on the set but not pushed to the children, so they keep their
     * own.
     */
    public final void applyDuration(long duration) {
        super.c = duration;
        if (duration >= 0) {
            ArrayList arrayList = children;
            if (arrayList != null) {
                int numChildren = arrayList.size();
                for (int i = 0; i < numChildren; i++) {
                    ((Transition) children.get(i)).z(duration);
                }
            }
        }
    }

    /**
     * Sets bit 1 and hands the interpolator to the children, then stores it in d, which
     * addTransition reads for children added later.
     */
    public final void applyInterpolator(TimeInterpolator interpolator) {
        changeFlags |= 1;
        ArrayList arrayList = children;
        if (arrayList != null) {
            int numChildren = arrayList.size();
            for (int i = 0; i < numChildren; i++) {
                ((Transition) children.get(i)).B(interpolator);
            }
        }
        d = interpolator;
    }

    /**
     * Only 0 (together) and 1 (in sequence) are accepted; any other value throws
     * AndroidRuntimeException naming that value.
     */
    public final void setOrdering(int ordering) {
        if (ordering == 0) {
            playTogether = true;
        } else if (ordering == 1) {
            playTogether = false;
        } else {
            throw new AndroidRuntimeException(CommonUtils.concatInt("Invalid parameter for TransitionSet ordering: ", ordering));
        }
    }

    public final void a(ChartUtils listener) {
        super.a(listener);
    }

    /**
     * Adds the target to every child and to this set's own list f; w removes it from both again.
     */
    public final void b(View target) {
        for (int i = 0; i < children.size(); i++) {
            ((Transition) children.get(i)).b(target);
        }
        f.add(target);
    }

    public final void cancel() {
        super.cancel();
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).cancel();
            i++;
        }
    }

    /**
     * Captures only when this set accepts the view. Then each child that also accepts it captures
     * the values and is recorded in targetTransitions, so one view can gather several children.
     */
    public final void d(TransitionValues transitionValues) {
        if (s(transitionValues.view)) {
            Iterator itr = children.iterator();
            while (itr.hasNext()) {
                Transition child = (Transition) itr.next();
                if (child.s(transitionValues.view)) {
                    child.d(transitionValues);
                    transitionValues.targetTransitions.add(child);
                }
            }
        }
    }

    /**
     * Forwards to every child without the view checks that d and g apply.
     */
    public final void f(TransitionValues transitionValues) {
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).f(transitionValues);
            i++;
        }
    }

    public final void g(TransitionValues transitionValues) {
        if (s(transitionValues.view)) {
            Iterator itr = children.iterator();
            while (itr.hasNext()) {
                Transition child = (Transition) itr.next();
                if (child.s(transitionValues.view)) {
                    child.g(transitionValues);
                    transitionValues.targetTransitions.add(child);
                }
            }
        }
    }

    /**
     * The clone gets a new list holding clones of each child, each re-pointed at the clone, so
     * editing one set's children does not affect the other.
     */
    public final Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        clone.children = new ArrayList();
        int i = 0;
        int i2 = children.size();
        while (i < i2) {
            Transition childClone = ((Transition) children.get(i)).clone();
            clone.children.add(childClone);
            childClone.t = clone;
            i++;
        }
        return clone;
    }

    /**
     * Adds this set's start delay to its children before they create animators. When playing
     * together every child gets it; in sequence only the first child does. Example: a set delay of
     * 100 ms and a child delay of 50 ms give that child 150 ms, and a child with no delay gets 100
     * ms.
     */
    public final void l(ViewGroup sceneRoot, ValuesStore startValues, ValuesStore endValues, ArrayList startValuesList, ArrayList endValuesList) {
        long startDelay = b;
        int numChildren = children.size();
        for (int i = 0; i < numChildren; i++) {
            Transition child = (Transition) children.get(i);
            if (!(startDelay <= 0 || (!playTogether && i != 0))) {
                long childStartDelay = child.b;
                if (childStartDelay > 0) {
                    child.E(childStartDelay + startDelay);
                } else {
                    child.E(startDelay);
                }
            }
            child.l(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    public final void u(View target) {
        super.u(target);
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).u(target);
            i++;
        }
    }

    public final void v(ChartUtils listener) {
        super.v(listener);
    }

    public final void w(View target) {
        for (int i = 0; i < children.size(); i++) {
            ((Transition) children.get(i)).w(target);
        }
        f.remove(target);
    }

    public final void x(ViewGroup sceneRoot) {
        super.x(sceneRoot);
        int i = 0;
        int numChildren = children.size();
        while (i < numChildren) {
            ((Transition) children.get(i)).x(sceneRoot);
            i++;
        }
    }

    /**
     * An empty set finishes at once through F and m. Otherwise a TransitionSetListener built on
     * this set is added to every child before any child is started.
     */
    public final void y() {
        if (children.isEmpty()) {
            F();
            m();
            return;
        }
        int i;
        TransitionSetListener listener = new TransitionSetListener(this);
        Iterator itr = children.iterator();
        while (itr.hasNext()) {
            ((Transition) itr.next()).a(listener);
        }
        childCount = children.size();
        if (playTogether) {
            itr = children.iterator();
            while (itr.hasNext()) {
                ((Transition) itr.next()).y();
            }
        } else {
            // each child starts the next one when it ends
            for (i = 1; i < children.size(); i++) {
                ((Transition) children.get(i - 1)).a(new TransitionCallback(2, this, (Transition) children.get(i)));
            }
            // In sequence mode only the first child is started directly; the TransitionCallback
            // added to each predecessor above starts the next.
            Transition firstTransition = (Transition) children.get(0);
            if (firstTransition != null) {
                firstTransition.y();
            }
        }
    }

    /**
     * Routes through applyDuration, so the children receive the duration as well.
     */
    public final void z(long duration) {
        applyDuration(duration);
    }
}
