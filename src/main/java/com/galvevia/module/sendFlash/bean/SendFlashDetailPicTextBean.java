package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A picture-and-text block of a product description.
 */
public class SendFlashDetailPicTextBean implements Serializable {
    private String pic;
    private String content;

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }
}
