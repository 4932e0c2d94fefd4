/*
 * Lists the user's draw records in a pull-to-refresh list, loaded page by page from
 * UnitaryModule.myJoinRecord with pageCount records per page and a fixed "0" argument. The first
 * load and pull-down ask for page 1 under GET_LIST and replace the list; pull-up asks for the next
 * page under GET_LIST_MORE and appends to it. recordList and pageNum are shared between the
 * request methods and the reply handlers. An empty first page swaps the list for a background view
 * whose button closes UnitaryRecord.instance.
 */
package com.galvevia.module.manager.unitary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.data.mode.UnitaryModule;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshBase;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UnitaryWinningRecordFragment extends BaseFragment {

	public static final int GET_LIST = 0;
	public static final int GET_LIST_MORE = 1;

	private PullToRefreshListView ptr;
	private ListView listView;
	private UnitaryLoveAndWinningAdapter<UnitaryLoveAndWinningBean> adapter;
	private List<UnitaryLoveAndWinningBean> recordList = new ArrayList<UnitaryLoveAndWinningBean>();

	/**
	 * Page requested last, starting at 1; pageCount is the page size sent with every request.
	 */
	int pageNum = 1;
	int pageCount = 10;
	private LinearLayout ll_record;
	private RelativeLayout rl_background;
	private TextView tv_click_unitary;

	@Override
	public int getLayoutId() {
		return R.layout.unitary_winning_record;
	}

	@Override
	protected void initView(View view) {
		ptr = (PullToRefreshListView) findViewById(R.id.list_view);
		listView = ptr.getRefreshableView();
		listView.setDivider(null);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// BOTH enables pull-down refresh and pull-up loading, which the listener below sends to
		// onFresh and onLoad.
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes recordList directly, so the list and the adapter must hold
				// the same items in the same order.
				UnitaryLoveAndWinningBean unitaryLoveAndWinningBean =	recordList.get(position);
				Intent intent = new Intent(getActivity(), UnitaryDetails.class);
				intent.putExtra("id", unitaryLoveAndWinningBean.getId());
				getActivity().startActivity(intent);
			}
		});
		
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onFresh();
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onLoad();
			}
		});
		ll_record = (LinearLayout) findViewById(R.id.ll_record);
		rl_background = (RelativeLayout) findViewById(R.id.rl_background);
		tv_click_unitary = (TextView) findViewById(R.id.tv_click_unitary);
		tv_click_unitary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the activity held in UnitaryRecord's static instance field.
				UnitaryRecord.instance.finish();
			}
		});

	}

	@Override
	protected void initData() {
		// Starting from page 1 makes a reload replace the list instead of appending to it.
		pageNum = 1;
		UnitaryModule.getInstance().myJoinRecord(new ResultHandler(GET_LIST),
				pageNum, pageCount,"0");
	}

	/**
	 * Same request as initData, triggered by pulling down.
	 */
	private void onFresh() {
		pageNum = 1;
		UnitaryModule.getInstance().myJoinRecord(new ResultHandler(GET_LIST),
				pageNum, pageCount,"0");
	}

	private void onLoad() {
		// pageNum is rolled back when a page comes back empty or fails, so the next pull up asks
		// for the same page again.
		pageNum++;
		UnitaryModule.getInstance().myJoinRecord(new ResultHandler(GET_LIST_MORE),
				pageNum, pageCount,"0");
	}



	@SuppressWarnings("unchecked")
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		switch (netNum) {
		case GET_LIST:
			ptr.onRefreshComplete();
			// The reply replaces recordList outright, dropping any pages loaded before.
			recordList = (List<UnitaryLoveAndWinningBean>) obj;
			if (recordList == null || recordList.size()<=0) {
				ll_record.setVisibility(View.GONE);
				rl_background.setVisibility(View.VISIBLE);
			}else{
				ll_record.setVisibility(View.VISIBLE);
				rl_background.setVisibility(View.GONE);
			}
				if (recordList != null && recordList.size() != 0) {
					// A new adapter is built for each non-empty first page; an empty reply only
					// toggles the background and leaves any earlier adapter in place.
					adapter = new UnitaryLoveAndWinningAdapter<UnitaryLoveAndWinningBean>(
							getActivity());
					listView.setAdapter(adapter);
					adapter.setList(recordList);
				}
			break;
		case GET_LIST_MORE:
			ptr.onRefreshComplete();
			List<UnitaryLoveAndWinningBean> bean = (List<UnitaryLoveAndWinningBean>) obj;
			// Non-empty pages are appended; for example, 10 loaded records plus a page of 10 show
			// 20.
			if(bean.size()>0){
				recordList.addAll(bean);
			} else {
				pageNum--;
			}
			adapter.setList(recordList);
			break;
		default:
			break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		// The refresh indicator stops on every failure; only a failed load-more moves the page
		// back.
		super.faieldHandle(obj, netNum);
		ptr.onRefreshComplete();
		if (netNum == GET_LIST_MORE) {
			pageNum--;
		}
	}
}
