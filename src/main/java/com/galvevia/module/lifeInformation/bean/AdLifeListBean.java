/*
 * One row of the life-information list: the id used to open the detail, plus the title, picture
 * path, time and the two tag flags.
 */
package com.galvevia.module.lifeInformation.bean;

import java.io.Serializable;

/**
 * An entry of the life-information (ad-life) list.
 */
public class AdLifeListBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String time;
    /**
     * The tag flags are strings; only "1" counts as set, both in the list and on the detail
     * screen.
     */
    private String dbTag;
    private String rzTag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getDbTag() {
        return dbTag;
    }

    public String getRzTag() {
        return rzTag;
    }
}
