/*
 * A serializable holder for a task summary: a title, two int counts and the two string lists qqs
 * and groups. The lists are stored and returned by reference, so a caller who edits the list from
 * getQqs or getGroups changes the bundle itself.
 */
package com.zentetec.personal.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskBundle implements Serializable{

    /**
     * Both counts are 0 until set.
     */
    private int persons;
    private int captains;
    private ArrayList<String> qqs;
    private ArrayList<String> groups;
    private String title;

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public int getCaptains() {
        return captains;
    }

    public void setCaptains(int captains) {
        this.captains = captains;
    }

    public ArrayList<String> getQqs() {
        return qqs;
    }

    public void setQqs(ArrayList<String> qqs) {
        this.qqs = qqs;
    }

    public ArrayList<String> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<String> groups) {
        this.groups = groups;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
