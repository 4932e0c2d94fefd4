package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A category (variant) a product can be bought in.
 */
public class SendFlashDetailCateBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
