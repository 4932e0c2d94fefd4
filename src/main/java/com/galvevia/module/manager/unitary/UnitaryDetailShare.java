/*
 * Presents share targets for one item detail and posts it through the Umeng social SDK. onCreate
 * reads the serialized UnitaryDetailsBean from the intent, binds the four target rows and the
 * background, then registers platform handlers and derives the title and link from the bean.
 * Tapping a row builds platform-specific content with an image picked from the bean's first main
 * picture and posts it; tapping the outer layout closes the screen. The WEIXIN row and handlers
 * are enabled only when a WEIXIN app id is configured.
 */
package com.galvevia.module.manager.unitary;

import android.os.Bundle;
import android.view.View;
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
import com.galvevia.module.manager.bean.UnitaryDetailsBean;

public class UnitaryDetailShare extends BaseActivity implements View.OnClickListener {
	private RelativeLayout wx;
	private RelativeLayout wxCircle;
	private RelativeLayout qq;
	private RelativeLayout room;
	private UnitaryDetailsBean bean;
	private LinearLayout popWindow;
	private LinearLayout ll_wx_maybey_hidden, ll_main_bg;
	/**
	 * One SDK controller per activity, created under this descriptor string; it holds the media
	 * set just before each post.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * Share link and title stay empty when the intent carries no bean.
	 */
	private String mlink = "";
	private String mContent = "";
	private String mTitle = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_information_share);
		App.getInstance().pushOneActivity(this);
		// Null when the extra is absent; initShares then leaves the link and title empty.
		bean = (UnitaryDetailsBean) getIntent().getSerializableExtra("bean");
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
		
		ll_wx_maybey_hidden = ((LinearLayout)findViewById(R.id.ll_wx_maybey_hidden));
		ll_main_bg = ((LinearLayout)findViewById(R.id.ll_main_bg));
		
		// With a WEIXIN app id, the hidden WEIXIN row is shown, the background changes and the QQ
		// row's margins are set to zero.
		if (Constants.SHARE_WX_APP_ID.length() > 0) {
			ll_wx_maybey_hidden.setVisibility(View.VISIBLE);
			ll_main_bg.setBackgroundResource(R.drawable.share_bg);
			android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) qq.getLayoutParams();
			params.setMargins(0, 0, 0, 0);
			qq.setLayoutParams(params);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the outer layout dismisses the sheet without sharing.
		case R.id.ll_popweindow:
			finish();
			break;
		case R.id.rl_wx_share:
			// Plain WEIXIN goes through shareToWX; the other three use share, which builds content
			// the same way.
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
	
	
	private void initShares() {
		// Both WEIXIN handlers use one id and secret; the second is switched to circle posting,
		// and each handler is added to the SDK before any post.
		if (Constants.SHARE_WX_APP_ID.length() > 0) {
			// 添加微信平台
			UMWXHandler wxHandler = new UMWXHandler(
					UnitaryDetailShare.this, Constants.SHARE_WX_APP_ID,
					Constants.SHARE_WX_APP_SECRET);
			wxHandler.addToSocialSDK();
			// 支持微信朋友圈
			UMWXHandler wxCircleHandler = new UMWXHandler(
					UnitaryDetailShare.this, Constants.SHARE_WX_APP_ID,
					Constants.SHARE_WX_APP_SECRET);
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
		}

		// 添加QQ
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(
				UnitaryDetailShare.this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		// QQ and QZone handlers are registered on every creation, with the app id and key strings
		// as given.
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				UnitaryDetailShare.this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
		if (bean != null) {
			mContent = bean.getTitle();
			// The link is the share prefix with the item's action id appended; the bean title
			// fills both mTitle and mContent.
			mlink = Constants.UNITARY_SHARE + bean.getOneActionId();
			mTitle = bean.getTitle();
		}
	}

	private void shareToWX(BaseShareContent shareContent, SHARE_MEDIA media) {
		UMImage localImage = null;
		// The image comes from the first main picture: an empty path uses the bundled project
		// icon, a path not starting with http gets IMG_SERVE prepended (pic "a.jpg" becomes
		// IMG_SERVE + "a.jpg"), and an http address is used unchanged. The picture list needs at
		// least one entry.
		if (bean.getPicMainList().get(0).getPic().length() == 0) {
			localImage = new UMImage(UnitaryDetailShare.this,
					R.mipmap.project_icon);
			shareContent.setShareImage(localImage);
		} else if (!bean.getPicMainList().get(0).getPic().startsWith("http")) {
			localImage = new UMImage(UnitaryDetailShare.this,
					NetworkConstants.IMG_SERVE + bean.getPicMainList().get(0).getPic());
			shareContent.setShareImage(localImage);
		} else {
			localImage = new UMImage(UnitaryDetailShare.this,
					bean.getPicMainList().get(0).getPic());
			shareContent.setShareImage(localImage);
		}

		// The body text is the fixed SHARE_COUNT constant, while the title and target link come
		// from initShares.
		shareContent.setShareContent(Constants.SHARE_COUNT);
		shareContent.setTitle(mTitle);
		shareContent.setTargetUrl(mlink);
		mController.setShareMedia(shareContent);
		// The activity finishes as soon as posting starts; onComplete shows a success toast only
		// for code 200 and calls finish in every case.
		mController.postShare(UnitaryDetailShare.this, media,
				new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
						finish();
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							Toast.makeText(UnitaryDetailShare.this, "分享成功", Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				});
	}

	private void share(BaseShareContent shareContent, SHARE_MEDIA media) {
		UMImage localImage = null;
		// Same image choice as shareToWX: bundled icon, IMG_SERVE-prefixed path, or the http
		// address unchanged.
		if (bean.getPicMainList().get(0).getPic().length() == 0) {
			localImage = new UMImage(UnitaryDetailShare.this,
					R.mipmap.project_icon);
			shareContent.setShareImage(localImage);
		} else if (!bean.getPicMainList().get(0).getPic().startsWith("http")) {
			localImage = new UMImage(UnitaryDetailShare.this,
					NetworkConstants.IMG_SERVE + bean.getPicMainList().get(0).getPic());
			shareContent.setShareImage(localImage);
		} else {
			localImage = new UMImage(UnitaryDetailShare.this,
					bean.getPicMainList().get(0).getPic());
			shareContent.setShareImage(localImage);
		}

		shareContent.setShareContent(Constants.SHARE_COUNT);
		shareContent.setTitle(mTitle);
		shareContent.setTargetUrl(mlink);
		mController.setShareMedia(shareContent);
		// Same listener as shareToWX: finish on start, and a toast only when the result code is
		// 200.
		mController.postShare(UnitaryDetailShare.this, media,
				new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
						finish();
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							Toast.makeText(UnitaryDetailShare.this, "分享成功", Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				});
	}

}
