/*
 * A serializable bundle of income figures for one view: three pairs of a running total and a
 * same-day value, each stored as a string exactly as set, plus the list of FeedItem entries behind
 * them. Callers fill it with setters and read it back with getters. Nothing checks that the
 * figures agree with the list or with each other.
 */
package com.zentetec.personal.model;

import java.io.Serializable;
import java.util.ArrayList;

public class IncomeRecord implements Serializable {

    /**
     * Each figure is paired with a same-day counterpart. None is parsed, so null or non-numeric
     * text is stored as given.
     */
    private String exptIncome;
    private String expTodayIncome;
    private String captIncome;
    private String capTodayIncome;
    private String actIncome;
    private String actTodayIncome;

    /**
     * Held by reference: setRecords stores the caller's list and getRecords returns that same
     * list, so edits through either side are shared.
     */
    private ArrayList<FeedItem> records;

    public String getActIncome() {
        return actIncome;
    }

    public void setActIncome(String actIncome) {
        this.actIncome = actIncome;
    }

    public String getActTodayIncome() {
        return actTodayIncome;
    }

    public void setActTodayIncome(String actTodayIncome) {
        this.actTodayIncome = actTodayIncome;
    }

    public ArrayList<FeedItem> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<FeedItem> records) {
        this.records = records;
    }

    public String getExptIncome() {
        return exptIncome;
    }

    public void setExptIncome(String exptIncome) {
        this.exptIncome = exptIncome;
    }

    public String getExpTodayIncome() {
        return expTodayIncome;
    }

    public void setExpTodayIncome(String expTodayIncome) {
        this.expTodayIncome = expTodayIncome;
    }

    public String getCaptIncome() {
        return captIncome;
    }

    public void setCaptIncome(String captIncome) {
        this.captIncome = captIncome;
    }

    public String getCapTodayIncome() {
        return capTodayIncome;
    }

    public void setCapTodayIncome(String capTodayIncome) {
        this.capTodayIncome = capTodayIncome;
    }


    /**
     * Debug string of every field. records prints through ArrayList's toString, which uses
     * Object's default form for each FeedItem because FeedItem defines no toString.
     */
    @Override
    public String toString() {
        return "IncomeRecord [exptIncome=" + exptIncome + ", expTodayIncome="
                + expTodayIncome + ", captIncome=" + captIncome
                + ", capTodayIncome=" + capTodayIncome + ", actIncome="
                + actIncome + ", actTodayIncome=" + actTodayIncome
                + ", records=" + records + "]";
    }

}
