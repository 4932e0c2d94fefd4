package com.galvevia.module.huiminSend.bean;

import java.io.Serializable;

/**
 * A product category offered as a filter on the 惠民送 tab.
 */
public class NTbkItem implements Serializable {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
