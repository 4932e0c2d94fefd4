package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.lifeInformation.bean.AdLifeListBean;
import com.galvevia.module.lifeInformation.newsList.NewsBean;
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
}
