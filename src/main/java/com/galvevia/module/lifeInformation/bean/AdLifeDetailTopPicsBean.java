package com.galvevia.module.lifeInformation.bean;

import java.io.Serializable;

/**
 * A top picture of a life-information post.
 */
public class AdLifeDetailTopPicsBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}
