/*
 * Saves a sparse map from int keys to Parcelable values along with the parent state. writeToParcel
 * writes the parent state, a count, the key array and the value array. The parcel constructor
 * reads the count, keys and values back in that order after the superclass constructor runs.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.r3_2;

import savedstate.SavedStateBase;

public final class SparseParcelableState extends SavedStateBase {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new r3_2(2);
    public SparseArray parcelableItems;
    
    public SparseParcelableState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count sizes the key array, so the int array that follows must have exactly this
        // length or readIntArray fails.
        final int count = parcel.readInt();
        final int[] keys = new int[count];
        parcel.readIntArray(keys);
        final Parcelable[] values = parcel.readParcelableArray(classLoader);
        this.parcelableItems = new SparseArray<>(count);
        for (int i = 0; i < count; ++i) {
            // keyAt wrote the keys in ascending order, so each append adds its entry at the end.
            this.parcelableItems.append(keys[i], values[i]);
        }
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(super.superState, flags);
        final SparseArray parcelableItems = this.parcelableItems;
        int size;
        if (parcelableItems != null) {
            size = parcelableItems.size();
        }
        else {
            size = 0;
        }
        parcel.writeInt(size);
        final int[] keys = new int[size];
        final Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = this.parcelableItems.keyAt(i);
            values[i] = (Parcelable)this.parcelableItems.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
