/*
 * Shows a non-cancellable dialog listing every CountryCode except NOREGION, sorted by
 * ServiceNameComparator, for picking a region. The current region and the ActionCallback arrive
 * only through the constructor and are not saved. So a dialog rebuilt from saved state closes
 * itself: onSaveInstanceState sets "auto_dismiss", and onCreate reads it back. onCreateView
 * inflates the layout, styles the window and wires the close button and search field.
 * onViewCreated sizes the content, builds the list adapter, posts the sorted codes into the view
 * model's restoreStatus and observes it to feed the adapter.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.ClickHandler
import app.di.ScreenFragment
import app.drawer.ActionCallback
import app.drawer.MainViewModel
import app.util.ViewFinder
import app.ui.common.autoCleared
import com.garsanor.subx.R
import app.databinding.DrawerRegionsBinding
import com.garsanor.subx.vo.CountryCode
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * To allow the user to select an region.
 */
class DrawerRegionsFragment (
    private val region: CountryCode? = null,
    private val listener: ActionCallback? = null
) : DialogFragment(), ScreenFragment {

    /**
     * Must be assigned before viewModel is first read in onViewCreated, because the viewModels
     * delegate asks for the factory on first access and reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: DrawerRegionsBinding by autoCleared()
    private val viewModel: MainViewModel by viewModels { viewModelFactory }

    /** The view model, for the search watcher written in Java. */
    fun getMainViewModel(): MainViewModel = viewModel
    private val adapter: ModelWrapper = ModelWrapper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored from saved state is closed again
        savedInstanceState?.let {
            // A fresh dialog has no bundle, and a restored one without the key gets false, so only
            // a bundle written by onSaveInstanceState below triggers the dismiss.
            it.getBoolean("auto_dismiss", false).let {
                if(it)
                    dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment places the returned root in its dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.drawer_regions, container, false)
        return binding.apply {

            dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
            dialog?.window?.setDimAmount( 0.32F)
            // Window.requestFeature only takes effect before the window's content is added, which
            // is why it is called during view creation together with the other window settings.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.run {
                attributes?.windowAnimations = R.style.DialogAnimation
            }
            imageViewClose.setOnClickListener(ClickHandler(this@DrawerRegionsFragment, 4))

            editTextSearch.addTextChangedListener(SearchTextWatcher(5, this@DrawerRegionsFragment))

            x4.k_2.r(requireActivity(), viewLifecycleOwner, CallbackAdapter(5, this@DrawerRegionsFragment))
        }.let { binding.root }
    }

    /** The context, under the name the region comparators call it by. */
    fun W(): android.content.Context = requireContext()

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", "DrawerRegionsFragment")
            putString("screen_class", "MainActivity")
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, so every recreation after a save dismisses the dialog instead of
        // showing an empty list.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val displayMetrics = DisplayMetrics()

        activity?.run {
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }

        // Example: a 1080×1920 px display with a 96 px width margin and a 200 px height margin
        // gives width 984 and height 1720; with a 1200 px maximum, the height is then capped to
        // 1200 below.
        val width = displayMetrics.widthPixels
            .minus(resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin))

        var height = displayMetrics.heightPixels
            .minus(resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin))

        val maxHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)
        binding
            .constraintLayout3
            .layoutParams.apply {
                this.height = when (height > maxHeight) {
                    true -> maxHeight
                    else -> height
                    }
                this.width = width
            }
            .let { layoutParams ->
                binding.constraintLayout3.layoutParams = layoutParams
            }


        // listener is absent after recreation; the dialog is closing then, so the list is not set
        // up. This local adapter shadows the property, which is passed in as dContext.
        val listener = this.listener ?: return
        val adapter = MultiCellAdapter(
            this.region,
            listener,
            this.adapter
        )
        LinearLayoutManager(context)
            .let {
                binding.regionsListView.apply {
                    layoutManager = it
                    this.adapter = adapter
                }
            }



        // postValue delivers on the main thread later, and LiveData keeps the latest value. The
        // observer registered below therefore still receives this list once the view lifecycle is
        // active.
        viewModel
            .restoreStatus
            .postValue(CountryCode
                .values()
                .filterNot { it == CountryCode.NOREGION }
                .sortedWith(ServiceNameComparator(this, 2))
            )

        // Each emission replaces the whole list given to the adapter; the cast only widens the
        // element type for submitList.
        viewModel.restoreStatus.observe(viewLifecycleOwner, ObserverAdapter(7) { adapter.submitList(it as List<Any?>) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Neither the back key nor a touch outside closes the dialog, so it goes away only
            // through an explicit dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    }

}
