/*
 * Refreshes the icon picker's LiveData from one function object whose kind picks the branch. Kind
 * 0 maps the given list into mergedIcons, and kind 1 does the same with the current iconsData
 * value. Kind 2 maps the given list into combinedIcons. Any other kind treats the argument as a
 * search query over the loaded presets. Results go out through postValue, and a null list for
 * kinds 0 to 2 posts nothing.
 */
package app.ui2


import androidx.lifecycle.MediatorLiveData
import util.DateUtils
import app.ui.common.Diacritics
import com.garsanor.subx.vo.IconUI
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

internal class SubscriptionListCallback(
    private val kind: Int,
    private val owner: IconPickerViewModel,
) : Function1<Any?, Unit> {
    /** The argument order the icon picker's view model builds it with. */
    constructor(owner: IconPickerViewModel, kind: Int) : this(kind, owner)


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val list = p as List<Any?>?
                if (list != null) owner.mergedIcons.k(owner.mapToIconUiList(list))
            }
            1 -> {
                val icons = owner.iconsData.value
                if (icons != null) {
                    owner.mergedIcons.k(owner.mapToIconUiList(icons))
                }
            }
            2 -> {
                val icons = p as List<Any?>?
                if (icons != null) owner.combinedIcons.k(owner.mapToPresetUiList(icons))
            }
            else -> {
                // A non-empty query filters the presets by name. A null or empty query posts every
                // loaded preset, or an empty list if none are loaded.
                val query = p as String?
                if (query != null && query.isNotEmpty()) {
                    // If the presets have not loaded yet, a non-empty query posts nothing and the
                    // previous results stay.
                    val presets = owner.presets.value as List<PresetSubscriptionWithRegionsAndPlans>?
                    if (presets != null) {
                        val normalizedQuery = DateUtils.normalize(query)
                        val pattern = Diacritics.DIACRITICS
                        // The name and the query both pass through DateUtils.normalize and then
                        // match as a case-insensitive substring.
                        val filteredPresets = presets.filter { preset ->
                            val normalizedName = DateUtils.normalize(preset.presetSubscription.name)
                            normalizedName.contains(
                                normalizedQuery,
                                true,
                            )
                        }
                        owner.combinedIcons.k(owner.mapToPresetUiList(filteredPresets))
                    }
                } else {
                    val presets = owner.presets.value as List<PresetSubscriptionWithRegionsAndPlans>?
                    owner.combinedIcons.k(owner.mapToPresetUiList(presets ?: emptyList()))
                }
            }
        }
    }
}

/** The view model's static list mappers, in the member form this callback calls them. */
@Suppress("UNCHECKED_CAST")
private fun IconPickerViewModel.mapToIconUiList(list: Any): List<IconUI> =
    IconPickerViewModel.mapToIconUiList(this, list as List<*>) as List<IconUI>

/**
 * Both mappers take the view model as their first argument, and their results are cast to the list
 * types the LiveData hold.
 */
@Suppress("UNCHECKED_CAST")
private fun IconPickerViewModel.mapToPresetUiList(list: List<Any?>): List<PresetSubscriptionWithRegionsAndPlans> =
    IconPickerViewModel.mapToPresetUiList(this, list) as List<PresetSubscriptionWithRegionsAndPlans>

/** LiveData.postValue under its minified name. */
private fun <T> MediatorLiveData<T>.k(value: T) = postValue(value)
