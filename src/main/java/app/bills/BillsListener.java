package app.bills;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

/** What the bills calendar, the mode sheet and the totals sheet report to the bills tab. */
public interface BillsListener {
    void onDateSelected(Calendar date);

    void onFilterSelected(BillsModeSource filter, BottomSheetDialog dialog);
}
