/*
 * Builds and fills the UPDATE and DELETE statements for incomes, income labels, income prices and
 * income intervals. The index given at construction selects both the SQL that n returns and the
 * bind routine that y runs, so a statement and its bound values always match in table and
 * parameter count. Each bind routine writes values into the statement by 1-based position in that
 * SQL's column order, calling D with the position when a field is null. Dates, billing periods,
 * regions and notification types are converted through LocaleUtils, reached via the owning
 * IncomeDao's converters field.
 */
package app.dao;

import app.locale.LocaleUtils;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeLabel;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;
import v1.a0_2;
import v1.f_2;
import z1.h_2;

import java.util.Calendar;

public final class IncomeWriteAdapter extends f_2 {
    /**
     * Selects the statement. 0, 1 and 2 update labels, prices and intervals. 3 to 6 delete an
     * income, label, price and interval by key. Any other value updates a whole income row.
     */
    public final int caseIndex;
    /**
     * Used only to reach its converters object before the LocaleUtils calls.
     */
    public final IncomeDao dao;

    public IncomeWriteAdapter(IncomeDao incomeDao, a0_2 appDatabase, int i) {
        super(appDatabase, 0);
        this.caseIndex = i;
        this.dao = incomeDao;
    }

    /**
     * Case 3 binds only the id, for the DELETE by incomeId. Every other index fills all 18 SET
     * columns in table order and repeats the id as parameter 19 for the WHERE clause, matching the
     * full income UPDATE SQL.
     */
    public final void bindIncome(h_2 statement, Income income) {
        switch (this.caseIndex) {
            case 3:
                statement.Z(1, income.getIncomeId());
                return;
            default:
                statement.Z(1, income.getIncomeId());
                if (income.getIncomeName() == null) {
                    statement.D(2);
                } else {
                    statement.p(2, income.getIncomeName());
                }
                statement.F(3, income.getIncomeAmount());
                statement.Z(4, income.getCurrencyFKId());
                IncomeDao incomeDao = this.dao;
                LocaleUtils localeUtils = incomeDao.converters;
                RecurrenceInterval incomeBillingPeriod = income.getIncomeBillingPeriod();
                // getClass on the converters instance throws NullPointerException if the dao has
                // none, even though the conversions themselves are static calls.
                localeUtils.getClass();
                statement.Z(5, LocaleUtils.fromBillingPeriod(incomeBillingPeriod));
                Calendar incomePayDay = income.getIncomePayDay();
                incomeDao.converters.getClass();
                Long t = LocaleUtils.fromCalendar(incomePayDay);
                if (t == null) {
                    statement.D(6);
                } else {
                    statement.Z(6, t.longValue());
                }
                SubscriptionStatus status = income.getStatus();
                // A null status is stored as 0, the same number as the first constant's ordinal,
                // so the stored value is identical for both.
                statement.Z(7, status != null ? status.ordinal() : 0);
                statement.Z(8, LocaleUtils.fromRegion(income.getRegion()));
                if (income.getIconFKId() == null) {
                    statement.D(9);
                } else {
                    statement.Z(9, income.getIconFKId());
                }
                // Boolean flags are stored as 1 for true and 0 for false. A null Boolean stays
                // null and goes to D.
                Integer valueOf = income.getCustom() == null ? null : Integer.valueOf(income.getCustom().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.D(10);
                } else {
                    statement.Z(10, valueOf.intValue());
                }
                if (income.getCustomValue() == null) {
                    statement.D(11);
                } else {
                    statement.Z(11, income.getCustomValue().intValue());
                }
                // Start and end dates follow the same pattern as the pay day: a null Long from
                // fromCalendar leaves the column null.
                Long t2 = LocaleUtils.fromCalendar(income.getStartDate());
                if (t2 == null) {
                    statement.D(12);
                } else {
                    statement.Z(12, t2.longValue());
                }
                Long t3 = LocaleUtils.fromCalendar(income.getEndDate());
                if (t3 == null) {
                    statement.D(13);
                } else {
                    statement.Z(13, t3.longValue());
                }
                statement.Z(14, LocaleUtils.fromNotificationType(income.getNotificationType()));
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
                Integer valueOf2 = income.getAutoPayments() != null ? Integer.valueOf(income.getAutoPayments().booleanValue() ? 1 : 0) : null;
                if (valueOf2 == null) {
                    statement.D(17);
                } else {
                    statement.Z(17, valueOf2.intValue());
                }
                if (income.getCustomNotificationValue() == null) {
                    statement.D(18);
                } else {
                    statement.Z(18, income.getCustomNotificationValue().intValue());
                }
                // The id is bound twice, at position 1 as the SET value and at position 19 for the
                // WHERE clause, so the row's incomeId is set to itself.
                statement.Z(19, income.getIncomeId());
                return;
        }
    }

    /**
     * Case 2 binds the six parameters of the interval UPDATE, with the id first as the SET value
     * and last for WHERE. Any other index binds only the id, which fits the interval DELETE at
     * index 6.
     */
    public final void bindIncomeInterval(h_2 statement, IncomeInterval incomeInterval) {
        switch (this.caseIndex) {
            case 2:
                statement.Z(1, incomeInterval.getIncomeIntervalId());
                statement.Z(2, incomeInterval.getIncomeFKId());
                statement.F(3, incomeInterval.getAmount());
                IncomeDao incomeDao = this.dao;
                LocaleUtils localeUtils = incomeDao.converters;
                Calendar dateFrom = incomeInterval.getDateFrom();
                localeUtils.getClass();
                Long t = LocaleUtils.fromCalendar(dateFrom);
                if (t == null) {
                    statement.D(4);
                } else {
                    statement.Z(4, t.longValue());
                }
                Calendar dateTo = incomeInterval.getDateTo();
                incomeDao.converters.getClass();
                Long t2 = LocaleUtils.fromCalendar(dateTo);
                if (t2 == null) {
                    statement.D(5);
                } else {
                    statement.Z(5, t2.longValue());
                }
                statement.Z(6, incomeInterval.getIncomeIntervalId());
                return;
            default:
                statement.Z(1, incomeInterval.getIncomeIntervalId());
                return;
        }
    }

    /**
     * Case 0 binds the composite key twice: first as the new incomeId and labelId, then as the old
     * pair in the WHERE clause. Since both pairs come from the same object, the row's key is
     * rewritten to itself. Other indexes bind just the pair, for the DELETE at index 4.
     */
    public final void bindIncomeLabel(h_2 statement, IncomeLabel incomeLabel) {
        switch (this.caseIndex) {
            case 0:
                statement.Z(1, incomeLabel.getIncomeId());
                statement.Z(2, incomeLabel.getLabelId());
                statement.Z(3, incomeLabel.getIncomeId());
                statement.Z(4, incomeLabel.getLabelId());
                return;
            default:
                statement.Z(1, incomeLabel.getIncomeId());
                statement.Z(2, incomeLabel.getLabelId());
                return;
        }
    }

    /**
     * Case 1 fills the eight parameters of the price UPDATE. Any other index binds only
     * incomePriceId, matching the price DELETE at index 5.
     */
    public final void bindIncomePrice(h_2 statement, IncomePrice incomePrice) {
        switch (this.caseIndex) {
            case 1:
                statement.Z(1, incomePrice.getIncomePriceId());
                statement.Z(2, incomePrice.getIncomeFKId());
                if (incomePrice.getAmount() == null) {
                    statement.D(3);
                } else {
                    statement.F(3, incomePrice.getAmount());
                }
                if (incomePrice.getPosition() == null) {
                    statement.D(4);
                } else {
                    statement.Z(4, incomePrice.getPosition());
                }
                IncomeDao incomeDao = this.dao;
                LocaleUtils localeUtils = incomeDao.converters;
                Calendar date = incomePrice.getDate();
                localeUtils.getClass();
                Long t = LocaleUtils.fromCalendar(date);
                if (t == null) {
                    statement.D(5);
                } else {
                    statement.Z(5, t.longValue());
                }
                PaymentStatus status = incomePrice.getStatus();
                incomeDao.converters.getClass();
                // Payment status is shifted by one. Null is stored as 0 and the first constant as
                // 1, so the two stay distinct, unlike the income status above.
                statement.Z(6, status != null ? status.ordinal() + 1 : 0);
                Integer valueOf = incomePrice.getDeleted() == null ? null : Integer.valueOf(incomePrice.getDeleted().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.D(7);
                } else {
                    statement.Z(7, valueOf.intValue());
                }
                statement.Z(8, incomePrice.getIncomePriceId());
                return;
            default:
                statement.Z(1, incomePrice.getIncomePriceId());
                return;
        }
    }

    @Override
    public final String n() {
        // The SQL's column order defines the positions the bind routines use. Changing a column
        // list here needs the same change in the matching bind method.
        switch (this.caseIndex) {
            case 0:
                return "UPDATE OR ABORT `incomelabels` SET `incomeId` = ?,`labelId` = ? WHERE `incomeId` = ? AND `labelId` = ?";
            case 1:
                return "UPDATE OR ABORT `incomeprices` SET `incomePriceId` = ?,`incomeFKId` = ?,`amount` = ?,`position` = ?,`date` = ?,`status` = ?,`deleted` = ? WHERE `incomePriceId` = ?";
            case 2:
                return "UPDATE OR ABORT `incomeintervals` SET `incomeIntervalId` = ?,`incomeFKId` = ?,`amount` = ?,`dateFrom` = ?,`dateTo` = ? WHERE `incomeIntervalId` = ?";
            case 3:
                return "DELETE FROM `incomes` WHERE `incomeId` = ?";
            case 4:
                return "DELETE FROM `incomelabels` WHERE `incomeId` = ? AND `labelId` = ?";
            case 5:
                return "DELETE FROM `incomeprices` WHERE `incomePriceId` = ?";
            case 6:
                return "DELETE FROM `incomeintervals` WHERE `incomeIntervalId` = ?";
            default:
                return "UPDATE OR ABORT `incomes` SET `incomeId` = ?,`incomeName` = ?,`incomeAmount` = ?,`currencyFKId` = ?,`incomeBillingPeriod` = ?,`incomePayDay` = ?,`status` = ?,`region` = ?,`iconFKId` = ?,`custom` = ?,`customValue` = ?,`startDate` = ?,`endDate` = ?,`notificationType` = ?,`paymentMethodFKId` = ?,`notes` = ?,`autoPayments` = ?,`customNotificationValue` = ? WHERE `incomeId` = ?";
        }
    }

    @Override
    public final void y(h_2 statement, Object obj) {
        // Indexes 0 to 3 pair with the same routines as 4 to 6 and the default. Each routine's own
        // switch on caseIndex then decides between full UPDATE binding and key-only DELETE
        // binding. An object of the wrong entity type for the index fails with ClassCastException.
        switch (this.caseIndex) {
            case 0:
                bindIncomeLabel(statement, (IncomeLabel) obj);
                return;
            case 1:
                bindIncomePrice(statement, (IncomePrice) obj);
                return;
            case 2:
                bindIncomeInterval(statement, (IncomeInterval) obj);
                return;
            case 3:
                bindIncome(statement, (Income) obj);
                return;
            case 4:
                bindIncomeLabel(statement, (IncomeLabel) obj);
                return;
            case 5:
                bindIncomePrice(statement, (IncomePrice) obj);
                return;
            case 6:
                bindIncomeInterval(statement, (IncomeInterval) obj);
                return;
            default:
                bindIncome(statement, (Income) obj);
                return;
        }
    }
}
