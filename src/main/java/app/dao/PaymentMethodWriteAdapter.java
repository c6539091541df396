/*
 * Supplies SQL and bindings for PaymentMethod writes. Kind 0 gives a delete by paymentMethodId,
 * and any other kind gives an UPDATE OR ABORT of both columns. The typed bind fills placeholders
 * in the order createQuery lists them.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EntityWriteAdapter;
import com.garsanor.subx.vo.PaymentMethod;

public final class PaymentMethodWriteAdapter extends EntityWriteAdapter {
    // 0 deletes by id, any other value updates the row.
    public final int kind;

    public PaymentMethodWriteAdapter(v1.a0_2 database, int i) {
        // Both kinds pass 0 to the EntityWriteAdapter constructor.
        super(database, 0);
        this.kind = i;
    }

    public final void bind(SupportSQLiteStatement statement, PaymentMethod paymentMethod) {
        switch (kind) {
            case 0:
                statement.bindLong(1, paymentMethod.getPaymentMethodId());
                return;
            default:
                statement.bindLong(1, paymentMethod.getPaymentMethodId());
                // A null name is bound as SQL NULL instead of calling bindString.
                if (paymentMethod.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, paymentMethod.getName());
                }
                // The third placeholder is the WHERE key; for id 4, the statement sets id 4 and
                // the name on the row with id 4.
                statement.bindLong(3, paymentMethod.getPaymentMethodId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `paymentMethods` WHERE `paymentMethodId` = ?";
            default:
                return "UPDATE OR ABORT `paymentMethods` SET `paymentMethodId` = ?,`paymentMethodName` = ? WHERE `paymentMethodId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                bind(statement, (PaymentMethod) obj);
                return;
            default:
                bind(statement, (PaymentMethod) obj);
                return;
        }
    }
}
