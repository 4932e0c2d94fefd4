/*
 * Shows a share panel for one topic passed in the launching intent and posts it to WeChat friends,
 * WeChat moments, QQ or QZone through the Umeng social SDK. onCreate reads the topic bean, then
 * initView wires the buttons and shows the WeChat rows only when a WeChat app id is configured.
 * After that, initShares registers the platform handlers and fills the title and link fields from
 * the bean. A button click builds share content through share or shareToWX, which both read those
 * fields and the bean's picture, so initShares must run before any click. The activity closes when
 * a share starts, when it completes, or when the backdrop is tapped.
 */
package com.galvevia.module.sendFlash.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.base.Constants;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.module.sendFlash.bean.SendFlashTopicBean;

public class PublicNumberShare extends BaseActivity implements View.OnClickListener {

    private LinearLayout popWindow;
    private RelativeLayout wx, wxCircle, qq, room;
    /**
     * One Umeng service instance shared by share and shareToWX; each sets its share media right
     * before posting, so the content posted is the last one set.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Stays empty when no bean arrives, so the share then carries an empty link, and mTitle stays
     * empty too.
     */
    private String mlink = "";//链接
    private String mContent = "";
    private String mTitle = "";//标题
    private LinearLayout ll_wx_maybey_hidden, ll_main_bg;//有可能没得微信分享，微信分享布局全放在ll_wx_maybey_hidden中
    /**
     * Topic read from the intent extra "bean"; it may be null, and initShares, share and shareToWX
     * all check for that before reading it.
     */
    private SendFlashTopicBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_information_share);
        App.getInstance().pushOneActivity(this);
        // Must be read before initShares runs, because initShares copies its title and id into the
        // share fields.
        bean = (SendFlashTopicBean) getIntent().getSerializableExtra("bean");
        initView();
        initShares();
    }

    public void initView() {

        popWindow = (LinearLayout) findViewById(R.id.ll_popweindow);
        wx = (RelativeLayout) findViewById(R.id.rl_wx_share);
        wxCircle = (RelativeLayout) findViewById(R.id.rl_wx_circle_share);
        qq = (RelativeLayout) findViewById(R.id.rl_qq_share);
        room = (RelativeLayout) findViewById(R.id.rl_room_share);
        popWindow.setOnClickListener(this);
        wx.setOnClickListener(this);
        wxCircle.setOnClickListener(this);
        qq.setOnClickListener(this);
        room.setOnClickListener(this);
        ll_wx_maybey_hidden = (LinearLayout) findViewById(R.id.ll_wx_maybey_hidden);
        ll_main_bg = (LinearLayout) findViewById(R.id.ll_main_bg);
        // initShares makes the same length check to decide whether WeChat handlers are registered,
        // so the rows shown here match the handlers that exist.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            //配置了微信时显示微信分享布局，并去掉qq分享的边距
            ll_wx_maybey_hidden.setVisibility(View.VISIBLE);
            ll_main_bg.setBackgroundResource(R.drawable.share_bg);
            // The cast assumes the QQ row's parent gives it margin-capable layout params; all four
            // margins are set to zero once the WeChat rows are visible beside it.
            ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams) qq.getLayoutParams();
            marginl.setMargins(0, 0, 0, 0);
            qq.setLayoutParams(marginl);
        }
    }

    /**
     * 响应按键事件
     */
    @Override
    public void onClick(View v) {
        // A tap on the outer popup area closes the panel without sharing; the WeChat friend row
        // goes through shareToWX and the other three rows go through share.
        switch (v.getId()) {
            case R.id.ll_popweindow:
                finish();
                break;

            case R.id.rl_wx_share:
                shareToWX(new WeiXinShareContent(), SHARE_MEDIA.WEIXIN);
                break;

            case R.id.rl_wx_circle_share:
                share(new CircleShareContent(), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rl_qq_share:
                share(new QQShareContent(), SHARE_MEDIA.QQ);
                break;
            case R.id.rl_room_share:
                share(new QZoneShareContent(), SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    /**
     * Registers an SSO handler for each platform with the SDK and derives the share fields. Two
     * WeChat handlers are built from the same id and secret, and the second is flagged setToCircle
     * so moment posts get their own handler. Example: a bean with id 42 gives mlink =
     * API_URL_COMMUNITY + "adlife/share?id=42", and mContent and mTitle both take the bean title.
     */
    private void initShares() {
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            // 添加微信
            UMWXHandler wxHandler = new UMWXHandler(this, Constants.SHARE_WX_APP_ID, Constants.SHARE_WX_APP_SECRET);
            wxHandler.addToSocialSDK();
            // 添加微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(this, Constants.SHARE_WX_APP_ID, Constants.SHARE_WX_APP_SECRET);
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();
        }

        // QQ
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        // QQ ZOne
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        if (bean != null) {
            mContent = bean.getTitle();
            mlink = NetworkConstants.API_URL_COMMUNITY + "adlife/share?id=" + bean.getId();
            mTitle = bean.getTitle();
        }

    }

    /**
     * Fills the given content with an image, the fixed body text SHARE_COUNT, the title and the
     * link, sets it on the shared controller, then posts to the given platform. mContent is not
     * read here, so the body is always the constant.
     */
    private void share(BaseShareContent shareContent, SHARE_MEDIA media) {
        // Image choice: an empty pic uses the bundled icon. A pic starting with "http" (which
        // includes "https") is used as is. Anything else is treated as a path under IMG_SERVE,
        // e.g. "a/b.jpg" becomes IMG_SERVE + "a/b.jpg". With no bean the bundled icon is used.
        if (bean == null || bean.getPic().length() == 0) {
            UMImage localImage = new UMImage(this, R.mipmap.project_icon);
            shareContent.setShareImage(localImage);
        } else {
            if (!bean.getPic().startsWith("http")) {
                UMImage localImage = new UMImage(this, NetworkConstants.IMG_SERVE +bean.getPic());
                shareContent.setShareImage(localImage);
            } else {
                UMImage localImage = new UMImage(this, bean.getPic());
                shareContent.setShareImage(localImage);
            }
        }
        shareContent.setShareContent(Constants.SHARE_COUNT);
        shareContent.setTitle(mTitle);
        shareContent.setTargetUrl(mlink);
        mController.setShareMedia(shareContent);

        // The listener closes the activity as soon as posting starts and again on completion; a
        // success toast is shown only for code 200, and any other code finishes with no message.
        mController.postShare(this, media,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                        finish();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        if (eCode == 200) {
                            Toast.makeText(PublicNumberShare.this, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
    }

    /**
     * Runs the same steps and image choice as share but is reached only from the WeChat friend
     * row, so a change to the content rules in one method is not picked up by the other.
     */
    private void shareToWX(BaseShareContent shareContent, SHARE_MEDIA media) {
        if (bean == null || bean.getPic().length() == 0) {
            UMImage localImage = new UMImage(this, R.mipmap.project_icon);
            shareContent.setShareImage(localImage);
        } else {
            if (!bean.getPic().startsWith("http")) {
                UMImage localImage = new UMImage(this, NetworkConstants.IMG_SERVE +bean.getPic());
                shareContent.setShareImage(localImage);
            } else {
                UMImage localImage = new UMImage(this, bean.getPic());
                shareContent.setShareImage(localImage);
            }
        }
        shareContent.setShareContent(Constants.SHARE_COUNT);
        shareContent.setTitle(mTitle);
        shareContent.setTargetUrl(mlink);
        mController.setShareMedia(shareContent);

        mController.postShare(this, media,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                        finish();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        if (eCode == 200) {
                            Toast.makeText(PublicNumberShare.this, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                });
    }
}
