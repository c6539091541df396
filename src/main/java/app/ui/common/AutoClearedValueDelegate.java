/*
 * Backs a read-only delegated property owned by a Fragment. setValue stores a non-null value in
 * cachedValue, and getValue hands it back or throws while nothing is stored. The constructor ties
 * the delegate to the fragment's lifecycle by registering an observer that is given this delegate.
 */
package app.ui.common;

import androidx.fragment.app.Fragment;

import com.garsanor.subx.util.AutoClearedValue$1;

public final class AutoClearedValueDelegate<T> implements kotlin.properties.ReadOnlyProperty {
    /**
     * Null means no value is available, and in that case getValue throws instead of returning
     * null.
     */
    public T cachedValue;
    public final Fragment fragment;

    public AutoClearedValueDelegate(Fragment hostFragment) {
        i9.c_2.r(hostFragment, "fragment");
        this.fragment = hostFragment;
        hostFragment.getLifecycle().addObserver(new AutoClearedValue$1(this));
    }

    @Override
    public final Object getValue(Object obj, kotlin.reflect.KProperty property) {
        // The untyped bridge casts its receiver, so using this delegate on anything but a Fragment
        // throws ClassCastException.
        return getValue((Fragment) obj, property);
    }

    public final T getValue(Fragment thisRef, kotlin.reflect.KProperty property) {
        i9.c_2.r(thisRef, "thisRef");
        i9.c_2.r(property, "property");
        T obj = this.cachedValue;
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
    }

    public final void setValue(Fragment thisRef, kotlin.reflect.KProperty property, T value) {
        i9.c_2.r(thisRef, "thisRef");
        i9.c_2.r(property, "property");
        i9.c_2.r(value, "value");
        this.cachedValue = value;
    }
}
