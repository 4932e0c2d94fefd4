/*
 * Read-only parcel tracking record: a state, the carrier name and id, and a list of Data steps,
 * each a time and a description string. Nothing here sorts or checks the steps; they stay in the
 * order the list was filled.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tracking record of a parcel.
 */
public class LogisticsBean implements Serializable {
    private String state;
    private String expressName;
    private String expressId;
    private List<Data> data;

    public String getState() {
        return state;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressId() {
        return expressId;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One tracking step: when it happened and what happened.
     */
    public static class Data implements Serializable {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
