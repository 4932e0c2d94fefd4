/*
 * Groups the three lists of the home page: banners, videos and product types, each with a getter
 * and a setter. Any list is null until set, since no field is initialised here.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page content: banners, videos and product types.
 */
public class PresellBannerAndVideoBean implements Serializable {
    private List<PresellBannerBean> bannerList;
    private List<PresellVideoBean> videoList;
    /**
     * Each ProductTypeBean carries an int num, unlike the string counts of the product beans.
     */
    private List<ProductTypeBean> productTypeList;

    public List<PresellBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<PresellBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<PresellVideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<PresellVideoBean> videoList) {
        this.videoList = videoList;
    }

    public List<ProductTypeBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeBean> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
