/*
 * Places widgets through Robolectric's AppWidgetManager shadow and checks what they show. The time
 * and date must match DateTime, and the temperature and status come from preferences. The location
 * name is expected to come from the GPS fix through the geocoder and to be kept in preferences, so
 * later updates that find no new name still show the old one.
 */
package com.solvetro.extended.weather.forecast;

import static com.solvetro.extended.weather.forecast.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest 
{
	/**
	 * The tests change this application's preferences and location service directly.
	 */
	Application application = RuntimeEnvironment.getApplication();

	/** Places one more widget, which the host updates through WeatherWidget.onUpdate. */
	View placeWidget()
	{
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
		return widgets.getViewFor(widgets.createWidget(WeatherWidget.class, R.layout.widget_layout));
	}

	@Test
	public void widgetShowsTimeDateAndStoredWeather()
	{
		PreferenceManager.getDefaultSharedPreferences(application).edit().putString("widget_temp", "21")
				.putString("widget_status", "Sunny").putString("widget_loc", "Lisbon").commit();
		// The time is read both before and after the widget is placed, and either value is
		// accepted, so a minute that rolls over during the test does not fail it.
		String before = DateTime.time();

		View widget = placeWidget();

		String time = text(widget, R.id.tv_widget_time);
		assertTrue(time, time.matches("\\d\\d:\\d\\d [ap]m") && (time.equals(before) || time.equals(DateTime.time())));
		assertTrue(text(widget, R.id.date).matches("(Sun|Mon|Tue|Wed|Thu|Fri|Sat), [A-Z][a-z]+ \\d{1,2} \\d{4}"));
		assertEquals(DateTime.date(), text(widget, R.id.date));
		assertEquals("21", text(widget, R.id.tv_temp));
		// The location line is widget_loc, a newline, then widget_status.
		assertEquals("Lisbon\nSunny", text(widget, R.id.tv_City));
		assertNotNull(((ImageView) widget.findViewById(R.id.stat_img)).getDrawable());
	}

	/** Turns GPS on with a last known fix at the given place; returns the shadow to change it later. */
	static ShadowLocationManager giveFix(Context context, double latitude, double longitude)
	{
		ShadowLocationManager gps = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
		// Both the enabled provider and the last known fix are needed, because GPSTracker reads
		// the fix only when the provider is enabled.
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		return gps;
	}

	@Test
	public void locationNameComesFromTheFixAndIsStoredForLater()
	{
		giveFix(application, 51.51, -0.12);
		assertEquals("London\n", text(placeWidget(), R.id.tv_City));

		// An address without line 1, a fix that the geocoder has no answer for, then no fix at all.
		giveFix(application, 40.71, -74.0);
		assertEquals("London\n", text(placeWidget(), R.id.tv_City));
		ShadowLocationManager gps = giveFix(application, 0, 0);
		// The point 0, 0 lies more than 50 km from every entry, so the geocoder returns an empty
		// list.
		assertEquals("London\n", text(placeWidget(), R.id.tv_City));
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// With GPS off, GPSTracker finds no fix, and the stored name is still expected.
		assertEquals("London\n", text(placeWidget(), R.id.tv_City));
	}
}
