package com.google.android.material.datepicker;

import androidx.fragment.app.FragmentManager;

/**
 * The minified date picker builder (MaterialDatePicker.Builder.datePicker()) as its callers use
 * it: e is the selection, f the input mode, b the calendar constraints, c(title) sets the title
 * and a() builds the picker.
 */
public final class w_2 {
    public Long e;
    public int f;
    public CalendarConstraints b;
    private CharSequence title;

    public static w_2 b() {
        return new w_2();
    }

    public final void c(CharSequence title) {
        this.title = title;
    }

    public final Picker a() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        if (e != null) {
            builder.setSelection(e);
        }
        builder.setInputMode(f);
        if (b != null) {
            builder.setCalendarConstraints(b);
        }
        if (title != null) {
            builder.setTitleText(title);
        }
        return new Picker(builder.build());
    }

    /** The built picker under the minified names: l0 adds a positive-button listener, k0 shows it. */
    public static final class Picker {
        public final MaterialDatePicker<Long> picker;

        public Picker(MaterialDatePicker<Long> picker) {
            this.picker = picker;
        }

        public final boolean l0(MaterialPickerOnPositiveButtonClickListener<? super Long> listener) {
            return picker.addOnPositiveButtonClickListener(listener);
        }

        public final void k0(FragmentManager manager, String tag) {
            picker.show(manager, tag);
        }

        @Override
        public String toString() {
            return picker.toString();
        }
    }
}
