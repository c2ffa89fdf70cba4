/*
 * Date and time helpers built on SimpleDateFormat with the default locale and time zone. They
 * convert between millisecond timestamps and pattern strings, reformat text between patterns,
 * offset the clock by a server difference and build relative labels for display. friendlyTime and
 * friendlyTimeCn parse a "yyyy-MM-dd HH:mm:ss" string, take the elapsed whole seconds up to now
 * and pick a label by thresholds, using string resources from Tapplication.appContext. Each call
 * creates its own formatter, so no formatter is shared between calls.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date Utilities
 */
public class TimeUtils {

    private static String secondUnit = "秒";
    private static String minuteUnit = "分";

    private static String hourUnit = "小时";

    private static String yesterdayLabel = "昨天";

    private static String agoLabel = "前";

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 将指定日期到格式化为字符串以时间戳返回.
     *
     * @param date
     *            String 字符串日期
     * @param pattern
     *            String 格式化规则
     * @return long 时间戳
     * @throws ParseException
     */
    public static long parseToMillis(String date, String pattern)
            throws ParseException {
        // Null or empty text gives the current time instead of a parse error.
        if (StringUtils.isNullOrEmpty(date)) {
            return currentTimeMillis();
        }
        DateFormat sdf = new SimpleDateFormat(pattern);
        // parse reads from the start of the text and ignores anything after a match. Text that
        // does not match the pattern throws ParseException.
        Date d = sdf.parse(date);
        return d.getTime();
    }

    /**
     * 将给定日期，转化为指定格式的字符串
     *
     * @param millis
     *            long 时间戳
     * @param pattern
     *            String 格式规则
     * @return String 返回指定格式的字符串
     */
    public static String formatMillis(long millis, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * 以指定格式，返回当前时间的字符串表示
     *
     * @param pattern
     *            String 格式规则
     * @return String 当前时间，在格式化规则基础上的字符串表示。
     */
    public static String formatNow(String pattern) {
        return formatMillis(currentTimeMillis(), pattern);
    }

    /**
     * Parses date with the from pattern, then renders it with the to pattern. isAddTime is not
     * read here. Text that cannot be parsed with from is returned unchanged.
     */
    public static String reformatDate(String date, String from, String to,
            boolean isAddTime) {
        DateFormat sdf = new SimpleDateFormat(to);
        Date d = null;
        try {
            d = new SimpleDateFormat(from).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return sdf.format(d);
    }

    /**
     * 服务器与本地指定时间差值，并获取当前时间时间戳.
     *
     * @return long 时间戳，以毫秒为计量单位
     */
    public static long serverTimeMillis() {
        // exitTime is scaled as seconds and widened with 1000L so the product cannot overflow int.
        // For example, exitTime -30 puts the result 30000 ms behind the device clock. abs keeps
        // the result non-negative.
        return Math.abs(System.currentTimeMillis()
                + (Tapplication.exitTime * 1000L));
    }

    /**
     * Compares calendar days as yyyy-MM-dd strings, so any time on the previous local day matches,
     * including 23:59 when it is now 00:01.
     */
    private static boolean isYesterday(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return formatMillis(timeMillis, "yyyy-MM-dd").equals(formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd"));
    }

    public static String formatTime(long timeMillis, String formatStyle) {

        DateFormat df = new SimpleDateFormat(formatStyle);
        Date date = new Date(timeMillis);
        return df.format(date);
    }

    public static String friendlyTime(String date) {
        String timeres = "";

        if (StringUtils.isNullOrEmpty(date)) {
            return timeres;
        }

        long mDuration = 0;

        try {

            long timeMillis = parseToMillis(date, "yyyy-MM-dd HH:mm:ss");
            // The gap is whole seconds, truncated. A timestamp in the future gives a negative gap
            // and lands in the just-now branch.
            mDuration = currentTimeMillis() - timeMillis;
            mDuration = mDuration  / 1000;

            Logger.debug("caculTime===>>" + mDuration
                    + "; df==>>"
                    + formatMillis(timeMillis, "yyyy-MM-dd")
                    + "; curr=>" + formatNow("yyyy-MM-dd"));

            if (mDuration < 60) {
                timeres = Tapplication.appContext.getString(R.string.prompt_just_now);

            } else if (mDuration >= 60 && mDuration < 60 * 60) {
                // Integer division truncates, so 150 s gives "2" plus the minute-ago string, and
                // 119 s gives "1".
                timeres = mDuration / 60 + Tapplication.appContext.getString(R.string.prompt_minuteunit_and_ago);

            } else if (mDuration >= 60 * 60 && mDuration < 60 * 60 * 24 && (formatMillis(timeMillis,
                    "yyyy-MM-dd").equals(formatNow("yyyy-MM-dd")))) {

                // This branch needs a gap of one hour up to one day and the same calendar day. For
                // example, 7200 s earlier today shows the today label and "HH:mm".
                timeres =  Tapplication.appContext.getString(R.string.prompt_today)
                        + " " + formatTime(timeMillis, "HH:mm");

            } else if (mDuration < 60 * 60 * 24*2 && isYesterday(timeMillis)) {
                // Catches a remaining gap under 172800 s (48 h) that falls on the previous calendar day.
                timeres = Tapplication.appContext.getString(R.string.prompt_yesterday)
                        + " " + formatTime(timeMillis, "HH:mm");

            } else if (formatMillis(timeMillis, "yyyy").equals(formatNow("yyyy"))) {
                // Older times in the current year show only month and day, and earlier years show
                // the full date.
                timeres = formatMillis(timeMillis, "MM-dd");

            } else {
                timeres = formatMillis(timeMillis, "yyyy-MM-dd");

            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that cannot be parsed is shown as given.
            timeres = date;
        }
        return timeres;
    }

    public static String convertDateFormat(String startDate, String format) {
        // displayDate starts as the input, so text that is not in "yyyy-MM-dd HH:mm:ss" form is
        // returned unchanged. Empty input gives "1970-01-01".
        String displayDate = startDate;

        if (TextUtils.isEmpty(startDate)) {
            displayDate = "1970-01-01";
        } else {
            try {
                DateFormat dff = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = dff.parse(startDate);
                long timeMillis = date.getTime();
                DateFormat df = new SimpleDateFormat(format);
                // DateFormat.format accepts the boxed long as a Number and treats it as
                // milliseconds.
                displayDate = df.format(timeMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return displayDate;
    }
    /**
     * Uses the same thresholds as friendlyTime. Only the last two branches differ: they add
     * "HH:mm" and use the Chinese year, month and day markers.
     */
    public static String friendlyTimeCn(String date) {
        String timeres = "";

        if (StringUtils.isNullOrEmpty(date)) {
            return timeres;
        }

        long mDuration = 0;
        try {

            long timeMillis = parseToMillis(date, "yyyy-MM-dd HH:mm:ss");
            mDuration = currentTimeMillis() - timeMillis;
            mDuration = mDuration  / 1000;

            Logger.debug("caculTime===>>" + mDuration
                    + "; df==>>"
                    + formatMillis(timeMillis, "yyyy-MM-dd")
                    + "; curr=>" + formatNow("yyyy-MM-dd"));

            if (mDuration < 60) {
                timeres = Tapplication.appContext.getString(R.string.prompt_just_now);

            } else if (mDuration >= 60 && mDuration < 60 * 60) {
                timeres = mDuration / 60 + Tapplication.appContext.getString(R.string.prompt_minuteunit_and_ago);

            } else if (mDuration >= 60 * 60 && mDuration < 60 * 60 * 24 && (formatMillis(timeMillis,
                    "yyyy-MM-dd").equals(formatNow("yyyy-MM-dd")))) {

                timeres =  Tapplication.appContext.getString(R.string.prompt_today)
                        + " " + formatTime(timeMillis, "HH:mm");

            } else if (mDuration < 60 * 60 * 24*2 && isYesterday(timeMillis)) {
                timeres = Tapplication.appContext.getString(R.string.prompt_yesterday)
                        + " " + formatTime(timeMillis, "HH:mm");

            } else if (formatMillis(timeMillis, "yyyy").equals(formatNow("yyyy"))) {
                timeres = formatMillis(timeMillis, "MM月dd日 HH:mm");

            } else {
                timeres = formatMillis(timeMillis, "yyyy年MM月dd日 HH:mm");

            }
        } catch (ParseException e) {
            e.printStackTrace();
            timeres = date;
        }
        return timeres;
    }
    /**
     * duration is milliseconds as a decimal string. Empty gives "0", and non-numeric text throws
     * NumberFormatException. The result is whole seconds, e.g. "45900" gives "45" and "61000"
     * gives "61"; VoiceRecordProgressListener parses it as an int.
     */
    public static String formatDuration(String duration) {
        String result = null;
        if (TextUtils.isEmpty(duration)) {
            result = "0";
        } else {
            // Both branches give whole seconds. Below 60000 ms the quotient is already under 60,
            // so "% 60" leaves it unchanged, and 45900 gives 45.
            if (Long.parseLong(duration) / 1000 / 60 > 0) {
                result = Long.parseLong(duration) / 1000 +"";
            } else
                result = Long.parseLong(duration) / 1000 % 60 +"";
        }
        return result;
    }
}
