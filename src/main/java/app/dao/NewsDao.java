/*
 * Owns the news insert and update adapters and answers whether a news id is present. exists binds
 * the id with Z, reads the single EXISTS row, and in finally closes the cursor before calling e()
 * on the statement.
 */
package app.dao;

import android.database.Cursor;

import app.locale.LocaleUtils;
import v1.a0_2;
import v1.g0_2;
import x4.i_2;

public final class NewsDao {
   public final a0_2 db;
   public final InsertAdapter insertAdapter;
   public final LocaleUtils converter = new LocaleUtils(null);
   public final NewsWriteAdapter updateAdapter;

   public NewsDao(a0_2 db) {
      this.db = db;
      this.insertAdapter = new InsertAdapter(this, db, 13);
      new NewsWriteAdapter(this, db, 0);
      // Kind 1 selects the UPDATE branch of NewsWriteAdapter; NewsBatchWriter's non-zero kind uses
      // it.
      this.updateAdapter = new NewsWriteAdapter(this, db, 1);
   }

   public final boolean exists(long id) {
      g0_2 statement = g0_2.d(1, "SELECT EXISTS(SELECT * FROM news WHERE newsId = ?)");
      statement.Z(1, id);
      a0_2 db = this.db;
      db.b();
      Cursor cursor = i_2.A(db, statement, false);
      try {
         // An empty cursor or a 0 in the first column gives false.
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         statement.e();
      }
   }
}
