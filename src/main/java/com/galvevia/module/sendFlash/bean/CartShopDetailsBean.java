/*
 * Read-only carrier for one ordered product: title, picture, quantity, price and chosen category,
 * all kept as strings. OrderStoreProductBean holds a list of these.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A product line of an order about to be placed.
 */
public class CartShopDetailsBean implements Serializable {
    private String title;
    private String pic;
    private String num;
    private String price;
    private String category;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }
}
