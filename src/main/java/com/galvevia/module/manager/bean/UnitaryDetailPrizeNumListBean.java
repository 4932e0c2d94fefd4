package com.galvevia.module.manager.bean;

import java.io.Serializable;

/**
 * A lottery number the user holds in a one-yuan (福币夺宝) draw.
 */
public class UnitaryDetailPrizeNumListBean implements Serializable {
    private String prizeNum;

    public String getPrizeNum() {
        return prizeNum;
    }
}
