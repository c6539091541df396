/*
 * Holds the two write adapters for exchange rates and reads the whole exchangeRates table. getAll
 * sorts by currency in SQL, maps each row to an ExchangeRate, and in finally closes the cursor
 * before calling e() on the statement, even when a row fails to map.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.ExchangeRate;
import u3.a_2;
import v1.a0_2;
import v1.g0_2;
import x4.i_2;

import java.util.ArrayList;

public final class ExchangeRateDao {
   public final a0_2 db;
   public final InsertAdapter insertAdapter;
   public final UpdateAdapter updateAdapter;

   public ExchangeRateDao(a0_2 db) {
      this.db = db;
      this.insertAdapter = new InsertAdapter(this, db, 10);
      this.updateAdapter = new UpdateAdapter(this, db, 2);
   }

   public final ArrayList getAll() {
      g0_2 statement = g0_2.d(0, "SELECT * FROM exchangeRates ORDER BY currency");
      a0_2 db = this.db;
      db.b();
      Cursor cursor = i_2.A(db, statement, false);

      ArrayList list;
      try {
         int currencyIndex = a_2.r(cursor, "currency");
         int rateIndex = a_2.r(cursor, "rate");
         // Presized with getCount(), so an empty table gives an empty list rather than null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String currency;
            // A NULL currency is kept as null instead of being read with getString.
            if (cursor.isNull(currencyIndex)) {
               currency = null;
            } else {
               currency = cursor.getString(currencyIndex);
            }

            double rate = cursor.getDouble(rateIndex);
            list.add(new ExchangeRate(currency, rate));
         }
      } finally {
         cursor.close();
         statement.e();
      }

      return list;
   }
}
