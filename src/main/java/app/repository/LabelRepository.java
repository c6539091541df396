/*
 * Exposes labels as LiveData. observeLabels builds it from a query over the labels table, highest
 * labelId first, through the LabelDao it holds. The database argument is only checked for null and
 * is not kept.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.LabelDao;
import app.dao.LabelListQuery;

import kotlin.jvm.internal.Intrinsics;

import v1.g0_2;
import androidx.lifecycle.LiveData;

public final class LabelRepository {

    public final LabelDao labelDao;

    public LabelRepository(SubXDatabase db, LabelDao labelDao) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(labelDao, "labelDao");
        this.labelDao = labelDao;
    }

    public final LiveData observeLabels() {
        LabelDao labelDao = this.labelDao;
        labelDao.getClass();
        g0_2 statement = g0_2.d(0, "SELECT * FROM labels ORDER BY labelId DESC");
        return labelDao.database.e.b(new String[]{"labels"}, false, new LabelListQuery(labelDao, statement, 0));
    }
}
