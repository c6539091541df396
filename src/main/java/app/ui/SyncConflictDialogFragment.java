package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.CloudSyncingConflictBinding;
import app.drawer.ActionCallback;
import com.garsanor.subx.R;
import kotlin.reflect.KProperty;

/**
 * Cloud sync conflict: the cloud already holds data, so turning sync on replaces the local
 * subscriptions. Keep closes the dialog; delete asks for confirmation, then the callback schedules
 * the cloud download (ConflictDialogClickListener, DialogClickListener7 mode 1).
 */
public final class SyncConflictDialogFragment extends androidx.fragment.app.o_2 {
    public static final KProperty[] delegatedProperties = {CommonUtils.kotlinClassOf(SyncConflictDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CloudSyncingConflictBinding;")};
    public static final KProperty[] $$delegatedProperties = delegatedProperties;
    public final ActionCallback callback;
    private CloudSyncingConflictBinding binding;

    /** Used when the fragment manager recreates the dialog; it then dismisses itself. */
    public SyncConflictDialogFragment() {
        this(null);
    }

    public SyncConflictDialogFragment(ActionCallback callback) {
        this.callback = callback;
    }

    public final CloudSyncingConflictBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CloudSyncingConflictBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.cloud_syncing_conflict, container, false, "inflate(...)");
        binding.icon.setOnClickListener(new ConflictDialogClickListener(this, 0));
        binding.secondButton.setOnClickListener(new ConflictDialogClickListener(this, 1));
        binding.firstButton.setOnClickListener(new ConflictDialogClickListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("auto_dismiss", true);
    }
}
