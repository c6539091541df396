/*
 * Orders regions or currencies by their display names. Each name is looked up with the context of
 * the host fragment, and the two names go to i9.c_2.w, whose result is returned. The kind code
 * picks the item and fragment types.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetRegionWithPlans;

import java.util.Comparator;

public final class RegionNameComparator implements Comparator {
   /**
    * Kinds 0, 1 and 2 run identical code. Any other value takes the Currency branch.
    */
   public final int kind;
   public final Fragment fragment;

   public RegionNameComparator(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      Fragment fragment = this.fragment;
      // Kinds 0 to 2 need PresetRegionWithPlans items and an
      // AddDiscountNotificationRegionsFragment. Any other kind needs Currency items and a
      // CurrencyDrawerFragment. A mismatch throws ClassCastException.
      switch(kind) {
      case 0: {
         CountryCode region = ((PresetRegionWithPlans)first).getPresetRegion().getRegion();
         Fragment host = (AddDiscountNotificationRegionsFragment)fragment;
         // The names are resolved again on every comparison through requireContext, which throws
         // IllegalStateException if the fragment is not attached when sorting runs.
         return i9.c_2.w(region.getName(host.requireContext()), ((PresetRegionWithPlans)second).getPresetRegion().getRegion().getName(host.requireContext()));
      }
      case 1: {
         CountryCode region = ((PresetRegionWithPlans)first).getPresetRegion().getRegion();
         Fragment host = (AddDiscountNotificationRegionsFragment)fragment;
         return i9.c_2.w(region.getName(host.requireContext()), ((PresetRegionWithPlans)second).getPresetRegion().getRegion().getName(host.requireContext()));
      }
      case 2: {
         CountryCode region = ((PresetRegionWithPlans)first).getPresetRegion().getRegion();
         Fragment host = (AddDiscountNotificationRegionsFragment)fragment;
         return i9.c_2.w(region.getName(host.requireContext()), ((PresetRegionWithPlans)second).getPresetRegion().getRegion().getName(host.requireContext()));
      }
      default: {
         Currency currency = (Currency)first;
         Fragment host = (CurrencyDrawerFragment)fragment;
         // Currency items are compared with the same name lookup, using a CurrencyDrawerFragment's
         // context.
         return i9.c_2.w(currency.getName(host.requireContext()), ((Currency)second).getName(host.requireContext()));
      }
      }
   }
}
