/*
 * Writes a single Income through one of the IncomeDao's adapters, each write bracketed by db.c,
 * db.n and db.k on __db, as a Callable. call treats operation 0 itself via
 * __insertAdapterOfIncome.D; operation 1 goes to __deleteAdapterOfIncomeInterval.z and any other
 * value to __updateAdapterOfIncomePrice.z, both through execute.
 */
package app.dao;

import com.garsanor.subx.vo.Income;

import java.util.concurrent.Callable;

import kotlin.Unit;
import v1.a0_2;

public final class EntityWriteTask2 implements Callable {
   // 0 inserts the income, 1 and any other value hand it to one of the two income adapters
   public final int operation;
   public final IncomeDao database;
   public final Income entity;

   public EntityWriteTask2(IncomeDao dao, Income entity, int operation) {
      this.operation = operation;
      this.database = dao;
      this.entity = entity;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int operation = this.operation;
      Income entity = this.entity;
      IncomeDao dao = this.database;
      // execute lacks a case 0, so a direct call with operation 0 goes to the default branch and
      // the __updateAdapterOfIncomePrice adapter rather than the insert adapter.
      switch (operation) {
      case 1: {
         a0_2 db = dao.__db;
         db.c();
         try {
            dao.__deleteAdapterOfIncomeInterval.z(entity);
            db.n();
         } finally {
            db.k();
         }
         return unit;
      }
      default: {
         a0_2 db = dao.__db;
         db.c();
         try {
            dao.__updateAdapterOfIncomePrice.z(entity);
            db.n();
         } finally {
            db.k();
         }
         return unit;
      }
      }
   }

   /**
    * Operation 0 returns the Long from D, every other value returns Unit.INSTANCE, so callers must cast by
    * operation.
    */
   @Override
   public final Object call() {
      int operation = this.operation;
      Unit unit = Unit.INSTANCE;
      switch (operation) {
      case 0: {
         IncomeDao dao = this.database;
         a0_2 db = dao.__db;
         db.c();
         Long id;
         try {
            id = dao.__insertAdapterOfIncome.D(entity);
            db.n();
         } finally {
            // db.k runs whether or not D throws; id is returned only after a normal return.
            db.k();
         }
         return id;
      }
      case 1: {
         this.execute();
         return unit;
      }
      default: {
         this.execute();
         return unit;
      }
      }
   }
}
