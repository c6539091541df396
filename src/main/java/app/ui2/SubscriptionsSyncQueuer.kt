package app.ui2

import app.drawer.CloudSyncQueuer

/** The list screen's cloud-sync queuer, which SubscriptionsViewModel keeps as currentUser. */
val SubscriptionsViewModel.cloudSyncQueuer: CloudSyncQueuer?
    get() = currentUser
