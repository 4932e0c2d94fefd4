/*
 * Fetches one life-information post by the "id" extra and fills in its title, read count, content,
 * address, phone and a stacked column of pictures. The 担保 and 认证 tags come from the "db" and "rz"
 * extras, not from the response. The loaded post is kept so the title bar's right button can pass
 * its id, title and picture to PublicNumberShare.
 */
package com.galvevia.module.lifeInformation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.lifeInformation.bean.AdLifeDetailBean;
import com.galvevia.module.lifeInformation.bean.AdLifeDetailTopPicsBean;
import com.galvevia.module.sendFlash.activity.PublicNumberShare;
import com.galvevia.module.sendFlash.bean.SendFlashTopicBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One life-information item from the server ("id"), with the 担保 / 认证 tags of its row ("db",
 * "rz"); the title bar's 分享 opens the share panel for it.
 */
public class LifeInformationDetail extends BaseActivity {

	private static final int GET_DETAIL = 0;
	private AdLifeDetailBean detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_information_detail);
		setTitleContent(0, "详情", "分享");
		// Only the exact string "1" shows a tag; null or any other value hides it.
		findViewById(R.id.tv_db).setVisibility("1".equals(getIntent().getStringExtra("db")) ? View.VISIBLE : View.GONE);
		findViewById(R.id.tv_rz).setVisibility("1".equals(getIntent().getStringExtra("rz")) ? View.VISIBLE : View.GONE);
		HomeModule.getInstance().adlifeDetail(new ResultHandler(GET_DETAIL), getIntent().getStringExtra("id"));
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		// Stored for rightClick, which does nothing until this response has arrived.
		detail = (AdLifeDetailBean) obj;
		((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
		((TextView) findViewById(R.id.tv_read_num)).setText("阅读 " + detail.getReadNum());
		((TextView) findViewById(R.id.tv_content)).setText(detail.getContent());
		((TextView) findViewById(R.id.tv_address)).setText("地址：" + detail.getAddress());
		((TextView) findViewById(R.id.tv_phone)).setText("电话：" + detail.getPhone());
		LinearLayout pics = (LinearLayout) findViewById(R.id.ll_pics);
		// Cleared first so that a repeated response does not add the pictures twice.
		pics.removeAllViews();
		for (AdLifeDetailTopPicsBean pic : detail.getPicList()) {
			ImageView image = new ImageView(this);
			// With adjustViewBounds, each full-width picture takes a height that keeps its aspect
			// ratio.
			image.setAdjustViewBounds(true);
			pics.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Each picture path is joined to IMG_SERVE to form the address that is loaded.
			ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + pic.getPic(), image,
					ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		}
	}

	@Override
	protected void rightClick() {
		if (detail != null) {
			// The share screen receives only the id, title and cover picture, wrapped in a topic
			// bean under "bean".
			SendFlashTopicBean bean = new SendFlashTopicBean();
			bean.setId(detail.getId());
			bean.setTitle(detail.getTitle());
			bean.setPic(detail.getPic());
			startActivity(new Intent(this, PublicNumberShare.class).putExtra("bean", bean));
		}
	}
}
