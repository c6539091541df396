/*
 * Shows a non-cancelable dialog whose frame hosts a child fragment, CustomSubDiscountMainFragment,
 * built from the price, currency and discountRules passed in. onCreateView builds the binding by
 * hand and styles the window. onStart sizes the frame, and onViewCreated commits the child page
 * and routes the back key to CommonUtils.backPressedHandler with the current screen. Every saved
 * state is flagged, so a recreated instance dismisses itself in onCreate instead of rebuilding.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Discount
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.databinding.LinearFrameHolder3
import app.services.ServicesSummaryUpdater
import app.ui.common.autoCleared

/**
 * The constructor values are kept as given; price, currency and discountRules decide whether
 * onViewCreated builds anything.
 */
class CustomSubDiscountDialog(
    val subscription: Discount?,
    val discount: Discount?,
    val price: Double?,
    @JvmField
    val currency: Currency?,
    val discountRules: BillingCycle?,
    @JvmField
    val callback: CustomSubViewBinder?,
    @JvmField
    val repository: ServicesSummaryUpdater?
) : DialogFragment() {

    /**
     * A no-argument constructor leaves every value null, so an instance made this way never
     * commits the main page.
     */
    constructor() : this(null, null, null, null, null, null, null)

    /**
     * The presenter is made when the dialog object is constructed, before it is attached, and the
     * same instance goes to the child page.
     */
    private val presenter = DiscountUpdater(this)
    /**
     * This is assigned in onCreateView; onStart and hideKeyboard read it, so they need the view to
     * exist.
     */
    private var binding: LinearFrameHolder3 by autoCleared()

    /** The presenter the form's pages report to, for the Java listeners. */
    val discountUpdater: DiscountUpdater
        get() = presenter

    /**
     * This is filled from subscription when the main page is committed.
     */
    @JvmField
    var selectedSubscription: Discount? = null
    /**
     * This is set in onAttach by a hard cast, which throws if the context is not a
     * FragmentActivity.
     */
    var host: FragmentActivity? = null

    /**
     * This is handed to the back handler so it can tell which page is showing; committing the main
     * page resets it to MAIN.
     */
    @JvmField
    var screen: Screen = Screen.MAIN

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.custom_sub_discount_fragment, container, false)
        val rootLayout = view as LinearLayout
        // A missing container fails here with the resource name in the message, not later with a
        // bare null.
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.custom_sub_discount_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.custom_sub_discount_container)
            )
        val frameHolder = LinearFrameHolder3(rootLayout, frame)
        binding = frameHolder
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        // A title feature can only be dropped before the dialog gets its content, which
        // DialogFragment sets after this method returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations= R.style.DialogAnimation
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restored instance has a bundle, and onSaveInstanceState always writes true, so
        // any recreation ends here.
        val automated = savedInstanceState?.getBoolean("auto_dismiss", false) ?: false
        if (automated) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubDiscountDialogFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss",true)
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width is the screen width less a margin: with 1080 px and a 64 px margin the frame is
        // 1016 px wide, while the height is a fixed dimension.
        val width = displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val height = resources.getDimensionPixelSize(R.dimen.custom_sub_discount_dialog_height)
        val lp: ViewGroup.LayoutParams = binding.frame.layoutParams
        lp.height = height
        lp.width = width
        binding.frame.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored instance has no price, currency or discountRules and is dismissed in onCreate,
        // so it sets nothing up.
        if (price == null || currency == null || discountRules == null) return
        // Setup runs only when all three values are present, so the non-null assertions below
        // cannot fail here.
        CustomSubDiscountMainFragment(callback, repository, presenter, price!!,
            currency!!, discountRules!!).also { newFragment ->
            selectedSubscription = subscription
            newFragment.discount = discount

            val ft = childFragmentManager.beginTransaction()
            ft.setReorderingAllowed(true)
            // The four animations are, in order, enter, exit, pop-enter and pop-exit.
            ft.setCustomAnimations( R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            // Replace whatever is in the custom_sub_discount_container view with this fragment,
            // and add the transaction to the back stack
            ft.replace(R.id.custom_sub_discount_container, newFragment)
            // Adding the page to the back stack lets a later pop run the reverse animations.
            ft.addToBackStack("CustomSubDiscountMainFragment")

            // Commit the transaction
            ft.commit()
            screen = Screen.MAIN
        }
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog1, keyCode, keyEvent ->
            when(keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Only the key release is handled; the press returns false so one tap is not
                    // acted on twice.
                    if (keyEvent.action != KeyEvent.ACTION_UP)
                        return@OnKeyListener false
                    // The handler's answer decides whether the event is consumed; when it is not
                    // consumed, the dialog's default handling runs.
                    val handleBackPressed = app.advices.CommonUtils.backPressedHandler(screen, this)
                    if (handleBackPressed)
                        return@OnKeyListener true
                    else {
                        return@OnKeyListener false
                    }
                }
            }
            // Every other key is passed on unhandled.
            false
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With cancel disabled, neither back nor an outside tap closes the dialog by itself,
            // so back reaches the key listener.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        fun hideKeyboard(fragment: CustomSubDiscountDialog) {
            val inputMethodManager = fragment.host?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                // The frame's window token selects the window whose keyboard is hidden.
                inputMethodManager.hideSoftInputFromWindow(fragment.binding.frame.windowToken, 0)
            }
        }
    }
}
