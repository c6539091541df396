package com.garsanor.subx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Issue 13: the service catalog, opened from the add button, on the seeded preset. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppStart {

  private MainActivity activity;
  private ServicesFragment2 catalog;

  private static void click(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
  }

  private ServicesFragment openCatalog() {
    activity = start();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> onBackground(() -> db.getPresetDao().hasPresetSubscription(1L)));
    click(activity.findViewById(R.id.activity_fab));
    click(activity.findViewById(R.id.activity_add_services));
    catalog = shown("ServicesFragment");
    return page(ServicesFragment.class);
  }

  /** The catalog's step now shown in its container. */
  private <T extends Fragment> T page(Class<T> type) {
    waitFor(() -> type.isInstance(catalog.getChildFragmentManager().findFragmentById(R.id.services_container)));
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

  /** Lays a list out (frames are held) and taps the first clickable view of the matching row. */
  private static void tapRow(View root, Predicate<Object> which) {
    RecyclerView list = find(root, RecyclerView.class);
    waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(which));
    List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 30000);
    for (int i = 0; i < items.size(); i++) {
      if (which.test(items.get(i))) {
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
    ServicesFragment services = openCatalog();
    services.getBinding().searchInput.setText("music");
    tapRow(services.getView(), item -> ((PresetSubscriptionWithRegionsAndPlans) item).getPresetSubscription().getName().equals("Music Stream"));
    tapRow(page(ServicesRegionsFragment.class).getView(), item -> ((PresetRegionWithPlans) item).getPresetRegion().getPresetRegionId() == 1L);
    tapRow(page(ServicesPlansFragment.class).getView(), item -> ((PresetPlanWithCurrency) item).getPresetPlan().getName().equals("Individual"));
    return page(ServicesSummaryFragment.class);
  }

  private static Object readBack(String path, String text) {
    Object[] value = {null};
    waitFor(() -> String.valueOf(value[0] = FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue()).contains(text));
    return value[0];
  }

  /** Jobs 47, 49: find a service by its name, pick its region and plan, subscribe from a date with automatic payments. */
  @Test
  public void findServiceAndSubscribeToPlan() {
    ServicesSummaryFragment summary = openSummary();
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
    click(main.getBinding().serviceCard);
    NewServicePlanFragment plan = child(form, NewServicePlanFragment.class);
    click(plan.getBinding().newServicePlanNameLayout);
    plan.getBinding().newServicePlanNameInput.setText("Family");
    click(plan.getBinding().saveButton);
    click(child(form, NewServiceFragment2.class).getBinding().sendButton);
    assertTrue(String.valueOf(readBack("requests/new/gym+club", "Family")).contains("Family"));
  }

  /** Job 50: the summary's edit button opens the subscription form filled with the plan. */
  @Test
  public void customisePresetInForm() {
    click(openSummary().getBinding().secondaryButton);
    CustomSubFragment form = shown("CustomSubFragment");
    waitFor(() -> "Music Stream".equals(form.getBinding().customSubNameValueText.getText().toString()));
    assertEquals("Music Stream", form.getBinding().customSubNameValueText.getText().toString());
    assertEquals("9.99", form.getBinding().amount.getText().toString());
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
