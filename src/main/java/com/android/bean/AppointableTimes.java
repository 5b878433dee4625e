package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointableTimes implements Serializable {

    private static final long serialVersionUID = 1L;

    private long date;
    private String strDate;
    private boolean busy;
    private ArrayList<MyTimes> times;

    public long getDate() {
        return date;
    }

    public String getStrDate() {
        return strDate;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public ArrayList<MyTimes> getTimes() {
        return times;
    }

    public static class MyTimes implements Serializable {

        private static final long serialVersionUID = 1L;

        private String time;
        private String type;
        private boolean busy;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }
    }
}
