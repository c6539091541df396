package app.ui

/** The manage-label dialog's helper, under the names its list, rows and tasks use for it. */
typealias AddSubViewModel = LabelPanelHelper
typealias CallbackNavigationHelper = LabelPanelHelper
