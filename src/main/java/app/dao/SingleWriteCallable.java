/*
 * Runs a single write of one RegionScorePercentile through a RegionPercentileDao as a Callable.
 * call delegates to execute, which calls c on the DAO's database and passes the item to
 * insertAdapter.B for kind 0 or to deleteAdapter.z otherwise. It then calls n, and calls k in
 * finally.
 */
package app.dao;

import com.garsanor.subx.vo.RegionScorePercentile;

import java.util.concurrent.Callable;

import kotlin.Unit;
import v1.a0_2;

public final class SingleWriteCallable implements Callable {
   // 0 inserts the item, otherwise it is passed to the delete adapter
   public final int kind;
   public final RegionScorePercentile item;
   public final RegionPercentileDao database;

   public SingleWriteCallable(RegionPercentileDao dao, RegionScorePercentile item, int kind) {
      this.kind = kind;
      this.database = dao;
      this.item = item;
   }

   /**
    * Returns Unit.INSTANCE for every kind; the kind only matters inside execute.
    */
   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
         case 0:
            this.execute();
            result = Unit.INSTANCE;
            break;
         default:
            this.execute();
            result = Unit.INSTANCE;
      }

      return result;
   }

   /**
    * n is skipped if the adapter throws, while k still runs from finally. Every kind but 0,
    * negatives included, takes the delete branch.
    */
   public final Unit execute() {
      Unit result = Unit.INSTANCE;
      a0_2 db;
      switch (this.kind) {
         case 0:
            db = this.database.database;
            db.c();

            try {
               this.database.insertAdapter.B(this.item);
               db.n();
            } finally {
               db.k();
            }
            break;
         default:
            db = this.database.database;
            db.c();

            try {
               this.database.deleteAdapter.z(this.item);
               db.n();
            } finally {
               db.k();
            }
      }

      return result;
   }
}
