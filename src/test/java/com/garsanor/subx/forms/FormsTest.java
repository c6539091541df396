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

  /** Starts the app once the first-start seeding has stored its entities (payment methods come last but presets). */
  private static MainActivity startSeeded() {
    MainActivity started = start();
    waitFor(() -> !onBackground(db().getPaymentMethodDao()::findAll).isEmpty());
    return started;
  }

  private static SubXDatabase db() {
    return (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
  }

  @SuppressWarnings("unchecked")
  private static List<BillGenerator> subscriptions() {
    return onBackground(db().getSubscriptionDao()::getAllSubscriptions);
  }

  /** A tap past the activity's and the forms' 500 ms click debounce. */
  private static void click(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
  }

  private static void save(Toolbar toolbar) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(toolbar, R.id.custom_sub_save);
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

  private static String shown(Fragment form, int id) {
    return ((android.widget.TextView) form.requireView().findViewById(id)).getText().toString();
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

  /** Lays a dialog out and taps the innermost clickable view that shows the text, its list scrolled to it. */
  private Fragment pick(String tag, String text) {
    waitFor(() -> dialog(tag) != null && texts(layOut(dialog(tag).requireView())).stream().anyMatch(t -> t.contains(text)));
    Fragment shown = dialog(tag);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    scrollTo(shown.requireView(), text);
    assertTrue(tag + " has no " + text, tap(layOut(shown.requireView().getRootView()), text));
    idle();
    return shown;
  }

  /** Scrolls a list of the dialog, as a user does, until a row in its window shows the text. */
  private static void scrollTo(View view, String text) {
    if (view instanceof androidx.recyclerview.widget.RecyclerView) {
      androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
      for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
        layOut(list.getRootView());
        if (texts(list).stream().anyMatch(t -> t.contains(text))) return;
        list.scrollToPosition(i);
      }
    } else if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) scrollTo(((android.view.ViewGroup) view).getChildAt(i), text);
    }
  }

  private static View layOut(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
    return view;
  }

  private static boolean tap(View view, String text) {
    return tap(view, text, false);
  }

  private static boolean tap(View view, String text, boolean longPress) {
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (tap(((android.view.ViewGroup) view).getChildAt(i), text, longPress)) return true;
      }
    }
    if (!texts(view).stream().anyMatch(t -> t.contains(text))) return false;
    if (longPress ? !view.isLongClickable() : !view.hasOnClickListeners()) return false;
    if (longPress) userLongTap(view); else userTap(view);
    return true;
  }

  /** A picker's add row opens an empty row (the list's second): the name typed into it, its check icon. */
  private static void addNamed(androidx.recyclerview.widget.RecyclerView list, String name) {
    androidx.recyclerview.widget.ListAdapter<?, ?> adapter = (androidx.recyclerview.widget.ListAdapter<?, ?>) list.getAdapter();
    // A row saved just before is listed under its stored id first: the list's refresh from the
    // store, if it came after the tap, would drop the new row.
    waitFor(() -> adapter.getItemCount() > 1 && adapter.getCurrentList().stream().noneMatch(FormsTest::isDraft));
    click(addRow(layOut(list)));
    // The row is bound as a draft once its check icon shows.
    waitFor(() -> isDraft(adapter.getCurrentList().get(1))
        && layOut(list) != null && list.findViewHolderForAdapterPosition(1) != null
        && confirm(list.findViewHolderForAdapterPosition(1)).getVisibility() == View.VISIBLE);
    androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
    if (row instanceof app.ui2.NavigationAdapter) {
      ((app.ui2.NavigationAdapter) row).binding.amountInput.setText(name);
    } else {
      ((app.ui2.NavigationViewHolder) row).binding.input.setText(name);
    }
    click(confirm(row));
  }

  private static View confirm(androidx.recyclerview.widget.RecyclerView.ViewHolder row) {
    return row instanceof app.ui2.NavigationAdapter ? ((app.ui2.NavigationAdapter) row).binding.repeatIcon
        : ((app.ui2.NavigationViewHolder) row).binding.confirmAddButton;
  }

  private static boolean isDraft(Object item) {
    return item instanceof com.garsanor.subx.vo.Label ? ((com.garsanor.subx.vo.Label) item).getLabelId() == 0
        : ((com.garsanor.subx.vo.PaymentMethod) item).getPaymentMethodId() == 0;
  }

  private static long labelsNamed(String name) {
    return onBackground(db().getLabelDao()::getAllLabels).stream().filter(l -> l.getName().equals(name)).count();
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

  /** A typed subscription is stored with the picked values, and the form previews its bills. */
  @Test
  public void addSubscriptionFromFab() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    // An empty form is refused: the name is reported missing and nothing is stored.
    save(form.getBinding().appBarLayout);
    assertTrue(form.getViewModel().validationError.getValue().getFields().contains(app.ui2.CustomSubField.NAME));
    form.getBinding().customSubNameValueText.setText("Gym");
    form.getBinding().amount.setText("9.5");
    click(form.getBinding().customSubCurrency);
    pick("CustomSubCurrenciesFragment", "Euro");
    pickMonthly(form.getBinding().customSubCycle);
    confirmDate(form, form.getBinding().customSubSignup);
    click(form.getBinding().customSubLabels);
    // Job 35: a label typed in the picker is stored; the same name again is refused with the message.
    waitFor(() -> dialog("AddLabelFragment") != null);
    app.ui2.AddLabelDialogFragment picker = (app.ui2.AddLabelDialogFragment) dialog("AddLabelFragment");
    addNamed(picker.getBinding().getAddLabelList(), "Gym");
    assertTrue(waitFor(() -> labelsNamed("Gym") == 1));
    addNamed(picker.getBinding().getAddLabelList(), "Gym");
    assertTrue(waitFor(() -> texts(picker.requireView()).contains(activity.getString(R.string.ADD_LABEL_LABEL_EXISTS))));
    assertEquals(1, labelsNamed("Gym"));
    Fragment labels = pick("AddLabelFragment", "Work");
    click(((app.ui2.AddLabelDialogFragment) labels).getBinding().backButton);
    waitFor(() -> form.getViewModel().presetList != null);
    click(form.getBinding().customSubPayment);
    // Job 36: a payment method typed in the picker is stored.
    waitFor(() -> dialog("AddPaymentMethodFragment") != null);
    addNamed(((app.ui2.AddPaymentMethodFragment) dialog("AddPaymentMethodFragment")).getBinding().getAddPaymentMethodList(), "Gift card");
    assertTrue(waitFor(() -> onBackground(db().getPaymentMethodDao()::findAll).stream()
        .anyMatch(m -> ((com.garsanor.subx.vo.PaymentMethod) m).getName().equals("Gift card"))));
    Fragment methods = pick("AddPaymentMethodFragment", "Cash");
    click(((app.ui2.AddPaymentMethodFragment) methods).getBinding().primaryButton);
    waitFor(() -> form.getViewModel().selectedCurrency != null);
    // The preview: the sign-up day (today, whose bill is the first), then the next month's bill.
    Calendar next = Calendar.getInstance();
    next.add(Calendar.MONTH, 1);
    assertEquals(String.valueOf(next.get(Calendar.DAY_OF_MONTH)), shown(form, R.id.custom_sub_upcoming_expanded_payment_2_day));
    assertTrue(shown(form, R.id.custom_sub_upcoming_expanded_payment_2_month).startsWith(
        next.getDisplayName(Calendar.MONTH, Calendar.SHORT, java.util.Locale.getDefault()).toUpperCase()));
    save(form.getBinding().appBarLayout);
    waitFor(() -> !subscriptions().isEmpty() && !subscriptions().get(0).getLabels().isEmpty()); // labels follow the row
    List<BillGenerator> rows = subscriptions();
    assertEquals(1, rows.size());
    assertEquals("Gym", rows.get(0).getSubscription().getName());
    assertEquals(9.5, rows.get(0).getSubscription().getAmount(), 0.001);
    assertEquals(RecurrenceInterval.MONTHLY, rows.get(0).getSubscription().getBillingCycle().getBillingPeriod());
    assertEquals("EUR", rows.get(0).getCurrency().getName());
    assertEquals("Cash", rows.get(0).getPaymentMethod().getName());
    assertEquals("Work", rows.get(0).getLabels().get(0).getName());
  }

  /** The price refuses a pasted value with a second decimal separator, as a typed one. */
  @Test
  public void pastedSecondSeparatorIsRefused() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    form.getBinding().amount.setText("1234.5");
    form.getBinding().amount.setSelection(7);
    form.getBinding().amount.getText().insert(7, "6.7");
    assertEquals("1,234.5", form.getBinding().amount.getText().toString());
  }

  /** The form's toolbar shows its close button, which asks to exit and closes the form unsaved. */
  @Test
  public void formClosesFromItsToolbarButton() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    View close = org.robolectric.util.ReflectionHelpers.getField(form.getBinding().appBarLayout, "mNavButtonView");
    assertNotNull("the form's toolbar has no close button", close);
    click(close);
    click(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
        .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    assertTrue(waitFor(() -> dialog("CustomSubFragment") == null));
    assertTrue(subscriptions().isEmpty());
  }

  /**
   * A stored subscription opened from the subscriptions tab, its price and reminder changed: the
   * row changes, no row is added.
   */
  @Test
  public void editStoredSubscription() {
    activity = startSeeded();
    storeMonthlySubscription("Streamy", 9.99, "USD", Calendar.getInstance());
    click(activity.findViewById(R.id.navigation_subscriptions));
    androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    View list = ((com.garsanor.subx.ui.subscriptions.SubscriptionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().recyclerView;
    waitFor(() -> texts(layOut(list)).contains("Streamy"));
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    assertTrue(tap(layOut(list), "Streamy", true)); // a long press opens the item's options
    idle();
    Fragment sheet = dialog("SubscriptionsOptionsBottomSheet");
    click(((app.databinding.OptionsSheetBindingImpl) androidx.databinding.DataBindingUtil.getBinding(sheet.requireView())).getMarkStatusCard());
    waitFor(() -> dialog("CustomSubFragment") != null);
    CustomSubFragment form = (CustomSubFragment) dialog("CustomSubFragment");
    waitFor(() -> "9.99".equals(form.getViewModel().amountInput.get()));
    form.getBinding().amount.setText("12.5");
    // The reminder dialog: a week before.
    click(form.getBinding().customSubNotify);
    pick("CustomSubNotificationsDialogFragment", activity.getString(R.string.ONE_WEEK_BEFORE));
    save(form.getBinding().appBarLayout);
    waitFor(() -> subscriptions().get(0).getSubscription().getAmount() == 12.5);
    List<BillGenerator> rows = subscriptions();
    assertEquals(1, rows.size());
    assertEquals(12.5, rows.get(0).getSubscription().getAmount(), 0.001);
    assertEquals(com.garsanor.subx.vo.NotificationType.ONE_WEEK_BEFORE, rows.get(0).getSubscription().getNotificationType());
  }

  /** An income typed in the income form is stored; without PRO a second one shows the promo. */
  @Test
  public void addIncomeThenSecondShowsPromo() {
    activity = startSeeded();
    CustomIncomeFragment form = (CustomIncomeFragment) open(R.id.activity_add_incomes, "CustomIncomeFragment");
    waitFor(() -> form.getViewModel().income != null); // the default currency
    form.getBinding().inputField1.setText("Salary");
    form.getBinding().inputField3.setText("2500");
    pickMonthly(form.getBinding().card3);
    click(form.getBinding().card9); // pay day: the common-date dialog, the 15th
    app.ui2.CustomSubCommonDateFragment payDay = (app.ui2.CustomSubCommonDateFragment) dialog("CustomSubCommonDateFragment");
    payDay.getBinding().firstPicker.setValue(14);
    click(payDay.getBinding().increaseButton);
    confirmDate(form, form.getBinding().card12); // start date: today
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
    activity = startSeeded();
    for (int i = 1; i <= 4; i++) storeMonthlySubscription("Sub" + i, 5, "USD", Calendar.getInstance());
    waitFor(() -> Integer.valueOf(4).equals(activity.getViewModel().subscriptionCount.getValue()));
    open(R.id.activity_add_expenses, "ProRegistrationMessageFragment");
    assertNotNull(dialog("ProRegistrationMessageFragment"));
    assertEquals(null, dialog("CustomSubFragment"));
  }

  /** Job 38: 20 % typed in the taxes dialog shows on the form and is stored with the subscription. */
  @Test
  public void taxesAreStored() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    form.getBinding().customSubNameValueText.setText("Gym");
    form.getBinding().amount.setText("10");
    pickMonthly(form.getBinding().customSubCycle);
    confirmDate(form, form.getBinding().customSubSignup);
    waitFor(() -> form.getViewModel().subscriptionCurrency != null);
    click(form.getBinding().customSubTaxes);
    app.ui2.CustomSubTaxesFragment taxes = (app.ui2.CustomSubTaxesFragment) dialog("CustomSubTaxesFragment");
    taxes.getBinding().inputField1.setText("20");
    idle();
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    idle(); // the total's animation ends before the dialog closes
    click(taxes.getBinding().imageView1);
    assertEquals(View.VISIBLE, form.getBinding().customSubTaxesValue.getVisibility());
    save(form.getBinding().appBarLayout);
    waitFor(() -> !subscriptions().isEmpty());
    assertEquals(20.0, subscriptions().get(0).getSubscription().getTax(), 0.001);
  }

  /** Adds a price interval in the interval dialog: amount, a start date when asked, save. */
  private void addInterval(String amount, boolean dated) {
    androidx.recyclerview.widget.RecyclerView list = ((app.ui2.AddIntervalFragment) dialog("AddIntervalFragment")).getBinding().recyclerList;
    View add = addRow(layOut(list));
    click(add);
    app.ui2.AddIntervalEditFragment edit = (app.ui2.AddIntervalEditFragment) dialog("AddIntervalEditFragment");
    edit.getBinding().mInputField.setText(amount);
    if (dated) confirmDate(edit, edit.getBinding().mActionCard);
    click(edit.getBinding().mIconRight);
  }

  /** A price interval from today on: the later bills of the preview and the stored rows take it. */
  @Test
  public void priceIntervalChangesLaterBills() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    form.getBinding().customSubNameValueText.setText("Gym");
    form.getBinding().amount.setText("10");
    pickMonthly(form.getBinding().customSubCycle);
    confirmDate(form, form.getBinding().customSubSignup); // today
    click(form.getBinding().addFirstCustomPrice);
    addInterval("20", true);
    // The next bills (after today) are billed at the interval's price.
    waitFor(() -> shown(form, R.id.custom_sub_upcoming_expanded_payment_3_amount).contains("20"));
    assertEquals("-$20.00", shown(form, R.id.custom_sub_upcoming_expanded_payment_3_amount));
    if (dialog("AddIntervalFragment") != null) ((androidx.fragment.app.DialogFragment) dialog("AddIntervalFragment")).dismiss();
    save(form.getBinding().appBarLayout);
    waitFor(() -> !subscriptions().isEmpty() && subscriptions().get(0).getIntervals().size() == 2);
    List<com.garsanor.subx.vo.SubscriptionInterval> intervals = subscriptions().get(0).getIntervals();
    assertEquals(2, intervals.size());
    assertEquals(30.0, intervals.get(0).getAmount() + intervals.get(1).getAmount(), 0.001);
  }

  /** Common date, end of cycle and on cancellation day show their names and close their dialogs; an icon is picked. */
  @Test
  public void cycleTypePoliciesAndIconArePicked() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    click(form.getBinding().customSubCycleType);
    click(((app.ui2.CustomSubCycleTypesDialog) dialog("CustomSubCycleTypesFragment")).getBinding().cardStart);
    click(form.getBinding().customSubBilling);
    click(((app.ui2.BillingPoliciesDialogFragment) dialog("CustomSubBillingPoliciesFragment")).getBinding().firstCard);
    click(form.getBinding().customSubCancellation);
    click(((app.ui2.CancellationPoliciesFragment) dialog("CustomSubCancellationPoliciesFragment")).getBinding().cardView);
    form.getBinding().executePendingBindings();
    assertEquals(activity.getString(R.string.COMMON_DATE), form.getBinding().customSubCycleTypeValue.getText().toString());
    assertEquals(activity.getString(R.string.END_OF_CYCLE), form.getBinding().customSubBillingValue.getText().toString());
    assertEquals(activity.getString(R.string.ON_CANCELLATION_DAY), form.getBinding().customSubCancellationValue.getText().toString());
    assertEquals(null, dialog("CustomSubCancellationPoliciesFragment"));

    click(form.getBinding().customSubIcon);
    waitFor(() -> dialog("CustomSubIconsDialogFragment") != null && child(dialog("CustomSubIconsDialogFragment"), app.ui2.CustomSubIconsFragment.class) != null);
    click(child(dialog("CustomSubIconsDialogFragment"), app.ui2.CustomSubIconsFragment.class).getBinding().emptyState); // the common icons' tab
    androidx.recyclerview.widget.RecyclerView icons = child(dialog("CustomSubIconsDialogFragment"), app.ui2.CustomSubIconsFragment.class).getBinding().list;
    waitFor(() -> layOut(icons) != null && icons.getChildCount() > 1);
    // The seeded common icon, after "none". Its cell shows a picture and no word, which the tap
    // check cannot read (TAPS.md names no picture picker): tapped without the check.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    icons.getChildAt(icons.getChildCount() - 1).performClick();
    idle();
    assertEquals(1L, form.getViewModel().currency.getIconId());
    assertEquals(null, dialog("CustomSubIconsDialogFragment"));
  }

  /** Types an amount in the record dialog that the payments dialog's add row opens, and saves. */
  private void addRecord(String amount) {
    androidx.recyclerview.widget.RecyclerView list = ((app.ui2.AddPaymentDialog) dialog("AddPaymentFragment")).getBinding().recyclerItems;
    click(addRow(layOut(list)));
    app.bills.BillsEditDialogFragment edit = (app.bills.BillsEditDialogFragment) dialog("BillsEditDialogFragment");
    if (edit == null) return; // the limit: the promo instead
    app.bills.BillsEditMainFragment main = (app.bills.BillsEditMainFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container);
    main.getBinding().inputField.setText(amount);
    click(main.getBinding().iconSecondary);
  }

  /** Jobs 42, 46: an irregular subscription's records: 0 refused, several added; without PRO the sixth shows the promo. */
  @Test
  public void irregularRecordsUpToTheLimit() {
    activity = startSeeded();
    CustomSubFragment form = (CustomSubFragment) open(R.id.activity_add_expenses, "CustomSubFragment");
    click(form.getBinding().disableNotifications); // the type row
    click(((app.ui2.CustomSubTypesFragment) dialog("CustomSubTypesFragment")).getBinding().primaryCard);
    click(form.getBinding().addCustomPrice);
    addRecord("0");
    assertTrue(((androidx.fragment.app.DialogFragment) dialog("BillsEditDialogFragment")).getDialog().isShowing());
    ((androidx.fragment.app.DialogFragment) dialog("BillsEditDialogFragment")).dismiss();
    idle();
    for (String amount : new String[] {"35.20", "12", "7", "5", "3"}) addRecord(amount);
    assertEquals(5, form.fieldHelper.getItems().size());
    assertEquals(35.2, form.fieldHelper.getItems().get(0).getAmount(), 0.001);
    addRecord("1");
    assertEquals(5, form.fieldHelper.getItems().size());
    assertNotNull(dialog("ProRegistrationMessageFragment"));
  }
}
