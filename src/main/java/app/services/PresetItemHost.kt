package app.services

/** The services list's cells report to the catalog's navigation: the same interface. */
typealias PresetItemHost = NavigationActions
