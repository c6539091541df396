/*
 * Turns one value from an observer or click listener into home-screen updates, with the index
 * fixed at construction choosing both the cast applied to the value and the branch that runs.
 * invoke sorts the indexes into groups: start tips go to handleAction, system parameters to
 * handleValue, booleans to updateNotificationIcon and lists to updateLists. The discount count,
 * the currency change and the edition change are handled inline. The branches read and write the
 * fragment's binding and view model directly, and those that call requireActivity need the
 * fragment attached to a MainActivity. Most branches that change what is shown call
 * adjustLayoutHeight last, so the height is measured after every visibility change.
 */
package app.home

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.drawer.MainActivityCallback
import app.ui.CurrencyDrawerFragment
import app.ui.DrawerRegionsFragment
import app.ui.ManageLabelFragment
import app.ui.ManagePaymentMethodDialog
import app.ui.NewServiceFragment
import app.ui.RecommendationsFragment
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.ui.home.HomeFragment
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.HomeSetting
import com.garsanor.subx.vo.HomeSettingState
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.vo.StartTip
import com.garsanor.subx.widget.UpcomingListAppWidget
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Observer and click callbacks of [HomeFragment]; [index] selects which callback this instance runs.
 */
class HomeCallbacks(val fragment: HomeFragment, val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

	/**
	 * Dispatches on index, and p1's type follows it: 0–13 StartTip, 14/16/23/25/27 SystemParameter,
	 * 15/24 Boolean, 17 Int, 18–22/28/30 List, 26 Currency, any other Edition. A mismatched value
	 * throws ClassCastException.
	 */
	@Suppress("LongMethod")
	override fun invoke(p1: Any?): Any? {
		// The branches are disjoint, so their order does not matter; index 29, indexes above 30
		// and negative indexes all reach the else branch and are read as an Edition.
		when (index) {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
				handleAction(p1 as StartTip)
			}
			14, 16, 23, 25, 27 -> {
				handleValue(p1 as SystemParameter?)
			}
			15, 24 -> {
				updateNotificationIcon(p1 as Boolean?)
			}
			17 -> {
				// The count must be non-null, since discounts!! below throws NullPointerException
				// on null.
				val discounts = p1 as Int?
				fragment.binding.totalPlansWithOffersNumberTextView.text = discounts.toString()
				// The count chooses the plural form and its string fills the placeholder, so 1
				// uses the singular entry and 3 uses the plural one in English.
				fragment.binding.discountsSummaryCardDescriptionTextView.text = fragment.resources.getQuantityString(
						R.plurals.HOME_DISCOUNTS_CARD_DESC_PLURAL,
						discounts!!,
						discounts.toString()
				)
			}
			18, 19, 20, 21, 22, 28 -> {
				updateLists(p1 as List<*>?)
			}
			// The region's or the global score percentiles changed.
			30 -> fragment.updateRegionScore()
			26 -> {
				// A null value returns at once, leaving the binding, the totals and the charts as
				// they were.
				val country = p1 as Currency?
				if (country == null) return Unit

				fragment.binding.currentRegion = country
				// Both sums are read from the current LiveData values before animating, and the
				// payments total is their difference: income 2000 and spending 350 animate the
				// total to 1650.
				val spending = fragment.viewModel.sumSubscriptions(
						fragment.viewModel.subscriptionsLive.value,
						14
				)
				val income = fragment.viewModel.sumMonthlyIncome(fragment.viewModel.incomesLive.value)
				// The view model totals are refreshed as well as the animated labels, so both
				// reflect the new currency.
				fragment.viewModel.updateSubscriptionTotals(fragment.viewModel.subscriptionsLive.value)
				fragment.viewModel.updateIncomeTotals(fragment.viewModel.incomesLive.value)
				fragment.animateSpending(sum = spending)
				fragment.animateIncome(sum = income)
				fragment.animatePaymentsTotal(sum = income - spending)
				fragment.updateSpendingChart()
				fragment.updateUpcoming()
				fragment.updateAdvices()
				fragment.updateRegionScore()
				fragment.viewModel.restartIncomeLoad()
				// Runs last so the height is measured after every section above has been
				// refreshed.
				fragment.adjustLayoutHeight()
			}
			else -> {
				// A null edition fails the PRO check and takes the non-PRO branch.
				val edition = p1 as Edition?
				if (edition == Edition.PRO) {
					fragment.binding.proOptionsLinearLayout.visibility = View.GONE
					fragment.binding.proOptionsTextView.visibility = View.GONE
					fragment.binding.advancedOptionsLinearLayout.visibility = View.GONE
					fragment.binding.advancedOptionsTextView.visibility = View.GONE
					// The PRO advice placeholder is shown only when the advice section is enabled;
					// otherwise its visibility is left unchanged.
					if (fragment.isHomeSettingVisible(HomeSetting.ADVICE))
						fragment.binding.proTipCardPlaceholderLinearLayout.visibility = View.VISIBLE
					fragment.binding.adMobBannerView.b()
					// The banner is hidden in both branches, whichever edition arrives.
					fragment.binding.adMobBannerView.visibility = View.GONE
					fragment.binding.proFeatureSampleTipLinearLayout.visibility = View.GONE
					fragment.binding.tapForMoreInfoTextView.visibility = View.GONE
					fragment.updateDiscountsVisibility()
					fragment.updateAdvices()
					fragment.updateRegionScore()
					fragment.viewModel.restartIncomeLoad()
					fragment.loadStartTips()
					fragment.adjustLayoutHeight()
				} else {
					fragment.binding.proOptionsLinearLayout.visibility = View.VISIBLE
					fragment.binding.proOptionsTextView.visibility = View.VISIBLE
					fragment.binding.advancedOptionsLinearLayout.visibility = View.VISIBLE
					fragment.binding.advancedOptionsTextView.visibility = View.VISIBLE
					fragment.binding.proTipCardPlaceholderLinearLayout.visibility = View.GONE
					fragment.binding.adMobBannerView.b()
					fragment.binding.adMobBannerView.visibility = View.GONE
					// The sample tip and its hint are shown only when the advice section is
					// enabled; otherwise they keep their current visibility.
					if (fragment.isHomeSettingVisible(HomeSetting.ADVICE)) {
						fragment.binding.proFeatureSampleTipLinearLayout.visibility = View.VISIBLE
						fragment.binding.tapForMoreInfoTextView.visibility = View.VISIBLE
					}
					fragment.updateDiscountsVisibility()
					fragment.updateAdvices()
					fragment.updateRegionScore()
					fragment.viewModel.restartIncomeLoad()
					fragment.loadStartTips()
					fragment.adjustLayoutHeight()
				}
			}
		}
		return Unit
	}

	@Suppress("UNCHECKED_CAST")
	private fun updateLists(p1: List<*>?) {
		// Index 28 falls to the else branch, which stores exchange rates and recomputes every
		// total.
		when (index) {
			18 -> {
				fragment.updateAdvices()
				fragment.viewModel.restartIncomeLoad()
				fragment.adjustLayoutHeight()
			}
			19 -> {
				// The cast is to a non-null list, so a null emission throws here before any group
				// is touched.
				for (homeSettingState in p1 as List<HomeSettingState>) {
					when (homeSettingState.homeSetting) {
						HomeSetting.SPENDING -> {
							val isCurrentlyVisible = fragment.binding.homeSpendingGroup.visibility == View.VISIBLE
							// A group changes only when its visibility differs from the setting,
							// so repeated emissions of the same settings repost no task; a group
							// that is INVISIBLE counts as not visible.
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeSpendingGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								// The task is queued on the group's view to run on the UI thread
								// after the current work, and its index from 0 to 7 pairs with one
								// setting each.
								fragment.binding.homeSpendingGroup.post(HomeDelayedTask(fragment, 0))
							}
						}
						HomeSetting.SERVICES -> {
							val isCurrentlyVisible = fragment.binding.homeServicesGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeServicesGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeServicesGroup.post(HomeDelayedTask(fragment, 1))
							}
						}
						HomeSetting.NEWS -> {
							val isCurrentlyVisible = fragment.binding.homeNewsGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeNewsGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeNewsGroup.post(HomeDelayedTask(fragment, 2))
							}
						}
						HomeSetting.PRICE_INCREASES -> {
							val isCurrentlyVisible = fragment.binding.homeIncreasesGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeIncreasesGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeIncreasesGroup.post(HomeDelayedTask(fragment, 3))
							}
						}
						HomeSetting.DISCOUNTS -> {
							val isCurrentlyVisible = fragment.binding.homeDiscountsGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeDiscountsGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeDiscountsGroup.post(HomeDelayedTask(fragment, 4))
							}
						}
						HomeSetting.REGION_SCORE -> {
							val isCurrentlyVisible = fragment.binding.homeScoreGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeScoreGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeScoreGroup.post(HomeDelayedTask(fragment, 5))
							}
						}
						HomeSetting.ADVICE -> {
							val isCurrentlyVisible = fragment.binding.homeAdviceGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeAdviceGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								// Showing advice also picks between the PRO placeholder and the
								// sample tip; hiding it hides all three views.
								if (homeSettingState.isVisible)
									// A null edition value counts as non-PRO here, matching the
									// inline edition handling.
									if ((fragment.requireActivity() as MainActivity).viewModel.edition.value == Edition.PRO) {
										fragment.binding.proTipCardPlaceholderLinearLayout.visibility = View.VISIBLE
										fragment.binding.proFeatureSampleTipLinearLayout.visibility = View.GONE
										fragment.binding.tapForMoreInfoTextView.visibility = View.GONE
									} else {
										fragment.binding.proTipCardPlaceholderLinearLayout.visibility = View.GONE
										fragment.binding.proFeatureSampleTipLinearLayout.visibility = View.VISIBLE
										fragment.binding.tapForMoreInfoTextView.visibility = View.VISIBLE
									}
								else {
									fragment.binding.proTipCardPlaceholderLinearLayout.visibility = View.GONE
									fragment.binding.proFeatureSampleTipLinearLayout.visibility = View.GONE
									fragment.binding.tapForMoreInfoTextView.visibility = View.GONE
								}
								fragment.binding.homeAdviceGroup.post(HomeDelayedTask(fragment, 6))
							}
						}
						HomeSetting.GET_STARTED_TIPS -> {
							val isCurrentlyVisible = fragment.binding.homeStartGroup.visibility == View.VISIBLE
							if (isCurrentlyVisible != homeSettingState.isVisible) {
								fragment.binding.homeStartGroup.visibility =
										if (homeSettingState.isVisible) View.VISIBLE else View.GONE
								fragment.binding.homeStartGroup.post(HomeDelayedTask(fragment, 7))
							}
						}
						else -> {
						}
					}
				}
				// Called once after the loop, however many groups changed.
				fragment.adjustLayoutHeight()
			}
			20 -> {
				fragment.updateAdvices()
				fragment.viewModel.restartIncomeLoad()
				fragment.adjustLayoutHeight()
			}
			21 -> {
				// A null list is ignored; an empty one still refreshes the payment method count.
				if (p1 == null) return
				fragment.viewModel.updatePaymentMethodCount()
				fragment.viewModel.restartIncomeLoad()
				fragment.adjustLayoutHeight()
			}
			22 -> {
				// The adapter receives the list as emitted, and a null list clears it.
				fragment.adviceAdapter.submitList(p1 as List<Nothing>?)
				fragment.adjustLayoutHeight()
			}
			else -> {
				// A null list throws on p1!!; the rates are stored before the recomputation, which
				// repeats the currency-change sequence step for step.
				fragment.viewModel.exchangeRates = p1!! as List<Nothing>
				val spending = fragment.viewModel.sumSubscriptions(
						fragment.viewModel.subscriptionsLive.value,
						14
				)
				val income = fragment.viewModel.sumMonthlyIncome(fragment.viewModel.incomesLive.value)
				fragment.viewModel.updateSubscriptionTotals(fragment.viewModel.subscriptionsLive.value)
				fragment.viewModel.updateIncomeTotals(fragment.viewModel.incomesLive.value)
				fragment.animateSpending(sum = spending)
				fragment.animateIncome(sum = income)
				fragment.animatePaymentsTotal(sum = income - spending)
				fragment.updateSpendingChart()
				fragment.updateUpcoming()
				fragment.updateAdvices()
				fragment.updateRegionScore()
				fragment.viewModel.restartIncomeLoad()
				fragment.adjustLayoutHeight()
			}
		}
	}

	private fun handleAction(p1: StartTip) {
		// Indexes 0 to 10 mark the tip as selected before acting, indexes 11 and 12 act without
		// marking it, and the else branch reloads the tips.
		when (index) {
			0 -> {
				fragment.onStartTipSelected(p1)
				val mainActivity = fragment.requireActivity() as MainActivity
				// This local val shadows the fragment property, so from here on the name refers to
				// the dialog and not the home fragment.
				val fragment = app.ui.ManagePaymentMethodDialog()
				fragment.show(mainActivity.supportFragmentManager, "ManagePaymentMethodFragment")
			}
			1 -> {
				fragment.onStartTipSelected(p1)
				val mainActivity = fragment.requireActivity() as MainActivity
				val fragment = ManageLabelFragment()
				// The tag is the name the fragment manager files the dialog under, so a later
				// lookup must use the same string.
				fragment.show(mainActivity.supportFragmentManager, "ManageLabelFragment")
			}
			2 -> {
				fragment.onStartTipSelected(p1)
				(fragment.requireActivity() as MainActivity).deepLinkHandler.restoreState(null)
			}
			3 -> {
				fragment.onStartTipSelected(p1)
				(fragment.requireActivity() as MainActivity).deepLinkHandler.navigateToReports()
			}
			4 -> {
				fragment.onStartTipSelected(p1)
				(fragment.requireActivity() as MainActivity).checkScreenLock()
			}
			5 -> {
				fragment.onStartTipSelected(p1)
				(fragment.requireActivity() as MainActivity).deepLinkHandler.navigateToSubscriptions()
			}
			6 -> {
				fragment.onStartTipSelected(p1)
				val mainActivity = fragment.requireActivity() as MainActivity
				// The dialog opens with null for both leading arguments and a callback tied to the
				// activity.
				val fragment = NewServiceFragment(null, null, MainActivityCallback(18, mainActivity))
				fragment.show(mainActivity.supportFragmentManager, "NewServiceFragment")
			}
			7 -> {
				fragment.onStartTipSelected(p1)
				val activity = fragment.requireActivity() as MainActivity
				// When pinning is not supported, the tip is only marked selected and nothing else
				// happens.
				if (activity.isPinWidgetSupported()) {
					val appWidgetManager = AppWidgetManager.getInstance(activity)
					val myProvider = ComponentName(activity, UpcomingListAppWidget::class.java)
					// Passing null extras and no callback leaves any confirmation to the launcher,
					// and no result returns here.
					appWidgetManager.requestPinAppWidget(myProvider, null, null)
				}
			}
			// Only marks the tip; no screen is opened.
			8 -> fragment.onStartTipSelected(p1)
			9 -> {
				fragment.onStartTipSelected(p1)
				val activity = fragment.requireActivity() as MainActivity
				// The current region selection and the deep link handler are passed in when the
				// dialog is built.
				val fragment = app.ui.DrawerRegionsFragment(
						activity.viewModel.selectedRegion,
						activity.deepLinkHandler
				)
				fragment.show(activity.supportFragmentManager, "DrawerRegionsFragment")
			}
			10 -> {
				fragment.onStartTipSelected(p1)
				val activity = fragment.requireActivity() as MainActivity
				val fragment = app.ui.CurrencyDrawerFragment(
						activity.viewModel.selectedCurrency,
						activity.deepLinkHandler
				)
				// The currency dialog is filed under this tag, not under its class name.
				fragment.show(activity.supportFragmentManager, "DrawerCurrenciesFragment")
			}
			11 -> {
				(fragment.requireActivity() as MainActivity).showPresetsOrAdd()
			}
			12 -> {
				(fragment.requireActivity() as MainActivity).openCustomIncome()
			}
			else -> {
				// Reached only by index 13, because invoke sends indexes 0 to 13 here; the tips
				// reload and the layout adjusts before the recommendations dialog opens.
				fragment.loadStartTips()
				fragment.adjustLayoutHeight()
				val activity = fragment.requireActivity() as MainActivity
				val fragment =
						RecommendationsFragment(activity.deepLinkHandler)
				fragment.show(activity.supportFragmentManager, "RecommendationsFragment")
			}
		}
	}

	private fun handleValue(p1: SystemParameter?) {
		// Index 27 reaches the else branch, which maps the value to a country code.
		when (index) {
			14 -> {
				if (p1 != null) {
					// parseBoolean returns true only for "true" in any letter case, so any other
					// text turns the filter off.
					val value = java.lang.Boolean.parseBoolean(p1.value)
					// Writing only on a change avoids a redundant emission; a null LiveData value
					// always differs and is set.
					if (value != fragment.viewModel.newsFilterSubscriptionsLive.value)
						fragment.viewModel.newsFilterSubscriptionsLive.value = value
				} else {
					val viewModel = fragment.viewModel
					// A missing parameter starts a coroutine on the view model's scope that
					// inserts the default, so the screen waits for a later emission.
					viewModel.viewModelScope.launch {
						viewModel.insertDefaultNewsFilterSetting()
					}
				}
			}
			16 -> {
				// A null or blank value changes nothing, and the layout is not adjusted.
				if (p1 == null || p1.value.isBlank()) return
				fragment.updateDiscountsVisibility()
				fragment.adjustLayoutHeight()
			}
			// Any emission, null included, reloads the start tips.
			23 -> fragment.loadStartTips()
			25 -> {
				if (p1 != null) {
					val viewModel = fragment.viewModel
					// The code is read before launch, so the coroutine loads the value from this
					// emission.
					val code = p1.value
					viewModel.viewModelScope.launch { viewModel.loadCurrency(code) }
				}
			}
			else -> {
				if (p1 != null) {
					try {
						// valueOf matches exact constant names only, so an empty, lowercase or
						// unknown value throws IllegalArgumentException and falls back to
						// NOREGION.
						val countryCode = CountryCode.valueOf(p1.value)
						fragment.viewModel.selectedCurrencyLive.value = countryCode
						fragment.binding.currentCountry = countryCode
					} catch (e: Exception) {
						fragment.viewModel.selectedCurrencyLive.value = CountryCode.NOREGION
						fragment.binding.currentCountry = CountryCode.NOREGION
					}
				}
			}
		}
	}

	private fun updateNotificationIcon(p1: Boolean?) {
		when (index) {
			15 -> {
				// A null value throws on p1!!; only false acts, and true leaves the loading view
				// as it is.
				if (!p1!!) {
					// The shimmer is stopped only while it is still showing, so a repeated false
					// does nothing.
					if (fragment.binding.homeNewsLoading.visibility == View.VISIBLE) {
						fragment.binding.homeNewsLoading.stopShimmer()
						fragment.binding.homeNewsLoading.visibility = View.GONE
						// The empty label appears only when the filtered list is known and empty;
						// a null list keeps it hidden.
						fragment.binding.homeNewsListNoEntries.visibility =
								if (fragment.viewModel.newsFilterMediator.value?.isEmpty() == true)
									View.VISIBLE else View.GONE
					}
				}
			}
			else -> {
				// Index 24 lands here; a null value leaves the icon unchanged.
				if (p1 != null) {
					// findItem returns null when the toolbar menu lacks the item, and in that case
					// the icon is skipped.
					val item = fragment.binding.toolbar.menu.findItem(R.id.notifications)
					if (item != null) {
						if (p1) {
							item.icon = ContextCompat.getDrawable(
									fragment.requireContext(),
									R.drawable.ic_baseline_notifications_unread_white_24dp
							)
						} else {
							item.icon = ContextCompat.getDrawable(
									fragment.requireContext(),
									R.drawable.ic_notifications_white_24dp
							)
						}
					}
				}
			}
		}
	}
}
