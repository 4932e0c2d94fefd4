/*
 * Home screen fragment that requests a combined banner, video and product-type result from
 * ShopModule and builds the screen from it. On success, the result is split into lists: the
 * banners feed an endless auto-scrolling pager, and the product types fill a grid whose taps open
 * SLLove. A failure disables the button and a success enables it again. The button opens
 * FunnyVideo once per resume. Auto-scroll starts in onResume and stops in onPause, onStop and
 * onDestroy.
 */
package com.galvevia.module.huiminSend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.GridViewExtend;
import com.galvevia.common.widgets.viewpager.AutoScrollViewPager;
import com.galvevia.module.funnyVideo.FunnyVideo;
import com.galvevia.module.sendFlash.activity.SLLove;
import com.galvevia.module.sendFlash.adapter.HomeAdapter;
import com.galvevia.module.sendFlash.bean.PresellBannerAndVideoBean;
import com.galvevia.module.sendFlash.bean.PresellBannerBean;
import com.galvevia.module.sendFlash.bean.PresellVideoBean;
import com.galvevia.module.sendFlash.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment implements View.OnClickListener {
	

	/**
	 * The pager's layout params, resized in initView to the full display width and a height of
	 * three quarters of that width.
	 */
	ViewGroup.LayoutParams para;
	private ScrollView scrollview;
	public AutoScrollViewPager myPager;
	private GridViewExtend gridView_extend;
	private RelativeLayout rl_root;
	private HomeAdapter videoShopAdapter;
	private Button button;


	/**
	 * Backing list handed to the grid adapter; each successful load clears and refills it, so the
	 * adapter keeps the same list instance.
	 */
	private List<ProductTypeBean> taobaoList = new ArrayList<ProductTypeBean>();
	private List<PresellVideoBean> videoList;
	private List<ProductTypeBean> bmsPiclist;
	private List<PresellBannerBean> bannerList;

	

	private PresellBannerAndVideoBean cdgPicList;
	private ImageView into;
	

	/**
	 * initData requests data only while this is 0; getLayoutId sets it to 0 and onDestroyView sets
	 * it to 1.
	 */
	private int first = 0;
	/**
	 * Set to 1 once FunnyVideo is launched, so repeated taps do nothing until onResume puts it
	 * back to 0.
	 */
	private int ifClick = 0;

	@Override
	public int getLayoutId() {
		first = 0;
		return R.layout.home;
	}

	/**
	 * Request code given to ResultHandler; successHandle switches on it to recognise this
	 * response.
	 */
	public static final int CDG_PIC_LIST = 0;

	@Override
	protected void initView(View root) {
		rl_root = (RelativeLayout) root.findViewById(R.id.rl_root);
		button = (Button) root.findViewById(R.id.button);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		          if(0==ifClick){
		                	startActivity(new Intent(getActivity(), FunnyVideo.class));
		                	ifClick=1;
		               }
				
			}
		});
		scrollview = (ScrollView) root.findViewById(R.id.listview_placemore);
		myPager = (AutoScrollViewPager) root.findViewById(R.id.myPager);
		para = myPager.getLayoutParams();

		para.width = App.getInstance().getDisplayWidth();
		// Integer division happens before the multiply: width 1080 gives 270 * 3 = 810, and width
		// 1081 also gives 810.
		para.height = para.width / 4 * 3;
		myPager.setLayoutParams(para);
		into=(ImageView) root.findViewById(R.id.into);
		into.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same target as a banner tap: SLLove with type 0 and an empty id.
				startActivity(new Intent(getActivity(), SLLove.class).putExtra(
						"type", 0).putExtra("id", ""));
			}
		});
		gridView_extend = (GridViewExtend) root
				.findViewById(R.id.gridView_extend);
	
		videoShopAdapter = new HomeAdapter(getActivity(), 1);
	
		gridView_extend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// bmsPiclist is assigned in successHandle, and the grid shows a copy of it, so the
				// position indexes it directly. A positive num opens SLLove with type 2 and that
				// type's id; otherwise the text "暂未开通" is shown.
				if (bmsPiclist.get(position).getNum() > 0) {
					startActivity(new Intent(getActivity(),
							SLLove.class).putExtra("type",
									2).putExtra("id", bmsPiclist.get(position).getId()));
				} else {
					showText("暂未开通");
				}
			}

		});

		button.setFocusable(true);
		button.setClickable(true);
	}

	@Override
	public void initData() {
		if (first == 0) {
			// Skipped when first is 1, so the request is not repeated in that case; nullClick
			// issues it regardless.
			ShopModule.getInstance().cdgPicList(new ResultHandler(CDG_PIC_LIST));
		}
	}

	@Override
	protected void nullClick() {
		super.nullClick();
		ShopModule.getInstance().cdgPicList(new ResultHandler(CDG_PIC_LIST));
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case CDG_PIC_LIST:
			// Undoes the disabling done in faieldHandle.
			button.setFocusable(true);
			button.setClickable(true);
			cdgPicList = (PresellBannerAndVideoBean) obj;
			bannerList=cdgPicList.getBannerList();
			videoList=cdgPicList.getVideoList();
			bmsPiclist = cdgPicList.getProductTypeList();
			// Must run after bannerList is assigned, because the pager adapter's getCount and
			// instantiateItem read bannerList.
			initViewPager();
			taobaoList.clear();
			taobaoList.addAll(bmsPiclist);
			videoShopAdapter.setList(taobaoList);
			gridView_extend.setAdapter(videoShopAdapter);
			break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (myPager != null) {
			myPager.stopAutoScroll();
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		// Disables the button after a failed request until a later success re-enables it.
		button.setFocusable(false);
		button.setClickable(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		first = 1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (myPager != null) {
			myPager.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (myPager != null) {
			myPager.startAutoScroll();
		}
		// Lets the button open FunnyVideo again after returning to this screen.
		ifClick=0;
	}

	@Override
	public void onPause() {
		if (myPager != null) {
			myPager.stopAutoScroll();
		}
		super.onPause();
	}

	private void initViewPager() {
		ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(
				LayoutInflater.from(getActivity()), getActivity());
		myPager.setAdapter(imageAdapter);
		myPager.setCurrentItem(0);
		// Sets the scroll interval, direction, cycling, duration factor, stop-on-touch and border
		// animation, then starts auto-scrolling.
		new Thread(new Runnable() {

			@Override
			public void run() {
				myPager.setInterval(2000);
				myPager.setDirection(AutoScrollViewPager.RIGHT);
				myPager.setCycle(true);
				myPager.setAutoScrollDurationFactor(3);
				myPager.setStopScrollWhenTouch(true);
				myPager.setBorderAnimation(true);
				myPager.startAutoScroll();
			}
		}).start();
	}


	/**
	 * Builds banner pages on demand from the fragment's bannerList, using the same full-width,
	 * three-quarter-height sizing as the pager.
	 */
	class ImageBunnerAdapter extends PagerAdapter {
		private LayoutInflater inflater;
		private Context context;

		public ImageBunnerAdapter(LayoutInflater inflater, Context context) {
			this.inflater = inflater;
			this.context = context;

		}

		// effectively endless; positions wrap around the banner list, and no banners give no pages
		@Override
		public int getCount() {
			return bannerList.size() == 0 ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = inflater.inflate(R.layout.presell_banner_item,
					container, false);
			ImageView image_item = (ImageView) imageLayout
					.findViewById(R.id.image);
			ViewGroup.LayoutParams para1 = image_item.getLayoutParams();
			para1.width = App.getInstance().getDisplayWidth();
			para1.height = para1.width / 4 * 3;
			image_item.setLayoutParams(para1);
			// The endless position maps onto the banners by modulo, e.g. position 7 with 3 banners
			// shows banner 1. getCount is 0 for an empty bannerList, so the modulo never divides
			// by zero.
			image_item.setOnClickListener(new MyItemListener(position%bannerList.size()));
			ImageLoader.getInstance()
					.displayImage(
							bannerList.get(position % bannerList.size())
									.getPic(), image_item,
							ImageLoaderUtils.createOptions(R.drawable.onloading_img));

			try {
				// ViewGroup.addView throws if the view already has a parent, so the view is only
				// added when detached; any exception is printed and the page is still returned.
				if (imageLayout.getParent() == null) {
					container.addView(imageLayout);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
	}
	/**
	 * Holds the wrapped banner index it was built with; its onClick opens SLLove with type 0 and
	 * an empty id.
	 */
	private class MyItemListener implements View.OnClickListener {
		private int position;

		public MyItemListener(int position) {
			this.position = position;

		}

		@Override
		public void onClick(View v) {
			startActivity(new Intent(getActivity(), SLLove.class).putExtra(
					"type", 0).putExtra("id", ""));

		}
		}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// The button's launch logic is in the listener set in initView; this case takes no action.
		case R.id.button:
			
			break;
		}
	}

	
}
