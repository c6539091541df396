/*
 * Saves one PaymentMethod through the adapters of PaymentMethodDao as a Callable. Kind 0 runs
 * updateAdapter.z and any kind other than 0 or 1 runs deleteAdapter.z, both through execute() and
 * returning Unit; kind 1 calls insertionAdapter.D inline and returns its Long. Every path calls
 * db.c() first, db.n() after the adapter call succeeds and db.k() in finally.
 */
package app.dao;

import com.garsanor.subx.vo.PaymentMethod;
import kotlin.Unit;
import v1.a0_2;

import java.util.concurrent.Callable;

public final class PaymentMethodSaveTask implements Callable {
   // 0 updates, 1 inserts and returns the new id, any other value deletes.
   public final int kind;
   public final PaymentMethod paymentMethod;
   public final PaymentMethodDao dao;

   public @Override
   Object call() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.execute();
            return unit;
         case 1: {
            PaymentMethodDao dao = this.dao;
            a0_2 db = dao.database;
            db.c();
            Long id;
            try {
               // id is assigned inside the try, so if D throws, k() still runs and the exception
               // propagates with no value returned.
               id = dao.insertionAdapter.D(this.paymentMethod);
               db.n();
            } finally {
               db.k();
            }
            // The Long from D replaces Unit as the result, so kind 1 callers receive a Long typed
            // as Object.
            return id;
         }
         default:
            this.execute();
            return unit;
      }
   }

   public PaymentMethodSaveTask(PaymentMethodDao dao, PaymentMethod paymentMethod, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.paymentMethod = paymentMethod;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      PaymentMethod paymentMethod = this.paymentMethod;
      PaymentMethodDao dao = this.dao;
      switch (this.kind) {
         case 0: {
            a0_2 db = dao.database;
            db.c();
            try {
               dao.updateAdapter.z(paymentMethod);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
         // Negative kinds land here too, not only 2 and above.
         default: {
            a0_2 db = dao.database;
            db.c();
            try {
               dao.deleteAdapter.z(paymentMethod);
               db.n();
            } finally {
               db.k();
            }
            return unit;
         }
      }
   }
}
