/*
 * Backs a RecyclerView list whose cells are all of one kind, fixed per instance by which
 * constructor was called. Each constructor stores three values (filter, callback, data) and passes
 * a distinct ItemDiffCallback variant to BaseListAdapter. onCreateViewHolder inflates the matching
 * layout and hands those three values, cast back to their constructor types, to a new view holder.
 * onBindViewHolder then reads the item at the position, wires its click listener, and sets the
 * check icon, the selection or the badge from state the holder keeps, such as the current
 * selection. The casts in both methods stay valid only while cellType and the stored values still
 * come from the same constructor.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.drawer.ActionCallback;
import app.advices.ClickListener;
import app.advices.ItemDiffCallback;
import app.databinding.AbstractCardBinding;
import app.databinding.AbstractCardBinding2;
import app.databinding.CardItemBaseBinding;
import app.databinding.CardItemBinding;
import app.databinding.DrawerCurrenciesBinding;
import app.databinding.DrawerCurrenciesBinding2;
import app.databinding.DrawerRegionsBinding;
import app.databinding.DrawerRegionsBinding2;
import app.databinding.LanguageItemBinding;
import app.databinding.MaterialCardItemBinding;
import app.locale.LocaleUtils;
import app.news.FilterSheetRef;
import app.news.LanguageItem;
import app.news.LanguageListViewHolder;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.services.CategoryCallback;
import app.services.CategoryItem;
import app.services.NavigationActions;
import app.services.PresetPlanItem;
import app.services.ServiceCallbackHolder;
import app.services.ServiceEditorHolder;
import app.services.ServicesViewModel;
import app.services.ServicesNavigator;
import text.StringUtils;
import app.ui.common.ViewBindingsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter for five kinds of cell. The constructor used fixes cellType, and both
 * onCreateViewHolder and onBindViewHolder switch on it, so the submitted items must be of the
 * class that branch casts to: Currency, CountryCode, LanguageItem, CategoryItem or PlanItem.
 */
public final class MultiCellAdapter extends BaseListAdapter {
    // Selects which cell layout this adapter creates and binds.
    public final int cellType;
    /**
     * The current selection or context passed to each new holder: a Currency, CountryCode,
     * comma-separated language string, Category or PresetSubscriptionWithRegionsAndPlans,
     * depending on cellType. It may be null, and the bind code treats a null selection as "nothing
     * selected".
     */
    public final Object filter;
    /**
     * Click or navigation handler given to every holder this adapter creates; its static type
     * varies with cellType.
     */
    public final Object callback;
    /**
     * Extra per-kind value: the dialog callback holder for cell types 0, 1 and 3, a shared
     * language list for type 2, and the lastSeen timestamp (possibly null) for type 4.
     */
    public final Object data;

    /**
     * Currency cells (cellType 0); dialogCallback must be non-null and is checked after super(),
     * while the currency itself may be null.
     */
    public MultiCellAdapter(Currency currency, ActionCallback callback, StateHolder2 dialogCallback) {
        super(new ItemDiffCallback(3));
        this.cellType = 0;
        Intrinsics.checkNotNullParameter(dialogCallback, "dialogCallback");
        this.filter = currency;
        this.callback = callback;
        this.data = dialogCallback;
    }

    /**
     * Country cells (cellType 1); the country code may be null, in which case no row shows as
     * selected.
     */
    public MultiCellAdapter(CountryCode countryCode, ActionCallback callback, ModelWrapper dialogCallback) {
        super(new ItemDiffCallback(12));
        this.cellType = 1;
        Intrinsics.checkNotNullParameter(dialogCallback, "dialogCallback");
        this.filter = countryCode;
        this.callback = callback;
        this.data = dialogCallback;
    }

    /**
     * Language cells (cellType 2); data starts as an empty list that onCreateViewHolder refills
     * from the languages string for each holder it creates.
     */
    public MultiCellAdapter(String languages, FilterSheetRef filterSheetRef) {
        super(new ItemDiffCallback(21));
        this.cellType = 2;
        this.filter = languages;
        this.callback = filterSheetRef;
        this.data = new ArrayList();
    }

    /**
     * Category cells (cellType 3); serviceCallbackHolder must be non-null, and the failed check
     * reports it under the name "dialogCallback".
     */
    public MultiCellAdapter(Category category, CategoryCallback categoryCallback, ServiceCallbackHolder serviceCallbackHolder) {
        super(new ItemDiffCallback(25));
        this.cellType = 3;
        Intrinsics.checkNotNullParameter(serviceCallbackHolder, "dialogCallback");
        this.filter = category;
        this.callback = categoryCallback;
        this.data = serviceCallbackHolder;
    }

    /**
     * Preset region cells (cellType 4); a null lastSeen means the "updated" badge is never shown.
     */
    public MultiCellAdapter(PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans, NavigationActions navigationActions, Long lastSeen) {
        super(new ItemDiffCallback(27));
        this.cellType = 4;
        this.filter = presetSubscriptionWithRegionsAndPlans;
        this.callback = navigationActions;
        this.data = lastSeen;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = this.cellType;
        // 8 is View.GONE and 0 is View.VISIBLE; each branch starts from hidden and not selected
        // and switches on only when its match test passes.
        int visibility = 8;
        boolean selected = false;
        switch (type) {
            case 0:
                // Currency row: the item is stored on the generated binding, and its dirty flag
                // bit 1 is set while holding the binding's lock before the binding's own calls
                // run.
                DialogNavigationViewHolder currencyHolder = (DialogNavigationViewHolder) holder;
                Object currencyObject = getItem(position);
                Intrinsics.checkNotNullExpressionValue(currencyObject, "getItem(...)");
                Currency currency = (Currency) currencyObject;
                CardItemBinding cardItemBinding = currencyHolder.binding;
                DrawerCurrenciesBinding2 drawerCurrenciesBinding = (DrawerCurrenciesBinding2) cardItemBinding;
                drawerCurrenciesBinding.item = currency;
                synchronized (drawerCurrenciesBinding) {
                    drawerCurrenciesBinding.mDirtyFlags |= 1;
                }
                drawerCurrenciesBinding.b(16);
                drawerCurrenciesBinding.m();
                // Click variant 4 receives the holder and this row's currency, so the handler
                // knows which currency was tapped.
                cardItemBinding.cardView.setOnClickListener(new ClickListener(4, currencyHolder, currency));
                cardItemBinding.labelView.setSelected(true);
                cardItemBinding.e();
                ImageView currencyCheckView = cardItemBinding.iconView;
                Currency selectedCurrency = currencyHolder.item;
                // The check icon shows only when the holder's selected currency has the same
                // currencyId as this row; for example, with selected id 5 a row with id 5 gets
                // VISIBLE and a row with id 7 gets GONE, and a null selection hides every icon.
                if (selectedCurrency != null && selectedCurrency.getCurrencyId() == currency.getCurrencyId()) {
                    visibility = 0;
                }
                currencyCheckView.setVisibility(visibility);
                View currencyCardView = cardItemBinding.cardView;
                Currency currentCurrency = currencyHolder.item;
                // The same id test drives the card's selected state, so the icon and the highlight
                // stay in step; change both tests together.
                if (currentCurrency != null && currentCurrency.getCurrencyId() == currency.getCurrencyId()) {
                    selected = true;
                }
                currencyCardView.setSelected(selected);
                return;
            case 1:
                // Country row: same pattern as the currency row, but the match compares the enum
                // ordinal() of the selected CountryCode with this row's.
                SubscriptionDialogHolder countryHolder = (SubscriptionDialogHolder) holder;
                Object countryObject = getItem(position);
                Intrinsics.checkNotNullExpressionValue(countryObject, "getItem(...)");
                CountryCode countryCode = (CountryCode) countryObject;
                MaterialCardItemBinding materialCardItemBinding = countryHolder.binding;
                DrawerRegionsBinding2 drawerRegionsBinding = (DrawerRegionsBinding2) materialCardItemBinding;
                drawerRegionsBinding.item = countryCode;
                synchronized (drawerRegionsBinding) {
                    drawerRegionsBinding.mDirtyFlags |= 1;
                }
                drawerRegionsBinding.b(63);
                drawerRegionsBinding.m();
                materialCardItemBinding.card.setOnClickListener(new ClickListener(5, countryHolder, countryCode));
                materialCardItemBinding.label.setSelected(true);
                materialCardItemBinding.e();
                ImageView countryCheckView = materialCardItemBinding.image;
                CountryCode selectedCountry = countryHolder.subscription;
                // Equal ordinals mean the same CountryCode constant; a null selection leaves the
                // check icon GONE.
                if (selectedCountry != null && selectedCountry.ordinal() == countryCode.ordinal()) {
                    visibility = 0;
                }
                countryCheckView.setVisibility(visibility);
                View countryCardView = materialCardItemBinding.card;
                CountryCode currentCountry = countryHolder.subscription;
                if (currentCountry != null && currentCountry.ordinal() == countryCode.ordinal()) {
                    selected = true;
                }
                countryCardView.setSelected(selected);
                return;
            case 2:
                // Language row: no data binding item is set here; the label text comes straight
                // from languageItem.name.
                LanguageListViewHolder languageHolder = (LanguageListViewHolder) holder;
                Object languageObject = getItem(position);
                Intrinsics.checkNotNullExpressionValue(languageObject, "getItem(...)");
                LanguageItem languageItem = (LanguageItem) languageObject;
                LanguageItemBinding languageItemBinding = languageHolder.binding;
                // The click listener also gets the binding, so it can update this row's views when
                // tapped.
                languageItemBinding.cellCard.setOnClickListener(new ActionClickListener(5, languageHolder, languageItem, languageItemBinding));
                languageItemBinding.nameLabel.setText(languageItem.name);
                languageItemBinding.nameLabel.setSelected(true);
                languageItemBinding.e();
                // The tick shows when the holder's checkedLanguages contains this languageId; the
                // holders are built with the list that onCreateViewHolder fills from the
                // comma-separated language string.
                if (languageHolder.checkedLanguages.contains(languageItem.languageId)) {
                    visibility = 0;
                }
                languageItemBinding.checkIcon.setVisibility(visibility);
                return;
            case 3:
                // Category row: the badge image is looked up by resource name instead of by a
                // compile-time id.
                ServiceEditorHolder categoryHolder = (ServiceEditorHolder) holder;
                Object categoryObject = getItem(position);
                Intrinsics.checkNotNullExpressionValue(categoryObject, "getItem(...)");
                CategoryItem categoryItem = (CategoryItem) categoryObject;
                AbstractCardBinding2 abstractCardBinding = categoryHolder.binding;
                abstractCardBinding.card.setOnClickListener(new ClickListener(20, categoryHolder, categoryItem));
                ImageView badgeView = abstractCardBinding.badge;
                Context context = badgeView.getContext();
                Resources resources = badgeView.getContext().getResources();
                Context appContext = SubXApp.appContext;
                // srcName is resolved as a "drawable" in the app's package through getIdentifier;
                // a name with no matching drawable gives identifier 0, which getDrawable cannot
                // load.
                badgeView.setImageDrawable(ContextCompat.getDrawable(context, resources.getIdentifier(categoryItem.srcName, "drawable", LocaleUtils.getAppContext().getPackageName())));
                TextView titleView = abstractCardBinding.title;
                Context titleContext = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "getContext(...)");
                textViewSetName(titleView, categoryItem, titleContext);
                titleView.setSelected(true);
                abstractCardBinding.e();
                Category selectedCategory = categoryHolder.service;
                // Categories are compared by reference, so only the very object held by the holder
                // matches; a null selection hides every tick.
                if (selectedCategory != null && selectedCategory == categoryItem.category) {
                    visibility = 0;
                }
                abstractCardBinding.icon.setVisibility(visibility);
                return;
            default:
                // Preset region row: the flag and name come from the region, the description
                // counts active plans, and the region id picks one of three layouts.
                PresetPlanItem presetHolder = (PresetPlanItem) holder;
                Object planObject = getItem(position);
                Intrinsics.checkNotNullExpressionValue(planObject, "getItem(...)");
                PresetRegionWithPlans planItem = (PresetRegionWithPlans) planObject;
                CardItemBaseBinding cardItemBaseBinding = presetHolder.host;
                cardItemBaseBinding.card.setOnClickListener(new ClickListener(22, presetHolder, planItem));
                ImageView flagView = cardItemBaseBinding.arrow;
                Intrinsics.checkNotNullExpressionValue(flagView, "servicesRegionsCellIcon");
                ViewBindingsKt.setRegionFlag(flagView, planItem.getPresetRegion().getRegion());
                TextView regionTitleView = cardItemBaseBinding.subtitle;
                Intrinsics.checkNotNullExpressionValue(regionTitleView, "servicesRegionsCellTitle");
                ViewBindingsKt.setRegionName(regionTitleView, planItem.getPresetRegion().getRegion());
                // The holder's navigationCallback must be a ServicesNavigator, because the view
                // model that filters plans is reached through it.
                ServicesNavigator viewModelHost = (ServicesNavigator) presetHolder.navigationCallback;
                ServicesViewModel servicesViewModel = viewModelHost.getViewModel();
                List<PresetPlanWithCurrency> presetPlans = planItem.getPresetPlans();
                Calendar calendar = presetHolder.calendar;
                Intrinsics.checkNotNullExpressionValue(calendar, "today");
                servicesViewModel.getClass();
                // Plans are filtered against the holder's calendar ("today"), and only the size is
                // kept; size 1 selects the singular plural form with "1", and size 3 selects the
                // plural form with "3".
                int size = ServicesViewModel.filterActivePlans(presetPlans, calendar).size();
                TextView descriptionView = cardItemBaseBinding.title;
                descriptionView.setText(descriptionView.getContext().getResources().getQuantityString(R.plurals.SERVICES_REGIONS_NUMBER_PLANS, size, String.valueOf(size)));
                cardItemBaseBinding.e();
                MaterialCardView materialCardView = cardItemBaseBinding.card;
                ImageView arrowView = cardItemBaseBinding.arrow;
                ImageView updatedBadgeView = cardItemBaseBinding.checkmark;
                ImageView requestIconView = cardItemBaseBinding.badge;
                ImageView detailIconView = cardItemBaseBinding.icon;
                // Region id -1 is the "other region" row and -2 the "request" row; any other id is
                // a normal region. Every branch sets the stroke and each icon's visibility
                // explicitly, because recycled holders would otherwise keep the previous row's
                // state.
                if (planItem.getPresetRegion().getPresetRegionId() == -1) {
                    // "Other region" row: no outline, the arrow view gets the other_region icon,
                    // and both texts replace the region name and plan count set above.
                    materialCardView.setStrokeColor(null);
                    materialCardView.setStrokeWidth(0);
                    requestIconView.setVisibility(8);
                    arrowView.setVisibility(0);
                    ViewBindingsKt.loadIconImage(arrowView, "other_region", false, false);
                    regionTitleView.setText(regionTitleView.getContext().getString(R.string.SERVICES_REGIONS_OTHER_REGION));
                    descriptionView.setText(descriptionView.getContext().getString(R.string.SERVICES_REGIONS_OTHER_DESC));
                    detailIconView.setVisibility(8);
                    updatedBadgeView.setVisibility(8);
                } else {
                    if (planItem.getPresetRegion().getPresetRegionId() == -2) {
                        // "Request" row: outlined with a colorFont stroke of
                        // services_default_stroke_width, with the request icon shown instead of
                        // the arrow.
                        materialCardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(materialCardView.getContext(), R.color.colorFont)));
                        materialCardView.setStrokeWidth(materialCardView.getResources().getDimensionPixelSize(R.dimen.services_default_stroke_width));
                        requestIconView.setVisibility(0);
                        arrowView.setVisibility(8);
                        regionTitleView.setText(regionTitleView.getContext().getString(R.string.SERVICES_REGIONS_REQUEST_TITLE));
                        descriptionView.setText(descriptionView.getContext().getString(R.string.SERVICES_REGIONS_REQUEST_DESC));
                        detailIconView.setVisibility(8);
                        updatedBadgeView.setVisibility(8);
                    } else {
                        // Normal region: plain card with the arrow and detail icons, plus the
                        // updated badge decided below.
                        materialCardView.setStrokeColor(null);
                        materialCardView.setStrokeWidth(0);
                        requestIconView.setVisibility(8);
                        arrowView.setVisibility(0);
                        detailIconView.setVisibility(0);
                        // When selectedId is null the loop is skipped and the badge stays GONE.
                        Long lastSeen = presetHolder.selectedId;
                        if (lastSeen != null) {
                            ServicesViewModel updatesViewModel = viewModelHost.getViewModel();
                            List<PresetPlanWithCurrency> updatesPlans = planItem.getPresetPlans();
                            updatesViewModel.getClass();
                            ArrayList activePlans = ServicesViewModel.filterActivePlans(updatesPlans, calendar);
                            // The badge shows when any active plan was updated after lastSeen.
                            boolean hasUpdate = false;
                            // The test is strictly greater than lastSeen; with lastSeen 1000 and
                            // active plans updated at 900 and 1200, the second one triggers the
                            // badge, while a plan updated at exactly 1000 would not.
                            if (!activePlans.isEmpty()) {
                                Iterator iterator = activePlans.iterator();
                                while (iterator.hasNext()) {
                                    if (((PresetPlanWithCurrency) iterator.next()).getPresetPlan().getLastUpdate() > lastSeen.longValue()) {
                                        hasUpdate = true;
                                        break;
                                    }
                                }
                            }
                            if (hasUpdate) {
                                visibility = 0;
                            }
                        }
                        updatedBadgeView.setVisibility(visibility);
                    }
                }
                return;
        }
    }

    /**
     * Writes the category's name as resolved through the given context into the title view.
     */
    private static void textViewSetName(TextView titleView, CategoryItem categoryItem, Context titleContext) {
        titleView.setText(categoryItem.category.getName(titleContext));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        RecyclerView parent = recyclerView;
        // The layout is chosen by cellType, not by viewType, so every row of one adapter uses the
        // same layout and viewType is ignored.
        int type = this.cellType;
        Object data = this.data;
        Object callback = this.callback;
        Object filter = this.filter;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater currencyInflater = LayoutInflater.from(parent.getContext());
                int currencyClassInit = CardItemBinding.CLASS_INIT;
                DataBinderMapperImpl currencyMapper = androidx.databinding.e_2.a;
                // The result is cast to the layout's binding class and null-checked before it is
                // handed to the holder.
                CardItemBinding currencyBinding = (CardItemBinding) androidx.databinding.p_2.g(currencyInflater, R.layout.drawer_currencies_cell, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(currencyBinding, "inflate(...)");
                // filter, callback and data are cast back to the types the currency constructor
                // stored them as.
                return new DialogNavigationViewHolder(currencyBinding, (Currency) filter, (ActionCallback) callback, (StateHolder2) data);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater regionInflater = LayoutInflater.from(parent.getContext());
                int regionNoIndex = MaterialCardItemBinding.NO_INDEX;
                DataBinderMapperImpl regionMapper = androidx.databinding.e_2.a;
                MaterialCardItemBinding regionBinding = (MaterialCardItemBinding) androidx.databinding.p_2.g(regionInflater, R.layout.drawer_regions_cell, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(regionBinding, "inflate(...)");
                return new SubscriptionDialogHolder(regionBinding, (CountryCode) filter, (ActionCallback) callback, (ModelWrapper) data);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The one list held in data is cleared and refilled each time a holder is created,
                // so every holder of this adapter shares it; a null or empty languages string
                // leaves it empty and no row is ticked.
                List list = (List) data;
                list.clear();
                String languages = (String) filter;
                if (!(languages == null || languages.length() == 0)) {
                    // The languages string is split at the "," delimiter, and the parts are added
                    // as the checked language codes.
                    list.addAll((Collection) StringUtils.split(languages, new String[]{","}, 0, 6));
                }
                LayoutInflater languageInflater = LayoutInflater.from(parent.getContext());
                int languageClassInit = LanguageItemBinding.CLASS_INIT;
                DataBinderMapperImpl languageMapper = androidx.databinding.e_2.a;
                LanguageItemBinding languageBinding = (LanguageItemBinding) androidx.databinding.p_2.g(languageInflater, R.layout.news_filter_languages_cell, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(languageBinding, "inflate(...)");
                return new LanguageListViewHolder(languageBinding, list, (FilterSheetRef) callback);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater categoryInflater = LayoutInflater.from(parent.getContext());
                int categoryClassInit = AbstractCardBinding.CLASS_INIT;
                DataBinderMapperImpl categoryMapper = androidx.databinding.e_2.a;
                AbstractCardBinding2 categoryBinding = (AbstractCardBinding2) androidx.databinding.p_2.g(categoryInflater, R.layout.services_filter_categories_cell, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(categoryBinding, "inflate(...)");
                // The category holder receives the selected category, the category callback and
                // the service callback holder.
                return new ServiceEditorHolder(categoryBinding, (Category) filter, (CategoryCallback) callback, (ServiceCallbackHolder) data);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater presetInflater = LayoutInflater.from(parent.getContext());
                int presetClassInit = CardItemBaseBinding.CLASS_INIT;
                DataBinderMapperImpl presetMapper = androidx.databinding.e_2.a;
                CardItemBaseBinding cardItemBaseBinding = (CardItemBaseBinding) androidx.databinding.p_2.g(presetInflater, R.layout.services_regions_cell, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(cardItemBaseBinding, "inflate(...)");
                // data is the lastSeen timestamp, which may be null; it is later read back as the
                // holder's selectedId in onBindViewHolder.
                return new PresetPlanItem(cardItemBaseBinding, (PresetSubscriptionWithRegionsAndPlans) filter, (NavigationActions) callback, (Long) data);
        }
    }
}
