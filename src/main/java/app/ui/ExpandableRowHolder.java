/*
 * View holder for an expandable list row. It keeps the row binding, a DrawerController and a row
 * id, and passes the binding's e view to the base holder.
 */
package app.ui;

import app.databinding.ExpandableItemBinding2;
import app.recycler.BaseViewHolder;

public final class ExpandableRowHolder extends BaseViewHolder {
   public final ExpandableItemBinding2 binding;
   /**
    * Set to 0 once, in the static block below.
    */
   public static final int viewType;
   public final DrawerController callback;
   /**
    * A boxed Long, so any value, including null, is stored exactly as passed.
    */
   public final Long rowId;

   static {
      viewType = 0;
   }

   public ExpandableRowHolder(ExpandableItemBinding2 binding, DrawerController callback, Long rowId) {
      super(binding.e);
      this.binding = binding;
      this.callback = callback;
      this.rowId = rowId;
   }
}
