// Stand-in for MPAndroidChart's DataSet (not served by any registry): a labelled list of entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    private List<T> entries;

    public DataSet(List<T> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    /**
     * Unlike MPAndroidChart's DataSet, this keeps no entry minimum or maximum, so setEntries
     * recomputes nothing.
     */
    public void setEntries(List<T> entries) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** getEntryCount. */
    public int h() {
        return getEntryCount();
    }

    /** getEntryForIndex. */
    public T i(int index) {
        return getEntryForIndex(index);
    }

    /** setEntries. */
    public void o(List<T> entries) {
        setEntries(entries);
    }
}
