package com.galvevia.module.main.bean;

import java.io.Serializable;

/**
 * A hot region: a district with the name and id of its city.
 */
public class TheSunAddressBean implements Serializable {
    private String parentName;
    private String parentID;
    private String region_name;
    private String region_id;

    public String getParentName() {
        return parentName;
    }

    public String getParentID() {
        return parentID;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_id() {
        return region_id;
    }
}
