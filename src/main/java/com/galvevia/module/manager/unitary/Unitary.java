/*
 * Shows the unitary items as swipeable cards in a ViewPager with shadow and scaling effects.
 * onCreate sizes the pager, title bar and bottom bar from fixed per-resolution tables, wires the
 * help, record and back buttons, and requests the item list; each onResume requests the list again
 * to refresh one card. Both responses come back through successHandle, told apart by the request
 * code given to ResultHandler. The public static oprate_position links the two: when it holds a
 * card position, the refresh recomputes that card's remaining count, and an empty refresh closes
 * the screen.
 */
package com.galvevia.module.manager.unitary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.UnitaryModule;
import com.galvevia.common.utils.DipToPx;
import com.galvevia.module.login.WebView;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.manager.bean.UnitaryListBean;
import com.galvevia.module.sendFlash.ShadowTransformer;

import java.util.ArrayList;
import java.util.List;

public class Unitary extends BaseActivity {
	private ViewPager mViewPager;
	private ShadowTransformer mCardShadowTransformer;
	private CardPagerAdapter mCardAdapter;
	/**
	 * Backing list for the adapter: the fetched list repeated 1000 times, so the pager can be
	 * swiped a long way in either direction.
	 */
	private List<UnitaryListBean> treasureBeanList = new ArrayList<UnitaryListBean>();
	/**
	 * Name of the preferences file that records whether this screen has been opened before.
	 */
	public static final String SHOP_IS_FIRST_OPEN = "shop_is_first_open";
	private List<UnitaryListBean> listBean;
	private List<UnitaryListBean> listBeanResresh;
	private TextView tv_title_top;
	private ImageView iv_unitary_help;
    private ImageView iv_back;
    private ImageView iv_unitary_record;
    private RelativeLayout rl_huaguoshan_title;
    private LinearLayout ll_bottom;
    
    /**
     * Position of the card to refresh on the next resume, or -1 when there is none; it is shared
     * through a static field and reset to -1 after one refresh.
     */
    public static int oprate_position = -1;
    
	/**
	 * Request codes passed to ResultHandler and matched in successHandle: 0 builds the cards, 1
	 * refreshes one card.
	 */
	private static final int ONEGRADTREASURELIST = 0;
	private static final int GETYETNUM = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unitary);
		// Views must exist before initData's response arrives; onResume follows creation and sends
		// the refresh request too, so two requests go out on first display.
		initView();
		initData();
	}

	private void initView() {
		// The FIRST flag defaults to true, so only while it is absent or true does this write
		// false and open UnitaryTopFirst with type 1; commit writes synchronously, so a quick
		// relaunch reads false.
		SharedPreferences sp = getSharedPreferences(SHOP_IS_FIRST_OPEN,
				MODE_PRIVATE);
		Boolean user_first = sp.getBoolean("FIRST", true);
		if (user_first) {// 第一次
			sp.edit().putBoolean("FIRST", false).commit();
			startActivity(new Intent(this, UnitaryTopFirst.class).putExtra(
							"type", "1"));
		}
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// Top and bottom pager margins in dp, chosen by screen size. 1080x1920 gives 65/100, and
		// other 1080-wide screens give 40/80, except one exact model with 70/80. 720-wide screens
		// give 40/80, except 720x1280 gives 65/100 unless the model name contains the checked text
		// (40/80). 768 gives 40/80; 1440x2560 gives 65/90 and other 1440-wide screens 40/80; all
		// other widths 65/100.
		if (App.getInstance().getDisplayWidth() == 1080) {
			if (App.getInstance().getDisplayHeight() != 1920) {
				if ("MHA-AL00".equals(Build.MODEL)) {
					android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
					params.setMargins(0, DipToPx.dip2px(this, 70), 0, DipToPx.dip2px(this, 80));
					mViewPager.setLayoutParams(params);
				} else {
					android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
					params.setMargins(0, DipToPx.dip2px(this, 40), 0, DipToPx.dip2px(this, 80));
					mViewPager.setLayoutParams(params);
				}
			} else {
				android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
				params.setMargins(0, DipToPx.dip2px(this, 65), 0, DipToPx.dip2px(this, 100));
				mViewPager.setLayoutParams(params);
			}
		} else if (App.getInstance().getDisplayWidth() == 720) {
			if (App.getInstance().getDisplayHeight() != 1280) {
				android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
				params.setMargins(0, DipToPx.dip2px(this, 40), 0, DipToPx.dip2px(this, 80));
				mViewPager.setLayoutParams(params);
			} else {
				if (Build.MODEL.contains("OPPO")) {
					android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
					params.setMargins(0, DipToPx.dip2px(this, 40), 0, DipToPx.dip2px(this, 80));
					mViewPager.setLayoutParams(params);
				} else {
					android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
					params.setMargins(0, DipToPx.dip2px(this, 65), 0, DipToPx.dip2px(this, 100));
					mViewPager.setLayoutParams(params);
				}
			}
		} else if (App.getInstance().getDisplayWidth() == 768) {
			android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
			params.setMargins(0, DipToPx.dip2px(this, 40), 0, DipToPx.dip2px(this, 80));
			mViewPager.setLayoutParams(params);
		} else if (App.getInstance().getDisplayWidth() == 1440) {// 2k
			if (App.getInstance().getDisplayHeight() == 2560) {
				android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
				params.setMargins(0, DipToPx.dip2px(this, 65), 0, DipToPx.dip2px(this, 90));
				mViewPager.setLayoutParams(params);
			} else {
				android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
				params.setMargins(0, DipToPx.dip2px(this, 40), 0, DipToPx.dip2px(this, 80));
				mViewPager.setLayoutParams(params);
			}
		} else {
			android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
			params.setMargins(0, DipToPx.dip2px(this, 65), 0, DipToPx.dip2px(this, 100));
			mViewPager.setLayoutParams(params);
		}
		rl_huaguoshan_title = (RelativeLayout)findViewById(R.id.rl_huaguoshan_title);
		// Title bar height uses the same screen tests. The LayoutParams object is changed in place
		// and no setLayoutParams follows, so it takes effect at the view's first layout. For
		// example, 720x1280 gets 75 dp and any other 720-wide screen 50 dp.
		android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) rl_huaguoshan_title.getLayoutParams();
		if (App.getInstance().getDisplayWidth() == 1080) {
			if (App.getInstance().getDisplayHeight() != 1920) {
				if ("MHA-AL00".equals(Build.MODEL)) {
					params.height = DipToPx.dip2px(this, 75);
				} else {
					params.height = DipToPx.dip2px(this, 30);
				}
				
			} else {
				params.height = DipToPx.dip2px(this, 75);
			}
		} else if (App.getInstance().getDisplayWidth() == 720) {
			if (App.getInstance().getDisplayHeight() != 1280) {
				params.height = DipToPx.dip2px(this, 50);
			} else {
				params.height = DipToPx.dip2px(this, 75);
			}
		} else if (App.getInstance().getDisplayWidth() == 768) {
			params.height = DipToPx.dip2px(this, 50);
		} else if (App.getInstance().getDisplayWidth() == 1440) {// 2k
			if (App.getInstance().getDisplayHeight() == 2560) {
				params.height = DipToPx.dip2px(this, 75);
			} else {
				params.height = DipToPx.dip2px(this, 30);
			}
		} else {
			params.height = DipToPx.dip2px(this, 75);
		}
		
		ll_bottom = (LinearLayout)findViewById(R.id.ll_bottom);
		// Bottom bar height is 100 dp on 1080x1920, 720x1280, 1440x2560 and unlisted widths, and
		// 80 dp on the other listed sizes.
		android.widget.RelativeLayout.LayoutParams paramsBottom = (android.widget.RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
		if (App.getInstance().getDisplayWidth() == 1080) {
			if (App.getInstance().getDisplayHeight() != 1920) {
				paramsBottom.height = DipToPx.dip2px(this, 80);
			} else {
				paramsBottom.height = DipToPx.dip2px(this, 100);
			}
		} else if (App.getInstance().getDisplayWidth() == 720) {
			if (App.getInstance().getDisplayHeight() != 1280) {
				paramsBottom.height = DipToPx.dip2px(this, 80);
			} else {
				paramsBottom.height = DipToPx.dip2px(this, 100);
			}
		} else if (App.getInstance().getDisplayWidth() == 768) {
			paramsBottom.height = DipToPx.dip2px(this, 80);
		} else if (App.getInstance().getDisplayWidth() == 1440) {// 2k
			if (App.getInstance().getDisplayHeight() == 2560) {
				paramsBottom.height = DipToPx.dip2px(this, 100);
			} else {
				paramsBottom.height = DipToPx.dip2px(this, 80);
			}
		} else {
			paramsBottom.height = DipToPx.dip2px(this, 100);
		}
		

		tv_title_top = (TextView) findViewById(R.id.tv_title_top);

		iv_unitary_help = (ImageView) findViewById(R.id.iv_unitary_help);
		iv_unitary_help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the shared WebView screen with the numeric selector 6 for both webUrl and
				// type.
				startActivity(new Intent(Unitary.this, WebView.class)
			    .putExtra("title", "帮助")
			    .putExtra("webUrl", 6)
			    .putExtra("type", 6));
			}
		});

		iv_unitary_record = (ImageView) findViewById(R.id.iv_unitary_record);
		iv_unitary_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Unitary.this, UnitaryRecord.class));
			}
		});

		tv_title_top.setText("榆阳区");
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refetches with the same arguments, 1 and 100, as initData under the refresh code on
		// every resume, including the first.
		UnitaryModule.getInstance().oneActionList(new ResultHandler(GETYETNUM) , 1, 100);
	}

	private void initData() {
		UnitaryModule.getInstance().oneActionList(
				new ResultHandler(ONEGRADTREASURELIST), 1, 100);
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case ONEGRADTREASURELIST:
			// Clearing first keeps a repeated response from stacking more copies.
			treasureBeanList.clear();
			listBean = (List<UnitaryListBean>) obj;
			// An empty response leaves the pager without an adapter.
			if (listBean.size() > 0) {
				for (int i = 0; i < 1000; i++) {// 重复列表，实现循环滑动
					treasureBeanList.addAll(listBean);
				}
				mCardAdapter = new CardPagerAdapter(Unitary.this);
				mCardAdapter.setList(treasureBeanList);
				// The transformer takes both the pager and the adapter, and scaling is enabled
				// before it is installed.
				mCardShadowTransformer = new ShadowTransformer(mViewPager,
						mCardAdapter);
				mCardShadowTransformer.enableScaling(true);
				mViewPager.setAdapter(mCardAdapter);
				mViewPager.setPageTransformer(false, mCardShadowTransformer);
				// Only one page on each side of the current one is kept alive, which limits how
				// many cards are built at once.
				mViewPager.setOffscreenPageLimit(1);
				// Starting at page 500 leaves 500 pages to each side. With 3 items there are 3000
				// pages, and page 500 shows item 500 mod 3 = 2, the third item.
				if (treasureBeanList.size() > 1) {
					mViewPager.setCurrentItem(500, false);// 无限滑动
				}
			}
			break;
			
		case GETYETNUM:
			listBeanResresh = (List<UnitaryListBean>) obj;
			System.out.println("0321----->>>>unitary:" + listBeanResresh);
			// An empty refresh clears the FragmentManage flag and closes this screen; returning
			// skips the card update.
			if (listBeanResresh.size() == 0) {
				FragmentManage.ifHaveFb = 0;
				finish();
				return;
			}
			// With no card pending (-1) there is no card to update.
			if (oprate_position != -1) {
				// Remaining count is joinNum minus yetNum, read from the fresh list at the same
				// position. For example, joinNum 10 and yetNum 4 gives 6, which is written as a
				// string into the adapter's own list.
				int needNum = Integer.parseInt(listBeanResresh.get(oprate_position).getJoinNum()) - Integer.parseInt(listBeanResresh.get(oprate_position).getYetNum());
				mCardAdapter.list.get(oprate_position).setNeedNum(String.valueOf(needNum));
				mCardAdapter.notifyDataSetChanged();
				// Resetting to -1 keeps later resumes from repeating the update.
				oprate_position = -1;
			}
			FragmentManage.ifHaveFb = 1;//有数据
			break;
		}
	}

	/**
	 * Failures are ignored: the cards and the FragmentManage flag keep their previous state, and
	 * no retry is made.
	 */
	@Override
	protected void faieldHandle(Object obj, int netNum) {
	}
}
