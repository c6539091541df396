package com.garsanor.subx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.di.AppInjector;
import app.services.*;
import app.ui.*;
import app.ui2.CustomSubFragment;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.*;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.database.FirebaseDatabase;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The service catalog, opened from the add button, on the seeded preset. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppStart {

  private MainActivity activity;
  private ServicesFragment2 catalog;

  private static void click(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
  }

  private ServicesFragment openCatalog() {
    return openCatalog(() -> { });
  }

  /** Starts the app; once the preset is seeded, makes the given change, then opens the catalog. */
  private ServicesFragment openCatalog(Runnable seeded) {
    activity = start();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> onBackground(() -> db.getPresetDao().hasPresetSubscription(1L)));
    seeded.run();
    click(activity.findViewById(R.id.activity_fab));
    click(activity.findViewById(R.id.activity_add_services));
    catalog = shown("ServicesFragment");
    return page(ServicesFragment.class);
  }

  /** The catalog's step now shown in its container, resumed (its enter transition started), as a user sees it. */
  private <T extends Fragment> T page(Class<T> type) {
    waitFor(() -> type.isInstance(catalog.getChildFragmentManager().findFragmentById(R.id.services_container))
        && catalog.getChildFragmentManager().findFragmentById(R.id.services_container).isResumed());
    return type.cast(catalog.getChildFragmentManager().findFragmentById(R.id.services_container));
  }

  @SuppressWarnings("unchecked")
  private <T extends Fragment> T shown(String tag) {
    waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  private static <T> T child(Fragment parent, Class<T> type) {
    waitFor(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
    return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
  }

  /** Scrolls a list to the matching row, as a user does, and taps the row's first clickable view. */
  private static void tapRow(View root, Predicate<Object> which) {
    RecyclerView list = find(root, RecyclerView.class);
    waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(which));
    List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
    for (int i = 0; i < items.size(); i++) {
      if (which.test(items.get(i))) {
        list.scrollToPosition(i);
        View window = list.getRootView(); // laid out as a frame would, frames being held
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        click(find(list.findViewHolderForAdapterPosition(i).itemView, null));
        return;
      }
    }
  }

  /** The first view of a type under a view, or with no type the first one with a click listener. */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type == null ? view.hasOnClickListeners() : type.isInstance(view)) {
      return (T) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Searches the service by name, then taps its region and its plan. */
  private ServicesSummaryFragment openSummary() {
    return openSummary(() -> { });
  }

  private ServicesSummaryFragment openSummary(Runnable seeded) {
    ServicesFragment services = openCatalog(seeded);
    services.getBinding().searchInput.setText("music");
    tapRow(services.getView(), item -> ((PresetSubscriptionWithRegionsAndPlans) item).getPresetSubscription().getName().equals("Music Stream"));
    tapRow(page(ServicesRegionsFragment.class).getView(), item -> ((PresetRegionWithPlans) item).getPresetRegion().getPresetRegionId() == 1L);
    tapRow(page(ServicesPlansFragment.class).getView(), item -> ((PresetPlanWithCurrency) item).getPresetPlan().getName().equals("Individual"));
    return page(ServicesSummaryFragment.class);
  }

  /** Presses and releases the back key in the catalog's window. */
  private void back() {
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      catalog.requireDialog().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }
    idle();
  }

  /** The stepper's services, regions, plans and finish buttons, each "1" when enabled. */
  private String stepper() {
    StringBuilder enabled = new StringBuilder();
    for (View button : new View[] {catalog.getBinding().servicesStepperServicesButton, catalog.getBinding().servicesStepperRegionsButton,
        catalog.getBinding().servicesStepperPlansButton, catalog.getBinding().servicesStepperFinishButton}) {
      enabled.append(button.isEnabled() ? "1" : "0");
    }
    return enabled.toString();
  }

  private static Object readBack(String path, String text) {
    Object[] value = {null};
    waitFor(() -> String.valueOf(value[0] = FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue()).contains(text));
    return value[0];
  }

  /** As a catalog update stores it: the seeded plan 1 is followed by plan 2, at that price from that day. */
  private static void followPlan(Calendar from, double amount) {
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    onBackground(() -> {
      db.runInTransaction(() -> {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO presetPlans SELECT 2, presetRegionFKId, presetPlanName, ?, currencyFKId, ?, NULL,"
            + " lastUpdate, currentRegionMatchId, otherRegionMatchId, NULL, lastUpdateDiscount, lastUpdatePriceIncrease, upgradeFromDate, upgradeToDate,"
            + " subscribeUrl, cancelUrl, discountUrl, billingType, billingPeriod, billingPolicy, cancellationPolicy, commonBillingDate, custom, customValue,"
            + " discountType, discountValue, discountPeriod, discountBillingCycle FROM presetPlans WHERE presetPlanId = 1", new Object[] {amount, from.getTimeInMillis()});
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET nextPresetPlanFKId = 2 WHERE presetPlanId = 1");
      });
      return null;
    });
  }

  /**
   * Jobs 47, 49, 53: find a service by its name, pick its region and plan (followed by a dearer plan
   * in three months), see the plan and its price score, subscribe from a date with automatic
   * payments: both prices stored.
   * The stepper follows each step; the back key goes one step back from the summary and from the plans.
   */
  @Test
  public void findServiceAndSubscribeToPlan() {
    Calendar next = Calendar.getInstance();
    next.add(Calendar.MONTH, 3);
    openSummary(() -> followPlan(next, 12.49));
    assertEquals("1111", stepper());
    back();
    assertEquals(FlowStep.PLANS, catalog.currentStep);
    assertEquals("1110", stepper());
    page(ServicesPlansFragment.class);
    back();
    assertEquals(FlowStep.REGIONS, catalog.currentStep);
    assertEquals("1100", stepper());
    tapRow(page(ServicesRegionsFragment.class).getView(), item -> ((PresetRegionWithPlans) item).getPresetRegion().getPresetRegionId() == 1L);
    tapRow(page(ServicesPlansFragment.class).getView(), item -> ((PresetPlanWithCurrency) item).getPresetPlan().getName().equals("Individual"));
    ServicesSummaryFragment summary = page(ServicesSummaryFragment.class);
    assertEquals("Music Stream", summary.getBinding().sixthCardTitle.getText().toString());
    assertEquals("Individual", summary.getBinding().fourthCardTitle.getText().toString());
    assertEquals(activity.getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1,
        activity.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1), ""), summary.getBinding().thirdCardValue.getText().toString());
    assertEquals("USD9.99", summary.getBinding().thirdCardTitle.getText().toString());
    // The chain 9.99 then 12.49 (a quarter dearer) scores normal.
    assertTrue(waitFor(() -> summary.getBinding().fourthCardContainer.getVisibility() == View.VISIBLE));
    assertEquals(QualityLevel.NORMAL.getName(activity), summary.getBinding().fifthCardTitle.getText().toString());
    click(summary.getBinding().twelfthCard); // the sign-up date: the picker's confirm takes today
    click(child(summary, MaterialDatePicker.class).requireView().findViewById(com.google.android.material.R.id.confirm_button));
    click(summary.getBinding().firstCard); // automatic payments on
    click(summary.getBinding().primaryButton);
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> !onBackground(() -> db.getSubscriptionDao().getAllSubscriptions()).isEmpty());
    Subscription stored = ((BillGenerator) onBackground(() -> db.getSubscriptionDao().getAllSubscriptions()).get(0)).getSubscription();
    assertEquals("Music Stream", stored.getName());
    assertEquals(9.99, stored.getAmount(), 0.001);
    assertEquals(RecurrenceInterval.MONTHLY, stored.getBillingCycle().getBillingPeriod());
    assertEquals(Long.valueOf(1L), stored.getPresetPlanFKId());
    // 9.99 until the day before the next plan, 12.49 from its day on.
    assertTrue(waitFor(() -> onBackground(() -> db.getSubscriptionDao().getAllIntervals()).size() == 2));
    List<SubscriptionInterval> intervals = onBackground(() -> db.getSubscriptionDao().getAllIntervals());
    intervals.sort(java.util.Comparator.comparing(SubscriptionInterval::getDateFrom, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
    Calendar dayBefore = (Calendar) next.clone();
    dayBefore.add(Calendar.DATE, -1);
    assertEquals(9.99, intervals.get(0).getAmount(), 0.001);
    assertEquals(null, intervals.get(0).getDateFrom());
    assertEquals(dayBefore.getTimeInMillis(), intervals.get(0).getDateTo().getTimeInMillis());
    assertEquals(12.49, intervals.get(1).getAmount(), 0.001);
    assertEquals(next.getTimeInMillis(), intervals.get(1).getDateFrom().getTimeInMillis());
    assertEquals(null, intervals.get(1).getDateTo());
    assertEquals(Boolean.TRUE, stored.getAutoPayments());
    // Job 117: the remote-config default "stats" queues the preset's popularity count.
    assertTrue(waitFor(() -> !onBackground(() -> androidx.work.WorkManager.getInstance(activity).getWorkInfosForUniqueWork("presetStats").get()).isEmpty()));
  }

  /** Job 51: the request row opens the form; title, region and plan land under requests/new. */
  @Test
  public void requestMissingService() {
    tapRow(openCatalog().getView(), item -> ((PresetSubscriptionWithRegionsAndPlans) item).getPresetSubscription().getPresetSubscriptionId() == -2L);
    NewServiceFragment form = shown("NewServiceFragment");
    NewServiceFragment2 main = child(form, NewServiceFragment2.class);
    click(main.getBinding().planCard); // the service row opens its name field
    main.getBinding().serviceEdit.setText("Gym Club");
    click(main.getBinding().regionCard);
    tapRow(shown("CustomSubRegionsFragment").getView(), item -> item == CountryCode.US);
    assertTrue(waitFor(() -> form.filter != null)); // the region's currency, for the plan's price
    assertEquals("$", form.filter.getSymbol());
    click(main.getBinding().serviceCard);
    NewServicePlanFragment plan = child(form, NewServicePlanFragment.class);
    // The form's slide-out ends before the rapid-tap guard (500 ms) lets a save through; here frames
    // are held, so it is waited for: the form's view goes and is made again from its state on return.
    waitFor(() -> main.getView() == null);
    click(plan.getBinding().newServicePlanNameLayout);
    plan.getBinding().newServicePlanNameInput.setText("Family");
    click(plan.getBinding().saveButton);
    // The plan row shows the plan added (serviceCard is the plan row, serviceLabel its value).
    assertEquals(View.VISIBLE, main.getBinding().serviceLabel.getVisibility());
    assertEquals("Family", main.getBinding().serviceLabel.getText().toString());
    click(child(form, NewServiceFragment2.class).getBinding().sendButton);
    assertTrue(String.valueOf(readBack("requests/new/gym+club", "Family")).contains("Family"));
  }

  /** The plan's price refuses a pasted value with a second decimal separator, as a typed one; backspace over a separator. */
  @Test
  public void planPriceRefusesSecondSeparatorAndBackspacesDigit() {
    tapRow(openCatalog().getView(), item -> ((PresetSubscriptionWithRegionsAndPlans) item).getPresetSubscription().getPresetSubscriptionId() == -2L);
    NewServiceFragment form = shown("NewServiceFragment");
    click(child(form, NewServiceFragment2.class).getBinding().serviceCard);
    NewServicePlanFragment plan = child(form, NewServicePlanFragment.class);
    plan.getBinding().newServicePlanPriceValue.setText("1234.5");
    plan.getBinding().newServicePlanPriceValue.setSelection(7);
    plan.getBinding().newServicePlanPriceValue.getText().insert(7, "6.7");
    assertEquals("1,234.5", plan.getBinding().newServicePlanPriceValue.getText().toString());
    assertEquals(1234.5, plan.price, 0);
    // Backspace over the first grouping separator removes the digit in front of it.
    plan.getBinding().newServicePlanPriceValue.setText("12345678");
    plan.getBinding().newServicePlanPriceValue.setSelection(3);
    plan.getBinding().newServicePlanPriceValue.getText().delete(2, 3);
    assertEquals("1,345,678", plan.getBinding().newServicePlanPriceValue.getText().toString());
  }

  /**
   * Job 50: the summary's edit button opens the subscription form filled with the plan; the plan
   * that follows it (12.99 from next month) is the form's second price interval, saved with it.
   */
  @Test
  public void customisePresetInForm() {
    ServicesSummaryFragment summary = openSummary();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    long nextMonth = java.time.ZonedDateTime.now().plusMonths(1).toInstant().toEpochMilli();
    String copied = "presetRegionFKId,presetPlanName,currencyFKId,lastUpdate,billingType,billingPeriod,billingPolicy,cancellationPolicy";
    onBackground(() -> db.runInTransaction(() -> {
      db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO presetPlans (presetPlanId,amount,validFromDate,upgradeFromDate,"
          + copied + ") SELECT ?, ?, ?, ?, " + copied + " FROM presetPlans WHERE presetPlanId = 1", new Object[] {2, 12.99, nextMonth, nextMonth});
      db.getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET nextPresetPlanFKId = ? WHERE presetPlanId = 1", new Object[] {2});
      return null;
    }));
    click(summary.getBinding().secondaryButton);
    CustomSubFragment form = shown("CustomSubFragment");
    waitFor(() -> "Music Stream".equals(form.getBinding().customSubNameValueText.getText().toString()));
    assertEquals("Music Stream", form.getBinding().customSubNameValueText.getText().toString());
    assertTrue(waitFor(() -> form.getViewModel().intervals != null && form.getViewModel().intervals.size() == 2));
    assertEquals("9.99", form.getBinding().amount.getText().toString());
    assertEquals(View.VISIBLE, form.getBinding().customSubPriceLastInterval.getVisibility());
    assertTrue(form.getBinding().customSubPriceLastInterval.getText().toString().contains("12.99"));
    click(form.getBinding().customSubSignup);
    click(child(form, MaterialDatePicker.class).requireView().findViewById(com.google.android.material.R.id.confirm_button));
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(form.getBinding().appBarLayout, R.id.custom_sub_save);
    assertTrue(waitFor(() -> {
      List<?> rows = onBackground(() -> db.getSubscriptionDao().getAllSubscriptions());
      return rows.size() == 1 && ((BillGenerator) rows.get(0)).getIntervals().size() == 2;
    }));
  }

  /** Job 48: the filter sheet stores the price-increases filter, the order by name and the chosen category. */
  @Test
  public void filterCatalog() {
    click(openCatalog().getBinding().card);
    ServicesFilterSheet sheet = shown("ServicesFilterBottomSheet");
    click(sheet.getBinding().toggleRow);
    click(sheet.getBinding().closeButton); // the mode selector: "Order by" and its options
    click(sheet.getBinding().orderByNameRow);
    click(sheet.getBinding().closeButton);
    click(sheet.getBinding().categoryRow);
    tapRow(shown("ServicesFilterCategoriesFragment").getView(), item -> ((CategoryItem) item).category == Category.MUSIC);
    ServicesViewModel viewModel = catalog.getViewModel();
    waitFor(() -> viewModel.priceIncreasesOnly && viewModel.categoryFilter == Category.MUSIC && viewModel.sortOrder == app.services.SortOrder.NAME);
    assertTrue(viewModel.priceIncreasesOnly);
    assertEquals(app.services.SortOrder.NAME, viewModel.sortOrder);
    assertEquals(Category.MUSIC, viewModel.categoryFilter);
    // The refreshed list keeps the seeded service: its category, with price increases on.
    assertTrue(viewModel.combinedPlans.getValue().stream().anyMatch(p -> p.getPresetSubscription().getName().equals("Music Stream")));
  }

  /** Job 52: the summary's fix card opens the feedback dialog; option and comment are written. */
  @Test
  public void reportWrongPlanData() {
    click(openSummary().getBinding().thirdCard);
    FeedbackDialogFragment dialog = shown("FeedbackFragment");
    FeedbackMainFragment options = child(dialog, FeedbackMainFragment.class);
    click(options.getBinding().fourthCard); // the price has increased
    click(options.getBinding().actionButton);
    FeedbackCommentsFragment comments = child(dialog, FeedbackCommentsFragment.class);
    click(comments.getBinding().card);
    comments.getBinding().input.setText("Now 10.99");
    click(comments.getBinding().confirmButton);
    // requests/<service>/<region>/<plan>: a count per option and the comments under <option>__v2.
    String written = String.valueOf(readBack("requests/1/1/1", "Now 10.99"));
    assertTrue(written, written.contains("1=1") && written.contains("Now 10.99"));
  }

  /** Job 52: the app restored from saved state (after rotation or process death) with the feedback dialog open starts without it. */
  @Test
  public void feedbackDialogClosesOnRestore() {
    click(openSummary().getBinding().thirdCard);
    child(shown("FeedbackFragment"), FeedbackMainFragment.class);
    android.os.Bundle state = new android.os.Bundle();
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
    MainActivity restored = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup(state).get();
    idle();
    assertEquals(null, restored.getSupportFragmentManager().findFragmentByTag("FeedbackFragment"));
  }

  /** Job 53: the summary's score card opens the plan's price history with its prices. */
  @Test
  public void planPriceHistory() {
    ServicesSummaryFragment summary = openSummary();
    waitFor(() -> summary.getBinding().fifthCardTitle.length() > 0); // the chain's score shows on the card
    click(summary.getBinding().fourthCardView);
    PriceHistoryDialog history = shown("PriceHistoryFragment");
    waitFor(() -> !history.getViewModel().distinctPrices.isEmpty());
    assertEquals("Individual", history.getBinding().planName.getText().toString());
    assertEquals(List.of(9.99f), history.getViewModel().distinctPrices);
  }

  /** Rule: without a sign-up date the summary saves nothing, marks the date row and stays open. */
  @Test
  public void subscribeWithoutSignUpDateIsRefused() {
    ServicesSummaryFragment summary = openSummary();
    click(summary.getBinding().primaryButton);
    assertEquals(activity.getColor(R.color.colorValidationError), summary.getBinding().servicesSummarySignupLabel.getCurrentTextColor());
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    assertTrue(onBackground(() -> db.getSubscriptionDao().getAllSubscriptions()).isEmpty());
    assertTrue(catalog.isAdded());
  }

  /** Job 47: the catalog's custom row opens a blank form, with no catalog plan's price in it. */
  @Test
  public void customRowOpensBlankForm() {
    tapRow(openCatalog().getView(), item -> ((PresetSubscriptionWithRegionsAndPlans) item).getPresetSubscription().getPresetSubscriptionId() == -1L);
    CustomSubFragment form = shown("CustomSubFragment");
    waitFor(() -> activity.getViewModel().presets.getValue() != null);
    idle();
    assertEquals("", form.getBinding().amount.getText().toString());
  }

  /** Remote-config default feedback_max_attempts: a second service request on the same day lands too. */
  @Test
  public void secondRequestOfTheDay() {
    org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("SubXSharedPreferences", 0).edit()
        .putString("feedback_timestamp", System.currentTimeMillis() + ",1").commit();
    requestMissingService();
  }
}
