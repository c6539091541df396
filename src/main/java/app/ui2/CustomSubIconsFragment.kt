/*
 * Hosts the icon picker for a custom subscription and switches between a grid of common icons and
 * a list of service icons. onCreateView wires the header controls, registers an activity-result
 * launcher whose result goes to openIconsFragment, and picks the starting tab. onViewCreated sizes
 * the grid to the screen and binds both lists to the view model's mergedIcons and combinedIcons
 * streams. The chosen tab lives in viewModelHolder.fragment.category, which showCommonIcons,
 * showServiceIcons and updateAddButtonVisibility all read or write. The edit control moves between
 * ADD and DELETE through viewModel.actionState.
 */
package app.ui2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.services.PlansAdapter
import app.tasks.TaskAwaiter
import app.home.GridSpacingItemDecoration
import com.garsanor.subx.R
import app.databinding.CustomSubIconsBinding2
import app.ui.common.autoCleared
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IconType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * All four constructor values default to null, yet onCreateView and onViewCreated dereference
 * viewModelHolder with !!, so the fragment must be built with it set. selectedIcon decides the
 * first tab when no earlier tab is remembered.
 */
class CustomSubIconsFragment(
    @JvmField
    val selectedIcon: Icon? = null,
    @JvmField
    val iconRepository: CustomSubViewBinder? = null,
    @JvmField
    val navigator: CustomIncomeRenderer? = null,
    @JvmField
    val viewModelHolder: IconStatusHandler? = null
) : Fragment() {

    var selectedPresetId: Long = 0L

    var isSearchVisible = false

    /** When the search toggle last ran, from SystemClock.elapsedRealtime(); clicks within 500 ms of it are ignored. */
    var lastClickTime = 0L


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to FragmentActivity, so attaching to any other kind of context
        // throws. The stored activity is what hideKeyboard asks for the input-method service.
        hostActivity = context as FragmentActivity
    }

    var hostActivity: FragmentActivity? = null

    var iconPickerLauncher: ActivityResultLauncher<Any?>? = null

    /**
     * Assigned in onCreateView, so the methods below that touch views must not run before it.
     */
    var binding: CustomSubIconsBinding2 by autoCleared()

    /**
     * Shared duration in milliseconds for the tab indicator slide and the third-tab pulse.
     */
    val animDuration = 300L

    /**
     * Passed to the grid adapter built in onViewCreated.
     */
    val iconAdapterProvider = FragmentHolder(this)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_sub_icons, container, false)

        // Each view creation hands the view model the current icon and puts it back in ADD mode,
        // so a DELETE mode left from an earlier view does not carry over.
        viewModelHolder!!.viewModel.selectedIcon = selectedIcon

        viewModelHolder!!.viewModel.actionState.value = IconsActionMode.ADD

        binding.backIcon.setOnClickListener(ActionClickListener2(this, 0))

        // A null result is ignored, and a non-null one is passed to
        // viewModelHolder.openIconsFragment.
        iconPickerLauncher = registerForActivityResult(
            e.c_2(0)
        ) { uri ->
            if (uri != null) {
                viewModelHolder?.openIconsFragment(uri)
            }
        }

        binding.editIcon.setOnClickListener(ActionClickListener2(this, 1))

        binding.filterIcon.setOnClickListener(ActionClickListener2(this, 2))

        binding.searchInput.addTextChangedListener(CustomSubIconsTextWatcher(0, this))

        binding.sortIcon.setOnClickListener(ActionClickListener2(this, 3))

        binding.emptyState.setOnClickListener(ActionClickListener2(this, 4))

        binding.footer.setOnClickListener(ActionClickListener2(this, 5))

        val fragment = viewModelHolder!!.fragment

        // wasShown marks a returning visit, so the flag is cleared and the tab saved in
        // fragment.category is restored. On a first visit the tab comes from selectedIcon: a
        // non-preset icon opens COMMON, while no icon or a PRESET icon opens SERVICES.
        if (fragment.wasShown) {
            fragment.wasShown = false

            // Any saved category other than SERVICES restores COMMON.
            if (fragment.category == IconsCategoryTab.SERVICES) {
                showServiceIcons()
                selectTab(
                    IconsCategoryTab.SERVICES, true
                )
            } else {
                showCommonIcons()
                selectTab(
                    IconsCategoryTab.COMMON, true
                )
            }

        } else {
            if (selectedIcon != null && selectedIcon.iconType != IconType.PRESET) {
                showCommonIcons()
                selectTab(
                    IconsCategoryTab.COMMON, true
                )
            } else {
                showServiceIcons()
                selectTab(
                    IconsCategoryTab.SERVICES, true
                )
            }
        }


        x4.k_2.r(requireActivity(), viewLifecycleOwner, FocusClearListener(5, this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this fragment counts as a new screen view.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "CustomSubIconsFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the activity, window manager or display is missing, widthPixels stays 0 and the
        // widths below are computed from that.
        val displayMetrics = DisplayMetrics()
        val activity: Activity? = getActivity()
        if (activity != null) {
            val wm = activity.getWindowManager()
            if (wm != null) {
                val display = wm.getDefaultDisplay()
                if (display != null) {
                    display.getMetrics(displayMetrics)
                }
            }
        }
        // Usable width is the screen width less the dialog margin, and the next step also
        // subtracts the recycler margin.
        val displayWidth = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val adapter1 = PlansAdapter(iconRepository, navigator, viewModelHolder!!, iconAdapterProvider)

        val availableWidth = displayWidth - getResources().getDimensionPixelSize(R.dimen.custom_sub_icons_recycler_margin)
        // Example: an availableWidth of 1000 px and a cell width of 300 px give 3 columns and 100
        // px left over, which is spread over 2 gaps as 50 px each. With 0 or 1 columns the divisor
        // falls back to 1, so the whole remainder is used and no division by zero occurs. When the
        // count is 0, both the layout manager and the decoration use a span of 1.
        val columnCount = availableWidth / getResources().getDimensionPixelSize(R.dimen.custom_sub_icons_cell_width)
        // leftover width shared between the gaps of the grid
        val spacing = availableWidth % getResources().getDimensionPixelSize(R.dimen.custom_sub_icons_cell_width) / ((if (columnCount > 1) columnCount else 2) - 1)
        val columns = if (columnCount > 0) columnCount else 1
        binding.list.setLayoutManager(GridLayoutManager(context, columns))
        val spanCount = if (columnCount <= 0) 1 else columnCount
        binding.list.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, 1))
        binding.list.setAdapter(adapter1)

        val itemAnimator = binding.list.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            // Change animations are turned off so an item rebound in place is redrawn without the
            // default cross-fade.
            itemAnimator.setSupportsChangeAnimations(false)
        }

        // The grid follows mergedIcons through ListUpdateHandler, which also receives this
        // fragment. Both observers are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModelHolder.viewModel.mergedIcons
            .observe(getViewLifecycleOwner(), Observer(ListUpdateHandler(adapter1, this)))

        // The service list uses the other PlansAdapter constructor, which takes the selected icon
        // in place of the adapter provider.
        val adapter2 = PlansAdapter(selectedIcon, iconRepository, navigator, viewModelHolder)
        binding.secondaryList.setLayoutManager(LinearLayoutManager(context))
        binding.secondaryList.setAdapter(adapter2)

        // Each emission is copied with toList, so submitList receives a new list instance, and a
        // null emission is passed on as null.
        viewModelHolder.viewModel.combinedIcons
            .observe(getViewLifecycleOwner()) { presets -> adapter2.submitList(presets?.toList<Any>()) }
    }

    /**
     * Only DELETE mode is undone: the edit drawable is restored and the mode returns to ADD. In
     * any other mode nothing changes.
     */
    fun resetEditIcon() {
        if (viewModelHolder!!.viewModel.actionState.value == IconsActionMode.DELETE) {
            val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_edit_black_24dp)
            binding.editIcon.setImageDrawable(drawable)
            viewModelHolder.viewModel.actionState.value = IconsActionMode.ADD
        }
    }

    /**
     * Both lists stay in the layout because the hidden one is INVISIBLE rather than GONE. On this
     * tab the filter control and search indicator are removed entirely.
     */
    fun showCommonIcons() {
        viewModelHolder!!.fragment.category = IconsCategoryTab.COMMON
        binding.list.setVisibility(View.VISIBLE)
        binding.secondaryList.setVisibility(View.INVISIBLE)
        binding.filterIcon.setVisibility(View.GONE)
        binding.customSubIconsSearchOn.setVisibility(View.GONE)
        updateAddButtonVisibility()
    }

    fun showServiceIcons() {
        viewModelHolder!!.fragment.category = IconsCategoryTab.SERVICES
        binding.list.setVisibility(View.INVISIBLE)
        binding.secondaryList.setVisibility(View.VISIBLE)
        binding.filterIcon.setVisibility(View.VISIBLE)
        // The search indicator shows only while the search query is non-empty.
        binding.customSubIconsSearchOn.isVisible = viewModelHolder.viewModel.searchQuery.length > 0
        updateAddButtonVisibility()
    }

    /**
     * The control toggled here is editIcon. On SERVICES it is hidden. On COMMON it appears only if
     * the current mergedIcons value holds at least one CUSTOM icon; with no value yet or no custom
     * icons it is hidden, and resetEditIcon drops any DELETE mode.
     */
    fun updateAddButtonVisibility() {
        if (viewModelHolder!!.fragment.category == IconsCategoryTab.SERVICES) {
            binding.editIcon.setVisibility(View.GONE)
        } else {
            val icons2 = viewModelHolder.viewModel.mergedIcons.value
            val hasCustom = icons2 != null && icons2.any { item -> item.icon.iconType == IconType.CUSTOM }
            if (hasCustom) {
                binding.editIcon.setVisibility(View.VISIBLE)
            } else {
                binding.editIcon.setVisibility(View.GONE)
                resetEditIcon()
            }
        }
    }

    fun hideKeyboard() {
        // The input-method service is looked up through the activity saved in onAttach. The hide
        // request uses contentLayout's window token and is skipped when the manager reports that
        // it is not active.
        val obj = hostActivity?.getSystemService("input_method")
        val imm = obj as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.contentLayout.windowToken, 0)
        }
    }

    /**
     * With animate true, the indicator move for COMMON and SERVICES is posted to the indicator
     * view as a TabIndicatorRunnable instead of running at once; onCreateView always takes this
     * path. With animate false, the indicator is made visible and slid to the tab's x with an
     * ObjectAnimator. Tabs are matched by ordinal, so the literal 2 picks whichever tab has
     * ordinal 2.
     */
    fun selectTab(tab: IconsCategoryTab, animate: Boolean) {
        when (tab.ordinal) {
            IconsCategoryTab.COMMON.ordinal -> {
                binding.commonTabTitle.alpha = 1.0f
                binding.servicesTabTitle.alpha = 0.5f
                binding.extraTabTitle.alpha = 0.5f
                if (animate) binding.tabIndicator.post(TabIndicatorRunnable(this, 0))
            }
            IconsCategoryTab.SERVICES.ordinal -> {
                binding.commonTabTitle.alpha = 0.5f
                binding.servicesTabTitle.alpha = 1.0f
                binding.extraTabTitle.alpha = 0.5f
                if (animate) binding.tabIndicator.post(TabIndicatorRunnable(this, 1))
            }
            // third tab only pulses instead of staying selected
            2 -> {
                // AnimationUpdateListener receives each value as it rises from 0.5 to 1 and falls
                // back, over animDuration.
                val animator = ValueAnimator.ofFloat(0.5f, 1.0f, 0.5f)
                animator.duration = animDuration
                animator.addUpdateListener(AnimationUpdateListener(this, AnimationUpdateListener.ANIM_CHARGE_STATUS))
                animator.start()
            }
        }
        if (!animate) {
            binding.tabIndicator.visibility = View.VISIBLE
            when (tab.ordinal) {
                IconsCategoryTab.COMMON.ordinal -> {
                    binding.tabIndicator.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(binding.tabIndicator, "x", binding.commonTab.x)
                    animator.duration = animDuration
                    animator.start()
                }
                IconsCategoryTab.SERVICES.ordinal -> {
                    binding.tabIndicator.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(binding.tabIndicator, "x", binding.servicesTab.x)
                    animator.duration = animDuration
                    animator.start()
                }
                2 -> {
                    binding.tabIndicator.visibility = View.VISIBLE
                    val startX = binding.tabIndicator.x
                    // The indicator travels from its current x to the extra tab and back to its
                    // start, so it ends under the tab it was already under.
                    val animator = ObjectAnimator.ofFloat(binding.tabIndicator, "x", startX, binding.extraTab.x, startX)
                    animator.duration = animDuration
                    animator.start()
                }
            }
        }
    }

    /** The host context, under the name the icon delete confirmation reads it by. */
    fun W(): android.content.Context = requireContext()
}
