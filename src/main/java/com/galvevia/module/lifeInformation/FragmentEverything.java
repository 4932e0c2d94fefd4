/*
 * Shows a pageable, searchable list of AdLifeListBean entries inside a pull layout for refresh and
 * load more, with two copies of a search box and of a row of category links that open separate
 * activities. Every list request goes through HomeModule.adlifeList with a ResultHandler tagged
 * GET_LIST, GET_LIST_MORE or GET_LIST_FIRST. The reply comes back to successHandle or faieldHandle
 * with that tag, which decides whether the list is replaced or appended. pageNum and keyword are
 * the shared state: refresh, search and resume reset pageNum to 1, while load more increments it
 * and reuses keyword.
 */
package com.galvevia.module.lifeInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.utils.DateString;
import com.galvevia.common.widgets.pullable.PullToRefreshLayout;
import com.galvevia.common.widgets.pullable.PullableScrollView;
import com.galvevia.common.widgets.textcontext.TextViewContent;
import com.galvevia.common.widgets.view.ExpandListView;
import com.galvevia.module.lifeInformation.activity.LifeInformationDetail;
import com.galvevia.module.lifeInformation.adapter.AdLifeListAdapter;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;
import com.galvevia.module.lifeInformation.newsList.CJ;
import com.galvevia.module.lifeInformation.newsList.KJ;
import com.galvevia.module.lifeInformation.newsList.News;
import com.galvevia.module.lifeInformation.newsList.TY;
import com.galvevia.module.lifeInformation.newsList.YL;

import java.util.ArrayList;
import java.util.List;

public class FragmentEverything extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Page currently loaded, starting at 1; pageCount is the page size sent with every request.
     */
    int pageNum = 1;
	int pageCount = 10;
	/** The keyword of the list shown, "" for all; load more asks for its next page. */
	private String keyword = "";
	private ExpandListView listView;
	private PullableScrollView scrollview;
	/**
	 * Request tags given to ResultHandler and read back as netNum in successHandle and
	 * faieldHandle.
	 */
	public static final int GET_LIST = 0;
	public static final int GET_LIST_MORE = 1;
	public static final int GET_LIST_FIRST = 2;
	/**
	 * 生活通列表
	 */
	private List<AdLifeListBean> adLifeList = new ArrayList<AdLifeListBean>();
	/**
	 * 搜索按钮
	 */
	private ImageView searchButton;
	/**
	 * searchButton1 and et_search1 are a second copy of the search box; onClick handles both the
	 * same way, each reading its own text field.
	 */
	private ImageView searchButton1;
	/**
	 * 搜索框
	 */
	private TextViewContent et_search;
	private TextViewContent et_search1;
	/**
	 * one, one1, iv_one and iv_one1 are set selected once in initView and never changed elsewhere
	 * in this class.
	 */
	private TextView one;
	private TextView one1;
	private ImageView iv_one;
	private ImageView iv_one1;
	private AdLifeListAdapter<AdLifeListBean> adapter;
	private TextView tv_time;
	private LinearLayout ll_two;
	private LinearLayout ll_three;
	private LinearLayout ll_four;
	private LinearLayout ll_five;
	private LinearLayout ll_six;
	private LinearLayout ll_two1;
	private LinearLayout ll_three1;
	private LinearLayout ll_four1;
	private LinearLayout ll_five1;
	private LinearLayout ll_six1;
	private LinearLayout ll_height;
	/**
	 * 进度
	 */
	private int progress;
	/**内容高度*/
	private LinearLayout ll_height_item;
	/**显示隐藏*/
	private int ifHidden = 0;
	/**
	 * Bar that the scroll listener shows or hides, with ifHidden tracking its state as 0 for
	 * hidden and 1 for shown.
	 */
	private LinearLayout ll_top;
	/**0：初始化视图和数据；视图销毁后置为1*/
	private int first = 0;
	@Override
	public int getLayoutId() {
		// Every call resets first to 0, so the guarded setup in initView and initData runs again
		// if they are called afterwards; onDestroyView sets it to 1.
		first = 0;
		return R.layout.everything;
	}

	@Override
	protected void initView(View rootView) {
		// With first at 1 nothing here runs, and the fields keep the views found on an earlier
		// pass.
		if (first==0) {
			ifHidden = 0;
			pullToRefreshLayout = (PullToRefreshLayout) rootView
					.findViewById(R.id.refresh_view);
			pullToRefreshLayout.setOnRefreshListener(this);
			scrollview = (PullableScrollView) rootView
					.findViewById(R.id.listview_placemore);
			ll_height = (LinearLayout) rootView.findViewById(R.id.ll_height);
			ll_height_item = (LinearLayout) rootView.findViewById(R.id.ll_height_item);
			ll_top = (LinearLayout) rootView.findViewById(R.id.ll_top);
			pullToRefreshLayout
					.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {

						@Override
						public void isShow(boolean b) {
						}
					});
			scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener(){

				@Override
				public void onScrollChanged(ScrollView who, int l, int t, int oldl,
						int oldt) {

					// A measured height of 0 means no layout pass has run yet, so such scroll
					// events are skipped.
					if(ll_height.getMeasuredHeight()>0){
						int lHeight = ll_height.getMeasuredHeight();
						int llHeight = ll_height_item.getMeasuredHeight();
						// Two different thresholds apply: while hidden, the bar appears once the
						// scroll offset t exceeds ll_height_item's height; while shown, it
						// disappears once t falls below ll_height's height.
						if(ifHidden == 0){
							if(t>llHeight){
								// progress is t as a fraction of the height, scaled to 200, plus
								// 55 unless that truncates to 0; for example t=150 over a height
								// of 300 gives 100 + 55 = 155, while t=1 gives 0.
								if((int)((new Float(t).floatValue()/new Float(llHeight).floatValue())*200)==0){
									progress = (int)((new Float(t)/new Float(llHeight)*200));
								}else {
									progress = (int)((new Float(t)/new Float(llHeight)*200))+55;
								}
								ll_top.setVisibility(View.VISIBLE);
								ifHidden = 1;
							}else{
								ll_top.setVisibility(View.GONE);
								ifHidden = 0;
							}
						}else if(ifHidden==1){
							if(t<lHeight){
								if((int)((new Float(t).floatValue()/new Float(lHeight).floatValue())*200)==0){
									progress = (int)((new Float(t)/new Float(lHeight)*200));
								}else {
									progress = (int)((new Float(t)/new Float(lHeight)*200))+55;
								}
								ll_top.setVisibility(View.GONE);
								ifHidden = 0;
							}else{
								ll_top.setVisibility(View.VISIBLE);
								ifHidden = 1;
							}
						}
					}

				}
			});

			// The adapter is created here but attached to listView only in successHandle, when a
			// reply brings rows.
			listView = (ExpandListView) rootView.findViewById(R.id.ptr);
			adapter = new AdLifeListAdapter<>(getActivity());

			tv_time = (TextView) rootView.findViewById(R.id.tv_time);
			// 搜搜
			et_search = (TextViewContent) rootView.findViewById(R.id.et_search);
			searchButton = (ImageView) rootView.findViewById(R.id.iv_search);
			searchButton.setOnClickListener(this);

			et_search1 = (TextViewContent) rootView.findViewById(R.id.et_search1);
			searchButton1 = (ImageView) rootView.findViewById(R.id.iv_search1);
			searchButton1.setOnClickListener(this);

			one = (TextView) rootView.findViewById(R.id.one);
			one1 = (TextView) rootView.findViewById(R.id.one1);
			iv_one = (ImageView) rootView.findViewById(R.id.iv_one);
			iv_one1 = (ImageView) rootView.findViewById(R.id.iv_one1);

			ll_two = (LinearLayout) rootView.findViewById(R.id.ll_two);
			ll_three = (LinearLayout) rootView.findViewById(R.id.ll_three);
			ll_four = (LinearLayout) rootView.findViewById(R.id.ll_four);
			ll_five = (LinearLayout) rootView.findViewById(R.id.ll_five);
			ll_six = (LinearLayout) rootView.findViewById(R.id.ll_six);
			ll_two1 = (LinearLayout) rootView.findViewById(R.id.ll_two1);
			ll_three1 = (LinearLayout) rootView.findViewById(R.id.ll_three1);
			ll_four1 = (LinearLayout) rootView.findViewById(R.id.ll_four1);
			ll_five1 = (LinearLayout) rootView.findViewById(R.id.ll_five1);
			ll_six1 = (LinearLayout) rootView.findViewById(R.id.ll_six1);

			ll_two.setOnClickListener(this);
			ll_three.setOnClickListener(this);
			ll_four.setOnClickListener(this);
			ll_five.setOnClickListener(this);
			ll_six.setOnClickListener(this);
			ll_two1.setOnClickListener(this);
			ll_three1.setOnClickListener(this);
			ll_four1.setOnClickListener(this);
			ll_five1.setOnClickListener(this);
			ll_six1.setOnClickListener(this);

			one.setSelected(true);
			one1.setSelected(true);
			iv_one.setSelected(true);
			iv_one1.setSelected(true);
		}

	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Keeps the layout passed by the callback so successHandle and faieldHandle finish that
		// same pull.
		this.pullToRefreshLayout = pullToRefreshLayout;
		onFresh();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		this.pullToRefreshLayout = pullToRefreshLayout;
		onLoad();
	}

	private void onFresh() {
		pageNum = 1;
		// Pull to refresh always returns to the unfiltered first page and drops any search
		// keyword.
		keyword = "";
		HomeModule.getInstance().adlifeList(new ResultHandler(GET_LIST), "",
				pageNum, pageCount);
	}

	private void onLoad() {
		// The page number moves before the reply arrives; the GET_LIST_MORE tag makes
		// successHandle append the reply instead of replacing the list.
		pageNum++;
		HomeModule.getInstance().adlifeList(new ResultHandler(GET_LIST_MORE),
				keyword, pageNum, pageCount);
	}

	@Override
	protected void initData() {
		if (first==0) {
			// 广告模块的获取列表
			pageNum = 1;
			// First page with an empty keyword, tagged GET_LIST_FIRST so the reply replaces the
			// list without touching the pull layout.
			HomeModule.getInstance().adlifeList(
					new ResultHandler(GET_LIST_FIRST), "", pageNum,
					pageCount);
			tv_time.setText(DateString.StringData());

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position indexes adLifeList directly. An out-of-range index is only
					// logged, and nothing opens.
					try {
						// 跳转页面并传值
						Intent intent = new Intent(getActivity(),
								LifeInformationDetail.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("bean",
								adLifeList.get(position));
						intent.putExtras(bundle);
						intent.putExtra("id", adLifeList.get(position).getId());
						intent.putExtra("db", adLifeList.get(position).getDbTag());
						intent.putExtra("rz", adLifeList.get(position).getRzTag());
						getActivity().startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads the first unfiltered page and clears the first search box;
		// et_search1 keeps its text.
		pageNum = 1;
		keyword = "";
		HomeModule.getInstance().adlifeList(
				new ResultHandler(GET_LIST_FIRST), "", pageNum,
				pageCount);
		et_search.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_search1:
				// 隐藏键盘
		        InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
		        pageNum = 1;
		        // The trimmed text becomes keyword, so a later load more pages through this
		        // search; an empty box sends an empty keyword, the same request as the full list.
		        keyword = et_search1.getText().toString().trim();
				HomeModule.getInstance().adlifeList(new ResultHandler(GET_LIST), keyword, pageNum, pageCount);
				break;
			// Each category has two views, one per copy of the row, and both open the same
			// activity.
			case R.id.ll_two:
			case R.id.ll_two1:
				startActivity(new Intent(getActivity(), News.class));
				break;
			case R.id.ll_three:
			case R.id.ll_three1:
				startActivity(new Intent(getActivity(), YL.class));
				break;
			case R.id.ll_four:
			case R.id.ll_four1:
				startActivity(new Intent(getActivity(), TY.class));
				break;
			case R.id.ll_five:
			case R.id.ll_five1:
				startActivity(new Intent(getActivity(), KJ.class));
				break;
			case R.id.ll_six:
			case R.id.ll_six1:
				startActivity(new Intent(getActivity(), CJ.class));
				break;
			case R.id.iv_search:
				// 隐藏键盘
		        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
		        pageNum = 1;
		        keyword = et_search.getText().toString().trim();
				HomeModule.getInstance().adlifeList(new ResultHandler(GET_LIST), keyword, pageNum, pageCount);
				break;
			default:
				break;
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case GET_LIST:
				// Both the refresh and the load more indicators are closed, whichever one started
				// this request; the argument is 0 here against 1 in faieldHandle.
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
				// The old list object is emptied, then the field points at the reply's list, which
				// later GET_LIST_MORE replies append to.
				adLifeList.clear();
				adLifeList = (List<AdLifeListBean>) obj;
				// 无数据吐丝
				if (adLifeList.size() == 0) {
					showText("暂无搜索内容");
					adapter.setList(adLifeList);
				} else {
					listView.setAdapter(adapter);
					adapter.setList(adLifeList);
				}
				break;
			case GET_LIST_MORE:
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
				List<AdLifeListBean> bean = (List<AdLifeListBean>) obj;
				// An empty page leaves the list unchanged, and notifyDataSetChanged still redraws
				// the rows.
				if (bean.size() > 0) {
					adLifeList.addAll(bean);
				}
				adapter.notifyDataSetChanged();
				break;
			// 初始加载
			case GET_LIST_FIRST:
				// Same as GET_LIST but leaves the pull layout alone, since no pull started this
				// load.
				adLifeList.clear();
				adLifeList = (List<AdLifeListBean>) obj;
				// 无数据吐丝
				if (adLifeList.size() == 0) {
					showText("暂无搜索内容");
					adapter.setList(adLifeList);
				} else {
					listView.setAdapter(adapter);
					adapter.setList(adLifeList);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		// The pull note closes, and a failed load more is asked for again on the next pull.
		pullToRefreshLayout.refreshFinish(1);
		pullToRefreshLayout.loadmoreFinish(1);
		if (netNum == GET_LIST_MORE) {
			pageNum--;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Makes the next initView and initData skip their setup unless getLayoutId has reset the
		// flag first.
		first = 1;
	}






}
