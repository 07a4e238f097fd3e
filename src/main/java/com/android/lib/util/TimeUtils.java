/*
 * Parses a time string in the fixed pattern into a Calendar and returns either its day of month as
 * two digits or its month followed by 月. A null or unparsable string gives "".
 */
package com.android.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间文本，输入格式为"yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 两位的日，例如"2019-05-08 10:00:00"得到"08"；无法解析时为""
     */
    public static String getDay(String time) {
        Calendar calendar = parse(time);
        // %02d pads days below 10 with a leading zero.
        return calendar == null ? "" : String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 月份，例如"2019-05-08 10:00:00"得到"5月"；无法解析时为""
     */
    public static String getMonth(String time) {
        Calendar calendar = parse(time);
        // Calendar.MONTH counts from 0, so May is 4 and the +1 gives 5.
        return calendar == null ? "" : (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    private static Calendar parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // The format and the Calendar both use the default time zone, so the fields read back
            // match the text. parse reads from the start of the string and ignores anything after
            // a match.
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
