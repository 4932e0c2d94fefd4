/*
 * Carries a user's profile, all as strings. Login passes every field except passwd to
 * UserPrivacyModule.save and sets token on App; FragmentManage shows nickname, mobile, fbNum and
 * pic. passwd has a setter but no getter, so it cannot be read back from this object.
 */
package com.galvevia.module.manager.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class UserInforBean implements Serializable {
    private String createTime;
    /**
     * A string, so it is shown as received after the 福币 label; parse it before any arithmetic.
     */
    private String fbNum;
    private String id;
    private String mid;
    private String mobile;
    private String nickname;
    private String passwd;
    /**
     * A path rather than a full URL: FragmentManage puts NetworkConstants.IMG_SERVE in front of
     * it.
     */
    private String pic;
    private String projectType;
    private String pushToken;
    private String sex;
    /**
     * Login sets this on App after saving, and FragmentManage treats an empty token as signed out.
     */
    private String token;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFbNum() {
        return fbNum;
    }

    public void setFbNum(String fbNum) {
        this.fbNum = fbNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
