package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsanor.subx.R;

/**
 * Binding of the new-service dialog's host layout: a frame whose container holds the dialog's
 * screens (main and plan).
 */
public final class NewServiceHostBinding {
    public final FrameLayout root;
    public final FrameLayout newServiceContainer;
    /** The dialog's content, whose height the plan screen takes. */
    public final FrameLayout contentView;

    private NewServiceHostBinding(FrameLayout root) {
        this.root = root;
        this.newServiceContainer = root.findViewById(R.id.new_service_container);
        this.contentView = root;
    }

    public static NewServiceHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_service, parent, attachToParent);
        return new NewServiceHostBinding((FrameLayout) root);
    }
}
