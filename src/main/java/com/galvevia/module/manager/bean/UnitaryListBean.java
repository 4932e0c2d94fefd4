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
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getYetNum() {
        return yetNum;
    }

    public void setYetNum(String yetNum) {
        this.yetNum = yetNum;
    }

    public String getNeedNum() {
        return needNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public String getFbNum() {
        return fbNum;
    }

    public void setFbNum(String fbNum) {
        this.fbNum = fbNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
