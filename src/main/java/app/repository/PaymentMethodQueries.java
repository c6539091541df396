/*
 * Exposes all stored payment methods as LiveData, highest paymentMethodId first, through the
 * database invalidation tracker, so the query re-runs whenever the paymentMethods table changes;
 * false runs it outside a transaction.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import androidx.lifecycle.LiveData;

import app.dao.PaymentMethodQueryTask;
import app.dao.PaymentMethodDao;

public final class PaymentMethodQueries {
    public final PaymentMethodDao paymentMethodDao;

    public PaymentMethodQueries(SubXDatabase database, PaymentMethodDao paymentMethodDao) {
        this.paymentMethodDao = paymentMethodDao;
    }


    public final LiveData getAllPaymentMethods() {
        PaymentMethodDao dao = this.paymentMethodDao;
        v1.g0_2 query = v1.g0_2.d(0, "SELECT * FROM paymentMethods ORDER BY paymentMethodId DESC");
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"paymentMethods"}, false,
                new PaymentMethodQueryTask(dao, query, 0));
    }

}
