/*
 * Runs one Label write against the LabelDao between c(), n() and k() on the dao's database,
 * choosing update, insert or delete by kind. call() performs the insert itself and returns its id;
 * the other kinds go through writeEntity() and return Unit.INSTANCE.
 */
package app.dao;

import com.garsanor.subx.vo.Label;
import kotlin.Unit;
import v1.a0_2;

import java.util.concurrent.Callable;

public final class EntityWriteTask implements Callable {
    // 0: update, 1: insert returning the new id, other: delete
    public final int kind;
    public final LabelDao dao;
    public final Label item;

    public EntityWriteTask(final LabelDao labelDao, final Label label, final int kind) {
        this.kind = kind;
        this.dao = labelDao;
        this.item = label;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                return this.writeEntity();
            case 1:
                a0_2 database = this.dao.database;
                // c() sits before try, so if it throws, k() is not run; n() is reached only when
                // the insert returns, while k() runs in either case.
                database.c();

                Long id;
                try {
                    id = this.dao.insertAdapter.D(this.item);
                    database.n();
                } finally {
                    database.k();
                }

                // id is whatever insertAdapter.D returned for the label.
                return id;
            default:
                return this.writeEntity();
        }
    }

    /**
     * Any kind other than 0, including 1, takes the deleteAdapter path here; call() sends kind 1
     * to the insert instead, so a direct caller of writeEntity with kind 1 deletes.
     */
    public final Unit writeEntity() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Label label = this.item;
        LabelDao dao = this.dao;
        switch(kind) {
            case 0:
                a0_2 database = dao.database;
                database.c();

                try {
                    dao.updateAdapter.z(label);
                    database.n();
                } finally {
                    database.k();
                }

                return unit;
            default:
                database = dao.database;
                database.c();

                try {
                    dao.deleteAdapter.z(label);
                    database.n();
                } finally {
                    database.k();
                }

                return unit;
        }
    }
}
