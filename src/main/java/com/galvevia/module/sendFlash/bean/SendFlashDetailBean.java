/*
 * Mutable holder for one product's detail: counts, prices, text fields and four lists of top
 * pictures, picture-and-text blocks, categories and reviews. Prices are doubles and buyNum, ifBuy
 * and dhFbNum are ints, while fbNum, sale_num and num stay strings. Many fields have setters but
 * no getters, so they can be filled here but not read back through this class. These are
 * serverTel, the three int counts, type, status, content, seq, projectType, pic, num, mid and
 * createTime.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a product, with its pictures, categories and reviews.
 */
public class SendFlashDetailBean implements Serializable {
    private String serverTel;
    /**
     * These plain ints read as 0 when never set.
     */
    private int buyNum;
    private int ifBuy;
    private int dhFbNum;
    /**
     * The four lists are null until their setters run, so code that iterates them must check for
     * null first.
     */
    private List<SendFlashDetailPicTextBean> listDetailPic;
    private List<SendFlashDetailTopPicBean> listMainPic;
    private List<SendFlashDetailCateBean> listCate;
    private List<EvaluateListBean> listEval;
    /**
     * fbNum is kept as a string, although the similarly named dhFbNum is an int.
     */
    private String fbNum;
    private String type;
    private String title;
    private String status;
    private String content;
    private String spec;
    private String ship_address;
    private String seq;
    private String sale_num;
    private String projectType;
    /**
     * price and pref_price are doubles here, unlike the string prices of ProductsBean and
     * ShopCartListBean. Values moved between these beans therefore need parsing or formatting.
     */
    private double price;
    private double pref_price;
    private String pic;
    private String num;
    private String mid;
    private String id;
    private String createTime;

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setIfBuy(int ifBuy) {
        this.ifBuy = ifBuy;
    }

    public void setDhFbNum(int dhFbNum) {
        this.dhFbNum = dhFbNum;
    }

    public List<SendFlashDetailPicTextBean> getListDetailPic() {
        return listDetailPic;
    }

    public void setListDetailPic(List<SendFlashDetailPicTextBean> listDetailPic) {
        this.listDetailPic = listDetailPic;
    }

    public List<SendFlashDetailTopPicBean> getListMainPic() {
        return listMainPic;
    }

    public void setListMainPic(List<SendFlashDetailTopPicBean> listMainPic) {
        this.listMainPic = listMainPic;
    }

    public List<SendFlashDetailCateBean> getListCate() {
        return listCate;
    }

    public void setListCate(List<SendFlashDetailCateBean> listCate) {
        this.listCate = listCate;
    }

    public List<EvaluateListBean> getListEval() {
        return listEval;
    }

    public void setListEval(List<EvaluateListBean> listEval) {
        this.listEval = listEval;
    }

    public String getFbNum() {
        return fbNum;
    }

    public void setFbNum(String fbNum) {
        this.fbNum = fbNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPref_price() {
        return pref_price;
    }

    public void setPref_price(double pref_price) {
        this.pref_price = pref_price;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
