/*
 * Reads the currencies table through the a0_2 handle passed in: exists tests for an id and
 * findByName loads a single row into a Currency. Both methods build a g0_2 statement, call db.b(),
 * open a Cursor with i_2.A, and in a finally block close the cursor and then call e() on the
 * statement, so cleanup runs on normal and failing reads alike. The two adapters are built once in
 * the constructor with fixed kinds 9 and 1, and CurrencyBatchWriter reaches them through this
 * object.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.Currency;
import app.locale.LocaleUtils;
import u3.a_2;
import v1.a0_2;
import v1.g0_2;
import x4.i_2;

import java.util.List;

public final class CurrencyDao {
   public final a0_2 db;
   public final InsertAdapter insertAdapter;
   public final LocaleUtils converter = new LocaleUtils(null);
   public final UpdateAdapter deleteAdapter;

   public CurrencyDao(a0_2 db) {
      this.db = db;
      this.insertAdapter = new InsertAdapter(this, db, 9);
      this.deleteAdapter = new UpdateAdapter(this, db, 1);
   }

   public final boolean exists(long id) {
      g0_2 statement = g0_2.d(1, "SELECT EXISTS(SELECT * FROM currencies WHERE currencyId = ?)");
      statement.Z(1, id);
      a0_2 db = this.db;
      db.b();
      Cursor cursor = i_2.A(db, statement, false);
      try {
         // EXISTS yields one row holding 0 or 1; an empty cursor also gives false.
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         statement.e();
      }
   }

   public final Currency findByName(String name) {
      g0_2 statement = g0_2.d(1, "SELECT * FROM currencies WHERE currencyName = ? LIMIT 1");
      // A null name goes through D(1) rather than p(1, name), since there is no string to pass.
      if (name == null) {
         statement.D(1);
      } else {
         statement.p(1, name);
      }

      a0_2 db = this.db;
      db.b();
      Cursor cursor = i_2.A(db, statement, false);
      Currency currency;
      try {
         int idIndex = a_2.r(cursor, "currencyId");
         int nameIndex = a_2.r(cursor, "currencyName");
         int symbolIndex = a_2.r(cursor, "symbol");
         int iconIndex = a_2.r(cursor, "currencyIcon");
         int regionsIndex = a_2.r(cursor, "regions");
         // Stays null when the cursor has no row, and that null is what the method returns for an
         // unmatched name.
         currency = null;
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String currencyName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
            String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
            String regionsText = cursor.isNull(regionsIndex) ? null : cursor.getString(regionsIndex);
            // The regions column holds text that LocaleUtils.stringToList turns into the List
            // stored in Currency; a NULL column passes null in.
            List regions = LocaleUtils.stringToList(regionsText);
            currency = new Currency(id, currencyName, symbol, icon, regions);
         }
      } finally {
         cursor.close();
         statement.e();
      }
      return currency;
   }
}
