package com.solvetro.extended.weather.forecast;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last known fix of the GPS provider once, when it is created. latitude and longitude
 * stay 0 when canGetLocation is false.
 */
public class GPSTracker 
{
	double latitude, longitude;
	boolean canGetLocation = false;

	public GPSTracker(Context context)
	{
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try
		{
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null)
				{
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					canGetLocation = true;
				}
			}
		}
		catch (SecurityException e)
		{
			// The location permission was not granted, so there is no fix.
			e.printStackTrace();
		}
	}

	public boolean canGetLocation()
	{
		return canGetLocation;
	}
}
