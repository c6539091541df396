/*
 * Shows a full-screen dialog that offers the one-time "subx_pro" product and lets the user buy or
 * restore it. The dialog shows the product's price, an optional remote-config discount and a
 * struck-through undiscounted price. onCreateView reads prices from the activity's
 * BillingClientLifecycle and clears its purchase-validation and restore statuses and
 * pendingAction. It then attaches PurchaseStatusObserver and RestoreStatusObserver to those two
 * LiveData values. The observers call back into startPurchase and restorePurchases and toggle this
 * fragment's views, so pendingAction and binding are the state they share with it.
 */
package app.subscription2

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.BidiFormatter
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import app.databinding.ProFragmentBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.get
import app.di.ScreenFragment
import app.ui.BackgroundEffectAnimation
import app.ui.common.autoCleared
import app.locale.LocaleUtils
import app.format.FormatUtils
import java.util.Currency
import javax.inject.Inject

class ProFragment : DialogFragment(), ScreenFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity through ownerProducer, so this dialog gets the same
     * SubscriptionViewModel instance as other fragments of that activity; viewModelFactory must be
     * injected before the first access.
     */
    private val viewModel: SubscriptionViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory },
    )
    var binding: ProFragmentBinding by autoCleared()
    /**
     * Set from the context in onAttach; the cast throws ClassCastException if the host is not a
     * FragmentActivity.
     */
    private var activity: FragmentActivity? = null
    /**
     * Elapsed-realtime milliseconds of the last click that isRapidClick accepted; 0 until the
     * first one.
     */
    private var lastClickTime: Long = 0

    lateinit var billingClientLifecycle: BillingClientLifecycle

    lateinit var auth: FirebaseAuth

    /**
     * Records which action the user started. PurchaseStatusObserver reads it to pick which
     * controls to block or release and whether LAUNCH_FLOW runs startPurchase or restorePurchases.
     * It is reset to null on view creation and whenever the validation status becomes null.
     */
    @JvmField
    var pendingAction: PendingAction? = null


    @JvmField
    val messenger = SnackbarHelper(this)

    /** requireActivity, under the short name the click listeners call. */
    fun V(): FragmentActivity = requireActivity()

    /** isAdded, under the short name the activity's dialog checks call. */
    fun y(): Boolean = isAdded

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as FragmentActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A dialog restored from a saved state is dismissed right away
        val shouldAutoDismiss = savedInstanceState?.getBoolean("auto_dismiss", false) ?: false
        if (shouldAutoDismiss) {
            dismiss()
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.pro_fragment, container, false)

        binding.eighthImage.setOnClickListener(SubscriptionClickListener(this, 0))

        // Get the billing lifecycle instance
        billingClientLifecycle = ((requireActivity() as MainActivity).billingClientLifecycle)

        auth = Firebase.auth

        // Both statuses and pendingAction are cleared before the observers below attach. LiveData
        // hands its current value to a new observer, so they receive null instead of a status left
        // over from an earlier dialog.
        pendingAction = null
        (requireActivity() as MainActivity).billingClientLifecycle.lastPurchaseValidationStatus.value = null
        (requireActivity() as MainActivity).billingClientLifecycle.lastRestorePurchaseStatus.value = null

        val productDetails = billingClientLifecycle.productDetailsMap["subx_pro"]
        val priceInfo = productDetails?.oneTimePurchaseOfferDetails
        // Falls back to the plain label when product details are not loaded or carry no price;
        // unicodeWrap keeps the price's text direction intact inside right-to-left text.
        if (priceInfo != null && priceInfo.formattedPrice.isNotEmpty()) {
            binding.detailView.text = getString(
                R.string.PRO_PRICE_LABEL,
                BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(priceInfo.formattedPrice)
            )
        } else {
            binding.detailView.text = getString(R.string.PRO_GET_SUBX_PRO)
        }
        binding.detailView.isSelected = true

        val discountPercentage = (requireActivity() as MainActivity).remoteConfig["pro_discount_percentage"].asLong()
        // The remote-config value is a whole percent. For example, 20 makes the subtitle format
        // -20.0 with its sign shown. A value of 0 or below hides both the subtitle and the seventh
        // icon.
        if (discountPercentage > 0) {
            binding.seventhIcon.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = FormatUtils.formatPercentage(
                LocaleUtils.appLocale(),
                -discountPercentage.toDouble(),
                showSign = true,
            )
        } else {
            binding.seventhIcon.visibility = View.GONE
            binding.subtitleView.visibility = View.GONE
        }

        // Show the price before the discount, struck through
        if (priceInfo != null &&
            priceInfo.priceAmountMicros > 0 &&
            priceInfo.formattedPrice.isNotEmpty() &&
            priceInfo.priceCurrencyCode.isNotEmpty()
        ) {
            // Only 1 to 99 is used, which keeps 100 - discount positive. The footer shows the
            // price before the discount: discount 20 and 8,000,000 micros give 100 / 80 * 8.0 =
            // 10.0, formatted with the currency's symbol.
            if (discountPercentage > 0L && discountPercentage < 100L) {
                try {
                    val locale = LocaleUtils.currentLocale()
                    val formatLocale = locale.takeIf { LocaleUtils.isSupportedLocale(it) }
                        ?: LocaleUtils.toSupportedLocale(locale)
                    binding.footerView.text = FormatUtils.formatCurrency(
                        formatLocale,
                        100f / (100L - discountPercentage) * (priceInfo.priceAmountMicros / 1_000_000f),
                        Currency.getInstance(priceInfo.priceCurrencyCode).symbol,
                    )
                    binding.footerView.paintFlags = binding.footerView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.footerView.visibility = View.VISIBLE
                } catch (exception: Exception) {
                    // Any failure here, such as Currency.getInstance rejecting the currency code,
                    // hides the old price and is reported to Crashlytics instead of breaking view
                    // creation.
                    binding.footerView.visibility = View.GONE
                    FirebaseCrashlytics.getInstance().setUserId("")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            } else {
                binding.footerView.visibility = View.GONE
            }
        } else {
            binding.footerView.visibility = View.GONE
        }

        binding.actionButton.setOnClickListener(SubscriptionClickListener(this, 1))

        binding.mainCard.setOnClickListener(SubscriptionClickListener(this, 2))

        // LinkMovementMethod makes the links in the parsed HTML terms text respond to taps; the
        // two remote-config URLs are formatted into the string before it is parsed.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        val freeProTitle = getString(
            R.string.SUBX_PRO_TOS_AND_POLICY,
            (requireActivity() as MainActivity).remoteConfig["privacy_policy"].asString(),
            (requireActivity() as MainActivity).remoteConfig["terms_of_service"].asString()
        )

        binding.titleView.text = HtmlCompat.fromHtml(freeProTitle, HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Both observers are bound to the view lifecycle. They stop receiving statuses once the
        // view is destroyed and are given the current value again whenever they become active.
        billingClientLifecycle.lastPurchaseValidationStatus.observe(viewLifecycleOwner, Observer(PurchaseStatusObserver(this)))

        billingClientLifecycle.lastRestorePurchaseStatus.observe(viewLifecycleOwner, Observer(RestoreStatusObserver(this)))

        return binding.root
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).lockTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Product details and purchases are queried again on every resume, not only when the
        // dialog first appears.
        billingClientLifecycle.queryProductDetails()
        billingClientLifecycle.queryPurchasedOrPendingPurchases()

        view?.apply {
            // The root view must be focusable in touch mode and focused, or the key listener below
            // receives no events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(
                object : View.OnKeyListener {
                    override fun onKey(view: View?, keyCode: Int, key: KeyEvent?): Boolean {
                        // Forwards the back key to the activity's back dispatcher when the key is
                        // released; returning false in both branches leaves the event unconsumed.
                        if (keyCode == KeyEvent.KEYCODE_BACK && key?.action == KeyEvent.ACTION_UP) {
                            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                            return false
                        }
                        return false
                    }
                }
            )
        }

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "ProFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Mark this dialog so that it is dismissed when it is recreated
        outState.putBoolean("auto_dismiss", true)
    }

    /**
     * Runs after onCreateView, once the dialog's window exists, so the window size and animation
     * style can be applied here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Make sure the display area is filled.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation

        // Run the background animation for 5 seconds, repeated indefinitely.
        val animation = BackgroundEffectAnimation(this)

        animation.duration = 5000
        animation.repeatCount = Animation.INFINITE

        binding.rootLayout.startAnimation(animation)
    }

    /**
     * Debounces clicks with a 500 ms window measured from the last accepted click, since rejected
     * clicks leave lastClickTime unchanged. For example, clicks at 1000, 1300 and 1600 ms return
     * false, true, false.
     */
    fun isRapidClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    fun launchProPurchase() {
        val user = auth.currentUser
        val userDetails = (requireActivity() as MainActivity).viewModel.userDetails

        // Billing starts only for a signed-in, non-anonymous user whose userDetails are loaded
        // with edition 0. Any other user is reported to Crashlytics, and the method returns with
        // no feedback on screen.
        if (user == null || user.isAnonymous || userDetails == null || userDetails.edition != 0) {
            FirebaseCrashlytics.getInstance().setUserId("")
            FirebaseCrashlytics.getInstance().recordException(Exception("User null or anonymous launching PRO billing flow"))
            return
        }

        // Ensure product state is unpurchased before launching billing flow
        when (billingClientLifecycle.productStateMap["subx_pro"] ?: return) {
            // A missing subx_pro entry in productStateMap returns at once. An unpurchased product
            // marks the screen-lock resume on the activity and then opens the billing flow with
            // the user's uid.
            BillingClientLifecycle.ProductState.PRODUCT_STATE_UNPURCHASED -> {
                (requireActivity() as MainActivity).markScreenLockResume()
                billingClientLifecycle.launchBillingFlow(requireActivity(), "subx_pro", user.uid)
            }

            // A purchased or pending product sets PRO_REGISTRATION_PENDING, and every other state
            // sets PRO_REGISTRATION_ALREADY_PURCHASED on lastProRegistrationResult.
            BillingClientLifecycle.ProductState.PRODUCT_STATE_PURCHASED,
            BillingClientLifecycle.ProductState.PRODUCT_STATE_PENDING,
            -> {
                billingClientLifecycle.lastProRegistrationResult.value =
                    BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PENDING
            }

            else -> {
                billingClientLifecycle.lastProRegistrationResult.value =
                    BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_ALREADY_PURCHASED
            }
        }
    }

    /**
     * Called from PurchaseStatusObserver. An exception from launchProPurchase is reported, shown
     * in a snackbar and logged as purchase_unavailable, so it does not propagate to the observer.
     */
    fun startPurchase() {
        try {
            launchProPurchase()
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().setUserId("")
            FirebaseCrashlytics.getInstance().recordException(exception)

            messenger.showSnackbar(getString(R.string.PRO_GET_SUBX_PRO_EXCEPTION))

            Firebase.analytics.logEvent("purchase_unavailable") {}
        }
    }

    /**
     * STARTED is set first so RestoreStatusObserver shows the progress indicator and disables the
     * restore button. If the call throws, FINISHED is set, so the observer's 2,000 ms follow-up
     * still runs.
     */
    fun restorePurchases() {
        try {
            billingClientLifecycle.lastRestorePurchaseStatus.value =
                BillingClientLifecycle.RestorePurchaseStatus.STARTED
            billingClientLifecycle.restorePurchases()
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().setUserId("")
            FirebaseCrashlytics.getInstance().recordException(exception)

            Firebase.analytics.logEvent("restore_purchase_unavailable") {}
            billingClientLifecycle.lastRestorePurchaseStatus.value =
                BillingClientLifecycle.RestorePurchaseStatus.FINISHED
        }
    }
}
