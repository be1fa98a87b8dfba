package com.dranomex.dranomex.utils;

import com.dranomex.dranomex.basescreens.AdvanceSettingDialog;

/**
 * Formats dates, times, degrees and numbers for display, and turns Julian day numbers back into
 * calendar dates.
 */
public class BasicConverter {

    /**
     * Day and month are padded to two digits and month is 1-based: (5, 3, 2021) gives
     * "05-03-2021".
     */
    public static String getDateInFormat(int day, int month, int year) {
        return padZero(day) + "-" + padZero(month) + "-" + year;
    }

    /**
     * Each part is padded to two digits: (9, 5, 0) gives "09:05:00".
     */
    public static String getTimeInFormat(int hour, int min, int sec) {
        return padZero(hour) + ":" + padZero(min) + ":" + padZero(sec);
    }

    /**
     * Same padding as AdvanceSettingDialog.padZero: 7 becomes "07".
     */
    public static String padZero(int i) {
        return AdvanceSettingDialog.padZero(i);
    }

    /**
     * Text form of padZero(int): a single character gets a leading "0", so "7" becomes "07";
     * longer text is returned as it is.
     */
    public static String padZero(String s) {
        if (s.length() < 2) {
            return "0" + s;
        }
        return s;
    }

    /**
     * Same as AdvanceSettingDialog.formattedDegree: the whole degrees without sign, padded to two
     * digits.
     */
    public static String formattedDegree(double value) {
        return AdvanceSettingDialog.formattedDegree(value);
    }

    public static String intToString(int i) {
        return String.valueOf(i);
    }

    /**
     * Converts a Julian day number to the Gregorian calendar (Julian calendar before 15 October
     * 1582) and returns {year, month (1-12), day}. The day starts at midnight, so the 0.5 shift
     * moves Julian noon-based days onto civil days.
     */
    public static int[] julianToGregorian(double julianDay) {
        double jd = julianDay + 0.5;
        int z = (int) Math.floor(jd);
        double f = jd - z;
        double a;
        if (z < 2299161) {
            a = z;
        } else {
            double alpha = Math.floor((z - 1867216.25) / 36524.25);
            a = z + 1 + alpha - Math.floor(alpha / 4);
        }
        double b = a + 1524;
        double c = Math.floor((b - 122.1) / 365.25);
        double d = Math.floor(365.25 * c);
        double e = Math.floor((b - d) / 30.6001);

        int day = (int) Math.floor(b - d - Math.floor(30.6001 * e) + f);
        int month = (int) (e < 14 ? e - 1 : e - 13);
        int year = (int) (month > 2 ? c - 4716 : c - 4715);
        return new int[]{year, month, day};
    }
}
