/*
 * Runs one batch write of preset data as a Callable. The index fixed at construction picks which
 * of six PresetDao helpers gets the list, and call returns the result of runWrite. Indexes 0 to 2
 * pass the list through C to the plan, region and subscription inserters; 3, 4 and any other value
 * pass it through A to the matching updaters. Each write is bracketed by c before and k after on
 * the dao's database, with n called only once the write has returned.
 */
package app.dao;

import kotlin.Unit;
import v1.a0_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class IncomeWriteTask implements Callable {
    public final int caseIndex;
    /**
     * Raw List handed as-is to whichever helper caseIndex selects.
     */
    public final List items;
    public final PresetDao database;

    public IncomeWriteTask(PresetDao presetDao, List list, int i) {
        this.caseIndex = i;
        this.database = presetDao;
        this.items = list;
    }

    // Runs the insert or update selected by caseIndex inside a transaction.
    public final Unit runWrite() {
        // All six branches return this same singleton, and the helpers' results are not used.
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        List list = this.items;
        PresetDao presetDao = this.database;
        switch (i) {
            case 0:
                a0_2 appDatabase = presetDao.database;
                appDatabase.c();
                try {
                    presetDao.presetPlanInserter.C((List) list);
                    appDatabase.n();
                    return unit;
                } finally {
                    appDatabase.k();
                }
            case 1:
                a0_2 appDatabase2 = presetDao.database;
                appDatabase2.c();
                try {
                    presetDao.presetRegionInserter.C((List) list);
                    appDatabase2.n();
                    return unit;
                } finally {
                    appDatabase2.k();
                }
            case 2:
                a0_2 appDatabase3 = presetDao.database;
                appDatabase3.c();
                try {
                    presetDao.presetSubscriptionInserter.C((List) list);
                    appDatabase3.n();
                    return unit;
                } finally {
                    appDatabase3.k();
                }
            case 3:
                a0_2 appDatabase4 = presetDao.database;
                appDatabase4.c();
                try {
                    presetDao.presetPlanUpdater.A((List) list);
                    // Same bracketing as the insert branches: n runs only after A returns, and k
                    // always runs.
                    appDatabase4.n();
                    return unit;
                } finally {
                    appDatabase4.k();
                }
            case 4:
                a0_2 appDatabase5 = presetDao.database;
                appDatabase5.c();
                try {
                    presetDao.presetRegionUpdater.A((List) list);
                    appDatabase5.n();
                    return unit;
                } finally {
                    appDatabase5.k();
                }
            // Every index above 4, and any negative one, updates preset subscriptions.
            default:
                a0_2 appDatabase6 = presetDao.database;
                appDatabase6.c();
                try {
                    presetDao.presetSubscriptionUpdater.A((List) list);
                    appDatabase6.n();
                    return unit;
                } finally {
                    appDatabase6.k();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every branch delegates to runWrite, which does its own switch on caseIndex; the result
        // is always Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                return runWrite();
            case 1:
                return runWrite();
            case 2:
                return runWrite();
            case 3:
                return runWrite();
            case 4:
                return runWrite();
            default:
                return runWrite();
        }
    }
}
