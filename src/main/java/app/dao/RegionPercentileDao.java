/*
 * Reads and writes RegionScorePercentile rows of the regionScorePercentiles table over one a0_2
 * database. Both queries follow the same path: build a g0_2 statement, bind the region as the int
 * from LocaleUtils.fromCountryCode, call database.b, open a cursor through i_2.A, find columns by
 * name, map rows back with LocaleUtils.toCountryCode, then close the cursor and call statement.e.
 * Writes go through SingleWriteCallable with operation 0 or 1.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.RegionScorePercentile;

import java.util.ArrayList;

import app.locale.LocaleUtils;
import u3.a_2;
import v1.a0_2;
import v1.g0_2;
import x4.i_2;

public final class RegionPercentileDao {
   public final InsertAdapter insertAdapter;
   public final UpdateAdapter deleteAdapter;
   public final a0_2 database;
   public final LocaleUtils converters = new LocaleUtils(null);

   public RegionPercentileDao(a0_2 database) {
      this.database = database;
      // Both adapters are built over the same database handle the queries read from.
      this.insertAdapter = new InsertAdapter(this, database, 15);
      this.deleteAdapter = new UpdateAdapter(this, database, 3);
   }

   public final ArrayList getPercentilesForRegion(CountryCode region) {
      // The first argument matches the number of ? placeholders: 1 here, 2 in getPercentile.
      g0_2 statement = g0_2.d(1, "SELECT * FROM regionScorePercentiles WHERE region = ? ORDER BY percentile");
      this.converters.getClass();
      statement.Z(1, LocaleUtils.fromCountryCode(region));
      a0_2 database = this.database;
      database.b();
      Cursor cursor = i_2.A(database, statement, false);
      ArrayList list;
      try {
         // Indexes are looked up by column name once, so the row loop does not depend on the
         // column order of SELECT *.
         int idIndex = a_2.r(cursor, "regionScorePercentileId");
         int regionIndex = a_2.r(cursor, "region");
         int percentileIndex = a_2.r(cursor, "percentile");
         int valueIndex = a_2.r(cursor, "percentileValue");
         // Sized to the row count; no matching rows yield an empty list, not null.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            CountryCode countryCode = LocaleUtils.toCountryCode(cursor.getInt(regionIndex));
            int percentile = cursor.getInt(percentileIndex);
            double percentileValue = cursor.getDouble(valueIndex);
            list.add(new RegionScorePercentile(id, countryCode, percentile, percentileValue));
         }
      } finally {
         cursor.close();
         // statement.e is called even when reading a row throws, after the cursor is closed.
         statement.e();
      }
      return list;
   }

   public final RegionScorePercentile getPercentile(CountryCode region, int percentile) {
      // With LIMIT 1 at most one row comes back, and when moveToFirst fails the method returns
      // null.
      g0_2 statement = g0_2.d(2, "SELECT * FROM regionScorePercentiles WHERE region = ? AND percentile = ? LIMIT 1");
      this.converters.getClass();
      statement.Z(1, LocaleUtils.fromCountryCode(region));
      statement.Z(2, percentile);
      a0_2 database = this.database;
      database.b();
      Cursor cursor = i_2.A(database, statement, false);
      RegionScorePercentile result;
      try {
         int idIndex = a_2.r(cursor, "regionScorePercentileId");
         int regionIndex = a_2.r(cursor, "region");
         int percentileIndex = a_2.r(cursor, "percentile");
         int valueIndex = a_2.r(cursor, "percentileValue");
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            CountryCode countryCode = LocaleUtils.toCountryCode(cursor.getInt(regionIndex));
            // Read from the row, which matches the bound percentile since the WHERE clause filters
            // on it.
            int rowPercentile = cursor.getInt(percentileIndex);
            double percentileValue = cursor.getDouble(valueIndex);
            result = new RegionScorePercentile(id, countryCode, rowPercentile, percentileValue);
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         statement.e();
      }
      return result;
   }

   /** Inserts one percentile row in its own transaction. */
   public final void insert(RegionScorePercentile percentile) {
      new SingleWriteCallable(this, percentile, 0).call();
   }

   /** Updates the row with the percentile's id in its own transaction. */
   public final void update(RegionScorePercentile percentile) {
      new SingleWriteCallable(this, percentile, 1).call();
   }
}
