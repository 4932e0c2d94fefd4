/*
 * Holds the server's detail of one 福币夺宝 draw as a serializable object, with a getter and setter
 * per field or only a setter for some. The oneAction fields describe the draw; the later fields
 * describe its product, its store and the user's share, down to the user's entry numbers. Only the
 * two 福币 amounts are ints; every other value, counts and prices included, is a String that callers
 * must parse before doing any arithmetic.
 */
package com.galvevia.module.manager.bean;

import com.galvevia.module.sendFlash.bean.SendFlashDetailPicTextBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailTopPicBean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a one-yuan (福币夺宝) draw: the draw itself (oneAction*), its product and the user's share in it.
 */
public class UnitaryDetailsBean implements Serializable {
    /**
     * These draw fields are all strings except oneActionFbNum.
     */
    private String oneActionDelflag;
    private String oneActionEndTime;
    /**
     * An int, so it reads 0 when never set; UnitaryListBean instead keeps its fbNum as a String,
     * which CardPagerAdapter has to parse.
     */
    private int oneActionFbNum;
    private String oneActionId;
    /**
     * A count kept as text: compare counts only after parsing, since as strings "10" sorts before
     * "9".
     */
    private String oneActionJoinNum;
    private String oneActionMid;
    private String oneActionOrderId;
    private String oneActionPeriod;
    private String oneActionPic;
    /**
     * As a String it keeps any leading zeros of a number-like value, which an int would drop.
     */
    private String oneActionPrizeNo;
    private String oneActionProductId;
    private String oneActionPublishTime;
    private String oneActionStatus;
    private String oneActionTitle;
    private String oneActionUid;
    private String oneActionCreateTime;
    /**
     * These names mix underscores and camel case; if responses are mapped onto fields by name,
     * each field must keep its exact spelling.
     */
    private String storeName;
    private String storePic;
    private String surplus_num;
    private String type;
    private String pref_price;
    private String spec;
    private String createTime;
    private String ship_address;
    private String status;
    private String pic;
    private String id;
    private String content;
    private String title;
    private String num;
    /**
     * A String, like pref_price, so any sum or comparison must parse it first.
     */
    private String price;
    private String sale_num;
    private String seq;
    private String serverTel;
    private String mid;
    private String prizePic;
    private String nickName;
    /**
     * A primitive int like oneActionFbNum, so it is 0 rather than null when not set.
     */
    private int fbNum;
    /**
     * yetBuyNum and myYetBuyNum are separate strings; any difference between them must be computed
     * by the caller after parsing both.
     */
    private String yetBuyNum;
    private String myYetBuyNum;
    private String publishTime;
    /**
     * Serializing the bean also serializes these three lists, so each list and its elements must
     * be Serializable; UnitaryDetailPrizeNumListBean is.
     */
    private List<SendFlashDetailPicTextBean> picList;
    private List<SendFlashDetailTopPicBean> picMainList;
    /**
     * Same element type as WinningAdapter takes, so it can be handed to that adapter as is; the
     * adapter keeps the reference, so later changes to this list show there.
     */
    private List<UnitaryDetailPrizeNumListBean> prizeNumList;

    /**
     * Each setter stores its value without checks, null and empty strings included.
     */
    public void setOneActionDelflag(String oneActionDelflag) {
        this.oneActionDelflag = oneActionDelflag;
    }

    public void setOneActionEndTime(String oneActionEndTime) {
        this.oneActionEndTime = oneActionEndTime;
    }

    public int getOneActionFbNum() {
        return oneActionFbNum;
    }

    public void setOneActionFbNum(int oneActionFbNum) {
        this.oneActionFbNum = oneActionFbNum;
    }

    public String getOneActionId() {
        return oneActionId;
    }

    public void setOneActionId(String oneActionId) {
        this.oneActionId = oneActionId;
    }

    public String getOneActionJoinNum() {
        return oneActionJoinNum;
    }

    public void setOneActionJoinNum(String oneActionJoinNum) {
        this.oneActionJoinNum = oneActionJoinNum;
    }

    public void setOneActionMid(String oneActionMid) {
        this.oneActionMid = oneActionMid;
    }

    public void setOneActionOrderId(String oneActionOrderId) {
        this.oneActionOrderId = oneActionOrderId;
    }

    public String getOneActionPeriod() {
        return oneActionPeriod;
    }

    public void setOneActionPeriod(String oneActionPeriod) {
        this.oneActionPeriod = oneActionPeriod;
    }

    public String getOneActionPic() {
        return oneActionPic;
    }

    public void setOneActionPic(String oneActionPic) {
        this.oneActionPic = oneActionPic;
    }

    public String getOneActionPrizeNo() {
        return oneActionPrizeNo;
    }

    public void setOneActionPrizeNo(String oneActionPrizeNo) {
        this.oneActionPrizeNo = oneActionPrizeNo;
    }

    public void setOneActionProductId(String oneActionProductId) {
        this.oneActionProductId = oneActionProductId;
    }

    public void setOneActionPublishTime(String oneActionPublishTime) {
        this.oneActionPublishTime = oneActionPublishTime;
    }

    public void setOneActionStatus(String oneActionStatus) {
        this.oneActionStatus = oneActionStatus;
    }

    public String getOneActionTitle() {
        return oneActionTitle;
    }

    public void setOneActionTitle(String oneActionTitle) {
        this.oneActionTitle = oneActionTitle;
    }

    public void setOneActionUid(String oneActionUid) {
        this.oneActionUid = oneActionUid;
    }

    public void setOneActionCreateTime(String oneActionCreateTime) {
        this.oneActionCreateTime = oneActionCreateTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPref_price(String pref_price) {
        this.pref_price = pref_price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPrizePic(String prizePic) {
        this.prizePic = prizePic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFbNum() {
        return fbNum;
    }

    public void setFbNum(int fbNum) {
        this.fbNum = fbNum;
    }

    public String getYetBuyNum() {
        return yetBuyNum;
    }

    public void setYetBuyNum(String yetBuyNum) {
        this.yetBuyNum = yetBuyNum;
    }

    public String getMyYetBuyNum() {
        return myYetBuyNum;
    }

    public void setMyYetBuyNum(String myYetBuyNum) {
        this.myYetBuyNum = myYetBuyNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPicList(List<SendFlashDetailPicTextBean> picList) {
        this.picList = picList;
    }

    /**
     * Returns the held list itself, so changes made through it change this bean.
     */
    public List<SendFlashDetailTopPicBean> getPicMainList() {
        return picMainList;
    }

    public void setPicMainList(List<SendFlashDetailTopPicBean> picMainList) {
        this.picMainList = picMainList;
    }

    /**
     * Returns the held list rather than a copy, so an adapter given this list and the bean share
     * the same data.
     */
    public List<UnitaryDetailPrizeNumListBean> getPrizeNumList() {
        return prizeNumList;
    }

    public void setPrizeNumList(List<UnitaryDetailPrizeNumListBean> prizeNumList) {
        this.prizeNumList = prizeNumList;
    }
}
