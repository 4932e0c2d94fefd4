package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A banner of the home page.
 */
public class PresellBannerBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}
