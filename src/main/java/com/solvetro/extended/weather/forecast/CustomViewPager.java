/*
 * Builds one weather page per Structure in a list, for a ViewPager. instantiateItem inflates a row
 * layout, styles its text views, and fills them from the list entry at that position. Saved
 * preferences pick the temperature and wind units. Picasso loads the images, and SetComingDays
 * turns today's name into the next four day labels. updateAdapter reloads the list from
 * DataBaseHelper, and because getItemPosition returns POSITION_NONE every page is then built
 * again.
 */
package com.solvetro.extended.weather.forecast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import prefereneces.PreferenceData;

public class CustomViewPager  extends PagerAdapter 
{
	/**
	 * dayy through dayy3 are written by SetComingDays and read straight after, in instantiateItem,
	 * to label the four forecast columns.
	 */
	String Day,dayy,dayy1,dayy2,dayy3;
	String checkActivity;
	int temptype,windtype;
	/**
	 * These view fields are overwritten on each instantiateItem call, so they only point into the
	 * page built most recently, not into the page on screen.
	 */
	TextView temp,temp_max,temp_min,status,wind_speed,temp_min_max,humidity,pressure,visibility,time,precipitation,city,temp_min_max1,temp_min_max2,temp_min_max3,day,day1,day2,day3;
	View layout;
	Typeface tf;
	int count = 0;
	ImageView stat_img,stat_img1,stat_img2,stat_img3,mainImage;
	/**
	 * Supplies both the page count and each page's data; updateAdapter replaces this reference
	 * with a fresh list from the database.
	 */
	ArrayList<Structure> arrayList;
	Context context;
	DataBaseHelper dataBaseHelper; 
	
	/**
	 * The DataBaseHelper built here is used only by updateAdapter; the first pages come from the
	 * list passed in.
	 */
	public CustomViewPager(Context context, ArrayList<Structure> arrayList) 
	{
		super();
		
		this.context=context;
		this.arrayList=arrayList;
		dataBaseHelper = new DataBaseHelper(context);
		
	}
	
	@Override
	public int getCount() {
		
		// The pager asks for this count, so after updateAdapter it follows the reloaded list's
		// size.
		return arrayList.size(); 
      
	}

	@Override
	public Object instantiateItem (View container, int position) 
	{
	
		// Each call builds a fresh page for one list entry, adds it to the pager and returns it as
		// that page's key.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the finished view is attached to the pager near the end of
		// this method.
		layout = inflater.inflate(R.layout.weather_row,null);
		
		
	temp = (TextView) layout.findViewById(R.id.temp1);
	// The sizes are given in pixels, the dp value times the density. On a density of 2.0, 18
	// becomes 36px.
	temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f*context.getResources().getDisplayMetrics().density);
	
	temp_max = (TextView) layout.findViewById(R.id.temp_max1);
	temp_max.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9f*context.getResources().getDisplayMetrics().density);
	
	temp_min = (TextView) layout.findViewById(R.id.temp_min1);
	temp_min.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9f*context.getResources().getDisplayMetrics().density);
	
	status = (TextView) layout.findViewById(R.id.status1);
	status.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f*context.getResources().getDisplayMetrics().density);
	
	wind_speed = (TextView) layout.findViewById(R.id.wind_speed1);
	wind_speed.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9f*context.getResources().getDisplayMetrics().density);
	
	humidity = (TextView) layout.findViewById(R.id.humidity1);
	humidity.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8f*context.getResources().getDisplayMetrics().density);
	
	precipitation = (TextView) layout.findViewById(R.id.precipitation1);
	precipitation.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8f*context.getResources().getDisplayMetrics().density);
	
	pressure = (TextView) layout.findViewById(R.id.pressure1);
	pressure.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8f*context.getResources().getDisplayMetrics().density);
	
	visibility = (TextView) layout.findViewById(R.id.visibility1);
	visibility.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8f*context.getResources().getDisplayMetrics().density);
	
	time = (TextView) layout.findViewById(R.id.date1);
	time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8f*context.getResources().getDisplayMetrics().density);
	
	city = (TextView) layout.findViewById(R.id.country1);
	city.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11f*context.getResources().getDisplayMetrics().density);
	
	temp_min_max= (TextView) layout.findViewById(R.id.temp_min_maxx);
	temp_min_max1= (TextView) layout.findViewById(R.id.temp_min_maxx1);
	temp_min_max2= (TextView) layout.findViewById(R.id.temp_min_maxx2);
	temp_min_max3= (TextView) layout.findViewById(R.id.temp_min_maxx3);
	
	day = (TextView) layout.findViewById(R.id.dayy);
	day1= (TextView) layout.findViewById(R.id.dayy1);
	day2= (TextView) layout.findViewById(R.id.dayy2);
	day3= (TextView) layout.findViewById(R.id.dayy3);
	
	
	stat_img = (ImageView) layout.findViewById(R.id.firstImage);
	stat_img1 = (ImageView) layout.findViewById(R.id.firstImage1);
	stat_img2 = (ImageView) layout.findViewById(R.id.firstImage2);
	stat_img3 = (ImageView) layout.findViewById(R.id.firstImage3);
	mainImage =(ImageView) layout.findViewById(R.id.mainImage);
	
	
	// The font is loaded from the app's assets again on each page build, and the file must exist
	// there.
	tf=Typeface.createFromAsset(context.getAssets(), "font.ttf");
	
	// Every label on the page is drawn in white.
	temp.setTextColor(Color.parseColor("#FFFFFF"));
	temp_min.setTextColor(Color.parseColor("#FFFFFF"));
	temp_max.setTextColor(Color.parseColor("#FFFFFF"));
	status.setTextColor(Color.parseColor("#FFFFFF"));
	wind_speed.setTextColor(Color.parseColor("#FFFFFF"));
	humidity.setTextColor(Color.parseColor("#FFFFFF"));
	precipitation.setTextColor(Color.parseColor("#FFFFFF"));
	pressure.setTextColor(Color.parseColor("#FFFFFF"));
	visibility.setTextColor(Color.parseColor("#FFFFFF"));
	city.setTextColor(Color.parseColor("#FFFFFF"));
	temp_min_max.setTextColor(Color.parseColor("#FFFFFF"));
	temp_min_max1.setTextColor(Color.parseColor("#FFFFFF"));
	temp_min_max2.setTextColor(Color.parseColor("#FFFFFF"));
	temp_min_max3.setTextColor(Color.parseColor("#FFFFFF"));
	day1.setTextColor(Color.parseColor("#FFFFFF"));
	day2.setTextColor(Color.parseColor("#FFFFFF"));
	day3.setTextColor(Color.parseColor("#FFFFFF"));
	day.setTextColor(Color.parseColor("#FFFFFF"));
	time.setTextColor(Color.parseColor("#FFFFFF"));
	
	temp.setTypeface(tf);
	temp_min.setTypeface(tf);
	temp_max.setTypeface(tf);
	status.setTypeface(tf);
	wind_speed.setTypeface(tf);
	humidity.setTypeface(tf);
	precipitation.setTypeface(tf);
	visibility.setTypeface(tf);
	pressure.setTypeface(tf);
	time.setTypeface(tf);
	city.setTypeface(tf);
	temp_min_max.setTypeface(tf);
	temp_min_max1.setTypeface(tf);
	temp_min_max2.setTypeface(tf);
	temp_min_max3.setTypeface(tf);
	day.setTypeface(tf);
	day1.setTypeface(tf);
	day2.setTypeface(tf);
	day3.setTypeface(tf);
	
	// Preferences are read on each page build, so a changed unit shows once the pages are rebuilt,
	// for example after updateAdapter.
	temptype = PreferenceData.getTempType(context);
	windtype = PreferenceData.getWindType(context);
	
	// A wind type of 1 shows the value from getSaveWindspeedInMph and 2 shows the value from
	// getSaveWindspeedInMs. Any other value, including unset, falls through to the km/h getter.
	if (windtype == 1)
	{
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+" "+arrayList.get(position).getSaveWindspeedInMph());
			
	}
	else if (windtype == 2)
	{
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+" "+arrayList.get(position).getSaveWindspeedInMs());
		
	}
	else
	{
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+" "+arrayList.get(position).getSaveWindspeedInKmph());
		
	}
	
		// Only 1 selects the Celsius getters; every other value shows the Fahrenheit ones.
		if (temptype==1)
		{
			temp.setText(arrayList.get(position).getSaveTemperatureInCelcius());
			temp_max.setText(arrayList.get(position).getSaveMaximumTempInC());
			temp_min.setText(arrayList.get(position).getSaveMinimumTempInC());
			}
		else
		{
			
			temp.setText(arrayList.get(position).getSaveTemperatureInForiegnHeight());
			temp_max.setText(arrayList.get(position).getSaveMaximumTempInF());
			temp_min.setText(arrayList.get(position).getSaveMinimumTempInF());
			
		}
		
		// While an image loads, the placeholder is shown, and the error drawable is shown if the
		// load fails. The first small image uses trans for both, and the others use ic_launcher.
		Picasso.with(context).load(arrayList.get(position).getMainImage()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(mainImage);
		Picasso.with(context).load(arrayList.get(position).getImageUrl())
		.placeholder(R.drawable.trans)
		.error(R.drawable.trans)
		.into(stat_img);
		
		Picasso.with(context).load(arrayList.get(position).getImageUrl1())
		.placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher)
		.into(stat_img1);
		
		Picasso.with(context).load(arrayList.get(position).getImageUrl2())
		.placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher)
		.into(stat_img2);
		
		Picasso.with(context).load(arrayList.get(position).getImageUrl3())
		.placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher)
		.into(stat_img3);
		
		
		// The status line is the stored text as it is, with no label added.
		status.setText(arrayList.get(position).getSaveValue());
		
		
		// Each detail line is the label, ": ", the stored value and a fixed unit. For example, a
		// humidity value of 65 shows as "<label>: 65 %".
		humidity.setText(context.getResources().getString(R.string.humdity)+": " + arrayList.get(position).getSaveHumidityy()
			+ " %");
		
		precipitation.setText(context.getResources().getString(R.string.precipitation)+": " + arrayList.get(position).getSavePrecipMM()
			+ " mm");
		
		pressure.setText(context.getResources().getString(R.string.pressure)+": " + arrayList.get(position).getSavePressuree()
			+ " mbar");
		
		visibility.setText(context.getResources().getString(R.string.visisbility)+": " + arrayList.get(position).getSaveVisibility()
			+ " km");
		
		 city.setText(arrayList.get(position).getCity());
		
			// The newline puts the update time on its own line under the label.
			time.setText(context.getResources().getString(R.string.upadteTime)+"\n" +arrayList.get(position).getSaveTime());
		
	 
		Calendar cal = Calendar.getInstance();
		// Locale.US gives English day names, which is what SetComingDays compares against. The day
		// comes from the device's current date and default time zone, not from the weather data.
		String Day = cal.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.LONG, Locale.US);
	
		SetComingDays(Day);
		  
		// These labels depend only on today's date, so each page shows the same four day names.
		day.setText(dayy);
		day1.setText(dayy1);
		day2.setText(dayy2);
		day3.setText(dayy3);
		
		// Same unit rule as above: 1 shows the Celsius getters for the four forecast columns, and
		// any other value shows the Fahrenheit ones.
		if (temptype == 1)
		{
			 temp_min_max.setText(arrayList.get(position).getMin_max_tempInC());
			 temp_min_max1.setText(arrayList.get(position).getMin_max_temp1InC());
			 temp_min_max2.setText(arrayList.get(position).getMin_max_temp2InC());
			 temp_min_max3.setText(arrayList.get(position).getMin_max_temp3InC());
			
		}
		else
		{
			 temp_min_max.setText(arrayList.get(position).getMin_max_tempInF());
			 temp_min_max1.setText(arrayList.get(position).getMin_max_temp1InF());
			 temp_min_max2.setText(arrayList.get(position).getMin_max_temp2InF());
			 temp_min_max3.setText(arrayList.get(position).getMin_max_temp3InF());
			
			
		}
		
		((ViewPager) container).addView(layout, 0);

		// The view itself is the key object, which is why isViewFromObject can compare by
		// identity.
		return layout;
		
		
	}

	/**
	 * The object passed in is the view that instantiateItem returned, so it can be removed from
	 * the pager directly.
	 */
	@Override
	public void destroyItem (View container, int position, Object object) {
	
		((ViewPager) container).removeView((View) object);
	
	}

	/**
	 * True only when the pager's child view is the exact object instantiateItem returned.
	 */
	@Override
	public boolean isViewFromObject (View view, Object object) {
		
		return view == object;
	
	}

	@Override
	public int getItemPosition (Object object) {
		
		// Every page is built again from the new list, so a changed or deleted row is not left shown.
		return POSITION_NONE;
	
	}

	/**
	 * Returning null saves no adapter state; pages are rebuilt from arrayList when the pager is
	 * restored.
	 */
	@Override
	public Parcelable saveState() {
		
		return null;
	
	}

	
	/**
	 * Sets the four days after today, wrapping from Saturday to Sunday. For example, "Friday"
	 * gives Saturday, Sunday, Monday and Tuesday. A name that matches none of the seven branches
	 * leaves the fields unchanged, and they stay null if no earlier call set them.
	 */
	public void SetComingDays(String today) 
	{

		if (today.equals("Sunday")) 
		{

			dayy = "Monday";
			dayy1 = "Tuesday";
			dayy2 = "Wednesday";
			dayy3 = "Thursday";

		} 
		else if (today.equals("Monday")) 
		{

			dayy = "Tuesday";
			dayy1 = "Wednesday";
			dayy2 = "Thursday";
			dayy3 = "Friday";

		} 
		else if (today.equals("Tuesday")) 
		{

			dayy = "Wednesday";
			dayy1 = "Thursday";
			dayy2 = "Friday";
			dayy3 = "Saturday";

		} 
		else if (today.equals("Wednesday")) 
		{

			dayy = "Thursday";
			dayy1 = "Friday";
			dayy2 = "Saturday";
			dayy3 = "Sunday";

		} 
		else if (today.equals("Thursday")) 
		{

			dayy = "Friday";
			dayy1 = "Saturday";
			dayy2 = "Sunday";
			dayy3 = "Monday";

		} 
		else if (today.equals("Friday")) 
		{

			dayy = "Saturday";
			dayy1 = "Sunday";
			dayy2 = "Monday";
			dayy3 = "Tuesday";

		} 
		else if (today.equals("Saturday")) 
		{

			dayy = "Sunday";
			dayy1 = "Monday";
			dayy2 = "Tuesday";
			dayy3 = "Wednesday";

		}

	}
	
	
	/**
	 * Reloads every row from the database and replaces the list, so getCount reflects the new
	 * size. getItemPosition returns POSITION_NONE, so pages already built are built again.
	 */
	public void updateAdapter() 
	{
	
		// Replaces the list reference instead of editing the old list. notifyDataSetChanged must
		// come after this, so the pager reads the new count.
		arrayList = dataBaseHelper.getAllWeatherUpdates(); 
		notifyDataSetChanged();
		// This logs at error level on every update.
		Log.e("Adapter updated", "Function call from adapter");
		
	}
	
}
