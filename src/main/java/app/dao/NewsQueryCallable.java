/*
 * Runs a prepared news statement against NewsDao's db when invoked, in one of two read modes. Mode
 * 0 turns the first column of the first row into a nullable Boolean. Any other mode maps every row
 * into a News object. The cursor is closed after each call, but the statement is passed to e()
 * only in finalize(). call() therefore leaves the statement untouched and can run again on it.
 */
package app.dao;

import android.database.Cursor;
import app.locale.LocaleUtils;
import com.garsanor.subx.vo.News;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Runs a news query: {@code caseIndex} 0 reads a single nullable boolean,
 * any other value reads the full list of news rows.
 */
public final class NewsQueryCallable implements Callable {
    public final int caseIndex;
    public final NewsDao newsDao;
    /**
     * Prepared by the caller. call() only reads through it and never passes it to e().
     */
    public final v1.g0_2 query;

    public NewsQueryCallable(NewsDao newsDao, v1.g0_2 roomStatement, int i) {
        this.caseIndex = i;
        this.newsDao = newsDao;
        this.query = roomStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        NewsDao newsDao = this.newsDao;
        int i = this.caseIndex;
        v1.g0_2 roomStatement = this.query;
        switch (i) {
            case 0: {
                Cursor query = x4.i_2.A(newsDao.db, roomStatement, false);
                try {
                    Boolean bool = null;
                    // With no row, or with a NULL value, the result is null. A 0 gives false, and
                    // any other int, e.g. 3, gives true.
                    if (query.moveToFirst()) {
                        Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (valueOf != null) {
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                    }
                    return bool;
                } finally {
                    query.close();
                }
            }
            default: {
                Cursor query2 = x4.i_2.A(newsDao.db, roomStatement, false);
                try {
                    // Each index is taken once from a column name and reused for every row below.
                    int columnIndex = u3.a_2.r(query2, "newsId");
                    int columnIndex2 = u3.a_2.r(query2, "newsTitle");
                    int columnIndex3 = u3.a_2.r(query2, "newsSource");
                    int columnIndex4 = u3.a_2.r(query2, "newsUrl");
                    int columnIndex5 = u3.a_2.r(query2, "newsDate");
                    int columnIndex6 = u3.a_2.r(query2, "newsLanguage");
                    int columnIndex7 = u3.a_2.r(query2, "relatedServices");
                    int columnIndex8 = u3.a_2.r(query2, "iconFKId");
                    int columnIndex9 = u3.a_2.r(query2, "visible");
                    int columnIndex10 = u3.a_2.r(query2, "lastUpdate");
                    // The list is presized to the row count, so no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j = query2.getLong(columnIndex);
                        String string = query2.isNull(columnIndex2) ? null : query2.getString(columnIndex2);
                        String string2 = query2.isNull(columnIndex3) ? null : query2.getString(columnIndex3);
                        String string3 = query2.isNull(columnIndex4) ? null : query2.getString(columnIndex4);
                        // newsDate may be NULL; the boxed Long, null included, is passed on to
                        // LocaleUtils.toCalendar.
                        Long valueOf2 = query2.isNull(columnIndex5) ? null : Long.valueOf(query2.getLong(columnIndex5));
                        Calendar fromTimestamp = LocaleUtils.toCalendar(valueOf2);
                        // The language, relatedServices and iconFKId columns stay null when NULL.
                        // visible is true for any non-zero int, and newsId and lastUpdate are read
                        // as plain longs.
                        arrayList.add(new News(j, string, string2, string3, fromTimestamp, query2.isNull(columnIndex6) ? null : query2.getString(columnIndex6), query2.isNull(columnIndex7) ? null : query2.getString(columnIndex7), query2.isNull(columnIndex8) ? null : Long.valueOf(query2.getLong(columnIndex8)), query2.getInt(columnIndex9) != 0, query2.getLong(columnIndex10)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
            }
        }
    }

    /**
     * The garbage collector calls this at most once. Both modes do the same thing, passing the
     * statement to e() once this callable is no longer referenced.
     */
    public final void finalize() {
        switch (this.caseIndex) {
            case 0:
                this.query.e();
                return;
            default:
                this.query.e();
                return;
        }
    }
}
