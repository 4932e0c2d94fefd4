/*
 * Stores the signed-in user's fields as strings in the private "user_privacy" preferences and
 * reads back the subset a session needs. save writes each non-blank value under the key at the
 * same index in KEYS. Load returns id, token, city and region, using "" for any slot never stored.
 * execute clears everything but the district for CLEAR_USER and then always posts the code to the
 * handler, so the caller learns when the change is committed.
 */
package com.galvevia.common.data.mode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.galvevia.common.base.App;
import com.galvevia.common.data.mode.intercepter.UserPrivacy;

/**
 * Keeps the signed-in user in SharedPreferences.
 */
public class UserPrivacyModule {

    /** execute code that clears the stored user (sign-out). */
    public static final int CLEAR_USER = 258;
    /**
     * The order is the parameter order of save and is matched by index; the last three entries are
     * the district, which CLEAR_USER keeps by stopping three short of the end.
     */
    private static final String[] KEYS = {"id", "token", "mobile", "nickname", "pic", "sex", "mid", "fbNum",
            "createTime", "updateTime", "money", "projectType", "pushToken", "address", "city", "region", "regionId"};

    private final Handler handler;
    private final SharedPreferences preferences;

    public UserPrivacyModule(Handler handler) {
        this.handler = handler;
        this.preferences = App.getInstance().getSharedPreferences("user_privacy", Context.MODE_PRIVATE);
    }

    public UserPrivacy Load() {
        return new UserPrivacy(preferences.getString("id", ""), preferences.getString("token", ""),
                preferences.getString("city", ""), preferences.getString("region", ""));
    }

    /** Stores the given values; a blank one leaves what is stored in its slot. */
    public void save(String id, String token, String mobile, String nickname, String pic, String sex, String mid,
                     String fbNum, String createTime, String updateTime, double money, String projectType,
                     String pushToken, String address, String city, String region, String regionId) {
        // money is turned to text, and 0 becomes "", so a zero balance is skipped like a blank and
        // the stored amount stays; for example 12.5 is stored as "12.5".
        String[] values = {id, token, mobile, nickname, pic, sex, mid, fbNum, createTime, updateTime,
                money == 0 ? "" : String.valueOf(money), projectType, pushToken, address, city, region, regionId};
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < KEYS.length; i++) {
            // Null or empty values are skipped, so save cannot blank a stored slot; only
            // CLEAR_USER removes values.
            if (values[i] != null && values[i].length() > 0) {
                editor.putString(KEYS[i], values[i]);
            }
        }
        editor.commit();
    }

    /** Runs a stored-user command and tells the handler (what=code) when done. */
    public void execute(Integer code) {
        // The Integer is unboxed for this comparison.
        if (code == CLEAR_USER) {
            SharedPreferences.Editor editor = preferences.edit();
            // the district (city, region, regionId) stays
            for (int i = 0; i < KEYS.length - 3; i++) {
                editor.remove(KEYS[i]);
            }
            editor.commit();
        }
        // Sent for every code, not only CLEAR_USER, and after commit has returned.
        handler.sendEmptyMessage(code);
    }
}
