/*
 * Builds a three-wheel picker whose wheels and listeners depend on the PickerMode given at
 * construction, and reports the choice as text to a PickerCallback. The constructor runs initView,
 * which inflates the layout and finds the two buttons and three wheels. It then runs one
 * mode-specific setup that fills adapters from the server time and attaches change listeners. In
 * the year-month-day modes separate listener classes read the package-private wheels, baseYear and
 * calendar to keep the day wheel sized to the month. In MONTH_DAY_HOUR_MIN the picker listens to
 * itself, and checkSelectedTime snaps the selection into the window from 15 minutes to 7 days
 * ahead.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * WheelChangedListener is implemented for MONTH_DAY_HOUR_MIN, where initMonthDayHourMinWheels
 * attaches this picker to all three wheels.
 */
public class WheelDatePicker extends RelativeLayout implements View.OnClickListener,WheelChangedListener {

	/**
	 * mode must be assigned before initView, since initView switches on it to choose the wheel
	 * setup.
	 */
	public WheelDatePicker(Context ctx, PickerMode pickerMode) {
		super(ctx);
		mode = pickerMode;
		initView(ctx);
	}

	@Override
	public void onChanged(int newValue) {
		checkSelectedTime();
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void initView(Context ctx) {
		context = ctx;

		// Passing this as root attaches the inflated views to this layout, so the findViewById
		// calls below search them.
		LayoutInflater.from(context).inflate(R.layout.widget_wheel_date_picker, this);
		confirmButton = (Button) findViewById(R.id.before_weather_city_list_confirm_btn);
		cancelButton = (Button) findViewById(R.id.before_weather_city_list_cancel_btn);
		leftWheel = (WheelView) findViewById(R.id.wheel_left);
		middleWheel = (WheelView) findViewById(R.id.wheel_middle);
		rightWheel = (WheelView) findViewById(R.id.wheel_right);

		switch (mode) {
		case MONTH_DAY_HOUR_MIN:
			initMonthDayHourMinWheels();
			break;
		case AFTER_YEAR_MONTH_DAY:
			initAfterYearMonthDayWheels();
			break;
		case YEAR_MONTH_DAY:
			// Only this mode changes the left wheel's weight; the cast requires the wheel's layout
			// params to be LinearLayout.LayoutParams.
			LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) leftWheel.getLayoutParams();
			layout.weight = 1.0f;
			initYearMonthDayWheels();
			break;

		default:
			break;
		}
		bindListeners();
	}

	private void initYearMonthDayWheels() {
		calendar=Calendar.getInstance();
		Date date = new Date(TimeUtils.serverTimeMillis());
		calendar.setTime(date);
		
        String[] bigMonths = {"1", "3", "5", "7", "8", "10", "12"};  
        String[] littleMonths = {"4", "6", "9", "11"};  
        final List<String> bigList = Arrays.asList(bigMonths);  
        final List<String> littleList = Arrays.asList(littleMonths);  
        int year = calendar.get(Calendar.YEAR);  //当前年份
        // The year adapter runs from baseYear to the current year, so item i is baseYear + i; with
        // 2024, baseYear is 1924 and index 100 selects 2024.
        baseYear=year-100;
        int month = calendar.get(Calendar.MONTH); //当前月份
        int day = calendar.get(Calendar.DATE);  //当前日
		leftWheel.setAdapter(new NumericWheelAdapter(year-100, year));
		leftWheel.setLabel(context.getString(R.string.item_wheel_rdp_year));
		leftWheel.setCyclic(true);
		leftWheel.setCurrentItem(year - baseYear);
	    int curYear = calendar.get(Calendar.YEAR);  
		middleWheel.setAdapter(new NumericWheelAdapter(1, 12));
		middleWheel.setCyclic(true);
		middleWheel.setLabel(context.getString(R.string.item_wheel_rdp_month));
		middleWheel.setCurrentItem(month);

        /** 
         * 根据当前月份判断一个月的天数 
         */  
        if (bigList.contains(String.valueOf(month + 1))) {  
            rightWheel.setAdapter(new NumericWheelAdapter(1, 31));   
        } else if (littleList.contains(String.valueOf(month + 1))) {  
        	rightWheel.setAdapter(new NumericWheelAdapter(1, 30));   
        } else {  
            // 闰年  
            if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0)  
            	rightWheel.setAdapter(new NumericWheelAdapter(1, 29));   
            else  
            	rightWheel.setAdapter(new NumericWheelAdapter(1, 28));   
        }  
        rightWheel.setLabel(context.getString(R.string.item_wheel_rdp_day));
        rightWheel.setCurrentItem(day-1);

		// Listeners are attached last, so the initial sizing and setCurrentItem calls above happen
		// before any listener is registered.
		YearWheelChangedListener yearWheelChangedListener
		  = new YearWheelChangedListener(this,bigList,littleList);
		MonthWheelChangedListener monthWheelChangedListener
		  = new MonthWheelChangedListener(this, bigList, littleList);

		leftWheel.setOnWheelChangedListener(yearWheelChangedListener);
		middleWheel.setOnWheelChangedListener(monthWheelChangedListener);
	}
	
	private void initAfterYearMonthDayWheels() {
        calendar=Calendar.getInstance();
        Date date = new Date(TimeUtils.serverTimeMillis());
        calendar.setTime(date);

        String[] bigMonths = {"1", "3", "5", "7", "8", "10", "12"};
        String[] littleMonths = {"4", "6", "9", "11"};
        final List<String> bigList = Arrays.asList(bigMonths);
        final List<String> littleList = Arrays.asList(littleMonths);
        int year = calendar.get(Calendar.YEAR);  //当前年份
        // The year adapter spans 50 years either side of now, 101 items starting at baseYear, so
        // item i is baseYear + i as getSelectedText and AfterMonthWheelChangedListener assume.
        baseYear=year-50;
        int month = calendar.get(Calendar.MONTH); //当前月份
        int day = calendar.get(Calendar.DATE);  //当前日
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter (year-50, year + 50);
        leftWheel.setAdapter(yearAdapter);
        leftWheel.setLabel(context.getString(R.string.item_wheel_rdp_year));
        leftWheel.setCyclic(true);
        leftWheel.setCurrentItem(yearAdapter.indexOfItem(year));
        int curYear = calendar.get(Calendar.YEAR);
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter (1, 12);
        middleWheel.setAdapter(monthAdapter);
        middleWheel.setCyclic(true);
        middleWheel.setLabel(context.getString(R.string.item_wheel_rdp_month));
        middleWheel.setCurrentItem(month);

        /**
         * 根据当前月份判断一个月的天数
         */
        if (bigList.contains(String.valueOf(month + 1))) {
            rightWheel.setAdapter(new NumericWheelAdapter (1, 31));
        } else if (littleList.contains(String.valueOf(month + 1))) {
            rightWheel.setAdapter(new NumericWheelAdapter (1, 30));
        } else {
            // 闰年
            if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0)
                rightWheel.setAdapter(new NumericWheelAdapter (1, 29));
            else
                rightWheel.setAdapter(new NumericWheelAdapter (1, 28));
        }
        rightWheel.setLabel(context.getString(R.string.item_wheel_rdp_day));
        rightWheel.setCurrentItem(day-1);

        // Each listener gets the start date with a zero-based month from Calendar.MONTH and a
        // one-based day; AfterYearWheelChangedListener takes no year and compares against calendar
        // instead.
        AfterYearWheelChangedListener afterYearWheelChangedListener
          = new AfterYearWheelChangedListener(this, yearAdapter, month, day, bigList,littleList);
        AfterMonthWheelChangedListener afterMonthWheelChangedListener
          = new AfterMonthWheelChangedListener(this, yearAdapter, year, month, day, bigList,littleList);
        AfterDayWheelChangedListener  afterDayWheelChangedListener =
                new AfterDayWheelChangedListener(this, yearAdapter, monthAdapter, year, month, day);

        leftWheel.setOnWheelChangedListener(afterYearWheelChangedListener);
        middleWheel.setOnWheelChangedListener(afterMonthWheelChangedListener);
        // Unlike YEAR_MONTH_DAY, the day wheel also gets a listener, so a day before the start
        // date in the start month is pushed back.
        rightWheel.setOnWheelChangedListener(afterDayWheelChangedListener);
    }

	private void initMonthDayHourMinWheels() {
		
		// solidCalendar keeps the opening time for the 7-day snap in checkSelectedTime; calendar
		// must be set before getDayLabels, which writes the year into it.
		solidCalendar = Calendar.getInstance();
		Date date = new Date(TimeUtils.serverTimeMillis());
		solidCalendar.setTime(date);
		calendar=Calendar.getInstance();
		Date date1 = new Date(TimeUtils.serverTimeMillis());
		calendar.setTime(date1);
		int year = calendar.get(Calendar.YEAR);  //当前年份 
		// getDayLabels also refills dateList so that entry k is day k of the year, counting 1
		// January as 0, matching the labels given to the left wheel.
		ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter(this.getDayLabels(year),7);
		leftWheel.setAdapter(dayWheelAdapter);
		leftWheel.setCyclic(true);//是否设置为循环模式
		Calendar startCalendar = Calendar.getInstance();
		// The initial choice is 15 minutes from now: the day index is that moment's day of year
		// minus 1, so 1 February is index 31.
		startCalendar.setTime(new Date(TimeUtils.serverTimeMillis()+15*60*1000));
		leftWheel.setCurrentItem(startCalendar.get(Calendar.DAY_OF_YEAR)-1);

		middleWheel.setAdapter(new NumericWheelAdapter(0, 23));
		middleWheel.setCyclic(true);//是否设置为循环模式
        String hour = new SimpleDateFormat("HH").format(new Date(TimeUtils.serverTimeMillis()+15*60*1000));
		middleWheel.setCurrentItem(Integer.parseInt(hour));


		rightWheel.setAdapter(new NumericWheelAdapter(0, 59));
		rightWheel.setCyclic(true);//设置是否为循环模式
        String min = new SimpleDateFormat("mm").format(new Date(TimeUtils.serverTimeMillis()+15*60*1000));
		rightWheel.setCurrentItem(Integer.parseInt(min));
        
		leftWheel.setOnWheelChangedListener(this);
		middleWheel.setOnWheelChangedListener(this);
		rightWheel.setOnWheelChangedListener(this);
	}

	private boolean checkSelectedTime() {
		StringBuffer sb = new StringBuffer();
		// If the left index is past dateList, nothing is checked and the method returns false.
		if(dateList.size()>leftWheel.getCurrentItem()){
			Date itemdate = dateList.get(leftWheel.getCurrentItem());
			// Rebuilds the selection as text from that day's Date plus the hour and minute
			// indexes, then parses it to epoch seconds for comparison with the server time.
			sb.append(new SimpleDateFormat("yyyy-MM-dd").format(itemdate)).append("  ").append(middleWheel.getCurrentItem())
				.append(":").append(rightWheel.getCurrentItem());
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				long selectTime =format.parse(sb.toString()).getTime()/1000;
				long currTime = TimeUtils.serverTimeMillis()/1000;
				Logger.debug("checkTime currTime ==>> "+TimeUtils.formatTime(currTime * 1000, "yyyy-MM-dd HH:mm"));
				Logger.debug("checkTime  selectTime = "+ TimeUtils.formatTime(selectTime*1000, "yyyy-MM-dd HH:mm")+" ;currTime==>>"+TimeUtils.formatTime(currTime*1000, "yyyy-MM-dd HH:mm"));
				//选择时间与当前时间大于15分钟，小于7天
				if(selectTime >= currTime+(15 * 60) && Math.abs(selectTime -currTime) <= 24*7*3600){
					return true;
				}else {
					//选择时间与当前时间大于15分钟，大于7天
					if(selectTime - (currTime+(15 * 60)) > 0){
					    Date mydate = new Date(TimeUtils.serverTimeMillis()+(60 * 60 * 24*7 * 1000));
						Logger.debug(" itemdate = "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mydate));;
						// DAY_OF_YEAR + 6 is today's index plus 7, e.g. day 40 gives index 46;
						// hour and minute come from now + 7 days.
						leftWheel.setCurrentItem(solidCalendar.get(Calendar.DAY_OF_YEAR) + 6);
						middleWheel.setCurrentItem(Integer.parseInt(new SimpleDateFormat("HH").format(mydate)));
						rightWheel.setCurrentItem(Integer.parseInt(new SimpleDateFormat("mm").format(mydate)));
						Logger.debug(" solidCalendar.get =>"+solidCalendar.get(Calendar.DAY_OF_YEAR));
					}else {
					    // The selection is under 15 minutes ahead or in the past, so the wheels
					    // snap to now + 15 minutes.
					    Date mydate = new Date(TimeUtils.serverTimeMillis()+ (15 * 60 * 1000));
					    Calendar snapCalendar = Calendar.getInstance();
					    snapCalendar.setTime(mydate);
					    leftWheel.setCurrentItem(snapCalendar.get(Calendar.DAY_OF_YEAR) - 1);
						middleWheel.setCurrentItem(Integer.parseInt(new SimpleDateFormat("HH").format(mydate)));
						rightWheel.setCurrentItem(Integer.parseInt(new SimpleDateFormat("mm").format(mydate)));
					}
					return false;
				}
			} catch (ParseException e) {
				// On a parse failure the wheels stay put and the method returns false.
				e.printStackTrace();
			}
			
		}
		return false;
	}

	private String getSelectedText() {
		StringBuffer sb = new StringBuffer();
		// Parsing and reformatting zero-pads hour and minute as yyyy-MM-dd HH:mm; if parsing fails
		// the unpadded built text is returned, and a left index past dateList gives an empty
		// string.
		if(mode == PickerMode.MONTH_DAY_HOUR_MIN){
			if(dateList.size()>leftWheel.getCurrentItem()){
				Date itemdate = dateList.get(leftWheel.getCurrentItem());
				sb.append(new SimpleDateFormat("yyyy-MM-dd").format(itemdate)).append("  ").append(middleWheel.getCurrentItem())
					.append(":").append(rightWheel.getCurrentItem());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				try {
					long selectTime =format.parse(sb.toString()).getTime();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					return formatter.format(selectTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}else if(mode == PickerMode.YEAR_MONTH_DAY){
			// Year is baseYear plus index, month and day are index + 1 padded to two digits:
			// indexes 100, 2 and 4 with baseYear 1924 give 2024-03-05.
			sb.append(baseYear+leftWheel.getCurrentItem()).append("-").append(middleWheel.getCurrentItem() + 1<10?"0"+(middleWheel.getCurrentItem() + 1):(middleWheel.getCurrentItem() + 1)).append("-")
			.append((rightWheel.getCurrentItem() + 1)<10?"0"+(rightWheel.getCurrentItem() + 1):(rightWheel.getCurrentItem() + 1));
		}else if (mode == PickerMode.AFTER_YEAR_MONTH_DAY){
            sb.append(baseYear+leftWheel.getCurrentItem()).append("-").append(middleWheel.getCurrentItem() + 1<10?"0"+(middleWheel.getCurrentItem() + 1):(middleWheel.getCurrentItem() + 1)).append("-")
                    .append((rightWheel.getCurrentItem() + 1)<10?"0"+(rightWheel.getCurrentItem() + 1):(rightWheel.getCurrentItem() + 1));
        }
		return sb.toString();
	}


	@Override
	public void onClick(View v) {
		// Confirm sends getSelectedText's result and cancel sends nothing; with no listener set
		// both clicks do nothing.
		switch (v.getId()) {
		case R.id.before_weather_city_list_confirm_btn:
			String value = getSelectedText();
			if(listener !=null){
				listener.onConfirm(value);
			}
			break;
		case R.id.before_weather_city_list_cancel_btn:
			if(listener !=null ){
				listener.onCancel();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Package-private so the listener classes in this package can read and move the wheels.
	 */
	WheelView leftWheel;
	WheelView middleWheel;
	WheelView rightWheel;

	/**
	 * Field initializers run before the constructor body, so this is loaded before initView calls
	 * getDayLabels, which indexes it by DAY_OF_WEEK - 1: entry 0 serves Sunday and seven entries
	 * are needed.
	 */
	private String[] weekNames = getResources().getStringArray(R.array.weekday_names);
	private Button confirmButton;
	private Button cancelButton;

	private PickerCallback listener;
	private Context context;
	private PickerMode mode;

	/**
	 * Filled only by getDayLabels, one Date per day of the year, aligned with the left wheel in
	 * MONTH_DAY_HOUR_MIN.
	 */
	private ArrayList<Date> dateList = new ArrayList<>();
	Calendar calendar;
	private Calendar solidCalendar;
	int baseYear;

	public void setListener(PickerCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * 根据年份生成day Labels List
	 * @param year
	 * @return
	 */
	public ArrayList<String> getDayLabels(int year){
		// Writes into the shared calendar field, so calendar must not be null here.
		calendar.set(Calendar.YEAR, year);
		ArrayList<String> dayLabels = new ArrayList<>();
		// Cleared so that dateList and the returned labels stay index-aligned: entry k of both is
		// the same day, 365 or 366 in all.
		dateList.clear();
		int index = 0;
		for (int i = 0; i < 12; i++) {
			Calendar cal = Calendar.getInstance();
			cal.clear();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, i);
			int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 0; j < days; j++) {
				cal.set(Calendar.DAY_OF_MONTH, j + 1);
				int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
				Calendar today = Calendar.getInstance();
				today.clear();
				Date date = new Date(TimeUtils.serverTimeMillis());
				today.setTime(date);
				dateList.add(cal.getTime());
				// Today is matched by month and day only; the year argument isn't compared.
				if (cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
						&& cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
					dayLabels.add(index++, "今天");
					Logger.debug("today == "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.getTime()));
				} else {
					dayLabels.add(index++, i + 1 + "月" + (j + 1) + "日 " + weekNames[dayOfWeek]);
				}
			}
		}
		return dayLabels;
	}
}
