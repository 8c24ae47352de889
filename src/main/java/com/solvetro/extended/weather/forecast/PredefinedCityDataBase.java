/*
 * Gives prefix search over a city list bundled as an SQLite file in the assets. On first run the
 * constructor starts a background copy of the asset into the app's databases directory. On later
 * runs it opens the existing file at once. getCities queries the WorldCity table through the
 * shared cityDatabase handle, so it works only after that handle is set.
 */
package com.solvetro.extended.weather.forecast;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PredefinedCityDataBase 
{
	public String DATABASE_DICTIONARY = "City.db";
	/**
	 * Set as a side effect of isDatabaseExists, which the constructor calls first; until then it
	 * is null.
	 */
	public String DATABASE_LOCATION;
	public String TABLE_NAME = "WorldCity";
	public String CITIES_NAME = "name";
	public String id = "id";
	public int DATABASE_VERSION = 1;

	SQLiteDatabase cityDatabase;
	Context context;
	/**
	 * isDatabaseExists must run before either branch, because it fills in the DATABASE_LOCATION
	 * that both branches use.
	 */
	public PredefinedCityDataBase(Context context)
	{
		this.context  = context;
		if(isDatabaseExists())
		{
			cityDatabase = SQLiteDatabase.openOrCreateDatabase(DATABASE_LOCATION, null);			
		}
		else
		{
			// The copy runs asynchronously. cityDatabase stays null until onPostExecute, so
			// getCities must not be called before then.
			new DictionaryDataloader(context).execute(new String[]{DATABASE_LOCATION,DATABASE_DICTIONARY});		
		}		
	}

	
	/**
	 * Copies the asset database to DATABASE_LOCATION off the UI thread, while a spinner that
	 * cannot be cancelled covers the screen.
	 */
	private class DictionaryDataloader extends AsyncTask<String, String, String> {

		private ProgressDialog pd;
		private Context context;

		public DictionaryDataloader(Context context) 
		{
			this.context = context;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pd = new ProgressDialog(context);
			pd.setTitle("Loading");
			pd.setIndeterminate(true);
			pd.setCancelable(false);			
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			InputStream databaseInput = null;
			try {
				// params[1] names the asset. params[0] is passed in, but the copy writes to the
				// DATABASE_LOCATION field instead.
				databaseInput = context.getAssets().open(params[1]);
			} catch (IOException e) {
				Log.e("exception ", "not in asset");
				e.printStackTrace();
			}
			OutputStream databaseOutput = null;
			try {
				databaseOutput = new FileOutputStream(DATABASE_LOCATION);
			} catch (FileNotFoundException e) {
				Log.e("exception ", "file noe found");
				e.printStackTrace();
			}

			// Copies in 1024-byte chunks until read returns -1 at the end of the stream; for
			// example a 5000-byte file takes five passes, and the last one writes 904 bytes.
			byte[] buffer = new byte[1024];
			int length;
			int iteration = 0;        	
			try {
				while ((length = databaseInput.read(buffer)) > 0) 
				{
					databaseOutput.write(buffer, 0, length);
					databaseOutput.flush();	
					iteration++;
					Log.e("iteration is ", String.valueOf(iteration));
				}
				databaseInput.close();
				databaseOutput.flush();
				databaseOutput.close();
			} catch (IOException e) {
				Log.e("exception ", "unable to read db");
				e.printStackTrace();
				// A partial copy is removed, so the next start copies the asset again.
				new File(DATABASE_LOCATION).delete();
			} finally {
				try {
					databaseInput.close();
					databaseOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}			
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);			
			// Runs on the UI thread after the copy, and only then is the database usable. After a
			// failed copy there is no file, and cityDatabase stays null.
			if (new File(DATABASE_LOCATION).exists())
				cityDatabase = SQLiteDatabase.openOrCreateDatabase(DATABASE_LOCATION, null);
			pd.dismiss();
		}
	}

	boolean isDatabaseExists() 
	{
		boolean databaseValue = false;
		try
		{
			String packageName = context.getPackageName();
			// Fixed path under /data/data for this package. The directory is created if missing,
			// so the copy has somewhere to write.
			String databasePath = "/data/data/" + packageName + "/databases";
			DATABASE_LOCATION = databasePath + "/" + DATABASE_DICTIONARY;
			File databaseFolder = new File(databasePath);

			if (!databaseFolder.exists()) {
				databaseFolder.mkdirs();
				databaseFolder.createNewFile();			            
			}
			File databaseFile = new File(DATABASE_LOCATION);			        
			// Only the file's presence is checked. Any exception leaves the result false, which
			// sends the constructor down the copy path.
			databaseValue = databaseFile.exists();
		}
		catch (Exception e)  {
			e.printStackTrace();
		}
		return databaseValue;
	}


	/**
	 * Returns the names that start with the given text; for example "Lon" becomes the pattern
	 * "Lon%". SQLite's LIKE ignores ASCII case, % or _ inside name still act as wildcards, and an
	 * empty name matches every row.
	 */
	public ArrayList<String> getCities(String name)
	{
		ArrayList<String> getCities = new ArrayList<String>();
		String query = CITIES_NAME+" LIKE ?";		
		Cursor cursor = cityDatabase.query(TABLE_NAME, null, query, new String[]{name + "%"}, null, null, null);		
		while (cursor.moveToNext()) 
		{
			try {
				// The column is looked up by name, so the table may hold other columns in any
				// order; a row that fails to read is logged and skipped.
				String city = cursor.getString(cursor.getColumnIndex(CITIES_NAME));
				getCities.add(city);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		cursor.close();
		return getCities;		
	}
}
