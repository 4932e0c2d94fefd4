/*
 * Read-only cart line: its own id, the productId it refers to, title, picture, quantity,
 * preferential price and category, all strings. The line's own id is distinct from productId, the
 * product it points at.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A line of the shopping cart.
 */
public class ShopCartListBean implements Serializable {
    private String id;
    private String productId;
    private String title;
    private String pic;
    private String num;
    private String pref_price;
    private String category;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getNum() {
        return num;
    }

    public String getPref_price() {
        return pref_price;
    }

    public String getCategory() {
        return category;
    }
}
