package app.dao;

import kotlin.Unit;
import v1.a0_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one batch write for a currency list as a Callable. The result is always Unit.INSTANCE, whatever
 * kind is set.
 */
public final class CurrencyBatchWriter implements Callable {
   // Selects whether the currencies are inserted or passed to the second adapter.
   public final int kind;
   public final CurrencyDao dao;
   public final List currencies;

   public @Override
   Object call() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }

   public CurrencyBatchWriter(CurrencyDao dao, List currencies, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.currencies = currencies;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         // k() sits in finally, so it runs even when the adapter throws. n() is reached only after
         // the adapter returns normally.
         case 0: {
            a0_2 db = this.dao.db;
            db.c();
            try {
               this.dao.insertAdapter.C(this.currencies);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
         // Every kind other than 0 lands here.
         default: {
            a0_2 db = this.dao.db;
            db.c();
            try {
               this.dao.deleteAdapter.A(this.currencies);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
      }
   }
}
