package app.ui2

import app.repository.SubscriptionQueries
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.SubscriptionLabel

/**
 * The link-row calls that deleting a label makes, in the form the label screens call them: each
 * hands on to the repository's own query.
 */

/** The subscription links of the label with [labelId]. */
fun SubscriptionQueries.getSubscriptionLabelsByLabelId(labelId: Long): List<SubscriptionLabel> =
    getSubscriptionLabels(labelId).filterIsInstance<SubscriptionLabel>()

/** Removes every subscription link of [label]. */
suspend fun SubscriptionQueries.deleteSubscriptionLabelsByLabel(label: Label) {
    removeLabel(label)
}
