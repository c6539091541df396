package com.garsanor.subx;

import androidx.work.impl.WorkManagerImpl;

import app.dao.SubscriptionWriteCallable;
import app.di.AppInjector;

import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.*;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the whole app for a test, as the host does: Robolectric has created SubXApp; this
 * launches MainActivity. Three settings belong to the test run, not to the app: Robolectric
 * answers the Firebase Sessions service bind with no binder, the send then fails on a Firebase
 * thread, and Crashlytics ends the JVM when no default handler follows its own; frames do not move
 * the clock (the loading shimmer repeats forever, and each frame would bring the billing client's
 * next reconnection closer); the process is the app's default one, so WorkManager runs work.
 * A test class that starts the app extends this class.
 */
public class AppStart {

  /** A phone's window: 1080 x 1920 px. */
  public static final String SCREEN = "w360dp-h640dp-xxhdpi";
  private static final int WIDTH = 1080;
  private static final int HEIGHT = 1920;

  /**
   * WorkManager and Firebase may still hold the instance of an earlier test class's application
   * (whose shared preferences keep the sign-in stand-in's accounts), and the sign-in and database
   * stand-ins an earlier test's account and tree.
   */
  @BeforeClass
  public static void beforeTheFirstStart() {
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    FirebaseApp.clearInstancesForTest();
    ReflectionHelpers.setStaticField(FirebaseAuth.class, "instance", null);
    ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
  }

  @After
  public void afterEachStart() {
    resetStatics();
  }

  public static MainActivity start() {
    return start(null);
  }

  /** Starts the app from an intent, as a notification's link does. */
  public static MainActivity start(android.content.Intent intent) {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    RuntimeEnvironment.setQualifiers(SCREEN);
    ShadowChoreographer.setPaused(true);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  /** One frame and what the main thread has queued. */
  public static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  /** Lets background work (Room, coroutines, WorkManager) finish, for up to ten seconds. */
  public static boolean waitFor(BooleanSupplier done) {
    for (int i = 0; i < 100; i++) {
      if (done.getAsBoolean()) {
        return true;
      }
      idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return done.getAsBoolean();
  }

  /**
   * Stores an active monthly subscription the way the form's save does (kind 0), once the
   * first-start seeding has stored its currency.
   */
  public static void storeMonthlySubscription(String name, double amount, String currency,
      Calendar signUp) {
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> onBackground(() -> db.getCurrencyDao().findByName(currency)) != null);
    long currencyId = onBackground(() -> db.getCurrencyDao().findByName(currency)).getCurrencyId();
    BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.MONTHLY,
        CycleBoundary.START_OF_CYCLE, CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    Subscription sub = new Subscription(0L, null, name, "", SubscriptionStatus.ACTIVE, amount, cycle,
        CountryCode.NOREGION, currencyId, false, null, null, "", null, signUp, null, false,
        NotificationType.ONE_DAY_BEFORE, null, false, null, null, null, null, null);
    onBackground(new SubscriptionWriteCallable(db.getSubscriptionDao(), sub, 0));
  }

  /**
   * Taps a control as a user does, after checking that a user can: its window laid out at
   * 1080 x 1920, the control is shown, has a size, lies in the window (or in a list or scrolling
   * screen that does) and shows a word (its own, its row's for a small icon or switch that draws
   * its image, or the icon of a toolbar, bottom-bar or floating button). Fails naming the control;
   * then clicks and idles.
   */
  public static void userTap(View view) {
    reachable(view);
    view.performClick();
    idle();
  }

  /** A long press on a control that a user can reach (see {@link #userTap(View)}). */
  public static void userLongTap(View view) {
    reachable(view);
    view.performLongClick();
    idle();
  }

  /** Taps a toolbar's menu item: the toolbar is shown, and the item in it or in its overflow. */
  public static void userTap(androidx.appcompat.widget.Toolbar toolbar, int itemId) {
    placed(toolbar);
    android.view.MenuItem item = toolbar.getMenu().findItem(itemId);
    String name = name(toolbar) + " item " + RuntimeEnvironment.getApplication().getResources()
        .getResourceEntryName(itemId);
    if (item == null || !item.isVisible() || !item.isEnabled()) {
      throw new AssertionError(name + " is not in the toolbar's menu, or hidden");
    }
    View shown = null;
    for (View each : descendants(toolbar)) {
      if (each instanceof androidx.appcompat.view.menu.ActionMenuItemView
          && ((androidx.appcompat.view.menu.ActionMenuItemView) each).getItemData() == item) {
        shown = each;
      } else if (shown == null && each instanceof android.widget.ImageView
          && each.getParent() instanceof androidx.appcompat.widget.ActionMenuView
          && item.getTitle() != null && !item.getTitle().toString().trim().isEmpty()) {
        shown = each; // the overflow button, whose menu lists the item by its title
      }
    }
    if (shown == null) {
      throw new AssertionError(name + " shows neither in the toolbar nor in its overflow menu");
    }
    reachable(shown);
    toolbar.getMenu().performIdentifierAction(itemId, 0);
    idle();
  }

  /** Fails, naming the control, when no user could see, find or read it. */
  private static void reachable(View view) {
    placed(view);
    if (showsWord(view) || showsIcon(view)) {
      return;
    }
    if (!(isSmall(view) && view.getParent() instanceof View && showsWord((View) view.getParent()))) {
      throw new AssertionError(name(view) + " shows no word");
    }
    if (!drawsImage(view)) {
      throw new AssertionError(name(view) + " draws no icon"); // a small icon on its row's word
    }
  }

  /** Fails, naming the view, when it is not shown in the window laid out at 1080 x 1920. */
  private static void placed(View view) {
    View root = view.getRootView();
    layOut(root);
    String name = name(view);
    for (View each = view; each != null && !view.isShown(); each = each.getParent() instanceof View ? (View) each.getParent() : null) {
      if (each.getVisibility() != View.VISIBLE || !(each.getParent() instanceof View) && each != root) {
        throw new AssertionError(name + " is not shown" + (each == view ? "" : ": " + name(each)
            + (each.getVisibility() != View.VISIBLE ? " is hidden" : " is not in the window")));
      }
    }
    View outer = view;
    for (View each = view; each != null; each = each.getParent() instanceof View ? (View) each.getParent() : null) {
      if (each.getWidth() <= 0 || each.getHeight() <= 0) {
        throw new AssertionError(name + " is 0 px" + (each == view ? "" : " inside " + name(each))
            + ": " + each.getWidth() + " x " + each.getHeight());
      }
      if (each != view && (each instanceof android.widget.ScrollView
          || each instanceof android.widget.HorizontalScrollView
          || each instanceof androidx.core.widget.NestedScrollView
          || each instanceof androidx.recyclerview.widget.RecyclerView
          || each instanceof android.widget.AbsListView)) {
        outer = each;
      }
    }
    int[] at = new int[2];
    outer.getLocationInWindow(at);
    if (at[0] >= WIDTH || at[0] + outer.getWidth() <= 0 || at[1] >= HEIGHT || at[1] + outer.getHeight() <= 0) {
      throw new AssertionError(name + " lies outside the window, at " + at[0] + ", " + at[1]);
    }
  }

  /** Lays the window out at 1080 x 1920, as a frame would (frames are held). */
  private static void layOut(View root) {
    // A full-screen window (DrawerLayout insists on it) is exactly the screen; a dialog at most.
    boolean full = root.getLayoutParams() != null
        && root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
    root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(HEIGHT, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
  }

  /** Whether the view shows whole in its window laid out at 1080 x 1920: no part cut off by its list, its screen or the window. */
  public static boolean wholeInWindow(View view) {
    layOut(view.getRootView());
    android.graphics.Rect shown = new android.graphics.Rect();
    return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
  }

  private static boolean showsWord(View view) {
    if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
      return false; // (the control's own ancestors are checked by placed)
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence word = text.getText().length() > 0 ? text.getText() : text.getHint();
      if (word != null && !word.toString().trim().isEmpty()) {
        return true;
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (showsWord(((ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /** An icon, switch or box that takes the word of its row. */
  private static boolean isSmall(View view) {
    return view instanceof android.widget.ImageView || view instanceof android.widget.CompoundButton;
  }

  /** The image that a small icon (or its background), switch or box draws, with a size. */
  private static boolean drawsImage(View view) {
    android.graphics.drawable.Drawable image = view instanceof android.widget.ImageView
        ? ((android.widget.ImageView) view).getDrawable()
        : ((android.widget.CompoundButton) view).getButtonDrawable();
    if (image == null) {
      image = view.getBackground();
    }
    return image != null && (!image.getBounds().isEmpty()
        || image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0);
  }

  /** The icon of a toolbar, navigation or bottom-bar button, or of the floating button. */
  private static boolean showsIcon(View view) {
    if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView) {
      return ((androidx.appcompat.view.menu.ActionMenuItemView) view).getItemData().getIcon() != null;
    }
    boolean inBar = view instanceof com.google.android.material.floatingactionbutton.FloatingActionButton;
    for (Object each = view.getParent(); each instanceof View; each = ((View) each).getParent()) {
      inBar |= each instanceof androidx.appcompat.widget.Toolbar
          || each instanceof com.google.android.material.appbar.AppBarLayout
          || each instanceof com.google.android.material.navigation.NavigationBarView;
    }
    for (View each : inBar ? descendants(view) : new ArrayList<View>()) {
      if (each instanceof android.widget.ImageView && each.getVisibility() == View.VISIBLE && each.getWidth() > 0
          && ((android.widget.ImageView) each).getDrawable() != null) {
        return true; // the button's own icon, or a bottom-bar item's icon over its hidden label
      }
    }
    return false;
  }

  private static String name(View view) {
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException noName) {
      return view.getClass().getSimpleName() + (view.getTag() != null ? " " + view.getTag() : "");
    }
  }

  private static List<View> descendants(View view) {
    List<View> out = new ArrayList<>();
    out.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(descendants(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  /**
   * The first clickable card under a view: the add row of a list dialog. A list's row with no
   * adapter position is one that the list is animating out; it can stand before the add row among
   * the list's children, so it is passed over.
   */
  public static View addRow(View view) {
    if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
        && ((androidx.recyclerview.widget.RecyclerView) view.getParent()).getChildAdapterPosition(view)
            == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return null;
    if (view instanceof androidx.cardview.widget.CardView && view.hasOnClickListeners()) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = addRow(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts of every text view under a view, in layout order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  /** Runs a database call off the main thread, as Room requires. */
  public static <T> T onBackground(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get(20, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs after each test that starts the app: WorkManager and the billing client keep their
   * instances in statics that outlive a test's application, and SubXApp initializes WorkManager at
   * each start.
   */
  public static void resetStatics() {
    beforeTheFirstStart();
    ReflectionHelpers.setStaticField(BillingClientLifecycle.class, "INSTANCE", null);
  }
}
