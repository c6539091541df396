/*
 * Runs a caller-supplied g0_2 statement against the RegionPercentileDao's database and maps every
 * row to a RegionScorePercentile, as a Callable returning an ArrayList. Columns are found by name,
 * regions go back to CountryCode through LocaleUtils.toCountryCode, and only the cursor is closed
 * per call. The statement is passed to e in finalize, not after each run.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.RegionScorePercentile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.locale.LocaleUtils;
import u3.a_2;
import v1.g0_2;
import x4.i_2;

public final class RegionPercentileQueryTask implements Callable {
   // both values run the same query; the value only tells the task instances apart
   public final int operation;
   /**
    * Supplies the database for the query and the converters object used around region mapping.
    */
   public final RegionPercentileDao dao;
   public final g0_2 statement;

   public RegionPercentileQueryTask(RegionPercentileDao dao, g0_2 statement, int operation) {
      this.operation = operation;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Unlike the DAO's own queries, no database.b call precedes the query here, and nothing is
    * bound; the statement runs with whatever the caller set.
    */
   public final ArrayList execute() {
      int operation = this.operation;
      g0_2 statement = this.statement;
      RegionPercentileDao dao = this.dao;
      switch (operation) {
      case 0: {
         Cursor cursor = i_2.A(dao.database, statement, false);
         ArrayList list;
         try {
            int idIndex = a_2.r(cursor, "regionScorePercentileId");
            int regionIndex = a_2.r(cursor, "region");
            int percentileIndex = a_2.r(cursor, "percentile");
            int valueIndex = a_2.r(cursor, "percentileValue");
            // Pre-sized to the row count; an empty result returns an empty list.
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               int region = cursor.getInt(regionIndex);
               LocaleUtils converters = dao.converters;
               // The int is boxed for toCountryCode; converters.getClass throws
               // NullPointerException if dao.converters is null, while the conversion itself is a
               // static call.
               Integer regionValue = region;
               converters.getClass();
               CountryCode countryCode = LocaleUtils.toCountryCode(regionValue);
               int percentile = cursor.getInt(percentileIndex);
               double percentileValue = cursor.getDouble(valueIndex);
               list.add(new RegionScorePercentile(id, countryCode, percentile, percentileValue));
            }
         } finally {
            // Only the cursor is closed here; statement.e is left to finalize.
            cursor.close();
         }
         return list;
      }
      default: {
         Cursor cursor = i_2.A(dao.database, statement, false);
         ArrayList list;
         try {
            int idIndex = a_2.r(cursor, "regionScorePercentileId");
            int regionIndex = a_2.r(cursor, "region");
            int percentileIndex = a_2.r(cursor, "percentile");
            int valueIndex = a_2.r(cursor, "percentileValue");
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               int region = cursor.getInt(regionIndex);
               LocaleUtils converters = dao.converters;
               Integer regionValue = region;
               converters.getClass();
               CountryCode countryCode = LocaleUtils.toCountryCode(regionValue);
               int percentile = cursor.getInt(percentileIndex);
               double percentileValue = cursor.getDouble(valueIndex);
               list.add(new RegionScorePercentile(id, countryCode, percentile, percentileValue));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      }
   }

   @Override
   public final Object call() {
      // Each call builds a new list from a new cursor over the same statement.
      switch (this.operation) {
      case 0:
         return this.execute();
      default:
         return this.execute();
      }
   }

   @Override
   public final void finalize() {
      int operation = this.operation;
      g0_2 statement = this.statement;
      switch (operation) {
      case 0:
         statement.e();
         return;
      default:
         statement.e();
         return;
      }
   }
}
