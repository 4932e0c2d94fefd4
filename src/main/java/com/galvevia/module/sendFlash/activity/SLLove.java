/*
 * Loads a product list and shows it as an endlessly swipeable card carousel with scaling. onCreate
 * runs initView, which sizes the pager margins and the title bar for the screen, and then
 * initDate, which requests products with a filter chosen from the intent's type extra. The result
 * arrives in successHandle, which repeats the list 1000 times to build the adapter and starts in
 * the middle so the user can swipe either way. For type 3, the shared FragmentManage.ifHaveDh flag
 * records whether any products came back, and an empty result closes the screen.
 */
package com.galvevia.module.sendFlash.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.utils.DipToPx;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.sendFlash.ShadowTransformer;
import com.galvevia.module.sendFlash.adapter.CardPagerLoveAdapter;
import com.galvevia.module.sendFlash.bean.ProductsBean;

import java.util.ArrayList;
import java.util.List;

public class SLLove extends BaseActivity implements View.OnClickListener {

    private RelativeLayout title;
    private ImageView backButton;
    private TextView tv_title_top;

    private ViewPager mViewPager;
    private CardPagerLoveAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Request tag passed to ResultHandler, and the value successHandle switches on.
     */
    private static final int PRODUCTS = 0;
    private String type = "0";
    private List<ProductsBean> productsBeanList;
    /**
     * Holds the repeated copies fed to the adapter; it is cleared on each result so a second
     * response does not stack onto the first.
     */
    private List<ProductsBean> list = new ArrayList<ProductsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_sllove);
        initView();
        initDate();
    }

    private void initDate() {
        // The type extra defaults to -1 when absent, which falls to the last branch. Types 1 and 2
        // send the same request with filter "1" and the intent's id; type 3 sends "3", and any
        // other value sends "0", both without an id.
        if (getIntent().getIntExtra("type", -1) == 2) {
            ShopModule.getInstance().products(new ResultHandler(PRODUCTS), 1, 100, "1",getIntent().getStringExtra("id"), "");
        } else if (getIntent().getIntExtra("type", -1) == 1) {
            ShopModule.getInstance().products(new ResultHandler(PRODUCTS), 1, 100, "1", getIntent().getStringExtra("id"), "");
        } else if (getIntent().getIntExtra("type", -1) == 3) {
            ShopModule.getInstance().products(new ResultHandler(PRODUCTS), 1, 100, "3", "", "");
        } else {
            ShopModule.getInstance().products(new ResultHandler(PRODUCTS), 1, 100, "0", "", "");
        }
    }

    private void initView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("榆阳区");
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);


        mViewPager = (ViewPager)findViewById(R.id.viewPager);
        // 按屏幕分辨率和机型调整卡片上下边距
        if (App.getInstance().getDisplayWidth() == 1080){
            if (App.getInstance().getDisplayHeight() == 1920){
                ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                marginl.setMargins(0, DipToPx.dip2px(this ,85), 0, DipToPx.dip2px(this , 60));
                mViewPager.setLayoutParams(marginl);
            }else{
                if ("MHA-AL00".equals(Build.MODEL)) {
                    ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                    marginl.setMargins(0, DipToPx.dip2px(this , 75), 0, DipToPx.dip2px(this , 50));
                    mViewPager.setLayoutParams(marginl);
                }else{
                    ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                    marginl.setMargins(0, DipToPx.dip2px(this , 70), 0, DipToPx.dip2px(this , 40));
                    mViewPager.setLayoutParams(marginl);
                }
            }
        }else if (App.getInstance().getDisplayWidth() == 720){
            // At 720x1280, models whose name contains the checked text get 70/40 and all other
            // models get 85/60; other 720-wide heights get 70/40.
            if (App.getInstance().getDisplayHeight() == 1280){
                if (Build.MODEL.contains("OPPO")){
                    ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                    marginl.setMargins(0, DipToPx.dip2px(this , 70), 0, DipToPx.dip2px(this , 40));
                    mViewPager.setLayoutParams(marginl);
                }else{
                    ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                    marginl.setMargins(0, DipToPx.dip2px(this , 85), 0, DipToPx.dip2px(this , 60));
                    mViewPager.setLayoutParams(marginl);
                }
            }else{
                ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                marginl.setMargins(0, DipToPx.dip2px(this , 70), 0, DipToPx.dip2px(this , 40));
                mViewPager.setLayoutParams(marginl);
            }
        }else if (App.getInstance().getDisplayWidth() == 768){
            ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
            marginl.setMargins(0, DipToPx.dip2px(this , 70), 0, DipToPx.dip2px(this , 40));
            mViewPager.setLayoutParams(marginl);
        }else if (App.getInstance().getDisplayWidth() == 1440){
            if (App.getInstance().getDisplayHeight() == 2560){
                ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                marginl.setMargins(0, DipToPx.dip2px(this , 85), 0, DipToPx.dip2px(this , 50));
                mViewPager.setLayoutParams(marginl);
            }else{
                ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
                marginl.setMargins(0, DipToPx.dip2px(this , 70), 0, DipToPx.dip2px(this , 40));
                mViewPager.setLayoutParams(marginl);
            }
        }else{
            ViewGroup.MarginLayoutParams marginl = (ViewGroup.MarginLayoutParams)mViewPager.getLayoutParams();
            marginl.setMargins(0, DipToPx.dip2px(this , 85), 0, DipToPx.dip2px(this , 70));
            mViewPager.setLayoutParams(marginl);
        }


        title = (RelativeLayout) findViewById(R.id.rl_title);
        // Title bar height follows the same screen tests as the pager margins and mostly matches
        // the top margin (85 with 85, 75 with 75, 60 with 70). The exception is 720x1280, where
        // the title bar is 85dp for every model.
        RelativeLayout.LayoutParams cp = (RelativeLayout.LayoutParams) title.getLayoutParams();
        if (App.getInstance().getDisplayWidth() == 1080){
            if (App.getInstance().getDisplayHeight() == 1920){
                cp.height = DipToPx.dip2px(SLLove.this,85);
            }else{
                if ("MHA-AL00".equals(Build.MODEL)) {
                    cp.height = DipToPx.dip2px(SLLove.this,75);
                }else{
                    cp.height = DipToPx.dip2px(SLLove.this,60);
                }
            }
        }else if (App.getInstance().getDisplayWidth() == 720){
            if (App.getInstance().getDisplayHeight() == 1280){
                cp.height = DipToPx.dip2px(SLLove.this,85);
            }else{
                cp.height = DipToPx.dip2px(SLLove.this,60);
            }
        }else if (App.getInstance().getDisplayWidth() == 768){
            cp.height = DipToPx.dip2px(SLLove.this,60);
        }else if (App.getInstance().getDisplayWidth() == 1440){
            if (App.getInstance().getDisplayHeight() == 2560){
                cp.height = DipToPx.dip2px(SLLove.this,85);
            }else{
                cp.height = DipToPx.dip2px(SLLove.this,60);
            }
        }else{
            cp.height = DipToPx.dip2px(SLLove.this,85);
        }


    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case PRODUCTS:
                list.clear();
                productsBeanList = (List<ProductsBean>) obj;
                // Only type 3 treats an empty list as a reason to leave: it sets ifHaveDh to 0 and
                // finishes. For other types an empty list leaves the pager without an adapter and
                // does not touch the flag.
                if (getIntent().getIntExtra("type", -1) == 3) {
                    if (productsBeanList.size() == 0) {
                        FragmentManage.ifHaveDh = 0;
                        finish();
                    } else {
                        if (productsBeanList.size() != 0) {
                            // Repeating the list 1000 times makes the carousel seem endless.
                            // Example: 3 products give 3000 pages, and starting at 3 * 500 = 1500
                            // lands on the first product (1500 mod 3 = 0) with 1500 pages to
                            // scroll either way.
                            for (int i = 0; i < 1000; i++) {
                                list.addAll(productsBeanList);
                            }
                            mCardAdapter = new CardPagerLoveAdapter(this, list, getIntent().getIntExtra("type", -1));
                            // The transformer gets both the pager and the adapter and is set with
                            // scaling enabled; an offscreen limit of one keeps a single
                            // neighbouring page on each side built.
                            mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
                            mCardShadowTransformer.enableScaling(true);
                            mViewPager.setAdapter(mCardAdapter);
                            mViewPager.setPageTransformer(false, mCardShadowTransformer);
                            mViewPager.setOffscreenPageLimit(1);
                            if (list.size() > 1) {
                                // Passing false jumps without animation, so the user does not see
                                // the pager run through the earlier copies.
                                mViewPager.setCurrentItem(productsBeanList.size() * 500, false);
                            }
                        }
                        // Set to 1 whenever type 3 returns products, after the pager is built.
                        FragmentManage.ifHaveDh = 1;
                    }
                } else {
                    // Same pager setup as the type 3 branch, without the flag or the early finish.
                    if (productsBeanList.size() != 0) {
                        for (int i = 0; i < 1000; i++) {
                            list.addAll(productsBeanList);
                        }
                        mCardAdapter = new CardPagerLoveAdapter(this, list, getIntent().getIntExtra("type", -1));
                        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
                        mCardShadowTransformer.enableScaling(true);
                        mViewPager.setAdapter(mCardAdapter);
                        mViewPager.setPageTransformer(false, mCardShadowTransformer);
                        mViewPager.setOffscreenPageLimit(1);
                        if (list.size() > 1) {
                            mViewPager.setCurrentItem(productsBeanList.size() * 500, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is given this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
