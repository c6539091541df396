/*
 * Carries one list write for LabelDao. The list, the DAO and the mode are fixed at construction
 * and applied when id.c0_2.y invokes call().
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts ({@code caseIndex} 0), deletes (1) or updates (any other value)
 * a list of labels inside a single transaction.
 */
public final class LabelListWriteCallable implements Callable {
    public final int caseIndex;
    public final LabelDao labelDao;
    /**
     * A raw List, handed unchanged to the chosen adapter.
     */
    public final List labels;

    public LabelListWriteCallable(LabelDao labelDao, List list, int i) {
        this.caseIndex = i;
        this.labelDao = labelDao;
        this.labels = list;
    }

    /**
     * Each branch wraps a single adapter call between c() and k(), with n() only on normal return.
     * A failure partway through the list therefore skips n() for the whole batch, while k() still
     * runs.
     */
    public final kotlin.Unit writeLabels() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.caseIndex;
        List list = this.labels;
        LabelDao labelDao = this.labelDao;
        switch (i) {
            case 0: {
                v1.a0_2 appDatabase = labelDao.database;
                appDatabase.c();
                try {
                    // Inserts go through InsertAdapter.C, while deletes and updates go through
                    // LabelWriteAdapter.A.
                    labelDao.insertAdapter.C(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
            case 1: {
                v1.a0_2 appDatabase = labelDao.database;
                appDatabase.c();
                try {
                    labelDao.deleteAdapter.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
            // Any value other than 0 or 1, e.g. 2 from updateLabels, takes this branch.
            default: {
                v1.a0_2 appDatabase = labelDao.database;
                appDatabase.c();
                try {
                    labelDao.updateAdapter.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every case calls writeLabels and returns kotlin.Unit; the real mode choice happens
        // inside writeLabels.
        switch (this.caseIndex) {
            case 0:
                writeLabels();
                return unit;
            case 1:
                writeLabels();
                return unit;
            default:
                writeLabels();
                return unit;
        }
    }
}
