/*
 * Gives screens that host support fragments the same request routing as BaseActivity. Failures go
 * to BaseActivity's static checkError, with nullClick as the retry.
 */
package com.galvevia.common.base;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.galvevia.common.data.mode.BaseModule;
import com.galvevia.common.data.volley.VolleyError;

/**
 * Base of the screens that host support fragments, with the same request answers as
 * BaseActivity.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /** Delivers a module's answer: what=1 to successHandle, what=2 to faieldHandle. */
    public class ResultHandler extends Handler {
        private final int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BaseModule.SUCCESS) {
                // Unlike BaseActivity, successHandle here declares no exception and is not wrapped
                // in try/catch, so a runtime exception in an override reaches the handler's loop.
                successHandle(msg.obj, netNum);
            } else if (msg.what == BaseModule.FAIELD) {
                faieldHandle(msg.obj, netNum);
            }
        }
    }

    protected void successHandle(Object obj, int netNum) {
    }

    protected void faieldHandle(Object obj, int netNum) {
        // The cast holds for BaseModule answers, whose what=2 object is always a VolleyError.
        checkError((VolleyError) obj);
    }

    public void checkError(VolleyError error) {
        BaseActivity.checkError(this, error, new Runnable() {
            @Override
            public void run() {
                nullClick();
            }
        });
    }

    protected void nullClick() {
    }
}
