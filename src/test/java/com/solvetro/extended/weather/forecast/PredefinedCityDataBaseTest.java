/*
 * Checks that PredefinedCityDataBase first copies a City.db file into the app's databases folder
 * behind a progress dialog, then answers city searches by prefix with case ignored. A second
 * instance is expected to open the copy without a dialog.
 */
package com.solvetro.extended.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PredefinedCityDataBaseTest 
{
	@Test
	public void firstUseCopiesTheCityListThenSearchesByPrefix()
	{
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Deleting the copy forces the first-use path, even if an earlier run left the file in
		// place.
		File copy = new File("/data/data/" + activity.getPackageName() + "/databases/City.db");
		copy.delete();
		// The copy runs on the test thread; its result is posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		PredefinedCityDataBase cities = new PredefinedCityDataBase(activity);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Idling the main looper delivers the posted result, which is expected to dismiss the
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertTrue(copy.exists());
		// The prefix "bEr" matching Berlin shows that case is ignored. The order of the returned
		// list is asserted as well.
		assertEquals(Arrays.asList("Berlin", "Bern", "Bergen", "Bergamo"), cities.getCities("bEr"));

		// Once copied, the file is opened at once and no dialog is shown.
		cities = new PredefinedCityDataBase(activity);
		// Getting the same dialog object back means the second instance created none.
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertEquals(Arrays.asList("Londrina"), cities.getCities("londr"));
	}
}
