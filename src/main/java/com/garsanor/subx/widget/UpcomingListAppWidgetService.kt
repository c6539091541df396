/*
 * Supplies the list rows of a home-screen widget through RemoteViewsService.
 */
package com.garsanor.subx.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.upcoming.widget.UpcomingListFactory

/** Rows of the regular upcoming-payments widget. */
class UpcomingListAppWidgetService : RemoteViewsService() {
    /**
     * The intent is ignored; every call returns a new UpcomingListFactory built on this service
     * and the application context.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        UpcomingListFactory(this, applicationContext)
}
