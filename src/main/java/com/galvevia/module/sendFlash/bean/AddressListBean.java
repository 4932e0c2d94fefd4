/*
 * Holds one address as the server returns it. It is Serializable so AddressList can put it in a
 * result Intent as "address". Only id, name and mobile have setters; parentAddress and address are
 * read-only here and are shown joined, parent first.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressListBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String parentAddress;
    private String address;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getParentAddress() {
        return parentAddress;
    }

    public String getAddress() {
        return address;
    }
}
