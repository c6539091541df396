/*
 * Computes monthly spending and income totals for an overview screen, in the currency named by the
 * DEFAULT_CURRENCY system parameter. The constructor gets LiveData streams from the repositories
 * and hands one observer per total, with its sources, to expensePeriod and incomePeriod. Each
 * observer first refreshes the shared rates field through updateConversion, then sums its list
 * with calculateSubscriptionTotal or calculateIncomeTotal. Both sums turn each item into a monthly
 * amount in the target currency through convertAmount, which reads rates and selectedCurrency, so
 * those must be current before a sum runs. The class also exposes the default region, its score
 * percentiles, and fields the region-score screen fills in.
 */
package app.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.RegionScorePercentile;
import com.garsanor.subx.vo.SystemParameter;
import kotlin.jvm.functions.Function1;
import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.tasks.TaskAwaiter;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.BillGenerator;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SpendingViewModel extends ViewModel {

    /**
     * The target convertAmount converts to; updateConversion passes mainCurrency's value into it.
     */
    public final f0_2 selectedCurrency;
    public final e0_2 subscriptionTotal;
    public final e0_2 incomeTotal;
    /**
     * Raw LiveData: the observers and updateConversion cast its value to a list before use, as
     * they do for exchangeRates and incomes.
     */
    public final LiveData subscriptions;
    public final LiveData exchangeRates;
    public final f0_2 rateTrigger;
    public final LiveData defaultCurrency;
    public final LiveData defaultRegion;
    /** The default region as a code: null while unset or not a known name. */
    public final LiveData<CountryCode> region;
    /** The default region's score percentiles, and the NOREGION ones used when a region has none. */
    public final LiveData<List<RegionScorePercentile>> regionPercentiles;
    public final LiveData<List<RegionScorePercentile>> globalPercentiles;
    public final LiveData incomes;
    public final CurrencyRepository currencyRepository;
    public final RegionScorePercentileQueries regionScoreRepository;
    /**
     * The period every total is expressed in; the constructor sets it only to MONTHLY, so the
     * conversion switches only take their branches that lead to MONTHLY.
     */
    public final RecurrenceInterval defaultBillingPeriod;
    public int selectedPosition;
    public double dailyTotal;
    public double monthlyTotal;
    public double yearlyTotal;
    /**
     * The exchange rates convertAmount searches; empty until updateConversion first runs, and
     * while empty convertAmount returns amounts unchanged.
     */
    public List<ExchangeRate> rates;
    public Float lastRate;
    /** The totals, spending rate and score that the region-score screen computes and shows. */
    public double totalExpenses;
    public double totalIncome;
    public double spendingRate;
    /** -1 until a score has been computed, the value the screen reads as "no comparison". */
    public int regionScore = -1;
    /** The chart bar that holds the user's score, or null before one is chosen. */
    public Float score;

    /** The score's bar under the name the region-score screen reads it by. */
    public Float getHighlightedBarIndex() {
        return score;
    }

    public void setHighlightedBarIndex(Float value) {
        score = value;
    }
    /** The currency the DEFAULT_CURRENCY parameter names: every total is converted to it. */
    public final LiveData<Currency> mainCurrency;
    /**
     * The monthly totals of the subscriptions and of the incomes in the main currency. Each is
     * worked out again when its list, the exchange rates or the main currency change.
     */
    public final e0_2<Double> expensePeriod;
    public final e0_2<Double> incomePeriod;

    /** The region named by a DEFAULT_REGION parameter, or null when it names none. */
    private static CountryCode regionOf(SystemParameter parameter) {
        if (parameter == null) return null;
        try {
            // valueOf accepts only an exact CountryCode constant name and throws
            // IllegalArgumentException for anything else, which becomes null.
            return CountryCode.valueOf(parameter.getValue());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public SpendingViewModel(
            SubscriptionQueries subscriptionRepository,
            IncomeRepository incomeRepository,
            CurrencyRepository currencyRepository,
            SystemParameterQueries systemParameterRepository,
            ExchangeRateRepository exchangeRateRepository,
            RegionScorePercentileQueries regionScorePercentileRepository
    ) {
        this.currencyRepository = currencyRepository;
        this.regionScoreRepository = regionScorePercentileRepository;
        defaultBillingPeriod = RecurrenceInterval.MONTHLY;

        // Load default system parameters
        defaultCurrency = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY");
        defaultRegion = systemParameterRepository.getSystemParameter("DEFAULT_REGION");
        // Mapping through regionOf means an unknown DEFAULT_REGION value reaches the percentile
        // query as null rather than as a bad code.
        region = Transformations.map((LiveData<SystemParameter>) defaultRegion,
                (Function1<SystemParameter, CountryCode>) SpendingViewModel::regionOf);
        // Each change of region switches to that region's query; a null region yields a LiveData
        // holding an empty list, so observers still get a list.
        regionPercentiles = Transformations.switchMap(region,
                (Function1<CountryCode, LiveData<List<RegionScorePercentile>>>) code -> code == null
                        ? new MutableLiveData<>(Collections.emptyList())
                        : regionScorePercentileRepository.getRegionScorePercentiles(code));
        // Fixed to NOREGION, so unlike regionPercentiles it does not follow DEFAULT_REGION.
        globalPercentiles = regionScorePercentileRepository.getRegionScorePercentiles(CountryCode.NOREGION);

        subscriptionTotal = new e0_2();
        incomeTotal = new e0_2();
        LiveData regionScores = regionScorePercentileRepository.getAllRegionScorePercentiles();
        selectedCurrency = new f0_2();
        rateTrigger = new f0_2();
        exchangeRates = exchangeRateRepository.observeAll();
        rates = Collections.emptyList();
        subscriptions = subscriptionRepository.getSubscriptions();
        incomes = incomeRepository.observeIncomes();
        selectedPosition = -1;

        // rateChanges is derived from rateTrigger; subscriptionTotal takes both regionScores and
        // rateChanges as sources, incomeTotal only regionScores.
        e0_2 rateChanges = TaskAwaiter.transform(rateTrigger, new SpendingCallback(this, 0));
        subscriptionTotal.l(regionScores, new y0_2(13, new SpendingCallback(this, 1)));
        subscriptionTotal.l(rateChanges, new y0_2(13, new SpendingCallback(this, 2)));
        incomeTotal.l(regionScores, new y0_2(13, new SpendingCallback(this, 3)));

        // While DEFAULT_CURRENCY is unset this holds null instead of following a currency query;
        // each new parameter value switches to a query for the newly named currency.
        mainCurrency = Transformations.switchMap((LiveData<SystemParameter>) defaultCurrency,
                (Function1<SystemParameter, LiveData<Currency>>) parameter -> parameter == null
                        ? new MutableLiveData<>(null)
                        : (LiveData<Currency>) currencyRepository.observeByName(parameter.getValue()));
        expensePeriod = new e0_2<>();
        incomePeriod = new e0_2<>();
        // One observer serves all three sources: it ignores the value it receives and reads the
        // current subscriptions, so a change in any source recomputes the whole total from the
        // latest state of all of them. updateConversion must run first because the sum converts
        // with rates and selectedCurrency.
        Observer<Object> expenseChange = value -> {
            updateConversion();
            expensePeriod.i(calculateSubscriptionTotal(this, (List) subscriptions.getValue()));
        };
        // Same as the expense observer, for incomes; the income sum is an instance method, so no
        // view model is passed.
        Observer<Object> incomeChange = value -> {
            updateConversion();
            incomePeriod.i(calculateIncomeTotal((List) incomes.getValue()));
        };
        expensePeriod.l(subscriptions, expenseChange);
        expensePeriod.l(exchangeRates, expenseChange);
        expensePeriod.l(mainCurrency, expenseChange);
        incomePeriod.l(incomes, incomeChange);
        incomePeriod.l(exchangeRates, incomeChange);
        incomePeriod.l(mainCurrency, incomeChange);
    }

    /** Takes the latest exchange rates and main currency as what convertAmount converts with. */
    @SuppressWarnings("unchecked")
    private void updateConversion() {
        // exchangeRates holds null before its first load; storing an empty list instead lets
        // convertAmount return amounts unchanged until rates arrive.
        List<ExchangeRate> latest = (List<ExchangeRate>) exchangeRates.getValue();
        rates = latest == null ? Collections.emptyList() : latest;
        Currency currency = mainCurrency.getValue();
        // The currency is passed to selectedCurrency only when it differs, by Objects.equals, from
        // what selectedCurrency.d() returns, so an equal currency is not passed again.
        if (!Objects.equals(currency, selectedCurrency.d())) {
            selectedCurrency.i(currency);
        }
    }

    /**
     * Static, and reads currency and period settings from the given view model. A null list gives
     * 0.0. Every element must be a BillGenerator, or the cast throws ClassCastException.
     */
    public static double calculateSubscriptionTotal(SpendingViewModel viewModel, List list) {
        double sum = 0.0;
        if (list == null) return sum;
        
        for (Object itemObj : list) {
            BillGenerator item = (BillGenerator) itemObj;
            
            // Skip inactive subscriptions
            if (item.getSubscription().getStatus() == SubscriptionStatus.INACTIVE) {
                continue;
            }

            Subscription sub = item.getSubscription();
            double amount = item.getCurrentIntervalAmount(true);
            // Spread a custom billing cycle over its custom value
            Boolean custom = sub.getBillingCycle().getCustom();
            Integer customValue = sub.getBillingCycle().getCustomValue();
            // All four checks are needed: custom and customValue are boxed and may be null, and a
            // zero or negative value is ignored so nothing divides by it. Example: 30 per cycle
            // with customValue 3 adds 10.
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount = amount / customValue;
            }
            
            // Split shared subscription cost if numberShared is set
            if (sub.getShared() && sub.getNumberShared() != null && sub.getNumberShared() > 0) {
                amount = amount / sub.getNumberShared();
            }
            
            // Convert amount to the selected currency
            double convertedAmount = viewModel.convertAmount(amount, item.getCurrency());
            
            // Convert to the default billing period for summing
            RecurrenceInterval subPeriod = sub.getBillingCycle().getBillingPeriod();
            RecurrenceInterval targetPeriod = viewModel.defaultBillingPeriod;
            
            // NONE counts as monthly, so with a MONTHLY target it is added as is. With the target
            // fixed at MONTHLY, weekly 14 becomes 14 / 7 * 30 = 60, yearly 120 becomes 10,
            // quarterly 45 becomes 15 and daily 2 becomes 60.
            if (subPeriod != targetPeriod && !(subPeriod == RecurrenceInterval.NONE && targetPeriod == RecurrenceInterval.MONTHLY)) {
                switch (subPeriod) {
                    case WEEKLY:
                        switch (targetPeriod) {
                            case MONTHLY: convertedAmount = convertedAmount / 7 * 30; break;
                            case YEARLY: convertedAmount = convertedAmount / 7 * 365; break;
                            case DAILY: convertedAmount = convertedAmount / 7; break;
                            // Each inner default uses continue, so a target missing from the inner
                            // switch drops the whole item rather than adding it unconverted.
                            default: continue;
                        }
                        break;
                    case MONTHLY:
                    case NONE:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 30 * 7; break;
                            case YEARLY: convertedAmount = convertedAmount * 12; break;
                            case DAILY: convertedAmount = convertedAmount / 30; break;
                            default: continue;
                        }
                        break;
                    case YEARLY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 365 * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount / 12; break;
                            case DAILY: convertedAmount = convertedAmount / 365; break;
                            default: continue;
                        }
                        break;
                    case DAILY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount * 30; break;
                            case YEARLY: convertedAmount = convertedAmount * 365; break;
                            default: continue;
                        }
                        break;
                    case QUARTERLY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 3 / 30 * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount / 3; break;
                            case YEARLY: convertedAmount = convertedAmount / 3 * 12; break;
                            case DAILY: convertedAmount = convertedAmount / 3 / 30; break;
                            default: continue;
                        }
                        break;
                    // A billing period with no case here, other than those let through by the
                    // guard above, adds nothing to the sum.
                    default:
                        continue;
                }
            }
            
            sum = sum + convertedAmount;
        }
        return sum;
    }

    /**
     * Same steps as calculateSubscriptionTotal, but for IncomeWithRelations items, with no split
     * for shared cost and reading this view model's own fields. A null list gives 0.0, and any
     * other element type throws ClassCastException.
     */
    public final double calculateIncomeTotal(List list) {
        double sum = 0.0;
        if (list == null) return sum;
        
        for (Object itemObj : list) {
            IncomeWithRelations item = (IncomeWithRelations) itemObj;
            
            // Skip inactive incomes
            if (item.getIncomeStatus() == SubscriptionStatus.INACTIVE) {
                continue;
            }

            Income income = item.getIncome();
            double amount = item.getCurrentIntervalAmount();
            // Spread a custom billing cycle over its custom value
            Boolean custom = income.getCustom();
            Integer customValue = income.getCustomValue();
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount = amount / customValue;
            }
            
            // Convert amount to the selected currency
            double convertedAmount = convertAmount(amount, item.getCurrency());
            
            // Convert to the default billing period for summing
            RecurrenceInterval incomePeriod = income.getIncomeBillingPeriod();
            RecurrenceInterval targetPeriod = defaultBillingPeriod;
            
            // Same table as in calculateSubscriptionTotal: with the MONTHLY target, a yearly
            // income of 36000 adds 3000 and a weekly one of 70 adds 300.
            if (incomePeriod != targetPeriod && !(incomePeriod == RecurrenceInterval.NONE && targetPeriod == RecurrenceInterval.MONTHLY)) {
                switch (incomePeriod) {
                    case WEEKLY:
                        switch (targetPeriod) {
                            case MONTHLY: convertedAmount = convertedAmount / 7 * 30; break;
                            case YEARLY: convertedAmount = convertedAmount / 7 * 365; break;
                            case DAILY: convertedAmount = convertedAmount / 7; break;
                            default: continue;
                        }
                        break;
                    case MONTHLY:
                    case NONE:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 30 * 7; break;
                            case YEARLY: convertedAmount = convertedAmount * 12; break;
                            case DAILY: convertedAmount = convertedAmount / 30; break;
                            default: continue;
                        }
                        break;
                    case YEARLY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 365 * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount / 12; break;
                            case DAILY: convertedAmount = convertedAmount / 365; break;
                            default: continue;
                        }
                        break;
                    case DAILY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount * 30; break;
                            case YEARLY: convertedAmount = convertedAmount * 365; break;
                            default: continue;
                        }
                        break;
                    case QUARTERLY:
                        switch (targetPeriod) {
                            case WEEKLY: convertedAmount = convertedAmount / 3 / 30 * 7; break;
                            case MONTHLY: convertedAmount = convertedAmount / 3; break;
                            case YEARLY: convertedAmount = convertedAmount / 3 * 12; break;
                            case DAILY: convertedAmount = convertedAmount / 3 / 30; break;
                            default: continue;
                        }
                        break;
                    default:
                        continue;
                }
            }
            
            sum = sum + convertedAmount;
        }
        return sum;
    }

    /**
     * Converts through EUR-based rates to the target read from selectedCurrency, returning the
     * amount unchanged when there is no target, no rates, the source equals the target, or either
     * needed rate is missing or zero.
     */
    public final double convertAmount(double amount, Currency sourceCurrency) {
        Currency targetCurrency = (Currency) selectedCurrency.d();
        if (targetCurrency == null || rates == null || rates.isEmpty() || Objects.equals(sourceCurrency, targetCurrency)) {
            return amount;
        }

        // Rates are relative to EUR
        ExchangeRate sourceRateObj = null;
        // The first rate whose currency string equals the source's name is used; later duplicates
        // are ignored.
        for (ExchangeRate r : rates) {
            if (Objects.equals(r.getCurrency(), sourceCurrency.getName())) {
                sourceRateObj = r;
                break;
            }
        }

        if (sourceRateObj == null || sourceRateObj.getRate() == 0.0) return amount;

        double rate;
        // For an EUR target the source rate alone converts: with a source rate of 1.10, 11 becomes
        // 11 / 1.10 = 10.
        if ("EUR".equals(targetCurrency.getName())) {
            rate = sourceRateObj.getRate();
        } else {
            ExchangeRate targetRateObj = null;
            for (ExchangeRate r : rates) {
                if (Objects.equals(r.getCurrency(), targetCurrency.getName())) {
                    targetRateObj = r;
                    break;
                }
            }
            if (targetRateObj == null || targetRateObj.getRate() == 0.0) return amount;
            // Otherwise the cross rate source / target applies: source 1.10 and target 0.85 give
            // about 1.294, so 11 becomes about 8.5, the same as 10 EUR at 0.85.
            rate = sourceRateObj.getRate() / targetRateObj.getRate();
        }

        return amount / rate;
    }
}
