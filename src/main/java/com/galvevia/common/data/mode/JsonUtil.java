/*
 * Converts org.json JSONObject responses into the app's bean objects, with one static method per
 * response shape. Each method builds a new bean, copies scalar fields through the opt* getters,
 * and hands nested JSON arrays to GSONUtils.parseJson as JSON text, with a TypeToken naming the
 * element type. The methods hold no shared state and never call each other, so they can be used in
 * any order and from any thread. Nested objects reached through optJSONObject are null when
 * absent; only two methods catch the resulting exception.
 */
package com.galvevia.common.data.mode;

import com.google.gson.reflect.TypeToken;
import com.galvevia.common.utils.GSONUtils;
import com.galvevia.module.chickenFeatherMessage.LetterBean;
import com.galvevia.module.lifeInformation.bean.AdLifeDetailBean;
import com.galvevia.module.lifeInformation.bean.AdLifeDetailPicTextBean;
import com.galvevia.module.lifeInformation.bean.AdLifeDetailTopPicsBean;
import com.galvevia.module.main.bean.AppKeyBean;
import com.galvevia.module.manager.bean.OrderGetNumBean;
import com.galvevia.module.manager.bean.SignBean;
import com.galvevia.module.manager.bean.UnitaryDetailPrizeNumListBean;
import com.galvevia.module.manager.bean.UnitaryDetailsBean;
import com.galvevia.module.manager.bean.UserInforBean;
import com.galvevia.module.manager.unitary.DetaultAddressBean;
import com.galvevia.module.sendFlash.bean.CartShopDetailsBean;
import com.galvevia.module.sendFlash.bean.EvaluateListBean;
import com.galvevia.module.sendFlash.bean.OrderStoreProductBean;
import com.galvevia.module.sendFlash.bean.PresellBannerAndVideoBean;
import com.galvevia.module.sendFlash.bean.PresellBannerBean;
import com.galvevia.module.sendFlash.bean.PresellVideoBean;
import com.galvevia.module.sendFlash.bean.ProductTypeBean;
import com.galvevia.module.sendFlash.bean.SendExpressNumber;
import com.galvevia.module.sendFlash.bean.SendFlashDetailBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailCateBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailPicTextBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailTopPicBean;
import com.galvevia.module.splash.bean.IfToBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields; every call allocates a fresh bean, so callers own and
 * may mutate what they get back.
 */
public class JsonUtil {




    /**
     * optInt yields 0 when "ifToAdlife" is missing or not numeric, so an absent flag reads the
     * same as an explicit 0.
     */
    public static IfToBean getIfTo(JSONObject jsonObject) {

        IfToBean ifToBean=new IfToBean();
        ifToBean.setIfToAdlife(jsonObject.optInt("ifToAdlife"));
        return ifToBean;
    }

    /**
     * Reads the picture lists from the top level and every scalar from the nested "adlife" object.
     * It needs "adlife" to be present and to be an object: with no catch here, a missing one
     * throws NullPointerException at the first setter, and no bean is returned.
     */
    public static AdLifeDetailBean getLifeDetail(JSONObject jsonObject) {

        AdLifeDetailBean lifeDetail=new AdLifeDetailBean();
        // The anonymous TypeToken subclass keeps the generic List element type that erasure would
        // drop, so Gson can build AdLifeDetailPicTextBean elements. The cast to List is unchecked.
        Type type = new TypeToken<List<AdLifeDetailPicTextBean>>() {}.getType();
        // optString on an array value returns that array's JSON text, which is why the list can be
        // re-parsed by Gson here. What comes back for a missing key is decided by parseJson.
        List<AdLifeDetailPicTextBean> lifeDetailPic = (List<AdLifeDetailPicTextBean>) GSONUtils.parseJson(type, jsonObject.optString("detailList"));
        Type type1 = new TypeToken<List<AdLifeDetailTopPicsBean>>() {}.getType();
        List<AdLifeDetailTopPicsBean> lifePicList = (List<AdLifeDetailTopPicsBean>) GSONUtils.parseJson(type1, jsonObject.optString("picList"));


        // optJSONObject returns null both when "adlife" is absent and when it holds a non-object
        // value such as a string.
        JSONObject jsonAdlife=jsonObject.optJSONObject("adlife");

        lifeDetail.setContent(jsonAdlife.optString("content"));
        lifeDetail.setCreateDate(jsonAdlife.optString("createDate"));
        lifeDetail.setEmNum(jsonAdlife.optString("emNum"));
        lifeDetail.setId(jsonAdlife.optString("id"));
        lifeDetail.setMid(jsonAdlife.optString("mid"));
        lifeDetail.setPhone(jsonAdlife.optString("phone"));
        lifeDetail.setPic(jsonAdlife.optString("pic"));
        // readNum is the only numeric field in this block, and it falls back to 0; the other
        // fields are copied as strings.
        lifeDetail.setReadNum(jsonAdlife.optInt("readNum"));
        lifeDetail.setStatus(jsonAdlife.optString("status"));
        lifeDetail.setTitle(jsonAdlife.optString("title"));
        lifeDetail.setAddress(jsonAdlife.optString("address"));
        lifeDetail.setDayNum(jsonAdlife.optString("dayNum"));
        lifeDetail.setPayMoney(jsonAdlife.optString("payMoney"));
        lifeDetail.setPulishTime(jsonAdlife.optString("pulishTime"));
        lifeDetail.setServerBusinessId(jsonAdlife.optString("serverBusinessId"));
        // The lists are parsed before "adlife" is read, but they are set only after all scalars
        // succeed, so a failure above leaves no partly filled bean reachable.
        lifeDetail.setDetailList(lifeDetailPic);
        lifeDetail.setPicList(lifePicList);

        return lifeDetail;
    }

    /**
     * A flat mapping of one object. id and status fall back to 0 when missing, and the string
     * fields fall back to optString's default.
     */
    public static SendExpressNumber getDefaultExpress(JSONObject jsonObject) {

        SendExpressNumber sendExpressNumber=new SendExpressNumber();

        sendExpressNumber.setId(jsonObject.optInt("id"));
        sendExpressNumber.setMid(jsonObject.optString("mid"));
        sendExpressNumber.setMobile(jsonObject.optString("mobile"));
        sendExpressNumber.setSendUser(jsonObject.optString("sendUser"));
        sendExpressNumber.setStatus(jsonObject.optInt("status"));
        sendExpressNumber.setUid(jsonObject.optString("uid"));
        sendExpressNumber.setAddressId(jsonObject.optString("addressId"));
        sendExpressNumber.setServerTel(jsonObject.optString("serverTel"));

        return sendExpressNumber;
    }

    /**
     * Combines three sources: lists and purchase counts from the top level, product fields from
     * the nested "product" object, and serverTel from the top level. If "product" is missing or
     * not an object, jsonProduct is null and the first product read throws NullPointerException
     * out of this method.
     */
    public static SendFlashDetailBean getProductDetails(JSONObject jsonObject) {

        SendFlashDetailBean sendFlashDetailBean=new SendFlashDetailBean();
        // There are four tokens, one per list field, because each list has a different element
        // bean type.
        Type type = new TypeToken<List<SendFlashDetailPicTextBean>>() {}.getType();
        Type type1 = new TypeToken<List<SendFlashDetailTopPicBean>>() {}.getType();
        Type type2 = new TypeToken<List<SendFlashDetailCateBean>>() {}.getType();
        Type type3 = new TypeToken<List<EvaluateListBean>>() {}.getType();

        List<SendFlashDetailPicTextBean> listDetailPicList = (List<SendFlashDetailPicTextBean>) GSONUtils.parseJson(type, jsonObject.optString("listDetailPic"));
        List<SendFlashDetailTopPicBean> listMainPicList = (List<SendFlashDetailTopPicBean>) GSONUtils.parseJson(type1, jsonObject.optString("listMainPic"));
        List<SendFlashDetailCateBean> listCateList = (List<SendFlashDetailCateBean>) GSONUtils.parseJson(type2, jsonObject.optString("listCate"));
        List<EvaluateListBean> listEvalList = (List<EvaluateListBean>) GSONUtils.parseJson(type3, jsonObject.optString("listEval"));

        // The product object is looked up before any setter runs, but it is dereferenced only
        // after the top-level fields and lists are stored.
        JSONObject jsonProduct=jsonObject.optJSONObject("product");

        if(jsonObject.optString("serverTel")!=null){
            sendFlashDetailBean.setServerTel(jsonObject.optString("serverTel"));
        }
        sendFlashDetailBean.setBuyNum(jsonObject.optInt("buyNum"));
        sendFlashDetailBean.setIfBuy(jsonObject.optInt("ifBuy"));
        // The top-level "fbNum" is read as an int into the DhFbNum slot. The product's "fbNum" is
        // read as a string into the FbNum slot further down, so the same key feeds two distinct
        // bean fields.
        sendFlashDetailBean.setDhFbNum(jsonObject.optInt("fbNum"));
        sendFlashDetailBean.setListDetailPic(listDetailPicList);
        sendFlashDetailBean.setListMainPic(listMainPicList);
        sendFlashDetailBean.setListCate(listCateList);
        sendFlashDetailBean.setListEval(listEvalList);


        if(jsonProduct.optString("fbNum")!=null){
            sendFlashDetailBean.setFbNum(jsonProduct.optString("fbNum"));
        }
        if(jsonProduct.optString("type")!=null){
            sendFlashDetailBean.setType(jsonProduct.optString("type"));
        }
        if(jsonProduct.optString("title")!=null){
            sendFlashDetailBean.setTitle(jsonProduct.optString("title"));
        }
        if(jsonProduct.optString("status")!=null){
            sendFlashDetailBean.setStatus(jsonProduct.optString("status"));
        }
        if(jsonProduct.optString("content")!=null){
            sendFlashDetailBean.setContent(jsonProduct.optString("content"));
        }
        if(jsonProduct.optString("spec")!=null){
            sendFlashDetailBean.setSpec(jsonProduct.optString("spec"));
        }
        if(jsonProduct.optString("ship_address")!=null){
            sendFlashDetailBean.setShip_address(jsonProduct.optString("ship_address"));
        }
        if(jsonProduct.optString("seq")!=null){
            sendFlashDetailBean.setSeq(jsonProduct.optString("seq"));
        }
        if(jsonProduct.optString("sale_num")!=null){
            sendFlashDetailBean.setSale_num(jsonProduct.optString("sale_num"));
        }
        if(jsonProduct.optString("projectType")!=null){
            sendFlashDetailBean.setProjectType(jsonProduct.optString("projectType"));
        }

        // optDouble yields NaN, not 0, when price or pref_price is missing or not numeric, so
        // consumers formatting these values must expect NaN.
        sendFlashDetailBean.setPrice(jsonProduct.optDouble("price"));
        sendFlashDetailBean.setPref_price(jsonProduct.optDouble("pref_price"));
        if(jsonProduct.optString("pic")!=null){
            sendFlashDetailBean.setPic(jsonProduct.optString("pic"));
        }
        if(jsonProduct.optString("num")!=null){
            sendFlashDetailBean.setNum(jsonProduct.optString("num"));
        }
        if(jsonProduct.optString("mid")!=null){
            sendFlashDetailBean.setMid(jsonProduct.optString("mid"));
        }
        if(jsonProduct.optString("id")!=null){
            sendFlashDetailBean.setId(jsonProduct.optString("id"));
        }
        if(jsonProduct.optString("createTime")!=null){
            sendFlashDetailBean.setCreateTime(jsonProduct.optString("createTime"));
        }



        return sendFlashDetailBean;
    }


    /**
     * Builds an order summary from the top-level price, the store fields and the product list,
     * plus the delivery address taken from the nested "addressMap" object.
     */
    public static OrderStoreProductBean getForthWithBuyShop(JSONObject jsonObject) {

        OrderStoreProductBean orderStoreProductBean=new OrderStoreProductBean();

        Type type2 = new TypeToken<List<CartShopDetailsBean>>() {}.getType();

        // The product list is parsed before the address block runs, so it is still available even
        // when reading the address fails.
        List<CartShopDetailsBean> productList = (List<CartShopDetailsBean>) GSONUtils.parseJson(type2, jsonObject.optString("productList"));

        JSONObject jsonAddress=jsonObject.optJSONObject("addressMap");

        // orderPrice uses optDouble, so a missing or non-numeric value becomes NaN.
        orderStoreProductBean.setOrderPrice(jsonObject.optDouble("orderPrice"));
        orderStoreProductBean.setStoreName(jsonObject.optString("storeName"));
        orderStoreProductBean.setStorePic(jsonObject.optString("storePic"));

        // If "addressMap" is missing or not an object, jsonAddress is null and the first call here
        // throws. The catch prints the trace, the address fields stay unset, and the order price,
        // store fields and product list are still filled in, because they are read before the try
        // or after the catch.
        try {
            orderStoreProductBean.setAddressId(jsonAddress.optString("id"));
            orderStoreProductBean.setAddressMid(jsonAddress.optString("mid"));
            orderStoreProductBean.setAddress(jsonAddress.optString("address"));
            // The key read here is "manageAddressId". getDefaultAddressUnitary reads
            // "managerAddressId", so the two response shapes are not interchangeable.
            orderStoreProductBean.setManageAddressId(jsonAddress.optString("manageAddressId"));
            orderStoreProductBean.setName(jsonAddress.optString("name"));
            orderStoreProductBean.setMobile(jsonAddress.optString("mobile"));
            orderStoreProductBean.setParentAddress(jsonAddress.optString("parentAddress"));
        }catch (Exception e){
            e.printStackTrace();
        }
        orderStoreProductBean.setProductList(productList);

        return orderStoreProductBean;
    }

    /**
     * Parses three independent arrays, banners, videos and product types, and stores them side by
     * side. None of the steps depends on another, and no scalar fields are read.
     */
    public static PresellBannerAndVideoBean getCdgPicList(JSONObject jsonObject) {

        PresellBannerAndVideoBean presellBannerAndVideoBean=new PresellBannerAndVideoBean();

        // Each list gets its own TypeToken, so every element is deserialized into the matching
        // bean class.
        Type type2 = new TypeToken<List<PresellBannerBean>>() {}.getType();
        List<PresellBannerBean> bannerList = (List<PresellBannerBean>) GSONUtils.parseJson(type2, jsonObject.optString("bannerList"));

        Type type3 = new TypeToken<List<PresellVideoBean>>() {}.getType();
        List<PresellVideoBean> videoList = (List<PresellVideoBean>) GSONUtils.parseJson(type3, jsonObject.optString("videoList"));

        Type type4 = new TypeToken<List<ProductTypeBean>>() {}.getType();
        List<ProductTypeBean> productTypeList = (List<ProductTypeBean>) GSONUtils.parseJson(type4, jsonObject.optString("productTypeList"));


        presellBannerAndVideoBean.setBannerList(bannerList);
        presellBannerAndVideoBean.setVideoList(videoList);
        presellBannerAndVideoBean.setProductTypeList(productTypeList);


        return presellBannerAndVideoBean;
    }

    /**
     * A flat copy of the user object. Every field, including the token and push token, is taken as
     * a string through optString, with no numeric conversion.
     */
    public static UserInforBean getUserInfor(JSONObject jsonObject) {


        UserInforBean userInforBean=new UserInforBean();

        userInforBean.setCreateTime(jsonObject.optString("createTime"));
        userInforBean.setFbNum(jsonObject.optString("fbNum"));
        userInforBean.setId(jsonObject.optString("id"));
        userInforBean.setMid(jsonObject.optString("mid"));
        userInforBean.setMobile(jsonObject.optString("mobile"));
        userInforBean.setNickname(jsonObject.optString("nickname"));
        userInforBean.setPasswd(jsonObject.optString("passwd"));
        userInforBean.setPic(jsonObject.optString("pic"));
        userInforBean.setProjectType(jsonObject.optString("projectType"));
        userInforBean.setPushToken(jsonObject.optString("pushToken"));
        userInforBean.setSex(jsonObject.optString("sex"));
        userInforBean.setToken(jsonObject.optString("token"));
        userInforBean.setUpdateTime(jsonObject.optString("updateTime"));
        return userInforBean;
    }

    /**
     * Every count is stored as a string via optString, so a numeric JSON value such as 3 arrives
     * as "3", and callers must parse it before doing arithmetic.
     */
    public static OrderGetNumBean getOrderNum(JSONObject jsonObject) {


        OrderGetNumBean orderGetNumBean=new OrderGetNumBean();

        orderGetNumBean.setWaitEvaluteNum(jsonObject.optString("waitEvaluteNum"));
        orderGetNumBean.setCartNum(jsonObject.optString("cartNum"));
        orderGetNumBean.setWaitPayNum(jsonObject.optString("waitPayNum"));
        orderGetNumBean.setWaitTake(jsonObject.optString("waitTake"));
        orderGetNumBean.setWaitSendNum(jsonObject.optString("waitSendNum"));

        return orderGetNumBean;
    }

    /**
     * Merges three sources into one bean: the nested "oneAction" object into the
     * OneAction-prefixed fields, the nested "product" object into the plain fields, and the top
     * level into the prize and purchase fields and the three lists.
     */
    public static UnitaryDetailsBean getUnitaryDetails(JSONObject jsonObject) {
        UnitaryDetailsBean unitaryDetailsBean=new UnitaryDetailsBean();

        Type type = new TypeToken<List<SendFlashDetailPicTextBean>>() {}.getType();
        Type type1 = new TypeToken<List<SendFlashDetailTopPicBean>>() {}.getType();
        Type type2 = new TypeToken<List<UnitaryDetailPrizeNumListBean>>() {}.getType();

        // The picture lists reuse the sendFlash element beans that getProductDetails uses, but
        // they come from the keys "picList" and "picMainList" rather than "listDetailPic" and
        // "listMainPic".
        List<SendFlashDetailPicTextBean> listPicList = (List<SendFlashDetailPicTextBean>) GSONUtils.parseJson(type, jsonObject.optString("picList"));
        List<SendFlashDetailTopPicBean> listPicMainList = (List<SendFlashDetailTopPicBean>) GSONUtils.parseJson(type1, jsonObject.optString("picMainList"));
        List<UnitaryDetailPrizeNumListBean> listPrizeNumList = (List<UnitaryDetailPrizeNumListBean>) GSONUtils.parseJson(type2, jsonObject.optString("prizeNumList"));

        JSONObject jsonProduct=jsonObject.optJSONObject("product");
        // Both nested objects may be null. "oneAction" is dereferenced first, so if it is missing
        // the method throws before "product" is touched, and with no catch here the exception
        // reaches the caller.
        JSONObject jsonOneAction=jsonObject.optJSONObject("oneAction");

        unitaryDetailsBean.setOneActionDelflag(jsonOneAction.optString("delflag"));
        unitaryDetailsBean.setOneActionEndTime(jsonOneAction.optString("endTime"));
        // Only fbNum is read as an int in this block. The top-level fbNum below overwrites a
        // different field, FbNum, rather than this one.
        unitaryDetailsBean.setOneActionFbNum(jsonOneAction.optInt("fbNum"));
        unitaryDetailsBean.setOneActionId(jsonOneAction.optString("id"));
        unitaryDetailsBean.setOneActionJoinNum(jsonOneAction.optString("joinNum"));
        unitaryDetailsBean.setOneActionMid(jsonOneAction.optString("mid"));
        unitaryDetailsBean.setOneActionOrderId(jsonOneAction.optString("orderId"));
        unitaryDetailsBean.setOneActionPeriod(jsonOneAction.optString("period"));
        unitaryDetailsBean.setOneActionPic(jsonOneAction.optString("pic"));
        unitaryDetailsBean.setOneActionPrizeNo(jsonOneAction.optString("prizeNo"));
        unitaryDetailsBean.setOneActionProductId(jsonOneAction.optString("productId"));
        unitaryDetailsBean.setOneActionPublishTime(jsonOneAction.optString("publishTime"));
        unitaryDetailsBean.setOneActionStatus(jsonOneAction.optString("status"));
        unitaryDetailsBean.setOneActionTitle(jsonOneAction.optString("title"));
        unitaryDetailsBean.setOneActionUid(jsonOneAction.optString("uid"));
        unitaryDetailsBean.setOneActionCreateTime(jsonOneAction.optString("createTime"));




        unitaryDetailsBean.setStoreName(jsonProduct.optString("storeName"));
        unitaryDetailsBean.setStorePic(jsonProduct.optString("storePic"));
        unitaryDetailsBean.setSurplus_num(jsonProduct.optString("surplus_num"));
        unitaryDetailsBean.setType(jsonProduct.optString("type"));
        // Unlike getProductDetails, price and pref_price are kept here as strings via optString,
        // not as doubles.
        unitaryDetailsBean.setPref_price(jsonProduct.optString("pref_price"));
        unitaryDetailsBean.setSpec(jsonProduct.optString("spec"));
        unitaryDetailsBean.setCreateTime(jsonProduct.optString("createTime"));
        unitaryDetailsBean.setShip_address(jsonProduct.optString("ship_address"));
        unitaryDetailsBean.setStatus(jsonProduct.optString("status"));
        unitaryDetailsBean.setPic(jsonProduct.optString("pic"));
        unitaryDetailsBean.setId(jsonProduct.optString("id"));
        unitaryDetailsBean.setContent(jsonProduct.optString("content"));
        unitaryDetailsBean.setTitle(jsonProduct.optString("title"));
        unitaryDetailsBean.setNum(jsonProduct.optString("num"));
        unitaryDetailsBean.setPrice(jsonProduct.optString("price"));
        unitaryDetailsBean.setSale_num(jsonProduct.optString("sale_num"));
        unitaryDetailsBean.setSeq(jsonProduct.optString("seq"));
        unitaryDetailsBean.setServerTel(jsonProduct.optString("serverTel"));
        unitaryDetailsBean.setMid(jsonProduct.optString("mid"));



        // The top-level "pic" goes to PrizePic, while the product's "pic" went to Pic above, so
        // the two images stay separate.
        unitaryDetailsBean.setPrizePic(jsonObject.optString("pic"));
        unitaryDetailsBean.setNickName(jsonObject.optString("nickName"));
        unitaryDetailsBean.setFbNum(jsonObject.optInt("fbNum"));
        unitaryDetailsBean.setYetBuyNum(jsonObject.optString("yetBuyNum"));
        unitaryDetailsBean.setMyYetBuyNum(jsonObject.optString("myYetBuyNum"));
        unitaryDetailsBean.setPublishTime(jsonObject.optString("publishTime"));
        unitaryDetailsBean.setPicList(listPicList);
        unitaryDetailsBean.setPicMainList(listPicMainList);
        unitaryDetailsBean.setPrizeNumList(listPrizeNumList);


        return unitaryDetailsBean;
    }


    /**
     * Reads the sign-in month, year and date as strings, today's sign state as an int, and
     * "signList" as a list of integers.
     */
    public static SignBean getWaterSign(JSONObject jsonObject) {

        // A TypeToken over List<Integer> makes Gson produce Integer elements rather than the
        // Double values it would build for untyped numbers.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> signList = (List<Integer>) GSONUtils.parseJson(type, jsonObject.optString("signList"));

        SignBean  waterSignBean=new SignBean();
        waterSignBean.setMonth(jsonObject.optString("month"));
        waterSignBean.setYear(jsonObject.optString("year"));
        // nowSign falls back to 0 when absent or not numeric, so a missing value cannot be told
        // apart from an explicit 0.
        waterSignBean.setNowSign(jsonObject.optInt("nowSign"));
        waterSignBean.setDate(jsonObject.optString("date"));
        waterSignBean.setWaterSignList(signList);

        return waterSignBean;
    }

    /**
     * A flat copy of seven string fields from one message object. No nested objects or lists are
     * read.
     */
    public static LetterBean getLetter(JSONObject jsonObject) {
        LetterBean letterBean=new LetterBean();

        letterBean.setCreateDate(jsonObject.optString("createDate"));
        letterBean.setId(jsonObject.optString("id"));
        letterBean.setMessage(jsonObject.optString("message"));
        letterBean.setType(jsonObject.optString("type"));
        letterBean.setUid(jsonObject.optString("uid"));
        letterBean.setNickName(jsonObject.optString("nickName"));
        letterBean.setPic(jsonObject.optString("pic"));



        return letterBean;
    }

    /**
     * Copies both credentials as strings. An absent key gives optString's default rather than
     * null, so callers cannot use null to detect a missing credential.
     */
    public static AppKeyBean getAppKey(JSONObject jsonObject) {
        AppKeyBean appkeyBean=new AppKeyBean();

        appkeyBean.setAppKey(jsonObject.optString("appKey"));
        appkeyBean.setAppSecret(jsonObject.optString("appSecret"));


        return appkeyBean;
    }

    /**
     * Reads a flat address object. The try block only matters when jsonObject itself is null: the
     * first call then throws, the trace is printed, and an empty bean is returned instead of the
     * exception.
     */
    public static DetaultAddressBean getDefaultAddressUnitary(JSONObject jsonObject) {
        DetaultAddressBean defaulyAddressBean=new DetaultAddressBean();
        try {
            defaulyAddressBean.setUid(jsonObject.optString("uid"));
            defaulyAddressBean.setId(jsonObject.optString("id"));
            // The key read here is "managerAddressId", unlike the "manageAddressId" read in
            // getForthWithBuyShop.
            defaulyAddressBean.setManagerAddressId(jsonObject.optString("managerAddressId"));
            defaulyAddressBean.setIsDefault(jsonObject.optString("isDefault"));
            defaulyAddressBean.setAddress(jsonObject.optString("address"));
            defaulyAddressBean.setName(jsonObject.optString("name"));
            defaulyAddressBean.setParentAddress(jsonObject.optString("parentAddress"));
            defaulyAddressBean.setCreateDate(jsonObject.optString("createDate"));
            defaulyAddressBean.setUpdateDate(jsonObject.optString("updateDate"));
            defaulyAddressBean.setMobile(jsonObject.optString("mobile"));
        }catch (Exception e){
            e.printStackTrace();
        }


        return defaulyAddressBean;
    }
}
