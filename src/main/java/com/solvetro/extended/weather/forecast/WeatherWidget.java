package com.solvetro.extended.weather.forecast;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The home-screen widget. Each update from the host writes the time and date, then the stored
 * weather and location.
 */
public class WeatherWidget extends AppWidgetProvider 
{
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		DateTimeUpdateWidget.setView(context, DateTime.time(), DateTime.date());
		OfflineUpdateWidget.setView(context);
	}
}
