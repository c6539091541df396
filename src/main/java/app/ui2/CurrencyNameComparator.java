/*
 * Orders CountryCode objects by their context-resolved names, returning c_2.w of the two names.
 * Every switch case runs the same comparison, so the id does not change the order.
 */
package app.ui2;

import com.garsanor.subx.vo.CountryCode;

import i9.c_2;

import java.util.Comparator;

public final class CurrencyNameComparator implements Comparator {
    public final int id;
    public final RegionsDialogFragment fragment;

    public CurrencyNameComparator(RegionsDialogFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a sort using this comparator must run while it is.
                return c_2.w(((CountryCode) obj).getName(this.fragment.requireContext()), ((CountryCode) obj2).getName(this.fragment.requireContext()));
            case 1:
                return c_2.w(((CountryCode) obj).getName(this.fragment.requireContext()), ((CountryCode) obj2).getName(this.fragment.requireContext()));
            default:
                return c_2.w(((CountryCode) obj).getName(this.fragment.requireContext()), ((CountryCode) obj2).getName(this.fragment.requireContext()));
        }
    }
}
