package app.ui2

/** The subscriptions list's row holder, under the names the list's Kotlin code uses for it. */
typealias BillSummaryViewHolder = InputDebounceState
typealias SubscriptionViewHolder = InputDebounceState

/**
 * The merged click listener of the payment method picker's save button and the subscription rows'
 * menu icon: the same class as ClickHandler, whose type 0 and 5 branches handle those clicks.
 */
typealias UrlOpenListener = ClickHandler
