/*
 * Persists weather snapshots for saved cities in one SQLite table and turns them back into
 * Structure objects. The constructor opens a writable database through the inner open helper,
 * which creates the table the first time the file is opened. Every other method then works through
 * the shared db handle. saveWeatherConditions and updateDataBase map Structure getters to columns,
 * getAllWeatherUpdates maps rows back through the Structure constructor, and the delete methods
 * remove rows by the id that SQLite assigns on insert.
 */
package com.solvetro.extended.weather.forecast;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseHelper 
{
	/**
	 * File name of the database in the app's databases directory; the open helper creates the file
	 * on first use.
	 */
	final String DB_NAME = "selected_cities.sqlite";
	int DB_VERSION = 1;
	final String TABLE_NAME = "table_cities";
	SQLiteDatabase db;
	Context context;

	/**
	 * Primary key column. Its value is the row id that deleteSelectedRow and updateDataBase take,
	 * and that getAllWeatherUpdates copies into Structure.setId.
	 */
	final String cId = "id";
	final String saveTemperatureInCelcius = "temp_in_celcius";
	final String saveTemperatureInForiegnHeight = "temp_in_foriegn";

	final String temp_max_TB_C = "temp_max_in_celcius";
	final String temp_min_TB_C = "temp_min_in_celcius";
	
	final String temp_max_TB_F = "temp_max_in_foriegn";
	final String temp_min_TB_F = "temp_min_in_foriegn";
	

	final String status_Tb = "status";	
	final String wind_speed_TB_Mph = "wind_speed_mph";
	final String wind_speed_TB_Ms = "wind_speed_ms";
	final String wind_speed_TB_Kmph = "wind_speed_kmph";
	final String humidity_TB = "humidity";
	final String precipitation_TB = "precipitation";
	final String pressure_TB = "pressure";
	final String visibility_TB = "visibility";
	final String city_TB = "city";
	final String mainImage_TB = "currentDayImage";
	final String Image_URL = "first_day_url";
	final String Image_URL1 = "second_day_url";
	final String Image_URL2 = "third_day_url";
	final String Image_URL3 = "forth_day_url";

	final String min_max_tempInF = "first_temp_in_F";
	final String min_max_temp1InF = "Second_temp_in_F";
	final String min_max_temp2InF = "third_temp_in_F";
	
	final String min_max_temp3InF = "forth_temp_in_F";
	final String min_max_tempInC = "first_temp_in_C";
	final String min_max_temp1InC = "Second_temp_in_C";

	final String min_max_temp2InC = "third_temp_in_C";
	final String min_max_temp3InC = "forth_temp_in_C";
	
	final String time_TB = "time";

	/**
	 * Built from the column constants above, which must stay declared before it because instance
	 * fields are initialised in source order; a constant declared later would still be null here
	 * and give a column named null. Every column except id is TEXT, so numbers are stored and read
	 * back as strings, and "if not exists" makes the statement do nothing when the table is
	 * already there.
	 */
	final String CREATE_TABLE = "create table if not exists "+TABLE_NAME+" ("+cId+
			" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE , "+
			saveTemperatureInCelcius+" TEXT , "+saveTemperatureInForiegnHeight+" TEXT , "+
			temp_max_TB_C+" TEXT , "+temp_min_TB_C+" TEXT , "+temp_max_TB_F+" TEXT , "+temp_min_TB_F+" TEXT , "+
			status_Tb+" TEXT , "+wind_speed_TB_Mph+" TEXT , "+
			wind_speed_TB_Ms+" TEXT , "+wind_speed_TB_Kmph+" TEXT , "+
			humidity_TB+" TEXT , "+precipitation_TB+" TEXT , "+pressure_TB+" TEXT , "+
			min_max_tempInF+" TEXT , "+min_max_temp1InF+" TEXT , "+min_max_temp2InF+" TEXT , "+min_max_temp3InF+" TEXT , "+
			min_max_tempInC+" TEXT , "+min_max_temp1InC+" TEXT , "+min_max_temp2InC+" TEXT , "+min_max_temp3InC+" TEXT , "+
			mainImage_TB+" TEXT , "+Image_URL+" TEXT , "+Image_URL1+" TEXT , "+
			Image_URL2+" TEXT , "+Image_URL3+" TEXT , "+visibility_TB+" TEXT , "+time_TB+" TEXT , "+
			city_TB+" TEXT"+"); ";
	
	
	
	/**
	 * Opens the database while the object is constructed, so the first construction may create the
	 * file and run onCreate; the handle then stays open and is shared by every method.
	 */
	public DataBaseHelper(Context context) 
	{
		this.context = context;
		CustomSqliteOpenHelper customSQlite = new CustomSqliteOpenHelper(context);
		db = customSQlite.getWritableDatabase();		
	}
	
	
	/**
	 * Inner class, so DB_NAME, DB_VERSION and CREATE_TABLE come from the enclosing DataBaseHelper
	 * instance.
	 */
	class CustomSqliteOpenHelper extends SQLiteOpenHelper
	{	
		public CustomSqliteOpenHelper(Context context)
		{
			super(context, DB_NAME, null, DB_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// Runs only when the database file is first created; later opens reuse the existing
			// table.
			db.execSQL(CREATE_TABLE);	
		}
		

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			
		}	
	}
	
	
	/**
	 * 	This metthod is use to save all weaather details in the sqlite database i.e "table_cities"
	 */
	
	public void saveWeatherConditions(Structure structure)
	{
		// Every column except id is filled. SQLite assigns id on insert, and because of
		// AUTOINCREMENT it keeps increasing and is not reused after deletes.
		ContentValues values = new ContentValues();				
		values.put(saveTemperatureInCelcius, structure.getSaveTemperatureInCelcius());
		values.put(saveTemperatureInForiegnHeight, structure.getSaveTemperatureInForiegnHeight());				
		values.put(humidity_TB, structure.getSaveHumidityy());
		values.put(precipitation_TB, structure.getSavePrecipMM());
		values.put(pressure_TB, structure.getSavePressuree());
		values.put(status_Tb, structure.getSaveValue());
		values.put(temp_max_TB_C, structure.getSaveMaximumTempInC());
		values.put(temp_min_TB_C, structure.getSaveMinimumTempInC());
		values.put(temp_max_TB_F, structure.getSaveMaximumTempInF());
		values.put(temp_min_TB_F, structure.getSaveMinimumTempInF());
		values.put(visibility_TB, structure.getSaveVisibility());
		values.put(wind_speed_TB_Mph, structure.getSaveWindspeedInMph());
		values.put(wind_speed_TB_Ms, structure.getSaveWindspeedInMs());
		values.put(wind_speed_TB_Kmph, structure.getSaveWindspeedInKmph());
		values.put(min_max_tempInF, structure.getMin_max_tempInF());
		values.put(min_max_temp1InF,structure.getMin_max_temp1InF());
		values.put(min_max_temp2InF,structure.getMin_max_temp2InF());
		values.put(min_max_temp3InF,structure.getMin_max_temp3InF());		
		values.put(min_max_tempInC,structure.getMin_max_tempInC());
		values.put(min_max_temp1InC,structure.getMin_max_temp1InC());
		values.put(min_max_temp2InC,structure.getMin_max_temp2InC());
		values.put(min_max_temp3InC,structure.getMin_max_temp3InC());		
		values.put(city_TB, structure.getCity());
		values.put(time_TB,structure.getSaveTime());		
		values.put(mainImage_TB,structure.getMainImage());
		values.put(Image_URL,structure.getImageUrl());
		values.put(Image_URL1,structure.getImageUrl1());		
		values.put(Image_URL2,structure.getImageUrl2());
		values.put(Image_URL3,structure.getImageUrl3());		
		// Saving the same city again adds another row rather than replacing the first; nothing
		// here checks for duplicates.
		db.insert(TABLE_NAME, null, values);
	}

	/**
	 * 	This method is used to get all of the saved weather details from sqlite
	 * @return list of all weather records saved in "table_cities"
	 */
	
	public ArrayList<Structure> getAllWeatherUpdates()
	{
		ArrayList<Structure> getAllPages = new ArrayList<Structure>();
		// The getString indexes below follow this projection's order, not the table's, so
		// inserting or moving a name here means shifting every index after it. No order clause is
		// given, so row order is left to SQLite.
		Cursor cursor = db.query(TABLE_NAME, new String[]{cId,
				saveTemperatureInCelcius,saveTemperatureInForiegnHeight,
				temp_max_TB_C,temp_min_TB_C,temp_max_TB_F,temp_min_TB_F,status_Tb,wind_speed_TB_Mph,wind_speed_TB_Ms,wind_speed_TB_Kmph,
				humidity_TB,precipitation_TB,pressure_TB,min_max_tempInF,min_max_temp1InF,min_max_temp2InF,min_max_temp3InF,
				min_max_tempInC,min_max_temp1InC,min_max_temp2InC,min_max_temp3InC,visibility_TB,time_TB,city_TB,
				mainImage_TB,Image_URL,Image_URL1,Image_URL2,Image_URL3}, 
		 null, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			int id = cursor.getInt(0);		
			String saveTemperatureInCelciusString = cursor.getString(1);
			String saveTemperatureInForiegnHeightString = cursor.getString(2);			
			String temperatureInCelciusMaxString = cursor.getString(3);
			String temperatureInCelciusMinString = cursor.getString(4);
			String temperatureInFoirgenMaxString = cursor.getString(5);
			String temperatureInFoirgenMinString = cursor.getString(6);
			String statusString = cursor.getString(7);
			String wind_speed_Mph = cursor.getString(8);
			String wind_speed_Ms = cursor.getString(9);
			String wind_speed_Kmph = cursor.getString(10);
			String humidity = cursor.getString(11);
			String precipitation = cursor.getString(12);
			String pressure = cursor.getString(13);
			String min_max_tempInF_ = cursor.getString(14);
			String min_max_temp1InF_ = cursor.getString(15);
			String min_max_temp2InF_ = cursor.getString(16);
			String min_max_temp3InF_ = cursor.getString(17);
			String min_max_tempInC_ = cursor.getString(18);
			String min_max_temp1InC_ = cursor.getString(19);
			String min_max_temp2InC_ = cursor.getString(20);
			String min_max_temp3InC_ = cursor.getString(21);
			String visibility = cursor.getString(22);
			String time = cursor.getString(23);			
			String city = cursor.getString(24);
			String mainImageUrl = cursor.getString(25);
			String imageUrl = cursor.getString(26);
			String imageUrl1 = cursor.getString(27);
			String imageUrl2 = cursor.getString(28);
			String imageUrl3 = cursor.getString(29);			
			// Arguments follow the constructor's parameter order, which differs from the
			// projection order; for example city, read at index 24, is passed third, so each value
			// must be matched to its parameter by position.
			Structure structure = new Structure(saveTemperatureInCelciusString,saveTemperatureInForiegnHeightString
					,city,temperatureInCelciusMaxString,temperatureInFoirgenMaxString,
					temperatureInCelciusMinString,temperatureInFoirgenMinString,statusString,wind_speed_Mph,
					wind_speed_Kmph,wind_speed_Ms,humidity,precipitation,pressure,visibility,time,
					min_max_tempInF_,min_max_temp1InF_,min_max_temp2InF_,min_max_temp3InF_,min_max_tempInC_,
					min_max_temp1InC_,min_max_temp2InC_,min_max_temp3InC_, mainImageUrl, imageUrl,imageUrl1,imageUrl2,imageUrl3);
			// The constructor takes no id, so it is set afterwards; deleteSelectedRow and
			// updateDataBase need it to address this row.
			structure.setId(id);
			getAllPages.add(structure);
			cursor.moveToNext();			
		}
		cursor.close();
		return getAllPages;
	}
	
	/**
	 * This method is used to delete selected row from sqlite database i.e "table_cities"
	 * @param id_ id of the row to delete
	 */
	
	public void deleteSelectedRow(long id_)
	{		
		// Deletes at most one row because id is unique, and an id with no row deletes nothing. The
		// id is a long, so the where clause is only digits; for example id 7 gives "id=7".
		db.delete(TABLE_NAME, cId+ "=" + id_, null);
	}

	
	/**
	 * This method is used to delete all items from the datbase i.e "table_cities"
	 */
	
	public void deleteAllItems()
	{
		// A null where clause deletes every row. Because of AUTOINCREMENT, rows saved afterwards
		// still get ids above the highest one ever used.
		db.delete(TABLE_NAME, null,null);
	}
	
	
	
	/**
	 * Rewrites the weather and temperature columns, city and time of the row with the given id.
	 * The main image and the four image URL columns are not put, so they keep their stored values,
	 * and an id with no row changes nothing.
	 */
	public void updateDataBase(Structure structure,long itemId)
	{
		ContentValues values = new ContentValues();				
		values.put(saveTemperatureInCelcius, structure.getSaveTemperatureInCelcius());
		values.put(saveTemperatureInForiegnHeight, structure.getSaveTemperatureInForiegnHeight());				
		values.put(humidity_TB, structure.getSaveHumidityy());
		values.put(precipitation_TB, structure.getSavePrecipMM());
		values.put(pressure_TB, structure.getSavePressuree());
		values.put(status_Tb, structure.getSaveValue());
		values.put(temp_max_TB_C, structure.getSaveMaximumTempInC());
		values.put(temp_min_TB_C, structure.getSaveMinimumTempInC());
		values.put(temp_max_TB_F, structure.getSaveMaximumTempInF());
		values.put(temp_min_TB_F, structure.getSaveMinimumTempInF());
		values.put(visibility_TB, structure.getSaveVisibility());
		values.put(wind_speed_TB_Mph, structure.getSaveWindspeedInMph());
		values.put(wind_speed_TB_Ms, structure.getSaveWindspeedInMs());
		values.put(wind_speed_TB_Kmph, structure.getSaveWindspeedInKmph());

		values.put(min_max_tempInF, structure.getMin_max_tempInF());
		values.put(min_max_temp1InF,structure.getMin_max_temp1InF());
		values.put(min_max_temp2InF,structure.getMin_max_temp2InF());
		values.put(min_max_temp3InF,structure.getMin_max_temp3InF());
	
		
		values.put(min_max_tempInC,structure.getMin_max_tempInC());
		values.put(min_max_temp1InC,structure.getMin_max_temp1InC());
		values.put(min_max_temp2InC,structure.getMin_max_temp2InC());
		values.put(min_max_temp3InC,structure.getMin_max_temp3InC());
		
		
		values.put(city_TB, structure.getCity());
		values.put(time_TB,structure.getSaveTime());
		db.update (TABLE_NAME, values, cId + "=" +itemId, null);	
	}

}
