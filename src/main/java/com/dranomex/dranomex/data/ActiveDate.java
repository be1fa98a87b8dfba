package com.dranomex.dranomex.data;

import java.util.Calendar;

/**
 * Process-wide holder for the date the panchang, muhurta, planet and numerology screens work on.
 * getCalendar returns the shared Calendar itself, so a screen that moves it moves it for every
 * other screen; it starts at the current date and time.
 */
public class ActiveDate {

    private static ActiveDate instance = null;

    private Calendar calendar;

    private ActiveDate() {
        calendar = Calendar.getInstance();
    }

    /**
     * Creates the instance on first call and returns the same one afterwards, so every caller
     * reads and writes the same date.
     */
    public static ActiveDate getInstance() {
        if (instance == null) {
            instance = new ActiveDate();
        }
        return instance;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Changes only the year of the shared calendar; day and month stay as they are.
     */
    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }
}
