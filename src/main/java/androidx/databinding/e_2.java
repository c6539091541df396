package androidx.databinding;

import android.view.View;

/** DataBindingUtil under its minified name: a is the mapper, a(view, layoutId) binds a view. */
public final class e_2 {

    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private e_2() {
    }

    /** Binds an inflated view of the given layout. */
    public static ViewDataBinding a(View root, int layoutId) {
        return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), root, layoutId);
    }
}
