/*
 * View model for the payment-method list. methodsLiveData is fed from the repository's
 * getAllPaymentMethods source through a ResultCallback, and removeNewMethodPlaceholder drops a
 * blank new entry from it. It also holds the screen's editing state: the edit mode, starting at
 * ADD; the status, starting at NONE; the edited item; and a CloudSyncQueuer.
 */
package app.ui2;

import com.garsanor.subx.vo.PaymentMethod;

import java.util.List;

import app.drawer.CloudSyncQueuer;
import app.repository.IncomeRepository;
import app.repository.PaymentMethodQueries;
import app.repository.SubscriptionQueries;

public final class PaymentMethodsViewModel extends androidx.lifecycle.ViewModel {
    public final PaymentMethodQueries paymentMethodRepository;
    public final SubscriptionQueries subscriptionRepository;
    public final IncomeRepository incomeRepository;
    public final androidx.lifecycle.e0_2<List<PaymentMethod>> methodsLiveData;
    /**
     * Nothing in this class assigns it, so getCloudSyncQueuer returns null until other code sets
     * the field.
     */
    public CloudSyncQueuer uiState;
    public AddMode2 editMode;
    public ItemSettings status;

    public PaymentMethodsViewModel(PaymentMethodQueries paymentMethodQueries, SubscriptionQueries subscriptionQueries, IncomeRepository incomeRepository) {
        i9.c_2.r(paymentMethodQueries, "paymentMethodRepository");
        i9.c_2.r(subscriptionQueries, "subscriptionRepository");
        i9.c_2.r(incomeRepository, "incomeRepository");
        this.paymentMethodRepository = paymentMethodQueries;
        this.subscriptionRepository = subscriptionQueries;
        this.incomeRepository = incomeRepository;
        androidx.lifecycle.LiveData allPaymentMethods = paymentMethodQueries.getAllPaymentMethods();
        this.methodsLiveData = new androidx.lifecycle.e0_2();
        this.editMode = AddMode2.ADD;
        this.status = ItemSettings.NONE;
        ResultCallback resultCallback = new ResultCallback(this, 5);
        this.methodsLiveData.l(allPaymentMethods, new ObserverFunctionAdapter(4, resultCallback));
    }

    public final void removeNewMethodPlaceholder(String str) {
        androidx.lifecycle.e0_2 liveData = this.methodsLiveData;
        List list = (List) liveData.d();
        if (list != null) {
            if (!list.isEmpty()) {
                List copyOf = ma.n_2.o2(list);
                // Only position 1 is examined. It is removed when the list has at least two
                // entries and that entry has id 0 and a name of length zero or equal to str.
                // Example: [A, {id 0, blank name}, B] is published as [A, B].
                if (copyOf.size() >= 2 && ((PaymentMethod) copyOf.get(1)).getPaymentMethodId() == 0 && (((PaymentMethod) copyOf.get(1)).getName().length() == 0 || i9.c_2.e(((PaymentMethod) copyOf.get(1)).getName(), str))) {
                    copyOf.remove(1);
                    liveData.i(copyOf);
                }
            }
        }
    }

    /** The list and the cloud sync queuer, under the names the picker and its tasks read. */
    public final androidx.lifecycle.e0_2<List<PaymentMethod>> getPaymentMethods() {
        return methodsLiveData;
    }

    public final CloudSyncQueuer getCloudSyncQueuer() {
        return uiState;
    }

    /** The item whose row is being edited; null when no row is. */
    public Object editedItem;

    public final void setEditedItem(Object item) {
        editedItem = item;
    }
}
