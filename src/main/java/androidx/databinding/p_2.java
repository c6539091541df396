package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * ViewDataBinding under its minified name: the short members that the bindings call and
 * override, each handing on to the real one. A binding overrides either name of a pair.
 */
public abstract class p_2 extends ViewDataBinding {

    /** The root view (getRoot()). */
    public final View e;

    /** The root view under the name the screens read. */
    public final View root;

    protected p_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
        this.root = root;
    }

    /** mapBindings with no binding component. */
    public static Object[] j(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    /** inflateInternal. */
    public static ViewDataBinding g(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** invalidateAll. */
    public void h() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        h();
    }

    /** executeBindings. */
    public void c() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        c();
    }

    /** hasPendingBindings. */
    public boolean f() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return f();
    }

    /** onFieldChange, with the field id before the object. */
    public boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return k(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** executePendingBindings. */
    public void e() {
        executePendingBindings();
    }

    /** Runs this binding's pending bindings (executeBindingsOn). */
    public void d() {
        executeBindingsOn(this);
    }

    /** requestRebind. */
    public void m() {
        requestRebind();
    }

    /** requestRebind, open to the screens that mark a binding dirty themselves. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /** notifyPropertyChanged. */
    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** updateRegistration of an observable. */
    public boolean p(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** setLifecycleOwner. */
    public void o(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        o(lifecycleOwner);
    }
}
