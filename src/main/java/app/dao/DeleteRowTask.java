/*
 * Runs one argument-free prepared statement held by an IncomeDao against its __db, as a Callable
 * whose call returns Unit. The operation picks the statement, and execute follows the same order
 * for each: take a query with c, call db.c, run v then db.n, always call db.k, and return the
 * query to its holder with s.
 */
package app.dao;

import java.util.concurrent.Callable;

import i.e_2;
import kotlin.Unit;
import v1.a0_2;
import z1.h_2;

public final class DeleteRowTask implements Callable {
   // selects which argument-free statement the task runs
   public final int operation;
   /**
    * Supplies __db and the four statements the switch chooses from.
    */
   public final IncomeDao database;

   public DeleteRowTask(IncomeDao dao, int operation) {
      this.operation = operation;
      this.database = dao;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int operation = this.operation;
      IncomeDao dao = this.database;
      // 0 picks __secondPreparedStatement, 1 __fourthPreparedStatement, 2
      // __sixthPreparedStatement, and any other value, for example 3, __thirdPreparedStatement.
      switch (operation) {
      case 0: {
         e_2 statement = dao.__secondPreparedStatement;
         a0_2 db = dao.__db;
         // No parameter is bound here, unlike DeleteByIdTask; the statement runs as prepared.
         h_2 query = statement.c();
         try {
            db.c();
            try {
               query.v();
               // Only a normal return from v reaches db.n; db.k runs in either case.
               db.n();
            } finally {
               db.k();
            }
         } finally {
            // In the outer finally, so s gets the query back even if db.c, v, db.n or db.k throws.
            statement.s(query);
         }
         return unit;
      }
      case 1: {
         e_2 statement = dao.__fourthPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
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
      case 2: {
         e_2 statement = dao.__sixthPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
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
         e_2 statement = dao.__thirdPreparedStatement;
         a0_2 db = dao.__db;
         h_2 query = statement.c();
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
    * All four operations return Unit.INSTANCE; no affected-row count reaches the caller.
    */
   @Override
   public final Object call() {
      int operation = this.operation;
      Unit unit = Unit.INSTANCE;
      // The branches differ only in their labels; each runs execute and returns Unit.
      switch (operation) {
      case 0: {
         this.execute();
         return unit;
      }
      case 1: {
         this.execute();
         return unit;
      }
      case 2: {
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
