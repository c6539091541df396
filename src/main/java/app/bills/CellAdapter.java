/*
 * One RecyclerView list adapter serves eight different screens: bills totals, discount presets,
 * discount regions, language choice, home totals, news, report totals and subscription currency
 * totals. Each constructor overload fixes viewType together with the matching callback object, and
 * that pair never changes afterwards. When the superclass asks for a holder, h switches on
 * viewType to pick a layout and a view-holder class and hands the callback to that holder. f
 * switches on the same viewType and passes the holder to the private onBindViewHolder overload
 * that casts it back and fills its views from the item at that position. The three summary rows
 * (bills, home, reports) share one pattern: a name, a count chosen through a plural resource, an
 * amount in the subscription's own currency, and a converted total that shows only when the two
 * currencies differ.
 */
package app.bills;

import android.content.Context;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.ItemType;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.NewsWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.SubscriptionIncomeWithBills;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionStatus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.advices.ClickListener;
import app.advices.ItemDiffCallback;
import app.ui.AddDiscountNotificationRouter;
import app.ui.DrawerController;
import app.ui.LanguageHolder;
import app.ui.LanguageSelectionLambda;
import app.ui.LanguageSelectorItem;
import app.ui.NavigationRouteHolder;
import app.ui.RegionViewHolder;
import app.home.BindingCallbackHolder;
import app.home.DetailedSheetHolder;
import app.home.OverviewViewModel;
import app.news.ClickDebouncer;
import app.news.LanguageBindingHolder;
import app.reports.BoundItemHolder;
import app.reports.ChartViewModel;
import app.reports.DetailedBottomSheetHolder;
import app.ui2.SubscriptionMode;
import app.ui2.CallbackViewHolder2;
import app.ui2.FilterSettings;
import app.ui2.SubscriptionsViewModel;
import app.ui.common.ViewBindingsKt;
import app.databinding.SummaryBinding;
import app.databinding.CustomSubCurrencyItemBindingBase;
import app.databinding.DiscountCellBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.ContentBaseBinding;
import app.databinding.PresetCellBaseBinding;
import app.databinding.AddDiscountPresetCellBinding;
import app.databinding.MaterialCardBinding3;
import app.databinding.SummaryBinding2;
import app.databinding.SummaryBinding3;

import app.locale.LocaleUtils;
import util.DateUtils;

/**
 * Both fields are final and set in the constructor, so an instance is tied to one screen for its
 * whole life. A holder from h is therefore always bound by the overload that matches it in f.
 */
public final class CellAdapter extends u1.v0_2 {
    /**
     * Selects the branch in both f and h: 0 bills, 1 discount presets, 2 discount regions, 3
     * languages, 4 home totals, 5 news, 6 report totals, 7 subscription currencies. It is not the
     * RecyclerView item type, because every row in one adapter uses the same layout.
     */
    public final int viewType;
    /**
     * Stored as Object because its type depends on the constructor. h casts it back to the type
     * that belongs with viewType, so the two fields must always be set together.
     */
    public final Object callback;

    /**
     * Bills screen, viewType 0; rows are SubscriptionIncomeWithBills and get their view models
     * through this StateHolder.
     */
    public CellAdapter(StateHolder callback) {
        super(new ItemDiffCallback(1));
        this.viewType = 0;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * Discount regions screen, viewType 2; rows are PresetRegionWithPresetSubscription items.
     */
    public CellAdapter(DrawerController callback) {
        super(new ItemDiffCallback(9));
        this.viewType = 2;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * Home screen totals sheet, viewType 4; rows are SubscriptionIncomeWithBills summarised with
     * the home OverviewViewModel.
     */
    public CellAdapter(DetailedSheetHolder callback) {
        super(new ItemDiffCallback(20));
        this.viewType = 4;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * News screen, viewType 5; rows are NewsWithRelations items.
     */
    public CellAdapter(ClickDebouncer callback) {
        super(new ItemDiffCallback(22));
        this.viewType = 5;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * Reports screen totals sheet, viewType 6; rows are SubscriptionIncomeWithBills summarised
     * with ChartViewModel.
     */
    public CellAdapter(DetailedBottomSheetHolder callback) {
        super(new ItemDiffCallback(24));
        this.viewType = 6;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * Subscriptions screen currency totals, viewType 7. This is the only overload built on
     * app.ui2.ItemDiffCallback. Its rows are Currency items, and it is handled by the default
     * branches of f and h.
     */
    public CellAdapter(FilterSettings callback) {
        super(new app.ui2.ItemDiffCallback(7));
        this.viewType = 7;
        i9.c_2.r(callback, "callback");
        this.callback = callback;
    }

    /**
     * Discount preset screen, viewType 1. Unlike the overloads above, it stores the callback
     * without the i9.c_2.r call.
     */
    public CellAdapter(AddDiscountNotificationRouter callback) {
        super(new ItemDiffCallback(10));
        this.viewType = 1;
        this.callback = callback;
    }

    /**
     * Language selector, viewType 3. The lambda is stored as it is and later given to
     * LanguageHolder as a Kotlin Function1.
     */
    public CellAdapter(final LanguageSelectionLambda languageSelectionLambda) {
        super(new ItemDiffCallback(6));
        this.viewType = 3;
        this.callback = languageSelectionLambda;
    }

    @Override
    public final void f(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                this.onBindViewHolder((BillItemViewHolder) holder, position);
                return;
            }
            case 1: {
                this.onBindViewHolder((NavigationRouteHolder) holder, position);
                return;
            }
            case 2: {
                this.onBindViewHolder((RegionViewHolder) holder, position);
                return;
            }
            case 3: {
                this.onBindViewHolder((LanguageHolder) holder, position);
                return;
            }
            case 4: {
                this.onBindViewHolder((BindingCallbackHolder) holder, position);
                return;
            }
            case 5: {
                this.onBindViewHolder((LanguageBindingHolder) holder, position);
                return;
            }
            case 6: {
                this.onBindViewHolder((BoundItemHolder) holder, position);
                return;
            }
            // Reached only for viewType 7, since the constructors set just the values 0 to 7.
            default: {
                this.onBindViewHolder((CallbackViewHolder2) holder, position);
                return;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder h(final RecyclerView parent, final int type) {
        final Object callback = this.callback;
        switch (this.viewType) {
            case 0: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final SummaryRowBinding binding = (SummaryRowBinding) androidx.databinding.p_2.g(inflater,
                        R.layout.bills_fragment_total_detailed_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final StateHolder stateHolder = (StateHolder) callback;
                return new BillItemViewHolder(binding, stateHolder);
            }
            case 1: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final PresetCellBaseBinding binding = (PresetCellBaseBinding) androidx.databinding.p_2.g(inflater,
                        R.layout.add_discount_notification_presets_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final AddDiscountNotificationRouter router = (AddDiscountNotificationRouter) callback;
                return new NavigationRouteHolder(binding, router);
            }
            case 2: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final CustomSubCurrencyItemBindingBase binding = (CustomSubCurrencyItemBindingBase) androidx.databinding.p_2.g(
                        inflater, R.layout.discounts_fragment_manage_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final DrawerController drawerController = (DrawerController) callback;
                return new RegionViewHolder(binding, drawerController);
            }
            case 3: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final MaterialCardBinding3 binding = (MaterialCardBinding3) androidx.databinding.p_2.g(inflater,
                        R.layout.language_selector_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                // The language lambda reaches LanguageHolder as a Function1; its click listener
                // later receives the selected LanguageSelectorItem.
                final kotlin.jvm.functions.Function1 onLanguageSelected = (kotlin.jvm.functions.Function1) callback;
                return new LanguageHolder(binding, onLanguageSelected);
            }
            case 4: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final SummaryBinding binding = (SummaryBinding) androidx.databinding.p_2.g(inflater,
                        R.layout.home_fragment_total_detailed_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final DetailedSheetHolder detailedSheetHolder = (DetailedSheetHolder) callback;
                return new BindingCallbackHolder(binding, detailedSheetHolder);
            }
            case 5: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final ContentBaseBinding binding = (ContentBaseBinding) androidx.databinding.p_2.g(inflater,
                        R.layout.news_fragment_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final ClickDebouncer clickDebouncer = (ClickDebouncer) callback;
                return new LanguageBindingHolder(binding, clickDebouncer);
            }
            case 6: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final SummaryBinding2 binding = (SummaryBinding2) androidx.databinding.p_2.g(inflater,
                        R.layout.reports_fragment_total_detailed_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final DetailedBottomSheetHolder bottomSheetHolder = (DetailedBottomSheetHolder) callback;
                return new BoundItemHolder(binding, bottomSheetHolder);
            }
            // Only viewType 7 arrives here, giving the subscription currency cell with a
            // FilterSettings callback.
            default: {
                i9.c_2.r(parent, "parent");
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final SummaryBinding3 binding = (SummaryBinding3) androidx.databinding.p_2.g(inflater,
                        R.layout.subscriptions_fragment_total_detailed_cell, parent, false, null);
                i9.c_2.q(binding, "inflate(...)");
                final FilterSettings subscriptionsCallback = (FilterSettings) callback;
                return new CallbackViewHolder2(binding, subscriptionsCallback);
            }
        }
    }

    /**
     * Bills row: shows the subscription name, a bill count, the bills total in the subscription's
     * currency, and the total converted to the currency selected on the bills screen.
     */
    private void onBindViewHolder(final BillItemViewHolder billItemViewHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final SubscriptionIncomeWithBills incomeWithBills = (SubscriptionIncomeWithBills) item;
        final SummaryRowBinding binding = billItemViewHolder.binding;
        // A TextView must be in the selected state for marquee scrolling to run, so all three text
        // lines are marked selected before they are filled.
        binding.valueText.setSelected(true);
        final TextView unitText = binding.unitText;
        unitText.setSelected(true);
        final TextView hintText = binding.hintText;
        hintText.setSelected(true);
        final String name = incomeWithBills.getSub().getName();
        binding.valueText.setText(name);
        final int size = incomeWithBills.getBills().size();
        final TextView labelText = binding.labelText;
        final Resources resources = labelText.getContext().getResources();
        final String value = String.valueOf(size);
        // The count both picks the plural form and is formatted into it. For example, 3 bills
        // select the "other" form in English with "3" inserted, and 1 bill selects the "one" form.
        labelText.setText(resources.getQuantityString(R.plurals.BINDING_TOTAL_BILLS, size, new Object[] { value }));
        // totalAmount takes bill-plus-subscription pairs, so every bill of this row is paired with
        // the same subscription before summing.
        final ArrayList<BillWithSubscription> list = new ArrayList<BillWithSubscription>();
        for (final Bill bill : incomeWithBills.getBills()) {
            list.add(new BillWithSubscription(bill, incomeWithBills.getSub()));
        }
        final StateHolder stateHolder = billItemViewHolder.callback;
        BillsViewModel billsViewModel = stateHolder.fragment.viewModel;
        i9.c_2.p(billsViewModel);
        // With the flag false, the sum is shown with the subscription's own currency through
        // setCurrencyAmount.
        ViewBindingsKt.setCurrencyAmount(unitText, billsViewModel.totalAmount(list, false), incomeWithBills.getSub().getCurrency());
        billsViewModel = stateHolder.fragment.viewModel;
        i9.c_2.p(billsViewModel);
        // The currency selected on the bills screen, read from its live data at bind time; a later
        // change shows up only when the row is bound again.
        final Currency selectedCurrency = (Currency) billsViewModel.selectedCurrency.d();
        billsViewModel = stateHolder.fragment.viewModel;
        i9.c_2.p(billsViewModel);
        // With the flag true, the same bills give the figure that is formatted with the selected
        // currency in the hint line below.
        final double totalAmount = billsViewModel.totalAmount(list, true);
        final Context appContext = SubXApp.appContext;
        hintText.setText(DateUtils.formatAmount$default(LocaleUtils.getLocale(), totalAmount, selectedCurrency, true, false, true, 16));
        final Currency currency = incomeWithBills.getSub().getCurrency();
        billsViewModel = stateHolder.fragment.viewModel;
        i9.c_2.p(billsViewModel);
        // The hint becomes GONE (8) when the subscription currency passes the i9.c_2.e check
        // against the selected currency, because the converted figure would repeat the main
        // amount. Otherwise it is VISIBLE (0).
        hintText.setVisibility(i9.c_2.e(currency, billsViewModel.selectedCurrency.d()) ? 8 : 0);
        binding.e();
    }

    /**
     * Discount preset row: hands the item and the router to the data-binding layout rather than
     * setting views by hand.
     */
    private void onBindViewHolder(final NavigationRouteHolder navigationRouteHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = (PresetSubscriptionWithRegionsAndPlans) item;
        final PresetCellBaseBinding binding = navigationRouteHolder.binding;
        final AddDiscountPresetCellBinding addDiscountPresetCellBinding = (AddDiscountPresetCellBinding) binding;
        // The base binding is cast to its concrete class to reach the generated fields. Setting a
        // field and then OR-ing its dirty bit (1 for the subscription, 2 for the presenter) under
        // the binding's own monitor records which variable changed.
        addDiscountPresetCellBinding.mSubscription = presetSubscriptionWithRegionsAndPlans;
        synchronized (addDiscountPresetCellBinding) {
            addDiscountPresetCellBinding.mDirtyFlags |= 1L;
        }
        addDiscountPresetCellBinding.b(60);
        addDiscountPresetCellBinding.m();
        // The presenter is set on every bind, so a recycled cell uses this holder's router rather
        // than a stale one.
        addDiscountPresetCellBinding.mPresenter = navigationRouteHolder.navigationCallback;
        synchronized (addDiscountPresetCellBinding) {
            addDiscountPresetCellBinding.mDirtyFlags |= 2L;
        }
        addDiscountPresetCellBinding.b(13);
        addDiscountPresetCellBinding.m();
        // The card is marked selected, as the text views are in the other rows, so selected-state
        // styling applies.
        binding.presetCard.setSelected(true);
        binding.e();
    }

    /**
     * Discount region row: passes the item to the binding under dirty bit 1 and attaches the click
     * handler for the icon.
     */
    private void onBindViewHolder(final RegionViewHolder regionViewHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final PresetRegionWithPresetSubscription presetRegionWithPresetSubscription = (PresetRegionWithPresetSubscription) item;
        final CustomSubCurrencyItemBindingBase binding = regionViewHolder.itemBinding;
        final DiscountCellBinding discountCellBinding = (DiscountCellBinding) binding;
        // The item goes in the generated viewModel field, even though it is a
        // PresetRegionWithPresetSubscription and not a view model.
        discountCellBinding.viewModel = presetRegionWithPresetSubscription;
        synchronized (discountCellBinding) {
            discountCellBinding.mDirtyFlags |= 1L;
        }
        discountCellBinding.b(61);
        discountCellBinding.m();
        binding.titleView.setSelected(true);
        // A new listener is made for each bind and captures this holder and this row's item, so a
        // recycled cell acts on the row it shows now.
        binding.iconView.setOnClickListener(new ClickListener(3, regionViewHolder, presetRegionWithPresetSubscription));
        binding.e();
    }

    /**
     * Language row: the whole card is clickable and shows the name, the flag and a check mark on
     * the current language.
     */
    private void onBindViewHolder(final LanguageHolder languageHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final LanguageSelectorItem languageSelectorItem = (LanguageSelectorItem) item;
        final MaterialCardBinding3 binding = languageHolder.binding;
        binding.card.setOnClickListener(new ClickListener(6, languageHolder, languageSelectorItem));
        binding.label.setText(languageSelectorItem.name);
        final ImageView arrow = binding.arrow;
        // The flag is a drawable resource id; it is loaded into the view named arrow.
        arrow.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(arrow.getContext(), languageSelectorItem.flag));
        final View card = binding.card;
        final boolean isSelected = languageSelectorItem.isSelected;
        card.setSelected(isSelected);
        final View languageSelectorCellCheck = binding.icon;
        i9.c_2.q(languageSelectorCellCheck, "languageSelectorCellCheck");
        int visibility;
        // The check icon is VISIBLE (0) only on the selected item and GONE (8) on the others,
        // matching the card's selected state set above.
        if (isSelected) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        languageSelectorCellCheck.setVisibility(visibility);
        binding.e();
    }

    /**
     * Home totals row: same layout logic as the bills row, but it labels the count as incomes or
     * expenses and converts to the home screen's base currency.
     */
    private void onBindViewHolder(final BindingCallbackHolder bindingCallbackHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final SubscriptionIncomeWithBills incomeWithBills = (SubscriptionIncomeWithBills) item;
        final SummaryBinding binding = bindingCallbackHolder.binding;
        binding.labelSecond.setSelected(true);
        final TextView labelThird = binding.labelThird;
        labelThird.setSelected(true);
        final TextView labelFourth = binding.labelFourth;
        labelFourth.setSelected(true);
        binding.labelSecond.setText(incomeWithBills.getSub().getName());
        final int size = incomeWithBills.getBills().size();
        final TextView labelOne = binding.labelOne;
        final String quantityString;
        // Income-type subscriptions are labelled incomes directly, without looking at their bills.
        if (incomeWithBills.getSub().getType() == ItemType2.INCOME) {
            quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_INCOMES, size, String.valueOf(size));
        }
        else {
            final Iterable<Bill> bills = incomeWithBills.getBills();
            // any bill with a positive amount counts the row as incomes
            boolean hasPositiveAmount = false;
            // An empty Collection skips the scan and falls to expenses. Otherwise the bills are
            // walked until the first non-null amount above zero. For example, amounts [null, -5.0,
            // 12.0] stop at 12.0 and give incomes, while [-3.0, null] give expenses.
            if (!(bills instanceof Collection) || !((Collection<?>) bills).isEmpty()) {
                for (final Bill bill : bills) {
                    if (bill.getAmount() != null) {
                        final Double amount = bill.getAmount();
                        i9.c_2.p(amount);
                        if (amount > 0.0) {
                            hasPositiveAmount = true;
                            break;
                        }
                    }
                }
            }
            if (hasPositiveAmount) {
                quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_INCOMES, size, String.valueOf(size));
            }
            else {
                quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_EXPENSES, size, String.valueOf(size));
            }
        }
        labelOne.setText(quantityString);
        final DetailedSheetHolder detailedSheetHolder = bindingCallbackHolder.callback;
        final OverviewViewModel viewModel = detailedSheetHolder.sheet.viewModel;
        i9.c_2.p(viewModel);
        // Flag false gives the sum shown in the subscription's own currency; sumBills receives the
        // row wrapped by g9.m_2.H0.
        ViewBindingsKt.setCurrencyAmount(labelThird, viewModel.sumBills(g9.m_2.H0(incomeWithBills), false), incomeWithBills.getSub().getCurrency());
        final OverviewViewModel viewModel2 = detailedSheetHolder.sheet.viewModel;
        i9.c_2.p(viewModel2);
        // The base currency is read from the live data's current value at bind time and may be
        // null before it has loaded.
        final Currency baseCurrency = (Currency) viewModel2.baseCurrencyLive.getValue();
        final OverviewViewModel viewModel3 = detailedSheetHolder.sheet.viewModel;
        i9.c_2.p(viewModel3);
        final double totalAmount = viewModel3.sumBills(g9.m_2.H0(incomeWithBills), true);
        final Context appContext = SubXApp.appContext;
        labelFourth.setText(DateUtils.formatAmount$default(LocaleUtils.getLocale(), totalAmount, baseCurrency, true, false, true, 16));
        final Currency currency = incomeWithBills.getSub().getCurrency();
        final OverviewViewModel viewModel4 = detailedSheetHolder.sheet.viewModel;
        i9.c_2.p(viewModel4);
        int visibility;
        // The converted line is GONE (8) when the subscription currency passes the check against
        // the base currency, and VISIBLE (0) otherwise.
        if (i9.c_2.e(currency, viewModel4.baseCurrencyLive.getValue())) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        labelFourth.setVisibility(visibility);
        binding.e();
    }

    /**
     * News row: the whole row opens the item on click; the icon, the direction-safe title, the
     * source and a localized date are filled in.
     */
    private void onBindViewHolder(final LanguageBindingHolder languageBindingHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final NewsWithRelations newsWithRelations = (NewsWithRelations) item;
        final ContentBaseBinding binding = languageBindingHolder.binding;
        // The listener captures this holder and this news item, so each bind replaces the handler
        // left from the cell's previous row.
        binding.rootLayout.setOnClickListener(new ClickListener(18, languageBindingHolder, newsWithRelations));
        Icon icon;
        // The news item's own icon comes first. If it has none, the icon of the service that
        // ma.n_2.F1 returns is used, but only when the services collection is non-null and
        // non-empty. Otherwise icon stays null and setIconImage gets null.
        if ((icon = newsWithRelations.getIcon()) == null) {
            final Collection<PresetSubscriptionWithIcon> services = newsWithRelations.getServices();
            if (services == null || services.isEmpty()) {
                icon = null;
            }
            else {
                icon = ((PresetSubscriptionWithIcon) ma.n_2.F1(newsWithRelations.getServices())).getIcon();
            }
        }
        final ImageView newsCellIcon = binding.iconView;
        i9.c_2.q(newsCellIcon, "newsCellIcon");
        ViewBindingsKt.setIconImage(newsCellIcon, icon, "subscriptions_fragment_sub_cell_icon_width", "subscriptions_fragment_sub_cell_icon_height", "icon_initials_font_size_large");
        // The locale comes from the article's language tag rather than the app locale, so the
        // direction applied to the title follows the article's language.
        final Locale forLanguageTag = Locale.forLanguageTag(newsWithRelations.getNews().getNewsLanguage());
        final BidiFormatter instance = BidiFormatter.getInstance(forLanguageTag);
        final String newsTitle = newsWithRelations.getNews().getNewsTitle();
        final Context appContext = SubXApp.appContext;
        i9.c_2.p(forLanguageTag);
        // unicodeWrap uses the direction that LocaleUtils.isRtl gives for that locale, so a
        // right-to-left headline keeps its order inside a left-to-right screen and the other way
        // round. The wrapped title is shown in priceView.
        final String wrappedTitle = instance.unicodeWrap(newsTitle, LocaleUtils.isRtl(forLanguageTag));
        binding.priceView.setText(wrappedTitle);
        final String newsSource = newsWithRelations.getNews().getNewsSource();
        binding.subtitleView.setText(newsSource);
        // Style 2 is DateFormat.MEDIUM in the app locale, and the result is shown in titleView.
        final String format = DateFormat.getDateInstance(2, LocaleUtils.getLocale()).format(newsWithRelations.getNews().getNewsDate().getTime());
        binding.titleView.setText(format);
        binding.e();
    }

    /**
     * Reports totals row: the same steps as the home row, but sums go through
     * ChartViewModel.sumAmounts and the conversion target is the chart's currency field.
     */
    private void onBindViewHolder(final BoundItemHolder boundItemHolder, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final SubscriptionIncomeWithBills incomeWithBills = (SubscriptionIncomeWithBills) item;
        final SummaryBinding2 binding = boundItemHolder.binding;
        binding.labelTwo.setSelected(true);
        final TextView labelThree = binding.labelThree;
        labelThree.setSelected(true);
        final TextView labelFour = binding.labelFour;
        labelFour.setSelected(true);
        binding.labelTwo.setText(incomeWithBills.getSub().getName());
        final int size = incomeWithBills.getBills().size();
        final TextView labelOne = binding.labelOne;
        final String quantityString;
        // As on the home row, income-type subscriptions skip the bill scan and are labelled
        // incomes.
        if (incomeWithBills.getSub().getType() == ItemType2.INCOME) {
            quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_INCOMES, size, String.valueOf(size));
        }
        else {
            final Iterable<Bill> bills = incomeWithBills.getBills();
            // any bill with a positive amount counts the row as incomes
            boolean hasPositiveAmount = false;
            // On an empty collection the result is expenses. Otherwise the first non-null positive
            // amount switches the label to incomes; for example, [0.0, 7.5] gives incomes because
            // 0.0 is not above zero.
            if (!(bills instanceof Collection) || !((Collection<?>) bills).isEmpty()) {
                for (final Bill bill : bills) {
                    if (bill.getAmount() != null) {
                        final Double amount = bill.getAmount();
                        i9.c_2.p(amount);
                        if (amount > 0.0) {
                            hasPositiveAmount = true;
                            break;
                        }
                    }
                }
            }
            if (hasPositiveAmount) {
                quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_INCOMES, size, String.valueOf(size));
            }
            else {
                quantityString = labelOne.getContext().getResources().getQuantityString(R.plurals.BINDING_TOTAL_EXPENSES, size, String.valueOf(size));
            }
        }
        labelOne.setText(quantityString);
        final DetailedBottomSheetHolder bottomSheetHolder = boundItemHolder.callback;
        final ChartViewModel viewModel = bottomSheetHolder.content.viewModel;
        i9.c_2.p(viewModel);
        ViewBindingsKt.setCurrencyAmount(labelThree, viewModel.sumAmounts(g9.m_2.H0(incomeWithBills), false), incomeWithBills.getSub().getCurrency());
        final ChartViewModel viewModel2 = bottomSheetHolder.content.viewModel;
        i9.c_2.p(viewModel2);
        // The target currency is a plain field of the chart view model, not live data, so it is
        // whatever value that field holds when the row is bound.
        final Currency currency = viewModel2.currency;
        final ChartViewModel viewModel3 = bottomSheetHolder.content.viewModel;
        i9.c_2.p(viewModel3);
        final double totalAmount = viewModel3.sumAmounts(g9.m_2.H0(incomeWithBills), true);
        final Context appContext = SubXApp.appContext;
        labelFour.setText(DateUtils.formatAmount$default(LocaleUtils.getLocale(), totalAmount, currency, true, false, true, 16));
        final Currency subCurrency = incomeWithBills.getSub().getCurrency();
        final ChartViewModel viewModel4 = bottomSheetHolder.content.viewModel;
        i9.c_2.p(viewModel4);
        int visibility;
        // The converted line is GONE (8) when the subscription currency passes the check against
        // the chart currency, and VISIBLE (0) otherwise.
        if (i9.c_2.e(subCurrency, viewModel4.currency)) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        labelFour.setVisibility(visibility);
        binding.e();
    }

    /**
     * Currency totals row on the subscriptions screen. A normal row counts the active
     * subscriptions in its currency and shows their subtotal and converted total. The special
     * inactive row shows only a count.
     */
    private void onBindViewHolder(final CallbackViewHolder2 callbackViewHolder2, final int position) {
        final Object item = this.k(position);
        i9.c_2.q(item, "getItem(...)");
        final Currency currency = (Currency) item;
        final SummaryBinding3 binding = callbackViewHolder2.binding;
        binding.titleText3.setSelected(true);
        final TextView titleText4 = binding.titleText4;
        titleText4.setSelected(true);
        final long currencyId = currency.getCurrencyId();
        final FilterSettings subscriptionsCallback = callbackViewHolder2.callback;
        final TextView titleText3 = binding.titleText3;
        final TextView titleText1 = binding.titleText1;
        final TextView titleText2 = binding.titleText2;
        // an id of -1 marks the inactive row, whose name holds the count
        if (currencyId == -1L) {
            titleText1.setText(titleText1.getContext().getResources().getString(R.string.SUB_STATUS_INACTIVE));
            // The name is parsed as a count. A positive count such as "4" gives the plural text
            // with 4, while "0" or a negative value gives the no-subscriptions string.
            if (Integer.parseInt(currency.getName()) > 0) {
                titleText2.setText(titleText2.getContext().getResources().getQuantityString(R.plurals.SUBSCRIPTIONS_NUMBER_SUBS, Integer.parseInt(currency.getName()), String.valueOf(Integer.parseInt(currency.getName()))));
            }
            else {
                titleText2.setText(titleText2.getContext().getResources().getString(R.string.SUBSCRIPTIONS_NO_SUBS));
            }
            i9.c_2.q(titleText3, "subscriptionsTotalCellSubtotal");
            // The inactive row always shows zero in the selected currency, and the converted line
            // is hidden because it has nothing to add.
            ViewBindingsKt.setPlainAmount(titleText3, 0.0, (Currency) subscriptionsCallback.getViewModel().selectedCurrencyData.d());
            titleText4.setVisibility(8);
        }
        else {
            final Context appContext = SubXApp.appContext;
            // Name and symbol are each wrapped separately for the app locale before joining with "
            // - ", so a symbol of the other direction does not reorder the name.
            titleText1.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.getName()) + " - " + BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.getSymbol()));
            // The filter's ordinal picks the source list. 0 merges both live lists, 1 takes
            // subscriptions, 2 takes incomes, and any other ordinal throws
            // NoWhenBranchMatchedException.
            final int ordinal = subscriptionsCallback.getViewModel().listFilter.ordinal();
            List subscriptions;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    subscriptions = (List) subscriptionsCallback.getViewModel().incomeData.d();
                }
                else {
                    subscriptions = (List) subscriptionsCallback.getViewModel().subscriptionsData.d();
                }
            }
            else {
                // A list whose live data is still null is replaced by ma.p_2.a before ma.n_2.W1
                // joins the incomes with the subscriptions, so the merged case never gives null.
                final Iterable subscriptionItems = (List) subscriptionsCallback.getViewModel().subscriptionsData.d();
                final Iterable empty = ma.p_2.a;
                final Collection subscriptionCollection = (Collection) (subscriptionItems == null ? empty : subscriptionItems);
                final List incomeItems = (List) subscriptionsCallback.getViewModel().incomeData.d();
                subscriptions = ma.n_2.W1(incomeItems != null ? (Iterable) incomeItems : empty, subscriptionCollection);
            }
            ArrayList matching;
            // With ordinal 1 or 2 and no loaded data, subscriptions is null and matching becomes
            // null. The count and subtotal below then fall back to 0.
            if (subscriptions != null) {
                final ArrayList active = new ArrayList<>();
                for (final Object element : subscriptions) {
                    // Two passes: the first drops INACTIVE subscriptions, and the second keeps
                    // those whose currency passes the check against this row's currency.
                    if (((SubscriptionIncomeWithRelations) element).getStatus() != SubscriptionStatus.INACTIVE) {
                        active.add(element);
                    }
                }
                matching = new ArrayList<>();
                for (final Object element : active) {
                    if (i9.c_2.e(((SubscriptionIncomeWithRelations) element).getCurrency(), currency)) {
                        matching.add(element);
                    }
                }
            }
            else {
                matching = null;
            }
            int count;
            // A null or empty match list gives 0, which selects the no-subscriptions string below
            // instead of a plural.
            if (matching != null && !matching.isEmpty()) {
                count = matching.size();
            }
            else {
                count = 0;
            }
            if (count > 0) {
                titleText2.setText(titleText2.getContext().getResources().getQuantityString(R.plurals.SUBSCRIPTIONS_NUMBER_SUBS, count, String.valueOf(count)));
            }
            else {
                titleText2.setText(titleText2.getContext().getResources().getString(R.string.SUBSCRIPTIONS_NO_SUBS));
            }
            double subtotal;
            // Flag arguments false and false give the figure in this row's own currency. With no
            // matches the subtotal is 0.0 without calling calculateTotal.
            if (matching != null && !matching.isEmpty()) {
                final double total = subscriptionsCallback.getViewModel().calculateTotal(matching, false, false);
                Double value;
                // Under SubscriptionMode.ALL the signed total is kept, so incomes and expenses can
                // cancel out. Under any other filter the magnitude is shown instead; for example,
                // -42.5 is displayed as 42.5.
                if (subscriptionsCallback.getViewModel().listFilter == SubscriptionMode.ALL) {
                    value = total;
                }
                else {
                    value = null;
                }
                if (value != null) {
                    subtotal = value;
                }
                else {
                    subtotal = Math.abs(total);
                }
            }
            else {
                subtotal = 0.0;
            }
            i9.c_2.q(titleText3, "subscriptionsTotalCellSubtotal");
            // setAmountForMode receives the filter as well, so the way the amount is shown can
            // depend on the mode as well as on its value.
            ViewBindingsKt.setAmountForMode(titleText3, subtotal, currency, subscriptionsCallback.getViewModel().listFilter);
            final Currency selectedCurrency = (Currency) subscriptionsCallback.getViewModel().selectedCurrencyData.d();
            // The first flag set to true gives the converted figure, formatted with the selected
            // currency. isAll is passed so the format follows the same ALL versus single-list
            // split as the subtotal.
            final double convertedTotal = subscriptionsCallback.getViewModel().calculateTotal(matching, true, false);
            final boolean isAll = subscriptionsCallback.getViewModel().listFilter == SubscriptionMode.ALL;
            final Context appContext2 = SubXApp.appContext;
            titleText4.setText(DateUtils.formatAmount$default(LocaleUtils.getLocale(), convertedTotal, selectedCurrency, isAll, false, true, 16));
            int visibility;
            // The converted line is GONE (8) when this row's currency passes the check against the
            // selected currency, and VISIBLE (0) otherwise.
            if (i9.c_2.e(currency, subscriptionsCallback.getViewModel().selectedCurrencyData.d())) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
            titleText4.setVisibility(visibility);
        }
        binding.e();
    }
}
