/*
 * Runs the whole app once and prints its screens as text for a person to read. It makes no
 * assertions, so it passes unless something throws. The data, preferences and GPS fix are all set
 * before the activity and the widget are created, because both read them while being built.
 */
package com.solvetro.extended.weather.forecast;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Robolectric is the device here. It saves one example
 * snapshot and a GPS fix near Paris, starts MainActivity as a launcher does, places one
 * WeatherWidget, and prints what each page and the widget show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp 
{
	@Test
	public void start()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The values follow the constructor order: 18 and 64 for the current temperature, then
		// Paris, 21/70 for the maximum, 12/54 for the minimum and the wind speeds 9 Mph, 15 Kmph
		// and 4 Ms. All five image values are null.
		new DataBaseHelper(context).saveWeatherConditions(new Structure("18", "64", "Paris", "21", "70", "12", "54",
				"Partly cloudy", "9", "15", "4", "62", "0.4", "1016", "10", "17 Dec 2026 09:00",
				"50/68", "52/70", "48/66", "46/63", "10/20", "11/21", "9/19", "8/17", null, null, null, null, null));
		// temp_type 1 and wind_type 2 make the page show 18 and "Wind 4". widget_temp and
		// widget_status supply the widget's temperature and status text.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("temp_type", 1).putInt("wind_type", 2)
				.putString("widget_temp", "18").putString("widget_status", "Partly cloudy").commit();
		// The fix at 48.86, 2.35 lies within 50 km of the geocoder's Paris entry, so the widget
		// can name the place.
		WeatherWidgetTest.giveFix(context, 48.86, 2.35);

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			System.out.println("Page " + (i + 1) + ": " + texts(pager.getChildAt(i)));
		}
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		// createWidget makes the host call WeatherWidget.onUpdate, so the view that is printed
		// already holds the updated texts.
		System.out.println("Widget: " + texts(widgets.getViewFor(widgets.createWidget(WeatherWidget.class, R.layout.widget_layout))));
	}

	static String texts(View view)
	{
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
		{
			View child = ((ViewGroup) view).getChildAt(i);
			if (child instanceof TextView)
			{
				texts.append(" | ").append(((TextView) child).getText().toString().replace("\n", " "));
			}
		}
		// Only direct TextView children are collected. If there are none, the builder stays empty
		// and substring(3) throws; otherwise it drops the leading " | ".
		return texts.substring(3);
	}
}
