package prefereneces;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and last widget values, kept in the default SharedPreferences.
 */
public class PreferenceData 
{
	static final String TEMP_TYPE = "temp_type";
	static final String WIND_TYPE = "wind_type";
	static final String WIDGET_LOC = "widget_loc";
	static final String WIDGET_TEMP = "widget_temp";
	static final String WIDGET_STATUS = "widget_status";

	static SharedPreferences getPreferences(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** 1 means Celsius; any other value means Fahrenheit. */
	public static int getTempType(Context context)
	{
		return getPreferences(context).getInt(TEMP_TYPE, 0);
	}

	/** 1 means mph, 2 means m/s; any other value means km/h. */
	public static int getWindType(Context context)
	{
		return getPreferences(context).getInt(WIND_TYPE, 0);
	}

	public static String getWidgetloc(Context context)
	{
		return getPreferences(context).getString(WIDGET_LOC, "");
	}

	public static void setWidgetLoc(Context context, String location)
	{
		getPreferences(context).edit().putString(WIDGET_LOC, location).commit();
	}

	public static String getWidgetTemp(Context context)
	{
		return getPreferences(context).getString(WIDGET_TEMP, "");
	}

	public static String getWidStat(Context context)
	{
		return getPreferences(context).getString(WIDGET_STATUS, "");
	}
}
