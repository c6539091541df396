/*
 * Updates the user details dialog to match the edition it receives: PRO shows the extra icon,
 * citrine text and the pro badge background. Any other edition shows the standard badge, marks
 * cloud syncing as inactive, and wires both the title and the row to AccountDialogClickListener. A
 * null edition changes nothing.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.Edition

class UserBadgeUpdater(private val model: UserDetailsDialogFragment) : ((Any?) -> Unit) {
    override fun invoke(edition: Any?) {
        (edition as Edition?)?.let { ed ->
            val titleString = ed.getName(model.requireContext())

            model.binding18.subtitleSecond.text = titleString
            if (ed == Edition.PRO) {
                model.binding18.iconSixth.visibility = View.VISIBLE
                val color = ContextCompat.getColor(model.requireContext(), R.color.colorPieChartCitrine)
                model.binding18.subtitleSecond.setTextColor(color)
                model.binding18.detailsLayout.setBackgroundResource(R.drawable.edition_pro_badge_background)
            } else {
                model.binding18.iconSixth.visibility = View.GONE
                val color = ContextCompat.getColor(model.requireContext(), R.color.colorFont)
                model.binding18.subtitleSecond.setTextColor(color)
                model.binding18.detailsLayout.setBackgroundResource(
                    R.drawable.edition_standard_badge_background
                )

                // Only non-PRO editions get the inactive syncing text, colour, background and
                // cloud-off icon here.
                model.binding18.subtitleFirst.text = model.getString(R.string.DRAWER_USER_DETAILS_INACTIVE_CLOUD_SYNCING)
                val syncInactiveColor = ContextCompat.getColor(model.requireContext(), R.color.colorSyncStatusInactive)
                model.binding18.subtitleFirst.setTextColor(syncInactiveColor)
                model.binding18.rowLayout.setBackgroundResource(R.drawable.sync_status_inactive_background)
                model.binding18.iconSecond.setImageDrawable(
                    ContextCompat.getDrawable(model.requireContext(), R.drawable.ic_cloud_off_black_24dp))
                model.binding18.iconSecond.setColorFilter(syncInactiveColor)
                // The title and the row get listeners of types 6 and 7, replacing any listeners
                // already set.
                model.binding18.titleFirst.setOnClickListener(AccountDialogClickListener(model, 6))
                model.binding18.rowLayout.setOnClickListener(AccountDialogClickListener(model, 7))
            }
            // Runs after either branch, so the sync status is refreshed last.
            UserDetailsDialogFragment.updateSyncStatus(model)
        }
    }
}
