/*
 * Chooses by kind between insertionAdapter.insert and deleteAdapter.handle for one Icon. Both are
 * reached through the IconDao's public fields, and the call is bracketed by begin, success mark
 * and end on the dao's database.
 */
package app.dao;

import com.garsanor.subx.vo.Icon;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes one Icon inside its own transaction and returns Unit so it can be awaited through a
 * Callable.
 */
public final class IconWriteTask implements Callable {
    // 0 inserts, any other value runs the delete adapter.
    public final int kind;
    public final Icon icon;
    public final IconDao dao;

    public IconWriteTask(IconDao iconDao, Icon icon2, int i) {
        this.kind = i;
        this.dao = iconDao;
        this.icon = icon2;
    }

    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Icon icon = this.icon;
        IconDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(icon);
                        // Reached only when insert returns normally; on a throw, finally ends the
                        // transaction without the success mark.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            default:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        // deleteAdapter is the kind 0 IconWriteAdapter, so only the icon's iconId
                        // is bound into the DELETE.
                        dao.deleteAdapter.handle(icon);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
