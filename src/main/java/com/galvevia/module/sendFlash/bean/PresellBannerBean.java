package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A banner of the home page.
 */
public class PresellBannerBean implements Serializable {
    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
