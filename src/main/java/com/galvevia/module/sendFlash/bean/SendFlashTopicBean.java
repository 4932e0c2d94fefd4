/*
 * Mutable topic record of id, title and picture, all strings with getters and setters. It is
 * Serializable, so it can be put into an Intent extra.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A topic shared through PublicNumberShare.
 */
public class SendFlashTopicBean implements Serializable {
    private String id;
    private String title;
    private String pic;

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
}
