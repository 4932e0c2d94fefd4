package com.galvevia.module.sendFlash.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user with its product lines.
 */
public class MyOrderBean implements Serializable {
    private String orderId;
    private int type;
    private String status;
    private String supportmethod;
    private String allNum;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setSupportmethod(String supportmethod) {
        this.supportmethod = supportmethod;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getOrder_sumPrice() {
        return order_sumPrice;
    }

    public void setOrder_sumPrice(String order_sumPrice) {
        this.order_sumPrice = order_sumPrice;
    }

    public String getGoods_sumPrice() {
        return goods_sumPrice;
    }

    public void setGoods_sumPrice(String goods_sumPrice) {
        this.goods_sumPrice = goods_sumPrice;
    }

    public String getServerPic() {
        return serverPic;
    }

    public void setServerPic(String serverPic) {
        this.serverPic = serverPic;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerTel() {
        return serverTel;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<DetailBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<DetailBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    /**
     * A product line of an order.
     */
    public static class DetailBean implements Serializable {
        private String productId;
        private String img;
        private String title;
        private String price;
        private String num;
        private String category;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
