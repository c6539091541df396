package app.ui2

/** What an irregular-payments dialog reads its subscription and dated prices from. */
interface PriceSource
