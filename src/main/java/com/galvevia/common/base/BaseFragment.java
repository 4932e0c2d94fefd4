/*
 * Gives fragments a fixed creation order and the same request routing as BaseActivity.
 * onCreateView inflates getLayoutId() into rootView and then calls initView and initData, so data
 * requests start only after the views are bound. This repeats whenever the view is recreated.
 * ResultHandler delivers answers to successHandle or faieldHandle, and failures reuse
 * BaseActivity's static checkError with nullClick as the retry.
 */
package com.galvevia.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvevia.common.data.mode.BaseModule;
import com.galvevia.common.data.volley.VolleyError;

/**
 * Base of the tab and page fragments: inflates getLayoutId(), then runs initView and initData
 * each time the view is made; the request answers as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /** Delivers a module's answer: what=1 to successHandle, what=2 to faieldHandle. */
    public class ResultHandler extends Handler {
        private final int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            // An answer that arrives after the fragment is detached is dropped, so checkError
            // never receives a null activity.
            if (getActivity() == null) {
                return;
            }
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

    public abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the framework adds the returned view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Works only after onCreateView; before that, rootView is null and this call throws.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected void successHandle(Object obj, int netNum) throws Exception {
    }

    protected void faieldHandle(Object obj, int netNum) {
        checkError((VolleyError) obj);
    }

    public void checkError(VolleyError error) {
        BaseActivity.checkError(getActivity(), error, new Runnable() {
            @Override
            public void run() {
                nullClick();
            }
        });
    }

    protected void nullClick() {
    }

    public void showText(String text) {
        BaseActivity.showText(getActivity(), text);
    }
}
