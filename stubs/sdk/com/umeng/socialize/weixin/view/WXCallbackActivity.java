// Stand-in for the Umeng share SDK: the WeChat callback screen, an empty Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
