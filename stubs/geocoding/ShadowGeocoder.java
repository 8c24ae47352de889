package geocoding;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's geocoding service, which Robolectric lacks: a shadow of
 * android.location.Geocoder that robolectric.properties applies to the tests and the start. It
 * holds a few places and answers getFromLocation with the nearest one within 50 km, or with none.
 * New York's address has only line 0, as many geocoders give it.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder 
{
	static final double[][] COORDINATES = {{51.5072, -0.1276}, {48.8566, 2.3522}, {40.7128, -74.0060}};
	static final String[][] ADDRESS_LINES = {{"Westminster", "London"}, {"Ile de la Cite", "Paris"},
			{"New York"}};
	static final float NEAR_METRES = 50000;

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
	{
		List<Address> addresses = new ArrayList<Address>();
		int nearest = -1;
		float nearestMetres = NEAR_METRES;
		float[] metres = new float[1];
		for (int i = 0; i < COORDINATES.length; i++)
		{
			Location.distanceBetween(latitude, longitude, COORDINATES[i][0], COORDINATES[i][1], metres);
			if (metres[0] <= nearestMetres)
			{
				nearest = i;
				nearestMetres = metres[0];
			}
		}
		if (nearest >= 0 && maxResults > 0)
		{
			Address address = new Address(Locale.getDefault());
			address.setLatitude(COORDINATES[nearest][0]);
			address.setLongitude(COORDINATES[nearest][1]);
			for (int line = 0; line < ADDRESS_LINES[nearest].length; line++)
			{
				address.setAddressLine(line, ADDRESS_LINES[nearest][line]);
			}
			addresses.add(address);
		}
		return addresses;
	}
}
