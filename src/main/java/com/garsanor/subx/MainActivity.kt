/*
 * Hosts the app's main screen: the bottom navigation, a side drawer whose items and badges are
 * driven by MainViewModel LiveData, and an expandable add menu behind the floating action button.
 * onCreate does the one-time setup in order. It fixes the locale and currency layout, connects
 * navigation and any incoming deep link, starts Remote Config and billing, wires the click
 * listeners and observers, and builds a Custom Tabs intent tied to one chosen browser package.
 * onStart signs in anonymously or queues the background WorkManager jobs. onResume decides whether
 * the screen lock must be shown, using shared preferences and two skip flags that
 * markScreenLockResume sets and onResume consumes. onStop detaches the Firebase Database listeners
 * and clears the delayed tasks on the shared handler. The static helpers in the companion object
 * recompute drawer badges and widget state from the view model's current values.
 */
package com.garsanor.subx

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.widget.UpcomingListAppWidget
import com.garsanor.subx.workers.SyncStatsWorker
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker
import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.garsanor.subx.workers.UpdateRegionScoresWorker
import com.garsanor.subx.workers.UpgradePlansWorker
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.database.database
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.functions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import customtabs.CustomTabsHelper
import app.databinding.MainBinding
import delegate.ContentViewBindingDelegate
import di.Injectable
import app.ui.PurchaseDetectedDialogFragment
import app.ui.RateAppDialog
import app.ui.RegistrationMessageDialog
import app.ui.ScreenLockFragment
import dialogs.ScreenLockMode
import app.ui.ScreenLockOptionsFragment2
import app.ui2.CustomIncomeFragment
import app.ui2.CustomSubFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.locale.LocaleUtils
import app.drawer.DrawerActions
import app.drawer.MainActivityCallback
import app.drawer.MainActivityActions
import app.drawer.CloudSyncQueuer as MainActivityListener
import app.drawer.MainTaskRunnable as MainActivityTask
import app.drawer.NavigationClickListener as MainClickListener
import app.drawer.AuthTaskListener as MainCompleteListener
import app.drawer.MainViewModel
import app.drawer.EditionFadeAnimation as OverlayAnimation
import app.drawer.ProRegistrationHandler as ProRegistrationResultHandler
import nav.NavHelper
import network.NetworkMonitor
import app.services.ServicesFragment2 as ServicesFragment
import app.subscription2.ProFragment
import injection.DispatchingInjector
import ui.MainHost

/**
 * [MainActivity] hosts the bottom navigation, the navigation drawer and the floating action menu.
 *
 * It also schedules the background workers, shows the screen lock when it is enabled and
 * prepares the Custom Tabs intent used to open web pages.
 */
class MainActivity : AppCompatActivity(), Injectable, MainHost {

  /**
   * Holds the inflated binding; it stays null until the binding getter first runs and inflates it.
   */
  val bindingHolder =
    ContentViewBindingDelegate<MainBinding>(R.layout.activity_main)

  /**
   * The viewModels delegate is lazy, so viewModelFactory must be assigned before viewModel is
   * first read, or the lateinit access throws.
   */
  val viewModel: MainViewModel by viewModels { viewModelFactory }

  /**
   * Duration in milliseconds used by every FAB menu animation (expand, collapse, reset) and by the
   * scrim overlay animations.
   */
  val animationDuration = 300L

  val fabMenu = MainActivityListener(this)

  /**
   * Receives deep-link state restoration, the cloud sync upload and the Firebase Database
   * listeners that onStop detaches.
   */
  @JvmField val deepLinkHandler = DrawerActions(this)

  /** The currency the subscriptions list is shown in, shared with the screens opened from it. */
  @JvmField val selectedCurrencyData = androidx.lifecycle.f0_2<com.garsanor.subx.vo.Currency>()

  /**
   * The data binding of the activity, set as content view on first access.
   */
  val binding: MainBinding
    get() {
      // The first read inflates the layout and makes it the activity's content view, so reading
      // binding earlier than onCreate's setContentView call would set the content view at that
      // point.
      if (bindingHolder.binding == null) {
        val layoutId = bindingHolder.layoutId
        val inflated = DataBindingUtil.setContentView<MainBinding>(this, layoutId)
        // Setting the lifecycle owner lets the layout's LiveData bindings update on their own
        // while this activity is active.
        inflated.lifecycleOwner = this
        bindingHolder.binding = inflated
      }
      return bindingHolder.binding!!
    }

  /**
   * Assigned in onCreate; reading it before then throws because it is lateinit.
   */
  lateinit var networkMonitor: NetworkMonitor

  /**
   * The [BillingClientLifecycle] shared with the rest of the app.
   */
  lateinit var billingClientLifecycle: BillingClientLifecycle

  /**
   * Assigned in onCreate before onStart and onStop read it, which the activity lifecycle order
   * guarantees.
   */
  lateinit var auth: FirebaseAuth

  lateinit var functions: FirebaseFunctions

  lateinit var remoteConfig: FirebaseRemoteConfig

  override lateinit var analyticsHelper: DispatchingInjector

  /**
   * Assigned outside the code shown here and needed before the first viewModel access.
   */
  lateinit var viewModelFactory: Factory

  /**
   * Created in onCreate on the main looper; onStart and onResume post delayed tasks to it, and
   * onStop removes them all.
   */
  lateinit var handler: Handler

  @JvmField var proPromoDialog: RegistrationMessageDialog? = null

  @JvmField var serviceDialog: PurchaseDetectedDialogFragment? = null

  @JvmField var incomeDialog: RateAppDialog? = null

  @JvmField var lockTimer: ProFragment? = null

  /**
   * Keeps the last lock dialog shown, so checkScreenLock and onResume can skip showing a second
   * one while it is visible.
   */
  @JvmField var screenLockFragment: ScreenLockFragment? = null

  /**
   * Time in elapsedRealtime milliseconds of the last click that isDebounced let through.
   */
  var lastClickTime: Long = 0
  /**
   * True while the add menu is open; onBackPressed and onResume read it to close the menu first.
   */
  @JvmField var fabExpanded = false

  /**
   * Cleared in onResume; nothing shown here sets it.
   */
  @JvmField var pendingRefresh = false

  /**
   * Built at the end of onCreate with the toolbar colours, close icon and animations; its intent
   * is pinned to customTabsPackage when a package was found.
   */
  @JvmField var customTabsSession: CustomTabsIntent? = null
  @JvmField var customTabsPackage: String? = null

  var pendingAction = false

  // Helper to check if a click should be processed
  fun isDebounced(): Boolean {
    // A click within 500 ms of the last accepted one is rejected without moving the timestamp.
    // Example: accepted at 1000, then 1300 is rejected, and 1600 is accepted because 600 ms have
    // passed since 1000.
    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
      return true
    }
    lastClickTime = SystemClock.elapsedRealtime()
    return false
  }

  /**
   * Whether pinning app widgets is supported (API Level 26+).
   *
   * @return true if pinning is supported by both the OS and the widget manager.
   */
  fun isPinWidgetSupported() : Boolean {
    // The SDK check comes first, so isRequestPinAppWidgetSupported, an API 26 method, is only
    // evaluated on Android O or later.
    val appWidgetManager = AppWidgetManager.getInstance(this)
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported
  }

  /**
   * Checks the state of the security toggle in local storage.
   *
   * @return boolean indicating if security is active.
   */
  fun isScreenLockEnabled(): Boolean {
    // A missing key reads as false, so the lock counts as off until it is stored.
    val sharedPreferences = getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("screen_lock_enabled", false)
  }

  /**
   * Animates the expansion of the Floating Action Menu options.
   */
  fun expandFabMenu() {
    // Sets the flag before animating, so a back press or resume during the animation collapses the
    // menu.
    fabExpanded = true
    // The container transform morphs the small start view into the full menu layout, with
    // transparent scrim and container so only the views themselves animate.
    val transitionSet = MaterialContainerTransform().apply {
      scrimColor = Color.TRANSPARENT
      containerColor = Color.TRANSPARENT
      setDuration(animationDuration)
      setInterpolator(FastOutSlowInInterpolator())
      fadeMode = MaterialContainerTransform.FADE_MODE_THROUGH
      startView = binding.activityAddInitView
      endView = binding.activityAddLayout
      addTarget(binding.activityAddLayout)
    }

    // The delayed transition must begin before the visibility change below, so the transition
    // captures that change and animates it.
    TransitionManager.beginDelayedTransition(
        findViewById(android.R.id.content) as ViewGroup, transitionSet)
    binding.activityAddLayout.visibility = View.VISIBLE

    binding.activityAddLayout.apply {
      // Converting 0 dp gives 0 px, so the menu layout's elevation ends up at 0.
      val elevation =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics)
          .toInt()
      setElevation(elevation.toFloat())
    }

    // Animation mode 1 is used here and mode 0 in collapseFabMenu, for the same scrim view.
    val darkAnim =
      OverlayAnimation(this, 1).apply { duration = animationDuration }
    binding.activityScrim.startAnimation(darkAnim)

    // A 45 degree turn of the FAB icon marks the open state; collapseFabMenu and resetFabMenu turn
    // it back to 0.
    binding.activityFab.animate().rotation(45f).setDuration(animationDuration).start()
    binding.activityAddInitView.visibility = View.GONE
  }

  /**
   * When the free limit is reached, no dialog opens; a promo result is posted to
   * lastProRegistrationResult instead, and onCreate's ProRegistrationResultHandler observer reacts
   * to it.
   */
  fun openCustomSubscription() {
    if (isSubLimitReached) {
      billingClientLifecycle.lastProRegistrationResult.value =
        BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
    } else {
      CustomSubFragment(null, null, null, null)
        .show(supportFragmentManager, "CustomSubFragment")
    }
  }

  fun openCustomIncome() {
    // Same gate as openCustomSubscription, but checked against the income limit; see
    // isPresetLimitReached.
    if (isPresetLimitReached) {
      billingClientLifecycle.lastProRegistrationResult.value =
        BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
    } else {
      CustomIncomeFragment(null).show(
          supportFragmentManager, "CustomIncomeFragment")
    }
  }

  /**
   * Launches the screen lock options dialog.
   */
  fun showScreenLockOptions() {
    val sharedPreferences = getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)

    // The dialog gets the current toggle state and the stored frequency in minutes, which defaults
    // to 0 when the key is absent.
    ScreenLockOptionsFragment2(
        isScreenLockEnabled(),
        sharedPreferences.getInt("screen_lock_frequency_min", 0),
        MainActivityCallback(19, this)
      )
      .show(supportFragmentManager, "ScreenLockOptionsDialogFragment")
  }

  fun showPresetsOrAdd() {
    // A Remote Config flag picks between the preset services sheet and the blank custom
    // subscription form; until a fetch activates, the value comes from the defaults set in
    // onCreate.
    val isPresetsDialog =
      remoteConfig["show_presets_dialog"].asBoolean()

    if (isPresetsDialog) {
      // The last-seen marker is passed as a Long, or null when the LiveData has no value yet.
      val settingValue = viewModel.servicesLastSeen
        .value
        ?.value
        ?.toLong()

      val bottomSheet = ServicesFragment(settingValue)
      bottomSheet.show(supportFragmentManager, "ServicesFragment")
    } else {
      // This path still applies the free subscription limit through openCustomSubscription.
      openCustomSubscription()
    }
  }

  fun syncUserStats() {
    // The job waits for any connected network before it runs.
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncStatsWorker::class.java)
      .setConstraints(constraints)
      .build()

    // KEEP ignores this request while a "userStats" job is still queued or running, so the calls
    // from onStart and onStop do not stack up.
    WorkManager.getInstance(applicationContext)
      .enqueueUniqueWork("userStats", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
  }

  fun checkScreenLock() {
    // Enabled: verify with the lock dialog unless one is already visible. Disabled: open the
    // options so the user can turn it on.
    if (isScreenLockEnabled()) {
      if (screenLockFragment?.isVisible != true) {
        val fragment = ScreenLockFragment(ScreenLockMode.VERIFY, true, MainActivityActions(this, 3))
        fragment.show(supportFragmentManager, "ScreenLockFragment")
        screenLockFragment = fragment
      }
    } else {
      showScreenLockOptions()
    }
  }

  fun scheduleUpgradePlans(delay: Long) {
    // The delay is in seconds; onStart passes 0 for an immediate run.
    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(UpgradePlansWorker::class.java)
      .setInitialDelay(delay, TimeUnit.SECONDS)
      .build()

    // APPEND_OR_REPLACE chains this run after an unfinished "upgradePlans" job, or starts a new
    // chain if the previous one failed or was cancelled.
    WorkManager.getInstance(applicationContext)
      .enqueueUniqueWork("upgradePlans", ExistingWorkPolicy.APPEND_OR_REPLACE, oneTimeWorkRequest)
  }

  /**
   * Runs before onCreate, so the font scale and layout direction set here already apply when the
   * layout is inflated.
   */
  override fun attachBaseContext(newBase: Context?) {
    // With no base context there is nothing to wrap, so the activity is left unattached here.
    newBase ?: return

    // 1. Create a mutable copy of the current configuration.
    val configuration = Configuration(newBase.resources.configuration)

    // 2. Cap the font scale.
    if (configuration.fontScale > 1.1f) {
      // Example: a system font scale of 1.3 becomes 1.1, while 1.0 is left as it is.
      configuration.fontScale = 1.1f
      // The override has to be applied before resources are first read, which is why it happens in
      // attachBaseContext.
      this.applyOverrideConfiguration(configuration)
    }

    // 3. Layout direction follows the system locale when it is supported, else US.
    var displayLocale: Locale? = LocaleUtils.systemLocale()
    // An unsupported system locale falls back to US, so its layout direction becomes left to
    // right.
    if (!LocaleUtils.isSupported(displayLocale)) {
      displayLocale = null
    }
    // setLayoutDirection derives the direction from the locale's script, so an Arabic locale gives
    // right to left.
    configuration.setLayoutDirection(displayLocale ?: Locale.US)

    // 4. Attach a context created with the updated configuration.
    val contextWrapper = newBase.createConfigurationContext(configuration)
    // The wrapped context carries both the capped font scale and the layout direction.
    super.attachBaseContext(contextWrapper)
  }

  /**
   * Back closes the add menu first, then the drawer; only when neither is open does it fall
   * through to the default behaviour.
   */
  override fun onBackPressed() {
    if (fabExpanded) {
      collapseFabMenu()
    } else if (binding.activityDrawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.activityDrawerLayout.closeDrawers()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Main initialization routine for the activity.
   */
  public override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so the windows and views created afterwards use it.
    setTheme(R.style.AppTheme_NoActionBar2)
    super.onCreate(savedInstanceState)

    // Configuration & Locale
    val currentLocale = LocaleUtils.systemLocale()

    // A supported system locale is kept when its region is supported too; otherwise it is mapped
    // to a supported locale. An unsupported language falls back to US.
    val appLocale = if (LocaleUtils.isSupported(currentLocale)) {
      currentLocale.takeIf { LocaleUtils.hasSupportedRegion(it) }
        ?: LocaleUtils.toSupportedLocale(currentLocale)
    } else {
      Locale.US
    }

    SubXApp.appLocale = appLocale

    // Publishes the resolved app locale to the app-wide LiveData for other screens to observe.
    SubXApp.appLifecycleRegistry.value = LocaleUtils.appLocale()

    // Number formatting uses the app locale when one was stored above; otherwise it uses the
    // system locale.
    val numberFormatLocale = if (null != SubXApp.appLocale) {
      LocaleUtils.appLocale()
    } else {
      LocaleUtils.systemLocale()
    }
    val currencyFormatter = NumberFormat.getCurrencyInstance(numberFormatLocale) as DecimalFormat

    // Replacing the currency symbol with "$" makes the symbol's position easy to find in the
    // formatted test amount.
    currencyFormatter.decimalFormatSymbols =
      currencyFormatter.decimalFormatSymbols.apply {
        currencySymbol = "$"
      }
    val formattedAmount = currencyFormatter.format(1.01)
    // In a US locale 1.01 formats as "$1.01", so the flag is false; in a locale that places the
    // symbol after the number, such as "1,01 $", it is true. A result with no "$" at all also
    // counts as true.
    val isSymbolCountryCode = formattedAmount.endsWith("$") || !formattedAmount.contains("$")
    // The currency fields show the symbol before the amount unless it trails.
    SubXApp.syncEnabled = !isSymbolCountryCode

    val background = ResourcesCompat.getDrawable(resources, R.drawable.app_gradient_background, null)

    // From API 33, the Recents screenshot is turned off while the screen lock is on, so app
    // content does not show in the task switcher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      setRecentsScreenshotEnabled(!isScreenLockEnabled())
    }
    // With system bar backgrounds drawn by the app and a transparent status bar, the gradient
    // window background shows behind the status bar.
    window.apply {
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
      setBackgroundDrawable(background)
    }

    // Firebase services (Auth, Functions, Remote Config)
    auth = Firebase.auth
    functions = Firebase.functions
    remoteConfig = Firebase.remoteConfig

    // The original intent is captured here before setIntent(null) below, so the deep-link handling
    // further down still reads it.
    val intent = intent
    val extras = getIntent().extras

    // When the intent carries navigation deep-link IDs, the activity's intent is cleared, so the
    // navigation component does not handle that deep link again later.
    if (extras?.getIntArray(NavController.KEY_DEEP_LINK_IDS) != null) {
      setIntent(null)
    }

    setContentView(binding.root)

    // Both the bottom navigation and the deep-link lookup below use this controller.
    val navController = NavHelper.findNavController(this)

    // Setting up the App Bar configuration
    val topLevelDestinations =
      setOf(
          R.id.navigation_home,
          R.id.navigation_subscriptions,
          R.id.navigation_bills,
          R.id.navigation_reports
      )
    // The four bottom tabs are the top-level destinations; the configuration is built here but not
    // used in the code shown.
    val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)

    //
    // Bottom navigation view
    //
    val bottomNavigationView = binding.bottomNavigation
    bottomNavigationView.setupWithNavController(navController)

    //
    // Disable long presses and their haptic feedback on the navigation items
    //
    val menuView = bottomNavigationView.getChildAt(0)
    if (menuView is ViewGroup) {
      // Each item consumes its long press, so no tooltip or long-press haptic feedback appears.
      menuView.children.forEach { v ->
        v.setOnLongClickListener { true }
        v.isHapticFeedbackEnabled = false
      }
    }

    //
    // Intent filtering
    //
    if (savedInstanceState == null) {
      // Deep links are handled only on a fresh start; after a recreation savedInstanceState is
      // non-null, so the same link is not replayed.
      val deepLinkNavController = NavHelper.findNavController(this)
      // Finding if the Application was accessed through a Deep Link
      if (intent?.action == "com.garsanor.subx.widget.ADD_SERVICE") {
        // The home-screen widget's add action opens the add flow directly.
        showPresetsOrAdd()
      } else {
        val deepLinkExtras = intent?.extras
        if (deepLinkExtras != null) {
          // The bills node is looked up in the parent graph of the current destination; without a
          // current destination the extras are ignored.
          val graph = deepLinkNavController.currentDestination?.parent
          if (graph != null) {
            // Every destination ID in the deep-link stack is resolved, and the bills one triggers
            // restoring the deep-link extras bundle.
            deepLinkExtras
              .getIntArray(NavController.KEY_DEEP_LINK_IDS)
              ?.map { deepLinkNavController.findDestination(it) }
              ?.forEach {
                if (it?.id == graph.findNode(R.id.navigation_bills)?.id) {
                  deepLinkHandler.restoreState(
                      deepLinkExtras.getBundle(NavController.KEY_DEEP_LINK_EXTRAS))
                }
              }
          }
        }
      }
    }

    handler = Handler(Looper.getMainLooper())

    // Cleared at each creation so user data is treated as not loaded until it is loaded again.
    viewModel.isUserDataLoaded = false

    // Firebase Remote Configuration
    val configSettings =
      remoteConfigSettings {
          // Debug builds can fetch on every start (0 s); release builds fetch at most once per
          // day, 86400 s.
          minimumFetchIntervalInSeconds =
            if (BuildConfig.DEBUG) {
              0L
            } else {
              TimeUnit.DAYS.toSeconds(1)
            }
        }
    remoteConfig.setConfigSettingsAsync(configSettings)
    // The XML defaults are the values returned until a fetch is activated, and also when a fetch
    // fails.
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    // The listener is bound to this activity, so it is not called after the activity is destroyed.
    remoteConfig.fetchAndActivate().addOnCompleteListener(this, MainCompleteListener(this, 0))

    networkMonitor = NetworkMonitor(this)

    // Get the BillingClient and add it as an observer to the Activity Lifecycle
    billingClientLifecycle = BillingClientLifecycle.getInstance(application as SubXApp)
    // As a lifecycle observer, the billing client follows this activity's lifecycle events.
    lifecycle.addObserver(billingClientLifecycle)

    viewModel.edition.observe(this, Observer(MainActivityCallback(0, this)))

    // Receives the promo result that openCustomSubscription and openCustomIncome post when a free
    // limit is hit.
    billingClientLifecycle
      .lastProRegistrationResult
      .observe(this, Observer(ProRegistrationResultHandler(this)))

    //
    // Drawer
    //
    val corner = resources.getDimension(R.dimen.navigation_drawer_corner_radius)
    // The drawer opens from the start edge, which is on the right in right-to-left layouts, so the
    // inner corners to round are the left ones in RTL and the right ones otherwise.
    val materialShapeDrawable = binding.activityNavigationView.background as MaterialShapeDrawable
    if (TextUtils.getLayoutDirectionFromLocale(LocaleUtils.appLocale()) ==
        View.LAYOUT_DIRECTION_RTL) {
      materialShapeDrawable.setShapeAppearanceModel(
          materialShapeDrawable
            .getShapeAppearanceModel()
            .toBuilder()
            .apply() {
              setTopLeftCorner(CornerFamily.ROUNDED, corner)
              setBottomLeftCorner(CornerFamily.ROUNDED, corner)
            }
            .build())
    } else {
      materialShapeDrawable.shapeAppearanceModel =
        materialShapeDrawable
          .getShapeAppearanceModel()
          .toBuilder()
          .apply() {
            setTopRightCorner(CornerFamily.ROUNDED, corner)
            setBottomRightCorner(CornerFamily.ROUNDED, corner)
          }
          .build()
    }

    // Selecting these text views allows marquee scrolling of long text when the layout enables it.
    binding.activityDrawerUserName.isSelected = true
    binding.activityDrawerUserEmail.isSelected = true
    binding.activityDrawerProOffer.isSelected = true
    // Gives the layout's data-binding expressions the view model to read.
    binding.viewModel = viewModel

    // The FAB, the scrim and each add option get a MainClickListener with their own number.
    binding.activityFab.setOnClickListener(MainClickListener(this, 20))

    // Dark screen overlay listener
    binding.activityScrim.setOnClickListener(MainClickListener(this, 21))

    binding.activityAddExpenses.setOnClickListener(MainClickListener(this, 22))

    binding.activityAddServices.setOnClickListener(MainClickListener(this, 23))

    binding.activityAddIncomes.setOnClickListener(MainClickListener(this, 24))

    binding.activityDrawerUserIcon.setOnClickListener(MainClickListener(this, 25))
    binding.activityDrawerPro.setOnClickListener(MainClickListener(this, 26))

    //
    // Drawer content
    //
    binding.activityDrawerMoreNotifications.setOnClickListener(MainClickListener(this, 27))
    // Each drawer entry likewise gets a MainClickListener with its own number.
    binding.activityDrawerMoreRegionScore.setOnClickListener(MainClickListener(this, 0))
    binding.activityDrawerMoreAdvice.setOnClickListener(MainClickListener(this, 1))
    binding.activityDrawerMorePaymentMethods.setOnClickListener(MainClickListener(this, 2))
    binding.activityDrawerMoreLabels.setOnClickListener(MainClickListener(this, 3))
    binding.activityDrawerMoreServices.setOnClickListener(MainClickListener(this, 4))
    binding.activityDrawerMoreNews.setOnClickListener(MainClickListener(this, 5))
    binding.activityDrawerMorePriceIncreases.setOnClickListener(MainClickListener(this, 6))
    binding.activityDrawerMoreDiscounts.setOnClickListener(MainClickListener(this, 7))
    binding.activityDrawerOptionsTheme.setOnClickListener(MainClickListener(this, 8))
    binding.activityDrawerOptionsLanguage.setOnClickListener(MainClickListener(this, 9))
    binding.activityDrawerOptionsRegion.setOnClickListener(MainClickListener(this, 10))
    binding.activityDrawerOptionsCurrency.setOnClickListener(MainClickListener(this, 11))
    binding.activityDrawerOptionsScreenLock.setOnClickListener(MainClickListener(this, 12))
    binding.activityDrawerAboutRate.setOnClickListener(MainClickListener(this, 13))
    binding.activityDrawerAboutShare.setOnClickListener(MainClickListener(this, 14))
    binding.activityDrawerAboutTwitter.setOnClickListener(MainClickListener(this, 15))
    binding.activityDrawerAboutSupport.setOnClickListener(MainClickListener(this, 16))
    binding.activityDrawerAboutRecommendations.setOnClickListener(MainClickListener(this, 17))
    binding.activityDrawerAboutPrivacy.setOnClickListener(MainClickListener(this, 18))

    // The subscription and income counts feed isSubLimitReached and isPresetLimitReached.
    viewModel.subscriptionCount.observe(this, Observer(MainActivityCallback(1, this)))

    viewModel.incomeCount.observe(this, Observer(MainActivityCallback(2, this)))

    // Night modes other than the three explicit ones, such as MODE_NIGHT_AUTO_BATTERY or
    // MODE_NIGHT_UNSPECIFIED, show the System label.
    when (AppCompatDelegate.getDefaultNightMode()) {
      AppCompatDelegate.MODE_NIGHT_NO -> viewModel.themeName
          .set(getString(R.string.DRAWER_THEME_SELECTOR_LIGHT))

      AppCompatDelegate.MODE_NIGHT_YES -> viewModel.themeName
          .set(getString(R.string.DRAWER_THEME_SELECTOR_DARK))

      AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> viewModel.themeName
          .set(getString(R.string.DRAWER_THEME_SELECTOR_SYSTEM))

      else -> viewModel.themeName
          .set(getString(R.string.DRAWER_THEME_SELECTOR_SYSTEM))
    }

    // Any language code not listed below shows the English label.
    when (deepLinkHandler.currentLanguageCode()) {
      "zh-Hans" -> viewModel.languageName
          .set(getString(R.string.DRAWER_LANGUAGES_SIMPLIFIED_CHINESE))

      "zh-Hant" -> viewModel.languageName
          .set(getString(R.string.DRAWER_LANGUAGES_TRADITIONAL_CHINESE))

      "ar" -> // Arabic
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_ARABIC))

      "de" -> // German
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_GERMAN))

      "en" -> // English
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_ENGLISH))

      "es" -> // Spanish
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_SPANISH))

      "fr" -> // French
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_FRENCH))

      "hi" -> // हिन्दी
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_HINDI))

      "it" -> // Italian
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_ITALIAN))

      "nl" -> // Dutch
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_DUTCH))

      "pl" -> // Polish
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_POLISH))

      "pt" -> // Portuguese
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_PORTUGUESE))

      "sv" -> // Swedish
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_SWEDISH))

      "tr" -> // Turkish
          viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_TURKISH))

      else -> viewModel.languageName.set(getString(R.string.DRAWER_LANGUAGES_ENGLISH))
    }

    // The drawer shows whether the lock is on, based on the stored toggle.
    val isScreenLockEnabled = isScreenLockEnabled()
    if (isScreenLockEnabled) {
      viewModel.screenLockStatus.set(getString(R.string.COMMON_STRING_ENABLED))
    } else {
      viewModel.screenLockStatus.set(getString(R.string.COMMON_STRING_DISABLED))
    }

    if (ContextCompat.checkSelfPermission(
        this, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED) {
      // When the system asks for a rationale, a snackbar with a settings action appears; otherwise
      // the permission is requested directly.
      if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        Snackbar.make(
            binding.activityCoordinator,
            getString(R.string.NOTIFICATIONS_PERMISSION_BLOCKED),
            Snackbar.LENGTH_LONG)
          .setAction(
              getString(R.string.NOTIFICATIONS_PERMISSION_SETTINGS), MainClickListener(this, 19))
          .show()
      } else {
        // registerForActivityResult must be called before the activity reaches STARTED, which
        // holds in onCreate; calling it later would throw. The result is ignored.
        val requestPermission =
          registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

        requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }

    //
    // Data observers
    //
    viewModel.defaultRegion.observe(this, Observer(MainActivityCallback(3, this)))

    // Observers 3 and 5 react to changes of the default region and the default currency.
    viewModel.defaultCurrency.observe(this, Observer(MainActivityCallback(5, this)))

    // No-op observers
    viewModel.exchangeRates.observe(this) { }

    // These no-op observers keep their LiveData active for this activity's lifecycle, so their
    // current value stays loaded for code that reads .value.
    viewModel.commonParameters.observe(this) { }

    // The last-seen markers and their lists feed the badge helpers in the companion object.
    viewModel.notificationsLastSeen.observe(this, Observer(MainActivityCallback(6, this)))

    viewModel.priceIncreasesLastSeen.observe(this, Observer(MainActivityCallback(7, this)))

    viewModel.discountsLastSeen.observe(this, Observer(MainActivityCallback(8, this)))

    viewModel.servicesLastSeen.observe(this, Observer(MainActivityCallback(9, this)))

    viewModel.regionScores.observe(this) { }

    // Kept loaded for the sign-in's device-token write and the other-device check.
    viewModel.fcmToken.observe(this) { }

    viewModel.cloudSyncingStatus.observe(this, Observer(MainActivityCallback(10, this)))

    viewModel.syncEnabled.observe(this, Observer(MainActivityCallback(11, this)))

    viewModel.notifications.observe(this, Observer(MainActivityCallback(12, this)))

    viewModel.priceIncreasePresets.observe(this, Observer(MainActivityCallback(13, this)))

    viewModel.discountPresets.observe(this, Observer(MainActivityCallback(14, this)))

    viewModel.presets.observe(this) { }

    viewModel.currenciesLiveData.observe(this) { }

    // These observers keep the rate-app and recommendation data current while the activity is
    // alive.
    viewModel.rateAppDone.observe(this, Observer(MainActivityCallback(15, this)))

    // Kept loaded for the rate prompt that onStart posts.
    viewModel.promoPopup.observe(this) { }

    viewModel.lastPromoShownDate.observe(this) { }

    viewModel.recommendationsSeen.observe(this, Observer(MainActivityCallback(16, this)))

    viewModel.subx2PostMigrationNeeded.observe(this, Observer(MainActivityCallback(17, this)))

    // Runs once per creation, after all observers are in place.
    deepLinkHandler.scheduleCloudSyncUpload(null, false, true)

    //
    // Custom Tabs
    //
    // Toolbar colours of the custom tab.
    val builder = CustomTabsIntent.Builder()
    // The toolbar and secondary toolbar both use the primary colour.
    builder.setDefaultColorSchemeParams(
        CustomTabColorSchemeParams.Builder()
          .setToolbarColor(getColor(R.color.colorPrimary))
          .setSecondaryToolbarColor(getColor(R.color.colorPrimary))
          .build())

    builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
    builder.setShowTitle(true)
    builder.setUrlBarHidingEnabled(false)

    // setCloseButtonIcon takes a Bitmap, so the vector drawable is drawn into a bitmap of its
    // intrinsic size.
    val closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp)
    if (closeIcon != null) {
      val width = closeIcon.intrinsicWidth
      val height = closeIcon.intrinsicHeight
      val oldBounds = Rect(closeIcon.bounds)
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      closeIcon.setBounds(0, 0, width, height)
      closeIcon.draw(Canvas(bitmap))
      // The drawable's original bounds are restored after drawing, so it is left as it was found.
      closeIcon.bounds = oldBounds
      builder.setCloseButtonIcon(bitmap)
    }

    // Set animations to start the custom tab.
    builder.setStartAnimations(this,
      R.anim.slide_in_right,
      R.anim.slide_out_left)
    // Entry slides in from the right, and exit reverses it by sliding back to the right.
    builder.setExitAnimations(
      this,
      R.anim.slide_in_left,
      R.anim.slide_out_right
    )

    // Build the Intent to launch a Custom Tab.
    customTabsSession = builder.build()

    // Check what Custom Tabs providers are available.
    var packageNameToUse = CustomTabsHelper.packageNameToUse
    // The package choice is cached in CustomTabsHelper, so the scan runs only while no package is
    // stored. If no browser supports Custom Tabs the cache stays null and the scan runs again at
    // the next creation.
    if (packageNameToUse == null) {
      val packageManager = packageManager
      // A sample web URL is used only to find which apps can open web links.
      val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
      val defaultViewHandlerInfo = if (Build.VERSION.SDK_INT >= 33) {
        packageManager.resolveActivity(activityIntent, PackageManager.ResolveInfoFlags.of(0))
      } else {
        packageManager.resolveActivity(activityIntent, 0)
      }
      // This is the user's default browser for web links, or null if there is none or a chooser
      // would be shown.
      val defaultViewHandlerPackageName =
        if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null

      val resolvedActivityList = if (Build.VERSION.SDK_INT >= 33) {
        packageManager.queryIntentActivities(activityIntent, PackageManager.ResolveInfoFlags.of(0))
      } else {
        packageManager.queryIntentActivities(activityIntent, 0)
      }
      val packagesSupportingCustomTabs = ArrayList<String>()
      // A handler counts as supporting Custom Tabs when its package also exposes the Custom Tabs
      // service.
      for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        val serviceInfo = if (Build.VERSION.SDK_INT >= 33) {
          packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
          packageManager.resolveService(serviceIntent, 0)
        }
        if (serviceInfo != null) {
          packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
      }

      // Choice rule: with no supporting package, nothing is stored. The default browser is used
      // when it supports Custom Tabs and no specialized handler exists; otherwise the first
      // supporting package is used. Example: default A, supporting list [B, A], and no specialized
      // app gives A; a specialized app present gives B.
      if (packagesSupportingCustomTabs.isEmpty()) {
        CustomTabsHelper.packageNameToUse = null
      } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
        // Whether a specialized handler (not a browser) handles the URL
        var hasSpecializedHandlers = false
        try {
          val handlers = if (Build.VERSION.SDK_INT >= 33) {
            getPackageManager().queryIntentActivities(
                activityIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER.toLong()))
          } else {
            getPackageManager().queryIntentActivities(
                activityIntent, PackageManager.GET_RESOLVED_FILTER)
          }
          for (resolveInfo in handlers) {
            val filter = resolveInfo.filter ?: continue
            // Only a filter that declares both data authorities and data paths counts as
            // specialized; a plain browser filter has neither.
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
            if (resolveInfo.activityInfo == null) continue
            hasSpecializedHandlers = true
            break
          }
        } catch (e: RuntimeException) {
          // When the query throws, no specialized handler is assumed and the choice continues.
          Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
        }

        if (!hasSpecializedHandlers &&
            packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
          CustomTabsHelper.packageNameToUse = defaultViewHandlerPackageName
        } else {
          CustomTabsHelper.packageNameToUse = packagesSupportingCustomTabs[0]
        }
      } else {
        CustomTabsHelper.packageNameToUse = packagesSupportingCustomTabs[0]
      }
      packageNameToUse = CustomTabsHelper.packageNameToUse
    }
    // Stored for other code; the intent is only pinned to a package when one was found, so
    // otherwise the system picks the handler.
    customTabsPackage = packageNameToUse
    if (packageNameToUse != null) {
      customTabsSession?.intent?.setPackage(packageNameToUse)
    }
  }

  override fun onResume() {
    super.onResume()
    // A menu left open when the activity went into the background is closed on return.
    if (fabExpanded) {
      collapseFabMenu()
    }
    if (pendingRefresh) {
      pendingRefresh = false
    }

    // The lock shows when it is enabled, no skip was requested, no lock dialog is visible, and the
    // time since the stored run is at least the frequency. Example: a frequency of 5 minutes needs
    // 300000 ms. A missing date reads as now, giving 0 ms, so it only passes when the frequency is
    // 0.
    val shouldCheckScreenLock =
      isScreenLockEnabled() &&
        !viewModel.skipScreenLock &&
        abs( // Check if the elapsed time has passed
          Calendar.getInstance().timeInMillis -
            getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
              .getLong("screen_lock_exec_date", Calendar.getInstance().timeInMillis)
        ) >=
        getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
          .getInt("screen_lock_frequency_min", 0) *
            60000 && // Convert Minutes to Milliseconds
        screenLockFragment?.isVisible != true

    if (shouldCheckScreenLock) {
      if (screenLockFragment?.isVisible != true) {
        // Unlike checkScreenLock, this dialog gets false and an empty callback.
        val fragment = ScreenLockFragment(ScreenLockMode.VERIFY, false) { }
        fragment.show(supportFragmentManager, "ScreenLockFragment")
        screenLockFragment = fragment
      }
    }

    // Both skip flags are consumed here, so each markScreenLockResume call affects only the next
    // resume.
    if (viewModel.skipScreenLock) {
      viewModel.skipScreenLock = false
    }
    if (viewModel.skipResumeCheck) {
      viewModel.skipResumeCheck = false
    } else {
      // The resume task waits 1 s and is removed by onStop if the activity stops first.
      handler.postDelayed(MainActivityTask(this, 1), 1000)
    }
  }

  override fun onStart() {
    super.onStart()
    // The drawer width is 80% of the screen width; for example 1080 px becomes 864 px.
    val screenWidthSize = (resources.displayMetrics.widthPixels * 0.8).toInt() // Screen Width

    val params = binding.activityNavigationView.layoutParams as DrawerLayout.LayoutParams
    params.width = screenWidthSize
    binding.activityNavigationView.layoutParams = params

    val currentUser = auth.currentUser
    // With no user, an anonymous sign-in starts and the drawer shows the signed-out state at once,
    // without waiting for the sign-in to complete. The workers below are only queued in a start
    // that already has a user.
    if (currentUser == null) {
      auth.signInAnonymously()

      setAnonymousState()
    } else {
      if (currentUser.isAnonymous) {
        setAnonymousState()
      } else {
        deepLinkHandler.onUserLoggedIn(false)
      }

      // Each job below is unique by name, so starting again does not duplicate jobs that are still
      // pending.
      scheduleUpgradePlans(0)

      var constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

      var oneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdatePresetsWorker::class.java)
        .setConstraints(constraints)
        .build()

      // KEEP here, and for the other named jobs below, leaves a job that is still queued or
      // running in place.
      WorkManager.getInstance(applicationContext)
        .enqueueUniqueWork("updatePresets", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)

      scheduleRegionScores()

      constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

      oneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateCommonParametersWorker::class.java)
        .setConstraints(constraints)
        .build()

      WorkManager.getInstance(applicationContext)
        .enqueueUniqueWork("commonParameters", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)

      syncUserStats()

      constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

      oneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateLanguageFCMTopicWorker::class.java)
        .setConstraints(constraints)
        .build()

      WorkManager.getInstance(applicationContext)
        .enqueueUniqueWork("languageTopic", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)

      // The 2 s task is cancelled by onStop if the activity stops before it runs.
      handler.postDelayed(MainActivityTask(this, 0), 2_000)

      constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

      // The secondary exchange-rate update waits 30 s and a connection before it runs.
      oneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateExchangeRatesSecondaryWorker::class.java)
        .setConstraints(constraints)
        .setInitialDelay(30, TimeUnit.SECONDS)
        .build()

      WorkManager.getInstance(applicationContext)
        .enqueueUniqueWork("exchangeRatesSecondary", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
    }
  }

  public override fun onStop() {
    val currentUser = auth.currentUser
    val database = Firebase.database
    val ref = database.reference
    // Only signed-in, non-anonymous users had these database paths and listeners set up, so only
    // they are detached here.
    if (currentUser != null) {
      if (!currentUser.isAnonymous) {
        // Turning off keepSynced stops the local cache from mirroring these four paths in the
        // background.
        database.getReference("users" + "/" + currentUser.uid).keepSynced(false)
        database.getReference("userCloudData" + "/" + currentUser.uid).keepSynced(false)
        database
          .getReference(
            "userCloudData" + "/" + currentUser.uid + "/" + "connectionDetails")
          .keepSynced(false)
        database.getReference("usersDeleted" + "/" + currentUser.uid).keepSynced(false)

        // Each removal passes the same listener instance held in deepLinkHandler, which the
        // database needs in order to match and remove it.
        ref
          .child("usersDeleted")
          .child(currentUser.uid)
          .removeEventListener(deepLinkHandler.deletedUsersListener)

        ref
          .child("userCloudData")
          .child(currentUser.uid)
          .child("connectionDetails")
          .removeEventListener(deepLinkHandler.connectionListener)

        ref
          .child("userCloudData")
          .child(currentUser.uid)
          .removeEventListener(deepLinkHandler.cloudDataListener)

        ref.child("users").child(currentUser.uid).removeEventListener(deepLinkHandler.userListener)
      }
    }

    try {
      // Clearing the handler drops the delayed tasks from onStart and onResume, so they do not run
      // while the activity is stopped.
      handler.removeCallbacksAndMessages(null)
    } catch (ignored: Exception) {
    }

    super.onStop()

    // Called after super.onStop; because the job uses KEEP, it is skipped if the job from onStart
    // is still pending.
    syncUserStats()
  }

  /**
   * Function called once the anonymous user state has been detected
   */
  fun setAnonymousState() {
    // Resets the drawer to the signed-out state: the sign-in prompt, the Standard edition, and no
    // photo, email details or sync badge.
    viewModel.displayName.set(getString(R.string.MAIN_ACTIVITY_SIGN_IN))
    binding.activityDrawerUserLoginIcon.visibility = View.VISIBLE

    viewModel.editionName
      .set(Edition.STANDARD.getName(this))
    binding.activityDrawerUserEmail.visibility = View.VISIBLE

    binding.activityDrawerUserIcon.setImageDrawable(null)
    binding.activityDrawerUserDetails.visibility = View.GONE
    binding.activityDrawerUserSyncStatusBackground.visibility = View.GONE

    viewModel.userEmail = null
    viewModel.userPhotoUrl = null

    // Runs after the email and photo are cleared, so the view model sees the anonymous values.
    viewModel.updateUserState()

    viewModel.isUserDataLoaded = false

    // Setting STANDARD triggers the edition observer registered in onCreate and lifts neither free
    // limit.
    viewModel.edition.value = Edition.STANDARD

    Firebase.analytics.setUserProperty("edition", "standard_anonymous")

    val currentUser = auth.currentUser
    if (currentUser != null) {
      // The uid is tagged in crash reports only when a user object already exists; right after
      // signInAnonymously it may not exist yet.
      Firebase.crashlytics.setCustomKey("uid", currentUser.uid)
    }
  }

  /**
   * The free limit is one income entry. A null edition counts as non-Pro and a null count as 0, so
   * a free user with 1 income is at the limit.
   */
  val isPresetLimitReached: Boolean
    get() =
      Edition.PRO != viewModel.edition.value

          && (viewModel.incomeCount.value ?: 0) >= 1

  /**
   * The free limit is four subscriptions: a non-Pro user with 4 or more is blocked, and 3 still
   * passes.
   */
  val isSubLimitReached: Boolean
    get() =
      Edition.PRO != viewModel.edition.value

          && (viewModel.subscriptionCount.value ?: 0) >= 4

  fun markScreenLockResume() {
    // skipScreenLock is only set when the lock is on, while skipResumeCheck is always set;
    // onResume clears both flags.
    if (isScreenLockEnabled()) {
      viewModel.skipScreenLock = true
    }
    viewModel.skipResumeCheck = true
  }

  /** True when a signed-in, non-anonymous user is present. */
  fun isRegistered(): Boolean = auth.currentUser?.isAnonymous == false

  /** The default region changed: its scores are fetched again. */
  fun onRegionChanged() {
    // Region scores are queued again through the same unique chain.
    scheduleRegionScores()
  }

  fun scheduleRegionScores() {
    val constraints =
      Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // A connection and a 10 s delay are required before the scores update runs.
    val oneTimeWorkRequest =
      OneTimeWorkRequest.Builder(UpdateRegionScoresWorker::class.java)
        .setConstraints(constraints)
        .setInitialDelay(10L, TimeUnit.SECONDS)
        .build()
    // APPEND queues this run after any unfinished "regionScores" job instead of dropping it.
    WorkManager.getInstance(applicationContext)
      .enqueueUniqueWork("regionScores", ExistingWorkPolicy.APPEND, oneTimeWorkRequest)
  }

  /**
   * Gives the same end state as collapseFabMenu, but the views are switched directly without a
   * transition and the scrim is hidden at once.
   */
  fun resetFabMenu() {
    fabExpanded = false

    val TYPED_VALUE: Int =
      (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0F, resources.displayMetrics))
        .toInt()

    binding.activityAddLayout.visibility = View.GONE
    binding.activityAddLayout.apply { elevation = TYPED_VALUE.toFloat() }
    binding.activityScrim.visibility = View.GONE
    binding.activityFab.animate().rotation(0f).setDuration(animationDuration).start()

    binding.activityAddInitView.visibility = View.VISIBLE
  }

  /**
   * Mirrors expandFabMenu with the start and end views swapped; the transition root here is the
   * activity layout.
   */
  fun collapseFabMenu() {
    fabExpanded = false
    val transitionSet = MaterialContainerTransform().apply {
      scrimColor = Color.TRANSPARENT
      containerColor = Color.TRANSPARENT
      setDuration(animationDuration)
      setInterpolator(FastOutSlowInInterpolator())
      fadeMode = MaterialContainerTransform.FADE_MODE_THROUGH
      startView = binding.activityAddLayout
      endView = binding.activityAddInitView
      addTarget(binding.activityAddInitView)
    }

    // The delayed transition begins before the visibility change below, so the change is animated.
    TransitionManager.beginDelayedTransition(
        binding.activityLayout, transitionSet)
    binding.activityAddLayout.visibility = View.GONE

    binding.activityAddLayout.apply {
      val elevation =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics)
          .toInt()
      setElevation(elevation.toFloat())
    }

    // Animation mode 0 is the opposite of the mode 1 used when expanding.
    val animation = OverlayAnimation(this, 0).apply { duration = animationDuration }
    binding.activityScrim.startAnimation(animation)

    // Animate FAB
    binding.activityFab.animate().rotation(0f).setDuration(animationDuration).start()
    // The small start view comes back as the transform's end view.
    binding.activityAddInitView.visibility = View.VISIBLE
  }

  companion object {

    /**
     * The app language is about to change, which recreates the activity: as with a theme change,
     * the recreation does not ask for the screen lock.
     */
    @JvmStatic
    fun onLanguageChanged(activity: MainActivity) {
      // The skip flags make the next onResume skip both the lock check and the delayed resume
      // task.
      activity.markScreenLockResume()
    }

    /**
     * Counts the notifications created after the last-seen mark. 0 hides the badge, 1 to 9 shows
     * the number, and 10 or more shows "9+"; for example 12 gives "9+".
     */
    @JvmStatic
    fun updateBillsBadge(activity: MainActivity) {
      val readMark = activity.viewModel.notificationsLastSeen.value
      val notifications = activity.viewModel.notifications.value
      // A missing mark or an empty list hides the badge and clears the unread flag.
      if (readMark != null && !notifications.isNullOrEmpty()) {
        val sum =
          notifications.count { it.creationDate > readMark.value.toLong() }
        if (0 == sum) {
          activity.binding.activityDrawerMoreNotificationsNew.visibility = View.GONE
          activity.binding.activityDrawerMoreNotificationsNew.text = ""
          // The unread flag is updated in every branch, so it always matches the badge.
          activity.viewModel.hasUnreadNotifications.value = false
        } else {
          val badgeText: String =
            (if (9 >= sum) {
              sum.toString()
            } else {
              "9+"
            })

          activity.binding.activityDrawerMoreNotificationsNew.text = badgeText
          activity.binding.activityDrawerMoreNotificationsNew.visibility = View.VISIBLE
          activity.viewModel.hasUnreadNotifications.value = true
        }
      } else {
        activity.binding.activityDrawerMoreNotificationsNew.visibility = View.GONE
        activity.binding.activityDrawerMoreNotificationsNew.text = ""
        activity.viewModel.hasUnreadNotifications.value = false
      }
    }

    /**
     * Discount badges are shown only for the Pro edition; any other or null edition hides them.
     */
    @JvmStatic
    fun updatePresetBadge(activity: MainActivity) {
      val edition = activity.viewModel.edition.value
      if (edition != null && edition == Edition.PRO) {
        val readMark = activity.viewModel.discountsLastSeen.value
        val presetPlansList = activity.viewModel.discountPresets.value
        if (readMark != null && !presetPlansList.isNullOrEmpty()) {
          // A preset uses its discount update time, falling back to its general update time, and
          // counts when that is later than the mark.
          val sum =
            presetPlansList.count {
              (it.presetPlan.lastUpdateDiscount ?: it.presetPlan.lastUpdate) > readMark.value.toLong()
            }
          if (0 == sum) {
            activity.binding.activityDrawerMoreDiscountsNew.visibility = View.GONE
            activity.binding.activityDrawerMoreDiscountsNew.text = ""
            // These returns end the method early, so the final hide below only runs when the mark
            // is missing or the list is empty.
            return
          }
          val badgeText: String =
            if (9 >= sum) {
              sum.toString()
            } else {
              "9+"
            }

          activity.binding.activityDrawerMoreDiscountsNew.text = badgeText
          activity.binding.activityDrawerMoreDiscountsNew.visibility =
            View.VISIBLE
          return
        }
        activity.binding.activityDrawerMoreDiscountsNew.visibility = View.GONE
        activity.binding.activityDrawerMoreDiscountsNew.text = ""
      } else {
        activity.binding.activityDrawerMoreDiscountsNew.visibility = View.GONE
        activity.binding.activityDrawerMoreDiscountsNew.text = ""
      }
    }

    /**
     * Uses the same counting and "9+" cap as the other badges, based on the price-increase update
     * time with the general time as fallback, and without an edition check.
     */
    @JvmStatic
    fun updatePriceIncreaseBadge(activity: MainActivity) {
      val readMark = activity.viewModel.priceIncreasesLastSeen.value
      val priceIncreasePresets = activity.viewModel.priceIncreasePresets.value
      if (readMark != null && !priceIncreasePresets.isNullOrEmpty()) {
        val sum =
          priceIncreasePresets.count {
            (it.presetPlan.lastUpdatePriceIncrease ?: it.presetPlan.lastUpdate) > readMark.value.toLong()
          }
        if (0 == sum) {
          activity.binding.activityDrawerMorePriceIncreasesNew.visibility = View.GONE
          activity.binding.activityDrawerMorePriceIncreasesNew.text = ""
        } else {
          val badgeText: String =
            if (9 >= sum) {
              sum.toString()
            } else {
              "9+"
            }

          activity.binding.activityDrawerMorePriceIncreasesNew.text = badgeText
          activity.binding.activityDrawerMorePriceIncreasesNew.visibility =
            View.VISIBLE
        }
      } else {
        activity.binding.activityDrawerMorePriceIncreasesNew.visibility = View.GONE
        activity.binding.activityDrawerMorePriceIncreasesNew.text = ""
      }
    }

    /**
     * Sends an explicit update broadcast to the widget provider with all of its placed widget IDs;
     * when none are placed, the array is empty.
     */
    @JvmStatic
    fun updateAppWidgets(activity: MainActivity) {
      val intent = Intent(activity, UpcomingListAppWidget::class.java)
      intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
      intent.putExtra(
          AppWidgetManager.EXTRA_APPWIDGET_IDS,
          AppWidgetManager.getInstance(
                  activity.application)
              .getAppWidgetIds(
                  ComponentName(
                      activity.application,
                      UpcomingListAppWidget::class.java)))
      activity.sendBroadcast(intent)
    }

    /**
     * The lock badges on the add options show exactly when the matching free limit is reached.
     */
    @JvmStatic
    fun updateNavVisibility(activity: MainActivity) {
      activity.binding.activityAddExpensesBadge.visibility =
        if (activity.isSubLimitReached) {
          View.VISIBLE
        } else {
          View.GONE
        }

      activity.binding.activityAddIncomesBadge.visibility =
        if (activity.isPresetLimitReached) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
  }
}
