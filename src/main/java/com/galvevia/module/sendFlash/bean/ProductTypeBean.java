/*
 * Read-only product type: id, name and picture as strings, and num as an int, so a missing value
 * reads as 0 rather than null.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A product type shown on the home page.
 */
public class ProductTypeBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private int num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getNum() {
        return num;
    }
}
