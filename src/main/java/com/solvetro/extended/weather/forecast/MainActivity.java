/*
 * Shows the saved snapshots as swipeable pages. A ViewPager built in code becomes the whole
 * content view, and its adapter gets the list read from DataBaseHelper when the activity is
 * created.
 */
package com.solvetro.extended.weather.forecast;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * The launcher activity: one swipeable page per saved weather snapshot.
 */
public class MainActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ViewPager viewPager = new ViewPager(this);
		viewPager.setAdapter(new CustomViewPager(this, new DataBaseHelper(this).getAllWeatherUpdates()));
		setContentView(viewPager);
	}
}
