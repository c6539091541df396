/*
 * Snapshots the records the view model exposes into JSON strings in SharedPreferences, then runs
 * the callback. The records are payment methods, labels, incomes, subscriptions, their label,
 * interval and price links, and cloud notifications. The job is a Kotlin SuspendLambda: invoke
 * builds a fresh copy through create with the given continuation and runs invokeSuspend, which
 * does all the work without suspending. All lists are read before one editor is applied at the
 * end, so a failure part way leaves the stored preferences untouched. The callback runs whether or
 * not the backup succeeded.
 */
package app.drawer;

import android.content.SharedPreferences;

import app.repository.IncomeRepository;
import app.repository.PaymentMethodQueries;
import app.repository.SubscriptionQueries;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackupToPreferencesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Invoked after the backup attempt on both the success and the exception path.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final SharedPreferences preferences;
    public final MainViewModel viewModel;

    public BackupToPreferencesJob(MainViewModel mainViewModel, SharedPreferences sharedPreferences, kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.preferences = sharedPreferences;
        this.callback = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance bound to the caller's continuation while sharing the same
        // view model, preferences and callback.
        return new BackupToPreferencesJob(this.viewModel, this.preferences, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used; the Unit passed to invokeSuspend is the
        // initial resume value.
        return ((BackupToPreferencesJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        kotlin.jvm.functions.Function0 function0 = this.callback;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(obj);
        try {
            PaymentMethodQueries paymentMethodQueries = mainViewModel.paymentMethodRepository;
            SubscriptionQueries subscriptionQueries = mainViewModel.subscriptionRepository;
            IncomeRepository incomeRepository = mainViewModel.incomeRepository;
            // All eleven lists are read before any preference is staged, so a DAO failure here
            // reaches the catch with nothing in the editor.
            ArrayList all = paymentMethodQueries.paymentMethodDao.findAll();
            ArrayList all2 = mainViewModel.labelRepository.labelDao.getAllLabels();
            ArrayList allWithRelations = incomeRepository.incomeDao.getAllIncomesSortedByName();
            ArrayList allWithRelations2 = subscriptionQueries.dao.getAllSubscriptions();
            ArrayList allLabels = subscriptionQueries.dao.getAllSubscriptionLabels();
            ArrayList allLabels2 = incomeRepository.incomeDao.getAllLabels();
            ArrayList allIntervals = subscriptionQueries.dao.getAllIntervals();
            ArrayList allIntervals2 = incomeRepository.incomeDao.getAllIntervals();
            ArrayList allPrices = subscriptionQueries.dao.getAllPrices();
            ArrayList allPrices2 = incomeRepository.incomeDao.getAllPrices();
            ArrayList all3 = mainViewModel.cloudNotificationsRepository.getAll();
            Gson gson = new Gson();
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("backup_payment_methods", gson.toJson(all));
            edit.putString("backup_labels", gson.toJson(all2));
            // Incomes are stored without their relations: only getIncome() of each
            // IncomeWithRelations is kept, and the links are saved separately under the income
            // label, interval and price keys.
            ArrayList arrayList = new ArrayList(ma.k_2.n1(allWithRelations));
            Iterator it = allWithRelations.iterator();
            while (it.hasNext()) {
                arrayList.add(((IncomeWithRelations) it.next()).getIncome());
            }
            edit.putString("backup_incomes", gson.toJson(arrayList));
            // Subscriptions are flattened the same way: each BillGenerator contributes just its
            // subscription, and its links go under the subscription_* keys.
            ArrayList arrayList2 = new ArrayList(ma.k_2.n1(allWithRelations2));
            Iterator it2 = allWithRelations2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((BillGenerator) it2.next()).getSubscription());
            }
            edit.putString("backup_subscriptions", gson.toJson(arrayList2));
            edit.putString("backup_subscription_labels", gson.toJson(allLabels));
            edit.putString("backup_income_labels", gson.toJson(allLabels2));
            edit.putString("backup_subscription_intervals", gson.toJson(allIntervals));
            edit.putString("backup_income_intervals", gson.toJson(allIntervals2));
            edit.putString("backup_subscription_prices", gson.toJson(allPrices));
            edit.putString("backup_income_prices", gson.toJson(allPrices2));
            edit.putString("backup_cloud_notifications", gson.toJson(all3));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so all eleven backup keys become visible together.
            edit.apply();
            function0.invoke();
        } catch (Exception e) {
            // The exception is swallowed; the caller learns only that the job finished, not
            // whether the backup was written.
            function0.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
