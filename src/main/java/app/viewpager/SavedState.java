/*
 * Carries a ViewPager2's current item, RecyclerView id and adapter state through a Parcel across a
 * save and restore.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.r3_2;

public final class SavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<SavedState> CREATOR = new r3_2(6);
   public int currentItem;
   public int recyclerViewId;
   public Parcelable adapterState;

   /**
    * Reads in the order writeToParcel writes: currentItem, recyclerViewId, then adapterState. Both
    * methods must change together. adapterState may be null.
    */
   public SavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.currentItem = parcel.readInt();
      this.recyclerViewId = parcel.readInt();
      this.adapterState = parcel.readParcelable(loader);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.currentItem);
      parcel.writeInt(this.recyclerViewId);
      parcel.writeParcelable(this.adapterState, flags);
   }
}
