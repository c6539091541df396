/*
 * Keeps a decimal amount field in locale form as the user types and stores the parsed value on the
 * owning fragment. Mode 0 serves BillsEditMainFragment's inputField and sets its amount; mode 1
 * serves NewServicePlanFragment's noteInput, sets price and calls updateSubmitButton. For each
 * edit, beforeTextChanged saves the old text, the removed span, the whole and fraction parts and
 * the caret's distance from the end. onTextChanged recolors the views and turns each non-digit in
 * the new span into the decimal separator. afterTextChanged then rejects a second separator, caps
 * nine whole and two fraction digits, strips leading zeros, regroups by thousands, restores the
 * caret and parses; the watcher detaches itself around each of its own setText calls so those
 * writes do not re-enter it.
 */
package app.bills;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.v_2;
import app.ui.NewServicePlanFragment;
import concat.StringConcat;
import util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import app.locale.LocaleUtils;
import text.StringUtils;
import text.TextRegex;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Per-edit state lives in fields between the three TextWatcher callbacks, so one instance serves
 * one field. For each edit the callbacks run in before, on, after order, and each later step reads
 * what the earlier one stored.
 */
public final class AmountTextWatcher
        implements TextWatcher {

    /**
     * Declared as v_2 but cast in every callback: to BillsEditMainFragment when mode is 0, to
     * NewServicePlanFragment otherwise. The constructors pair each mode with the matching type, so
     * those casts hold.
     */
    public final v_2 fragment;
    /**
     * Field text as it stood before the current edit, grouping separators included. It is null
     * until the first beforeTextChanged call, which is why afterTextChanged tests it for null and
     * empty before using it.
     */
    public String previousText;
    /**
     * The characters the edit removes or replaces, read from s before the change; empty for a pure
     * insertion. afterTextChanged compares it with the grouping separator to spot a backspace over
     * a separator; deleting the comma of "1,234" leaves this as ",".
     */
    public String insertedText;
    /**
     * Both separators come from the app locale's DecimalFormatSymbols; for a locale that writes
     * 1.234,5 the grouping separator is "." and the decimal separator is ",". Wherever the decimal
     * separator serves as a split pattern it is prefixed with a backslash so "." matches
     * literally.
     */
    public final String decimalSeparator;
    public final String groupingSeparator;
    /**
     * Limits checked in afterTextChanged. A whole part longer than nine digits, or a fraction
     * longer than two, is replaced by the part saved before the edit, so the extra keystroke is
     * undone rather than truncated.
     */
    public final int maxWholeDigits = 9;
    public final int maxFractionDigits = 2;
    /**
     * Whole and fraction parts of the text before the edit, without grouping separators, saved by
     * beforeTextChanged as the fallback for the digit limits. fractionPart is null when that text
     * had no decimal part.
     */
    public String wholePart;
    public String fractionPart;
    /**
     * The text just inserted by the edit, after onTextChanged mapped every non-digit to the
     * decimal separator; empty after a pure deletion. A value equal to the decimal separator means
     * a single non-digit was typed.
     */
    public String lastDigitsInput = "";
    /**
     * 0 for the bills field, 1 for the service plan field; every callback switches on it, with
     * case 0 for bills and the default branch for any other value.
     */
    public final int mode;
    /**
     * Number of characters after the caret before the edit, that is text length minus selection
     * start. With "1,234" and the caret after the comma it is 5 - 2 = 3. afterTextChanged keeps
     * the caret this far from the end of the rewritten text.
     */
    public int cursorOffsetFromEnd;

    /**
     * Bills-field watcher. Both constructors derive the separators the same way and differ only in
     * mode and in the fragment they keep.
     */
    public AmountTextWatcher(final BillsEditMainFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
        Context context = SubXApp.appContext;
        // Symbols follow the app locale from LocaleUtils, not the device default, so the
        // separators match what NumberFormat.getInstance with the same locale expects when
        // afterTextChanged parses the field.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getAppLocale());
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##",
                symbols);
        this.insertedText = "";
        // Only the separator symbols are read from this format, and this setting does not alter
        // them.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(
                decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(
                decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /**
     * Service-plan watcher, with the same separator setup as the bills constructor and mode 1.
     */
    public AmountTextWatcher(final NewServicePlanFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
        Context context = SubXApp.appContext;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getAppLocale());
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##",
                symbols);
        this.insertedText = "";
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.groupingSeparator = String.valueOf(
                decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
        this.decimalSeparator = String.valueOf(
                decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
    }

    /** Inserts the grouping separator after every three digits of the whole part. */
    public final String formatWithGrouping(String input) {
        // Groups only the whole part. The input is split on the decimal separator; when that
        // yields exactly two pieces, the fraction is set aside and reattached unchanged after
        // grouping. Any other split leaves the whole input to be grouped as one run.
        String whole = input;
        String fraction = null;
        // Both branches run the same steps, so the mode does not change the result.
        switch (this.mode) {
            default: {
                switch (this.mode) {
                    default: {
                        // The separator is escaped because split treats it as a regex; an
                        // unescaped "." would match every character.
                        String[] parts = (String[]) ((Collection) new TextRegex(StringConcat.concat("\\", this.decimalSeparator)).split(input)).toArray(new String[0]);
                        if (parts.length == 2) {
                            whole = parts[0];
                            fraction = parts[1];
                        }
                        String wholeWithGrouping = "";
                        int charCount = 0;
                        // Walks the whole part from its last character, prepending each one and a
                        // grouping separator after every third. For "1234567" this gives "567",
                        // then ",567", "234,567" and ",234,567", and finally "1" gives
                        // "1,234,567".
                        for (int i = whole.length() - 1; i > -1; --i) {
                            wholeWithGrouping = whole.charAt(i) + wholeWithGrouping;
                            ++charCount;
                            // The i <= 0 test keeps a separator out of the front of the first
                            // digit, so "123456" becomes "123,456" and not ",123,456".
                            if (charCount != 3 || i <= 0) continue;
                            wholeWithGrouping = StringConcat.concat(this.groupingSeparator, wholeWithGrouping);
                            charCount = 0;
                        }
                        // The fraction is never grouped: whole "1234567" with fraction "5" returns
                        // "1,234,567", then the decimal separator, then "5".
                        return fraction != null ? StringFormatter.concat(wholeWithGrouping, this.decimalSeparator, fraction) : wholeWithGrouping;
                    }
                }
            }
            // Same steps as the default branch above, for mode 0.
            case 0: {
                String[] split = (String[]) ((Collection) new TextRegex(StringConcat.concat("\\", this.decimalSeparator)).split(input)).toArray(new String[0]);
                if (split.length == 2) {
                    whole = split[0];
                    fraction = split[1];
                }
                String wholeWithGrouping = "";
                int charCount = 0;
                for (int i = whole.length() - 1; i > -1; --i) {
                    wholeWithGrouping = whole.charAt(i) + wholeWithGrouping;
                    ++charCount;
                    if (charCount != 3 || i <= 0) continue;
                    wholeWithGrouping = StringConcat.concat(this.groupingSeparator, wholeWithGrouping);
                    charCount = 0;
                }
                return fraction != null ? StringFormatter.concat(wholeWithGrouping, this.decimalSeparator, fraction) : wholeWithGrouping;
            }
        }
    }

    /**
     * Runs before the field changes. It records what afterTextChanged needs to undo or repair the
     * edit and writes nothing to the field.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            default: {
                switch (this.mode) {
                    default: {
                        Intrinsics.checkNotNullParameter(s, "s");
                        // Read from the field itself, whose text has not changed yet, so this is
                        // the exact string afterTextChanged restores when it rejects a second
                        // decimal separator.
                        this.previousText = String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText());
                        this.insertedText = "";
                        // after == 0 means count characters are deleted at start, count == 0 means
                        // a pure insertion with nothing removed, and anything else replaces count
                        // characters. The bounds test keeps subSequence inside s.
                        if (after == 0) {
                            if (start + count <= s.length()) {
                                this.insertedText = s.subSequence(start, start + count).toString();
                            }
                        } else if (count == 0) {
                            this.insertedText = "";
                        } else if (start + count <= s.length()) {
                            this.insertedText = s.subSequence(start, start + count).toString();
                        }
                        // Grouping separators are removed before the split. With "," grouping and
                        // "." decimal, "1,234.5" gives whole part "1234" and fraction "5" for the
                        // limit fallbacks.
                        String inputCheck = StringUtils.replace(String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()), this.groupingSeparator, "");
                        String[] parts = (String[]) ((Collection) new TextRegex(StringConcat.concat("\\", this.decimalSeparator)).split(inputCheck)).toArray(new String[0]);
                        this.wholePart = inputCheck;
                        this.fractionPart = null;
                        if (parts.length == 2) {
                            this.wholePart = parts[0];
                            this.fractionPart = parts[1];
                        }
                        // A whole part that begins with the decimal separator is saved as "0",
                        // matching how afterTextChanged normalizes the new text.
                        this.wholePart = StringUtils.startsWith(this.wholePart, this.decimalSeparator) ? "0" : this.wholePart;
                        // Counting from the end keeps the caret beside the same digits when
                        // regrouping adds separators before it. "999" plus a typed "9" becomes
                        // "9,999", offset 0 keeps the caret at the end.
                        this.cursorOffsetFromEnd = String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()).length() - ((NewServicePlanFragment) this.fragment).getBinding().noteInput.getSelectionStart();
                        return;
                    }
                }
            }
            // Mode 0 repeats these steps on the bills inputField.
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");

                this.previousText = String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText());
                this.insertedText = "";
                if (after == 0) {
                    if (start + count <= s.length()) {
                        this.insertedText = s.subSequence(start, start + count).toString();
                    }
                } else if (count == 0) {
                    this.insertedText = "";
                } else if (start + count <= s.length()) {
                    this.insertedText = s.subSequence(start, start + count).toString();
                }

                String inputCheck = StringUtils.replace(String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()), this.groupingSeparator, "");
                String[] parts = (String[]) ((Collection) new TextRegex(StringConcat.concat("\\", this.decimalSeparator)).split(inputCheck)).toArray(new String[0]);
                this.wholePart = inputCheck;
                this.fractionPart = null;
                if (parts.length == 2) {
                    this.wholePart = parts[0];
                    this.fractionPart = parts[1];
                }

                this.wholePart = StringUtils.startsWith(this.wholePart, this.decimalSeparator) ? "0" : this.wholePart;
                this.cursorOffsetFromEnd = String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()).length() - ((BillsEditMainFragment) this.fragment).getBinding().inputField.getSelectionStart();
                return;
            }
        }
    }

    /**
     * Runs once the field holds the new text. It recolors the field's views, then rewrites the
     * inserted span so it holds only digits and decimal separators, and records that span for
     * afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            default: {
                switch (this.mode) {
                    default: {
                        // Every change recolors the price icon, field, hint and title to
                        // colorPrimaryDarkAlt before any check on the content.
                        Intrinsics.checkNotNullParameter(s, "s");
                        ((NewServicePlanFragment) this.fragment).getBinding().newServicePlanPriceIcon.setColorFilter(ContextCompat.getColor(((NewServicePlanFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                        ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setTextColor(ContextCompat.getColor(((NewServicePlanFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                        ((NewServicePlanFragment) this.fragment).getBinding().newServicePlanPriceHint.setTextColor(ContextCompat.getColor(((NewServicePlanFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                        ((NewServicePlanFragment) this.fragment).getBinding().newServicePlanPriceTitle.setTextColor(ContextCompat.getColor(((NewServicePlanFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                        // When the changed span is the whole field text, no rewrite runs and
                        // lastDigitsInput keeps its earlier value.
                        if (!Intrinsics.areEqual(s.subSequence(start, start + count).toString(), String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()))) {
                            this.lastDigitsInput = "";
                            // before == 0 is a pure insertion, count == 0 a pure deletion,
                            // anything else a replacement; insertion and replacement get the same
                            // rewrite.
                            if (before == 0) {
                                // The watcher is detached around the setText below, so writing the
                                // rewritten text does not call these callbacks again from inside
                                // this one.
                                if (start + count <= s.length()) {
                                    ((NewServicePlanFragment) this.fragment).getBinding().noteInput.removeTextChangedListener(this);
                                    String rawInput = s.subSequence(start, start + count).toString();
                                    // Each character outside 0-9 becomes one decimal separator.
                                    // Typing "," in a locale whose separator is "." inserts ".",
                                    // and pasting "1 5" into existing text inserts "1.5".
                                    Pattern digitPattern = Pattern.compile("[^0-9]");
                                    Intrinsics.checkNotNullExpressionValue(digitPattern, "compile(...)");
                                    Intrinsics.checkNotNullParameter(rawInput, "input");
                                    Intrinsics.checkNotNullParameter(this.decimalSeparator, "replacement");
                                    String replaceAll = digitPattern.matcher(rawInput).replaceAll(this.decimalSeparator);
                                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                                    // Kept for afterTextChanged, which treats a value equal to the
                                    // decimal separator as a typed separator and "" as no
                                    // insertion.
                                    this.lastDigitsInput = replaceAll;
                                    ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText(StringUtils.replaceRange(s, start, start + count, this.lastDigitsInput));
                                    ((NewServicePlanFragment) this.fragment).getBinding().noteInput.addTextChangedListener(this);
                                }
                            } else if (count == 0) {
                                // A deletion leaves lastDigitsInput empty. afterTextChanged needs
                                // that before it treats a removed grouping separator as a request
                                // to delete the digit in front of it.
                                this.lastDigitsInput = "";
                            } else if (start + count <= s.length()) {
                                ((NewServicePlanFragment) this.fragment).getBinding().noteInput.removeTextChangedListener(this);
                                // A replacement, such as a paste over a selection, has its new
                                // text rewritten the same way as an insertion.
                                String rawInput = s.subSequence(start, start + count).toString();
                                Pattern digitPattern = Pattern.compile("[^0-9]");
                                Intrinsics.checkNotNullExpressionValue(digitPattern, "compile(...)");
                                Intrinsics.checkNotNullParameter(rawInput, "input");
                                Intrinsics.checkNotNullParameter(this.decimalSeparator, "replacement");
                                String replaceAll = digitPattern.matcher(rawInput).replaceAll(this.decimalSeparator);
                                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                                this.lastDigitsInput = replaceAll;
                                ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText(StringUtils.replaceRange(s, start, start + count, this.lastDigitsInput));
                                ((NewServicePlanFragment) this.fragment).getBinding().noteInput.addTextChangedListener(this);
                            }
                        }
                        return;
                    }
                }
            }
            // Mode 0 does the same on the bills trailingIcon, inputField, valueText and
            // subtitleText.
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");

                ((BillsEditMainFragment) this.fragment).getBinding().trailingIcon.setColorFilter(ContextCompat.getColor(((BillsEditMainFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                ((BillsEditMainFragment) this.fragment).getBinding().inputField.setTextColor(ContextCompat.getColor(((BillsEditMainFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                ((BillsEditMainFragment) this.fragment).getBinding().valueText.setTextColor(ContextCompat.getColor(((BillsEditMainFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                ((BillsEditMainFragment) this.fragment).getBinding().subtitleText.setTextColor(ContextCompat.getColor(((BillsEditMainFragment) this.fragment).W(), R.color.colorPrimaryDarkAlt));
                // Same whole-text check as above: an edit that sets the entire text skips the
                // rewrite.
                if (!Intrinsics.areEqual(s.subSequence(start, start + count).toString(), String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()))) {
                    this.lastDigitsInput = "";
                    // Insertion: the inserted span is rewritten with the listener detached.
                    if (before == 0) {
                        if (start + count <= s.length()) {
                            ((BillsEditMainFragment) this.fragment).getBinding().inputField.removeTextChangedListener(this);
                            String rawInput = s.subSequence(start, start + count).toString();
                            Pattern digitPattern = Pattern.compile("[^0-9]");
                            Intrinsics.checkNotNullExpressionValue(digitPattern, "compile(...)");
                            Intrinsics.checkNotNullParameter(rawInput, "input");
                            Intrinsics.checkNotNullParameter(this.decimalSeparator, "replacement");
                            String replaceAll = digitPattern.matcher(rawInput).replaceAll(this.decimalSeparator);
                            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                            this.lastDigitsInput = replaceAll;

                            ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText(StringUtils.replaceRange(s, start, start + count, this.lastDigitsInput));
                            ((BillsEditMainFragment) this.fragment).getBinding().inputField.addTextChangedListener(this);
                        }
                    } else if (count == 0) {
                        // Deletion: nothing was inserted.
                        this.lastDigitsInput = "";
                    } else if (start + count <= s.length()) {
                        ((BillsEditMainFragment) this.fragment).getBinding().inputField.removeTextChangedListener(this);
                        // Replacement: the new span is rewritten like an insertion.
                        String rawInput = s.subSequence(start, start + count).toString();
                        Pattern digitPattern = Pattern.compile("[^0-9]");
                        Intrinsics.checkNotNullExpressionValue(digitPattern, "compile(...)");
                        Intrinsics.checkNotNullParameter(rawInput, "input");
                        Intrinsics.checkNotNullParameter(this.decimalSeparator, "replacement");
                        String replaceAll = digitPattern.matcher(rawInput).replaceAll(this.decimalSeparator);
                        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                        this.lastDigitsInput = replaceAll;

                        ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText(StringUtils.replaceRange(s, start, start + count, this.lastDigitsInput));
                        ((BillsEditMainFragment) this.fragment).getBinding().inputField.addTextChangedListener(this);
                    }
                }

                return;
            }
        }
    }

    /**
     * Runs last for each edit and does the formatting, with the listener detached so its own
     * setText calls do not loop back. The parsed value is stored on the fragment afterwards,
     * outside the try.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        NewServicePlanFragment fragment2;
        String input;
        BillsEditMainFragment fragment1;
        switch (this.mode) {
            default: {
                switch (this.mode) {
                    default: {
                        double parsedValue;
                        Intrinsics.checkNotNullParameter(s, "s");
                        // Every step that rewrites the field sits in this try, so the catch can
                        // re-attach the listener if any of them throws; without that the field
                        // would stop being formatted.
                        try {
                            ((NewServicePlanFragment) this.fragment).getBinding().noteInput.removeTextChangedListener(this);
                            input = String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText());
                            // An emptied field is set to "0" instead of staying blank.
                            if (!Intrinsics.areEqual(input, "")) {
                                // A second decimal separator is detected only when the previous
                                // text, ignoring grouping, already held one and the typed text
                                // normalized to exactly the separator, or when the new text
                                // holds two, as after a paste. Then the previous text is put back
                                // unchanged.
                                if (this.previousText != null && this.previousText.length() != 0 && (StringUtils.contains(StringUtils.replace(this.previousText, this.groupingSeparator, ""), this.decimalSeparator, false) && Intrinsics.areEqual(this.lastDigitsInput, this.decimalSeparator) || input.indexOf(this.decimalSeparator) != input.lastIndexOf(this.decimalSeparator))) {
                                    // A second decimal separator was typed: restore the previous text
                                    ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText(this.previousText);
                                } else {
                                    // The new text is split the same way as the snapshot: grouping
                                    // removed, then whole and fraction parts taken around the
                                    // decimal separator.
                                    String inputCheck = StringUtils.replace(input, this.groupingSeparator, "");
                                    String[] parts = (String[]) ((Collection) new TextRegex("\\" + this.decimalSeparator).split(inputCheck)).toArray(new String[0]);
                                    String wholePart = inputCheck;
                                    String fractionPart = null;
                                    if (parts.length == 2) {
                                        wholePart = parts[0];
                                        fractionPart = parts[1];
                                    }
                                    wholePart = StringUtils.startsWith(wholePart, this.decimalSeparator) ? "0" : wholePart;
                                    // A fraction past two digits reverts to the saved one, so
                                    // typing "5" after "12.34" gives "345", which becomes "34"
                                    // again. With no saved fraction it becomes empty, so pasting
                                    // "12.345" over "12" ends as "12." because the text still
                                    // holds a separator.
                                    if (fractionPart != null && fractionPart.length() > this.maxFractionDigits) {
                                        fractionPart = this.fractionPart != null ? this.fractionPart : "";
                                    }
                                    // A whole part past nine digits reverts to the saved one. A
                                    // tenth digit typed into "123,456,789" gives "1234567890",
                                    // which falls back to "123456789" and is shown as
                                    // "123,456,789" again.
                                    if (wholePart.length() > this.maxWholeDigits) {
                                        wholePart = String.valueOf(this.wholePart);
                                    }
                                    // Text that starts with the separator gets a leading zero:
                                    // with fraction "5" the field becomes "0.5". This path writes
                                    // the text without grouping, which a whole part of "0" does
                                    // not need.
                                    if (StringUtils.startsWith(inputCheck, this.decimalSeparator)) {
                                        input = "0" + this.decimalSeparator + fractionPart;
                                        ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText(input);
                                    } else {
                                        // A grouping separator was deleted: remove the digit in front of it instead
                                        if (this.previousText != null && this.previousText.length() != 0 && Intrinsics.areEqual(this.insertedText, this.groupingSeparator) && Intrinsics.areEqual(this.lastDigitsInput, "")) {
                                            StringBuilder wholeBuilder = new StringBuilder(wholePart);
                                            // Maps the caret back into the stripped text.
                                            // Backspacing over the comma in "1,234" with the caret
                                            // after it gives offset 3, so index = 4 - 3 = 1. The
                                            // previous text holds '2' at 5 - 3 = 2, not a
                                            // separator, so index drops to 0 and '1' is deleted,
                                            // leaving "234".
                                            // Grouping separators after the caret's character,
                                            // which inputCheck lacks, are added back (the form
                                            // watcher's cursorIndex).
                                            int index = app.ui2.AmountTextWatcher.cursorIndex(inputCheck, this.previousText, this.cursorOffsetFromEnd, this.groupingSeparator);
                                            String string = this.previousText;
                                            Intrinsics.checkNotNull(string);
                                            String string2 = this.previousText;
                                            Intrinsics.checkNotNull(string2);
                                            String char1 = String.valueOf(string.charAt(string2.length() - this.cursorOffsetFromEnd));
                                            if (!Intrinsics.areEqual(char1, this.groupingSeparator)) {
                                                --index;
                                            }
                                            // Clamping keeps deleteCharAt inside the string when
                                            // index would fall to -1.
                                            if (index < 0) {
                                                index = 0;
                                            }
                                            // Only the whole part loses a digit. If it is empty
                                            // here, deleteCharAt throws and the catch re-attaches
                                            // the listener without rewriting the field.
                                            wholeBuilder.deleteCharAt(index);
                                            wholePart = wholeBuilder.toString();
                                            Intrinsics.checkNotNullExpressionValue(wholePart, "toString(...)");
                                        }
                                        // Builds the plain number: whole, separator and fraction
                                        // when the fraction has digits. When the text held a
                                        // separator with nothing after it, the whole part and a
                                        // trailing separator are kept, so "12." survives while
                                        // typing. Otherwise only the whole part remains. It is
                                        // grouped before being written.
                                        String displayText = (fractionPart != null && fractionPart.length() != 0) ? wholePart + this.decimalSeparator + fractionPart : StringUtils.contains(inputCheck, this.decimalSeparator, false) ? wholePart + this.decimalSeparator : wholePart;
                                        // Strip leading zeros
                                        if (StringUtils.startsWith(displayText, "0") && !StringUtils.startsWith(displayText, "0" + this.decimalSeparator)) {
                                            // Text starting with "0" and the separator is left
                                            // alone. Otherwise the leading zeros of displayText
                                            // are counted and that many characters dropped from
                                            // wholePart, which displayText starts with: "007"
                                            // gives "7", "00.5" gives "" then "0" and so "0.5",
                                            // and "0" stays "0".
                                            int index = 0;
                                            while (index < displayText.length() && displayText.charAt(index) == '0') {
                                                ++index;
                                            }
                                            if (index != 0) {
                                                String trimmedWhole = wholePart.substring(index);
                                                Intrinsics.checkNotNullExpressionValue(trimmedWhole, "substring(...)");
                                                String string = trimmedWhole.length() == 0 ? "0" : trimmedWhole;
                                                displayText = (fractionPart != null && fractionPart.length() != 0) ? string + this.decimalSeparator + fractionPart : StringUtils.contains(inputCheck, this.decimalSeparator, false) ? string + this.decimalSeparator : string;
                                            }
                                        }
                                        ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText(this.formatWithGrouping(displayText));
                                    }
                                }
                            } else {
                                ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setText("0");
                            }
                            // Places the caret cursorOffsetFromEnd characters before the end of
                            // the rewritten text, or at the end when that would be at or before
                            // the start. Typing "5" at the end of "1,234" gives "12,345" with
                            // offset 0, so the caret sits at 6.
                            int targetPosition = String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()).length() - this.cursorOffsetFromEnd > 0 ? String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()).length() - this.cursorOffsetFromEnd : String.valueOf(((NewServicePlanFragment) this.fragment).getBinding().noteInput.getText()).length();
                            ((NewServicePlanFragment) this.fragment).getBinding().noteInput.setSelection(targetPosition);
                            ((NewServicePlanFragment) this.fragment).getBinding().noteInput.addTextChangedListener(this);
                        } catch (Exception exception) {
                            // The listener is re-attached here because the try removed it; the
                            // field keeps whatever text the failed step left.
                            exception.printStackTrace();
                            ((NewServicePlanFragment) this.fragment).getBinding().noteInput.addTextChangedListener(this);
                        }
                        // Parsing runs after the try whether or not it threw, on whatever text the
                        // field now holds.
                        fragment2 = (NewServicePlanFragment) this.fragment;
                        input = String.valueOf(fragment2.getBinding().noteInput.getText());
                        Context context = SubXApp.appContext;
                        // A NumberFormat for the app locale accepts the grouping separators this
                        // watcher inserts. With "," grouping and "." decimal, "1,234.5" parses to
                        // 1234.5, and "12." with a trailing separator still parses to 12.
                        NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getAppLocale());
                        boolean formatError = false;
                        try {
                            // Blank text is not parsed, and the stored price then keeps its
                            // earlier value.
                            if (!StringUtils.isBlank(input)) {
                                numberFormat.parse(input);
                            }
                        } catch (Exception exception) {
                            formatError = true;
                        }
                        if (!StringUtils.isBlank(input) && !formatError) {
                            try {
                                // The first parse already succeeded on this same text; this one
                                // repeats it to take the value. rethrow lets the checked
                                // ParseException leave without a throws clause.
                                parsedValue = numberFormat.parse(input).doubleValue();
                            } catch (ParseException exception) {
                                throw rethrow(exception);
                            }
                            // A parsed negative number is stored without its sign;
                            // updateSubmitButton then runs with the new price.
                            fragment2.price = Math.abs(parsedValue);
                            fragment2.updateSubmitButton();
                        }

                        return;
                    }
                }
            }
            // Mode 0 repeats the same steps on the bills inputField and stores the result in
            // amount.
            case 0: {
                double parsedValue;
                Intrinsics.checkNotNullParameter(s, "s");

                // As in the other mode, the try exists so the catch can re-attach the listener
                // after any failure.
                try {
                    ((BillsEditMainFragment) this.fragment).getBinding().inputField.removeTextChangedListener(this);
                    input = String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText());
                    if (!Intrinsics.areEqual(input, "")) {
                        // Same rule as the other mode: a lone typed separator is rejected when the
                        // text already has a decimal part, and so is text holding two.
                        if (this.previousText != null && this.previousText.length() != 0 && (StringUtils.contains(StringUtils.replace(this.previousText, this.groupingSeparator, ""), this.decimalSeparator, false) && Intrinsics.areEqual(this.lastDigitsInput, this.decimalSeparator) || input.indexOf(this.decimalSeparator) != input.lastIndexOf(this.decimalSeparator))) {
                            // A second decimal separator was typed: restore the previous text
                            ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText(this.previousText);
                        } else {
                            String inputCheck = StringUtils.replace(input, this.groupingSeparator, "");
                            String[] parts = (String[]) ((Collection) new TextRegex("\\" + this.decimalSeparator).split(inputCheck)).toArray(new String[0]);
                            String wholePart = inputCheck;
                            String fractionPart = null;
                            if (parts.length == 2) {
                                wholePart = parts[0];
                                fractionPart = parts[1];
                            }

                            wholePart = StringUtils.startsWith(wholePart, this.decimalSeparator) ? "0" : wholePart;
                            // Same fraction cap: a third fraction digit falls back to the saved
                            // fraction, or to "" when there was none.
                            if (fractionPart != null && fractionPart.length() > this.maxFractionDigits) {
                                fractionPart = this.fractionPart != null ? this.fractionPart : "";
                            }

                            // Same whole cap: more than nine whole digits falls back to the saved
                            // whole part.
                            if (wholePart.length() > this.maxWholeDigits) {
                                wholePart = String.valueOf(this.wholePart);
                            }

                            // A leading separator gets a leading zero, as in the other mode.
                            if (StringUtils.startsWith(inputCheck, this.decimalSeparator)) {
                                input = "0" + this.decimalSeparator + fractionPart;
                                ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText(input);
                            } else {
                                // A grouping separator was deleted: remove the digit in front of it instead
                                if (this.previousText != null && this.previousText.length() != 0 && Intrinsics.areEqual(this.insertedText, this.groupingSeparator) && Intrinsics.areEqual(this.lastDigitsInput, "")) {
                                    // Same caret mapping as the other mode. For "1,234",
                                    // backspacing over the comma gives index 4 - 3 = 1, then 0,
                                    // and the "1" in front of the comma is removed.
                                    // Separators after the caret's character are added back.
                                    StringBuilder wholeBuilder = new StringBuilder(wholePart);
                                    int index = app.ui2.AmountTextWatcher.cursorIndex(inputCheck, this.previousText, this.cursorOffsetFromEnd, this.groupingSeparator);
                                    String string = this.previousText;
                                    Intrinsics.checkNotNull(string);
                                    String string2 = this.previousText;
                                    Intrinsics.checkNotNull(string2);
                                    // As above, the old text's character at the caret decides
                                    // whether index moves back one place.
                                    String char1 = String.valueOf(string.charAt(string2.length() - (this.cursorOffsetFromEnd)));
                                    if (!Intrinsics.areEqual(char1, this.groupingSeparator)) {
                                        --index;
                                    }

                                    if (index < 0) {
                                        index = 0;
                                    }

                                    // One digit of the whole part is removed; the fraction is
                                    // untouched.
                                    wholeBuilder.deleteCharAt(index);
                                    wholePart = wholeBuilder.toString();
                                    Intrinsics.checkNotNullExpressionValue(wholePart, "toString(...)");
                                }

                                // Same display assembly as the other mode, keeping a trailing
                                // separator while no fraction digits follow it.
                                String displayText = (fractionPart != null && fractionPart.length() != 0) ? wholePart + this.decimalSeparator + fractionPart : (StringUtils.contains(inputCheck, this.decimalSeparator, false) ? wholePart + this.decimalSeparator : wholePart);
                                // Strip leading zeros
                                if (StringUtils.startsWith(displayText, "0") && !StringUtils.startsWith(displayText, "0" + this.decimalSeparator)) {
                                    // Leading-zero strip as in the other mode: "0012" becomes
                                    // "12".
                                    int index = 0;

                                    while (index < displayText.length() && displayText.charAt(index) == '0') {
                                        ++index;
                                    }

                                    if (index != 0) {
                                        String trimmedWhole = wholePart.substring(index);
                                        Intrinsics.checkNotNullExpressionValue(trimmedWhole, "substring(...)");
                                        String string = trimmedWhole.length() == 0 ? "0" : trimmedWhole;
                                        displayText = (fractionPart != null && fractionPart.length() != 0) ? string + this.decimalSeparator + fractionPart : (StringUtils.contains(inputCheck, this.decimalSeparator, false) ? string + this.decimalSeparator : string);
                                    }
                                }

                                ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText(this.formatWithGrouping(displayText));
                            }
                        }
                    } else {
                        ((BillsEditMainFragment) this.fragment).getBinding().inputField.setText("0");
                    }

                    // Same caret rule: the old distance from the end, or the end itself when that
                    // distance reaches the start.
                    int targetPosition = String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()).length() - this.cursorOffsetFromEnd > 0 ? String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()).length() - this.cursorOffsetFromEnd : String.valueOf(((BillsEditMainFragment) this.fragment).getBinding().inputField.getText()).length();
                    ((BillsEditMainFragment) this.fragment).getBinding().inputField.setSelection(targetPosition);
                    ((BillsEditMainFragment) this.fragment).getBinding().inputField.addTextChangedListener(this);
                } catch (Exception exception) {
                    // Re-attaching after a failure keeps later edits formatted.
                    exception.printStackTrace();
                    ((BillsEditMainFragment) this.fragment).getBinding().inputField.addTextChangedListener(this);
                }

                // Parsing follows the same rules as the other mode.
                fragment1 = (BillsEditMainFragment) this.fragment;
                input = String.valueOf(fragment1.getBinding().inputField.getText());
                Context context = SubXApp.appContext;
                NumberFormat formatter = NumberFormat.getInstance(LocaleUtils.getAppLocale());
                boolean formatError = false;

                try {
                    if (!StringUtils.isBlank(input)) {
                        formatter.parse(input);
                    }
                } catch (Exception exception) {
                    formatError = true;
                }

                // Only non-blank text that parsed sets amount; unlike the service-plan path, no
                // submit-button update follows.
                if (!StringUtils.isBlank(input) && !formatError) {
                    try {
                        parsedValue = formatter.parse(input).doubleValue();
                    } catch (ParseException exception) {
                        throw rethrow(exception);
                    }
                    // Stored without its sign, as with price.
                    fragment1.amount = Math.abs(parsedValue);
                }

                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception object is thrown unchanged.
        // At the call site T is inferred as RuntimeException, and the RuntimeException return type
        // lets callers write throw rethrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
