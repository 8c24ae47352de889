/*
 * Holds one weather snapshot as 29 strings plus an int row id. The constructor sets every string,
 * setId sets the id, and each value has a getter that returns it as stored. DataBaseHelperTest
 * builds instances by reflection and compares them getter by getter, so the constructor's
 * parameter order and the String getters together form the contract the tests check.
 */
package com.solvetro.extended.weather.forecast;

/**
 * One saved weather snapshot, a row of DataBaseHelper's "table_cities". Every value is kept as
 * the TEXT that the table stores; id is the row id, set after the row is read.
 */
public class Structure 
{
	/**
	 * Stays 0 until setId is called. The tests take it from snapshots returned by
	 * getAllWeatherUpdates to choose the row for updateDataBase and deleteSelectedRow.
	 */
	int id;
	/**
	 * The temperatures come in pairs. MainActivityTest expects a page to show the Celsius value
	 * when temp_type is 1, and saveTemperatureInForiegnHeight when temp_type is 2.
	 */
	String saveTemperatureInCelcius,saveTemperatureInForiegnHeight,city,saveMaximumTempInC;
	/**
	 * saveValue is the text the tests find in the page's status view.
	 */
	String saveMaximumTempInF,saveMinimumTempInC,saveMinimumTempInF,saveValue;
	/**
	 * The three wind speeds serve the three wind_type settings: 1 picks Mph, 2 picks Ms and 0
	 * picks Kmph. Each is shown after "Wind ". saveHumidityy is shown with a " %" suffix.
	 */
	String saveWindspeedInMph,saveWindspeedInKmph,saveWindspeedInMs,saveHumidityy;
	/**
	 * The page adds the units: mm for precipitation, mbar for pressure and km for visibility.
	 * saveTime appears after "Updated" on a new line.
	 */
	String savePrecipMM,savePressuree,saveVisibility,saveTime;
	/**
	 * There are four forecast slots per unit. The tests tie the unnumbered value to temp_min_maxx,
	 * which sits under the day name one day ahead, and the value with suffix 3 to temp_min_maxx3,
	 * four days ahead.
	 */
	String min_max_tempInF,min_max_temp1InF,min_max_temp2InF,min_max_temp3InF;
	String min_max_tempInC,min_max_temp1InC,min_max_temp2InC,min_max_temp3InC;
	/**
	 * After updateDataBase, DataBaseHelperTest expects the row to keep its old values for these
	 * five image fields while the other 24 values change.
	 */
	String mainImage,imageUrl,imageUrl1,imageUrl2,imageUrl3;

	/**
	 * The values come in the order of DataBaseHelper.getAllWeatherUpdates: city third, each max
	 * before its min, and Kmph before Ms.
	 */
	public Structure(String saveTemperatureInCelcius,String saveTemperatureInForiegnHeight,String city,String saveMaximumTempInC,String saveMaximumTempInF,
			String saveMinimumTempInC,String saveMinimumTempInF,String saveValue,String saveWindspeedInMph,String saveWindspeedInKmph,
			String saveWindspeedInMs,String saveHumidityy,String savePrecipMM,String savePressuree,String saveVisibility,
			String saveTime,String min_max_tempInF,String min_max_temp1InF,String min_max_temp2InF,String min_max_temp3InF,
			String min_max_tempInC,String min_max_temp1InC,String min_max_temp2InC,String min_max_temp3InC,String mainImage,
			String imageUrl,String imageUrl1,String imageUrl2,String imageUrl3)
	{
		// Every argument is stored as given, null included. StartApp passes null for all five
		// image values.
		this.saveTemperatureInCelcius = saveTemperatureInCelcius;
		this.saveTemperatureInForiegnHeight = saveTemperatureInForiegnHeight;
		this.city = city;
		this.saveMaximumTempInC = saveMaximumTempInC;
		this.saveMaximumTempInF = saveMaximumTempInF;
		this.saveMinimumTempInC = saveMinimumTempInC;
		this.saveMinimumTempInF = saveMinimumTempInF;
		this.saveValue = saveValue;
		this.saveWindspeedInMph = saveWindspeedInMph;
		this.saveWindspeedInKmph = saveWindspeedInKmph;
		this.saveWindspeedInMs = saveWindspeedInMs;
		this.saveHumidityy = saveHumidityy;
		this.savePrecipMM = savePrecipMM;
		this.savePressuree = savePressuree;
		this.saveVisibility = saveVisibility;
		this.saveTime = saveTime;
		this.min_max_tempInF = min_max_tempInF;
		this.min_max_temp1InF = min_max_temp1InF;
		this.min_max_temp2InF = min_max_temp2InF;
		this.min_max_temp3InF = min_max_temp3InF;
		this.min_max_tempInC = min_max_tempInC;
		this.min_max_temp1InC = min_max_temp1InC;
		this.min_max_temp2InC = min_max_temp2InC;
		this.min_max_temp3InC = min_max_temp3InC;
		this.mainImage = mainImage;
		this.imageUrl = imageUrl;
		this.imageUrl1 = imageUrl1;
		this.imageUrl2 = imageUrl2;
		this.imageUrl3 = imageUrl3;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * Returns 0 for a snapshot built directly, such as those the tests pass to
	 * saveWeatherConditions, because an int field defaults to 0.
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * DataBaseHelperTest finds getters by the "get" prefix and a String return type. A new String
	 * getter is therefore compared there with no test change, while getId is skipped because it
	 * returns int.
	 */
	public String getSaveTemperatureInCelcius()
	{
		return saveTemperatureInCelcius;
	}

	public String getSaveTemperatureInForiegnHeight()
	{
		return saveTemperatureInForiegnHeight;
	}

	public String getCity()
	{
		return city;
	}

	public String getSaveMaximumTempInC()
	{
		return saveMaximumTempInC;
	}

	public String getSaveMaximumTempInF()
	{
		return saveMaximumTempInF;
	}

	public String getSaveMinimumTempInC()
	{
		return saveMinimumTempInC;
	}

	public String getSaveMinimumTempInF()
	{
		return saveMinimumTempInF;
	}

	public String getSaveValue()
	{
		return saveValue;
	}

	public String getSaveWindspeedInMph()
	{
		return saveWindspeedInMph;
	}

	public String getSaveWindspeedInKmph()
	{
		return saveWindspeedInKmph;
	}

	public String getSaveWindspeedInMs()
	{
		return saveWindspeedInMs;
	}

	public String getSaveHumidityy()
	{
		return saveHumidityy;
	}

	public String getSavePrecipMM()
	{
		return savePrecipMM;
	}

	public String getSavePressuree()
	{
		return savePressuree;
	}

	public String getSaveVisibility()
	{
		return saveVisibility;
	}

	public String getSaveTime()
	{
		return saveTime;
	}

	public String getMin_max_tempInF()
	{
		return min_max_tempInF;
	}

	public String getMin_max_temp1InF()
	{
		return min_max_temp1InF;
	}

	public String getMin_max_temp2InF()
	{
		return min_max_temp2InF;
	}

	public String getMin_max_temp3InF()
	{
		return min_max_temp3InF;
	}

	public String getMin_max_tempInC()
	{
		return min_max_tempInC;
	}

	public String getMin_max_temp1InC()
	{
		return min_max_temp1InC;
	}

	public String getMin_max_temp2InC()
	{
		return min_max_temp2InC;
	}

	public String getMin_max_temp3InC()
	{
		return min_max_temp3InC;
	}

	public String getMainImage()
	{
		return mainImage;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public String getImageUrl1()
	{
		return imageUrl1;
	}

	public String getImageUrl2()
	{
		return imageUrl2;
	}

	public String getImageUrl3()
	{
		return imageUrl3;
	}
}
