/*
 * Publishes itself in a static field on create and shows the splash layout. After SPLASH_TIME it
 * opens the next screen, chosen by the cached "is_first_open" flag.
 */
package com.galvevia.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.galvevia.R;
import com.galvevia.common.utils.CacheUtils;
import com.galvevia.module.chickenFeatherMessage.SelectAddressFirst;

/**
 * The launcher: shows the splash, then the region pick on the first run and Transfer after it.
 * MainActivity closes it.
 */
public class Welcome extends Activity {

    public static Welcome instance;
    private static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.splash_transfer);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to true, so with nothing cached the first-run screen opens.
                // This class never writes the flag.
                if (CacheUtils.getBoolean(Welcome.this, "is_first_open", true)) {
                    startActivity(new Intent(Welcome.this, SelectAddressFirst.class));
                } else {
                    startActivity(new Intent(Welcome.this, Transfer.class));
                }
                // Passing 0 and 0 turns off the transition animation. This activity is not
                // finished here.
                overridePendingTransition(0, 0);
            }
        }, SPLASH_TIME);
    }
}
