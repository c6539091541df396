package callback;

import android.view.View;

/** A binding's click listener for one view: hands the click on to the binding with the view's source id. */
public final class ClickListener implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ClickHandler listener;

    public ClickListener(int sourceId, int kind, ClickHandler listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
