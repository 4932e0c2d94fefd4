/*
 * Holds the id and name of one region as strings, serializable so it can be passed between
 * screens.
 */
package com.galvevia.module.main.bean;

import java.io.Serializable;

/**
 * A region picked in SelectAddress: its id and name.
 */
public class RegionBean implements Serializable {
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Returns the name only, so a view that renders items by toString shows the region name, and
     * shows null when the name was never set.
     */
    @Override
    public String toString() {
        return regionName;
    }
}
