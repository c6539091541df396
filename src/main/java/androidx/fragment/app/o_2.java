package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * DialogFragment under its minified name: the lifecycle methods under the short names that the
 * dialogs override, and the short accessors they call, each handing on to the real one.
 */
public class o_2 extends DialogFragment {

    /** mCalled, as the subclasses set it in their lifecycle methods. */
    public boolean R_2;

    @Override
    public void onAttach(Context context) {
        B(context);
    }

    /** onAttach. */
    public void B(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        C(savedInstanceState);
    }

    /** onCreate. */
    public void C(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** mView, the root view from onCreateView, as the subclasses read it; null without a view. */
    public View T;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T = view;
        P(view);
    }

    /** onViewCreated. */
    public void P(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onSaveInstanceState(Bundle outState) {
        M(outState);
    }

    /** onSaveInstanceState. */
    public void M(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** requireContext. */
    public Context W() {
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

    /** The dialog (getDialog()), as callers read it: set when it is created, cleared with the view. */
    public Dialog w0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        w0 = g0(savedInstanceState);
        return w0;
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
    public void onDestroyView() {
        super.onDestroyView();
        T = null;
        w0 = null;
    }

    /** onCreateDialog. */
    public Dialog g0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** show. */
    public void k0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** dismiss. */
    public void e0() {
        dismiss();
    }

    /** Dismisses the dialog, allowing state loss when asked to. */
    public void f0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
