package app.ui;

import app.drawer.CloudSyncQueuer;
import app.repository.IncomeRepository;
import app.repository.PaymentMethodQueries;
import app.repository.SubscriptionQueries;
import app.runtime.ViewDispatcher;
import com.garsanor.subx.vo.PaymentMethod;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the payment method list for display, fed from the repository's full list.
 */
public final class PaymentListViewModel extends androidx.lifecycle.ViewModel {

    public final PaymentMethodQueries paymentMethodRepository;
    public final SubscriptionQueries subscriptionRepository;
    public final IncomeRepository incomeRepository;
    public final androidx.lifecycle.e0_2<List<PaymentMethod>> methodList;
    public EditMode2 editMode;
    public CloudSyncQueuer fabMenu;

    public PaymentListViewModel(PaymentMethodQueries repository, SubscriptionQueries subscriptionRepository, IncomeRepository incomeRepository) {
        i9.c_2.r(repository, "paymentMethodRepository");
        i9.c_2.r(subscriptionRepository, "subscriptionRepository");
        i9.c_2.r(incomeRepository, "incomeRepository");
        this.paymentMethodRepository = repository;
        this.subscriptionRepository = subscriptionRepository;
        this.incomeRepository = incomeRepository;
        androidx.lifecycle.LiveData all = repository.getAllPaymentMethods();
        androidx.lifecycle.e0_2 methodList = new androidx.lifecycle.e0_2();
        this.methodList = methodList;
        // editMode starts at NONE and fabMenu stays null until assigned.
        this.editMode = EditMode2.NONE;
        ViewDispatcher lifecycleobserverwithruntime = new ViewDispatcher(this, 7);
        // methodList gets values only through the source registered here, plus
        // removeEmptyPaymentMethod.
        methodList.l(all, new ObserverAdapter(11, (kotlin.jvm.functions.Function1) lifecycleobserverwithruntime));
    }

    /**
     * Does nothing when the list is null, empty or has no placeholder at index 1; index 0 is never
     * removed.
     */
    public final void removeEmptyPaymentMethod(String name) {
        androidx.lifecycle.e0_2 liveData = this.methodList;
        List list = (List) liveData.d();
        if (list != null) {
            Collection collection = (Collection) list;
            if (!collection.isEmpty()) {
                ArrayList list2 = ma.n_2.o2(collection);
                // The placeholder entry at index 1 is dropped when it is unnamed or carries the given name.
                if (list2.size() >= 2 && ((PaymentMethod) list2.get(1)).getPaymentMethodId() == 0L
                        && (((PaymentMethod) list2.get(1)).getName().length() == 0
                        || i9.c_2.e(((PaymentMethod) list2.get(1)).getName(), name))) {
                    // Example: [A, {id 0, name ""}, B] becomes [A, B], and the shorter list is
                    // published.
                    list2.remove(1);
                    liveData.i(list2);
                }
            }
        }
    }

    /** The cloud sync queuer, under the name DeletePaymentMethodAction reads. */
    public final CloudSyncQueuer getSelectedFilter() {
        return fabMenu;
    }

    /** The cloud sync queuer, under the name PaymentMethodSave reads. */
    public final CloudSyncQueuer getCloudSyncQueuer() {
        return fabMenu;
    }

    /** The item whose row is being edited; null when no row is. */
    public Object editedItem;

    public final void setEditedItem(Object item) {
        editedItem = item;
    }
}
