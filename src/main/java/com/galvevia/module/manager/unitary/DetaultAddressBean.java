/*
 * Holds one delivery address record as plain String fields, each set or read through its own
 * accessor with no checks or conversion, so null or empty values pass through as given.
 * Implementing Serializable lets the whole record travel as an Intent extra or inside a Bundle;
 * since every field is a String, all of it serializes.
 */
package com.galvevia.module.manager.unitary;

import java.io.Serializable;

/**
 * The user's default delivery address, offered by UnitaryStatements.
 */
public class DetaultAddressBean implements Serializable {
    private String uid;
    private String id;
    private String managerAddressId;
    /**
     * Kept as the text it was given, not as a boolean; nothing in this class interprets its value.
     */
    private String isDefault;
    private String address;
    private String name;
    private String parentAddress;
    /**
     * Both dates stay the strings they were set to, with no parsing or format check.
     */
    private String createDate;
    private String updateDate;
    private String mobile;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagerAddressId(String managerAddressId) {
        this.managerAddressId = managerAddressId;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentAddress() {
        return parentAddress;
    }

    public void setParentAddress(String parentAddress) {
        this.parentAddress = parentAddress;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
