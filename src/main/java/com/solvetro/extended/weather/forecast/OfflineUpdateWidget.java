/*
 * Fills every WeatherWidget instance from stored values. It shows the saved temperature, a
 * location name with the saved status below it, and the launcher icon in place of the status
 * image.
 */
package com.solvetro.extended.weather.forecast;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.RemoteViews;

import prefereneces.PreferenceData;

public class OfflineUpdateWidget 
{
	public static void setView(Context context)
	{
		Typeface.createFromAsset(context.getAssets(), "font.ttf");
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
	    ComponentName widget = new ComponentName(context, WeatherWidget.class);
	    int[] appWidgetIds = widgetManager.getAppWidgetIds(widget);
	    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_layout);
	    String currentTemperature = PreferenceData.getWidgetTemp(context);
	    remoteViews.setTextViewText(R.id.tv_temp, currentTemperature);
	    // getLocationName may query GPS and the geocoder and store the name it finds, so this call
	    // can block while it resolves.
	    remoteViews.setTextViewText(R.id.tv_City,DateTime.getLocationName(context) + "\n"
	    		+ PreferenceData.getWidStat(context));	    
	    remoteViews.setImageViewResource(R.id.stat_img, R.drawable.ic_launcher);
	    widgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}
}
