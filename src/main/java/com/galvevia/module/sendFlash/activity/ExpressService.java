/*
 * Shows the user's sent parcels in a pull-to-refresh list that loads in pages. A tap opens
 * tracking for that parcel and a long press opens a delete screen. Each request goes through
 * ShopModule with a ResultHandler tagged by a code, and successHandle switches on that code.
 * ADDRESS_SEND replaces the list, ADDRESS_SEND_MORE appends a page and DELETE_ORDER reloads page
 * 1. Refresh and load share pageNumber. The static delete flag toggles edit mode from the title's
 * right button and is reset to 0 whenever views are built.
 */
package com.galvevia.module.sendFlash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshBase;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.expressService.ExpressServiceDelete;
import com.galvevia.module.sendFlash.adapter.UserSendExpressAdapter;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递物流小助手详情
 */
public class ExpressService extends BaseActivity {

	private PullToRefreshListView ptr;
	private ListView listView;
	private UserSendExpressAdapter mAdapter;
	/**
	 * Backing list for the adapter; a refresh replaces the reference with the result list, so the
	 * adapter is handed that new list each time.
	 */
	private List<UserSendExpressList> userSendExpressLists = new ArrayList<UserSendExpressList>();

	private RelativeLayout nullList;// 空列表
	public static final int ADDRESS_SEND = 1;
	public static final int ADDRESS_SEND_MORE = 2;
	/**
	 * Page last requested: initData and onFresh set it to 1 and each onLoad adds 1 first, e.g. 1
	 * then 2 then 3.
	 */
	private int pageNumber;
	public static final int DELETE_ORDER = 3;
	private UserSendExpressList bean;
	/**
	 * Edit-mode flag, 0 for normal and 1 for editing; being public static, it is shared by every
	 * instance and readable from outside this class.
	 */
	public static int delete = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_flash_express_service);
		initView();
		initData();
	}

	private void initView() {
		setTitleContent(0, "快件查询", "编辑");
		delete = 0;
		ptr = (PullToRefreshListView) findViewById(R.id.list_view);
		listView = ptr.getRefreshableView();
		listView.setDivider(null);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 干掉阴影
		ptr.setMode(PullToRefreshBase.Mode.BOTH);// 都可以刷新
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's item is kept in bean, and its waybill number, company id, time
				// and company name are sent under the keys Logistics reads back.
				bean = userSendExpressLists.get(position);
				startActivity(new Intent(ExpressService.this, Logistics.class)
						.putExtra("expressNumber", bean.getWaybillNum())
						.putExtra("expressId", bean.getExpressCompanyId())
						.putExtra("time", bean.getTime())
						.putExtra("expressCompany", bean.getExpressName()));
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The request code DELETE_ORDER lets onActivityResult reload page 1 when the
				// delete screen returns RESULT_OK; returning true consumes the long press.
				startActivityForResult(new Intent(ExpressService.this, ExpressServiceDelete.class)
						.putExtra("id", userSendExpressLists.get(position).getId()), DELETE_ORDER);
				return true;
			}
		});

		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				ExpressService.this.onFresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				ExpressService.this.onLoad();
			}
		});

		nullList = (RelativeLayout) findViewById(R.id.rl_no_list);
	}

	/**
	 * 上拉加载
	 */
	private void onLoad() {
		// Incremented before the request, so each pull-up asks for the page after the last one;
		// its rows are appended under ADDRESS_SEND_MORE.
		pageNumber = pageNumber + 1;
		ShopModule.getInstance().getUserEcpressList(
				new ResultHandler(ADDRESS_SEND_MORE), pageNumber);
	}

	/**
	 * 下拉刷新
	 */
	private void onFresh() {
		// Back to page 1, so the next pull-up asks for page 2.
		pageNumber = 1;
		ShopModule.getInstance().getUserEcpressList(
				new ResultHandler(ADDRESS_SEND), pageNumber);
	}

	// 获取数据
	private void initData() {
		pageNumber = 1;
		ShopModule.getInstance().getUserEcpressList(
				new ResultHandler(ADDRESS_SEND), pageNumber);
	}

	@Override
	protected void successHandle(Object result, int netWorkCode) throws Exception {
		super.successHandle(result, netWorkCode);
		switch (netWorkCode) {
		case ADDRESS_SEND://刷新
			ptr.onRefreshComplete();
			ptr.onRefreshComplete();
			userSendExpressLists.clear();
			userSendExpressLists = (List<UserSendExpressList>) result;
			// A null or empty first page hides the list and shows the empty-state layout instead.
			if (userSendExpressLists==null||userSendExpressLists.size()==0) {
				nullList.setVisibility(View.VISIBLE);
				ptr.setVisibility(View.GONE);
			}else {
				nullList.setVisibility(View.GONE);
				ptr.setVisibility(View.VISIBLE);
				// A fresh adapter is set on each refresh and given the newly received list.
				mAdapter=new UserSendExpressAdapter(this);
				listView.setAdapter(mAdapter);
				mAdapter.setList(userSendExpressLists);
			}
			break;

		case ADDRESS_SEND_MORE://加载更多
			ptr.onRefreshComplete();
			List<UserSendExpressList> moreList = (List<UserSendExpressList>) result;
			// An empty page appends nothing, but the adapter is still notified.
			if (moreList.size() > 0) {
				userSendExpressLists.addAll(moreList);
			}
			mAdapter.notifyDataSetChanged();
			break;
		case DELETE_ORDER://删除订单
			// Reached after cancelDialog's delExpress succeeds; reloads from page 1.
			initData();//删除成功之后，刷新数据
			break;
		default:
			break;
		}
	}

	@Override
	protected void rightClick() {
		super.rightClick();
		// With no rows, edit mode cannot switch on: the title keeps "编辑" and the flag stays 0.
		if (userSendExpressLists==null||userSendExpressLists.size()==0) {
			//当列表无数据的时候，做判断。是不是允许点编辑
			setTitleContent(0, "快件查询", "编辑");
			delete=0;
		}else {
			//当列表有数据的时候，做判断
			if (delete ==0) {
				// Each tap flips the flag between 0 and 1, swaps the button text between "完成" and
				// "编辑" and notifies the adapter so rows are redrawn.
				setTitleContent(0, "快件查询", "完成");
				try {
					mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
				delete = 1;
			}else {
				setTitleContent(0, "快件查询", "编辑");
				try {
					mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
				delete = 0;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from the delete screen triggers the reload; other results fall through to
		// the base class.
		if (requestCode == DELETE_ORDER && resultCode == RESULT_OK) {
			initData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//删除订单方法
	public void   cancelDialog(final String orderId){
		// Asks for confirmation first; okClick sends delExpress with the given id under
		// DELETE_ORDER, and the success handler then reloads the list.
		new DialogCommon(this).setMessage("您确定要删除吗?").setDialogClick("确定", "取消",new DialogCommon.DialogClick() {
			
			@Override
			public void okClick(DialogCommon dialogCommen) {
				System.out.println("0321------->>>"+orderId);
				ShopModule.getInstance().delExpress(new ResultHandler(DELETE_ORDER), orderId);
				dialogCommen.dismiss();
			}
			
			@Override
			public void calcelClick(DialogCommon dialogCommen) {
				dialogCommen.dismiss();
			}
		}).show();

	}
}
