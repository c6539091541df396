/*
 * Callback that subscribes to each preset plan id in a list; kind 0 uses subscribeToPlanNew, any
 * other kind subscribeToPlanExisting.
 */
package app.drawer

class PresetPlanConsumer(
    private val viewModel: DrawerActions,
    private val kind: Int
) : (List<*>) -> Unit {
    private fun applyPresetPlanIds(presetPlanFKIds: List<*>) {
        when (kind) {
            0 -> presetPlanFKIds.forEachIndexed { index, item ->
                val id = (item as Number).toLong()
                viewModel.subscribeToPlanNew(
                    id,
                    if (index == 0) 8L else 0L
                )
            }
            else -> presetPlanFKIds.forEachIndexed { index, item ->
                val id = (item as Number).toLong()
                viewModel.subscribeToPlanExisting(
                    id,
                    if (index == 0) 4L else 0L
                )
            }
        }
    }

    override fun invoke(p1: List<*>) = applyPresetPlanIds(p1)
}
