package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.chickenFeatherMessage.LetterBean;
import com.galvevia.module.chickenFeatherMessage.LetterModelBean;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;
import com.galvevia.module.lifeInformation.newsList.NewsBean;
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
        post(handler, NetworkConstants.LOGIN, userParser(), "mobile", mobile, "passwd", passwd);
    }

    /** The district's hot regions, a List of TheSunAddressBean. */
    public void getHotRegion(Handler handler) {
        post(handler, NetworkConstants.HOT_REGION, list(new TypeToken<List<TheSunAddressBean>>() {}.getType()));
    }

    /** Asks whether a version newer than versionCode exists; the answer is the JSONObject as sent. */
    public void upgrade(Handler handler, int versionCode, int platform, int appType) {
        post(handler, NetworkConstants.UPGRADE, RAW, "versionCode", versionCode, "platform", platform, "appType", appType);
    }

    /** Whether the first tab is 百事通 (IfToBean). */
    public void productIfTo(Handler handler) {
        post(handler, NetworkConstants.PRODUCT_IF_TO, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getIfTo(object(data));
            }
        });
    }

    /** The WeChat app key and secret (AppKeyBean). */
    public void getAppKey(Handler handler) {
        post(handler, NetworkConstants.GET_APP_KEY, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getAppKey(object(data));
            }
        });
    }

    /** A random letter written by another user, a LetterBean; its message is "" when there is none. */
    public void getLetter(Handler handler) {
        post(handler, NetworkConstants.GET_LETTER, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getLetter(object(data));
            }
        });
    }

    /** Checks the session with the server: answers code 80000 when it is gone. */
    public void ifLogin(Handler handler) {
        post(handler, NetworkConstants.IF_LOGIN, RAW);
    }

    /** The letter categories with their phrases, a List of LetterModelBean; the last, id "0", is "write your own". */
    public void getLetterModel(Handler handler) {
        post(handler, NetworkConstants.LETTER_MODEL, list(new TypeToken<List<LetterModelBean>>() {}.getType()));
    }

    /** Puts a letter with the given text in the letter box. */
    public void addLetter(Handler handler, String message) {
        post(handler, NetworkConstants.ADD_LETTER, RAW, "message", message);
    }

    /** Sends a message to the user receiveId from the user sendId. */
    public void sendMsg(Handler handler, String receiveId, String sendId, String message) {
        post(handler, NetworkConstants.SEND_MSG, RAW, "receiveId", receiveId, "sendId", sendId, "message", message);
    }

    /** The messages sent to the signed-in user, newest first, a List of LetterBean (sender, time, text). */
    public void getMsg(Handler handler) {
        post(handler, NetworkConstants.GET_MSG, list(new TypeToken<List<LetterBean>>() {}.getType()));
    }

    /** Page pageNum (from 1) of the life-information items whose title or text holds keyword ("" for all), a List of AdLifeListBean. */
    public void adlifeList(Handler handler, String keyword, int pageNum, int pageCount) {
        post(handler, NetworkConstants.ADLIFE_LIST, list(new TypeToken<List<AdLifeListBean>>() {}.getType()),
                "keyword", keyword, "pageNum", pageNum, "pageCount", pageCount);
    }

    /** One life-information item, read once more; an AdLifeDetailBean. */
    public void adlifeDetail(Handler handler, String id) {
        post(handler, NetworkConstants.ADLIFE_DETAIL, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getLifeDetail(object(data));
            }
        }, "id", id);
    }

    /** Page pageNum (from 1) of the news of a category (新闻, 娱乐, 体育, 科技, 财经), a List of NewsBean. */
    public void newsList(Handler handler, String category, int pageNum, int pageCount) {
        post(handler, NetworkConstants.NEWS_LIST, list(new TypeToken<List<NewsBean>>() {}.getType()),
                "category", category, "pageNum", pageNum, "pageCount", pageCount);
    }

    /** The signed-in user (UserInforBean). */
    public void getUserInfor(Handler handler) {
        post(handler, NetworkConstants.USER_INFOR, userParser());
    }

    private static Parser userParser() {
        return new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getUserInfor(object(data));
            }
        };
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
