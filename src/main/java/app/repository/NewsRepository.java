/*
 * Holds a NewsDao after checking that both arguments are not null. The database is not kept, and
 * no queries are defined here.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.NewsDao;

import kotlin.jvm.internal.Intrinsics;

public final class NewsRepository {

    public final NewsDao newsDao;

    public NewsRepository(SubXDatabase db, NewsDao newsDao) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(newsDao, "newsDao");
        this.newsDao = newsDao;
    }
}
