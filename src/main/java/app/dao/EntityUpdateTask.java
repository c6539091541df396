/*
 * Writes a single IncomePrice through one of the IncomeDao's adapters, bracketed by db.c, db.n and
 * db.k on __db, as a Callable. call handles operation 0 itself by passing the entity to
 * __insertAdapterOfIncomePrice.D and returning its Long; every other value goes through execute
 * and returns Unit.
 */
package app.dao;

import com.garsanor.subx.vo.IncomePrice;

import java.util.concurrent.Callable;

import kotlin.Unit;
import v1.a0_2;

public final class EntityUpdateTask implements Callable {
   // 0 inserts the price, 1 and any other value hand it to one of the two price adapters
   public final int operation;
   public final IncomeDao database;
   public final IncomePrice entity;

   public EntityUpdateTask(IncomeDao dao, IncomePrice entity, int operation) {
      this.operation = operation;
      this.database = dao;
      this.entity = entity;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int operation = this.operation;
      IncomePrice entity = this.entity;
      IncomeDao dao = this.database;
      // There is no case 0 here: calling execute directly with operation 0 lands in the default
      // branch and uses __updateAdapterOfIncome, so only call reaches the insert adapter.
      switch (operation) {
      case 1: {
         a0_2 db = dao.__db;
         db.c();
         try {
            dao.__deleteAdapterOfIncomePrice.z(entity);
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
            dao.__updateAdapterOfIncome.z(entity);
            db.n();
         } finally {
            db.k();
         }
         return unit;
      }
      }
   }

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
            // db.n only runs after D returns; a throw skips it and db.k still runs.
            id = dao.__insertAdapterOfIncomePrice.D(entity);
            db.n();
         } finally {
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
