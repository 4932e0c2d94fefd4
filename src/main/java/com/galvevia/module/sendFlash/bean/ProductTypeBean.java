package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A product type shown on the home page.
 */
public class ProductTypeBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
