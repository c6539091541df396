/*
 * Keeps five numeric input fields, each on its own fragment, formatted while the user edits them,
 * and then updates the owning fragment or calls into its view model. The TextWatcher callbacks for
 * an edit run in a fixed order. beforeTextChanged records the old text, the replaced span, the
 * whole and fraction parts and how far the cursor sits from the end. onTextChanged recolors the
 * field's labels and turns inserted non-digits into the decimal separator. afterTextChanged
 * rebuilds the text within the digit limits, groups it with groupFields and puts the cursor back.
 * The kind field, fixed by the constructor, picks which fragment and view every callback touches,
 * and each programmatic setText runs with this watcher detached so it does not call itself again.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.BillingCycleMode;

import app.databinding.FragmentAddIntervalEditBinding;
import app.databinding.SubscriptionDetailBinding5;
import app.databinding.FragmentCustomSubBinding;
import app.databinding.FragmentCustomSubDiscountMainBinding;
import app.databinding.FragmentCustomSubTaxesBinding;

import app.advices.CommonUtils;
import app.ui.common.DoubleEvaluator;
import app.ui.common.ViewBindingsKt;

import app.services.ServicesSummaryUpdater;

import app.locale.LocaleUtils;
import app.reports.FirebaseHelper;
import util.StringFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Formats a numeric amount field while the user types: groups the whole part,
 * limits integer and fraction digits and keeps the cursor in place.
 */
public final class AmountTextWatcher implements TextWatcher {

    // Selects the host fragment and input field: 0 discount, 1 taxes, 2 interval, 3 income, other custom sub
    public final int kind;
    /**
     * The fragment that owns the watched field. Each callback casts it to the type that kind
     * names, so kind and host must always come from the same constructor.
     */
    public final androidx.fragment.app.Fragment host;
    /**
     * A single-character string from the locale's DecimalFormatSymbols. It is passed to gd.m_2.b1
     * with an empty replacement before the text is split, and groupFields places it between digit
     * triples.
     */
    public final String groupingSeparator;
    /**
     * Every non-digit typed or pasted into the field is turned into this character by
     * onTextChanged. The text is also split on it, with a backslash in front.
     */
    public final String decimalSeparator;
    /**
     * The longest whole part allowed: 9 for the amount fields and 2 for the tax percentage. A
     * longer whole part makes the rebuild fall back to wholePart.
     */
    public final int maxIntegerDigits;
    /**
     * The longest fraction allowed: 2 for the amount fields and 3 for the tax percentage. A longer
     * fraction falls back to fractionPart.
     */
    public final int maxFractionDigits;
    /**
     * The whole part of the text as it stood before the edit, stored by beforeTextChanged from the
     * text after the gd.m_2.b1 call. The rebuild uses it as the value to roll back to when the
     * whole part grows past maxIntegerDigits.
     */
    public String wholePart;
    /**
     * The fraction part before the edit, or null when the old text had none. An over-long fraction
     * is replaced by it, or by an empty string when it is null.
     */
    public String fractionPart;
    /**
     * The full field text before the edit, separators included. The rebuild writes it back
     * unchanged to reject an insertion, and reads the character at the old cursor position from
     * it.
     */
    public String previousText;
    // Characters between the cursor and the end of the text before the change
    public int trailingCount;
    // Inserted text with every non-digit replaced by the decimal separator
    public String digitsOnly = "";
    // Text that is about to be replaced
    public String substring = "";

    /**
     * Discount amount: kind 0, with at most 9 whole and 2 fraction digits. Only the
     * DecimalFormatSymbols are read from the DecimalFormat, so the two separators follow
     * LocaleUtils.getLocale() whatever the pattern string says.
     */
    public AmountTextWatcher(CustomSubDiscountMainFragment customSubDiscountMainFragment) {
        this.kind = 0;
        this.host = customSubDiscountMainFragment;
        Context appContext = SubXApp.appContext;
        // The symbols object is built from the locale directly. The "#,###.##" pattern therefore
        // does not change which separator characters are read below.
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(LocaleUtils.getLocale()));
        this.maxIntegerDigits = 9;
        this.maxFractionDigits = 2;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Interval amount: kind 2, with the same 9 whole and 2 fraction digit limits and the same
     * locale separators as the discount field.
     */
    public AmountTextWatcher(AddIntervalEditFragment addIntervalEditFragment) {
        this.kind = 2;
        this.host = addIntervalEditFragment;
        Context appContext = SubXApp.appContext;
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(LocaleUtils.getLocale()));
        this.maxIntegerDigits = 9;
        this.maxFractionDigits = 2;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Income amount: kind 3, with 9 whole and 2 fraction digits. Its edits are rebuilt by
     * reformatIncomeField.
     */
    public AmountTextWatcher(CustomIncomeFragment customIncomeFragment) {
        this.kind = 3;
        this.host = customIncomeFragment;
        Context appContext = SubXApp.appContext;
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(LocaleUtils.getLocale()));
        this.maxIntegerDigits = 9;
        this.maxFractionDigits = 2;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Custom subscription price: kind 4, which every switch in this class sends to its default
     * branch. It allows 9 whole and 2 fraction digits.
     */
    public AmountTextWatcher(CustomSubFragment customSubFragment) {
        this.kind = 4;
        this.host = customSubFragment;
        Context appContext = SubXApp.appContext;
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(LocaleUtils.getLocale()));
        this.maxIntegerDigits = 9;
        this.maxFractionDigits = 2;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Tax percentage: kind 1, with at most 2 whole and 3 fraction digits. A value such as 12 with
     * three decimals fits, while a third whole digit, as in 100, is rolled back to the earlier
     * whole part.
     */
    public AmountTextWatcher(CustomSubTaxesFragment customSubTaxesFragment) {
        this.kind = 1;
        this.host = customSubTaxesFragment;
        Context appContext = SubXApp.appContext;
        DecimalFormat decimalFormat = new DecimalFormat("#,###.###", new DecimalFormatSymbols(LocaleUtils.getLocale()));
        this.maxIntegerDigits = 2;
        this.maxFractionDigits = 3;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    // Inserts the grouping separator every three digits of the whole part
    public final String groupFields(String input) {
        // The result depends only on input and the two separators. The kind read here selects
        // nothing, because every case label shares one body.
        int intValue = this.kind;
        String str = this.groupingSeparator;
        String str2 = this.decimalSeparator;
        String str3 = "";
        String str4 = null;
        switch (intValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // The input goes to gd.g_2, built from a backslash followed by the decimal
                // separator, and the returned collection is copied into a String array.
                String[] partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(input)).toArray(new String[0]);
                // With exactly two parts, the first is the digits to group and the second is
                // reattached unchanged after the decimal separator. With any other count, the
                // whole input is grouped and no decimal separator is added.
                if (partsArr.length == 2) {
                    input = partsArr[0];
                    str4 = partsArr[1];
                }
                // The loop walks the digits from right to left, putting each one in front of str3
                // and counting them in i11.
                int length = input.length();
                int i11 = 0;
                while (true) {
                    int i13 = length - 1;
                    if (i13 <= -1) {
                        break;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(input.charAt(i13));
                    sb2.append(str3);
                    str3 = sb2.toString();
                    i11++;
                    // After every third digit, the grouping separator is combined in front through
                    // CommonUtils.concat and the count restarts at 0. The i13 > 0 test stops a
                    // separator from appearing before the first digit. Example with ',' grouping:
                    // 1234567 gains separators after reading the 5 and the 2, giving 1,234,567.
                    // For 123456, the sixth digit sits at index 0, so the result is 123,456 with
                    // no leading separator.
                    if (i11 == 3 && i13 > 0) {
                        str3 = CommonUtils.concat(str, str3);
                        i11 = 0;
                    }
                    length = i13;
                }
                // A fraction found above is rejoined with the decimal separator. For example,
                // whole 1234 and fraction 5, with '.' as the decimal separator, give 1,234.5.
                return str4 != null ? StringFormatter.concat(str3, str2, str4) : str3;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Any Throwable escaping the branches, including the checked ParseException that
        // reformatPriceField declares and the parse calls can raise, goes to rethrow.
        // TextWatcher.afterTextChanged cannot declare checked exceptions.
        try {
            int intValue = this.kind;
            int maxFraction = this.maxFractionDigits;
            int maxInteger = this.maxIntegerDigits;
            String str2 = this.decimalSeparator;
            int parseFailed = 0;
            Object obj = this.host;
            String str = this.groupingSeparator;
            // The period used when a new discount is built without a saved one.
            int defaultPeriod = 1;
            // The fallback whole part when cutting leading zeros leaves nothing, so a text made
            // only of zeros becomes "0".
            String leadingPart = "0";
            // Kinds 0 and 2 are written out inline here. Kinds 1 and 3 and the default go to their
            // own reformat methods.
            switch (intValue) {
                case 0: {
                    try {
                        ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.removeTextChangedListener(this);
                        // The watcher was detached on the line above. The setText calls in this
                        // block therefore do not call back into it until it is reattached after
                        // the cursor is placed.
                        String text = String.valueOf(((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.getText());
                        // Breaking out of l1 skips the rebuild but still reaches the cursor
                        // restore and the reattach below the block.
                        l1:
                        {
                            // An empty discount field becomes "0" only while a discount is
                            // selected. With none selected, it is left empty.
                            if (!Objects.equals(text, "")) {
                                String previous = this.previousText;
                                // With no previous text, the rejection check is skipped and the
                                // rebuild goes ahead.
                                if (previous != null && previous.length() != 0) {
                                    String previous1 = this.previousText;
                                    // When the insertion, as rewritten by onTextChanged, is
                                    // exactly one decimal separator and the check on the previous
                                    // text holds, or the text holds two (as after a paste), the
                                    // previous text is put back and the rebuild is skipped.
                                    // Breaking out of the block still runs the cursor restore and
                                    // reattaches the watcher.
                                    if (gd.m_2.F0(gd.m_2.b1(previous1, str, ""), str2, false) && Objects.equals(digitsOnly, str2) || text.indexOf(str2) != text.lastIndexOf(str2)) {
                                        ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.setText(this.previousText);
                                        break l1;
                                    }
                                }
                                // stripped is the text after gd.m_2.b1 with the grouping separator
                                // and an empty replacement. From here on it is the string that is
                                // split, checked and indexed.
                                String stripped = gd.m_2.b1(text, str, "");
                                String splitPattern = "\\" + str2;
                                String[] partsArr = (String[]) ((Collection) new gd.g_2(splitPattern).b(stripped)).toArray(new String[0]);
                                String whole;
                                String fraction;
                                // Two parts give whole and fraction. Any other count keeps
                                // stripped as whole and marks the fraction as absent with null.
                                if (partsArr.length == 2) {
                                    whole = partsArr[0];
                                    fraction = partsArr[1];
                                } else {
                                    whole = stripped;
                                    fraction = null;
                                }
                                // When the h1 check of whole against the decimal separator holds,
                                // whole is replaced by "0". The snapshot in beforeTextChanged
                                // applies the same step to wholePart.
                                if (gd.m_2.h1(whole, str2)) {
                                    whole = "0";
                                }
                                // A fraction longer than maxFractionDigits reverts to the snapshot
                                // from beforeTextChanged. Example with 2 digits allowed: typing a
                                // 7 into 4.56 gives fraction 567, which reverts to 56. If the
                                // earlier text had no fraction, the fraction becomes empty.
                                if (fraction != null && fraction.length() > maxFraction) {
                                    fraction = fractionPart;
                                    if (fraction == null) {
                                        fraction = "";
                                    }
                                }
                                // The same rollback applies to the whole part. With 9 digits
                                // allowed, a tenth digit typed into 123456789 brings back
                                // 123456789 from wholePart.
                                if (whole.length() > maxInteger) {
                                    whole = String.valueOf(this.wholePart);
                                }
                                // When the h1 check of stripped against the decimal separator
                                // holds, the text becomes "0", the separator and the fraction,
                                // with no grouping. A fraction of 5 therefore yields 0, the
                                // separator and 5.
                                if (gd.m_2.h1(stripped, str2)) {
                                    String result = "0" + str2 + fraction;
                                    ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.setText(result);
                                } else {
                                    String previous2 = this.previousText;
                                    // This branch needs a non-empty previous text, a replaced span
                                    // equal to the grouping separator and no inserted text
                                    // recorded by onTextChanged. A backspace over a grouping
                                    // separator produces exactly that.
                                    if (previous2 != null && previous2.length() != 0 && Objects.equals(substring, str)
                                            && Objects.equals(digitsOnly, "")) {
                                        // A grouping separator was deleted: remove the digit before it instead
                                        StringBuilder builder = new StringBuilder(whole);
                                        // index is where the deleted separator stood, counted in
                                        // stripped. Example with ',' grouping: previous 1,234,
                                        // with a backspace just after the comma, gives
                                        // trailingCount 3 and stripped 1234, and cursorIndex
                                        // returns 4 - 3 + 0 = 1.
                                        int index = cursorIndex(stripped, this.previousText, this.trailingCount, str);
                                        String previous3 = this.previousText;
                                        // In that example the character of previous at the cursor
                                        // is 2, not the separator, so index drops to 0 and the
                                        // digit 1 before the comma is deleted, leaving 234. Had
                                        // that character been the separator, index would stay as
                                        // returned.
                                        if (!Objects.equals(String.valueOf(previous3.charAt(previous3.length() - this.trailingCount)), str)) {
                                            index--;
                                        }
                                        // A negative index is clamped to 0, so deleteCharAt
                                        // removes the first digit rather than being given a
                                        // negative position.
                                        builder.deleteCharAt(index < 0 ? 0 : index);
                                        whole = builder.toString();
                                    }
                                    String result;
                                    // With a fraction, the parts are joined by the decimal
                                    // separator. Without one, whole is followed by a bare
                                    // separator when the F0 check of stripped against that
                                    // separator holds, and stands alone otherwise.
                                    if (fraction != null && fraction.length() != 0) {
                                        result = whole + str2 + fraction;
                                    } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                        result = whole.concat(str2);
                                    } else {
                                        result = whole;
                                    }
                                    // When the h1 check against "0" holds but the one against "0"
                                    // plus the decimal separator does not, the leading zeros are
                                    // counted and cut off.
                                    if (gd.m_2.h1(result, "0") && !gd.m_2.h1(result, "0".concat(str2))) {
                                        int zeros = 0;
                                        // zeros counts the '0' characters at the start of result,
                                        // stopping at the first other character or at the end.
                                        while (zeros < result.length() && result.charAt(zeros) == '0') {
                                            zeros++;
                                        }
                                        if (zeros != 0) {
                                            // The cut is taken from whole. For whole 0075, two
                                            // zeros leave trimmed as 75. For whole 000, trimmed is
                                            // empty and leadingPart stays "0".
                                            String trimmed = whole.substring(zeros);
                                            if (trimmed.length() != 0) {
                                                leadingPart = trimmed;
                                            }
                                            // The result is rebuilt from leadingPart with the same
                                            // three choices as above, and its grouped form is what
                                            // gets written to the field.
                                            if (fraction != null && fraction.length() != 0) {
                                                result = leadingPart + str2 + fraction;
                                            } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                                result = leadingPart + str2;
                                            } else {
                                                result = leadingPart;
                                            }
                                        }
                                    }
                                    ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.setText(groupFields(result));
                                }
                            } else {
                                // holder.host.selectedSubscription holds the discount being
                                // edited. Whether it is null decides if an empty field is refilled
                                // with "0".
                                DiscountUpdater holder = ((CustomSubDiscountMainFragment) obj).holder;
                                if (holder.host.selectedSubscription != null) {
                                    ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.setText("0");
                                }
                            }
                        }
                        // The cursor goes back to the same distance from the end as before the
                        // edit. Example: new text 12,345, of length 6, with trailingCount 2, puts
                        // it at 4, just before 45. A text no longer than trailingCount puts it at
                        // the end instead.
                        int selection = String.valueOf(((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.getText()).length() - this.trailingCount > 0
                                ? String.valueOf(((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.getText()).length() - this.trailingCount
                                : String.valueOf(((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.getText()).length();
                        ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.setSelection(selection);
                        ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.addTextChangedListener(this);
                    } catch (Exception e1) {
                        // On any failure, the stack trace is printed and the watcher is reattached
                        // so later edits are still formatted. Control then falls through to the
                        // value update below.
                        e1.printStackTrace();
                        ((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.addTextChangedListener(this);
                    }
                    // The value update runs whether or not formatting succeeded. It reads whatever
                    // text the field now holds.
                    CustomSubDiscountMainFragment customSubDiscountMainFragment = (CustomSubDiscountMainFragment) obj;
                    String amountText = String.valueOf(customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.getText());
                    Context appContext = SubXApp.appContext;
                    // The parser is built for the same locale that supplied the separators.
                    NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getLocale());
                    // A first parse inside a try block only records failure in parseFailed. The Q0
                    // check guards both that attempt and the real parse below.
                    if (!gd.m_2.Q0(amountText)) {
                        try {
                            numberFormat.parse(amountText);
                        } catch (Exception e1) {
                            parseFailed = 1;
                        }
                    }
                    // The second parse repeats the first on the same text. Any exception it raises
                    // would still reach the outer catch and rethrow.
                    if (!gd.m_2.Q0(amountText) && parseFailed == 0) {
                        Number number = numberFormat.parse(amountText);
                        double value = number.doubleValue();
                        double zeroValue = 0.0;
                        // A negative parsed value leaves the discount and its listeners untouched.
                        if (value >= 0.0) {
                            DiscountUpdater holder = customSubDiscountMainFragment.holder;
                            Discount discount = holder.host.selectedSubscription;
                            Currency currency = customSubDiscountMainFragment.currency;
                            // With no selected discount, a new one is assembled field by field
                            // from the fragment's saved discount before the typed value is
                            // applied.
                            if (discount == null) {
                                // Start a new discount from the saved one, or from defaults
                                Discount saved = customSubDiscountMainFragment.discount;
                                BillingCycleMode discountType;
                                // A missing saved discount, or one with a null type, falls back to
                                // BillingCycleMode.BILLED_FIRST_CYCLE.
                                if (saved == null || (discountType = saved.getDiscountType()) == null) {
                                    discountType = BillingCycleMode.BILLED_FIRST_CYCLE;
                                }
                                Discount saved1 = customSubDiscountMainFragment.discount;
                                // The fallbacks are value 0.0 and period 1. The value is
                                // overwritten with the parsed number a few lines below.
                                double discountValue = saved1 != null ? saved1.getDiscountValue() : zeroValue;
                                Discount saved2 = customSubDiscountMainFragment.discount;
                                int discountPeriod = saved2 != null ? saved2.getDiscountPeriod() : defaultPeriod;
                                Discount saved3 = customSubDiscountMainFragment.discount;
                                RecurrenceInterval discountBillingCycle;
                                // Without a saved billing cycle, the subscription's billing period
                                // is used.
                                if (saved3 == null || (discountBillingCycle = saved3.getDiscountBillingCycle()) == null) {
                                    BillingCycle billingPlan = customSubDiscountMainFragment.subscription;
                                    discountBillingCycle = billingPlan.getBillingPeriod();
                                }
                                // The new discount becomes the selected one, and the lines below
                                // read it back from holder.host.
                                Discount newDiscount = new Discount(discountType, discountValue, discountPeriod,
                                        discountBillingCycle);
                                holder.host.selectedSubscription = newDiscount;
                                TextView view = customSubDiscountMainFragment.getBinding75().customSubDiscountMainDiscountText;
                                Discount current = holder.host.selectedSubscription;
                                ViewBindingsKt.setDiscountText(view, current, currency);
                            }
                            // For example, typing 15 stores 15.0 as the discount value. The
                            // discount text view, then discountListener and saveListener, then
                            // receive the updated discount with the fragment's currency.
                            Discount current = holder.host.selectedSubscription;
                            Number number1 = numberFormat.parse(amountText);
                            current.setDiscountValue(number1.doubleValue());
                            TextView view = customSubDiscountMainFragment.getBinding75().customSubDiscountMainDiscountText;
                            Discount updated = holder.host.selectedSubscription;
                            ViewBindingsKt.setDiscountText(view, updated, currency);
                            // Each listener may be null and is skipped in that case.
                            CustomSubViewBinder listener = customSubDiscountMainFragment.discountListener;
                            if (listener != null) {
                                listener.setDiscount(holder.host.selectedSubscription, currency);
                            }
                            ServicesSummaryUpdater viewModel = customSubDiscountMainFragment.saveListener;
                            if (viewModel != null) {
                                viewModel.updateDiscount(holder.host.selectedSubscription, currency);
                            }
                            // The fragment refreshes its visibility after every parsed,
                            // non-negative value.
                            customSubDiscountMainFragment.updateVisibility();
                        }
                    }
                    return;
                }
                // Tax percentage: formatted and animated by reformatPriceField. Its checked
                // ParseException falls through to the outer catch.
                case 1:
                    reformatPriceField(editable);
                    return;
                // Interval amount: the same steps as the discount case, applied to
                // addIntervalEditAmountInput, without any check of a selected discount.
                case 2: {
                    try {
                        ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.removeTextChangedListener(this);
                        String text = String.valueOf(((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.getText());
                        l2:
                        {
                            // Unlike the discount field, an empty interval field is set to "0"
                            // unconditionally.
                            if (!Objects.equals(text, "")) {
                                String previous = this.previousText;
                                if (previous != null && previous.length() != 0) {
                                    String previous1 = this.previousText;
                                    // Example with '.' as the decimal separator: pasting 5.5 after
                                    // 1.2 leaves two dots, so 1.2 is written back and the cursor
                                    // lands trailingCount characters from its end.
                                    if (gd.m_2.F0(gd.m_2.b1(previous1, str, ""), str2, false) && Objects.equals(digitsOnly, str2) || text.indexOf(str2) != text.lastIndexOf(str2)) {
                                        ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.setText(this.previousText);
                                        break l2;
                                    }
                                }
                                String stripped = gd.m_2.b1(text, str, "");
                                String splitPattern = "\\" + str2;
                                String[] partsArr = (String[]) ((Collection) new gd.g_2(splitPattern).b(stripped)).toArray(new String[0]);
                                String whole;
                                String fraction;
                                if (partsArr.length == 2) {
                                    whole = partsArr[0];
                                    fraction = partsArr[1];
                                } else {
                                    whole = stripped;
                                    fraction = null;
                                }
                                if (gd.m_2.h1(whole, str2)) {
                                    whole = "0";
                                }
                                // A fraction over 2 digits falls back to fractionPart. Typing a
                                // third decimal into 9.99 returns the field to 9.99.
                                if (fraction != null && fraction.length() > maxFraction) {
                                    fraction = fractionPart;
                                    if (fraction == null) {
                                        fraction = "";
                                    }
                                }
                                // A whole part over 9 digits falls back to the whole part saved
                                // before the edit.
                                if (whole.length() > maxInteger) {
                                    whole = String.valueOf(this.wholePart);
                                }
                                // When the h1 check of stripped holds, the field gets an ungrouped
                                // "0", the separator and the fraction.
                                if (gd.m_2.h1(stripped, str2)) {
                                    String result = "0" + str2 + fraction;
                                    ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.setText(result);
                                } else {
                                    String previous2 = this.previousText;
                                    if (previous2 != null && previous2.length() != 0 && Objects.equals(substring, str)
                                            && Objects.equals(digitsOnly, "")) {
                                        // A grouping separator was deleted: remove the digit before it instead
                                        StringBuilder builder = new StringBuilder(whole);
                                        // Separator-deletion trace: previous 12,345, with a
                                        // backspace after the comma, gives trailingCount 3,
                                        // stripped 12345 and index 5 - 3 + 0 = 2. The character at
                                        // the cursor is 3, so index becomes 1 and the digit 2 is
                                        // removed, leaving 1345, shown grouped as 1,345.
                                        int index = cursorIndex(stripped, this.previousText, this.trailingCount, str);
                                        String previous3 = this.previousText;
                                        if (!Objects.equals(String.valueOf(previous3.charAt(previous3.length() - this.trailingCount)), str)) {
                                            index--;
                                        }
                                        builder.deleteCharAt(index < 0 ? 0 : index);
                                        whole = builder.toString();
                                    }
                                    String result;
                                    if (fraction != null && fraction.length() != 0) {
                                        result = whole + str2 + fraction;
                                    } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                        result = whole.concat(str2);
                                    } else {
                                        result = whole;
                                    }
                                    // Leading zeros are trimmed as in the discount case when the
                                    // two h1 checks allow it. For example, whole 005 with no
                                    // fraction becomes 5.
                                    if (gd.m_2.h1(result, "0") && !gd.m_2.h1(result, "0".concat(str2))) {
                                        int zeros = 0;
                                        while (zeros < result.length() && result.charAt(zeros) == '0') {
                                            zeros++;
                                        }
                                        if (zeros != 0) {
                                            String trimmed = whole.substring(zeros);
                                            if (trimmed.length() != 0) {
                                                leadingPart = trimmed;
                                            }
                                            if (fraction != null && fraction.length() != 0) {
                                                result = leadingPart + str2 + fraction;
                                            } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                                result = leadingPart + str2;
                                            } else {
                                                result = leadingPart;
                                            }
                                        }
                                    }
                                    ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.setText(groupFields(result));
                                }
                            } else {
                                ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.setText("0");
                            }
                        }
                        // Cursor restore: with trailingCount 0 the cursor always lands at the end
                        // of the new text.
                        int selection = String.valueOf(((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.getText()).length() - this.trailingCount > 0
                                ? String.valueOf(((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.getText()).length() - this.trailingCount
                                : String.valueOf(((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.getText()).length();
                        ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.setSelection(selection);
                        ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.addTextChangedListener(this);
                    } catch (Exception e1) {
                        // A failure prints the trace and reattaches the watcher, and the amount
                        // update below still runs.
                        e1.printStackTrace();
                        ((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.addTextChangedListener(this);
                    }
                    // The update reads the field after formatting, or the unformatted text if
                    // formatting threw.
                    AddIntervalEditFragment addIntervalEditFragment = (AddIntervalEditFragment) obj;
                    String amountText = String.valueOf(addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.getText());
                    Context appContext = SubXApp.appContext;
                    NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getLocale());
                    if (!gd.m_2.Q0(amountText)) {
                        try {
                            numberFormat.parse(amountText);
                        } catch (Exception e1) {
                            parseFailed = 1;
                        }
                    }
                    if (!gd.m_2.Q0(amountText) && parseFailed == 0) {
                        Number number = numberFormat.parse(amountText);
                        // Math.abs is applied before setAmount, so this path never passes a
                        // negative amount to the fragment.
                        addIntervalEditFragment.setAmount(Math.abs(number.doubleValue()));
                    }
                    return;
                }
                // The income field is handled by reformatIncomeField.
                case 3:
                    reformatIncomeField(editable);
                    return;
                // Every other kind, that is 4 from the CustomSubFragment constructor, goes to
                // reformatSecondaryField.
                default:
                    reformatSecondaryField(editable);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow throws from inside itself. This throw statement exists only so the compiler
            // sees the catch block end here.
            throw rethrow(thrown);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        // i10, i11 and i12 are the TextWatcher start, count and after values: i11 characters
        // starting at i10 are about to be replaced by i12 new ones.
        boolean zE;
        boolean zE2;
        boolean zE6;
        boolean zE7;
        boolean zE8;
        // Each case stores the same snapshot for its own field. afterTextChanged reads all of it,
        // so this callback must run first for every edit.
        int i13 = this.kind;
        String str = this.groupingSeparator;
        String str2 = this.decimalSeparator;
        Object obj = this.host;
        String[] partsArr;
        switch (i13) {
            case 0:
                // previousText is read from the view itself, before the change applies.
                this.previousText = String.valueOf(((CustomSubDiscountMainFragment) obj).getBinding75().customSubDiscountMainValueInput.getText());
                substring = "";
                // A pure deletion (i12 == 0) and a replacement (i11 != 0) both record the i11
                // characters about to go, while a pure insertion leaves substring empty. Example:
                // a backspace over a comma gives start at the comma, count 1 and after 0, so
                // substring is ",".
                if (i12 == 0) {
                    int i14 = i11 + i10;
                    // If the span runs past the text, the bounds check leaves substring empty
                    // rather than calling subSequence out of range.
                    if (i14 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i14).toString();
                    }
                } else if (i11 != 0) {
                    int i15 = i11 + i10;
                    if (i15 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i15).toString();
                    }
                } else {
                    substring = "";
                }
                CustomSubDiscountMainFragment customSubDiscountMainFragment = (CustomSubDiscountMainFragment) obj;
                // The whole and fraction snapshot is taken from the text after gd.m_2.b1 with the
                // grouping separator, the same way afterTextChanged prepares stripped.
                String strA = gd.m_2.b1(String.valueOf(customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.getText()), str, "");
                partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(strA)).toArray(new String[0]);
                this.fractionPart = null;
                // wholePart starts as the full stripped text and fractionPart as null. A split
                // into two parts overwrites both.
                this.wholePart = strA;
                if (partsArr.length == 2) {
                    this.wholePart = partsArr[0];
                    this.fractionPart = partsArr[1];
                }
                // This h1 check mirrors the one in the rebuild, so the snapshot and the new text
                // treat whole the same way.
                zE = gd.m_2.h1(this.wholePart, str2);
                if (zE) {
                    this.wholePart = "0";
                }
                // trailingCount is the text length minus the selection start. For 1,234 with the
                // cursor after the 2, it is 5 - 3 = 2.
                this.trailingCount = String.valueOf(customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.getText()).length() - customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.getSelectionStart();
                // This break behaves like the other cases' return statements, because nothing
                // follows the switch.
                break;
            case 1:
                // Tax percentage snapshot, taken with the same steps from
                // customSubTaxesPercentInput.
                this.previousText = String.valueOf(((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.getText());
                substring = "";
                if (i12 == 0) {
                    int i16 = i11 + i10;
                    if (i16 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i16).toString();
                    }
                } else if (i11 != 0) {
                    int i17 = i11 + i10;
                    if (i17 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i17).toString();
                    }
                } else {
                    substring = "";
                }
                // The tax text is split the same way, so a percentage such as 7.125 yields
                // wholePart 7 and fractionPart 125.
                CustomSubTaxesFragment customSubTaxesFragment = (CustomSubTaxesFragment) obj;
                String strA2 = gd.m_2.b1(String.valueOf(customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.getText()), str, "");
                partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(strA2)).toArray(new String[0]);
                this.fractionPart = null;
                this.wholePart = strA2;
                if (partsArr.length == 2) {
                    this.wholePart = partsArr[0];
                    this.fractionPart = partsArr[1];
                }
                zE2 = gd.m_2.h1(this.wholePart, str2);
                if (zE2) {
                    this.wholePart = "0";
                }
                // For the percentage text 12.5 with the cursor at the end, trailingCount is 0, so
                // the rebuild places the cursor at the end of the new text.
                this.trailingCount = String.valueOf(customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.getText()).length() - customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.getSelectionStart();
                return;
            case 2:
                // Interval amount snapshot from addIntervalEditAmountInput.
                this.previousText = String.valueOf(((AddIntervalEditFragment) obj).getBinding59().addIntervalEditAmountInput.getText());
                substring = "";
                if (i12 == 0) {
                    int i18 = i11 + i10;
                    if (i18 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i18).toString();
                    }
                } else if (i11 != 0) {
                    int i19 = i11 + i10;
                    if (i19 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i19).toString();
                    }
                } else {
                    substring = "";
                }
                // Splitting mirrors the rebuild for this field, so a later rollback has the
                // matching parts to return to.
                AddIntervalEditFragment addIntervalEditFragment = (AddIntervalEditFragment) obj;
                String strA3 = gd.m_2.b1(String.valueOf(addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.getText()), str, "");
                partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(strA3)).toArray(new String[0]);
                this.fractionPart = null;
                this.wholePart = strA3;
                if (partsArr.length == 2) {
                    this.wholePart = partsArr[0];
                    this.fractionPart = partsArr[1];
                }
                zE6 = gd.m_2.h1(this.wholePart, str2);
                if (zE6) {
                    this.wholePart = "0";
                }
                // The cursor's distance from the end of the interval field.
                this.trailingCount = String.valueOf(addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.getText()).length() - addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.getSelectionStart();
                return;
            case 3:
                // Income snapshot from inputField3.
                this.previousText = String.valueOf(((CustomIncomeFragment) obj).getBinding60().inputField3.getText());
                substring = "";
                if (i12 == 0) {
                    int i20 = i11 + i10;
                    if (i20 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i20).toString();
                    }
                } else if (i11 != 0) {
                    int i21 = i11 + i10;
                    if (i21 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i21).toString();
                    }
                } else {
                    substring = "";
                }
                CustomIncomeFragment customIncomeFragment = (CustomIncomeFragment) obj;
                String strA4 = gd.m_2.b1(String.valueOf(customIncomeFragment.getBinding60().inputField3.getText()), str, "");
                partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(strA4)).toArray(new String[0]);
                this.fractionPart = null;
                this.wholePart = strA4;
                if (partsArr.length == 2) {
                    this.wholePart = partsArr[0];
                    this.fractionPart = partsArr[1];
                }
                zE7 = gd.m_2.h1(this.wholePart, str2);
                if (zE7) {
                    this.wholePart = "0";
                }
                // The cursor's distance from the end of inputField3, which reformatIncomeField
                // uses for both the cursor restore and the separator deletion.
                this.trailingCount = String.valueOf(customIncomeFragment.getBinding60().inputField3.getText()).length() - customIncomeFragment.getBinding60().inputField3.getSelectionStart();
                return;
            default:
                // Custom subscription price snapshot, taken in the default branch used for kind 4.
                this.previousText = String.valueOf(((CustomSubFragment) obj).getBinding68().customSubPriceInput.getText());
                substring = "";
                if (i12 == 0) {
                    int i22 = i11 + i10;
                    if (i22 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i22).toString();
                    }
                } else if (i11 != 0) {
                    int i23 = i11 + i10;
                    if (i23 <= charSequence.length()) {
                        substring = charSequence.subSequence(i10, i23).toString();
                    }
                } else {
                    substring = "";
                }
                CustomSubFragment customSubFragment = (CustomSubFragment) obj;
                String strA5 = gd.m_2.b1(String.valueOf(customSubFragment.getBinding68().customSubPriceInput.getText()), str, "");
                partsArr = (String[]) ((Collection) new gd.g_2(FirebaseHelper.concat("\\", str2)).b(strA5)).toArray(new String[0]);
                this.fractionPart = null;
                this.wholePart = strA5;
                if (partsArr.length == 2) {
                    this.wholePart = partsArr[0];
                    this.fractionPart = partsArr[1];
                }
                zE8 = gd.m_2.h1(this.wholePart, str2);
                if (zE8) {
                    this.wholePart = "0";
                }
                // The cursor's distance from the end of customSubPriceInput.
                this.trailingCount = String.valueOf(customSubFragment.getBinding68().customSubPriceInput.getText()).length() - customSubFragment.getBinding68().customSubPriceInput.getSelectionStart();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        // Here i10 is the start, i11 the count of replaced characters and i12 the count of
        // inserted ones, so the new text occupies i10 up to i10 + i12.
        int intValue = this.kind;
        String str2 = this.decimalSeparator;
        Object obj = this.host;
        switch (intValue) {
            case 0: {
                CustomSubDiscountMainFragment customSubDiscountMainFragment = (CustomSubDiscountMainFragment) obj;
                DiscountUpdater holder = customSubDiscountMainFragment.holder;
                // The discount labels show colorFontFaded while no discount is selected, and
                // colorPrimaryDarkAlt once one exists.
                if (holder.host.selectedSubscription == null) {
                    FragmentCustomSubDiscountMainBinding binding = customSubDiscountMainFragment.getBinding75();
                    int color = androidx.core.content.ContextCompat.getColor(customSubDiscountMainFragment.W(), R.color.colorFontFaded);
                    binding.customSubDiscountMainValueTitle.setTextColor(color);
                    FragmentCustomSubDiscountMainBinding binding1 = customSubDiscountMainFragment.getBinding75();
                    int color1 = androidx.core.content.ContextCompat.getColor(customSubDiscountMainFragment.W(), R.color.colorFontFaded);
                    binding1.customSubDiscountMainValueSign.setTextColor(color1);
                } else {
                    FragmentCustomSubDiscountMainBinding binding = customSubDiscountMainFragment.getBinding75();
                    int color = androidx.core.content.ContextCompat.getColor(customSubDiscountMainFragment.W(), R.color.colorPrimaryDarkAlt);
                    binding.customSubDiscountMainValueTitle.setTextColor(color);
                    FragmentCustomSubDiscountMainBinding binding1 = customSubDiscountMainFragment.getBinding75();
                    int color1 = androidx.core.content.ContextCompat.getColor(customSubDiscountMainFragment.W(), R.color.colorPrimaryDarkAlt);
                    binding1.customSubDiscountMainValueSign.setTextColor(color1);
                }
                // end marks the end of the inserted span in charSequence.
                int end = i10 + i12;
                // When the inserted span equals the full field text, nothing is rewritten and
                // digitsOnly keeps its last value. This happens when the whole content is replaced
                // at once or the first character goes into an empty field.
                if (!Objects.equals(charSequence.subSequence(i10, end).toString(), String.valueOf(customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.getText()))) {
                    digitsOnly = "";
                    // A pure insertion (i11 == 0) and a replacement with new text (i12 != 0) are
                    // rewritten the same way. A pure deletion only clears digitsOnly.
                    if (i11 == 0) {
                        if (end <= charSequence.length()) {
                            customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.removeTextChangedListener(this);
                            String inserted = charSequence.subSequence(i10, end).toString();
                            // Every non-digit in the inserted text becomes the decimal separator.
                            // Example with '.' as the separator: pasting 1a2 records 1.2 in
                            // digitsOnly, and typing a single comma records '.', which the rebuild
                            // then compares with the decimal separator.
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String replaced = pattern.matcher(inserted).replaceAll(str2);
                            digitsOnly = replaced;
                            FragmentCustomSubDiscountMainBinding binding = customSubDiscountMainFragment.getBinding75();
                            // The gd.m_2.c1 call receives the full text, the span and the
                            // rewritten insertion. Its result is set while this watcher is
                            // detached.
                            StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                            binding.customSubDiscountMainValueInput.setText(builder);
                            customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.addTextChangedListener(this);
                        }
                    } else if (i12 == 0) {
                        digitsOnly = "";
                    } else if (end <= charSequence.length()) {
                        customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.removeTextChangedListener(this);
                        String inserted = charSequence.subSequence(i10, end).toString();
                        Pattern pattern = Pattern.compile("[^0-9]");
                        String replaced = pattern.matcher(inserted).replaceAll(str2);
                        digitsOnly = replaced;
                        FragmentCustomSubDiscountMainBinding binding = customSubDiscountMainFragment.getBinding75();
                        StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                        binding.customSubDiscountMainValueInput.setText(builder);
                        customSubDiscountMainFragment.getBinding75().customSubDiscountMainValueInput.addTextChangedListener(this);
                    }
                }
                return;
            }
            // Tax field: the icon, input, title and sign take colorPrimaryDarkAlt on any change,
            // followed by the same insertion rewrite as the discount field.
            case 1: {
                CustomSubTaxesFragment customSubTaxesFragment = (CustomSubTaxesFragment) obj;
                FragmentCustomSubTaxesBinding binding = customSubTaxesFragment.getBinding62();
                int color = androidx.core.content.ContextCompat.getColor(customSubTaxesFragment.W(), R.color.colorPrimaryDarkAlt);
                binding.customSubTaxesIcon.setColorFilter(color);
                FragmentCustomSubTaxesBinding binding1 = customSubTaxesFragment.getBinding62();
                int color1 = androidx.core.content.ContextCompat.getColor(customSubTaxesFragment.W(), R.color.colorPrimaryDarkAlt);
                binding1.customSubTaxesPercentInput.setTextColor(color1);
                FragmentCustomSubTaxesBinding binding2 = customSubTaxesFragment.getBinding62();
                int color2 = androidx.core.content.ContextCompat.getColor(customSubTaxesFragment.W(), R.color.colorPrimaryDarkAlt);
                binding2.customSubTaxesTitle.setTextColor(color2);
                FragmentCustomSubTaxesBinding binding3 = customSubTaxesFragment.getBinding62();
                int color3 = androidx.core.content.ContextCompat.getColor(customSubTaxesFragment.W(), R.color.colorPrimaryDarkAlt);
                binding3.customSubTaxesPercentSign.setTextColor(color3);
                // end = i10 + i12, so typing 5 at position 2 gives the span from 2 to 3.
                int end = i10 + i12;
                if (!Objects.equals(charSequence.subSequence(i10, end).toString(), String.valueOf(customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.getText()))) {
                    digitsOnly = "";
                    if (i11 == 0) {
                        if (end <= charSequence.length()) {
                            customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.removeTextChangedListener(this);
                            String inserted = charSequence.subSequence(i10, end).toString();
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String replaced = pattern.matcher(inserted).replaceAll(str2);
                            digitsOnly = replaced;
                            FragmentCustomSubTaxesBinding binding4 = customSubTaxesFragment.getBinding62();
                            StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                            binding4.customSubTaxesPercentInput.setText(builder);
                            customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.addTextChangedListener(this);
                        }
                    } else if (i12 == 0) {
                        digitsOnly = "";
                    } else if (end <= charSequence.length()) {
                        customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.removeTextChangedListener(this);
                        String inserted = charSequence.subSequence(i10, end).toString();
                        Pattern pattern = Pattern.compile("[^0-9]");
                        String replaced = pattern.matcher(inserted).replaceAll(str2);
                        digitsOnly = replaced;
                        FragmentCustomSubTaxesBinding binding4 = customSubTaxesFragment.getBinding62();
                        StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                        binding4.customSubTaxesPercentInput.setText(builder);
                        customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.addTextChangedListener(this);
                    }
                }
                return;
            }
            // Interval field: all four views are recolored to colorPrimaryDarkAlt, then inserted
            // non-digits are rewritten.
            case 2: {
                AddIntervalEditFragment addIntervalEditFragment = (AddIntervalEditFragment) obj;
                FragmentAddIntervalEditBinding binding = addIntervalEditFragment.getBinding59();
                int color = androidx.core.content.ContextCompat.getColor(addIntervalEditFragment.W(), R.color.colorPrimaryDarkAlt);
                binding.addIntervalEditAmountIcon.setColorFilter(color);
                FragmentAddIntervalEditBinding binding1 = addIntervalEditFragment.getBinding59();
                int color1 = androidx.core.content.ContextCompat.getColor(addIntervalEditFragment.W(), R.color.colorPrimaryDarkAlt);
                binding1.addIntervalEditAmountInput.setTextColor(color1);
                FragmentAddIntervalEditBinding binding2 = addIntervalEditFragment.getBinding59();
                int color2 = androidx.core.content.ContextCompat.getColor(addIntervalEditFragment.W(), R.color.colorPrimaryDarkAlt);
                binding2.addIntervalEditAmountTitle.setTextColor(color2);
                FragmentAddIntervalEditBinding binding3 = addIntervalEditFragment.getBinding59();
                int color3 = androidx.core.content.ContextCompat.getColor(addIntervalEditFragment.W(), R.color.colorPrimaryDarkAlt);
                binding3.addIntervalEditAmountSign.setTextColor(color3);
                int end = i10 + i12;
                // The full-text comparison skips the rewrite in the same cases as for the discount
                // field.
                if (!Objects.equals(charSequence.subSequence(i10, end).toString(), String.valueOf(addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.getText()))) {
                    digitsOnly = "";
                    if (i11 == 0) {
                        if (end <= charSequence.length()) {
                            addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.removeTextChangedListener(this);
                            String inserted = charSequence.subSequence(i10, end).toString();
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String replaced = pattern.matcher(inserted).replaceAll(str2);
                            digitsOnly = replaced;
                            FragmentAddIntervalEditBinding binding4 = addIntervalEditFragment.getBinding59();
                            StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                            binding4.addIntervalEditAmountInput.setText(builder);
                            addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.addTextChangedListener(this);
                        }
                    } else if (i12 == 0) {
                        digitsOnly = "";
                    } else if (end <= charSequence.length()) {
                        addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.removeTextChangedListener(this);
                        String inserted = charSequence.subSequence(i10, end).toString();
                        Pattern pattern = Pattern.compile("[^0-9]");
                        String replaced = pattern.matcher(inserted).replaceAll(str2);
                        digitsOnly = replaced;
                        FragmentAddIntervalEditBinding binding4 = addIntervalEditFragment.getBinding59();
                        StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                        binding4.addIntervalEditAmountInput.setText(builder);
                        addIntervalEditFragment.getBinding59().addIntervalEditAmountInput.addTextChangedListener(this);
                    }
                }
                return;
            }
            case 3: {
                // Income field: an empty text resets textView2 and textView5 to colorFont.
                // Otherwise the input's hint color is set and both turn colorPrimaryDarkAlt.
                // Either way the label colors are skipped when context is null.
                if (Objects.equals(charSequence.toString(), "")) {
                    CustomIncomeFragment customIncomeFragment = (CustomIncomeFragment) obj;
                    Context context = customIncomeFragment.k();
                    if (context != null) {
                        int color = androidx.core.content.ContextCompat.getColor(context, R.color.colorFont);
                        customIncomeFragment.getBinding60().textView2.setTextColor(color);
                        customIncomeFragment.getBinding60().textView5.setTextColor(color);
                    }
                } else {
                    CustomIncomeFragment customIncomeFragment = (CustomIncomeFragment) obj;
                    SubscriptionDetailBinding5 binding = customIncomeFragment.getBinding60();
                    int color = androidx.core.content.ContextCompat.getColor(customIncomeFragment.W(), R.color.colorFontHint);
                    binding.inputField3.setHintTextColor(color);
                    Context context = customIncomeFragment.k();
                    if (context != null) {
                        int color1 = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDarkAlt);
                        customIncomeFragment.getBinding60().textView2.setTextColor(color1);
                        customIncomeFragment.getBinding60().textView5.setTextColor(color1);
                    }
                }
                // The same insertion rewrite, applied to inputField3, for example turning a pasted
                // 3x5 into 3, the decimal separator and 5.
                int end = i10 + i12;
                String changed = charSequence.subSequence(i10, end).toString();
                CustomIncomeFragment customIncomeFragment = (CustomIncomeFragment) obj;
                if (!Objects.equals(changed, String.valueOf(customIncomeFragment.getBinding60().inputField3.getText()))) {
                    digitsOnly = "";
                    if (i11 == 0) {
                        if (end <= charSequence.length()) {
                            customIncomeFragment.getBinding60().inputField3.removeTextChangedListener(this);
                            String inserted = charSequence.subSequence(i10, end).toString();
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String replaced = pattern.matcher(inserted).replaceAll(str2);
                            digitsOnly = replaced;
                            SubscriptionDetailBinding5 binding = customIncomeFragment.getBinding60();
                            StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                            binding.inputField3.setText(builder);
                            customIncomeFragment.getBinding60().inputField3.addTextChangedListener(this);
                        }
                    } else if (i12 == 0) {
                        digitsOnly = "";
                    } else if (end <= charSequence.length()) {
                        customIncomeFragment.getBinding60().inputField3.removeTextChangedListener(this);
                        String inserted = charSequence.subSequence(i10, end).toString();
                        Pattern pattern = Pattern.compile("[^0-9]");
                        String replaced = pattern.matcher(inserted).replaceAll(str2);
                        digitsOnly = replaced;
                        SubscriptionDetailBinding5 binding = customIncomeFragment.getBinding60();
                        StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                        binding.inputField3.setText(builder);
                        customIncomeFragment.getBinding60().inputField3.addTextChangedListener(this);
                    }
                }
                return;
            }
            default: {
                // Price field: while isFormDisabled is set, the title and sign get colorDisabled
                // whether or not the text is empty.
                if (Objects.equals(charSequence.toString(), "")) {
                    CustomSubFragment customSubFragment = (CustomSubFragment) obj;
                    if (customSubFragment.isFormDisabled) {
                        FragmentCustomSubBinding binding = customSubFragment.getBinding68();
                        int color = androidx.core.content.ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled);
                        binding.customSubPriceTitle.setTextColor(color);
                        FragmentCustomSubBinding binding1 = customSubFragment.getBinding68();
                        int color1 = androidx.core.content.ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled);
                        binding1.customSubPriceSign.setTextColor(color1);
                    } else {
                        Context context = customSubFragment.k();
                        if (context != null) {
                            int color = androidx.core.content.ContextCompat.getColor(context, R.color.colorFont);
                            customSubFragment.getBinding68().customSubPriceTitle.setTextColor(color);
                            customSubFragment.getBinding68().customSubPriceSign.setTextColor(color);
                        }
                    }
                } else {
                    // A non-empty text also sets the input's hint color to colorFontHint before
                    // the label colors are chosen.
                    CustomSubFragment customSubFragment = (CustomSubFragment) obj;
                    FragmentCustomSubBinding binding = customSubFragment.getBinding68();
                    int color = androidx.core.content.ContextCompat.getColor(customSubFragment.W(), R.color.colorFontHint);
                    binding.customSubPriceInput.setHintTextColor(color);
                    if (customSubFragment.isFormDisabled) {
                        FragmentCustomSubBinding binding1 = customSubFragment.getBinding68();
                        int color1 = androidx.core.content.ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled);
                        binding1.customSubPriceTitle.setTextColor(color1);
                        FragmentCustomSubBinding binding2 = customSubFragment.getBinding68();
                        int color2 = androidx.core.content.ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled);
                        binding2.customSubPriceSign.setTextColor(color2);
                    } else {
                        Context context = customSubFragment.k();
                        if (context != null) {
                            int color1 = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDarkAlt);
                            customSubFragment.getBinding68().customSubPriceTitle.setTextColor(color1);
                            customSubFragment.getBinding68().customSubPriceSign.setTextColor(color1);
                        }
                    }
                }
                // The insertion rewrite on customSubPriceInput follows the same rules as the other
                // fields.
                int end = i10 + i12;
                String changed = charSequence.subSequence(i10, end).toString();
                CustomSubFragment customSubFragment = (CustomSubFragment) obj;
                if (!Objects.equals(changed, String.valueOf(customSubFragment.getBinding68().customSubPriceInput.getText()))) {
                    digitsOnly = "";
                    if (i11 == 0) {
                        if (end <= charSequence.length()) {
                            customSubFragment.getBinding68().customSubPriceInput.removeTextChangedListener(this);
                            String inserted = charSequence.subSequence(i10, end).toString();
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String replaced = pattern.matcher(inserted).replaceAll(str2);
                            digitsOnly = replaced;
                            FragmentCustomSubBinding binding = customSubFragment.getBinding68();
                            StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                            binding.customSubPriceInput.setText(builder);
                            customSubFragment.getBinding68().customSubPriceInput.addTextChangedListener(this);
                        }
                    } else if (i12 == 0) {
                        digitsOnly = "";
                    } else if (end <= charSequence.length()) {
                        customSubFragment.getBinding68().customSubPriceInput.removeTextChangedListener(this);
                        String inserted = charSequence.subSequence(i10, end).toString();
                        Pattern pattern = Pattern.compile("[^0-9]");
                        String replaced = pattern.matcher(inserted).replaceAll(str2);
                        digitsOnly = replaced;
                        FragmentCustomSubBinding binding = customSubFragment.getBinding68();
                        StringBuilder builder = gd.m_2.c1(charSequence, i10, end, replaced);
                        binding.customSubPriceInput.setText(builder);
                        customSubFragment.getBinding68().customSubPriceInput.addTextChangedListener(this);
                    }
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the income field with the same steps as the inline discount case, then sets a value
     * on the view model. Its labelled block stands in for the early exits of the inline cases.
     */
    private void reformatIncomeField(Editable editable) {
        Object obj = this.host;
        Throwable e;
        // Breaking out of l1 skips the rebuild and goes to the cursor restore, the reattach and
        // the view model update.
        l1:
        {
            String text;
            int previousEmpty;
            try {
                ((CustomIncomeFragment) obj).getBinding60().inputField3.removeTextChangedListener(this);
                text = String.valueOf(((CustomIncomeFragment) obj).getBinding60().inputField3.getText());
                // An empty income field is left empty, unlike the interval and tax fields, and
                // still triggers the view model update.
                if (Objects.equals(text, "")) {
                    break l1;
                }
                String previous = this.previousText;
                // previousEmpty is 1 when there is no previous text, which skips the rejection
                // check below.
                if (previous != null && previous.length() != 0) {
                    previousEmpty = 0;
                } else {
                    previousEmpty = 1;
                }
            } catch (Exception e1) {
                // An exception in this first step reattaches the watcher and returns before the
                // view model hears of any change.
                e = e1;
                e.printStackTrace();
                ((CustomIncomeFragment) obj).getBinding60().inputField3.addTextChangedListener(this);
                return;
            }
            String str = this.groupingSeparator;
            String str2 = this.decimalSeparator;
            try {
                if (previousEmpty == 0) {
                    String previous = this.previousText;
                    // Two decimal separators in the text, or an inserted decimal separator with
                    // the check on previous holding, put the old text back. For example, pasting
                    // 3.1 into 2.5 restores 2.5.
                    if (gd.m_2.F0(gd.m_2.b1(previous, str, ""), str2, false) && Objects.equals(digitsOnly, str2) || text.indexOf(str2) != text.lastIndexOf(str2)) {
                        ((CustomIncomeFragment) obj).getBinding60().inputField3.setText(this.previousText);
                        break l1;
                    }
                }
                String stripped = gd.m_2.b1(text, str, "");
                String[] partsArr = (String[]) ((Collection) new gd.g_2("\\" + str2).b(stripped)).toArray(new String[0]);
                String whole;
                String fraction;
                if (partsArr.length == 2) {
                    whole = partsArr[0];
                    fraction = partsArr[1];
                } else {
                    fraction = null;
                    whole = stripped;
                }
                boolean startsWithSeparator = gd.m_2.h1(whole, str2);
                String leadingPart = "0";
                if (startsWithSeparator) {
                    whole = "0";
                }
                // A fraction over 2 digits reverts to fractionPart, so typing a third decimal into
                // 10.25 brings back 10.25.
                if (fraction != null && fraction.length() > maxFractionDigits) {
                    fraction = fractionPart;
                    if (fraction == null) {
                        fraction = "";
                    }
                }
                // A whole part over 9 digits reverts to wholePart.
                if (whole.length() > this.maxIntegerDigits) {
                    whole = String.valueOf(this.wholePart);
                }
                if (gd.m_2.h1(stripped, str2)) {
                    String result = "0" + str2 + fraction;
                    ((CustomIncomeFragment) obj).getBinding60().inputField3.setText(result);
                } else {
                    String previous = this.previousText;
                    if (previous != null && previous.length() != 0 && Objects.equals(substring, str) && Objects.equals(digitsOnly, "")) {
                        // A grouping separator was deleted: remove the digit before it instead
                        StringBuilder builder = new StringBuilder(whole);
                        // Example with ',' grouping: previous 1,000,000, with a backspace just
                        // after the second comma, gives trailingCount 3, afterCursor 00 and
                        // stripped 1000000. index is 7 - 3 + 0 = 4, then 3 because the cursor
                        // character is a digit, which removes the 0 before that comma.
                        int index = cursorIndex(stripped, this.previousText, trailingCount, str);
                        String previous1 = this.previousText;
                        if (!Objects.equals(String.valueOf(previous1.charAt(previous1.length() - trailingCount)), str)) {
                            index--;
                        }
                        builder.deleteCharAt(index < 0 ? 0 : index);
                        whole = builder.toString();
                    }
                    String result;
                    if (fraction != null && fraction.length() != 0) {
                        result = whole + str2 + fraction;
                    } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                        result = whole.concat(str2);
                    } else {
                        result = whole;
                    }
                    if (gd.m_2.h1(result, "0") && !gd.m_2.h1(result, "0".concat(str2))) {
                        int zeros = 0;
                        while (zeros < result.length() && result.charAt(zeros) == '0') {
                            zeros++;
                        }
                        if (zeros != 0) {
                            String trimmed = whole.substring(zeros);
                            if (trimmed.length() != 0) {
                                leadingPart = trimmed;
                            }
                            if (fraction != null && fraction.length() != 0) {
                                result = leadingPart + str2 + fraction;
                            } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                result = leadingPart + str2;
                            } else {
                                result = leadingPart;
                            }
                        }
                    }
                    ((CustomIncomeFragment) obj).getBinding60().inputField3.setText(groupFields(result));
                }
            } catch (Exception e1) {
                e = e1;
                e.printStackTrace();
                ((CustomIncomeFragment) obj).getBinding60().inputField3.addTextChangedListener(this);
                return;
            }
        }
        // Reached after the rebuild or a break out of l1. It restores the cursor, reattaches the
        // watcher, then sets kotlin.Unit.INSTANCE on resultLiveData so its observers are notified.
        try {
            int selection = String.valueOf(((CustomIncomeFragment) obj).getBinding60().inputField3.getText()).length() - trailingCount > 0
                    ? String.valueOf(((CustomIncomeFragment) obj).getBinding60().inputField3.getText()).length() - trailingCount
                    : String.valueOf(((CustomIncomeFragment) obj).getBinding60().inputField3.getText()).length();
            ((CustomIncomeFragment) obj).getBinding60().inputField3.setSelection(selection);
            ((CustomIncomeFragment) obj).getBinding60().inputField3.addTextChangedListener(this);
            ((CustomIncomeFragment) obj).getViewModel().resultLiveData.setValue(kotlin.Unit.INSTANCE);
            // A successful pass returns here and skips the failure handling below.
            return;
        } catch (Exception e1) {
            e = e1;
        }
        // Reached only when the cursor restore or the view model call throws. The watcher is
        // reattached so typing keeps being formatted.
        e.printStackTrace();
        ((CustomIncomeFragment) obj).getBinding60().inputField3.addTextChangedListener(this);
    }

    /**
     * Applies the reformatIncomeField steps to customSubPriceInput. After a successful pass it
     * calls uiEvents.i on the view model with kotlin.Unit.INSTANCE.
     */
    private void reformatSecondaryField(Editable editable) {
        Object obj = this.host;
        Throwable e;
        l1:
        {
            String text;
            int previousEmpty;
            try {
                ((CustomSubFragment) obj).getBinding68().customSubPriceInput.removeTextChangedListener(this);
                text = String.valueOf(((CustomSubFragment) obj).getBinding68().customSubPriceInput.getText());
                // Empty price text is kept empty and still reaches the cursor restore and the view
                // model call.
                if (Objects.equals(text, "")) {
                    break l1;
                }
                String previous = this.previousText;
                if (previous != null && previous.length() != 0) {
                    previousEmpty = 0;
                } else {
                    previousEmpty = 1;
                }
            } catch (Exception e1) {
                e = e1;
                e.printStackTrace();
                ((CustomSubFragment) obj).getBinding68().customSubPriceInput.addTextChangedListener(this);
                return;
            }
            String str = this.groupingSeparator;
            String str2 = this.decimalSeparator;
            try {
                // The rejection check is skipped when the previous text is empty. For 8.50, a
                // pasted second decimal separator brings 8.50 back.
                if (previousEmpty == 0) {
                    String previous = this.previousText;
                    if (gd.m_2.F0(gd.m_2.b1(previous, str, ""), str2, false) && Objects.equals(digitsOnly, str2) || text.indexOf(str2) != text.lastIndexOf(str2)) {
                        ((CustomSubFragment) obj).getBinding68().customSubPriceInput.setText(this.previousText);
                        break l1;
                    }
                }
                String stripped = gd.m_2.b1(text, str, "");
                String[] partsArr = (String[]) ((Collection) new gd.g_2("\\" + str2).b(stripped)).toArray(new String[0]);
                String whole;
                String fraction;
                if (partsArr.length == 2) {
                    whole = partsArr[0];
                    fraction = partsArr[1];
                } else {
                    fraction = null;
                    whole = stripped;
                }
                boolean startsWithSeparator = gd.m_2.h1(whole, str2);
                String leadingPart = "0";
                if (startsWithSeparator) {
                    whole = "0";
                }
                // With the 2-digit limit, typing a third decimal into 8.50 reverts the fraction to
                // 50.
                if (fraction != null && fraction.length() > maxFractionDigits) {
                    fraction = fractionPart;
                    if (fraction == null) {
                        fraction = "";
                    }
                }
                // A whole part over 9 digits reverts to the one saved before the edit.
                if (whole.length() > this.maxIntegerDigits) {
                    whole = String.valueOf(this.wholePart);
                }
                if (gd.m_2.h1(stripped, str2)) {
                    String result = "0" + str2 + fraction;
                    ((CustomSubFragment) obj).getBinding68().customSubPriceInput.setText(result);
                } else {
                    String previous = this.previousText;
                    if (previous != null && previous.length() != 0 && Objects.equals(substring, str) && Objects.equals(digitsOnly, "")) {
                        // A grouping separator was deleted: remove the digit before it instead
                        StringBuilder builder = new StringBuilder(whole);
                        // Example with ',' grouping: previous 12,345,678, with a backspace after
                        // the second comma, gives trailingCount 3, afterCursor 78 and index 8 - 3
                        // + 0 = 5. The index is lowered to 4, so the digit 5 before that comma is
                        // removed.
                        int index = cursorIndex(stripped, this.previousText, trailingCount, str);
                        String previous1 = this.previousText;
                        if (!Objects.equals(String.valueOf(previous1.charAt(previous1.length() - trailingCount)), str)) {
                            index--;
                        }
                        builder.deleteCharAt(index < 0 ? 0 : index);
                        whole = builder.toString();
                    }
                    String result;
                    if (fraction != null && fraction.length() != 0) {
                        result = whole + str2 + fraction;
                    } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                        result = whole.concat(str2);
                    } else {
                        result = whole;
                    }
                    if (gd.m_2.h1(result, "0") && !gd.m_2.h1(result, "0".concat(str2))) {
                        int zeros = 0;
                        while (zeros < result.length() && result.charAt(zeros) == '0') {
                            zeros++;
                        }
                        if (zeros != 0) {
                            String trimmed = whole.substring(zeros);
                            if (trimmed.length() != 0) {
                                leadingPart = trimmed;
                            }
                            if (fraction != null && fraction.length() != 0) {
                                result = leadingPart + str2 + fraction;
                            } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                result = leadingPart + str2;
                            } else {
                                result = leadingPart;
                            }
                        }
                    }
                    ((CustomSubFragment) obj).getBinding68().customSubPriceInput.setText(groupFields(result));
                }
            } catch (Exception e1) {
                e = e1;
                e.printStackTrace();
                ((CustomSubFragment) obj).getBinding68().customSubPriceInput.addTextChangedListener(this);
                return;
            }
        }
        try {
            // Cursor restore. With trailingCount 0 the cursor goes to the end.
            int selection = String.valueOf(((CustomSubFragment) obj).getBinding68().customSubPriceInput.getText()).length() - trailingCount > 0
                    ? String.valueOf(((CustomSubFragment) obj).getBinding68().customSubPriceInput.getText()).length() - trailingCount
                    : String.valueOf(((CustomSubFragment) obj).getBinding68().customSubPriceInput.getText()).length();
            ((CustomSubFragment) obj).getBinding68().customSubPriceInput.setSelection(selection);
            ((CustomSubFragment) obj).getBinding68().customSubPriceInput.addTextChangedListener(this);
            ((CustomSubFragment) obj).getViewModel().uiEvents.i(kotlin.Unit.INSTANCE);
            // A successful pass returns here, after the view model call.
            return;
        } catch (Exception e1) {
            e = e1;
        }
        // Reached only when the cursor restore or the view model call throws. Reattaching keeps
        // later edits formatted.
        e.printStackTrace();
        ((CustomSubFragment) obj).getBinding68().customSubPriceInput.addTextChangedListener(this);
    }

    /**
     * Rebuilds the tax percentage field, then animates the displayed total from the old percentage
     * to the new one and passes the percentage on. Unlike the income and price methods, it goes on
     * to the tax update even after a formatting failure.
     */
    private void reformatPriceField(Editable editable) throws ParseException {
        Object obj = this.host;
        // i stays 0. It is read only in the percentage condition near the end.
        int i = 0;
        // Label layout: leaving l3, by break or by reaching its end, goes to the cursor restore. A
        // caught exception breaks l2 to the printStackTrace step. The cursor step ends by breaking
        // l1, which skips that step.
        l1:
        {
            Throwable e;
            l2:
            {
                l3:
                {
                    String text;
                    String leadingPart;
                    int previousEmpty;
                    try {
                        ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.removeTextChangedListener(this);
                        text = String.valueOf(((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.getText());
                        boolean isEmpty = Objects.equals(text, "");
                        leadingPart = "0";
                        // An empty percentage field is set to "0" and then takes the cursor
                        // restore path.
                        if (isEmpty) {
                            ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.setText("0");
                            break l3;
                        }
                        String previous = this.previousText;
                        if (previous != null && previous.length() != 0) {
                            previousEmpty = 0;
                        } else {
                            previousEmpty = 1;
                        }
                    } catch (Exception e1) {
                        // Failures before any rebuild leave through l2, like those during it.
                        e = e1;
                        break l2;
                    }
                    String str = this.groupingSeparator;
                    String str2 = this.decimalSeparator;
                    try {
                        if (previousEmpty == 0) {
                            String previous = this.previousText;
                            if (gd.m_2.F0(gd.m_2.b1(previous, str, ""), str2, false) && Objects.equals(digitsOnly, str2) || text.indexOf(str2) != text.lastIndexOf(str2)) {
                                ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.setText(this.previousText);
                                break l3;
                            }
                        }
                        String stripped = gd.m_2.b1(text, str, "");
                        String[] partsArr = (String[]) ((Collection) new gd.g_2("\\" + str2).b(stripped)).toArray(new String[0]);
                        String whole;
                        String fraction;
                        if (partsArr.length == 2) {
                            whole = partsArr[0];
                            fraction = partsArr[1];
                        } else {
                            fraction = null;
                            whole = stripped;
                        }
                        if (gd.m_2.h1(whole, str2)) {
                            whole = "0";
                        }
                        // The fraction limit here is 3 digits: 7.125 is kept, while 7.1255 reverts
                        // to 125.
                        if (fraction != null && fraction.length() > maxFractionDigits) {
                            fraction = fractionPart;
                            if (fraction == null) {
                                fraction = "";
                            }
                        }
                        // The whole limit is 2 digits: typing a third digit into 19 restores 19.
                        if (whole.length() > this.maxIntegerDigits) {
                            whole = String.valueOf(this.wholePart);
                        }
                        if (gd.m_2.h1(stripped, str2)) {
                            String result = "0" + str2 + fraction;
                            ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.setText(result);
                        } else {
                            String previous = this.previousText;
                            if (previous != null && previous.length() != 0 && Objects.equals(substring, str) && Objects.equals(digitsOnly, "")) {
                                // A grouping separator was deleted: remove the digit before it instead
                                StringBuilder builder = new StringBuilder(whole);
                                // Here index counts back from the end of stripped, without the
                                // separator adjustment that cursorIndex adds.
                                int index = stripped.length() - this.trailingCount;
                                String previous1 = this.previousText;
                                if (!Objects.equals(String.valueOf(previous1.charAt(previous1.length() - this.trailingCount)), str)) {
                                    index--;
                                }
                                builder.deleteCharAt(index < 0 ? 0 : index);
                                whole = builder.toString();
                            }
                            String result;
                            if (fraction != null && fraction.length() != 0) {
                                result = whole + str2 + fraction;
                            } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                result = whole.concat(str2);
                            } else {
                                result = whole;
                            }
                            if (gd.m_2.h1(result, "0") && !gd.m_2.h1(result, "0".concat(str2))) {
                                int zeros = 0;
                                while (zeros < result.length() && result.charAt(zeros) == '0') {
                                    zeros++;
                                }
                                if (zeros != 0) {
                                    String trimmed = whole.substring(zeros);
                                    if (trimmed.length() != 0) {
                                        leadingPart = trimmed;
                                    }
                                    if (fraction != null && fraction.length() != 0) {
                                        result = leadingPart + str2 + fraction;
                                    } else if ((fraction == null || fraction.length() == 0) && gd.m_2.F0(stripped, str2, false)) {
                                        result = leadingPart + str2;
                                    } else {
                                        result = leadingPart;
                                    }
                                }
                            }
                            ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.setText(groupFields(result));
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                }
                try {
                    // Cursor restore for the tax field, using the same distance from the end as
                    // before the edit.
                    int selection = String.valueOf(((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.getText()).length() - this.trailingCount > 0
                            ? String.valueOf(((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.getText()).length() - this.trailingCount
                            : String.valueOf(((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.getText()).length();
                    ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.setSelection(selection);
                    ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.addTextChangedListener(this);
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Both exception paths land here. The watcher is reattached and the tax update below
            // still runs.
            e.printStackTrace();
            ((CustomSubTaxesFragment) obj).getBinding62().customSubTaxesPercentInput.addTextChangedListener(this);
        }
        // Tax update: the current text is parsed with the locale's NumberFormat. Nothing happens
        // unless the text passes the Q0 check and parses.
        CustomSubTaxesFragment customSubTaxesFragment = (CustomSubTaxesFragment) obj;
        String taxText = String.valueOf(customSubTaxesFragment.getBinding62().customSubTaxesPercentInput.getText());
        Context appContext = SubXApp.appContext;
        NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getLocale());
        int parseFailed;
        // parseFailed becomes 0 only after a successful trial parse. When the Q0 check fails it is
        // 0 too, but the same check then blocks the update.
        if (!gd.m_2.Q0(taxText)) {
            parseFailed = 1;
            try {
                numberFormat.parse(taxText);
                parseFailed = 0;
            } catch (Exception e) {
            }
        } else {
            parseFailed = 0;
        }
        if (!gd.m_2.Q0(taxText) && parseFailed == 0) {
            Number number = numberFormat.parse(taxText);
            // The percentage is used as an absolute value.
            double abs = Math.abs(number.doubleValue());
            DoubleEvaluator doubleEvaluator = new DoubleEvaluator();
            Object[] values = new Object[2];
            // Animate the total from the old tax percentage to the new one
            Double from;
            // The animation starts from the base amount scaled by the old percentage, unless that
            // percentage is 0.0, in which case it starts from the base itself. Example: base 50
            // and old percentage 10 start at (10 / 100 + 1) * 50 = 55.
            Double previousPercent = customSubTaxesFragment.taxPercent;
            if (!(previousPercent != null && previousPercent == 0.0)) {
                Double base = customSubTaxesFragment.baseAmount;
                double baseValue = base;
                Double percent = customSubTaxesFragment.taxPercent;
                from = (percent / 100 + 1) * baseValue;
            } else {
                from = customSubTaxesFragment.baseAmount;
            }
            values[0] = from;
            Double base = customSubTaxesFragment.baseAmount;
            double baseValue = base;
            double one = 1;
            double percentValue = 0.0;
            // With i fixed at 0, this condition holds whenever abs is not 0 and copies abs into
            // percentValue. When abs is 0, percentValue keeps 0.0, so either way percentValue
            // equals abs.
            if ((abs == 0.0 ? 1 : i) == 0) {
                percentValue = abs;
                abs = percentValue;
            }
            // End value of the animation: base 80 with a new percentage of 25 gives (25 / 100 + 1)
            // * 80 = 100.
            values[1] = (percentValue / 100 + one) * baseValue;
            // ValueAnimator.ofObject moves between the two Double values with DoubleEvaluator over
            // animationDurationMs. The update listener built with the fragment and 2 receives each
            // frame.
            ValueAnimator animator = ValueAnimator.ofObject(doubleEvaluator, values);
            animator.setDuration(customSubTaxesFragment.animationDurationMs);
            animator.addUpdateListener(new AnimationUpdateListener(customSubTaxesFragment, 2));
            animator.start();
            // The new percentage is stored once the animation has started, so the next edit
            // animates from it.
            customSubTaxesFragment.taxPercent = abs;
            // listener and viewModel are both optional, and each one that is not null gets the
            // same percentage.
            CustomSubViewBinder customSubViewBinder = customSubTaxesFragment.listener;
            if (customSubViewBinder != null) {
                customSubViewBinder.setTaxes(abs);
            }
            ServicesSummaryUpdater servicesSummaryUpdater = customSubTaxesFragment.viewModel;
            if (servicesSummaryUpdater != null) {
                servicesSummaryUpdater.updateTaxes(abs);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    /**
     * Where the character at the cursor stood in stripped: trailingCount counts the characters of
     * previous after the cursor, and the grouping separators among them, which stripped lacks,
     * are added back.
     */
    public static int cursorIndex(String stripped, String previous, int trailingCount, String separator) {
        // afterCursor starts one past the character at the cursor, which sits at previous.length()
        // - trailingCount. trailingCount must therefore be at least 1, because 0 would ask for a
        // substring starting past the end of previous.
        String afterCursor = previous.substring(previous.length() - trailingCount + 1);
        // Example with ',' grouping: previous 1,234,567, with a backspace after the first comma,
        // gives trailingCount 7 and afterCursor 34,567, whose one separator adds 1. With stripped
        // 1234567 the result is 7 - 7 + 1 = 1, which callers lower to 0, the digit 1.
        return stripped.length() - trailingCount + (afterCursor.length() - gd.m_2.b1(afterCursor, separator, "").length());
    }

    /**
     * The unchecked cast to the type parameter T makes the call site infer an unchecked type, so
     * afterTextChanged can pass on a ParseException without a throws clause. The cast does nothing
     * at run time, and the same Throwable is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
