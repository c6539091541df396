/*
 * Holds the label list for a label screen, together with form and selection modes and access to
 * three repositories. The constructor subscribes labelsLiveData to labelRepository.observeLabels
 * through addSource, and a ResultCallback with code 4, wrapped in an ObserverFunctionAdapter,
 * handles each emission. removeBlankPlaceholder can publish a shorter list into the same live
 * data. The remaining members expose the sync queuer, the list, the mode, a SubscriptionLabelStore
 * and the row being edited.
 */
package app.ui2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.drawer.CloudSyncQueuer;
import app.repository.IncomeRepository;
import app.repository.LabelRepository;
import app.repository.SubscriptionQueries;

import com.garsanor.subx.vo.Label;

import i9.c_2;
import ma.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LabelListViewModel extends ViewModel {

    public final IncomeRepository incomeRepository;

    public final LabelRepository labelRepository;

    public final SubscriptionQueries subscriptionRepository;

    /**
     * Fed by the labels observed from labelRepository in the constructor. removeBlankPlaceholder
     * also writes to it.
     */
    public final androidx.lifecycle.e0_2<List<Label>> labelsLiveData;

    public AccountPicker selectionMode;

    /**
     * Holds the CloudSyncQueuer returned by both getters below. The constructor does not set it,
     * so it stays null until assigned.
     */
    public CloudSyncQueuer binding;

    public AddMode formMode;

    public LabelListViewModel(LabelRepository labelRepository, SubscriptionQueries subscriptionRepository, IncomeRepository incomeRepository) {
        c_2.r(labelRepository, "labelRepository");
        c_2.r(subscriptionRepository, "subscriptionRepository");
        c_2.r(incomeRepository, "incomeRepository");

        this.labelRepository = labelRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.incomeRepository = incomeRepository;
        androidx.lifecycle.LiveData labelsSource = labelRepository.observeLabels();
        this.labelsLiveData = new androidx.lifecycle.e0_2();
        // New instances start in ADD form mode with no selection.
        this.formMode = AddMode.ADD;
        this.selectionMode = AccountPicker.NONE;
        ResultCallback labelsCallback = new ResultCallback(this, 4);
        this.labelsLiveData.addSource(labelsSource, new ObserverFunctionAdapter(1, labelsCallback));
    }

    /**
     * Removes only the entry at index 1, and only when it has labelId 0 and either an empty name
     * or a name that c_2.e matches to newLabelName. Index 0 is never checked. Example: [Work(id
     * 5), (id 0, "")] becomes [Work]. A null list, an empty list or a one-entry list leaves the
     * live data untouched.
     */
    public final void removeBlankPlaceholder(String newLabelName) {
        androidx.lifecycle.e0_2<List<Label>> labelsMutableLive = this.labelsLiveData;
        List<Label> labelsListNullable = (List) labelsMutableLive.getValue();
        if (labelsListNullable != null) {
            Collection labels = (Collection) labelsListNullable;
            if (!labels.isEmpty()) {
                ArrayList newLabelsList = n_2.o2(labels);
                if (newLabelsList.size() >= 2
                        && ((Label) newLabelsList.get(1)).getLabelId() == 0L
                        && (((Label) newLabelsList.get(1)).getName().length() == 0 || c_2.e(((Label) newLabelsList.get(1)).getName(), newLabelName))) {
                    newLabelsList.remove(1);
                    labelsMutableLive.i(newLabelsList);
                }
            }
        }
    }

    /** The cloud sync queuer, under the names the label tasks read. */
    public final CloudSyncQueuer getCloudSyncQueuer() {
        return binding;
    }

    public final CloudSyncQueuer getSyncQueuer() {
        return binding;
    }

    /** The label list, under the name the row click handler reads. */
    public final androidx.lifecycle.e0_2<List<Label>> getLabels() {
        return labelsLiveData;
    }

    /** The form mode, under the name the list callback reads. */
    public final AddMode getMode() {
        return formMode;
    }

    /** The subscription-label links, as LabelSyncTask writes them. */
    public final SubscriptionLabelStore getSubscriptionLabelDao() {
        // Each call builds a new SubscriptionLabelStore over subscriptionRepository, so callers
        // never share an instance.
        return new SubscriptionLabelStore(subscriptionRepository);
    }

    /** The item whose row is being edited; null when no row is. */
    public Object editedItem;

    public final void setEditedItem(Object item) {
        editedItem = item;
    }
}
