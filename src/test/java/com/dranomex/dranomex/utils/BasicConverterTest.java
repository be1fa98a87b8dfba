/*
 * Plain JUnit checks of BasicConverter: Julian day numbers turned into {year, month, day} around
 * midnight, across the 1582 calendar reform and on a leap day, and the zero padding of dates,
 * times and degrees.
 */
package com.dranomex.dranomex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BasicConverterTest {

    @Test
    public void julianDaysBecomeCalendarDates() {
        // J2000.0 is noon of 1 January 2000; the day before midnight belongs to 31 December.
        assertArrayEquals(new int[] {2000, 1, 1}, BasicConverter.julianToGregorian(2451545.0));
        // 2451544.4 lies 0.1 day before the midnight at 2451544.5 that opens 1 January, so it
        // falls on 31 December.
        assertArrayEquals(new int[] {1999, 12, 31}, BasicConverter.julianToGregorian(2451544.4));
        // The Gregorian reform: 4 October 1582 (Julian) is followed by 15 October 1582.
        assertArrayEquals(new int[] {1582, 10, 4}, BasicConverter.julianToGregorian(2299159.5));
        assertArrayEquals(new int[] {1582, 10, 15}, BasicConverter.julianToGregorian(2299160.5));
        // A leap day.
        assertArrayEquals(new int[] {2024, 2, 29}, BasicConverter.julianToGregorian(2460370.0));
    }

    @Test
    public void datesTimesAndDegreesArePadded() {
        assertEquals("05-03-2021", BasicConverter.getDateInFormat(5, 3, 2021));
        assertEquals("09:05:00", BasicConverter.getTimeInFormat(9, 5, 0));
        assertEquals("07", BasicConverter.padZero("7"));
        assertEquals("28", BasicConverter.formattedDegree(28.6139));
        // The fraction is dropped rather than rounded (28.6139 gives 28), and so is the sign (-7.9
        // gives 07).
        assertEquals("07", BasicConverter.formattedDegree(-7.9));
    }
}
