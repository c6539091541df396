/*
 * Runs one of four shared SubscriptionDao statements with nothing bound, returning Unit. call()
 * forwards every kind to execute(), which takes an h_2 statement from the chosen e_2 holder with
 * c() and calls v() on it between db.c() and db.n(). The inner finally calls db.k() after every
 * db.c(), and the outer finally passes the statement to s() on the holder it came from even if v()
 * or the db calls throw. Unlike NewsStatementTask, no id is bound, so the statement runs as its
 * holder supplies it.
 */
package app.dao;

import i.e_2;
import kotlin.Unit;
import v1.a0_2;
import z1.h_2;

import java.util.concurrent.Callable;

/**
 * Runs one shared statement with no bound arguments. Kind 0 runs deleteStatement1, 1
 * deleteStatement2, 2 deleteStatement3, and any other value deleteStatement5. The result is
 * always Unit.INSTANCE.
 */
public final class SubscriptionPreparedTask implements Callable {
   // Selects which shared statement is run.
   public final int kind;
   public final SubscriptionDao dao;

   public @Override
   Object call() {
      Unit unit = Unit.INSTANCE;
      // The switch in call() only fixes the return value; the statement is chosen in execute().
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         case 1:
            this.execute();
            return unit;
         case 2:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }

   public SubscriptionPreparedTask(SubscriptionDao dao, int kind) {
      this.kind = kind;
      this.dao = dao;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      SubscriptionDao dao = this.dao;
      switch (this.kind) {
         case 0: {
            e_2 shared = dao.deleteStatement1;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
            // Nothing runs between shared.c() and this try, so every statement taken from the
            // holder reaches s().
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
            e_2 shared = dao.deleteStatement2;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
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
         case 2: {
            e_2 shared = dao.deleteStatement3;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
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
         // Kinds 3 and above and negative kinds all use deleteStatement5.
         default: {
            e_2 shared = dao.deleteStatement5;
            a0_2 db = dao.database;
            h_2 statement = shared.c();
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
