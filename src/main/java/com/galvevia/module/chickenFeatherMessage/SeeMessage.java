/*
 * Shows one received letter passed in as the "bean" extra: its text, the sender's nickname, the
 * creation date and the avatar. Opening it sets FragmentChickenFeatherMessage.message to 1 and
 * ifClick to 0, so the letter screen switches to number-based animations and accepts taps again.
 * The reply button sends the letter text to the sender through HomeModule, opens an IM chat with
 * that sender when the IM kit exists, and closes this screen; the close icon just finishes it.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.mode.intercepter.UserPrivacy;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.CircleImageView;

public class SeeMessage extends BaseActivity {
	private ImageView					close;
	private TextView					messageText;
	private Button						button;
	private LetterBean 					letterBean;	
	private TextView					tv_nickname;
	private TextView					tv_location;
	private CircleImageView 			iv_avatar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chicken_feather_message_see_message);
		// The letter must be present, because initView reads it straight away.
		letterBean = (LetterBean) getIntent().getSerializableExtra("bean");
		initView();
		initData();
		FragmentChickenFeatherMessage.message = 1;
	}
	

	private void initData() {
		FragmentChickenFeatherMessage.ifClick = 0;
	}

	private void initView() {
		UserPrivacyModule mUserPrivacyModule = new UserPrivacyModule(new Handler());
		// The stored user is loaded once here, and its id is used as the sender id in the reply.
		final UserPrivacy userPrivacy = mUserPrivacyModule.Load();
		messageText = (TextView) findViewById(R.id.tv_message);
		messageText.setText("   "+letterBean.getMessage());
		button      = (Button) findViewById(R.id.button);
		close       = (ImageView) findViewById(R.id.iv_close);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arguments are the letter sender's uid as target, the current user's id and
				// the letter's own text.
				HomeModule.getInstance().sendMsg(new Handler(),letterBean.getUid(),userPrivacy.getId(),letterBean.getMessage());
				String targetId = letterBean.getUid();
		        // With no IM kit the message is still sent, but the screen stays open.
		        if (App.getInstance().mIMKit != null) {
		        	Intent intent1 = App.getInstance().mIMKit.getChattingActivityIntent(targetId, "YOUR_IM_APP_KEY");
		        	startActivity(intent1);
		        	finish();
		        }
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_avatar   = (CircleImageView) findViewById(R.id.iv_avatar);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_nickname.setText(letterBean.getNickName());
		// The location text view shows the letter's creation date.
		tv_location.setText(letterBean.getCreateDate());
		// A picture path without "http" is treated as relative and prefixed with the image server
		// base, so "a.jpg" becomes IMG_SERVE followed by "a.jpg". A path containing "http" is used
		// as is, and a null or empty path shows the default image.
		if (letterBean.getPic() != null && letterBean.getPic().length() > 0) {
			if(!letterBean.getPic().contains("http")){
				ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+ letterBean.getPic(), iv_avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
			}else{
				ImageLoader.getInstance().displayImage(letterBean.getPic(), iv_avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));	
			}
		} else {
			iv_avatar.setImageResource(R.drawable.default_img);
		}
	}
}
