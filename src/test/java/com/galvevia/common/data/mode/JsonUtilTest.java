/*
 * Feeds hand-written JSON to the JsonUtil parsers and checks the beans they return. The cases
 * cover missing keys, the same key at two levels, numbers sent as strings, and a null input.
 */
package com.galvevia.common.data.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvevia.module.manager.bean.SignBean;
import com.galvevia.module.manager.bean.UnitaryDetailsBean;
import com.galvevia.module.manager.unitary.DetaultAddressBean;
import com.galvevia.module.sendFlash.bean.OrderStoreProductBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailBean;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

public class JsonUtilTest {

    @Test
    public void aMissingAddressStillKeepsPriceAndProducts() throws Exception {
        // There is no addressId key, yet the price, the store and the product list are still read.
        OrderStoreProductBean bean = JsonUtil.getForthWithBuyShop(new JSONObject(
                "{\"orderPrice\":12.5,\"storeName\":\"榆阳店\",\"productList\":[{\"id\":\"3\",\"num\":\"2\"}]}"));
        assertEquals(12.5, bean.getOrderPrice(), 0);
        assertNull(bean.getAddressId());
        assertEquals(1, bean.getProductList().size());
        assertEquals("2", bean.getProductList().get(0).getNum());
    }

    @Test
    public void productDetailsKeepTheTwoFbNumsApartAndPricesAsNumbers() throws Exception {
        // fbNum appears both at the top (40) and inside product ("15").
        SendFlashDetailBean bean = JsonUtil.getProductDetails(new JSONObject(
                "{\"fbNum\":40,\"listCate\":[{\"id\":\"1\",\"name\":\"大份\"}],"
                        + "\"product\":{\"fbNum\":\"15\",\"price\":\"9.9\",\"title\":\"红枣\"}}"));
        // The product's string value is used, not the top-level 40.
        assertEquals("15", bean.getFbNum());
        assertEquals(9.9, bean.getPrice(), 0);
        // A missing pref_price is read as NaN rather than 0.
        assertTrue(Double.isNaN(bean.getPref_price()));
        assertEquals("大份", bean.getListCate().get(0).getName());
        // A missing listEval stays null instead of becoming an empty list.
        assertNull(bean.getListEval());
    }

    @Test
    public void lotteryDetailsTellThePrizePictureFromTheProductOne() throws Exception {
        UnitaryDetailsBean bean = JsonUtil.getUnitaryDetails(new JSONObject(
                "{\"pic\":\"prize.png\",\"fbNum\":7,\"prizeNumList\":[{\"prizeNum\":\"10000003\"}],"
                        + "\"product\":{\"pic\":\"product.png\",\"price\":\"\"},\"oneAction\":{\"id\":\"4\",\"fbNum\":2}}"));
        // The picture comes from product, not from the top-level "prize.png".
        assertEquals("product.png", bean.getPic());
        assertEquals(7, bean.getFbNum());
        // oneAction's fbNum 2 is kept apart from the top-level 7.
        assertEquals(2, bean.getOneActionFbNum());
        // An empty price string stays empty and is not turned into a number.
        assertEquals("", bean.getPrice());
        assertEquals("10000003", bean.getPrizeNumList().get(0).getPrizeNum());
    }

    @Test
    public void signDaysKeepTheServersOrderAndADefaultAddressSurvivesNull() throws Exception {
        SignBean sign = JsonUtil.getWaterSign(new JSONObject("{\"nowSign\":1,\"signList\":[3,1,3]}"));
        // The values keep the server's order, and the duplicate 3 is kept too.
        assertEquals(Arrays.asList(3, 1, 3), sign.getWaterSignList());
        // A null object still gives a bean, with a null id.
        DetaultAddressBean address = JsonUtil.getDefaultAddressUnitary(null);
        assertNull(address.getId());
    }
}
