/*
 * Binds rows of the add-label list, choosing a row layout from the label's id, the presenter
 * fragment's formMode and selectionMode, and the name being renamed. Each bind pushes the label
 * and both modes into the row's AddLabelFormBinding, then resets the card listener and rebuilds
 * the icon listeners, so a recycled row keeps from its earlier label only what no branch resets.
 * existingNames is one mutable list that the row listeners and the dialog reach through three
 * getters. inputWatchers remembers the watcher this adapter last added to each input so that a
 * rebind can remove it before adding another.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.advices.ClickHandler;
import app.advices.ClickListener;
import app.databinding.AddLabelFormBinding;
import app.databinding.TransactionFormBinding;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.ui.ActionClickListener;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Label;

import java.util.ArrayList;
import java.util.WeakHashMap;
import android.view.View;
import app.ui.common.ViewBindingsKt;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class LabelListAdapter extends BaseListAdapter {
    /**
     * Handed to every view holder created below; bind casts the holder's navigationCallback back
     * to AddLabelPresenter, so the callback must be of that type.
     */
    public final ManageViewModel callback;
    /**
     * Name of the label whose row opens its input while selectionMode is UPDATE; compared with
     * equals semantics, so null matches only a label whose name is null.
     */
    public String editingName;
    /**
     * Names that make cardIcon visible on a saved row in ADD mode; an empty list hides it on every
     * row.
     */
    public final ArrayList existingNames = new ArrayList();
    /** The text watcher this adapter last added to each row's input. */
    private final WeakHashMap<View, WeakReference<TextWatcher>> inputWatchers = new WeakHashMap<>();

    public LabelListAdapter(AddLabelPresenter addLabelPresenter) {
        super(new ItemDiffCallback(1));
        this.callback = addLabelPresenter;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A cache size of 0 sends every row scrolled off screen to the recycled pool, so each
        // returning row goes back through onBindViewHolder and has its listeners and watcher
        // rebuilt.
        recyclerView.setItemViewCacheSize(0);
    }

    /**
     * Casts the holder to NavigationAdapter and its binding to AddLabelFormBinding, so it can bind
     * only holders made by onCreateViewHolder below.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i10) {
        NavigationAdapter navigationAdapter = (NavigationAdapter) baseViewHolder;
        Object item = getItem(i10);
        Label label = (Label) item;
        // A new holder for each bind; the row listeners reach this adapter through it.
        LabelAdapterHolder labelAdapterHolder = new LabelAdapterHolder(this);
        TransactionFormBinding labelItemBinding = navigationAdapter.binding;
        AddLabelFormBinding addLabelFormBinding = (AddLabelFormBinding) labelItemBinding;
        // Each of the three variables is stored, then its own dirty bit (4 for the label, 1 for
        // formMode, 8 for selectionMode) is set while holding the binding's monitor, so concurrent
        // updates cannot lose bits.
        addLabelFormBinding.mModel = label;
        synchronized (addLabelFormBinding) {
            addLabelFormBinding.mDirtyFlags |= 4L;
        }
        addLabelFormBinding.b(51);
        addLabelFormBinding.m();
        addLabelFormBinding.mCategoryPicker = ((AddLabelPresenter) navigationAdapter.navigationCallback).fragment.getViewModel().formMode;
        synchronized (addLabelFormBinding) {
            addLabelFormBinding.mDirtyFlags |= 1L;
        }
        addLabelFormBinding.b(54);
        addLabelFormBinding.m();
        addLabelFormBinding.mAccountPicker = ((AddLabelPresenter) navigationAdapter.navigationCallback).fragment.getViewModel().selectionMode;
        synchronized (addLabelFormBinding) {
            addLabelFormBinding.mDirtyFlags |= 8L;
        }
        addLabelFormBinding.b(56);
        addLabelFormBinding.m();
        // The watcher added at the row's previous bind goes first, so watchers do not pile up.
        ViewBindingsKt.replaceTextWatcher(this.inputWatchers, labelItemBinding.amountInput, null);
        labelItemBinding.e();
        // Cleared first because several branches below set no card listener; without this, a
        // recycled row would keep the previous label's handler.
        labelItemBinding.card.setOnClickListener(null);
        labelItemBinding.timeIcon.setOnClickListener(new ClickListener(25, navigationAdapter, labelItemBinding));
        labelItemBinding.repeatIcon.setOnClickListener(new ActionClickListener(6, labelItemBinding, label, navigationAdapter));
        labelItemBinding.reminderIcon.setOnClickListener(new ActionClickListener(7, labelAdapterHolder, labelItemBinding, navigationAdapter));
        labelItemBinding.colorIcon.setOnClickListener(new LabelItemClickListener(labelItemBinding, labelAdapterHolder, label, navigationAdapter));
        labelItemBinding.noteIcon.setOnClickListener(new LabelItemClickListener(labelAdapterHolder, label, labelItemBinding, navigationAdapter));
        labelItemBinding.accountIcon.setOnClickListener(new ClickListener(26, navigationAdapter, label));
        // An id of -1 takes the last branch, with no input or cardIcon and only a card click; any
        // other id is handled by formMode.
        if (label.getLabelId() != -1) {
            if (labelItemBinding.mCategoryPicker == AddMode.ADD) {
                // The input row is shown only when the id is 0 and the name is exactly empty; id 0
                // with a name counts as a saved label.
                if (label.getLabelId() != 0 || !Intrinsics.areEqual(label.getName(), "")) {
                    labelItemBinding.categoryIcon.setAlpha(1.0f);
                    labelItemBinding.saveLabel.setVisibility(0);
                    labelItemBinding.amountLayout.setVisibility(8);
                    // cardIcon shows (0) only when the label's name is in existingNames and stays
                    // hidden (8) otherwise, e.g. with names [Work] it shows for Work and hides for
                    // Home.
                    labelItemBinding.cardIcon.setVisibility(this.existingNames.isEmpty() || (!this.existingNames.isEmpty() && !this.existingNames.contains(label.getName())) ? 8 : 0);
                    labelItemBinding.card.setOnClickListener(new LabelItemClickListener(navigationAdapter, labelItemBinding, labelAdapterHolder, label));
                } else {
                    // A new, still empty label row: show the input and focus it
                    labelItemBinding.card.setOnClickListener(null);
                    labelItemBinding.categoryIcon.setAlpha(0.5f);
                    labelItemBinding.saveLabel.setVisibility(8);
                    labelItemBinding.cardIcon.setVisibility(8);
                    labelItemBinding.amountLayout.setVisibility(0);
                    // Focus is posted on the main looper 100 ms later rather than requested now;
                    // FocusInputRunnable gets mode 0 here and 1 for a rename below.
                    new Handler(Looper.getMainLooper()).postDelayed(new FocusInputRunnable(labelItemBinding, 0), 100);
                    labelItemBinding.repeatIcon.setAlpha(0.5f);
                    labelItemBinding.repeatIcon.setEnabled(false);
                    // Swapping in the new watcher keeps at most one watcher from this adapter on
                    // each input; RequiredTextWatcher gets mode 2 here and 0 for a rename.
                    ViewBindingsKt.replaceTextWatcher(this.inputWatchers, labelItemBinding.amountInput, new RequiredTextWatcher(labelItemBinding, 2));
                    labelItemBinding.amountInput.setOnEditorActionListener(new EditorActionHandler(labelItemBinding, 1));
                }
            } else {
                labelItemBinding.cardIcon.setVisibility(8);
                // In UPDATE mode every row disables its note and account icons, and only the row
                // whose name equals editingName opens its input.
                if (((AddLabelPresenter) navigationAdapter.navigationCallback).fragment.getViewModel().selectionMode == AccountPicker.UPDATE) {
                    labelItemBinding.noteIcon.setAlpha(0.5f);
                    labelItemBinding.noteIcon.setEnabled(false);
                    labelItemBinding.accountIcon.setAlpha(0.5f);
                    labelItemBinding.accountIcon.setEnabled(false);
                    if (Intrinsics.areEqual(this.editingName, label.getName())) {
                        labelItemBinding.saveLabel.setVisibility(8);
                        labelItemBinding.amountLayout.setVisibility(0);
                        labelItemBinding.reminderIcon.setVisibility(0);
                        labelItemBinding.colorIcon.setVisibility(0);
                        labelItemBinding.noteIcon.setVisibility(8);
                        labelItemBinding.accountIcon.setVisibility(8);
                        CharSequence text = labelItemBinding.amountInput.getText();
                        if (text != null) {
                            // Puts the cursor after the existing text; a null text leaves the
                            // selection alone.
                            labelItemBinding.amountInput.setSelection(text.length());
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new FocusInputRunnable(labelItemBinding, 1), 100);
                        ViewBindingsKt.replaceTextWatcher(this.inputWatchers, labelItemBinding.amountInput, new RequiredTextWatcher(labelItemBinding, 0));
                        labelItemBinding.amountInput.setOnEditorActionListener(new EditorActionHandler(labelItemBinding, 0));
                    } else {
                        labelItemBinding.saveLabel.setVisibility(0);
                        labelItemBinding.amountLayout.setVisibility(8);
                        labelItemBinding.reminderIcon.setVisibility(8);
                        labelItemBinding.colorIcon.setVisibility(8);
                        labelItemBinding.noteIcon.setVisibility(0);
                        labelItemBinding.accountIcon.setVisibility(0);
                    }
                } else {
                    // Outside UPDATE, the note and account icons are enabled and set to full
                    // alpha, since a recycled row may come from an UPDATE bind that disabled them.
                    labelItemBinding.saveLabel.setVisibility(0);
                    labelItemBinding.amountLayout.setVisibility(8);
                    labelItemBinding.noteIcon.setAlpha(1.0f);
                    labelItemBinding.noteIcon.setEnabled(true);
                    labelItemBinding.accountIcon.setAlpha(1.0f);
                    labelItemBinding.accountIcon.setEnabled(true);
                    labelItemBinding.reminderIcon.setVisibility(8);
                    labelItemBinding.colorIcon.setVisibility(8);
                    labelItemBinding.noteIcon.setVisibility(0);
                    labelItemBinding.accountIcon.setVisibility(0);
                }
            }
        } else {
            labelItemBinding.cardIcon.setVisibility(8);
            labelItemBinding.amountLayout.setVisibility(8);
            // The title is dimmed to 0.5 alpha while selectionMode is CREATE and shown at full
            // alpha otherwise.
            labelItemBinding.title.setAlpha(((AddLabelPresenter) navigationAdapter.navigationCallback).fragment.getViewModel().selectionMode == AccountPicker.CREATE ? 0.5f : 1.0f);
            labelItemBinding.card.setOnClickListener(new ClickHandler(navigationAdapter, 15));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i10) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        TransactionFormBinding transactionFormBinding = (TransactionFormBinding) androidx.databinding.p_2.g(from, R.layout.add_label_cell, recyclerView, false, null);
        return new NavigationAdapter(transactionFormBinding, this.callback);
    }

    /** existingNames under the names the dialog, its presenter and the row listeners read. */
    @SuppressWarnings("unchecked")
    public final ArrayList<String> getNames() {
        // All three getters return the same list object, so a change made through one is seen
        // through the others and through existingNames.
        return existingNames;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<String> getColorMap() {
        return existingNames;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<String> getCheckedNames() {
        return existingNames;
    }
}
