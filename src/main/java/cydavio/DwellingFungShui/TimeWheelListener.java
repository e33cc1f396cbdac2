/*
 * When the wheel stops, shows the start and end dates of the selected item as yyyy-MM-dd HH:mm:ss
 * texts. The first pair comes from fateStartDates at the item and at the next index. The second
 * pair comes from fateEndDates, whose index skips items 4, 13 and 22, and those items show blank
 * texts instead. Each date is formatted by the same repeated block of Calendar reads with zero
 * padding.
 */
package cydavio.DwellingFungShui;

import android.widget.TextView;

import cydavio.myWheel.OnWheelScrollListener;
import cydavio.myWheel.WheelView;

import java.util.Calendar;

class TimeWheelListener implements OnWheelScrollListener
{
  final actMain main;
  
  TimeWheelListener( actMain a )
  {
    main = a;
  }

  public void onScrollingStarted( WheelView wheel )
  {
  }

  public void onScrollingFinished( WheelView wheel )
  {
    String day;
    String month;
    String year;
    
    TextView f1t1 = (TextView)main.findViewById(R.id.tvFate1time1);
    TextView f1t2 = (TextView)main.findViewById(R.id.tvFate1time2);
    TextView f2t1 = (TextView)main.findViewById(R.id.tvFate2time1);
    TextView f2t2 = (TextView)main.findViewById(R.id.tvFate2time2);
    // The item is used as a byte index, and item i needs fateStartDates to hold index i + 1 as
    // well.
    byte fIdx = (byte)wheel.getCurrentItem();
    
    Calendar time = Calendar.getInstance();
    // Calendar.getInstance uses the default time zone, so the texts show the device's local clock
    // time.
    time.setTime( main.fateStartDates[fIdx] );
    year = ""+time.get(Calendar.YEAR);
    // Calendar months start at 0, hence the +1, and the padding check tests the same adjusted
    // value.
    month = ""+(time.get(Calendar.MONTH)+1);
    day = ""+time.get(Calendar.DAY_OF_MONTH);
    String hour = ""+time.get(Calendar.HOUR_OF_DAY);
    String minute = ""+time.get(Calendar.MINUTE);
    String second = ""+time.get(Calendar.SECOND);
    // Each field below 10 gets a leading zero, so March 5 at 7:04:09 becomes 03-05 07:04:09; the
    // year is never padded.
    if (time.get(Calendar.MONTH)+1<10) month = "0" + month;
    if (time.get(Calendar.DAY_OF_MONTH)<10) day = "0" + day;
    if (time.get(Calendar.HOUR_OF_DAY)<10) hour = "0" + hour;
    if (time.get(Calendar.MINUTE)<10) minute = "0" + minute;
    if (time.get(Calendar.SECOND)<10) second = "0" + second;
    f1t1.setText( year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second );
    
    // The second text shows the start date of the following item.
    time.setTime( main.fateStartDates[fIdx + 1] );
    year = ""+time.get(Calendar.YEAR);
    month = ""+(time.get(Calendar.MONTH)+1);
    day = ""+time.get(Calendar.DAY_OF_MONTH);
    hour = ""+time.get(Calendar.HOUR_OF_DAY);
    minute = ""+time.get(Calendar.MINUTE);
    second = ""+time.get(Calendar.SECOND);
    if (time.get(Calendar.MONTH)+1<10) month = "0" + month;
    if (time.get(Calendar.DAY_OF_MONTH)<10) day = "0" + day;
    if (time.get(Calendar.HOUR_OF_DAY)<10) hour = "0" + hour;
    if (time.get(Calendar.MINUTE)<10) minute = "0" + minute;
    if (time.get(Calendar.SECOND)<10) second = "0" + second;
    f1t2.setText( year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second );
    
    // Items 4, 13 and 22 have no second range, so both second texts are cleared.
    if ( fIdx == 4 || fIdx == 13 || fIdx == 22 )
    {
      f2t1.setText("");
      f2t2.setText("");
    }
    else
    {
      // Each skipped item shifts later indexes down by one: item 3 keeps 3, item 5 uses 4, item 14
      // uses 12 and item 23 uses 20.
      if ( fIdx < 4 ) fIdx = (byte)fIdx; 
      else if ( fIdx < 13 ) fIdx = (byte)(fIdx - 1); 
      else if ( fIdx < 22 ) fIdx = (byte)(fIdx - 2); 
      else fIdx = (byte)(fIdx - 3);
      // As with the start dates, fateEndDates must hold both the mapped index and the one after
      // it.
      time.setTime( main.fateEndDates[fIdx] );
      year = ""+time.get(Calendar.YEAR);
      month = ""+(time.get(Calendar.MONTH)+1);
      day = ""+time.get(Calendar.DAY_OF_MONTH);
      hour = ""+time.get(Calendar.HOUR_OF_DAY);
      minute = ""+time.get(Calendar.MINUTE);
      second = ""+time.get(Calendar.SECOND);
      if (time.get(Calendar.MONTH)+1<10) month = "0" + month;
      if (time.get(Calendar.DAY_OF_MONTH)<10) day = "0" + day;
      if (time.get(Calendar.HOUR_OF_DAY)<10) hour = "0" + hour;
      if (time.get(Calendar.MINUTE)<10) minute = "0" + minute;
      if (time.get(Calendar.SECOND)<10) second = "0" + second;
      f2t1.setText( year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second );
      time.setTime( main.fateEndDates[fIdx + 1] );
      year = ""+time.get(Calendar.YEAR);
      month = ""+(time.get(Calendar.MONTH)+1);
      day = ""+time.get(Calendar.DAY_OF_MONTH);
      hour = ""+time.get(Calendar.HOUR_OF_DAY);
      minute = ""+time.get(Calendar.MINUTE);
      second = ""+time.get(Calendar.SECOND);
      if (time.get(Calendar.MONTH)+1<10) month = "0" + month;
      if (time.get(Calendar.DAY_OF_MONTH)<10) day = "0" + day;
      if (time.get(Calendar.HOUR_OF_DAY)<10) hour = "0" + hour;
      if (time.get(Calendar.MINUTE)<10) minute = "0" + minute;
      if (time.get(Calendar.SECOND)<10) second = "0" + second;
      f2t2.setText( year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second );
    }
  }
}
