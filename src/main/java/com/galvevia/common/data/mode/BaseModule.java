package com.galvevia.common.data.mode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvevia.common.base.App;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.common.utils.GSONUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The sender shared by the modules. A call posts its form fields and the token on a background
 * thread, reads the envelope {"code":0,"msg":"…","data":…} and sends the Handler what=1 with the
 * parsed data, or what=2 with a VolleyError (code -1 when the server did not answer).
 */
public abstract class BaseModule {

    public static final int SUCCESS = 1;
    public static final int FAIELD = 2;

    /** Turns the envelope's "data" (a JSONObject, JSONArray, String or null) into the caller's object. */
    protected interface Parser {
        Object parse(Object data) throws Exception;
    }

    /** Hands the data on as it came. */
    protected static final Parser RAW = new Parser() {
        @Override
        public Object parse(Object data) {
            return data;
        }
    };

    /** A parser for a JSON list of beans. */
    protected static Parser list(final Type type) {
        return new Parser() {
            @Override
            public Object parse(Object data) {
                return GSONUtils.parseJson(type, data == null ? "[]" : data.toString());
            }
        };
    }

    /** A parser for one JSON bean of the type; no data gives null. */
    protected static Parser bean(final Type type) {
        return new Parser() {
            @Override
            public Object parse(Object data) {
                return GSONUtils.parseJson(type, String.valueOf(data));
            }
        };
    }

    /** fields are name, value pairs. */
    protected void post(final Handler handler, final String url, final Parser parser, final Object... fields) {
        final String token = App.getInstance() == null ? null : App.getInstance().getToken();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain(handler);
                try {
                    JSONObject answer = new JSONObject(send(url, form(token, fields)));
                    int code = answer.optInt("code", -1);
                    if (code == 0) {
                        Object data = answer.opt("data");
                        msg.what = SUCCESS;
                        msg.obj = parser.parse(data == JSONObject.NULL ? null : data);
                    } else {
                        msg.what = FAIELD;
                        msg.obj = new VolleyError(code, answer.optString("msg"));
                    }
                } catch (Exception e) {
                    msg.what = FAIELD;
                    msg.obj = new VolleyError(-1, "网络连接失败，请稍后重试");
                }
                msg.sendToTarget();
            }
        }).start();
    }

    private static String form(String token, Object[] fields) throws Exception {
        StringBuilder body = new StringBuilder("token=").append(TextUtils.isEmpty(token) ? "" : URLEncoder.encode(token, "UTF-8"));
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1] == null ? "" : String.valueOf(fields[i + 1]), "UTF-8"));
        }
        return body.toString();
    }

    private static String send(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return bytes.toString("UTF-8");
    }

    /** Shortcut for the answers JsonUtil maps from an object. */
    protected static JSONObject object(Object data) {
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }
}
