package com.garsanor.subx.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import androidx.navigation.NavDeepLinkBuilder
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R

/**
 * The upcoming-payments home-screen widget: a list of the next bills, filled by
 * [UpcomingListAppWidgetService] or, on a narrow widget, [UpcomingListAppWidgetSmallService]. A
 * tapped row comes back here and opens the bills screen on that bill; the add button opens the
 * app's add flow.
 */
class UpcomingListAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        // The factories reload their rows (onDataSetChanged) after each update.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.upcoming_list_widget_list)
    }

    /** A resized widget may switch between the regular and the small rows. */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == ACTION_ITEM_CLICK) {
            // The row's fill-in extras become the bills screen's deep-link arguments; the "more"
            // row opens the screen with none.
            val args = Bundle()
            if (intent.getStringExtra(ITEM_TYPE) == ITEM_DETAILS) {
                args.putLong("subscriptionId", intent.getLongExtra(SUBSCRIPTION_ID, 0L))
                args.putLong("incomeId", intent.getLongExtra(INCOME_ID, 0L))
                args.putString("billDate", intent.getStringExtra(BILL_DATE))
            }
            NavDeepLinkBuilder(context)
                .setGraph(R.xml.mobile_navigation)
                .setDestination(R.id.navigation_bills)
                .setArguments(args)
                .createPendingIntent()
                .send()
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val minWidth = appWidgetManager.getAppWidgetOptions(appWidgetId)
            .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val service = if (minWidth in 1 until SMALL_WIDTH_DP) {
            UpcomingListAppWidgetSmallService::class.java
        } else {
            UpcomingListAppWidgetService::class.java
        }
        val adapterIntent = Intent(context, service)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The data makes each widget's intent distinct, so each gets its own factory.
        adapterIntent.data = Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME))
        val views = RemoteViews(context.packageName, R.layout.upcoming_list_widget)
        views.setRemoteAdapter(R.id.upcoming_list_widget_list, adapterIntent)

        // Rows fill this template in (UpcomingListFactory.getViewAt), so it must stay mutable.
        val clickIntent = Intent(context, UpcomingListAppWidget::class.java).setAction(ACTION_ITEM_CLICK)
        val template = PendingIntent.getBroadcast(
            context,
            0,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        views.setPendingIntentTemplate(R.id.upcoming_list_widget_list, template)
        // The add button opens the app on its add flow (MainActivity reads this action).
        val addIntent = Intent(context, MainActivity::class.java).setAction(ACTION_ADD_SERVICE)
        views.setOnClickPendingIntent(
            R.id.upcoming_list_widget_add,
            PendingIntent.getActivity(context, 0, addIntent, PendingIntent.FLAG_IMMUTABLE)
        )
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    companion object {
        const val ACTION_ITEM_CLICK = "com.garsanor.subx.widget.ITEM_CLICK"
        const val ACTION_ADD_SERVICE = "com.garsanor.subx.widget.ADD_SERVICE"
        const val ITEM_TYPE = "com.garsanor.subx.widget.ITEM_TYPE"
        const val ITEM_DETAILS = "com.garsanor.subx.widget.ITEM_DETAILS"
        const val SUBSCRIPTION_ID = "com.garsanor.subx.widget.SUBSCRIPTION_ID"
        const val INCOME_ID = "com.garsanor.subx.widget.INCOME_ID"
        const val BILL_DATE = "com.garsanor.subx.widget.BILL_DATE"

        /** Widgets placed narrower than this show the small rows (no name). */
        private const val SMALL_WIDTH_DP = 180
    }
}
