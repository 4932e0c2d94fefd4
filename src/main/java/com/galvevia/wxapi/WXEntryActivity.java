/*
 * Inherits all WeChat callback handling from the Umeng WXCallbackActivity and adds nothing.
 */
package com.galvevia.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
