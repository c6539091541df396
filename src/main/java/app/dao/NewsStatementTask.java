/*
 * Executes a shared statement from SubscriptionDao with one long id bound, as a Callable that
 * yields Unit. execute takes an h_2 statement from the e_2 holder with c(), binds the id with Z(1,
 * id), then runs v() between db.c() and db.n(), with db.k() in an inner finally. The outer finally
 * passes the statement to s() on the same holder whether or not v() throws. The three kinds differ
 * only in which holder is used.
 */
package app.dao;

import i.e_2;
import kotlin.Unit;
import v1.a0_2;
import z1.h_2;

import java.util.concurrent.Callable;

/**
 * Runs one of three shared statements with a single id bound at position 1. Kind 0 picks
 * deleteStatement0, 1 picks deleteStatement4, and any other value picks deleteStatement6.
 * The result is always Unit.INSTANCE.
 */
public final class NewsStatementTask implements Callable {
   // Selects which shared statement is run with the id.
   public final int kind;
   public final long id;
   public final SubscriptionDao dao;

   public @Override
   Object call() {
      Unit unit = Unit.INSTANCE;
      // All three branches call the same execute(); the statement is chosen there by kind.
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         case 1:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }

   public NewsStatementTask(SubscriptionDao dao, long id, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.id = id;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      long id = this.id;
      SubscriptionDao dao = this.dao;
      switch (this.kind) {
         case 0: {
            e_2 shared = dao.deleteStatement0;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
            statement.Z(1, id);
            // The inner try/finally makes k() follow every db.c(), and the outer one makes s()
            // follow v() whatever its outcome.
            try {
               db.c();
               try {
                  statement.v();
                  db.n();
               } finally {
                  db.k();
               }
            } finally {
               shared.s(statement);
            }
            return unit;
         }
         case 1: {
            e_2 shared = dao.deleteStatement4;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
            statement.Z(1, id);
            try {
               db.c();
               try {
                  statement.v();
                  db.n();
               } finally {
                  db.k();
               }
            } finally {
               shared.s(statement);
            }
            return unit;
         }
         // Any kind other than 0 or 1, including negatives, lands here and uses deleteStatement6.
         default: {
            e_2 shared = dao.deleteStatement6;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
            statement.Z(1, id);
            try {
               db.c();
               try {
                  statement.v();
                  db.n();
               } finally {
                  db.k();
               }
            } finally {
               shared.s(statement);
            }
            return unit;
         }
      }
   }
}
