/*
 * Plain holder for one weight entry, filled and read through its setters and getters with no
 * checks or conversions.
 */
package com.veltetia.pregicare.vo;

/**
 * One row of the growth_traction table. Every column but the id is kept as text.
 */
public class GrowthTractionVO {
    /**
     * Numeric row id, the only field that is not text.
     */
    private int growth_row_id;
    /**
     * Kept alongside its separate day, month and year parts; this class does not derive one from
     * the others.
     */
    private String date;
    private String day;
    private String month;
    private String year;
    private String week;
    /**
     * Weights are text, so any arithmetic on them needs parsing first, and a blank or malformed
     * value would then fail to parse.
     */
    private String weight_registered;
    private String weight_gain;

    public int getGrowth_row_id() {
        return growth_row_id;
    }

    public void setGrowth_row_id(int growth_row_id) {
        this.growth_row_id = growth_row_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeight_registered() {
        return weight_registered;
    }

    public void setWeight_registered(String weight_registered) {
        this.weight_registered = weight_registered;
    }

    public String getWeight_gain() {
        return weight_gain;
    }

    public void setWeight_gain(String weight_gain) {
        this.weight_gain = weight_gain;
    }
}
