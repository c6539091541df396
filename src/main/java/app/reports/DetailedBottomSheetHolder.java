/*
 * Wraps one ReportsTotalDetailedBottomSheet in a final field; BoundItemHolder receives this
 * wrapper as its callback.
 */
package app.reports;

public final class DetailedBottomSheetHolder {
    public final ReportsTotalDetailedBottomSheet content;

    public DetailedBottomSheetHolder(ReportsTotalDetailedBottomSheet reportsTotalDetailedBottomSheet) {
        this.content = reportsTotalDetailedBottomSheet;
    }
}
