package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomePrice;

import java.text.DateFormat;

import app.locale.LocaleUtils;
import app.util.AmountFormat;

/**
 * Binds the payment row (add_payment_cell): the card is the root in slot 0, the other views sit
 * in slots 1 to 9. The bound payment shows its amount in the row's currency (short symbol) and
 * its date.
 */
public final class AddPaymentCellBinding extends SubscriptionCardBinding2 {
   public long mDirtyFlags;
   /** The payment and currency of the last pass, so that assigning new ones counts as pending. */
   private SubscriptionIncomePrice boundPayment;
   private Currency boundCurrency;

   public AddPaymentCellBinding(View view) {
      this(view, p_2.j(view, 10, null, null));
   }

   private AddPaymentCellBinding(View view, Object[] bindings) {
      super(null, view, (ImageView) bindings[1], (TextView) bindings[2], (CardView) bindings[0], (TextView) bindings[3],
            (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
            (TextView) bindings[8], (ImageView) bindings[9]);
      this.mDirtyFlags = -1L;
      this.cardView.setTag(null);
      this.amountText.setTag(null);
      this.dateText.setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.h();
   }

   /**
    * subscriptionDetail and subscriptionItem are plain fields, so every pass binds from their
    * current values. An amount without a currency leaves the amount text as it is.
    */
   @Override
   public final void c() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
      SubscriptionIncomePrice payment = this.subscriptionDetail;
      Currency currency = this.subscriptionItem;
      this.boundPayment = payment;
      this.boundCurrency = currency;
      if (payment != null) {
         if (payment.getAmount() != null && currency != null) {
            this.amountText.setText(AmountFormat.formatAmount(LocaleUtils.currentLocale(), payment.getAmount(), currency, true, false));
         }
         // A missing date shows a dash.
         this.dateText.setText(payment.getDate() == null ? "-"
               : DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(payment.getDate().getTime()));
      }
   }

   @Override
   public final boolean f() {
      synchronized (this) {
         return this.mDirtyFlags != 0L || this.boundPayment != this.subscriptionDetail
               || this.boundCurrency != this.subscriptionItem;
      }
   }

   @Override
   public final void h() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
