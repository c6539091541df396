/*
 * Lets the icons dialog's child pages navigate and report messages. openIconsFragment marks the
 * dialog as shown, pushes a ChartFragment holding the picked image Uri into the dialog's frame
 * container with slide animations and a back-stack entry, then records the custom tab as current.
 * showSnackbar builds a snackbar in the dialog's container sized to the screen width minus two
 * margins.
 */
package app.ui2

import android.net.Uri
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.fragment.app.commit
import app.snackbar.SnackbarBuilder
import com.garsanor.subx.R

class IconStatusHandler(@JvmField val fragment: CustomSubIconsDialogFragment){

    fun openIconsFragment(uri: Uri) {
       fragment.wasShown = true
        val frag = ChartFragment(this).apply{
            imageUri = uri
        }

        fragment.childFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            replace( R.id.custom_sub_icons_frame_container, frag )
            // The entry lets Back pop to the previous page, playing the reverse slides.
            addToBackStack("CustomSubIconsCustomFragment")
        }
        fragment.currentTab = IconScreen.CUSTOM
    }

    fun showSnackbar(msg : String) {
        val snackbarWrap = SnackbarBuilder.make(fragment.binding.snackbarContainer, msg)
        val outMetrics = DisplayMetrics()

        fragment.activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)

        // E.g. 1080 px minus margins of 96 px and 32 px gives 952 px.
        var width = outMetrics.widthPixels - fragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin) - fragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin_snackbar)
        val snackbarView = snackbarWrap.view
        // The cast expects the snackbar view to sit in FrameLayout parameters; other parameters
        // would throw.
        with(snackbarView.layoutParams as FrameLayout.LayoutParams)  {
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.width = width
            snackbarView.layoutParams = this
        }
        snackbarWrap.show()
    }

   val viewModel : IconPickerViewModel get() = fragment.viewModel

   /** The icons dialog this handler works for, as the custom icon page reaches it. */
   val host: CustomSubIconsDialogFragment get() = fragment
}
