package com.dranomex.dranomex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reformats date-time text from one SimpleDateFormat pattern to another.
 */
public class DateTimeConverter {

    /**
     * Parses value with inPattern and formats it with outPattern, e.g. "2020-03-05 10:00:00" with
     * "yyyy-MM-dd HH:mm:ss" and "dd MMM yyyy" gives "05 Mar 2020". Text that does not match
     * inPattern is returned unchanged.
     */
    public static String DateTimeStringToDateFormat(String value, String inPattern, String outPattern) {
        try {
            Date date = new SimpleDateFormat(inPattern).parse(value);
            return new SimpleDateFormat(outPattern).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }
}
