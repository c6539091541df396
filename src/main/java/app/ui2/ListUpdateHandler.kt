/*
 * Acts as one single-argument callback whose behavior is chosen by index; each branch casts the
 * owner fragment and the target to a fixed pair of types and pushes the received value into them.
 * Codes 1 and 2 submit label and payment-method lists and set a button's enabled state. Code 3 and
 * the fallback submit currency and region lists with chosen entries moved to the top, code 4
 * submits plans and refreshes the add button, and code 0 checks a loaded bitmap's size. A
 * mismatched index, owner, target or argument fails with ClassCastException.
 */
package app.ui2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.services.PlansAdapter
import com.garsanor.subx.R
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.CountryCode

class ListUpdateHandler: Function1<Any?, Unit> {

    private val index: Int
    private val owner: Fragment
    private val target: Any

    constructor(
        index: Int,
        owner: Fragment,
        target: Any
    ) {
        this.index = index
        this.owner = owner
        this.target = target
    }

    /**
     * Shorthand for code 4 with a plans adapter as target and an icons fragment as owner.
     */
    constructor(
        nextAdapter: PlansAdapter,
        mImageView: CustomSubIconsFragment
    ) : this(4, mImageView, nextAdapter as Any)


    public override fun invoke(p1: Any?) {

        when (index) {

            0 -> {
                // This cast sits outside the try, so a non-bitmap argument is not caught; failures
                // inside the try are silently dropped.
                val bitmap: Bitmap = p1 as Bitmap
                try {
                    val size: Int = bitmap.byteCount
                    val drawable = owner as CustomSubIconsFragment
                    drawable.binding.contentLayout.visibility = View.GONE
                    // The limit is 104,857,600 bytes. A 4000×3000 ARGB_8888 bitmap uses 48,000,000
                    // bytes and passes, and then the target Uri, not the bitmap, goes to
                    // openIconsFragment. contentLayout is hidden in both outcomes.
                    if (size < 100 * 1024 * 1024) {
                        val mImageView = target as Uri
                        drawable.viewModelHolder?.openIconsFragment(mImageView)
                    } else {
                        val message: String =
                                drawable.getString(R.string.CUSTOM_SUB_CUSTOM_ICON_TOO_LARGE)
                        drawable.viewModelHolder?.showSnackbar(message)
                    }
                } catch (e: Exception) {
                    // ignore exception
                }

                Unit
            }

            1 -> {

                val mOwner1 = owner as AddLabelDialogFragment
                val items: MutableList<Label> = p1 as MutableList<Label>
                // In MANAGE mode, a list with no positive labelId, including an empty list,
                // triggers onEmpty.
                if (mOwner1.viewModel.formMode == AddMode.MANAGE && items.filter { it.labelId > 0 }
                                .isEmpty()) {
                    mOwner1.labelListener.onEmpty()
                }

                // The result goes to isEnabled, so true enables. The button is off in ADD mode
                // with no positive labelId and whenever a selection mode is active; otherwise it
                // is on.
                val disableButton: Boolean = when {
                    mOwner1.viewModel.formMode == AddMode.ADD && items.filter { it.labelId > 0 }
                            .isEmpty() -> {
                        false
                    }
                    mOwner1.viewModel.selectionMode != AccountPicker.NONE -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
                mOwner1.binding.addButton.isEnabled = disableButton

                (target as LabelListAdapter).submitList(p1)
                // One-shot: the flag is cleared before forcing a full rebind of subscriptionList's
                // adapter.
                if (mOwner1.updateWhenDestroyed) {
                    mOwner1.updateWhenDestroyed = false
                    mOwner1.binding.subscriptionList.adapter?.notifyDataSetChanged()
                }

                Unit
            }

            2 -> {
                val mOwner = owner as AddPaymentMethodFragment
                val items: MutableList<PaymentMethod> = p1 as MutableList<PaymentMethod>
                // Same rules as code 1, with paymentMethodId, editMode and status in place of
                // labelId, formMode and selectionMode.
                if (mOwner.viewModel.editMode == AddMode2.MANAGE && items.filter { it.paymentMethodId > 0 }
                                .isEmpty()) {
                    mOwner.adapterCallback.onEmpty()
                }

                val disableButton: Boolean = when {
                    mOwner.viewModel.editMode == AddMode2.ADD && items.filter { it.paymentMethodId > 0 }
                            .isEmpty() -> {
                        false
                    }
                    mOwner.viewModel.status != ItemSettings.NONE -> {
                        false
                    }
                    else -> {
                        true
                    }
                }

                mOwner.binding.secondaryButton.isEnabled = disableButton
                (target as PaymentMethodAdapter).submitList(p1)
                // One-shot like code 1: dismissOnResume is cleared before planList's adapter is
                // fully rebound.
                if (mOwner.dismissOnResume) {
                    mOwner.dismissOnResume = false
                    mOwner.binding.planList.adapter?.notifyDataSetChanged()
                }

                Unit
            }

            3 -> {
                val mMainActivity = target as SelectionAdapter
                val mOwner: CustomSubCurrenciesDialogFragment = owner as CustomSubCurrenciesDialogFragment
                // A new mutable copy, so sorting and reordering leave the passed list untouched.
                val mainActivity2: MutableList<Currency> =
                        (p1 as List<Currency>).toMutableList()
                if (mainActivity2.size > 1) {
                    // Lists of zero or one item are submitted unsorted.
                    mainActivity2.sortWith(NameComparator(mOwner, 0))
                }

                // move the current currency to the top
                var index0 = -1
                for ((innerIndex, vo) in mainActivity2.withIndex()) {
                    if (vo == mOwner.unusedVo2) {
                        index0 = innerIndex
                        break
                    }
                }
                if (index0 != -1 && mOwner.unusedVo2 != null) {
                    mainActivity2.removeAt(index0)
                    mainActivity2.add(0, mOwner.unusedVo2)
                }
                // Runs after the first move, so when both are found subCurrencyOwner ends first
                // and unusedVo2 second. For example, sorted [EUR, GBP, USD] with unusedVo2 USD and
                // subCurrencyOwner GBP becomes [USD, EUR, GBP], then [GBP, USD, EUR]; matching
                // uses equals.
                if (mOwner.subCurrencyOwner != null && mOwner.subCurrencyOwner != mOwner.unusedVo2) {
                    var index1 = -1
                    for ((innerIndex, vo) in mainActivity2.withIndex()) {
                        if (vo == mOwner.subCurrencyOwner) {
                            index1 = innerIndex
                            break
                        }
                    }
                    if (index1 != -1) {
                        mainActivity2.removeAt(index1)
                        mainActivity2.add(0, mOwner.subCurrencyOwner)
                    }
                }
                mMainActivity.submitList(mainActivity2)

                Unit
            }

            // A null argument reaches submitList as is; the add button is refreshed after the
            // submit call.
            4 -> {
                (target as PlansAdapter).submitList(p1 as MutableList<Any>?)
                (owner as CustomSubIconsFragment).updateAddButtonVisibility()

                Unit
            }

            else -> {
                // Any code other than 0 to 4 lands here. Regions are matched by identity (===)
                // rather than equals, so only the very instances the dialog holds are moved.
                val mMainActivity = target as SelectionAdapter
                val mOwner = owner as RegionsDialogFragment
                val regionList: MutableList<CountryCode> = (p1 as List<CountryCode>).toMutableList()

                var regionListIndex: Int? = null

                for ((innerIndex, vo) in regionList.withIndex()) {
                    if (vo === mOwner.selectedRegion) {
                        regionListIndex = innerIndex
                        break
                    }
                }

                if (regionListIndex != -1 && regionListIndex != null && mOwner.selectedRegion != null) {
                    regionList.removeAt(regionListIndex)
                    regionList.add(0, mOwner.selectedRegion)
                }

                var selectionListIndex = -1
                // As with currencies, initialRegion is moved after selectedRegion, so when both
                // are found and differ it ends first and selectedRegion second.
                if (mOwner.initialRegion != null && mOwner.initialRegion !== mOwner.selectedRegion) {
                    for ((innerIndex, vo) in regionList.withIndex()) {
                        if (vo === mOwner.initialRegion) {
                            selectionListIndex = innerIndex
                            break
                        }
                    }
                    if (selectionListIndex != -1) {
                        regionList.removeAt(selectionListIndex)
                        regionList.add(0, mOwner.initialRegion)
                    }
                }

                mMainActivity.submitList(regionList)

                Unit
            }
        }
    }
}
