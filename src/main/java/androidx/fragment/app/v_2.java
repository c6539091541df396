/*
 * Fragment base whose lifecycle callbacks each call a short-named hook that subclasses override.
 * onAttach, onCreate, onCreateView and onSaveInstanceState do their whole job through the hook, so
 * Fragment's own work runs only if the override calls super. The other callbacks call super first
 * and the hook after it, so overriding their hook cannot skip Fragment's work. The remaining
 * methods are plain accessors.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment under its minified name: the lifecycle methods under the short names that the
 * screens override, and the short accessors they call, each handing on to the real one.
 */
public class v_2 extends Fragment {

    /** mCalled, as the subclasses set it in their lifecycle methods. */
    public boolean R_2;

    @Override
    public void onAttach(Context context) {
        // Fragment's onAttach runs only inside B, so an override of B must call super.B or the
        // fragment's check that super was called fails.
        B(context);
    }

    /** onAttach. */
    public void B(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same rule as onAttach: an override of C must call super.C.
        C(savedInstanceState);
    }

    /** onCreate. */
    public void C(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If D is not overridden, no view is made, since this class gives Fragment no layout id.
        return D(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // P runs after Fragment's own onViewCreated and does not get the saved state.
        P(view);
    }

    /** onViewCreated. */
    public void P(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hooks like L run after super, so an override can add work but cannot skip Fragment's.
        L();
    }

    /** onResume. */
    public void L() {
        R_2 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        N();
    }

    /** onStop. */
    public void N() {
        R_2 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        J();
    }

    /** onPause. */
    public void J() {
        R_2 = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        O();
    }

    /** onDestroyView. */
    public void O() {
        R_2 = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    /** onDestroy. */
    public void E() {
        R_2 = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Fragment's state is saved only if an override of M calls super.M.
        M(outState);
    }

    /** onSaveInstanceState. */
    public void M(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** requireContext. */
    public Context W() {
        // Throws IllegalStateException when not attached; k() returns null instead.
        return requireContext();
    }

    /** requireActivity. */
    public FragmentActivity V() {
        return requireActivity();
    }

    /** isAdded. */
    public final boolean y() {
        return isAdded();
    }

    /** getActivity. */
    public FragmentActivity i() {
        return getActivity();
    }

    /** getContext. */
    public Context k() {
        return getContext();
    }

    /** getChildFragmentManager. */
    public FragmentManager j() {
        return getChildFragmentManager();
    }

    /** getViewLifecycleOwner. */
    public LifecycleOwner s() {
        // Throws when there is no view, that is before onCreateView or after onDestroyView.
        return getViewLifecycleOwner();
    }

    /** getResources. */
    public Resources n() {
        return getResources();
    }

    /** getString. */
    public String p(int resId) {
        return getString(resId);
    }

    /** getString with format arguments. */
    public String q(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** postponeEnterTransition. */
    public void T() {
        // Once postponed, the enter transition waits until d0 is called.
        postponeEnterTransition();
    }

    /** startPostponedEnterTransition. */
    public void d0() {
        startPostponedEnterTransition();
    }
}
