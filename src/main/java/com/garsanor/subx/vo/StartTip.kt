package com.garsanor.subx.vo

/**
 * The getting-started tips of the home screen, in the order they are listed; StartTipState keeps
 * whether each one is done.
 */
enum class StartTip {
    DEFAULT_REGION_CURRENCY,
    SUBSCRIPTIONS,
    INCOME,
    NOTIFICATIONS,
    PAYMENT_METHODS,
    LABELS,
    PAYMENTS,
    REPORTS,
    SCREEN_LOCK,
    CANCEL_SUBSCRIPTION,
    REQUEST_MORE_SERVICES,
    WIDGET,
    RATE_SUBX,
    SUBX_PRO
}
