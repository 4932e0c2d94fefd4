package com.galvevia.module.funnyVideo.bean;

import java.io.Serializable;

/**
 * An entry of the funny-video list.
 */
public class VideoListBean implements Serializable {
    private String id;
    private String content;
    private String pic;
    private int readNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
