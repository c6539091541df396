/*
 * Holds the label list shown for editing. It feeds the e0_2 labels from the repository's observed
 * labels through a ViewDispatcher, and it tracks the edit mode, the edited row and a cloud sync
 * queuer. removeDraftLabel drops an unsaved draft row from the current list.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import app.drawer.CloudSyncQueuer;
import app.repository.IncomeRepository;
import app.repository.LabelRepository;
import app.repository.SubscriptionQueries;
import app.runtime.ViewDispatcher;
import com.garsanor.subx.vo.Label;

import java.util.List;

public final class LabelViewModel extends ViewModel {

    public final LabelRepository labelRepository;
    public final e0_2<List<Label>> labels;
    public EditMode mode;
    public final IncomeRepository incomeRepository;
    public final SubscriptionQueries subscriptionRepository;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public CloudSyncQueuer selection;

    public LabelViewModel(LabelRepository labelRepository, SubscriptionQueries subscriptionQueries, IncomeRepository incomeRepository) {

        this.labels = new e0_2();
        this.mode = EditMode.NONE;
        this.labelRepository = labelRepository;
        this.subscriptionRepository = subscriptionQueries;
        this.incomeRepository = incomeRepository;

        androidx.lifecycle.LiveData allLabels = labelRepository.observeLabels();

        ViewDispatcher viewDispatcher = new ViewDispatcher(this, 6);

        labels.l(allLabels, new ObserverAdapter(9, (kotlin.jvm.functions.Function1) viewDispatcher));
    }

    public final void removeDraftLabel(String newName) {

        e0_2 labels = this.labels;

        List<Label> value = (List<Label>) labels.d();

        if (value == null || value.isEmpty()) return;

        // Works on a copy made by ma.n_2.o2 and then publishes that copy through labels.i, leaving
        // the list held in the current value untouched.
        List<Label> copy = ma.n_2.o2(value);

        // Only index 1 is checked. That row must have labelId 0 and a name that is either empty or
        // matches newName under i9.c_2.e. For example, [A, draft(id 0, "")] becomes [A], while a
        // one-item list is left as it is.
        if (copy.size() >= 2 && copy.get(1).getLabelId() == 0 && (copy.get(1).getName().isEmpty() || i9.c_2.e(copy.get(1).getName(), newName))) {

            copy.remove(1);
            labels.i(copy);
        }
    }

    /** The edit mode, under the name LabelPanelHelper reads. */
    public final EditMode getEditMode() {
        return mode;
    }

    public final void setEditMode(EditMode editMode) {
        mode = editMode;
    }

    /** The cloud sync queuer, under the name LabelUpdater reads. */
    public final CloudSyncQueuer getCloudSyncQueuer() {
        return selection;
    }

    /** The item whose row is being edited; null when no row is. */
    public Object editedItem;

    public final void setEditedItem(Object item) {
        editedItem = item;
    }
}
