/*
 * Wraps a NewsFilterBottomSheet so the language picker and its rows can refer back to that sheet.
 */
package app.news;

public final class FilterSheetRef {
    public final NewsFilterBottomSheet sheet;

    public FilterSheetRef(NewsFilterBottomSheet sheet) {
        this.sheet = sheet;
    }
}
