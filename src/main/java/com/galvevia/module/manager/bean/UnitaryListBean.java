/*
 * One draw as listed on the 福币夺宝 cards, with every field a String. CardPagerAdapter shows title,
 * pic, period, joinNum and needNum, and parses fbNum with Integer.parseInt for the checkout, so a
 * fbNum that is not a number throws there.
 */
package com.galvevia.module.manager.bean;

import java.io.Serializable;

/**
 * A one-yuan draw shown as a card on the Unitary screen.
 */
public class UnitaryListBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String period;
    private String joinNum;
    private String yetNum;
    private String needNum;
    private String fbNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPeriod() {
        return period;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getYetNum() {
        return yetNum;
    }

    public String getNeedNum() {
        return needNum;
    }

    /**
     * needNum is the only field with a setter, so it is the only one that can be changed after the
     * bean is filled.
     */
    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public String getFbNum() {
        return fbNum;
    }
}
