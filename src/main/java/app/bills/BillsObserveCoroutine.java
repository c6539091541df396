/*
 * Connects BillsFragment to its data sources when run. Eight sources come from the fragment's view
 * model and a ninth, refreshLiveData, comes from MainActivity's view model. Each source is passed
 * the owner returned by the fragment's s() and a CallbackObserverAdapter wrapping a
 * BillsFragmentObserver. create copies the fragment reference into a new instance for each run,
 * and invoke chains create with invokeSuspend. Nothing in the body suspends, so all the work
 * finishes within the first call.
 */
package app.bills;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.ui.bills.BillsFragment;

public final class BillsObserveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction and carried into every copy that create makes.
     */
    public final BillsFragment this$0;

    public BillsObserveCoroutine(BillsFragment billsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = billsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BillsObserveCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh copy's body is run with Unit as its input; its result is dropped and invoke
        // returns Unit.
        BillsObserveCoroutine coroutine = (BillsObserveCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillsFragment billsFragment = this.this$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(obj);
        // Each source gets its own BillsFragmentObserver, numbered in order from 1 for
        // calendarSetting to 9 for refreshLiveData, and each is wrapped in a
        // CallbackObserverAdapter built with 0.
        try {
            androidx.lifecycle.c0_2 liveData = billsFragment.getViewModel().calendarSetting;
            androidx.lifecycle.LifecycleOwner lifecycleOwner = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver = new BillsFragmentObserver(billsFragment, 1);
            liveData.e(lifecycleOwner, new CallbackObserverAdapter(0, billsFragmentObserver));
            androidx.lifecycle.c0_2 liveData2 = billsFragment.getViewModel().calendarBillsLiveData;
            androidx.lifecycle.LifecycleOwner lifecycleOwner2 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver2 = new BillsFragmentObserver(billsFragment, 2);
            liveData2.e(lifecycleOwner2, new CallbackObserverAdapter(0, billsFragmentObserver2));
            androidx.lifecycle.c0_2 liveData3 = billsFragment.getViewModel().totalsLiveData;
            androidx.lifecycle.LifecycleOwner lifecycleOwner3 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver3 = new BillsFragmentObserver(billsFragment, 3);
            liveData3.e(lifecycleOwner3, new CallbackObserverAdapter(0, billsFragmentObserver3));
            androidx.lifecycle.c0_2 liveData4 = billsFragment.getViewModel().currencyLiveData;
            androidx.lifecycle.LifecycleOwner lifecycleOwner4 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver4 = new BillsFragmentObserver(billsFragment, 4);
            liveData4.e(lifecycleOwner4, new CallbackObserverAdapter(0, billsFragmentObserver4));
            androidx.lifecycle.c0_2 liveData5 = billsFragment.getViewModel().selectedCurrency;
            androidx.lifecycle.LifecycleOwner lifecycleOwner5 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver5 = new BillsFragmentObserver(billsFragment, 5);
            liveData5.e(lifecycleOwner5, new CallbackObserverAdapter(0, billsFragmentObserver5));
            androidx.lifecycle.c0_2 liveData6 = billsFragment.getViewModel().billsLiveData;
            androidx.lifecycle.LifecycleOwner lifecycleOwner6 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver6 = new BillsFragmentObserver(billsFragment, 6);
            liveData6.e(lifecycleOwner6, new CallbackObserverAdapter(0, billsFragmentObserver6));
            androidx.lifecycle.c0_2 liveData7 = billsFragment.getViewModel().subscriptionBills;
            androidx.lifecycle.LifecycleOwner lifecycleOwner7 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver7 = new BillsFragmentObserver(billsFragment, 7);
            liveData7.e(lifecycleOwner7, new CallbackObserverAdapter(0, billsFragmentObserver7));
            androidx.lifecycle.c0_2 liveData8 = billsFragment.getViewModel().incomeBills;
            androidx.lifecycle.LifecycleOwner lifecycleOwner8 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver8 = new BillsFragmentObserver(billsFragment, 8);
            liveData8.e(lifecycleOwner8, new CallbackObserverAdapter(0, billsFragmentObserver8));
            // The fragment's V() result is cast to MainActivity. Under any other host the cast
            // fails, the catch below takes the ClassCastException, and this last source is not
            // connected.
            androidx.lifecycle.c0_2 liveData9 = ((MainActivity) billsFragment.V()).getViewModel().refreshLiveData;
            androidx.lifecycle.LifecycleOwner lifecycleOwner9 = billsFragment.s();
            BillsFragmentObserver billsFragmentObserver9 = new BillsFragmentObserver(billsFragment, 9);
            liveData9.e(lifecycleOwner9, new CallbackObserverAdapter(0, billsFragmentObserver9));
        } catch (Throwable unused) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
