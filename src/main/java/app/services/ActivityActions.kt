package app.services

/** Filter saves the services dialog hands to the activity's scope, so they outlive the dialog. */
sealed class ActivityActions {
    object SaveOrderByFilter : ActivityActions()
    object SavePriceIncreasesFilter : ActivityActions()
}
