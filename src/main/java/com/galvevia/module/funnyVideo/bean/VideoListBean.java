/*
 * Serializable holder of one video entry as the server sends it: its text, picture path and read
 * count, read through getters only.
 */
package com.galvevia.module.funnyVideo.bean;

import java.io.Serializable;

/**
 * An entry of the funny-video list.
 */
public class VideoListBean implements Serializable {
    private String content;
    private String pic;
    private int readNum;

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public int getReadNum() {
        return readNum;
    }
}
