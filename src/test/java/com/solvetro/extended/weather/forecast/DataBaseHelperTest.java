/*
 * Checks DataBaseHelper's round trip under Robolectric. Snapshots built by reflection are saved,
 * read back in insertion order, updated by id and deleted, and each is compared through all of its
 * String getters.
 */
package com.solvetro.extended.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest 
{
	/** A snapshot whose 29 values all differ: tag plus the constructor position, images from imageTag. */
	static Structure snapshot(String tag, String imageTag) throws Exception
	{
		Object[] values = new Object[29];
		for (int i = 0; i < values.length; i++)
		{
			// Example: the tag "a" gives a0 to a23 for the text values, and the imageTag gives the
			// suffixes 24 to 28 for the five image values. Because all values differ, a swapped
			// column shows up as a mismatch.
			values[i] = (i < 24 ? tag : imageTag) + i;
		}
		// Relies on Structure having a single public constructor that takes the 29 strings in
		// field order. The Object[] array is passed straight through as the varargs array.
		return (Structure) Structure.class.getConstructors()[0].newInstance(values);
	}

	static Structure snapshot(String tag) throws Exception
	{
		return snapshot(tag, tag);
	}

	static void assertSameValues(Structure expected, Structure actual) throws Exception
	{
		for (Method getter : Structure.class.getMethods())
		{
			// Filtering on the String return type leaves getId, which returns int, to its own
			// check. The getter's name becomes the failure message.
			if (getter.getName().startsWith("get") && getter.getReturnType() == String.class)
			{
				assertEquals(getter.getName(), getter.invoke(expected), getter.invoke(actual));
			}
		}
	}

	@Test
	public void savedSnapshotsComeBackUnderTheirOwnGetters() throws Exception
	{
		DataBaseHelper dataBaseHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		dataBaseHelper.saveWeatherConditions(snapshot("a"));
		dataBaseHelper.saveWeatherConditions(snapshot("b"));

		ArrayList<Structure> saved = dataBaseHelper.getAllWeatherUpdates();
		assertEquals(2, saved.size());
		assertSameValues(snapshot("a"), saved.get(0));
		assertSameValues(snapshot("b"), saved.get(1));
		// The ids must differ because update and delete both choose their row by id.
		assertNotEquals(saved.get(0).getId(), saved.get(1).getId());
	}

	@Test
	public void updateChangesOneRowAndKeepsItsImages() throws Exception
	{
		DataBaseHelper dataBaseHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		dataBaseHelper.saveWeatherConditions(snapshot("a"));
		dataBaseHelper.saveWeatherConditions(snapshot("b"));

		// Row 0 takes c's text values. The expected value snapshot("c", "a") states that the image
		// values stay those of a.
		dataBaseHelper.updateDataBase(snapshot("c"), dataBaseHelper.getAllWeatherUpdates().get(0).getId());

		ArrayList<Structure> saved = dataBaseHelper.getAllWeatherUpdates();
		assertSameValues(snapshot("c", "a"), saved.get(0));
		assertSameValues(snapshot("b"), saved.get(1));
	}

	@Test
	public void deleteRemovesTheSelectedRowThenAll() throws Exception
	{
		DataBaseHelper dataBaseHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		dataBaseHelper.saveWeatherConditions(snapshot("a"));
		dataBaseHelper.saveWeatherConditions(snapshot("b"));

		// Deleting row 0 must leave b intact. The following deleteAllItems call is expected to
		// give an empty list, not null.
		dataBaseHelper.deleteSelectedRow(dataBaseHelper.getAllWeatherUpdates().get(0).getId());
		ArrayList<Structure> saved = dataBaseHelper.getAllWeatherUpdates();
		assertEquals(1, saved.size());
		assertSameValues(snapshot("b"), saved.get(0));

		dataBaseHelper.deleteAllItems();
		assertTrue(dataBaseHelper.getAllWeatherUpdates().isEmpty());
	}
}
