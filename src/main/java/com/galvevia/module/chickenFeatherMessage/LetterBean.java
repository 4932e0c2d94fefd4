/*
 * Plain serializable holder of a letter as the server sends it; GetMessage reads its nickname,
 * creation date and message text.
 */
package com.galvevia.module.chickenFeatherMessage;

import java.io.Serializable;

/**
 * A letter drawn from the letter box, shown by SeeMessage.
 */
public class LetterBean implements Serializable {
    /**
     * Kept as the server's string and shown without formatting.
     */
    private String createDate;
    private String id;
    private String message;
    private String type;
    private String uid;
    /**
     * The name that GetMessage shows in each row's tv_nickname.
     */
    private String nickName;
    private String pic;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
