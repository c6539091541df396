/*
 * Coroutine body that wires up the subscriptions screen of a SubscriptionsFragment. It registers
 * observers on the view model's ordering, period, mode, currency, exchange-rate and display flags,
 * then builds the SubscriptionAdapter. It sets up the RecyclerView with a vertical layout manager,
 * a scroll reset observer and swipe handling. Last, it observes subscription data, income data and
 * the activity's navigation events. The body has no suspension point, so invoke runs the whole
 * setup in one pass and returns Unit.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

import app.locale.LocaleUtils;
import app.ui.ScrollResetObserver;

public final class SubscriptionsLoaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscriptionsFragment fragment;

    public SubscriptionsLoaderCoroutine(SubscriptionsFragment subscriptionsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = subscriptionsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create call returns a new instance bound to the same fragment.
        return new SubscriptionsLoaderCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. invokeSuspend runs on the new instance, and Unit is
        // returned in place of its result.
        SubscriptionsLoaderCoroutine subscriptionsLoaderCoroutine = (SubscriptionsLoaderCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        subscriptionsLoaderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SubscriptionsFragment subscriptionsFragment = this.fragment;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(obj);
        SubscriptionsViewModel viewModel;
        // If the view model cannot be obtained, the setup is skipped and the failure logged (the
        // view's lifecycle scope has no handler, so a rethrow would end the app).
        try {
            viewModel = subscriptionsFragment.getViewModel();
        } catch (Throwable t) {
            Log.e("SubscriptionsFragment", "Error setting up the subscriptions screen", t);
            return kotlin.Unit.INSTANCE;
        }
        // The same holder goes to the adapter and to SwipeActionCallback, so both report to one
        // object.
        SubscriptionsFragmentHolder subscriptionsFragmentHolder = subscriptionsFragment.priceListener;
        // Any failure while wiring is logged, leaving the screen partly set up. Observers
        // registered before the failure stay active.
        try {
            // Filter observers use SubscriptionsFilterListener tags 3 to 10, one per source in the
            // order below, each bound to the owner returned by s(). Tags 0 to 2 belong to the data
            // and navigation observers registered at the end.
            androidx.lifecycle.c0_2 defaultOrderBy = viewModel.defaultOrderBy;
            androidx.lifecycle.LifecycleOwner owner = subscriptionsFragment.s();
            defaultOrderBy.e(owner, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 3)));
            androidx.lifecycle.c0_2 subscriptionsPeriod = subscriptionsFragment.getViewModel().subscriptionsPeriod;
            androidx.lifecycle.LifecycleOwner owner2 = subscriptionsFragment.s();
            subscriptionsPeriod.e(owner2, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 4)));
            androidx.lifecycle.c0_2 subscriptionsMode = subscriptionsFragment.getViewModel().subscriptionsMode;
            androidx.lifecycle.LifecycleOwner owner3 = subscriptionsFragment.s();
            subscriptionsMode.e(owner3, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 5)));
            androidx.lifecycle.c0_2 defaultCurrencyFlow = subscriptionsFragment.getViewModel().defaultCurrencyFlow;
            androidx.lifecycle.LifecycleOwner owner4 = subscriptionsFragment.s();
            defaultCurrencyFlow.e(owner4, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 6)));
            androidx.lifecycle.c0_2 selectedCurrencyData = subscriptionsFragment.getViewModel().selectedCurrencyData;
            androidx.lifecycle.LifecycleOwner owner5 = subscriptionsFragment.s();
            selectedCurrencyData.e(owner5, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 7)));
            androidx.lifecycle.c0_2 exchangeRatesFlow = subscriptionsFragment.getViewModel().exchangeRatesFlow;
            androidx.lifecycle.LifecycleOwner owner6 = subscriptionsFragment.s();
            exchangeRatesFlow.e(owner6, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 8)));
            androidx.lifecycle.c0_2 showInactiveSubs = subscriptionsFragment.getViewModel().showInactiveSubs;
            androidx.lifecycle.LifecycleOwner owner7 = subscriptionsFragment.s();
            showInactiveSubs.e(owner7, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 9)));
            androidx.lifecycle.c0_2 showFullPrice = subscriptionsFragment.getViewModel().showFullPrice;
            androidx.lifecycle.LifecycleOwner owner8 = subscriptionsFragment.s();
            showFullPrice.e(owner8, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 10)));
            SubscriptionsMenuHandler subscriptionsMenuHandler = subscriptionsFragment.currencyListener;
            SubscriptionsMenuHandler subscriptionsMenuHandler2 = subscriptionsFragment.dateListener;
            androidx.fragment.app.FragmentActivity activity = subscriptionsFragment.callbacks;
            // The activity's support fragment manager is passed when callbacks holds an activity,
            // and null otherwise.
            subscriptionsFragment.subscriptionAdapter = new SubscriptionAdapter(subscriptionsFragmentHolder, subscriptionsMenuHandler, subscriptionsMenuHandler2, activity != null ? activity.getSupportFragmentManager() : null);
            subscriptionsFragment.k();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
            RecyclerView.Adapter adapter = subscriptionsFragment.subscriptionAdapter;
            // The adapter field is re-read at each step. Each else branch passes the name
            // subscriptionAdapter to k0, and throw null then raises a NullPointerException that
            // the outer catch logs.
            if (adapter != null) {
                // The observer gets the same layout manager that the RecyclerView is given below.
                adapter.registerAdapterDataObserver(new ScrollResetObserver(linearLayoutManager, 5));
                subscriptionsFragment.getBinding().recyclerView.setHasFixedSize(true);
                subscriptionsFragment.getBinding().recyclerView.setLayoutManager(linearLayoutManager);
                RecyclerView recyclerView = subscriptionsFragment.getBinding().recyclerView;
                SubscriptionAdapter subscriptionAdapter = subscriptionsFragment.subscriptionAdapter;
                if (subscriptionAdapter != null) {
                    recyclerView.setAdapter(subscriptionAdapter);
                    Context context = subscriptionsFragment.k();
                    SubscriptionAdapter subscriptionAdapter2 = subscriptionsFragment.subscriptionAdapter;
                    if (subscriptionAdapter2 != null) {
                        Context appContext = SubXApp.appContext;
                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so rightToLeft is true
                        // for right-to-left locales and is handed to the swipe callback.
                        boolean rightToLeft = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.getLocale()) == 1;
                        androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new SwipeActionCallback(context, subscriptionAdapter2, subscriptionsFragmentHolder, rightToLeft));
                        itemTouchHelper.attachToRecyclerView(subscriptionsFragment.getBinding().recyclerView);
                        // These three observers are registered last, after the RecyclerView is
                        // configured. A failure anywhere earlier leaves them unregistered.
                        androidx.lifecycle.c0_2 subscriptionsData = subscriptionsFragment.getViewModel().subscriptionsData;
                        androidx.lifecycle.LifecycleOwner owner9 = subscriptionsFragment.s();
                        subscriptionsData.e(owner9, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 0)));
                        androidx.lifecycle.c0_2 incomeData = subscriptionsFragment.getViewModel().incomeData;
                        androidx.lifecycle.LifecycleOwner owner10 = subscriptionsFragment.s();
                        incomeData.e(owner10, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 1)));
                        // The host activity is cast to MainActivity; under any other activity this
                        // throws, and the catch below logs it.
                        androidx.lifecycle.c0_2 navigationEvents = ((MainActivity) subscriptionsFragment.V()).getViewModel().navigationEvents;
                        androidx.lifecycle.LifecycleOwner owner11 = subscriptionsFragment.s();
                        navigationEvents.e(owner11, new ObserverFunctionAdapter(12, new SubscriptionsFilterListener(subscriptionsFragment, 2)));
                    } else {
                        i9.c_2.k0("subscriptionAdapter");
                        throw null;
                    }
                } else {
                    i9.c_2.k0("subscriptionAdapter");
                    throw null;
                }
            } else {
                i9.c_2.k0("subscriptionAdapter");
                throw null;
            }
        } catch (Throwable t) {
            Log.e("SubscriptionsFragment", "Error setting up the subscriptions screen", t);
        }
        return kotlin.Unit.INSTANCE;
    }
}
