/*
 * Immutable wrapper that holds one HomeTotalDetailedBottomSheet so it can travel with a binding as
 * a callback.
 */
package app.home;

public final class DetailedSheetHolder {
    public final HomeTotalDetailedBottomSheet sheet;

    public DetailedSheetHolder(HomeTotalDetailedBottomSheet homeTotalDetailedBottomSheet) {
        this.sheet = homeTotalDetailedBottomSheet;
    }
}
