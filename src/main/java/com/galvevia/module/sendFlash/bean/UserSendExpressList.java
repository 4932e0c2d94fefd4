package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A parcel the user sent, with its carrier and waybill number.
 */
public class UserSendExpressList implements Serializable {
    private String waybillNum;
    private String expressCompanyId;
    private String time;
    private String expressName;
    private String id;

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
