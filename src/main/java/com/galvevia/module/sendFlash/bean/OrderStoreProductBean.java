/*
 * Mutable holder for an order being prepared: store name and picture, a double total, the product
 * lines, and the chosen delivery address. The address is spread over the id, name, mobile,
 * parentAddress and address fields. Every field except addressMid and manageAddressId has a
 * getter; those two can only be set.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order about to be placed: its store, products, total price and default address.
 */
public class OrderStoreProductBean implements Serializable {
    /**
     * The total is a double, while each CartShopDetailsBean keeps its price and quantity as
     * strings. Nothing here recomputes one from the other.
     */
    private double orderPrice;
    private String storeName;
    private String storePic;
    /**
     * With name, mobile, parentAddress and address, this mirrors the fields of an AddressListBean,
     * so a picked address is copied in one setter per field.
     */
    private String addressId;
    private String addressMid;
    private String address;
    private String manageAddressId;
    private String name;
    private String mobile;
    private String parentAddress;
    private List<CartShopDetailsBean> productList;

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressMid(String addressMid) {
        this.addressMid = addressMid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setManageAddressId(String manageAddressId) {
        this.manageAddressId = manageAddressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getParentAddress() {
        return parentAddress;
    }

    public void setParentAddress(String parentAddress) {
        this.parentAddress = parentAddress;
    }

    public List<CartShopDetailsBean> getProductList() {
        return productList;
    }

    public void setProductList(List<CartShopDetailsBean> productList) {
        this.productList = productList;
    }
}
