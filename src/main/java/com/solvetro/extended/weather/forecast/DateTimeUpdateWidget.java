/*
 * Pushes the given time and date strings into every placed instance of WeatherWidget. Only the
 * time and date text views are set on a new RemoteViews, and updateAppWidget applies it to each
 * instance.
 */
package com.solvetro.extended.weather.forecast;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.RemoteViews;

public class DateTimeUpdateWidget 
{
	public static void setView(Context context,String time,String date)
	{
		Typeface.createFromAsset(context.getAssets(), "font.ttf");
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
	    ComponentName widget = new ComponentName(context, WeatherWidget.class);
	    // With no widget placed the id array is empty and the update does nothing.
	    int[] appWidgetIds = widgetManager.getAppWidgetIds(widget);
	    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_layout);	
	    remoteViews.setTextViewText(R.id.tv_widget_time, time);
	    remoteViews.setTextViewText(R.id.date, date);
	    widgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}
}
