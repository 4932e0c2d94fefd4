/*
 * Mutable booking record: an int id and status, the station mid, and the mobile, sendUser, uid,
 * addressId and serverTel strings. Only id, mid, status and serverTel can be read back; mobile,
 * sendUser, uid and addressId have setters only.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * The user's express-pickup booking: its pickup code, status and station.
 */
public class SendExpressNumber implements Serializable {
    private int id;
    private String mid;
    private String mobile;
    private String sendUser;
    /**
     * Status is an int, so an unset status reads as 0.
     */
    private int status;
    private String uid;
    private String addressId;
    private String serverTel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getServerTel() {
        return serverTel;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }
}
