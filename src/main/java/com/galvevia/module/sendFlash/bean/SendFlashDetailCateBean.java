package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A category (variant) a product can be bought in.
 */
public class SendFlashDetailCateBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
