package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import v1.a0_2;

/**
 * The list writes of IncomeDao, chosen by kind: 4 inserts the incomes and returns their row ids, 8
 * deletes them and 9 updates them, each returning the number of rows changed. The adapters are the
 * ones whose SQL writes the incomes table (insert kind 0, write kinds 3 and 7).
 */
public final class IncomeDaoCallable implements Callable {
    public final int kind;
    public final IncomeDao dao;
    public final List items;

    public IncomeDaoCallable(IncomeDao dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        a0_2 db = this.dao.__db;
        db.c();
        try {
            Object result;
            switch (this.kind) {
                case 4:
                    result = this.dao.__insertAdapterOfIncome.insertAndReturnIdsList(this.items);
                    break;
                case 8:
                    result = this.dao.__deleteAdapterOfIncomeInterval.A(this.items);
                    break;
                default:
                    result = this.dao.__updateAdapterOfIncomePrice.A(this.items);
                    break;
            }
            db.n();
            return result;
        } finally {
            db.k();
        }
    }
}
