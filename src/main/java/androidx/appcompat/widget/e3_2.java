package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.garsanor.subx.vo.PresetRegionWithPlans;

import java.util.ArrayList;

import app.services.RegionNameComparator;
import app.services.ServicesFragment;
import app.services.ServicesNavigator;
import app.services.ServicesPlansFragment;
import app.services.ServicesRegionsFragment;
import app.services.ServicesViewModel;
import collections.CollectionUtils2;
import text.StringUtils;
import util.DateUtils;

/**
 * A search field's TextWatcher made from a lambda, one class for several call sites (kind tells
 * them apart); only onTextChanged does any work. Kind 2 filters the plans screen by plan name, kind
 * 3 the regions screen by region name, kind 4 hands the services screen's query to its view model.
 */
public final class e3_2 implements TextWatcher {

    public final Object owner;
    public final int kind;

    public e3_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (kind) {
            case 2: {
                // The plans shown for the region and the show-expired setting, narrowed to the
                // names that contain the query.
                ServicesPlansFragment fragment = (ServicesPlansFragment) owner;
                ServicesViewModel viewModel = ((ServicesNavigator) fragment.navigationCallback).getViewModel();
                viewModel.eventsLiveData.i(ServicesPlansFragment.filterPlansByName(fragment, fragment.getVisiblePlans(), text.toString()));
                return;
            }
            case 3: {
                // An empty query lists every region of the subscription; otherwise the regions
                // whose names contain the query. Both are sorted by name.
                ServicesRegionsFragment fragment = (ServicesRegionsFragment) owner;
                ServicesViewModel viewModel = ((ServicesNavigator) fragment.navigationCallback).getViewModel();
                Iterable<PresetRegionWithPlans> regions = (Iterable) fragment.presetSubscription.getPresetRegions();
                if (text.toString().isEmpty()) {
                    viewModel.updatesLiveData.i(CollectionUtils2.sortedWith(new RegionNameComparator(fragment, 0), regions));
                } else {
                    ArrayList<PresetRegionWithPlans> found = new ArrayList<>();
                    String query = DateUtils.normalize(text.toString());
                    for (PresetRegionWithPlans region : regions) {
                        if (StringUtils.contains(DateUtils.normalize(region.getPresetRegion().getRegion().getName(fragment.W())), query, true)) {
                            found.add(region);
                        }
                    }
                    viewModel.updatesLiveData.i(CollectionUtils2.sortedWith(new RegionNameComparator(fragment, 1), found));
                }
                return;
            }
            case 4: {
                // The services list is rebuilt from the stored query when filterTrigger changes.
                ServicesFragment fragment = (ServicesFragment) owner;
                ServicesViewModel viewModel = ((ServicesNavigator) fragment.viewModel).getViewModel();
                viewModel.searchQuery = text.toString();
                viewModel.filterTrigger.i(viewModel.searchQuery);
                return;
            }
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
