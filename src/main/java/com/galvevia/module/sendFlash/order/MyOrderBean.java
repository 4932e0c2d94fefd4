/*
 * Read-only order record from the server, carrying a list of DetailBean product lines. Status is
 * the only field that can change here, through setStatus. MyOrder passes the int type to cod() to
 * set the cash-on-delivery flag. Prices and counts stay strings, and order_sumPrice must be
 * numeric for payOrder to parse it.
 */
package com.galvevia.module.sendFlash.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user with its product lines.
 */
public class MyOrderBean implements Serializable {
    private String orderId;
    /**
     * An int, which MyOrder compares against 2 and 3.
     */
    private int type;
    /**
     * Held as a string, like the status values MyOrder sends to the server.
     */
    private String status;
    private String supportmethod;
    private String allNum;
    /**
     * order_sumPrice is parsed with Double.parseDouble when paying. goods_sumPrice is kept beside
     * it, and no relation between the two is checked here.
     */
    private String order_sumPrice;
    private String goods_sumPrice;
    private String serverPic;
    private String serverName;
    private String serverTel;
    private String createTime;
    private String userName;
    private String mobile;
    private String address;
    private List<DetailBean> orderDetailList;

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupportmethod() {
        return supportmethod;
    }

    public String getAllNum() {
        return allNum;
    }

    public String getOrder_sumPrice() {
        return order_sumPrice;
    }

    public String getGoods_sumPrice() {
        return goods_sumPrice;
    }

    public String getServerPic() {
        return serverPic;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerTel() {
        return serverTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<DetailBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * A product line of an order.
     */
    public static class DetailBean implements Serializable {
        /**
         * Each line keeps its price and quantity as strings; nothing here multiplies them into a
         * line total.
         */
        private String productId;
        private String img;
        private String title;
        private String price;
        private String num;
        private String category;

        public String getProductId() {
            return productId;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getCategory() {
            return category;
        }
    }
}
