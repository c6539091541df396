package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.vo.CountryCode

/**
 * Keyboard, click and navigation helpers for [NewServiceFragment].
 */
class NewServiceHelper(
    @JvmField val fragment: NewServiceFragment
) {
    /**
     * Hides the soft keyboard.
     */
    fun hideKeyboard() {
        val imm = fragment.hostActivity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(
                fragment.binding.newServiceContainer.windowToken,
                0
            )
        }
    }

    /**
     * Returns true when called again within 500 ms of the last accepted click.
     */
    fun isRapidClick(): Boolean {
        return if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 500) true
        else {
            fragment.lastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    /**
     * Go back to the [NewServiceMainFragment] page
     */
    fun showMainScreen() {
        hideKeyboard()
        fragment.childFragmentManager.popBackStack("NewServiceMainFragment", 0)
        fragment.currentScreen = ScreenType.MAIN
    }

    /** Back from the plan screen, as the dialog's back key names it: the main screen again. */
    fun navigateBack() = showMainScreen()

    /** The dialog, as the plan screen names it. */
    @JvmField val serviceFragment: NewServiceFragment = fragment

    /** Loads the currency of the chosen region (the main screen's name for observeRegion). */
    fun selectRegion(region: CountryCode) = observeRegion(region)

    fun observeRegion(region: CountryCode) {
        fragment.viewModel.presetRepository.observeByRegion(region)
            .observe(fragment.viewLifecycleOwner, RegionObserver(this, 1))
    }
}
