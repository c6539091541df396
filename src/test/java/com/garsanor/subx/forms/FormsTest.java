package com.garsanor.subx.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.di.AppInjector;
import app.ui2.CustomIncomeFragment;
import app.ui2.CustomSubFragment;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.RecurrenceInterval;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The subscription and income forms, opened from the FAB menu as the user does. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppStart {

  private MainActivity activity;

  private static SubXDatabase db() {
    return (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
  }

  /** A tap past the activity's and the forms' 500 ms click debounce. */
  private static void click(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    view.performClick();
    idle();
  }

  private static void save(Toolbar toolbar) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    toolbar.getMenu().performIdentifierAction(R.id.custom_sub_save, 0);
    idle();
  }

  /** Opens a form (or the promo) from the FAB menu; a form's bindings run now. */
  private Fragment open(int option, String tag) {
    click(activity.findViewById(R.id.activity_fab));
    click(activity.findViewById(option));
    waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    Fragment form = activity.getSupportFragmentManager().findFragmentByTag(tag);
    androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(form.requireView());
    if (binding != null) binding.executePendingBindings();
    return form;
  }

  private Fragment dialog(String tag) {
    return activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  private static <T> T child(Fragment parent, Class<T> type) {
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    return null;
  }

  /** The cycle dialog's periods page, monthly. */
  private void pickMonthly(View cycleRow) {
    click(cycleRow);
    app.ui2.CustomSubCyclePeriodsFragment periods = child(dialog("CustomSubCycleDialogFragment"),
        app.ui2.CustomSubCyclePeriodsFragment.class);
    click(((app.databinding.CustomSubCycleBinding) periods.getBinding6()).fifthCard);
  }

  /** The date picker (a child of the form) takes its preselected day. */
  private static void confirmDate(Fragment form, View dateRow) {
    click(dateRow);
    click(child(form, com.google.android.material.datepicker.MaterialDatePicker.class).requireView()
        .findViewById(com.google.android.material.R.id.confirm_button));
  }

  @Test
  public void addSubscriptionFromFab() {
    activity = start();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    // An empty form is refused: the name is reported missing and nothing is stored.
    save(form.getBinding().appBarLayout);
    assertTrue(form.getViewModel().validationError.getValue().getFields().contains(app.ui2.CustomSubField.NAME));
    System.out.println("DBG9 sub amount=" + form.getBinding().amount.getText() + " hint=" + form.getBinding().amount.getHint() + " vm=" + form.getViewModel().amountInput.get());
    form.getBinding().customSubNameValueText.setText("Gym");
    form.getBinding().amount.setText("9.5");
    pickMonthly(form.getBinding().customSubCycle);
    confirmDate(form, form.getBinding().customSubSignup);
    save(form.getBinding().appBarLayout);
    waitFor(() -> !onBackground(db().getSubscriptionDao()::getAllSubscriptions).isEmpty());
    List<BillGenerator> rows = onBackground(db().getSubscriptionDao()::getAllSubscriptions);
    assertEquals(1, rows.size());
    assertEquals("Gym", rows.get(0).getSubscription().getName());
    assertEquals(9.5, rows.get(0).getSubscription().getAmount(), 0.001);
    assertEquals(RecurrenceInterval.MONTHLY, rows.get(0).getSubscription().getBillingCycle().getBillingPeriod());
  }

  /** An income typed in the income form is stored; without PRO a second one shows the promo. */
  @Test
  public void addIncomeThenSecondShowsPromo() {
    activity = start();
    CustomIncomeFragment form = (CustomIncomeFragment) open(R.id.activity_add_incomes, "CustomIncomeFragment");
    waitFor(() -> form.getViewModel().income != null); // the default currency
    System.out.println("DBG9 inc amount=" + form.getBinding().inputField3.getText() + " vm=" + form.getViewModel().amountText.get());
    form.getBinding().inputField1.setText("Salary");
    form.getBinding().inputField3.setText("2500");
    pickMonthly(form.getBinding().card3);
    click(form.getBinding().card9); // pay day: the common-date dialog, the 15th
    app.ui2.CustomSubCommonDateFragment payDay = (app.ui2.CustomSubCommonDateFragment) dialog("CustomSubCommonDateFragment");
    payDay.getBinding().firstPicker.setValue(14);
    click(payDay.getBinding().increaseButton);
    confirmDate(form, form.getBinding().card12); // start date: today
    app.ui2.SubscriptionIncomeViewModel vm = form.getViewModel();
    System.out.println("DBG name=" + vm.noteText.get() + " amount=" + vm.amountText.get() + " cur=" + vm.income + " type=" + vm.getIncomeType() + " freq=" + vm.getFrequencyUnit() + " pay=" + vm.getStartDate() + " start=" + vm.endDate + " sub=" + vm.subscriptionIncome + " amountField=" + form.getBinding().inputField3.getText() + " hint=" + form.getBinding().inputField3.getHint());
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
    save(form.getBinding().toolbar1);
    waitFor(() -> !onBackground(db().getIncomeDao()::getAllIncomesSortedByName).isEmpty());
    List<IncomeWithRelations> rows = onBackground(db().getIncomeDao()::getAllIncomesSortedByName);
    assertEquals(1, rows.size());
    assertEquals("Salary", rows.get(0).getIncome().getIncomeName());
    assertEquals(2500, rows.get(0).getIncome().getIncomeAmount(), 0.001);
    assertEquals(15, rows.get(0).getIncome().getIncomePayDay().get(Calendar.DAY_OF_MONTH));

    waitFor(() -> !form.isAdded());
    open(R.id.activity_add_incomes, "ProRegistrationMessageFragment");
    assertNotNull(dialog("ProRegistrationMessageFragment"));
  }

  /** Without PRO, four subscriptions are the limit: the fifth shows the promo, not the form. */
  @Test
  public void fifthSubscriptionShowsPromo() {
    activity = start();
    for (int i = 1; i <= 4; i++) storeMonthlySubscription("Sub" + i, 5, "USD", Calendar.getInstance());
    waitFor(() -> Integer.valueOf(4).equals(activity.getViewModel().subscriptionCount.getValue()));
    open(R.id.activity_add_expenses, "ProRegistrationMessageFragment");
    assertNotNull(dialog("ProRegistrationMessageFragment"));
    assertEquals(null, dialog("CustomSubFragment"));
  }
}
