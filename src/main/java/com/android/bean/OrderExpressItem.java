/*
 * Serializable shipment record holding a shipper, an express code, a state and a list of trace
 * entries. Each trace entry is a station string with its creation time.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderExpressItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shipper;
    private String expressCode;
    private String state;
    /**
     * Keeps the order in which it was filled; nothing here sorts the entries by createtime.
     */
    private ArrayList<TracesEntity> traces;

    public String getShipper() {
        return shipper;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getState() {
        return state;
    }

    public ArrayList<TracesEntity> getTraces() {
        return traces;
    }

    /**
     * Static and Serializable, so trace entries are written along with their parent item.
     */
    public static class TracesEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String station;
        private long createtime;

        public String getStation() {
            return station;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
