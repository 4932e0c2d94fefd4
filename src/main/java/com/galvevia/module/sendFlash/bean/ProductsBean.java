/*
 * Read-only product record in which every field is a string, prices included: price beside
 * pref_price, plus sale_num, ship_address and num. The snake_case fields keep getters of the same
 * shape, such as getPref_price. Any arithmetic needs the caller to parse the values first.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A product of a product list.
 */
public class ProductsBean implements Serializable {
    private String id;
    private String title;
    private String spec;
    private String pic;
    private String price;
    private String pref_price;
    private String sale_num;
    private String ship_address;
    private String num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpec() {
        return spec;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPref_price() {
        return pref_price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getShip_address() {
        return ship_address;
    }

    public String getNum() {
        return num;
    }
}
