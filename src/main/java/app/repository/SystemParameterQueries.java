/*
 * Reads and writes system parameters through the system parameter DAO. Reads return LiveData
 * watching the systemParameters table outside a transaction; the writes are suspend-style calls
 * from Java that pass a Kotlin Continuation on to the DAO.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.SystemParameter;

import java.util.List;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.LiveData;

import app.dao.SystemParameterQuery;
import app.dao.SystemParameterDao;

public final class SystemParameterQueries {
    public final SystemParameterDao systemParameterDao;

    public SystemParameterQueries(SubXDatabase database, SystemParameterDao systemParameterDao) {
        this.systemParameterDao = systemParameterDao;
    }

    public final LiveData getSystemParameter(String parameterKey) {
        SystemParameterDao dao = this.systemParameterDao;
        // Brackets quote the column name key as an identifier in SQLite.
        v1.g0_2 query = v1.g0_2.d(1, "SELECT * FROM systemParameters WHERE [key] = ?");
        query.bindString(1, parameterKey);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"systemParameters"}, false,
                new SystemParameterQuery(dao, query, 0));
    }

    /**
     * One argument is bound per list entry, numbered from 1 as SQLite requires: for ["a", null,
     * "b"], index 1 gets "a", 2 gets NULL and 3 gets "b". A NULL entry matches no row, since key
     * IN (NULL) is never true in SQL.
     */
    public final LiveData getSystemParameters(List<String> parameterKeys) {
        SystemParameterDao dao = this.systemParameterDao;
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM systemParameters WHERE [key] IN (");
        int size = parameterKeys.size();
        x4.i_2.d(size, builder);
        v1.g0_2 query = v1.g0_2.d(size, builder.append(")").toString());
        int index = 1;
        for (String parameterKey : parameterKeys) {
            if (parameterKey == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, parameterKey);
            }
            index++;
        }
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"systemParameters"}, false,
                new SystemParameterQuery(dao, query, 1));
    }

    public final Object insertSystemParameter(SystemParameter systemParameter, Continuation<? super Unit> continuation) {
        Object insertSystemParameter = this.systemParameterDao.insertParameter(systemParameter, continuation);
        // Kotlin suspend convention: COROUTINE_SUSPENDED is passed back so the caller waits on the
        // continuation; otherwise the DAO finished at once and its result is replaced by Unit.
        return  (insertSystemParameter == CoroutineSingletons.COROUTINE_SUSPENDED) ? insertSystemParameter : Unit.INSTANCE;
    }

    public final Object updateSystemParameter(SystemParameter systemParameter, Continuation<? super Unit> continuation) {
        Object updateSystemParameter = this.systemParameterDao.update(systemParameter, continuation);
        return updateSystemParameter == CoroutineSingletons.COROUTINE_SUSPENDED ? updateSystemParameter : Unit.INSTANCE;
    }

}
