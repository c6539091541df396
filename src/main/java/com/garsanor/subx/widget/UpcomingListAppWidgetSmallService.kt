/*
 * Supplies the rows of the small widget variant through RemoteViewsService.
 */
package com.garsanor.subx.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.upcoming.widget.UpcomingListFactory

/** Rows of the small upcoming-payments widget. */
class UpcomingListAppWidgetSmallService : RemoteViewsService() {
    /**
     * Ignores the intent and builds a new UpcomingListFactory, the same factory the regular
     * widget's service uses.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        UpcomingListFactory(this, applicationContext)
}
