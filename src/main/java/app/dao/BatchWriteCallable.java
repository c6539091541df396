/*
 * Runs one batch write on an IncomeDao as a Callable. call delegates to execute, which uses the
 * fixed kind to pick one of the DAO's adapter fields and hands it the whole list. Kinds 0 to 3
 * reach the `__insertAdapterOf…` fields; 4, 9, 10 and the default reach the `__deleteAdapterOf…`
 * fields; 5 to 8 reach the `__updateAdapterOf…` fields. Each branch calls c on the DAO's `__db`,
 * runs the adapter, calls n only after the adapter returns, and calls k in finally. Nothing is
 * kept between calls, so invoking call twice runs the same write twice.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import v1.a0_2;

public final class BatchWriteCallable implements Callable {
   // Selects which adapter of the DAO writes the list
   public final int kind;
   /**
    * execute casts this only to a raw List, so nothing here checks the element type; the chosen
    * adapter receives it as is.
    */
   public final List items;
   /**
    * Supplies both `__db` and the adapter fields. It must be non-null, because every branch of
    * execute reads `__db` first.
    */
   public final IncomeDao database;

   /**
    * Stores references only. The list is not copied, so changes made to it before call runs are
    * part of the write.
    */
   public BatchWriteCallable(IncomeDao dao, List items, int kind) {
      this.kind = kind;
      this.database = dao;
      this.items = items;
   }

   /**
    * Every kind returns Unit.INSTANCE once execute returns; an exception from execute propagates to the
    * caller.
    */
   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
         case 0:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 1:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 2:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 3:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 4:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 5:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 6:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 7:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 8:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 9:
            this.execute();
            result = Unit.INSTANCE;
            break;
         case 10:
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
    * Returns Unit.INSTANCE after the write, which call then passes on unchanged.
    */
   public final Unit execute() {
      Unit result = Unit.INSTANCE;
      a0_2 db;
      switch (this.kind) {
         case 0:
            db = this.database.__db;
            // c runs before the try, so if c itself throws, neither the adapter nor k is reached.
            db.c();

            try {
               this.database.__insertAdapterOfIncome.C((List)this.items);
               // n sits inside the try after the adapter call. If the adapter throws, n is
               // skipped, while k still runs from finally before the exception leaves execute.
               db.n();
            } finally {
               db.k();
            }
            break;
         case 1:
            db = this.database.__db;
            db.c();

            try {
               this.database.__insertAdapterOfIncomeLabel.C((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 2:
            db = this.database.__db;
            db.c();

            try {
               this.database.__insertAdapterOfIncomePrice.C((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 3:
            db = this.database.__db;
            db.c();

            try {
               this.database.__insertAdapterOfIncomeInterval.C((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 4:
            db = this.database.__db;
            db.c();

            try {
               // Kind 4 calls A like every update and delete branch, whereas kinds 0 to 3 call C.
               this.database.__deleteAdapterOfIncome.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 5:
            db = this.database.__db;
            db.c();

            try {
               this.database.__updateAdapterOfIncome.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 6:
            db = this.database.__db;
            db.c();

            try {
               this.database.__updateAdapterOfIncomeInterval.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 7:
            db = this.database.__db;
            db.c();

            try {
               this.database.__updateAdapterOfIncomePrice.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 8:
            db = this.database.__db;
            db.c();

            try {
               this.database.__updateAdapterOfIncomeLabelsCrossRef.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 9:
            db = this.database.__db;
            db.c();

            try {
               this.database.__deleteAdapterOfIncomeInterval.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         case 10:
            db = this.database.__db;
            db.c();

            try {
               this.database.__deleteAdapterOfIncomePrice.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
            break;
         // Any kind not matched above lands here, negatives included. For example, kind 11 or -1
         // writes the list through `__deleteAdapterOfIncomeLabelsCrossRef` instead of failing.
         default:
            db = this.database.__db;
            db.c();

            try {
               this.database.__deleteAdapterOfIncomeLabelsCrossRef.A((List)this.items);
               db.n();
            } finally {
               db.k();
            }
      }

      return result;
   }
}
