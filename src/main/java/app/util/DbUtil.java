package app.util;

import android.database.Cursor;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlinx.coroutines.CoroutineScope;

/** Room queries and the view model scope; hands on to Room and Lifecycle. */
public final class DbUtil {
    private DbUtil() {
    }

    /** Runs the query; with maybeCopy the result is copied out when inside a transaction. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
