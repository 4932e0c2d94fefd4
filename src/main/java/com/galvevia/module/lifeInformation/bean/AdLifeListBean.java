package com.galvevia.module.lifeInformation.bean;

import java.io.Serializable;

/**
 * An entry of the life-information (ad-life) list.
 */
public class AdLifeListBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String content;
    private String time;
    private String dbTag;
    private String rzTag;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDbTag() {
        return dbTag;
    }

    public void setDbTag(String dbTag) {
        this.dbTag = dbTag;
    }

    public String getRzTag() {
        return rzTag;
    }

    public void setRzTag(String rzTag) {
        this.rzTag = rzTag;
    }
}
