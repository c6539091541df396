/*
 * Robolectric tests that drive the drawer's settings the way a user would, starting from a freshly
 * seeded app, and then check what each setting stores or shows. Each test calls seededStart, which
 * waits for first-start seeding. The drawer is reached through drawerRow, which slides the drawer
 * open from the home toolbar's button. Taps go through tap, which moves the clock on, taps, and
 * waits for a dialog fragment of the expected class. List rows are found with row, which polls the
 * adapter's current list until a matching item has a bound holder. Settings meant to persist are
 * checked after a second AppStart.start, which builds a new activity that reads the stored values
 * again.
 */
package com.garsanor.subx.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractFormBinding;
import app.databinding.EditItemBinding;
import app.ui.CallbackViewHolder;
import app.ui.CurrencyDrawerFragment;
import app.ui.DialogNavigationViewHolder;
import app.ui.DrawerRegionsFragment;
import app.ui.LanguageHolder;
import app.ui.LanguageSelectorFragment;
import app.ui.LanguageSelectorItem;
import app.ui.ScreenLockFrequencyFragment;
import app.ui.SubscriptionDialogHolder;
import app.ui.ScreenLockFragment;
import app.ui.ScreenLockOptionsFragment;
import app.ui.ScreenLockOptionsFragment2;
import app.ui.ManageLabelFragment;
import app.ui.ManagePaymentMethodDialog;
import app.ui.NavigationHolder;
import app.ui2.AddLabelDialogFragment;
import app.ui2.AddPaymentMethodFragment;
import app.ui2.CustomSubFragment;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.vo.SystemParameter;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The drawer's settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest extends AppStart {

  @Test
  public void labelAddedRenamedDeletedShowsSoInTheForm() {
    MainActivity activity = seededStart();
    ManageLabelFragment manage = tap(activity, drawerRow(activity, R.id.activity_drawer_more_labels), ManageLabelFragment.class);
    RecyclerView list = manage.getBinding().recyclerList;
    // In these lists an id of -1 marks the add row and 0 marks the draft row being typed, so an id
    // above 0 means a row that is already stored.
    Predicate<Label> stored = l -> l.getLabelId() > 0;
    // Add: the add row opens an empty row; its name is saved with the check icon.
    userTap(this.<CallbackViewHolder, Label>row(list, l -> l.getLabelId() == -1).binding.cardView);
    // The draft row shows up only once the adapter has applied its new list, so row polls for it
    // rather than reading it straight away.
    AbstractFormBinding draft = this.<CallbackViewHolder, Label>row(list, l -> l.getLabelId() == 0).binding;
    draft.searchEdit.setText("Gym");
    userTap(draft.fifthIconView);
    // Rename: the edit icon, a new name, the confirm icon.
    AbstractFormBinding gym = this.<CallbackViewHolder, Label>row(list, stored.and(l -> l.getName().equals("Gym"))).binding;
    userTap(gym.secondIconView);
    gym.searchEdit.setText("Gym club");
    userTap(gym.seventhIconView);
    // Delete a seeded label: the delete icon, then the dialog's delete button.
    this.<CallbackViewHolder, Label>row(list, stored.and(l -> l.getName().equals("Gym club")));
    // The lookup just above is only a wait: it returns once the renamed label is listed as stored,
    // and its holder is not used.
    userTap(this.<CallbackViewHolder, Label>row(list, l -> l.getName().equals("Work")).binding.thirdIconView);
    // The positive button belongs to the delete dialog that the delete icon opened. confirm then
    // asserts that exactly one row went away.
    confirm(list);
    // dismissNow commits the removal at once, before the form and its label picker are opened.
    manage.dismissNow();

    AddLabelDialogFragment picker = tap(activity, form(activity).getBinding().customSubLabels, AddLabelDialogFragment.class);
    // The picker's labels arrive through LiveData, so the test waits for them. containsAll, not
    // equals, lets other seeded labels be present too.
    assertTrue(waitFor(() -> names(picker.getViewModel().labelsLiveData.getValue(), Label::getName)
        .containsAll(List.of("Gym club", "Personal"))));
    List<String> shown = names(picker.getViewModel().labelsLiveData.getValue(), Label::getName);
    // The list is passed as the message, so a failure prints what the picker showed.
    assertFalse(shown.toString(), shown.contains("Gym") || shown.contains("Work"));
    // Its manage button turns the picker to managing the labels, and then reads cancel.
    userTap(picker.getBinding().addButton);
    assertEquals(activity.getString(R.string.COMMON_STRING_CANCEL_UPPER), picker.getBinding().addButton.getText().toString());
  }

  @Test
  public void paymentMethodAddedRenamedDeletedShowsSoInTheForm() {
    MainActivity activity = seededStart();
    ManagePaymentMethodDialog manage = tap(activity, drawerRow(activity, R.id.activity_drawer_more_payment_methods), ManagePaymentMethodDialog.class);
    RecyclerView list = manage.getBinding().payMethodRecycler;
    // The same id scheme holds here: -1 is the add row, 0 is the draft, and anything above 0 is
    // stored.
    Predicate<PaymentMethod> stored = m -> m.getPaymentMethodId() > 0;
    // Steps mirror the label test in the same order: add row, type, save with iconFive, rename
    // with iconTwo and iconSeven, then delete the seeded "Cash" with iconThree and confirm.
    userTap(this.<NavigationHolder, PaymentMethod>row(list, m -> m.getPaymentMethodId() == -1).binding.card);
    EditItemBinding draft = this.<NavigationHolder, PaymentMethod>row(list, m -> m.getPaymentMethodId() == 0).binding;
    draft.input.setText("Voucher");
    userTap(draft.iconFive);
    EditItemBinding voucher = this.<NavigationHolder, PaymentMethod>row(list, stored.and(m -> m.getName().equals("Voucher"))).binding;
    userTap(voucher.iconTwo);
    voucher.input.setText("Gift voucher");
    userTap(voucher.iconSeven);
    this.<NavigationHolder, PaymentMethod>row(list, stored.and(m -> m.getName().equals("Gift voucher")));
    userTap(this.<NavigationHolder, PaymentMethod>row(list, m -> m.getName().equals("Cash")).binding.iconThree);
    confirm(list);
    manage.dismissNow();

    AddPaymentMethodFragment picker = tap(activity, form(activity).getBinding().customSubPayment, AddPaymentMethodFragment.class);
    assertTrue(waitFor(() -> names(picker.getViewModel().methodsLiveData.getValue(), PaymentMethod::getName)
        .containsAll(List.of("Gift voucher", "Credit card"))));
    List<String> shown = names(picker.getViewModel().methodsLiveData.getValue(), PaymentMethod::getName);
    assertFalse(shown.toString(), shown.contains("Voucher") || shown.contains("Cash"));
    userTap(picker.getBinding().getActionButton());
    assertEquals(activity.getString(R.string.COMMON_STRING_CANCEL_UPPER), picker.getBinding().getActionButton().getText().toString());
  }

  @Test
  public void defaultCurrencyHoldsAfterARestart() {
    MainActivity activity = seededStart();
    CurrencyDrawerFragment picker = tap(activity, drawerRow(activity, R.id.activity_drawer_options_currency), CurrencyDrawerFragment.class);
    userTap(this.<DialogNavigationViewHolder, Currency>row(picker.getBinding().recyclerView, c -> c.getName().equals("EUR"))
        .binding.cardView);
    // A null dialog means the picker dismissed itself after the choice.
    assertTrue(waitFor(() -> picker.getDialog() == null));

    MainActivity again = AppStart.start();
    // The new activity loads the selected currency asynchronously, so the test waits for it before
    // comparing names.
    assertTrue(waitFor(() -> again.getViewModel().selectedCurrency != null));
    assertEquals("EUR", again.getViewModel().selectedCurrency.getName());
  }

  @Test
  public void passcodeSetIsAskedWhenTheAppComesBack() {
    MainActivity activity = seededStart();
    ScreenLockOptionsFragment2 options = tap(activity, drawerRow(activity, R.id.activity_drawer_options_screen_lock), ScreenLockOptionsFragment2.class);
    ScreenLockOptionsFragment main = (ScreenLockOptionsFragment) options.getChildFragmentManager()
        .findFragmentById(R.id.screen_lock_options_container);
    // Turning the lock on asks for a new passcode twice.
    ScreenLockFragment setup = tap(activity, main.getBinding().cardView3, ScreenLockFragment.class);
    // The first entry sets the new passcode and the second repeats it, and only after both is the
    // lock enabled in the preferences.
    type(setup, "1234");
    type(setup, "1234");
    assertTrue(waitFor(() -> activity.getSharedPreferences("SubXSharedPreferences", 0).getBoolean("screen_lock_enabled", false)));

    // The app comes back (lock interval 0 min): the lock asks for the passcode.
    MainActivity again = AppStart.start();
    // The lock is looked up by tag straight after the restart, because the restarted activity
    // shows it without any tap.
    ScreenLockFragment lock = (ScreenLockFragment) again.getSupportFragmentManager().findFragmentByTag("ScreenLockFragment");
    // Typing waits until the stored passcode has reached the lock's view model.
    assertTrue(waitFor(() -> lock.getViewModel().passcodeParameter.getValue() != null));
    // With keys mapped from '1', "4321" taps the four keys in reverse, a code that differs from
    // the stored "1234".
    type(lock, "4321");
    // Idling twice lets work queued during the first pass also finish before the dialog is
    // checked.
    idle();
    idle();
    assertTrue(lock.getDialog().isShowing());
    type(lock, "1234");
    // A lock that is either gone or hidden counts as unlocked.
    assertTrue(waitFor(() -> lock.getDialog() == null || !lock.getDialog().isShowing()));
  }

  @Test
  public void defaultRegionHoldsAfterARestart() {
    MainActivity activity = seededStart();
    DrawerRegionsFragment picker = tap(activity, drawerRow(activity, R.id.activity_drawer_options_region), DrawerRegionsFragment.class);
    userTap(this.<SubscriptionDialogHolder, CountryCode>row(picker.getBinding().regionsListView, c -> c == CountryCode.FR)
        .binding.card);
    assertTrue(waitFor(() -> picker.getDialog() == null));

    MainActivity again = AppStart.start();
    // CountryCode is compared with ==, since its values are enum constants.
    assertTrue(waitFor(() -> again.getViewModel().selectedRegion == CountryCode.FR));
  }

  @Test
  public void languageChosenBecomesTheAppLocale() {
    MainActivity activity = seededStart();
    // The French language name is read before the switch, so it is the text in the locale the app
    // started in.
    String french = activity.getString(R.string.DRAWER_LANGUAGES_FRENCH);
    LanguageSelectorFragment picker = tap(activity, drawerRow(activity, R.id.activity_drawer_options_language), LanguageSelectorFragment.class);
    userTap(this.<LanguageHolder, LanguageSelectorItem>row(picker.getBinding().recyclerView, l -> l.id.equals("fr"))
        .binding.card);
    // The locale change runs on the main looper, so idle lets it apply before the application
    // locales are read.
    idle();
    assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    assertEquals(french, activity.getViewModel().languageName.get());
  }

  @Test
  public void lockFrequencyIsStoredAndTheLockTurnsOff() {
    MainActivity activity = seededStart();
    SharedPreferences prefs = activity.getSharedPreferences("SubXSharedPreferences", 0);
    ScreenLockOptionsFragment2 options = tap(activity, drawerRow(activity, R.id.activity_drawer_options_screen_lock), ScreenLockOptionsFragment2.class);
    // step re-reads the options container on each call, because tapping a card swaps the page
    // shown there.
    ScreenLockFragment setup = tap(activity, step(options, ScreenLockOptionsFragment.class).getBinding().cardView3, ScreenLockFragment.class);
    type(setup, "1234");
    type(setup, "1234");
    assertTrue(waitFor(() -> prefs.getBoolean("screen_lock_enabled", false)));
    // The frequency row opens the 0/1/5 min choice; 5 min is stored.
    tap(activity, step(options, ScreenLockOptionsFragment.class).getBinding().cardView1, null);
    // tap with a null class only idles, and that is enough for the frequency to be written before
    // the next line reads it.
    tap(activity, step(options, ScreenLockFrequencyFragment.class).getBinding().thirdCard, null);
    // The default of -1 keeps a missing key apart from any stored choice.
    assertEquals(5, prefs.getInt("screen_lock_frequency_min", -1));
    // main is fetched again after the frequency page, since the container now holds a fresh main
    // page.
    ScreenLockOptionsFragment main = step(options, ScreenLockOptionsFragment.class);
    // The lock toggle turns the lock off at once.
    tap(activity, main.getBinding().cardView3, null);
    assertTrue(waitFor(() -> !prefs.getBoolean("screen_lock_enabled", true)));
  }

  @Test
  public void shareSocialAndPrivacyHandOffToOtherApps() {
    MainActivity activity = seededStart();
    ShadowActivity shadow = Shadows.shadowOf(activity);
    tap(activity, drawerRow(activity, R.id.activity_drawer_about_share), null);
    // The started intent wraps the share intent in EXTRA_INTENT, as a chooser intent does, so the
    // text is read from the inner intent.
    Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("http://play.google.com/store/apps/details?id=com.garsanor.subx", share.getStringExtra(Intent.EXTRA_TEXT));
    // getNextStartedActivity takes the recorded intents in order, so each check reads the intent
    // from the tap just before it.
    tap(activity, drawerRow(activity, R.id.activity_drawer_about_twitter), null);
    assertEquals("https://example.com/social", shadow.getNextStartedActivity().getDataString());
    tap(activity, drawerRow(activity, R.id.activity_drawer_about_privacy), null);
    assertEquals("https://example.com/privacy", shadow.getNextStartedActivity().getDataString());
  }

  /** The step the screen-lock options dialog shows now. */
  static <T extends Fragment> T step(ScreenLockOptionsFragment2 options, Class<T> kind) {
    // Idling and then executing pending transactions applies a page swap committed by the last
    // tap. kind.cast throws if another page is shown, which fails the test.
    idle();
    options.getChildFragmentManager().executePendingTransactions();
    return kind.cast(options.getChildFragmentManager().findFragmentById(R.id.screen_lock_options_container));
  }

  /** Types a code on the lock screen's keypad (cardB to cardJ are the keys 1 to 9). */
  static void type(ScreenLockFragment lock, String code) {
    // Each digit picks its key by c - '1', so only the digits 1 to 4 have a key here. For example,
    // "1234" taps cardB, cardC, cardD and cardE in turn.
    View[] keys = {lock.getBinding().cardB, lock.getBinding().cardC, lock.getBinding().cardD, lock.getBinding().cardE};
    for (char c : code.toCharArray()) {
      userTap(keys[c - '1']);
    }
  }

  /** Starts the app and waits for the first start's seeding (a seeded setting reaches the activity). */
  static MainActivity seededStart() {
    MainActivity activity = AppStart.start();
    // notificationsLastSeen is used only as a marker: once it has a value, the seeding of the
    // first start has reached the activity.
    assertTrue(waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    return activity;
  }

  /** Opens the drawer as a user does, with the home toolbar's button (each poll moves the sliding drawer on). */
  public static void openDrawer(MainActivity activity) {
    DrawerLayout drawer = activity.findViewById(R.id.activity_drawerLayout);
    // Returning early when the drawer is already open means repeated drawerRow calls tap the
    // toolbar button only once.
    if (drawer.isOpen()) return;
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // The home tab must be the primary destination, since its toolbar's navigation button is the
    // one tapped.
    HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    // mNavButtonView is the toolbar's private navigation button, read by reflection because it has
    // no public getter.
    tap(activity, ReflectionHelpers.getField(home.getBinding().homeToolbar, "mNavButtonView"), null);
    assertTrue(waitFor(() -> {
      // Frames are held, so each poll calls computeScroll to advance the slide until the drawer
      // reports itself open.
      drawer.computeScroll();
      return drawer.isOpen();
    }));
  }

  /** A row of the drawer, which is opened first. */
  public static View drawerRow(MainActivity activity, int id) {
    openDrawer(activity);
    return activity.findViewById(id);
  }

  /** Opens the subscription form from the add button's menu. */
  static CustomSubFragment form(MainActivity activity) {
    tap(activity, activity.findViewById(R.id.activity_fab), null);
    // The add button only opens a menu; its expenses item is what opens the form. idle lets the
    // form bind before its views are used.
    CustomSubFragment form = tap(activity, activity.findViewById(R.id.activity_add_expenses), CustomSubFragment.class);
    idle();
    return form;
  }

  /** Presses the positive button of the dialog shown last, and waits for the list to lose a row. */
  static void confirm(RecyclerView list) {
    idle();
    // The row count is taken before the tap, so the wait below checks that exactly one row was
    // removed.
    int rows = list.getAdapter().getItemCount();
    userTap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(waitFor(() -> list.getAdapter().getItemCount() == rows - 1));
  }

  static <T> List<String> names(List<T> items, Function<T, String> name) {
    // A null list, which LiveData gives before its first value, yields an empty list, so
    // containsAll stays false instead of throwing.
    return items == null ? List.of() : items.stream().map(name).collect(Collectors.toList());
  }

  /** Waits for the list to show an item that matches, and gives the holder of its row. */
  @SuppressWarnings("unchecked")
  <H extends RecyclerView.ViewHolder, T> H row(RecyclerView list, Predicate<T> match) {
    // A one-slot array lets the lambda hand the holder back out.
    RecyclerView.ViewHolder[] found = {null};
    assertTrue(waitFor(() -> {
      List<Object> items = ((ListAdapter<Object, ?>) list.getAdapter()).getCurrentList();
      for (int i = 0; i < items.size(); i++) {
        if (match.test((T) items.get(i))) {
          // Only the first matching item is tried. Its holder can be null until the scroll is laid
          // out, and then the poll simply runs again.
          list.scrollToPosition(i);
          return (found[0] = list.findViewHolderForAdapterPosition(i)) != null;
        }
      }
      return false;
    }) || dump(list));
    return (H) found[0];
  }

  static boolean dump(RecyclerView list) {
    System.out.println("ITEMS " + ((ListAdapter<Object, ?>) list.getAdapter()).getCurrentList());
    return false;
  }

  /** Taps a view (after the half second that double taps need) and waits for the dialog it opens. */
  static <T extends Fragment> T tap(MainActivity activity, View view, Class<T> dialog) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
    if (dialog == null) {
      idle();
      return null;
    }
    Fragment[] found = {null};
    // Only the activity's own fragment manager is searched, and the first fragment that is an
    // instance of the class wins.
    waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(dialog::isInstance).findFirst().orElse(null)) != null);
    // isInstance also accepts subclasses, but this assertion requires the exact class.
    assertEquals(dialog, found[0] == null ? null : found[0].getClass());
    return dialog.cast(found[0]);
  }

  /** With the lock on, its row asks for the passcode first, then opens the lock's options. */
  @Test
  public void screenLockRowAsksThePasscodeThenOpensTheOptions() {
    MainActivity activity = seededStart();
    ScreenLockOptionsFragment2 options = tap(activity, drawerRow(activity, R.id.activity_drawer_options_screen_lock), ScreenLockOptionsFragment2.class);
    ScreenLockFragment setup = tap(activity, step(options, ScreenLockOptionsFragment.class).getBinding().cardView3, ScreenLockFragment.class);
    type(setup, "1234");
    type(setup, "1234");
    assertTrue(waitFor(() -> activity.getSharedPreferences("SubXSharedPreferences", 0).getBoolean("screen_lock_enabled", false)));
    // The options dialog is closed first, so that the next tap on the row goes through the
    // passcode check.
    options.dismissNow();
    tap(activity, drawerRow(activity, R.id.activity_drawer_options_screen_lock), null);
    ScreenLockFragment check = (ScreenLockFragment) activity.getSupportFragmentManager().findFragmentByTag("ScreenLockFragment");
    assertTrue(waitFor(() -> check.getViewModel().passcodeParameter.getValue() != null));
    type(check, "1234");
    // A correct code leads on to the options dialog, which is found by its tag.
    assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ScreenLockOptionsDialogFragment") != null));
  }

  /** Later closes the rate dialog; once the app is rated, rate leads on to the store page. */
  @Test
  public void rateAppLaterClosesAndRateOpensTheStore() {
    MainActivity activity = seededStart();
    FragmentManager fm = activity.getSupportFragmentManager();
    tap(activity, drawerRow(activity, R.id.activity_drawer_about_rate), null);
    // The later button lives in the rate fragment's view, so it is found there after the drawer
    // tap has idled.
    tap(activity, ((DialogFragment) fm.findFragmentByTag("RateAppFragment")).requireView().findViewById(R.id.rate_app_later_button), null);
    assertTrue(waitFor(() -> fm.findFragmentByTag("RateAppFragment") == null));

    // updateSystemParameter is a suspending call: runBlocking supplies its continuation, and
    // onBackground keeps the blocking call off the main thread.
    onBackground(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> activity.getViewModel()
        .getSystemParameterRepository().updateSystemParameter(new SystemParameter("RATE_APP_DONE", "true"), done)));
    // rateAppDone holds a system parameter, so the second getValue reads its stored string.
    assertTrue(waitFor(() -> "true".equals(activity.getViewModel().rateAppDone.getValue().getValue())));
    tap(activity, drawerRow(activity, R.id.activity_drawer_about_rate), null);
    // Clearing the recorded intents leaves only the rate button's intent for the next check.
    Shadows.shadowOf(activity).clearNextStartedActivities();
    tap(activity, ((DialogFragment) fm.findFragmentByTag("RateAppFragment")).requireView().findViewById(R.id.rate_app_rate_button), null);
    assertEquals("market://details?id=com.garsanor.subx", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(waitFor(() -> fm.findFragmentByTag("RateAppFragment") == null));
  }

  /** Job 74: a payment method or label named as a stored one is reported as a duplicate: the stored rows stay as they were. */
  @Test
  public void duplicateNamesAreStoredOnce() {
    MainActivity activity = seededStart();
    com.garsanor.subx.db.SubXDatabase db = (com.garsanor.subx.db.SubXDatabase) app.di.AppInjector.appComponent.cacheProviderSecondary.get();
    ManagePaymentMethodDialog methods = tap(activity, drawerRow(activity, R.id.activity_drawer_more_payment_methods), ManagePaymentMethodDialog.class);
    RecyclerView list = methods.getBinding().payMethodRecycler;
    // The list must show the seeded "Cash" before the snapshot, so the stored rows are read after
    // seeding has finished.
    this.<NavigationHolder, PaymentMethod>row(list, m -> m.getName().equals("Cash"));
    List<?> storedMethods = onBackground(db.getPaymentMethodDao()::findAll);
    userTap(this.<NavigationHolder, PaymentMethod>row(list, m -> m.getPaymentMethodId() == -1).binding.card);
    EditItemBinding draft = this.<NavigationHolder, PaymentMethod>row(list, m -> m.getPaymentMethodId() == 0).binding;
    draft.input.setText("Cash");
    userTap(draft.iconFive);
    // The draft row, with id 0, leaving the list shows that the save attempt has been handled.
    waitFor(() -> ((ListAdapter<PaymentMethod, ?>) list.getAdapter()).getCurrentList().stream().noneMatch(m -> m.getPaymentMethodId() == 0));
    // The lists compare element by element, so any row that was added or changed makes them
    // differ.
    assertEquals(storedMethods, onBackground(db.getPaymentMethodDao()::findAll));
    methods.dismissNow();
    ManageLabelFragment labels = tap(activity, drawerRow(activity, R.id.activity_drawer_more_labels), ManageLabelFragment.class);
    RecyclerView labelList = labels.getBinding().recyclerList;
    this.<CallbackViewHolder, Label>row(labelList, l -> l.getName().equals("Work"));
    List<Label> storedLabels = onBackground(db.getLabelDao()::getAllLabels);
    userTap(this.<CallbackViewHolder, Label>row(labelList, l -> l.getLabelId() == -1).binding.cardView);
    AbstractFormBinding label = this.<CallbackViewHolder, Label>row(labelList, l -> l.getLabelId() == 0).binding;
    label.searchEdit.setText("Work");
    userTap(label.fifthIconView);
    // This wait does the same for labels: the draft row, with id 0, must be gone before the stored
    // rows are compared.
    waitFor(() -> ((ListAdapter<Label, ?>) labelList.getAdapter()).getCurrentList().stream().noneMatch(l -> l.getLabelId() == 0));
    assertEquals(storedLabels, onBackground(db.getLabelDao()::getAllLabels));
  }
}
