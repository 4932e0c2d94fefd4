/*
 * Shows one draw's details fetched by the id extra. onCreate binds the views and click listeners,
 * onResume requests the detail from UnitaryModule, and successHandle fills pictures and texts from
 * the returned UnitaryDetailsBean and keeps it in bean. Clicks do nothing until that bean has
 * arrived; afterwards they open the number list, the share screen or the checkout screen, each fed
 * from the stored bean. Because the request runs on each resume, the screen is rebuilt every time
 * the user comes back to it.
 */
package com.galvevia.module.manager.unitary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.UnitaryModule;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.manager.bean.UnitaryDetailsBean;
import com.galvevia.module.sendFlash.bean.SendFlashDetailTopPicBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One 福币夺宝 action ("id"): pictures, title, period, entries joined of the total, the winner once
 * drawn, the signed-in user's own entries (opening their numbers), share and join.
 */
public class UnitaryDetails extends BaseActivity implements View.OnClickListener {

    /**
     * Request code handed to ResultHandler; successHandle does not branch on it, since this is the
     * only request this screen sends.
     */
    private static final int DETAIL = 0;
    /**
     * Null until the first detail response arrives; onClick relies on that to ignore taps made
     * before loading.
     */
    private UnitaryDetailsBean bean;
    private LinearLayout ll_pics;
    private TextView tv_title, tv_period, tv_num, tv_winner, tv_my;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unitary_details);
        setTitleImg(0, "夺宝详情", 0);
        ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_period = (TextView) findViewById(R.id.tv_period);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_winner = (TextView) findViewById(R.id.tv_winner);
        tv_my = (TextView) findViewById(R.id.tv_my);
        tv_my.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_join).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // asked again on return, so entries bought meanwhile show
        UnitaryModule.getInstance().oneActionDetail(new ResultHandler(DETAIL), getIntent().getStringExtra("id"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        bean = (UnitaryDetailsBean) obj;
        // Cleared first because the request repeats on every resume; without it each return would
        // append the pictures again.
        ll_pics.removeAllViews();
        for (SendFlashDetailTopPicBean pic : bean.getPicMainList()) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture spans the row and is half the display width tall, e.g. 360 px high on a
            // 720 px wide display.
            ll_pics.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, App.getInstance().getDisplayWidth() / 2);
            // Picture paths are relative and get the image server prefix; the loading drawable
            // goes into the load options.
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + pic.getPic(), image,
                    ImageLoaderUtils.createOptions(R.drawable.onloading_img));
        }
        tv_title.setText(bean.getOneActionTitle());
        tv_period.setText("第" + bean.getOneActionPeriod() + "期");
        // Reads like 已参与37/100人次 when 37 of a 100-entry total are taken.
        tv_num.setText("已参与" + bean.getYetBuyNum() + "/" + bean.getOneActionJoinNum() + "人次");
        // A non-empty prize number marks a drawn action, and only then is the winner line made
        // visible and filled.
        if (!TextUtils.isEmpty(bean.getOneActionPrizeNo())) {
            tv_winner.setVisibility(View.VISIBLE);
            tv_winner.setText("中奖者：" + bean.getNickName() + "  中奖号码：" + bean.getOneActionPrizeNo()
                    + "\n开奖时间：" + bean.getPublishTime());
        }
        tv_my.setText("我已参与" + bean.getMyYetBuyNum() + "人次，查看号码");
    }

    @Override
    public void onClick(View v) {
        // Every branch below reads from bean, so taps before the first response are ignored.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_my:
                // The number list is copied into an ArrayList, which is Serializable and so can go
                // in as an extra.
                startActivity(new Intent(this, UnitaryWinning.class)
                        .putExtra("comments", new ArrayList<>(bean.getPrizeNumList()))
                        .putExtra("myYetBuyNum", bean.getMyYetBuyNum()));
                break;
            case R.id.tv_share:
                startActivity(new Intent(this, UnitaryDetailShare.class).putExtra("bean", bean));
                break;
            case R.id.tv_join:
                // Joining opens checkout with a quantity of "1" plus the action's id, price,
                // picture, title and period under the extra names given here.
                startActivity(new Intent(this, UnitaryStatements.class)
                        .putExtra("oneYuanId", bean.getOneActionId())
                        .putExtra("people", "1")
                        .putExtra("price", bean.getOneActionFbNum())
                        .putExtra("img", bean.getOneActionPic())
                        .putExtra("title", bean.getOneActionTitle())
                        .putExtra("time", bean.getOneActionPeriod()));
                break;
            default:
                break;
        }
    }
}
