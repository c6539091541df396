package app.ui2

/**
 * The merged click listener of the payment method picker's save button and the subscription rows'
 * menu icon: the same class as ClickHandler, whose type 0 and 5 branches handle those clicks.
 */
typealias UrlOpenListener = ClickHandler
