/*
 * Orders CountryCode values by the names getName returns for the fragment's W() value; both
 * arguments must be CountryCode, or the casts throw ClassCastException.
 */
package app.ui;

import com.garsanor.subx.vo.CountryCode;

import java.util.Comparator;

public final class ServiceNameComparator implements Comparator {

    public final int sortMode;
    public final DrawerRegionsFragment fragment;

    public ServiceNameComparator(DrawerRegionsFragment fragment, int sortMode) {

        this.sortMode = sortMode;
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;

        // All three branches run the same name comparison, so every sortMode value yields the same
        // order.
        switch (sortMode) {
            case 0:
                result = i9.c_2.w(((CountryCode) first).getName(fragment.W()),
                        ((CountryCode) second).getName(fragment.W()));
                break;
            case 1:
                result = i9.c_2.w(((CountryCode) first).getName(fragment.W()),
                        ((CountryCode) second).getName(fragment.W()));
                break;
            default:
                result = i9.c_2.w(((CountryCode) first).getName(fragment.W()),
                        ((CountryCode) second).getName(fragment.W()));
                break;
        }
        return result;
    }
}
