/*
 * Connects module requests to screens and gives failed requests a standard reaction. A screen
 * passes new ResultHandler(n) to a module call. The module's background thread then sends what=1
 * or 2, and handleMessage, on the thread the handler was made on, calls successHandle or
 * faieldHandle with the same n, so one screen can tell several requests apart. The default failure
 * path casts the object to VolleyError and runs checkError, whose retry button calls nullClick.
 * The static checkError, showText and setTitle are shared with BaseFragment and
 * BaseFragmentActivity; setTitle needs a layout holding the title_bar views.
 */
package com.galvevia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvevia.R;
import com.galvevia.common.data.mode.BaseModule;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.common.widgets.dialog.ReLoginDialogCommen;
import com.galvevia.module.login.Login;

/**
 * Base of the plain screens: the answers of network requests, error handling and the title bar
 * of the included layout title_bar.
 */
public class BaseActivity extends Activity {

    /** Delivers a module's answer: what=1 to successHandle, what=2 to faieldHandle. */
    public class ResultHandler extends Handler {
        /**
         * A tag chosen by the caller and handed back unchanged to both hooks; the base class gives
         * it no meaning.
         */
        private final int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            // An exception thrown by a subclass's successHandle is caught and printed, so it does
            // not escape the handler's loop. faieldHandle has no such guard, and other what values
            // are ignored.
            if (msg.what == BaseModule.SUCCESS) {
                try {
                    successHandle(msg.obj, netNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == BaseModule.FAIELD) {
                faieldHandle(msg.obj, netNum);
            }
        }
    }

    protected void successHandle(Object obj, int netNum) throws Exception {
    }

    protected void faieldHandle(Object obj, int netNum) {
        // BaseModule.post always puts a VolleyError in obj for what=2, so the cast holds for its
        // answers.
        checkError((VolleyError) obj);
    }

    public void checkError(VolleyError error) {
        checkError(this, error, new Runnable() {
            @Override
            public void run() {
                nullClick();
            }
        });
    }

    /**
     * 80000: the session is gone, offer to sign in again; -1: no answer, offer a retry; else the
     * server's message.
     */
    static void checkError(final Activity activity, VolleyError error, final Runnable retry) {
        // Codes come from the server envelope, or are -1 from BaseModule when the request or
        // parsing threw. For example, 80000 opens the sign-in dialog, -1 offers a retry, and any
        // other code, such as 5, only shows a toast.
        if (error.getCode() == 80000) {
            new ReLoginDialogCommen(activity).setMessage("您的账号已掉线，请重新登录。")
                    .setDialogClick("确定", "取消", new ReLoginDialogCommen.DialogClick() {
                        @Override
                        public void okClick(ReLoginDialogCommen dialog) {
                            // Clears the stored user and then the in-memory token, so requests
                            // posted after this send an empty token. The current screen stays on
                            // the back stack under Login.
                            new UserPrivacyModule(new Handler()).execute(UserPrivacyModule.CLEAR_USER);
                            App.getInstance().setToken("");
                            activity.startActivity(new Intent(activity, Login.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void calcelClick(ReLoginDialogCommen dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (error.getCode() == -1) {
            new DialogCommon(activity).setMessage(error.getMessage())
                    .setDialogClick("重试", "取消", new DialogCommon.DialogClick() {
                        @Override
                        public void okClick(DialogCommon dialog) {
                            dialog.dismiss();
                            // The dialog is closed first; nullClick does nothing unless the screen
                            // overrides it.
                            retry.run();
                        }

                        @Override
                        public void calcelClick(DialogCommon dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // The message can be empty, since BaseModule reads msg with optString, whose default
            // is "".
            showText(activity, error.getMessage());
        }
    }

    static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Sends the failed request again; the screens that can retry override it. */
    protected void nullClick() {
    }

    public void showText(String text) {
        showText(this, text);
    }

    public void makeText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** Title bar with a left image (0: back arrow), a title and a right image (0: none). */
    public void setTitleImg(int leftImgRes, String title, int rightImgRes) {
        setTitle(leftImgRes, title);
        ImageView right = (ImageView) findViewById(R.id.title_right);
        // A value of 0 hides the right image; any other value shows it with that resource.
        right.setVisibility(rightImgRes == 0 ? View.GONE : View.VISIBLE);
        if (rightImgRes != 0) {
            right.setImageResource(rightImgRes);
        }
    }

    /** Title bar with a left image (0: back arrow), a title and a right text. */
    public void setTitleContent(int leftImgRes, String title, String rightText) {
        setTitle(leftImgRes, title);
        TextView right = (TextView) findViewById(R.id.title_right_text);
        // The right text is always made visible here, even for an empty string.
        right.setVisibility(View.VISIBLE);
        right.setText(rightText);
    }

    private void setTitle(int leftImgRes, String title) {
        setTitle(this, leftImgRes, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only title_left goes to leftClick; taps on either right view reach rightClick.
                if (v.getId() == R.id.title_left) {
                    leftClick();
                } else {
                    rightClick();
                }
            }
        });
    }

    /** The title bar of any screen that includes it: a left image (0: back arrow) and a title; taps go to listener. */
    public static void setTitle(Activity activity, int leftImgRes, String title, View.OnClickListener listener) {
        ((ImageView) activity.findViewById(R.id.title_left)).setImageResource(leftImgRes == 0 ? R.drawable.title_back : leftImgRes);
        ((TextView) activity.findViewById(R.id.title_text)).setText(title);
        // The same listener goes on all three views, so the caller must tell them apart by view
        // id, as the private setTitle does.
        activity.findViewById(R.id.title_left).setOnClickListener(listener);
        activity.findViewById(R.id.title_right).setOnClickListener(listener);
        activity.findViewById(R.id.title_right_text).setOnClickListener(listener);
    }

    protected void leftClick() {
        back();
    }

    protected void rightClick() {
    }

    protected void back() {
        finish();
    }
}
