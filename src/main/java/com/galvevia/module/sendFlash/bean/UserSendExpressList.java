/*
 * Read-only parcel record: waybill number, carrier id and name, send time and id.
 * UserSendExpressAdapter shows the name, waybill and time, and passes the id to the delete call.
 */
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

    public String getExpressCompanyId() {
        return expressCompanyId;
    }

    public String getTime() {
        return time;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getId() {
        return id;
    }
}
