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

  /**
   * Fills the first row from fateStartDates[item] and [item + 1], and the second from fateEndDates
   * unless the item is 4, 13 or 22.
   */
  public void onScrollingFinished( WheelView wheel )
  {
    String starting_date;
    String starting_month;
    String starting_year;
    
    TextView f1t1 = (TextView)main.findViewById(R.id.tvFate1time1);
    TextView f1t2 = (TextView)main.findViewById(R.id.tvFate1time2);
    TextView f2t1 = (TextView)main.findViewById(R.id.tvFate2time1);
    TextView f2t2 = (TextView)main.findViewById(R.id.tvFate2time2);
    // fateStartDates needs at least item + 2 entries.
    byte fIdx = (byte)wheel.getCurrentItem();
    
    Calendar time = Calendar.getInstance();
    time.setTime( main.fateStartDates[fIdx] );
    // Formats as yyyy-MM-dd HH:mm:ss with zero padding. Calendar.MONTH is 0-based, so 1 is added.
    starting_year = ""+time.get(Calendar.YEAR);
    starting_month = ""+(time.get(Calendar.MONTH)+1);
    starting_date = ""+time.get(Calendar.DAY_OF_MONTH);
    String aDate = ""+time.get(Calendar.HOUR_OF_DAY);
    String aTime = ""+time.get(Calendar.MINUTE);
    String aSec = ""+time.get(Calendar.SECOND);
    if (time.get(Calendar.MONTH)+1<10) starting_month = "0" + starting_month;
    if (time.get(Calendar.DAY_OF_MONTH)<10) starting_date = "0" + starting_date;
    if (time.get(Calendar.HOUR_OF_DAY)<10) aDate = "0" + aDate;
    if (time.get(Calendar.MINUTE)<10) aTime = "0" + aTime;
    if (time.get(Calendar.SECOND)<10) aSec = "0" + aSec;
    f1t1.setText( starting_year + "-" + starting_month + "-" + starting_date + " " + aDate + ":" + aTime + ":" + aSec );
    
    // The second field of the first row is the next entry's start date.
    time.setTime( main.fateStartDates[fIdx + 1] );
    starting_year = ""+time.get(Calendar.YEAR);
    starting_month = ""+(time.get(Calendar.MONTH)+1);
    starting_date = ""+time.get(Calendar.DAY_OF_MONTH);
    aDate = ""+time.get(Calendar.HOUR_OF_DAY);
    aTime = ""+time.get(Calendar.MINUTE);
    aSec = ""+time.get(Calendar.SECOND);
    if (time.get(Calendar.MONTH)+1<10) starting_month = "0" + starting_month;
    if (time.get(Calendar.DAY_OF_MONTH)<10) starting_date = "0" + starting_date;
    if (time.get(Calendar.HOUR_OF_DAY)<10) aDate = "0" + aDate;
    if (time.get(Calendar.MINUTE)<10) aTime = "0" + aTime;
    if (time.get(Calendar.SECOND)<10) aSec = "0" + aSec;
    f1t2.setText( starting_year + "-" + starting_month + "-" + starting_date + " " + aDate + ":" + aTime + ":" + aSec );
    
    // Items 4, 13 and 22 have no second row, so it is cleared.
    if ( fIdx == 4 || fIdx == 13 || fIdx == 22 )
    {
      f2t1.setText("");
      f2t2.setText("");
    }
    else
    {
      // fateEndDates skips those three items, so the index drops by the number skipped below it.
      // For example, item 14 reads fateEndDates[12] and [13].
      if ( fIdx < 4 ) fIdx = (byte)fIdx; 
      else if ( fIdx < 13 ) fIdx = (byte)(fIdx - 1); 
      else if ( fIdx < 22 ) fIdx = (byte)(fIdx - 2); 
      else fIdx = (byte)(fIdx - 3);
      time.setTime( main.fateEndDates[fIdx] );
      starting_year = ""+time.get(Calendar.YEAR);
      starting_month = ""+(time.get(Calendar.MONTH)+1);
      starting_date = ""+time.get(Calendar.DAY_OF_MONTH);
      aDate = ""+time.get(Calendar.HOUR_OF_DAY);
      aTime = ""+time.get(Calendar.MINUTE);
      aSec = ""+time.get(Calendar.SECOND);
      if (time.get(Calendar.MONTH)+1<10) starting_month = "0" + starting_month;
      if (time.get(Calendar.DAY_OF_MONTH)<10) starting_date = "0" + starting_date;
      if (time.get(Calendar.HOUR_OF_DAY)<10) aDate = "0" + aDate;
      if (time.get(Calendar.MINUTE)<10) aTime = "0" + aTime;
      if (time.get(Calendar.SECOND)<10) aSec = "0" + aSec;
      f2t1.setText( starting_year + "-" + starting_month + "-" + starting_date + " " + aDate + ":" + aTime + ":" + aSec );
      // fateEndDates needs at least the mapped index + 2 entries.
      time.setTime( main.fateEndDates[fIdx + 1] );
      starting_year = ""+time.get(Calendar.YEAR);
      starting_month = ""+(time.get(Calendar.MONTH)+1);
      starting_date = ""+time.get(Calendar.DAY_OF_MONTH);
      aDate = ""+time.get(Calendar.HOUR_OF_DAY);
      aTime = ""+time.get(Calendar.MINUTE);
      aSec = ""+time.get(Calendar.SECOND);
      if (time.get(Calendar.MONTH)+1<10) starting_month = "0" + starting_month;
      if (time.get(Calendar.DAY_OF_MONTH)<10) starting_date = "0" + starting_date;
      if (time.get(Calendar.HOUR_OF_DAY)<10) aDate = "0" + aDate;
      if (time.get(Calendar.MINUTE)<10) aTime = "0" + aTime;
      if (time.get(Calendar.SECOND)<10) aSec = "0" + aSec;
      f2t2.setText( starting_year + "-" + starting_month + "-" + starting_date + " " + aDate + ":" + aTime + ":" + aSec );
    }
  }
}
