/*
 * Orders PresetRegionWithPlans values by the names of their regions, each name read through
 * getName with the fragment's W() result. All three branches of the type switch run the same
 * comparison, so the type value chosen does not change the order.
 */
package app.services;

import com.garsanor.subx.vo.PresetRegionWithPlans;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments are cast to PresetRegionWithPlans, so any other element type
 * fails with ClassCastException.
 */
public final class RegionNameComparator implements Comparator {
    public final ServicesRegionsFragment fragment;
    /**
     * ServicesRegionsFragment passes 2, which falls to the default branch.
     */
    public final int type;

    public RegionNameComparator(ServicesRegionsFragment servicesFragment, int i) {
        this.type = i;
        this.fragment = servicesFragment;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.type) {
            case 0:
                PresetRegionWithPlans it = (PresetRegionWithPlans) a;
                PresetRegionWithPlans it2 = (PresetRegionWithPlans) b;
                ServicesRegionsFragment servicesFragment = this.fragment;
                // W() is called twice per comparison, once for each name.
                String name = it.getPresetRegion().getRegion().getName(servicesFragment.W());
                return i9.c_2.w(name, it2.getPresetRegion().getRegion().getName(servicesFragment.W()));
            case 1:
                PresetRegionWithPlans it3 = (PresetRegionWithPlans) a;
                PresetRegionWithPlans it4 = (PresetRegionWithPlans) b;
                ServicesRegionsFragment servicesFragment2 = this.fragment;
                String name2 = it3.getPresetRegion().getRegion().getName(servicesFragment2.W());
                return i9.c_2.w(name2, it4.getPresetRegion().getRegion().getName(servicesFragment2.W()));
            default:
                PresetRegionWithPlans it5 = (PresetRegionWithPlans) a;
                PresetRegionWithPlans it6 = (PresetRegionWithPlans) b;
                ServicesRegionsFragment servicesFragment3 = this.fragment;
                String name3 = it5.getPresetRegion().getRegion().getName(servicesFragment3.W());
                return i9.c_2.w(name3, it6.getPresetRegion().getRegion().getName(servicesFragment3.W()));
        }
    }
}
