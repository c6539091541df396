/*
 * Performs one batch write of news items as a Callable, using the adapters owned by the given
 * NewsDao. Kind 0 sends the list to insertAdapter.C, any other kind to updateAdapter.A. Each path
 * calls db.c() first, db.n() after a successful adapter call, and db.k() in finally, so an adapter
 * exception skips n() but not k().
 */
package app.dao;

import kotlin.Unit;
import v1.a0_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a list of news in one batch as a Callable. The result is always Unit.INSTANCE.
 */
public final class NewsBatchWriter implements Callable {
   // 0 inserts the news, any other value updates them.
   public final int kind;
   public final NewsDao dao;
   public final List news;

   public @Override
   Object call() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }

   public NewsBatchWriter(NewsDao dao, List news, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.news = news;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            a0_2 db = this.dao.db;
            db.c();
            try {
               this.dao.insertAdapter.C(this.news);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
         default: {
            a0_2 db = this.dao.db;
            db.c();
            try {
               // updateAdapter is the NewsWriteAdapter of kind 1, whose SQL is the UPDATE OR ABORT
               // text from NewsWriteAdapter.n().
               this.dao.updateAdapter.A(this.news);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
      }
   }
}
