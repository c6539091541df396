/*
 * Holds one RegionsDialogFragment reference, set once at construction.
 */
package app.ui2;

public final class ViewHolderHolder {
   public final RegionsDialogFragment holder;

   public ViewHolderHolder(RegionsDialogFragment holder) {
      this.holder = holder;
   }
}
