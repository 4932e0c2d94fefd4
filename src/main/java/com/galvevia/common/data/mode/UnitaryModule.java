package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.manager.bean.UnitaryListBean;
import com.galvevia.module.manager.unitary.UnitaryLoveAndWinningBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Requests of the 福币夺宝 lottery screens.
 */
public class UnitaryModule extends BaseModule {

    private static UnitaryModule instance;

    public static synchronized UnitaryModule getInstance() {
        if (instance == null) {
            instance = new UnitaryModule();
        }
        return instance;
    }

    /** The signed-in user's default address (DetaultAddressBean, empty when there is none). */
    public void defaultAddress(Handler handler) {
        post(handler, NetworkConstants.DEFAULT_ADDRESS, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getDefaultAddressUnitary(object(data));
            }
        });
    }

    /** One action with its product, the numbers joined and the signed-in user's own (UnitaryDetailsBean). */
    public void oneActionDetail(Handler handler, String oneYuanId) {
        post(handler, NetworkConstants.ONE_ACTION_DETAIL, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getUnitaryDetails(object(data));
            }
        }, "id", oneYuanId);
    }

    /** Joins an action with people entries paid in 福币; the JSONObject's "ifOver" is 1 when it filled the action. */
    public void oneAcrionAdd(Handler handler, String addressId, String oneYuanId, String people, String img) {
        post(handler, NetworkConstants.ONE_ACTION_ADD, RAW, "addressId", addressId, "oneYuanId", oneYuanId,
                "people", people, "img", img);
    }

    /** Draws the winning number of a full action. */
    public void jsWillNo(Handler handler, String oneYuanId) {
        post(handler, NetworkConstants.JS_WILL_NO, RAW, "oneYuanId", oneYuanId);
    }

    /** The actions the signed-in user joined, latest first (List of UnitaryLoveAndWinningBean). */
    public void myJoinRecord(Handler handler, int pageNum, int pageCount, String type) {
        post(handler, NetworkConstants.MY_JOIN_RECORD, list(new TypeToken<List<UnitaryLoveAndWinningBean>>() {}.getType()),
                "pageNum", pageNum, "pageCount", pageCount, "type", type);
    }

    /** The actions with their joined and remaining counts (List of UnitaryListBean). */
    public void oneActionList(Handler handler, int pageNum, int pageCount) {
        post(handler, NetworkConstants.ONE_ACTION_LIST, list(new TypeToken<List<UnitaryListBean>>() {}.getType()),
                "pageNum", pageNum, "pageCount", pageCount);
    }
}
