/*
 * Refreshes home-screen widgets by calling WidgetUpdater.update once for each id the system passes
 * to onUpdate.
 */
package biz.lanbelix.monya;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.WidgetUpdater;

/** Виджет Моньи на главном экране Android. */
public final class MonyaWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetUpdater.update(context, appWidgetManager, id);
    }
}
