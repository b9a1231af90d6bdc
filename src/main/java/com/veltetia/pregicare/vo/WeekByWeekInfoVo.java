/*
 * Plain holder for one week's content, with a getter and setter per column and no checks, defaults
 * or conversions. Every field is text and stays null until set. Readers take what they need field
 * by field.
 */
package com.veltetia.pregicare.vo;

/**
 * One row of the weekly table: what a pregnancy week shows.
 */
public class WeekByWeekInfoVo {

    /**
     * Week label as text; code that needs a number must parse it.
     */
    private String week_name;
    /**
     * Picture fields are text, not resource ids, so turning them into images is left to the code
     * that reads them.
     */
    private String week_dev_pic;
    /**
     * Figures are text, so comparing or computing with them needs parsing first.
     */
    private String fetal_weight;
    private String fetal_size;
    private String time_to_birth;
    private String my_baby_age;
    /**
     * Fruit comparison: a title, a name and a picture, each read separately.
     */
    private String week_fruit_title;
    private String week_fruit_name;
    private String week_fruit_pic;
    /**
     * Two baby-development fields, one general and one in the pregnancy group; nothing here links
     * them.
     */
    private String week_baby_dev;
    private String week_preg_baby_dev;
    /**
     * The week_preg_ fields hold the remaining text sections of the week, one string each.
     */
    private String week_preg_Moms_body;
    private String week_preg_symptoms;
    private String week_preg_consider;
    private String week_preg_ask_dr;
    /**
     * A checklist is one string here; splitting it into items is up to its reader.
     */
    private String week_preg_checklist;

    /**
     * Getters return the stored reference as is, or null when it was never set.
     */
    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

    public String getWeek_dev_pic() {
        return week_dev_pic;
    }

    public void setWeek_dev_pic(String week_dev_pic) {
        this.week_dev_pic = week_dev_pic;
    }

    public String getFetal_weight() {
        return fetal_weight;
    }

    public void setFetal_weight(String fetal_weight) {
        this.fetal_weight = fetal_weight;
    }

    public String getFetal_size() {
        return fetal_size;
    }

    public void setFetal_size(String fetal_size) {
        this.fetal_size = fetal_size;
    }

    public String getTime_to_birth() {
        return time_to_birth;
    }

    public void setTime_to_birth(String time_to_birth) {
        this.time_to_birth = time_to_birth;
    }

    public String getMy_baby_age() {
        return my_baby_age;
    }

    public void setMy_baby_age(String my_baby_age) {
        this.my_baby_age = my_baby_age;
    }

    public String getWeek_fruit_title() {
        return week_fruit_title;
    }

    public void setWeek_fruit_title(String week_fruit_title) {
        this.week_fruit_title = week_fruit_title;
    }

    public String getWeek_fruit_name() {
        return week_fruit_name;
    }

    public void setWeek_fruit_name(String week_fruit_name) {
        this.week_fruit_name = week_fruit_name;
    }

    public String getWeek_fruit_pic() {
        return week_fruit_pic;
    }

    public void setWeek_fruit_pic(String week_fruit_pic) {
        this.week_fruit_pic = week_fruit_pic;
    }

    public String getWeek_baby_dev() {
        return week_baby_dev;
    }

    public void setWeek_baby_dev(String week_baby_dev) {
        this.week_baby_dev = week_baby_dev;
    }

    public String getWeek_preg_baby_dev() {
        return week_preg_baby_dev;
    }

    public void setWeek_preg_baby_dev(String week_preg_baby_dev) {
        this.week_preg_baby_dev = week_preg_baby_dev;
    }

    public String getWeek_preg_Moms_body() {
        return week_preg_Moms_body;
    }

    public void setWeek_preg_Moms_body(String week_preg_Moms_body) {
        this.week_preg_Moms_body = week_preg_Moms_body;
    }

    public String getWeek_preg_symptoms() {
        return week_preg_symptoms;
    }

    public void setWeek_preg_symptoms(String week_preg_symptoms) {
        this.week_preg_symptoms = week_preg_symptoms;
    }

    public String getWeek_preg_consider() {
        return week_preg_consider;
    }

    public void setWeek_preg_consider(String week_preg_consider) {
        this.week_preg_consider = week_preg_consider;
    }

    public String getWeek_preg_ask_dr() {
        return week_preg_ask_dr;
    }

    public void setWeek_preg_ask_dr(String week_preg_ask_dr) {
        this.week_preg_ask_dr = week_preg_ask_dr;
    }

    public String getWeek_preg_checklist() {
        return week_preg_checklist;
    }

    /**
     * Last accessor pair. A new column needs a field and an accessor pair added the same way.
     */
    public void setWeek_preg_checklist(String week_preg_checklist) {
        this.week_preg_checklist = week_preg_checklist;
    }
}
