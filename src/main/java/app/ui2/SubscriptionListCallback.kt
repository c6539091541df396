package app.ui2


import util.DateUtils
import app.ui.common.Diacritics
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

/**
 * Kind 0 maps a new icon list, 1 re-maps the current icons, 2 maps presets, and any other kind
 * filters presets by a query.
 */
internal class SubscriptionListCallback(
    private val kind: Int,
    private val owner: IconPickerViewModel,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A null list is ignored and the previous value is kept.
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
                val query = p as String?
                if (query != null && query.isNotEmpty()) {
                    val presets = owner.presets.value as List<PresetSubscriptionWithRegionsAndPlans>?
                    if (presets != null) {
                        val normalizedQuery = DateUtils.normalize(query)
                        val pattern = Diacritics.DIACRITICS
                        // A match is a case-insensitive substring test after both sides pass
                        // through DateUtils.normalize.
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
