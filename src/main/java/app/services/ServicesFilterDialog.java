/*
 * Shows a dialog listing the categories passed in, with a selected Category and a CategoryCallback
 * handed to the list adapter. D inflates the layout, stores its binding in an auto-cleared
 * delegate keyed by DELEGATED_PROPERTIES[0], and adjusts the window. P then sizes the container
 * from screen size and row count, keeps the CategoryItem.ITEMS entries whose category is in the
 * list, sorts them and submits them to a MultiCellAdapter. M writes an auto_dismiss flag into
 * every saved state, and C calls f0(false, false) when it finds that flag on recreation.
 */
package app.services;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Category;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.databinding.ServicesFilterCategoriesBinding;
import app.ui.common.AutoClearedValueDelegate;

import app.ui.MultiCellAdapter;
import collections.CollectionUtils2;
import functions.IndexedFunction;
import app.tasks.TaskAwaiter;
import kotlin.reflect.KProperty;
import app.recycler.BaseListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ServicesFilterDialog extends androidx.fragment.app.o_2 {

    /**
     * A single property key, used at index 0 both by getBinding and by the setValue call in D, so
     * the binding is written and read under the same key.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {CommonUtils.kotlinClassOf(ServicesFilterDialog.class, "getBinding()Lcom/garsanor/subx/databinding/ServicesFilterCategoriesBinding;")};
    /**
     * P requires this list to be non-null, multiplies its size by the cell height for the list
     * height, and uses its entries to filter CategoryItem.ITEMS.
     */
    public final List<Category> categoryList;
    public final Category category;
    public final CategoryCallback listener;
    public final AutoClearedValueDelegate bindingDelegate;
    public final ServiceCallbackHolder itemCallbacks;

    /**
     * Leaves categoryList, category and listener null; on such an instance P's requireNonNull
     * checks throw NullPointerException.
     */
    public ServicesFilterDialog() {
        this(null, null, null);
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // A missing bundle, or one without the key, reads as false, so only a bundle where
        // auto_dismiss is true, as M writes on every save, reaches f0(false, false).
        boolean closeDialog = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);
        if (closeDialog) {
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServicesFilterCategoriesBinding binding = (ServicesFilterCategoriesBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.services_filter_categories, container, false, "inflate(...)");
        KProperty property = DELEGATED_PROPERTIES[0];
        // The binding is stored before getBinding is used below, since getBinding reads it back
        // from this same delegate.
        bindingDelegate.setValue(this, property, binding);
        //replace default window background
        if (w0 != null) {
            Window window = w0.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        //change default window background dim
        if (w0 != null) {
            Window window = w0.getWindow();
            if (window != null) {
                window.setDimAmount(0.6f);
            }
        }
        //hide the title bar
        if (w0 != null) {
            Window window = w0.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        //set the dialog animations
        WindowManager.LayoutParams windowParams = w0 == null || w0.getWindow() == null ? null : w0.getWindow().getAttributes();
        if (windowParams != null) {
            windowParams.windowAnimations = R.style.DialogAnimation;
        }
        getBinding().imageView.setOnClickListener(new ClickHandler(this, 11));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        // Logs a screen_view event to Firebase Analytics with the screen name and class as
        // parameters, each time L runs.
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "ServicesFilterCategoriesFragment", "screen_class", "MainActivity");
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        // Written after super.M, so every saved state carries the flag that C checks.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        // Metrics start from the view and are overwritten with the default display's metrics when
        // i() yields an activity whose window manager and display are both non-null.
        DisplayMetrics metrics = CommonUtils.displayMetricsFor(view, "view");
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                }
            }
        }
        // Example: a 2000 px tall screen with a 200 px height margin leaves 1800, capped to a 1200
        // px maximum; with 100 px extra height, 150 px cells and 5 categories the list needs 850,
        // so the container gets 850, while 10 categories need 1600 and it gets 1200.
        int width = metrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int height = metrics.heightPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
        int dialogMaxHeight = n().getDimensionPixelSize(R.dimen.add_sub_dialog_max_height);
        int topMinHeight = n().getDimensionPixelSize(R.dimen.services_categories_extra_height);
        Objects.requireNonNull(categoryList);
        int cellHeight = n().getDimensionPixelSize(R.dimen.services_categories_cell_height);
        int listHeight = topMinHeight + cellHeight * categoryList.size();
        if (height > dialogMaxHeight) {
            height = dialogMaxHeight;
        }
        ViewGroup.LayoutParams containerLayout = getBinding().container.getLayoutParams();
        // The container takes the smaller of the list's natural height and the capped available
        // height; an empty category list gives just topMinHeight.
        containerLayout.height = listHeight >= height ? height : listHeight;
        containerLayout.width = width;
        getBinding().container.setLayoutParams(containerLayout);
        Objects.requireNonNull(listener);
        BaseListAdapter mAdapter = new MultiCellAdapter(category, listener, itemCallbacks);
        k();
        // Orientation 1 is vertical, with no reversed layout.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(null, 1, false);
        getBinding().recyclerView.setLayoutManager(mLayoutManager);
        getBinding().recyclerView.setAdapter(mAdapter);
        // keep only the items whose category is in the list
        Iterable items = CategoryItem.ITEMS;
        Collection destination = new ArrayList();
        Iterator itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            CategoryItem it = (CategoryItem) item;
            boolean found;
            Iterator categoryIterator = ((Iterable) categoryList).iterator();
            while (true) {
                if (categoryIterator.hasNext()) {
                    Category variant = (Category) categoryIterator.next();
                    // Categories are compared by reference, so an item matches only the same
                    // Category instance; duplicates in categoryList add no extra items, and an
                    // empty categoryList keeps none.
                    if (variant != it.category) {
                        continue;
                    }
                    found = true;
                    break;
                }
                found = false;
                break;
            }
            if (found) {
                destination.add(item);
            }
        }
        // then sort them by their names in the dialog's language
        List categories = CollectionUtils2.sortedWith(new IndexedFunction(this, 4), (List) destination);
        mAdapter.submitList(categories);
    }

    /**
     * Valid only after D has stored the binding; the click setup in D and all of P depend on that
     * order.
     */
    public final ServicesFilterCategoriesBinding getBinding() {
        KProperty property = DELEGATED_PROPERTIES[0];
        return (ServicesFilterCategoriesBinding) bindingDelegate.getValue(this, property);
    }

    /**
     * Creates the auto-cleared binding delegate and the ServiceCallbackHolder bound to this
     * dialog; P hands that holder to the adapter.
     */
    public ServicesFilterDialog(List categoryList, Category category, CategoryCallback listener) {
        super();
        this.categoryList = categoryList;
        this.category = category;
        this.listener = listener;
        bindingDelegate = TaskAwaiter.create(this);
        itemCallbacks = new ServiceCallbackHolder(this);
    }
}
