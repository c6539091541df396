/*
 * Runs a caller-supplied g0_2 statement against the dao's database and maps each result row to a
 * Currency. call() either walks every row into a list (kind 0) or delegates to readFirst for the
 * first row only. Unlike CurrencyDao.findByName, neither path calls e() on the statement after
 * reading; that call happens only in finalize, so the statement stays in place across calls to
 * call(). Every cursor is closed in a finally block, even when mapping a row throws.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.Currency;
import app.locale.LocaleUtils;
import u3.a_2;
import v1.g0_2;
import x4.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads Currency rows with the statement it is given. call() returns an ArrayList for kind 0;
 * otherwise it returns a single Currency or null.
 */
public final class CurrencyQueryTask implements Callable {
   // 0 reads all rows, any other value reads only the first one.
   public final int kind;
   public final CurrencyDao dao;
   public final g0_2 statement;

   public @Override
   void finalize() {
      // finalize runs when the garbage collector reclaims the task, and every branch makes the
      // same e() call.
      g0_2 statement = this.statement;
      switch (this.kind) {
         case 0:
            statement.e();
            return;
         case 1:
            statement.e();
            return;
         default:
            statement.e();
            return;
      }
   }

   public CurrencyQueryTask(CurrencyDao dao, g0_2 statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Returns null when the cursor has no rows; rows after the first are ignored, so the
    * statement's own ordering decides which Currency comes back.
    */
   public final Currency readFirst() {
      Currency currency = null;
      Cursor cursor = i_2.A(this.dao.db, this.statement, false);
      try {
         int idIndex = a_2.r(cursor, "currencyId");
         int nameIndex = a_2.r(cursor, "currencyName");
         int symbolIndex = a_2.r(cursor, "symbol");
         int iconIndex = a_2.r(cursor, "currencyIcon");
         int regionsIndex = a_2.r(cursor, "regions");
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            // Nullable text columns are checked with isNull, so a SQL NULL stays null in the
            // Currency.
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
            String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
            String regionsText = cursor.isNull(regionsIndex) ? null : cursor.getString(regionsIndex);
            List regions = LocaleUtils.stringToList(regionsText);
            currency = new Currency(id, name, symbol, icon, regions);
         }
      } finally {
         cursor.close();
      }
      return currency;
   }

   public @Override
   Object call() {
      switch (this.kind) {
         case 0: {
            Cursor cursor = i_2.A(this.dao.db, this.statement, false);
            ArrayList list;
            try {
               int idIndex = a_2.r(cursor, "currencyId");
               int nameIndex = a_2.r(cursor, "currencyName");
               int symbolIndex = a_2.r(cursor, "symbol");
               int iconIndex = a_2.r(cursor, "currencyIcon");
               int regionsIndex = a_2.r(cursor, "regions");
               // getCount() presizes the list to the row count, e.g. 12 rows give capacity 12, so
               // adding them never grows the array.
               list = new ArrayList<>(cursor.getCount());
               // moveToNext from the position before the first row visits each row once; an empty
               // result yields an empty list, not null.
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                  String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                  String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                  String regionsText = cursor.isNull(regionsIndex) ? null : cursor.getString(regionsIndex);
                  List regions = LocaleUtils.stringToList(regionsText);
                  list.add(new Currency(id, name, symbol, icon, regions));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         case 1:
            // Kind 1, kinds above it and negative kinds all share readFirst, so the result may be
            // null.
            return this.readFirst();
         default:
            return this.readFirst();
      }
   }
}
