/*
 * Supplies the SQL and the placeholder binding for INSERT OR REPLACE writes into one of four
 * tables (incomes, incomelabels, incomeprices, incomeintervals), chosen by kind at construction. n
 * returns the statement text and y fills its numbered placeholders from one entity, so the two
 * must agree on kind, placeholder count and column order. Dates go through
 * LocaleUtils.toEpochMillis and enums through ordinals or LocaleUtils converters. Most null values
 * go through D, but a null status becomes a number. The DAO is kept only to reach its converters
 * field.
 */
package app.dao;

import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeLabel;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

import java.util.Calendar;

import app.locale.LocaleUtils;
import v1.a0_2;
import app.data.f_2;
import z1.h_2;

public final class IncomeInsertAdapter extends f_2 {
   // Target table: 0 incomes, 1 incomelabels, 2 incomeprices, otherwise incomeintervals
   public final int kind;
   public final IncomeDao database;

   /**
    * kind is not validated. Any value other than 0, 1 or 2 selects incomeintervals in both n and
    * y, so the SQL and the binding still agree.
    */
   public IncomeInsertAdapter(IncomeDao dao, a0_2 roomDatabase, int kind) {
      super(roomDatabase, 1);
      this.kind = kind;
      this.database = dao;
   }

   @Override
   public final String n() {
      String query;
      switch (this.kind) {
         case 0:
            // nullif(?, 0) makes an incomeId of 0 reach the table as NULL rather than 0. OR
            // REPLACE lets a row that conflicts on a unique key be replaced instead of failing.
            query = "INSERT OR REPLACE INTO `incomes` (`incomeId`,`incomeName`,`incomeAmount`,`currencyFKId`,`incomeBillingPeriod`,`incomePayDay`,`status`,`region`,`iconFKId`,`custom`,`customValue`,`startDate`,`endDate`,`notificationType`,`paymentMethodFKId`,`notes`,`autoPayments`,`customNotificationValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            break;
         case 1:
            query = "INSERT OR REPLACE INTO `incomelabels` (`incomeId`,`labelId`) VALUES (?,?)";
            break;
         case 2:
            query = "INSERT OR REPLACE INTO `incomeprices` (`incomePriceId`,`incomeFKId`,`amount`,`position`,`date`,`status`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            break;
         default:
            query = "INSERT OR REPLACE INTO `incomeintervals` (`incomeIntervalId`,`incomeFKId`,`amount`,`dateFrom`,`dateTo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      return query;
   }

   @Override
   public final void y(h_2 statement, Object entity) {
      // The number written for a null SubscriptionStatus in case 0 or a null PaymentStatus in case
      // 2.
      int defaultValue = 0;
      // flag starts null and is set only when autoPayments or deleted is non-null, so a null
      // Boolean reaches D. Only one case runs per call, so it never carries over between cases.
      Integer flag = null;
      IncomeDao dao = this.database;
      switch (this.kind) {
         case 0: {
            Income income = (Income)entity;
            // Indices 1 to 18 follow the column list of the kind 0 SQL. The id is bound as is and
            // the SQL's nullif handles 0.
            statement.Z(1, income.getIncomeId());
            if (income.getIncomeName() == null) {
               statement.D(2);
            } else {
               statement.p(2, income.getIncomeName());
            }

            // incomeAmount and currencyFKId are bound without a null branch, unlike most of the
            // fields that follow.
            statement.F(3, income.getIncomeAmount());
            statement.Z(4, income.getCurrencyFKId());
            LocaleUtils converter = dao.converters;
            RecurrenceInterval billingPeriod = income.getIncomeBillingPeriod();
            // getClass() throws NullPointerException if dao.converters is null. The conversions
            // themselves are static LocaleUtils methods.
            converter.getClass();
            statement.Z(5, (long)LocaleUtils.recurrenceToInt(billingPeriod));
            Calendar payDay = income.getIncomePayDay();
            dao.converters.getClass();
            Long millis = LocaleUtils.toEpochMillis(payDay);
            if (millis == null) {
               statement.D(6);
            } else {
               statement.Z(6, millis);
            }

            SubscriptionStatus status = income.getStatus();
            // A null status is written as 0, the same value as the first SubscriptionStatus
            // constant (ordinal 0), so both are stored alike.
            statement.Z(7, (long)(status != null ? status.ordinal() : defaultValue));
            statement.Z(8, (long)LocaleUtils.countryToInt(income.getRegion()));
            if (income.getIconFKId() == null) {
               statement.D(9);
            } else {
               statement.Z(9, income.getIconFKId());
            }

            Integer custom;
            if (income.getCustom() == null) {
               custom = null;
            } else {
               // Booleans become 1 or 0 and null stays null. For example, custom false binds 0 at
               // index 10, while a missing custom goes through D.
               custom = income.getCustom() ? 1 : 0;
            }

            if (custom == null) {
               statement.D(10);
            } else {
               statement.Z(10, (long)custom);
            }

            if (income.getCustomValue() == null) {
               statement.D(11);
            } else {
               statement.Z(11, (long)income.getCustomValue());
            }

            millis = LocaleUtils.toEpochMillis(income.getStartDate());
            if (millis == null) {
               statement.D(12);
            } else {
               statement.Z(12, millis);
            }

            millis = LocaleUtils.toEpochMillis(income.getEndDate());
            if (millis == null) {
               statement.D(13);
            } else {
               statement.Z(13, millis);
            }

            statement.Z(14, (long)LocaleUtils.notificationTypeToInt(income.getNotificationType()));
            if (income.getPaymentMethodFKId() == null) {
               statement.D(15);
            } else {
               statement.Z(15, income.getPaymentMethodFKId());
            }

            if (income.getNotes() == null) {
               statement.D(16);
            } else {
               statement.p(16, income.getNotes());
            }

            if (income.getAutoPayments() != null) {
               flag = income.getAutoPayments() ? 1 : 0;
            }

            if (flag == null) {
               statement.D(17);
            } else {
               statement.Z(17, (long)flag);
            }

            if (income.getCustomNotificationValue() == null) {
               statement.D(18);
            } else {
               statement.Z(18, (long)income.getCustomNotificationValue());
            }

            break;
         }
         case 1: {
            IncomeLabel label = (IncomeLabel)entity;
            // Both incomelabels columns are bound with no nullif in the SQL, so an id of 0 is
            // written as 0 here.
            statement.Z(1, label.getIncomeId());
            statement.Z(2, label.getLabelId());
            break;
         }
         case 2: {
            IncomePrice price = (IncomePrice)entity;
            // Indices 1 to 7 follow the incomeprices column list, and incomePriceId passes through
            // nullif in the SQL.
            statement.Z(1, price.getIncomePriceId());
            statement.Z(2, price.getIncomeFKId());
            if (price.getAmount() == null) {
               statement.D(3);
            } else {
               statement.F(3, price.getAmount());
            }

            if (price.getPosition() == null) {
               statement.D(4);
            } else {
               statement.Z(4, price.getPosition());
            }

            LocaleUtils converter = dao.converters;
            Calendar date = price.getDate();
            converter.getClass();
            Long millis = LocaleUtils.toEpochMillis(date);
            if (millis == null) {
               statement.D(5);
            } else {
               statement.Z(5, millis);
            }

            // Because non-null statuses are written as ordinal + 1, the value 0 is left for null.
            // For example, the first PaymentStatus constant is written as 1 and the third (ordinal
            // 2) as 3.
            PaymentStatus status = price.getStatus();
            dao.converters.getClass();
            // stored one above the ordinal
            statement.Z(6, (long)(status != null ? status.ordinal() + 1 : defaultValue));
            // flag is still null here because case 0 did not run in this call, so a null deleted
            // reaches D at index 7.
            if (price.getDeleted() != null) {
               flag = price.getDeleted() ? 1 : 0;
            }

            if (flag == null) {
               statement.D(7);
            } else {
               statement.Z(7, (long)flag);
            }

            break;
         }
         default: {
            // Every kind other than 0, 1 or 2 casts to IncomeInterval, so an entity of another
            // type throws ClassCastException here before anything is bound.
            IncomeInterval interval = (IncomeInterval)entity;
            statement.Z(1, interval.getIncomeIntervalId());
            statement.Z(2, interval.getIncomeFKId());
            // amount at index 3 has no null branch, while dateFrom and dateTo go to D when
            // toEpochMillis returns null.
            statement.F(3, interval.getAmount());
            LocaleUtils converter = dao.converters;
            Calendar dateFrom = interval.getDateFrom();
            converter.getClass();
            Long millis = LocaleUtils.toEpochMillis(dateFrom);
            if (millis == null) {
               statement.D(4);
            } else {
               statement.Z(4, millis);
            }

            Calendar dateTo = interval.getDateTo();
            dao.converters.getClass();
            millis = LocaleUtils.toEpochMillis(dateTo);
            if (millis == null) {
               statement.D(5);
            } else {
               statement.Z(5, millis);
            }
         }
      }

   }
}
