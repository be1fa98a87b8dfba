/*
 * Checks that DateTimeConverter reformats text matching the input pattern.
 */
package com.dranomex.dranomex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateTimeConverterTest {

    @Test
    public void reformatsMatchingTextAndKeepsTheRest() {
        assertEquals("05 Mar 2020 10:30", DateTimeConverter.DateTimeStringToDateFormat(
                "2020-03-05 10:30:00", "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm"));
        // Text that does not parse with the input pattern comes back exactly as given.
        assertEquals("not a date", DateTimeConverter.DateTimeStringToDateFormat(
                "not a date", "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
    }
}
