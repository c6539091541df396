package x4;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

/** Library functions under one minified name: Room's query and placeholder helpers, viewModelScope. */
public final class i_2 {

    private i_2() {
    }

    /** DBUtil.query. */
    public static Cursor A(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    /** StringUtil.appendPlaceholders, with the count first. */
    public static void d(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope t(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
