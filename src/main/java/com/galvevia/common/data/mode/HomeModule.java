package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.funnyVideo.bean.VideoListBean;
import com.galvevia.module.main.bean.TheSunAddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Requests of the home, letters, life-information and account screens.
 */
public class HomeModule extends BaseModule {

    private static HomeModule instance;

    public static synchronized HomeModule getInstance() {
        if (instance == null) {
            instance = new HomeModule();
        }
        return instance;
    }

    /** Signs in; the answer is a UserInforBean. */
    public void login(Handler handler, String mobile, String passwd) {
        post(handler, NetworkConstants.LOGIN, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getUserInfor(object(data));
            }
        }, "mobile", mobile, "passwd", passwd);
    }

    /** The district's hot regions, a List of TheSunAddressBean. */
    public void getHotRegion(Handler handler) {
        post(handler, NetworkConstants.HOT_REGION, list(new TypeToken<List<TheSunAddressBean>>() {}.getType()));
    }

    /** The signed-in user (UserInforBean). */
    public void getUserInfor(Handler handler) {
        post(handler, NetworkConstants.USER_INFOR, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getUserInfor(object(data));
            }
        });
    }

    /** The signed-in user's order counts by status and cart size (OrderGetNumBean). */
    public void getOrderNum(Handler handler) {
        post(handler, NetworkConstants.ORDER_NUM, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getOrderNum(object(data));
            }
        });
    }

    /** This month's sign-ins of the signed-in user (SignBean). */
    public void getWaterSign(Handler handler) {
        post(handler, NetworkConstants.GET_WATER_SIGN, signParser());
    }

    /** Signs in for today; the answer is this month's sign-ins (SignBean). */
    public void waterSign(Handler handler) {
        post(handler, NetworkConstants.WATER_SIGN, signParser());
    }

    private static Parser signParser() {
        return new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getWaterSign(object(data));
            }
        };
    }

    /** Moves an order of the user to a status. */
    public void updatePersonOrder(Handler handler, String orderId, String status) {
        post(handler, NetworkConstants.UPDATE_PERSON_ORDER, RAW, "orderId", orderId, "status", status);
    }

    public void delOrder(Handler handler, String orderId) {
        post(handler, NetworkConstants.DEL_ORDER, RAW, "orderId", orderId);
    }

    /** The funny videos, a List of VideoListBean. */
    public void videoList(Handler handler, int pageNum, int pageCount) {
        post(handler, NetworkConstants.VIDEO_LIST, list(new TypeToken<List<VideoListBean>>() {}.getType()),
                "pageNum", pageNum, "pageCount", pageCount);
    }
}
