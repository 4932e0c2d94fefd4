/*
 * Serializable holder of a life-information post as the server sends it. LifeInformationDetail
 * reads its id, title, read count, content, address, phone, cover pic and picList; the remaining
 * fields have setters but no getters.
 */
package com.galvevia.module.lifeInformation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a life-information post, with its text blocks and top pictures.
 */
public class AdLifeDetailBean implements Serializable {
    private String content;
    private String createDate;
    private String emNum;
    private String id;
    private String mid;
    /**
     * Shown after the 电话： prefix exactly as stored; the address is shown the same way after 地址：.
     */
    private String phone;
    /**
     * Cover picture path; the detail screen passes it on as the share picture rather than showing
     * it.
     */
    private String pic;
    /**
     * An int, so if it is never set it stays 0 and shows as "阅读 0".
     */
    private int readNum;
    private String status;
    private String title;
    private String address;
    private String dayNum;
    private String payMoney;
    private String pulishTime;
    private String serverBusinessId;
    /**
     * Picture-and-text blocks, kept separately from picList.
     */
    private List<AdLifeDetailPicTextBean> detailList;
    /**
     * The detail screen iterates this list directly, so it must not be null when a response is
     * shown; an empty list shows no pictures.
     */
    private List<AdLifeDetailTopPicsBean> picList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmNum(String emNum) {
        this.emNum = emNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPulishTime(String pulishTime) {
        this.pulishTime = pulishTime;
    }

    public void setServerBusinessId(String serverBusinessId) {
        this.serverBusinessId = serverBusinessId;
    }

    public void setDetailList(List<AdLifeDetailPicTextBean> detailList) {
        this.detailList = detailList;
    }

    public List<AdLifeDetailTopPicsBean> getPicList() {
        return picList;
    }

    public void setPicList(List<AdLifeDetailTopPicsBean> picList) {
        this.picList = picList;
    }
}
