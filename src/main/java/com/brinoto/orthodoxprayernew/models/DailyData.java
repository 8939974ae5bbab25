/*
 * Plain bean for one day's data: a fast description, a list of DailyPrayer entries and the
 * celebration text, each with a getter and setter. The fields stay null until their setters run.
 */
package com.brinoto.orthodoxprayernew.models;

import java.util.ArrayList;

public class DailyData {
    private String fast;
    private ArrayList<DailyPrayer> dailyPrayers;
    private String todayCelebrating;

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public ArrayList<DailyPrayer> getDailyPrayers() {
        return dailyPrayers;
    }

    public void setDailyPrayers(ArrayList<DailyPrayer> dailyPrayers) {
        this.dailyPrayers = dailyPrayers;
    }

    public String getTodayCelebrating() {
        return todayCelebrating;
    }

    public void setTodayCelebrating(String todayCelebrating) {
        this.todayCelebrating = todayCelebrating;
    }
}
