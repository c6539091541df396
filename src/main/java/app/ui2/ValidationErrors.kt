package app.ui2

/**
 * What the subscription form's validation reports through SubscriptionEditViewModel.validationError:
 * the fields that are missing or hold an invalid value, and whether the price is missing or cannot
 * be read.
 */
class ValidationErrors(val fields: List<CustomSubField>, val priceMissing: Boolean)
