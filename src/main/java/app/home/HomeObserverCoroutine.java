/*
 * Runs once as a coroutine body that wires the home screen's LiveData sources, taken from two view
 * models, to handler objects built around the fragment and its list adapters. The instance stores
 * the fragment and six adapters; create copies them into a fresh instance bound to a new
 * continuation, and invoke runs that copy at once. invokeSuspend has no suspension point, so all
 * registration finishes inside invoke and the coroutine completes with Unit.
 */
package app.home;

import androidx.lifecycle.MergedLambda;
import androidx.lifecycle.y0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.DispatchCallback;
import app.runtime.ViewDispatcher;
import app.ui.MultiTypeListAdapter;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.ui.home.HomeFragment;

/* Registers all LiveData observers of the home screen on the fragment's view lifecycle. */
public final class HomeObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both view models and the view lifecycle owner that every observer is tied to.
     */
    public final HomeFragment fragment;
    public final HomeCellAdapter presetsAdapter;
    public final HomeCellAdapter newsAdapter;
    /**
     * Handed to two observers below, one for priceIncreasesLastSeen and one for
     * priceIncreasesFilterMediator, so both update this same adapter.
     */
    public final MultiTypeListAdapter priceIncreasesAdapter;
    public final CellAdapter cellAdapter;
    public final HomeCellAdapter totalsAdapter;
    public final HomeCellAdapter secondTotalsAdapter;

    public HomeObserverCoroutine(HomeFragment fragment, HomeCellAdapter presetsAdapter, HomeCellAdapter newsAdapter, MultiTypeListAdapter priceIncreasesAdapter, CellAdapter cellAdapter, HomeCellAdapter totalsAdapter, HomeCellAdapter secondTotalsAdapter, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.presetsAdapter = presetsAdapter;
        this.newsAdapter = newsAdapter;
        this.priceIncreasesAdapter = priceIncreasesAdapter;
        this.cellAdapter = cellAdapter;
        this.totalsAdapter = totalsAdapter;
        this.secondTotalsAdapter = secondTotalsAdapter;
    }

    /**
     * The scope argument is not kept; only the continuation differs between this instance and the
     * copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeObserverCoroutine(this.fragment, this.presetsAdapter, this.newsAdapter, this.priceIncreasesAdapter, this.cellAdapter, this.totalsAdapter, this.secondTotalsAdapter, continuation);
    }

    /**
     * The casts throw ClassCastException unless the first argument is a CoroutineScope and the
     * second a Continuation; the result of invokeSuspend is dropped and Unit returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((HomeObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MultiTypeListAdapter multiTypeListAdapter = this.priceIncreasesAdapter;
        HomeFragment homeFragment = this.fragment;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; from invoke the argument is Unit,
        // so it passes.
        kotlin.ResultKt.throwOnFailure(obj);
        // Every observer is bound to the view lifecycle owner, so LiveData drops them when the
        // view is destroyed. Two sources come from MainActivity's view model, and the
        // requireActivity() cast throws if the fragment is hosted by another activity. Any throw
        // ends the remaining registrations and is logged; it is not rethrown, since this runs on
        // the fragment's main-thread scope, which has no exception handler.
        try {
            homeFragment.getViewModel().incomeTotalsLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 19)));
            // Called between the first observer and the rest, so the income totals observer is in
            // place before loadHomeSettings runs, and the other sources are observed only after it
            // returns.
            homeFragment.loadHomeSettings();
            homeFragment.getViewModel().defaultCurrencyParam.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 25)));
            homeFragment.getViewModel().baseCurrencyLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 26)));
            homeFragment.getViewModel().defaultRegionParam.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 27)));
            homeFragment.getViewModel().exchangeRatesLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 28)));
            ((MainActivity) homeFragment.requireActivity()).getViewModel().edition.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 29)));
            homeFragment.getViewModel().subscriptionsLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeFragmentCallback2(homeFragment, 0)));
            homeFragment.getViewModel().incomesLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeFragmentCallback2(homeFragment, 1)));
            // The region and global percentile sources get separate HomeCallbacks instances built
            // with the same number, 30, so a change in either runs the same handler.
            homeFragment.getViewModel().getRegionPercentiles().observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 30)));
            homeFragment.getViewModel().getGlobalPercentiles().observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 30)));
            homeFragment.getViewModel().newsFilterByLanguageParam.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeFragmentCallback2(homeFragment, 2)));
            homeFragment.getViewModel().newsFilterBySubscriptionsParam.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 14)));
            // Presets, news and price increase lists each go to MergedLambda with the fragment and
            // the matching adapter; the leading number differs per source.
            homeFragment.getViewModel().presetsLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new MergedLambda(12, homeFragment, this.presetsAdapter)));
            homeFragment.getViewModel().newsEmptyLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 15)));
            homeFragment.getViewModel().newsFilterMediator.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new MergedLambda(13, homeFragment, this.newsAdapter)));
            // priceIncreasesLastSeen is observed before the list mediator, so its handler is
            // registered first.
            homeFragment.getViewModel().priceIncreasesLastSeen.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new ViewDispatcher(multiTypeListAdapter, 9)));
            homeFragment.getViewModel().priceIncreasesFilterMediator.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new MergedLambda(14, homeFragment, multiTypeListAdapter)));
            homeFragment.getViewModel().discountsLastSeen.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 16)));
            homeFragment.getViewModel().baseCurrencyNoticeLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 17)));
            // Here the adapter is passed before the fragment, the reverse of the other
            // MergedLambda calls.
            homeFragment.getViewModel().priceIncreasesNoticeLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new MergedLambda(15, this.cellAdapter, homeFragment)));
            homeFragment.getViewModel().subscriptionBills.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 18)));
            homeFragment.getViewModel().incomeBills.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 20)));
            homeFragment.getViewModel().avgPaymentMethodsParams.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 21)));
            homeFragment.getViewModel().pendingLive.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 22)));
            // The only source here handed two adapters; both go to one DispatchCallback together
            // with the fragment.
            homeFragment.getViewModel().subscriptionTotals.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new DispatchCallback(3, homeFragment, this.totalsAdapter, this.secondTotalsAdapter)));
            homeFragment.getViewModel().rateAppDoneParam.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 23)));
            ((MainActivity) homeFragment.requireActivity()).getViewModel().hasUnreadNotifications.observe(homeFragment.getViewLifecycleOwner(), new y0_2(6, new HomeCallbacks(homeFragment, 24)));
        } catch (Throwable th) {
            // Logged with the class name as tag; registrations made before the throw stay active.
            android.util.Log.e("HomeObserverCoroutine", "Home observers not all registered", th);
        }
        // Returned directly rather than COROUTINE_SUSPENDED, since nothing here waits.
        return Unit.INSTANCE;
    }
}
