/*
 * Switches the discounts screen between its LIST and MANAGE modes when a tab is selected, and
 * ignores reselection and unselection. Each branch first checks the view model's current mode, so
 * picking a tab whose mode is already active changes nothing. A switch stores the new mode,
 * rebinds it and swaps the toolbar menu. Entering LIST also restores the fold icon, clears the
 * selected subscription and plan, resets the card list's height and asks the fragment to refresh
 * its discount list.
 */
package app.ui

import app.advices.DefaultSubFragment as DiscountsFoldState
import app.ui.HomeViewModel as DiscountsViewMode
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.google.android.material.tabs.TabLayout

class DiscountsTabListener constructor(private val fragment: DiscountsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * A null tab is ignored, and positions other than 0 and 1 match no branch.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            when (it.position) {
                0 -> {
                    if (fragment.viewModel.viewMode != DiscountsViewMode.LIST) {
                        fragment.viewModel.viewMode = DiscountsViewMode.LIST
                        fragment.binding.setViewModel(fragment.viewModel.viewMode)
                        // The menu is cleared before inflating because inflateMenu adds to the
                        // existing items, so without the clear the other mode's items would
                        // remain.
                        fragment.binding.toolbar.let { t ->
                            t.menu.clear()
                            t.inflateMenu(R.menu.discounts_list_toolbar)

                            (t.menu.findItem(R.id.discounts_fold_unfold_cards))?.let { foldUnfoldItem ->
                                if (fragment.foldState == DiscountsFoldState.FOLD) // means a 'fold' icon will be displayed
                                    foldUnfoldItem.icon = fragment.context?.let { c ->
                                        ContextCompat.getDrawable(c, R.drawable.ic_unfold_less_white_24dp)
                                    }
                                else
                                    foldUnfoldItem.icon = fragment.context?.let { c ->
                                        ContextCompat.getDrawable(c, R.drawable.ic_unfold_more_white_24dp)
                                    }
                            }
                        }

                        // Selections from the other mode are dropped so the list starts with
                        // nothing selected.
                        fragment.viewModel.let { vm ->
                            vm.selectedSubscription = null
                            vm.selectedPlan = null
                        }
                        fragment.binding.cardList.let { recyclerView ->
                            var params = (recyclerView.layoutParams as LinearLayout.LayoutParams)
                            params =  params.apply {
                                height = 0
                            }
                            recyclerView.layoutParams = params
                            // Reassigning the params and calling requestLayout makes the new
                            // height take effect.
                            recyclerView.requestLayout()
                        }
                        // Runs last, after the mode and selections are reset, so the refresh sees
                        // the new state.
                        fragment.updateDiscountList()
                    }
                }

                1 -> {
                    if (fragment.viewModel.viewMode != DiscountsViewMode.MANAGE) {
                        fragment.viewModel.viewMode = DiscountsViewMode.MANAGE
                        fragment.binding.setViewModel(fragment.viewModel.viewMode)
                        fragment.binding.toolbar.let { t ->
                            t.menu.clear()
                            t.inflateMenu(R.menu.discounts_manage_toolbar)
                        }
                    }
                }
            }
        }
    }

}
