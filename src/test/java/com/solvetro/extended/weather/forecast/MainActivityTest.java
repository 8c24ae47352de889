/*
 * Starts MainActivity under Robolectric with chosen unit settings and checks what each ViewPager
 * page shows. The start helper writes temp_type and wind_type into the default preferences before
 * launch. The page helper finds a page by the city text in country1, and the text helper reads any
 * TextView. The second test changes the database, calls CustomViewPager.updateAdapter and checks
 * that the count and the page texts follow.
 */
package com.solvetro.extended.weather.forecast;

import static com.solvetro.extended.weather.forecast.DataBaseHelperTest.snapshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest 
{
	static ViewPager start(int tempType, int windType)
	{
		// These are the keys PreferenceData reads. commit stores them synchronously, so they are
		// in place before onCreate builds the pages.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("temp_type", tempType).putInt("wind_type", windType).commit();
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The pager is taken as the first child of the content frame because MainActivity passes
		// it to setContentView.
		return (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static View page(ViewPager pager, String city)
	{
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			// Matching by city keeps the checks independent of the order of the pager's children.
			if (text(pager.getChildAt(i), R.id.country1).equals(city))
			{
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for " + city);
	}

	static String text(View page, int id)
	{
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void pagesShowEachSnapshotInThePreferredUnits() throws Exception
	{
		DataBaseHelper dataBaseHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		Structure a = snapshot("a");
		dataBaseHelper.saveWeatherConditions(a);
		dataBaseHelper.saveWeatherConditions(snapshot("b"));

		// The setting 1,1 selects the Celsius values and the Mph wind speed.
		ViewPager pager = start(1, 1);
		assertEquals(2, pager.getChildCount());
		View page = page(pager, a.getCity());
		page(pager, snapshot("b").getCity());
		assertEquals(a.getSaveTemperatureInCelcius(), text(page, R.id.temp1));
		assertEquals(a.getSaveMaximumTempInC(), text(page, R.id.temp_max1));
		assertEquals(a.getSaveMinimumTempInC(), text(page, R.id.temp_min1));
		// The wind text is "Wind", a space and the stored speed; the page adds no unit.
		assertEquals("Wind " + a.getSaveWindspeedInMph(), text(page, R.id.wind_speed1));
		assertEquals(a.getMin_max_tempInC(), text(page, R.id.temp_min_maxx));
		assertEquals(a.getMin_max_temp3InC(), text(page, R.id.temp_min_maxx3));
		assertEquals(a.getSaveValue(), text(page, R.id.status1));
		assertEquals("Humidity: " + a.getSaveHumidityy() + " %", text(page, R.id.humidity1));
		assertEquals("Precipitation: " + a.getSavePrecipMM() + " mm", text(page, R.id.precipitation1));
		assertEquals("Pressure: " + a.getSavePressuree() + " mbar", text(page, R.id.pressure1));
		assertEquals("Visibility: " + a.getSaveVisibility() + " km", text(page, R.id.visibility1));
		assertEquals("Updated\n" + a.getSaveTime(), text(page, R.id.date1));
		// Day names are compared in US English for one day and four days after today. This pins
		// dayy to the first forecast slot and dayy3 to the fourth.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 1);
		assertEquals(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US), text(page, R.id.dayy));
		day.add(Calendar.DAY_OF_YEAR, 3);
		assertEquals(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US), text(page, R.id.dayy3));
		assertNotNull(((ImageView) page.findViewById(R.id.firstImage)).getDrawable());
		assertNotNull(((ImageView) page.findViewById(R.id.mainImage)).getDrawable());

		// The setting 2,2 switches to saveTemperatureInForiegnHeight, the F values and the Ms
		// speed. Each start launches a fresh activity over the same database.
		page = page(start(2, 2), a.getCity());
		assertEquals(a.getSaveTemperatureInForiegnHeight(), text(page, R.id.temp1));
		assertEquals(a.getSaveMaximumTempInF(), text(page, R.id.temp_max1));
		assertEquals(a.getSaveMinimumTempInF(), text(page, R.id.temp_min1));
		assertEquals(a.getMin_max_temp1InF(), text(page, R.id.temp_min_maxx1));
		assertEquals("Wind " + a.getSaveWindspeedInMs(), text(page, R.id.wind_speed1));

		// wind_type 0 falls to Kmph, the case PreferenceData documents for any value other than 1
		// or 2.
		page = page(start(0, 0), a.getCity());
		assertEquals("Wind " + a.getSaveWindspeedInKmph(), text(page, R.id.wind_speed1));
	}

	@Test
	public void updateAdapterShowsNewChangedAndDeletedSnapshots() throws Exception
	{
		ViewPager pager = start(1, 1);
		CustomViewPager adapter = (CustomViewPager) pager.getAdapter();
		// No rows exist yet, so the adapter starts with no pages.
		assertEquals(0, adapter.getCount());

		DataBaseHelper dataBaseHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		dataBaseHelper.saveWeatherConditions(snapshot("a"));
		// The count changes once updateAdapter runs. The test expects it to read the database
		// again.
		adapter.updateAdapter();
		assertEquals(1, adapter.getCount());
		assertEquals(1, pager.getChildCount());

		dataBaseHelper.updateDataBase(snapshot("b"), dataBaseHelper.getAllWeatherUpdates().get(0).getId());
		adapter.updateAdapter();
		// The page found by b's city must show b's status, so the updated text values must reach
		// the page that is displayed.
		assertEquals(snapshot("b").getSaveValue(), text(page(pager, snapshot("b").getCity()), R.id.status1));

		dataBaseHelper.deleteAllItems();
		adapter.updateAdapter();
		// Once every row is deleted, the pager is expected to hold no child pages.
		assertEquals(0, pager.getChildCount());
	}
}
