package app.ui2

/** The subscriptions list's row holder, under the names the list's Kotlin code uses for it. */
typealias BillSummaryViewHolder = InputDebounceState
typealias SubscriptionViewHolder = InputDebounceState
