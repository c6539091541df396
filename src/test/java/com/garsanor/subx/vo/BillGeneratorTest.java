/*
 * Checks the bills that BillGenerator produces for one subscription against dates, types,
 * positions and amounts worked out by hand. Each test builds its own generator with
 * subscription(), which wraps a Subscription and a EUR Currency. The tests then call
 * getBillsInThisYear for a reference date in the year under test. dates() and ymd() turn the
 * returned bills into "yyyy-MM-dd" strings, so a list comparison checks both which days are billed
 * and their order. Calling getBillsInThisYear again on the same generator for a later year shows
 * that positions keep counting from the sign-up.
 */
package com.garsanor.subx.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bills that a subscription gives, checked against dates and amounts worked out by hand.
 * Amounts are negative: the app's consumers read a bill amount <= 0 as an expense.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillGeneratorTest {

    /**
     * Calendar months are zero-based, so the helper takes a human month and subtracts one:
     * day(2024, 1, 15) is January 15, 2024, at midnight in the default time zone.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth);
    }

    /**
     * Only the amount, cycle, sign-up date, cancellation date and discount vary between tests;
     * every other field is fixed. The generator gets null for every collaborator except the
     * subscription and the currency.
     */
    private static BillGenerator subscription(double amount, BillingCycle cycle, Calendar signUp, Calendar cancellation, Discount discount) {
        Subscription sub = new Subscription(1L, null, "Music", "", SubscriptionStatus.ACTIVE, amount, cycle,
                CountryCode.NOREGION, 1L, false, null, discount, "", null, signUp, cancellation, false, null, null,
                false, null, null, null, null, null);
        Currency eur = new Currency(1L, "EUR", "€", "", Collections.emptyList());
        return new BillGenerator(sub, null, eur, null, null, null, null, null);
    }

    /**
     * Bills fall on the sign-up day at the start of each cycle, and a cancellation takes effect
     * when the paid cycle ends; the common-date test builds its own cycle instead.
     */
    private static BillingCycle signUpCycle(RecurrenceInterval period) {
        return new BillingCycle(BillingDateType.SIGN_UP_DATE, period, CycleBoundary.START_OF_CYCLE,
                CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    }

    /**
     * Adds one back to the zero-based month and pads month and day to two digits, so February 5
     * prints as "2024-02-05".
     */
    private static String ymd(Calendar d) {
        return String.format("%d-%02d-%02d", d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH));
    }

    private static List<String> dates(List<Bill> bills) {
        List<String> out = new ArrayList<>();
        for (Bill bill : bills) {
            out.add(ymd(bill.getDate()));
        }
        return out;
    }

    @Test
    public void monthlySubscriptionBillsOnTheSignUpDayEachMonth() {
        // The reference date is June 1, yet all twelve bills of 2024 come back, January included:
        // the whole calendar year is returned.
        BillGenerator sub = subscription(9.99, signUpCycle(RecurrenceInterval.MONTHLY), day(2024, 1, 15), null, null);

        List<Bill> bills = sub.getBillsInThisYear(day(2024, 6, 1), false);

        assertEquals(List.of("2024-01-15", "2024-02-15", "2024-03-15", "2024-04-15", "2024-05-15", "2024-06-15",
                "2024-07-15", "2024-08-15", "2024-09-15", "2024-10-15", "2024-11-15", "2024-12-15"), dates(bills));
        // Only the first bill since sign-up is FIRST_BILL; every later one is REGULAR_BILL.
        assertEquals(BillingEventType.FIRST_BILL, bills.get(0).getType());
        assertEquals(BillingEventType.REGULAR_BILL, bills.get(1).getType());
        for (int i = 0; i < bills.size(); i++) {
            // Positions start at 1 and count bills since the sign-up, so here they match the month
            // number.
            assertEquals(Integer.valueOf(i + 1), bills.get(i).getPosition());
            // The 1e-9 tolerance absorbs rounding in double amounts.
            assertEquals(-9.99, bills.get(i).getAmount(), 1e-9);
        }
        // The next year goes on counting: January 15, 2025 is the 13th bill.
        Bill next = sub.getBillsInThisYear(day(2025, 1, 1), false).get(0);
        assertEquals(List.of("2025-01-15"), dates(List.of(next)));
        assertEquals(Integer.valueOf(13), next.getPosition());
    }

    @Test
    public void yearlySubscriptionBillsOnceAYearFromTheSignUpYear() {
        BillGenerator sub = subscription(50.0, signUpCycle(RecurrenceInterval.YEARLY), day(2023, 3, 10), null, null);

        // A year before the sign-up year yields null, not an empty list.
        assertNull(sub.getBillsInThisYear(day(2022, 7, 1), false));
        assertEquals(List.of("2023-03-10"), dates(sub.getBillsInThisYear(day(2023, 7, 1), false)));
        List<Bill> bills = sub.getBillsInThisYear(day(2024, 1, 1), false);
        assertEquals(List.of("2024-03-10"), dates(bills));
        // Position 2, because the March 10, 2023 bill was number 1.
        assertEquals(Integer.valueOf(2), bills.get(0).getPosition());
        assertEquals(-50.0, bills.get(0).getAmount(), 1e-9);
    }

    @Test
    public void monthEndAnchorFallsOnTheLastDayOfShorterMonths() {
        // Signed up on the 31st, so each month is billed on its last day when it has fewer than 31
        // days.
        BillGenerator sub = subscription(5.0, signUpCycle(RecurrenceInterval.MONTHLY), day(2024, 1, 31), null, null);

        assertEquals(List.of("2024-01-31", "2024-02-29", "2024-03-31", "2024-04-30", "2024-05-31", "2024-06-30",
                        "2024-07-31", "2024-08-31", "2024-09-30", "2024-10-31", "2024-11-30", "2024-12-31"),
                dates(sub.getBillsInThisYear(day(2024, 1, 1), false)));
        // Index 1 is the second 2025 bill. 2025 is not a leap year, so February ends on the 28th,
        // while March goes back to the 31st. The anchor stays on the sign-up day and does not
        // drift to the shortest month.
        assertEquals("2025-02-28", dates(sub.getBillsInThisYear(day(2025, 1, 1), false)).get(1));
    }

    @Test
    public void cancellationAtEndOfCycleStopsAfterThePaidCycle() {
        // Cancelled on April 20: the cycle paid on April 15 runs to May 14, so April 15 is the last bill.
        BillGenerator sub = subscription(9.99, signUpCycle(RecurrenceInterval.MONTHLY), day(2024, 1, 15), day(2024, 4, 20), null);

        // The end of service is the day before the next bill date that was never charged: May 15
        // minus one day.
        assertEquals("2024-05-14", ymd(sub.getEndOfServiceDate()));
        List<Bill> bills = sub.getBillsInThisYear(day(2024, 1, 1), false);
        assertEquals(List.of("2024-01-15", "2024-02-15", "2024-03-15", "2024-04-15"), dates(bills));
        // The fourth and final bill is marked LAST_BILL rather than REGULAR_BILL.
        assertEquals(BillingEventType.LAST_BILL, bills.get(3).getType());
    }

    @Test
    public void commonDateBilledAtEndOfCycleProratesTheFirstCycle() {
        // Billed on the 1st for the month before; signed up on January 16, so the first bill (February 1)
        // covers January 16-31: 16 of 31 days of 31.00 = 16.00.
        BillingCycle cycle = new BillingCycle(BillingDateType.COMMON_DATE, RecurrenceInterval.MONTHLY, CycleBoundary.END_OF_CYCLE,
                CancellationPolicy.ON_CANCELLATION_DAY, day(2024, 1, 1), false, null);
        // A monthly price of 31.00 over the 31-day month makes the daily rate 1.00, so the
        // prorated amount equals the count of days covered.
        BillGenerator sub = subscription(31.0, cycle, day(2024, 1, 16), null, null);

        List<Bill> bills = sub.getBillsInThisYear(day(2024, 1, 1), false);

        assertEquals("2024-02-01", dates(bills).get(0));
        assertEquals(-16.0, bills.get(0).getAmount(), 1e-9);
        assertTrue(bills.get(0).isProrated());
        // From the second bill on, the full month is charged at full price.
        assertEquals("2024-03-01", dates(bills).get(1));
        assertEquals(-31.0, bills.get(1).getAmount(), 1e-9);
    }

    @Test
    public void discountEachCycleAppliesForTheDiscountPeriodOnly() {
        // 5.00 instead of 10.00 for two months from January 15: the January and February bills.
        BillGenerator sub = subscription(10.0, signUpCycle(RecurrenceInterval.MONTHLY), day(2024, 1, 15), null,
                new Discount(BillingCycleMode.BILLED_EACH_CYCLE, 5.0, 2, RecurrenceInterval.MONTHLY));

        List<Bill> bills = sub.getBillsInThisYear(day(2024, 1, 1), false);

        assertEquals(-5.0, bills.get(0).getAmount(), 1e-9);
        assertEquals(-5.0, bills.get(1).getAmount(), 1e-9);
        // The second bill still falls inside the two-month discount period, so it is flagged as
        // discounted; the third bill, in March, is charged at the full 10.00.
        assertTrue(bills.get(1).isDiscountApplied());
        assertEquals(-10.0, bills.get(2).getAmount(), 1e-9);
    }
}
