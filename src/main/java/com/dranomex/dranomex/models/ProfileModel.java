/*
 * A plain mutable holder for one birth profile: each field has a getter and a setter that store or
 * return the value with no checks, so the ranges in the class comment hold only if callers keep
 * them. Unset numbers stay at the Java default of 0 or 0.0, and unset strings stay null.
 */
package com.dranomex.dranomex.models;

/**
 * One saved birth profile, a row of the profiles table. day is the day of the month, month runs
 * 1 to 12, gender is 1 for male and 0 for female, and tzone is the offset from UTC in hours.
 */
public class ProfileModel {

    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String name;
    /**
     * Stored as a plain int, so a value other than 1 or 0 is kept as given.
     */
    private int gender;
    private int day;
    private int month;
    private int year;
    private int hour;
    private int min;
    private int sec;
    /**
     * place, country and zonename are free text; the coordinates and tzone are separate numbers
     * and are not derived from these strings here.
     */
    private String place;
    private String country;
    private String zonename;
    /**
     * latitude and longitude are 0.0 until set, which is a real position, so an unset profile
     * cannot be told apart from one placed there.
     */
    private double latitude;
    private double longitude;
    /**
     * A double, so fractional offsets fit, e.g. 5.5 for UTC+5:30; an int would truncate that to 5.
     */
    private double tzone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getTzone() {
        return tzone;
    }

    public void setTzone(double tzone) {
        this.tzone = tzone;
    }
}
