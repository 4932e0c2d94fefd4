/*
 * Sends the user from this splash step to MainActivity with an "ifToPublic" extra. On resume it
 * checks network availability. With no network it opens MainActivity with "0" at once and closes
 * itself and the Welcome screen. Otherwise it hands its handler to HomeModule.productIfTo, and the
 * SUCCESS or FAIELD message that comes back decides the extra. The static instance fields let
 * screens close one another: onCreate finishes any existing MainActivity before showing its
 * layout.
 */
package com.galvevia.module.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvevia.R;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.utils.NetworkUtil;
import com.galvevia.module.main.MainActivity;
import com.galvevia.module.splash.bean.IfToBean;

public class Transfer extends Activity {

    public static Transfer instance;
    private View   nullParent;
    private IfToBean ifToBean;
    public static final int SUCCESS = 1;
    public static final int FAIELD = 2;



    /**
     * Dispatches the result posted by HomeModule.productIfTo. For SUCCESS, msg.obj must hold an
     * IfToBean, whose value becomes the extra.
     */
    @SuppressLint ("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    ifToBean = (IfToBean) msg.obj;
                    startActivity(new Intent(Transfer.this, MainActivity.class).putExtra("ifToPublic",ifToBean.getIfToAdlife()));
                    // Passing 0 for both animations makes the switch to MainActivity show no
                    // transition.
                    overridePendingTransition(0,0);
                    break;
                case FAIELD:
                    startActivity(new Intent(Transfer.this, MainActivity.class).putExtra("ifToPublic","0"));
                    overridePendingTransition(0,0);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        try{
            if(MainActivity.instance != null){
                MainActivity.instance.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.splash_transfer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen repeats the check and the request.
        if(NetworkUtil.isNetworkAvailable(this)) {
            initData();
        }else {

            startActivity(new Intent(Transfer.this, MainActivity.class).putExtra("ifToPublic","0"));
            overridePendingTransition(0,0);
            finish();
            Welcome.instance.finish();
        }
    }

    private void initData() {
        HomeModule.getInstance().productIfTo(handler);
    }

    @Override
    protected void onStop() {
        overridePendingTransition(0,0);
        super.onStop();
    }
}
