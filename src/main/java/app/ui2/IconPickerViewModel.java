/*
 * Builds two observable lists for the icon picker: stored icons of two types, ordered by name, and
 * the presets that carry an icon. Each mediator is fed by a data source and a state source
 * (actionState for icons, presetFilter for presets) through SubscriptionListCallback instances
 * numbered 0 to 3. mapToIconUiList marks the selected and the deletable icons and puts a "no icon"
 * entry first. mapToPresetUiList filters and sorts the presets and puts a matching "none" preset
 * first. Both sentinels use id -1, which IconClickListener treats as choosing no icon.
 */
package app.ui2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.dao.IconDao;
import app.dao.IconListQuery;
import androidx.lifecycle.LiveData;
import app.repository.IconRepository;
import app.repository.PresetQueries;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import collections.CollectionUtils2;
import kotlin.collections.EmptyList;
import app.sorting.ListSorter;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.IconUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class IconPickerViewModel extends ViewModel {
    /**
     * Compared by id in mapToIconUiList; null means no stored icon is selected, so the "no icon"
     * entry is marked instead.
     */
    public Icon selectedIcon;
    public final IconRepository iconRepository;
    public final LiveData iconsData;
    public final MediatorLiveData<List<IconUI>> mergedIcons;
    /**
     * Holds DELETE while custom icons should show a delete mark; it is also a source of
     * mergedIcons.
     */
    public final MutableLiveData<IconsActionMode> actionState;
    public final MediatorLiveData<List<PresetSubscriptionWithRegionsAndPlans>> combinedIcons;
    public final LiveData presets;
    public final MutableLiveData presetFilter;

    public String searchQuery;

    public IconPickerViewModel(IconRepository iconRepository, PresetQueries presetRepository) {
        super();
        Intrinsics.checkNotNullParameter(iconRepository, "iconRepository");
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        this.iconRepository = iconRepository;
        IconDao iconDao = iconRepository.dao;
        // null check on the dao
        iconDao.getClass();
        v1.g0_2 statement = v1.g0_2.d(0, "SELECT * FROM icons WHERE iconType == 1 OR iconType == 2 ORDER BY iconName");
        // Tied to the icons table, so the query is run again through IconListQuery whenever that
        // table is invalidated.
        this.iconsData = iconDao.database.getInvalidationTracker().createLiveData(new String[]{"icons"}, false, new IconListQuery(iconDao, statement, 0));
        this.mergedIcons = new MediatorLiveData<>();
        this.actionState = new MutableLiveData<>();
        this.combinedIcons = new MediatorLiveData<>();
        this.presets = presetRepository.getAllPresetSubscriptions();
        this.presetFilter = new MutableLiveData();
        searchQuery = "";
        SubscriptionListCallback listener1 = new SubscriptionListCallback(this, 0);
        this.mergedIcons.addSource(this.iconsData, new ObserverFunctionAdapter(9, listener1));

        SubscriptionListCallback listener2 = new SubscriptionListCallback(this, 1);
        // Adding actionState as a second source means a mode change alone reaches its callback,
        // without a new query.
        this.mergedIcons.addSource(this.actionState, new ObserverFunctionAdapter(9, listener2));

        SubscriptionListCallback listener3 = new SubscriptionListCallback(this, 2);
        this.combinedIcons.addSource(this.presets, new ObserverFunctionAdapter(9, listener3));

        SubscriptionListCallback listener4 = new SubscriptionListCallback(this, 3);
        // Presets and presetFilter feed combinedIcons in the same two-source way.
        this.combinedIcons.addSource(this.presetFilter, new ObserverFunctionAdapter(9, listener4));
    }

    /**
     * Wraps the icons for display and puts a "no icon" entry first, which is selected
     * when no listed icon is the selected one and the selected icon is not a preset icon.
     */
    public static final ArrayList mapToIconUiList(IconPickerViewModel viewModel, List list) {
        // The casts expect the list to hold only Icon objects; anything else throws.
        Iterable icons = (Iterable) list;
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOf(icons));
        Iterator iterator = icons.iterator();

        while (iterator.hasNext()) {
            Icon icon = (Icon) iterator.next();
            Icon otherIcon = viewModel.selectedIcon;
            // Matched by id, not reference, so a re-queried copy of the selected icon is still
            // marked.
            boolean isSelected = otherIcon != null && icon.getIconId() == otherIcon.getIconId();
            // Only custom icons get a delete mark, and only while the mode is DELETE.
            boolean canDelete = icon.getIconType() == IconType.CUSTOM &&
                    viewModel.actionState.getValue() == IconsActionMode.DELETE;
            items.add(new IconUI(icon, isSelected, canDelete));
        }

        ArrayList uiList = CollectionUtils2.toMutableList(items);
        Icon noneOption =
                new Icon(-1L, IconType.COMMON, "ic_forbidden", AvatarShape.ROUND, true, "", "", 0L, null, null, null);
        boolean itemSelected;
        Icon currentIcon = viewModel.selectedIcon;
        // With a null selection the type check yields null, which is not PRESET, so the scan runs,
        // finds nothing and selects "no icon"; a preset selection leaves "no icon" unselected.
        if ((currentIcon != null ? currentIcon.getIconType() : null) != IconType.PRESET) {
            boolean hasSelected = false;
            // The isEmpty test only skips the loop; an empty list also leaves hasSelected false,
            // which selects "no icon".
            if (!(icons instanceof Collection) || !((Collection) icons).isEmpty()) {
                for (Object o : icons) {
                    Icon icon = (Icon) o;
                    Icon selected = viewModel.selectedIcon;
                    if (selected != null && icon.getIconId() == selected.getIconId()) {
                        hasSelected = true;
                        break;
                    }
                }
            }
            // Example: selected id 7 with stored ids 3 and 7 gives false; with ids 3 and 5 it
            // gives true.
            itemSelected = !hasSelected;
        } else {
            itemSelected = false;
        }
        // Index 0 places the sentinel ahead of every stored icon, and it is never deletable.
        uiList.add(0, new IconUI(noneOption, itemSelected, false));
        return uiList;
    }


    /**
     * Keeps the presets that have an icon, sorts them and puts an empty "none" preset first.
     */
    public static final ArrayList mapToPresetUiList(IconPickerViewModel viewModel, List presets) {
        // null check on the view model
        viewModel.getClass();
        Iterable presetList = (Iterable) presets;

        ArrayList withIcons = new ArrayList<>();

        for (Object o : presetList) {
            PresetSubscriptionWithRegionsAndPlans it = (PresetSubscriptionWithRegionsAndPlans) o;

            // Presets without an icon are dropped before sorting.
            if (it.getIcon() != null) {
                withIcons.add(it);
            }
        }

        ArrayList result = CollectionUtils2.toMutableList(withIcons);
        // Sorting is skipped for zero or one item; the comparator is built with the argument 5 as
        // given.
        if (result.size() > 1) {
            ListSorter.sortWith(result, new SortComparator(5));
        }

        // The sentinel is added after sorting, so it always stays first; it has id -1 and an empty
        // list for its third part.
        result.add(0, new PresetSubscriptionWithRegionsAndPlans(new PresetSubscription(-1L, "", null, 0L, null, null, null, null, null,
                null),
                new Icon(-1L, IconType.COMMON, "ic_forbidden",
                        AvatarShape.ROUND, true, "", "", 0L, null, null, null),
                kotlin.collections.EmptyList.INSTANCE));
        return result;
    }
}
