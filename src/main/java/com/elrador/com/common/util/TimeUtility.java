/*
 * Converts server timestamps in the "yyyy-MM-dd'T'HH:mm:ss" pattern into display strings, and
 * tracks idle time with values stored in ElraDorPreferences. Each method creates its own
 * SimpleDateFormat with Locale.US, so no instance is shared between threads. Most string
 * formatters return the input unchanged when it does not parse. Idle tracking works in minutes
 * since local midnight: updateLastWsAccessTime stores that value, and isDeviceIdleTimeExceeded
 * compares the current value with it and with a stored timeout.
 */
package com.elrador.com.common.util;

import com.elrador.com.data.preferences.ElraDorPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Utility class contains methods for time conversion and other methods
 */
public final class TimeUtility {

    public static final String YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String M_D_YY_H_MM_A = "M/d/yy h:mm a";
    public static final String DATE_FORMAT_M_D_YY = "M/d/yy";
    public static final String DATE_FORMAT_MM_DD_YY = "MM/dd/yy";
    public static final String H_MM_A = "h:mm a";
    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * The 'Z' is matched as literal text, not read as a time zone.
     */
    public static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SS'Z'";

    private TimeUtility() {
    }

    /**
     * On a parse failure, this returns the current time from the initial new Date() rather than
     * null.
     */
    static Date getDateObject(final String dateStr) {
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date = new Date();
        try {
            date = sf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * DateFormat.parse(String) only needs a matching prefix, so trailing text such as fractional
     * seconds is ignored; the result uses the MM/dd/yy pattern.
     */
    public static String formatDate(String dateStr) {
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date;
        SimpleDateFormat sdf;
        try {
            date = sf.parse(dateStr);
            sdf = new SimpleDateFormat(DATE_FORMAT_MM_DD_YY, Locale.US);
            dateStr = sdf.format(date);
        } catch (ParseException e) {
            //wrong date format
        }
        return dateStr;
    }

    /**
     * When parsing fails, isReturnNullOnError decides between returning null and returning the
     * original string.
     */
    public static String formatDate(String dateStr, final String format, final boolean isReturnNullOnError) {
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date;
        SimpleDateFormat sdf;
        try {
            date = sf.parse(dateStr);
            sdf = new SimpleDateFormat(format, Locale.US);
            dateStr = sdf.format(date);
        } catch (ParseException e) {
            Timber.d(e);
            if (isReturnNullOnError) {
                dateStr = null;
            }
        }
        return dateStr;
    }

    /**
     * Catches any exception, such as an invalid pattern, and returns null instead of throwing.
     */
    public static String formatDate(Date date, final String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            return sdf.format(date);
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
    }

    /**
     * Unlike formatDate(String), a null input returns null before any parsing.
     */
    public static String formatDateNew(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date;
        SimpleDateFormat sdf;
        try {
            date = sf.parse(dateStr);
            sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD, Locale.US);
            dateStr = sdf.format(date);
        } catch (ParseException e) {
            //wrong date format
        }
        return dateStr;
    }

    public static String formatDateTime(String dateStr) {
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date;
        SimpleDateFormat sdf;
        try {
            date = sf.parse(dateStr);
            sdf = new SimpleDateFormat(M_D_YY_H_MM_A, Locale.US);
            dateStr = sdf.format(date);
        } catch (ParseException e) {
            //wrong date format
        }
        return dateStr;
    }

    /**
     * Appends a literal " CST" whatever the device time zone is. If parsing failed, the suffix is
     * added to the raw input.
     */
    public static String formatDateTimeWithTz(final String dateStr) {
        if (dateStr == null) {
            return null;
        }
        String strDate = formatDateTime(dateStr);
        strDate = strDate + " CST";
        return strDate;
    }

    /**
     * "hh" gives a zero-padded 12-hour value, unlike the unpadded H_MM_A constant.
     */
    public static String formatTime(String dateStr) {
        SimpleDateFormat sf = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
        Date date;
        SimpleDateFormat sdf;
        try {
            date = sf.parse(dateStr);
            sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            dateStr = sdf.format(date);
        } catch (ParseException e) {
            //wrong date format
        }
        return dateStr;
    }

    /**
     * Returns minutes since local midnight, from 0 to 1439; for example, 14:05 gives 14 * 60 + 5 =
     * 845.
     */
    public static int getCurrentDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        int time = calendar.get(Calendar.HOUR_OF_DAY);
        time = time * 60 + calendar.get(Calendar.MINUTE);
        return time;
    }

    /**
     * Both stored values are minutes of the day, so a gap that crosses midnight makes nowTime
     * smaller than lastRequestTime. The check below treats that as expired: a last access at 1430
     * and a current time of 10 count as idle.
     */
    public static boolean isDeviceIdleTimeExceeded(final ElraDorPreferences prefs) {

        int lastRequestTime = prefs.getInt("LAST_WS_ACCESS_TIME");
        int timeoutInMinutes = prefs.getInt("TIMEOUT_IN_MINUTES");
        int nowTime = getCurrentDeviceTime();

        //Session is invalid if device now time is before last request time
        if (nowTime < lastRequestTime) {
            Timber.w("Last known activity %s, current time %s.", lastRequestTime, nowTime);
            return true;
        }

        // A gap equal to the timeout is still allowed. With a last access at 600 and a timeout of
        // 15, 615 returns false and 616 returns true.
        int diff = nowTime - lastRequestTime;
        if (diff > timeoutInMinutes) {
            Timber.w("Idle for %s mins exceeds allowed %s mins.", diff, timeoutInMinutes);
            return true;
        } else {
            return false;
        }
    }

    public static void updateLastWsAccessTime(final ElraDorPreferences prefs) {

        // Must be called after each backend request, because the idle check measures from this
        // stored value.
        prefs.addOrUpdateInt("LAST_WS_ACCESS_TIME", getCurrentDeviceTime());
    }

    /**
     * Each call returns a new instance that the caller owns.
     */
    public static SimpleDateFormat getServerSDF() {
        return new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS, Locale.US);
    }

    public static SimpleDateFormat getTextSDF() {
        return new SimpleDateFormat(DATE_FORMAT_MM_DD_YY, Locale.US);
    }
}
