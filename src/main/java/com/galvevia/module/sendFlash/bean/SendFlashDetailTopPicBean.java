package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A top picture of a product.
 */
public class SendFlashDetailTopPicBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}
