/*
 * Formats the current clock time and date as short display strings, and resolves a place name from
 * the device location. The last name found is kept in preferences and used as the fallback when a
 * lookup fails. All methods are static, and the time methods read the clock on each call.
 */
package com.solvetro.extended.weather.forecast;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import prefereneces.PreferenceData;

public class DateTime
{
    /**
     * Gives a 12-hour time with a two-digit hour and minute; for example 14:05 gives hour 2 and
     * "02:05 pm".
     */
    public static String time()
    {
    	Calendar today = Calendar.getInstance();
		int hor = today.get(Calendar.HOUR_OF_DAY);
	    // Only hours above 12 are shifted, so midnight stays 0 and shows as "00:mm am", while noon
	    // shows as "12:mm pm".
	    int hour = hor>12 ? hor-12 : hor;
		// Left-pads to two digits by dropping as many characters of "00" as the number has; 7 gets
		// "0" plus "7", and 11 gets "" plus "11".
		String hr= new StringBuilder("00").substring(String.valueOf(hour).length())+String.valueOf(hour);
		int mint = today.get(Calendar.MINUTE);
		String min= new StringBuilder("00").substring(String.valueOf(mint).length())+String.valueOf(mint);
		String zone = today.get(Calendar.AM_PM)==Calendar.PM ? "pm" : "am";
		String time = hr+ ":" + min +" " + zone;
		return time;
	  }   
    
   /**
    * Returns address line 1 of the first geocoder match for the current GPS fix. If there is no
    * fix, no match, no line 1 or an IOException, it falls back to the last stored widget location.
    * Each successful lookup is stored for later calls.
    */
   public static String getLocationName(Context ctx)
   {
   	    // Left null when there is no fix, which skips the geocoder lookup below.
   	    Double latitude = null,longitude = null;
   	    GPSTracker gps = new GPSTracker(ctx);
		if(gps.canGetLocation())
		{	
			latitude = gps.latitude;
			longitude = gps.longitude;
		}        
        		
	   Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
	   // Sentinel meaning no address was found; it is also what triggers the stored fallback
	   // below.
	   String getAdress = "NoAddress";
	   try
	   {
	       if(latitude != null && longitude != null)
	       {
	           // Asks for at most one result. This call may use the network and blocks the calling
	           // thread.
	           List<Address> addresses = geocoder.getFromLocation(latitude , longitude , 1);
	           if(addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(1) != null) 
	           {
	               Address returnedAddress = addresses.get(0);
	               getAdress = returnedAddress.getAddressLine(1);
	           }
	       }
	   }
	   catch (IOException e)
	   {
	       e.printStackTrace();
	       Log.e("tag", "Canont get Address!");
	   }
	   
	   if(getAdress.equals("NoAddress"))
	    {
	    	getAdress = PreferenceData.getWidgetloc(ctx);
	    }
	   else
	   {
		   PreferenceData.setWidgetLoc(ctx,getAdress);
	   }
	    
	    	
      return getAdress;
  }
   
    public static String date()
    {
      Calendar today = Calendar.getInstance();
      // Calendar numbers Sunday as 1, so subtracting one gives the 0-based index that dayOfWeek
      // expects, from Sunday 0 to Saturday 6.
      int daynum = today.get(Calendar.DAY_OF_WEEK);
	  daynum--;
	  // Calendar months are already 0-based, January being 0, which matches month().
	  int getMonth = today.get(Calendar.MONTH);
	  String mon = month(getMonth);
	  int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
      int year = today.get(Calendar.YEAR);
      // The format is "Day, Mon d yyyy" with no comma before the year; for example day index 0 and
      // month 0 give "Sun, Jan " followed by the day and the year.
      String time =dayOfWeek(daynum)+", "+mon+" "+dayOfMonth+" "+year;	
      return time;
	  }   
    

    /**
     * Maps 0 to 6 onto three-letter names starting at Sunday; any other value returns null.
     */
    public static String dayOfWeek(int daynum)
    {
    	String Day = null;
    	if(daynum==0){ Day = "Sun";}if(daynum==1){ Day = "Mon";}
    	if(daynum==2){ Day = "Tue";}if(daynum==3){Day = "Wed";}
    	if(daynum==4){ Day = "Thu";}if(daynum==5){ Day = "Fri";}
    	if(daynum==6){ Day = "Sat";}
    	return Day;
    }  
  
    /**
     * Maps 0 to 11 onto month names. June and July are spelled out, the rest use three letters,
     * and values outside the range return null.
     */
    public static String month(int month)
    {
    	String Month=null;
    	if(month==0){ Month = "Jan";};if(month==1){ Month = "Feb";}
    	if(month==2){Month = "Mar";};if(month==3){ Month = "Apr";}
    	if(month==4){ Month = "May";};if(month==5){ Month = "June";}
    	if(month==6){ Month = "July";};if(month==7){ Month = "Aug";}
    	if(month==8){ Month = "Sep";};if(month==9){ Month = "Oct";}
    	if(month==10){Month = "Nov";};if(month==11){ Month = "Dec";}
    	return Month;
    }	
}
