/*
 * Runs one id-bound prepared statement held by an IncomeDao against that DAO's __db, packaged as a
 * Callable whose call returns Unit. The operation value picks the statement; execute takes a query
 * from the holder with c, binds the id, calls db.c, runs v and db.n, always calls db.k, and
 * finally hands the query back with s.
 */
package app.dao;

import java.util.concurrent.Callable;

import i.e_2;
import kotlin.Unit;
import v1.a0_2;
import z1.h_2;

public final class DeleteByIdTask implements Callable {
   // selects which id-bound statement the task runs
   public final int operation;
   /**
    * The only value bound, always at parameter index 1 of the chosen statement.
    */
   public final long id;
   public final IncomeDao database;

   public DeleteByIdTask(IncomeDao dao, long id, int operation) {
      this.operation = operation;
      this.database = dao;
      this.id = id;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int operation = this.operation;
      long id = this.id;
      IncomeDao dao = this.database;
      // Operation 0 uses __firstPreparedStatement, 1 uses __fifthPreparedStatement, and any other
      // value, such as 2 or -1, falls to __seventhPreparedStatement.
      switch (operation) {
      case 0: {
         e_2 statement = dao.__firstPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
         query.Z(1, id);
         try {
            db.c();
            try {
               // db.n is reached only if v returns normally; when v throws, db.k still runs in the
               // finally and the exception propagates.
               query.v();
               db.n();
            } finally {
               db.k();
            }
         } finally {
            // Sits in the outer finally so the query goes back to its holder whether or not the db
            // calls threw.
            statement.s(query);
         }
         return unit;
      }
      case 1: {
         e_2 statement = dao.__fifthPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
         query.Z(1, id);
         try {
            db.c();
            try {
               query.v();
               db.n();
            } finally {
               db.k();
            }
         } finally {
            statement.s(query);
         }
         return unit;
      }
      default: {
         e_2 statement = dao.__seventhPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
         query.Z(1, id);
         try {
            db.c();
            try {
               query.v();
               db.n();
            } finally {
               db.k();
            }
         } finally {
            statement.s(query);
         }
         return unit;
      }
      }
   }

   /**
    * Every operation returns Unit.INSTANCE; no affected-row count reaches the caller.
    */
   @Override
   public final Object call() {
      int operation = this.operation;
      Unit unit = Unit.INSTANCE;
      // Every branch calls execute the same way, so the switch does not change the result.
      switch (operation) {
      case 0: {
         this.execute();
         return unit;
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
