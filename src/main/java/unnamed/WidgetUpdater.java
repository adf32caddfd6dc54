/*
 * Renders one home-screen widget instance from stored text. It reads the prefs, fills a fresh
 * RemoteViews from the widget layout and attaches the tap action. It then pushes the whole view
 * set to the manager, replacing what that widget showed before.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import biz.lanbelix.monya.MainActivity;
import biz.lanbelix.monya.R;

public final class WidgetUpdater {
    // Draws the stored "title" and "text" of prefs "monya_widget"; a tap anywhere opens the app.
    public static void update(Context context, AppWidgetManager manager, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("monya_widget", 0);
        String title = prefs.getString("title", "");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.monya_widget);
        // An empty or unset title shows Моня.
        views.setTextViewText(R.id.widget_title, title.isEmpty() ? "Моня" : title);
        views.setTextViewText(R.id.widget_text, prefs.getString("text", ""));
        // NEW_TASK allows the start from a non-activity context; SINGLE_TOP reuses an activity
        // already on top.
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 4200, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        manager.updateAppWidget(widgetId, views);
    }
}
