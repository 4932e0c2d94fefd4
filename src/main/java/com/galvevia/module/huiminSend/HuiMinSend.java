package com.galvevia.module.huiminSend;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows the presale list (FragmentHuiMinSend) as a screen of its own.
 */
public class HuiMinSend extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FragmentHuiMinSend()).commit();
        }
    }
}
