/*
 * Reads payment methods from the statement it is given into a list of PaymentMethod, as a
 * Callable. Every kind calls execute(), which opens a Cursor on the dao's database with i_2.A,
 * maps id and name per row, and closes the cursor in finally. e() on the statement is called only
 * from finalize, not after each read.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.PaymentMethod;
import u3.a_2;
import v1.g0_2;
import x4.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PaymentMethodQueryTask implements Callable {
   public final int kind;
   public final PaymentMethodDao dao;
   public final g0_2 statement;

   public @Override
   Object call() {
      switch (this.kind) {
         case 0:
            return this.execute();
         default:
            return this.execute();
      }
   }

   public @Override
   void finalize() {
      g0_2 statement = this.statement;
      switch (this.kind) {
         case 0:
            statement.e();
            return;
         default:
            statement.e();
            return;
      }
   }

   public PaymentMethodQueryTask(PaymentMethodDao dao, g0_2 statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * An empty result gives an empty list, never null; the list is presized with getCount().
    */
   public final ArrayList execute() {
      Cursor cursor = i_2.A(this.dao.database, this.statement, false);
      ArrayList list;
      try {
         int idIndex = a_2.r(cursor, "paymentMethodId");
         int nameIndex = a_2.r(cursor, "paymentMethodName");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            // A NULL name is passed to PaymentMethod as null.
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            list.add(new PaymentMethod(id, name));
         }
      } finally {
         cursor.close();
      }
      return list;
   }
}
