/*
 * Shows the user's orders in a pull-to-refresh list and routes each action from MyOrderAdapter
 * back to the server. Pulling down and every onResume reload page 1. Pulling up requests pageNum +
 * 1, and pageNum advances only when that page comes back non-empty, so an empty load is retried at
 * the same page. Delete, cancel and confirm-receipt all go through one confirmation dialog and
 * answer with CHANGED, which triggers a full reload. Every answer, success or failure, ends the
 * refresh spinner.
 */
package com.galvevia.module.sendFlash.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshBase;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.sendFlash.activity.PayPlatForm;

import java.util.List;

/**
 * 我的订单: the orders of "orderStatus" ("" all, "1" to "5"), a page at a time; the title's right
 * text opens the status filter. The list reloads after every action on an order.
 */
public class MyOrder extends BaseActivity {
	/**
	 * Request codes told apart in successHandle. CHANGED covers both deleting and updating an
	 * order.
	 */
	private static final int GET_LIST = 1;
	private static final int GET_LIST_MORE = 2;
	private static final int CHANGED = 3;
	private static final int PAGE_COUNT = 10;
	/**
	 * The last page shown; it is reset to 1 on each full reload.
	 */
	private int pageNum = 1;
	private String orderStatus;
	private PullToRefreshListView ptr;
	private MyOrderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_pull_list);
		setTitleContent(0, "我的订单", "筛选");
		orderStatus = getIntent().getStringExtra("orderStatus");
		// The adapter also gets the status filter, which is fixed for the life of this screen.
		adapter = new MyOrderAdapter(this, orderStatus);
		ptr = (PullToRefreshListView) findViewById(R.id.list_view);
		ptr.getRefreshableView().setAdapter(adapter);
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				reload();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: after one full reload and one non-empty load of more, pageNum is 2, so
				// this asks for page 3, with 10 orders per page.
				ShopModule.getInstance().orderList(new ResultHandler(GET_LIST_MORE), orderStatus, pageNum + 1, PAGE_COUNT);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on resume also refreshes the list after returning from payment or the detail
		// screen.
		reload();
	}

	private void reload() {
		ShopModule.getInstance().orderList(new ResultHandler(GET_LIST), orderStatus, 1, PAGE_COUNT);
	}

	@Override
	protected void rightClick() {
		new OrderOpratePop(this, ptr).showAsDropDown();
	}

	/** "1" where the order can be paid in cash on delivery: all but the 福币 orders (types 2 and 3). */
	private static String cod(int type) {
		// Example: type 2 gives "0", and type 1 gives "1".
		return type == 2 || type == 3 ? "0" : "1";
	}

	void payOrder(String order_sumPrice, String orderId, int type) {
		// order_sumPrice must parse as a double; a non-numeric string throws NumberFormatException
		// here before any screen starts.
		startActivity(new Intent(this, PayPlatForm.class).putExtra("orderId", orderId)
				.putExtra("total_price", Double.parseDouble(order_sumPrice)).putExtra("cod", cod(type)));
	}

	void detailOrder(String orderId, int type, MyOrderBean bean) {
		startActivity(new Intent(this, MyOrderDetail.class).putExtra("bean", bean).putExtra("orderId", orderId)
				.putExtra("cod", cod(type)));
	}

	/** Deletes a finished or cancelled order. */
	void cancelOrder(String orderId, int position) {
		confirm("您确定要删除订单吗？", orderId, null);
	}

	/** Moves the order to status 5 (cancelled), 6 (cancel under review) or 7 (refund under review). */
	void cancelOrder(String orderId, String status, int position, String message) {
		confirm(message, orderId, status);
	}

	void comfirmDialog(String orderId, String status) {
		confirm("您确定要确认收货吗？", orderId, status);
	}

	/** Once confirmed, moves the order to status, or deletes it where status is null. */
	private void confirm(String message, final String orderId, final String status) {
		new DialogCommon(this).setMessage(message).setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
			@Override
			public void okClick(DialogCommon dialog) {
				if (status == null) {
					HomeModule.getInstance().delOrder(new ResultHandler(CHANGED), orderId);
				} else {
					HomeModule.getInstance().updatePersonOrder(new ResultHandler(CHANGED), orderId, status);
				}
				// The dialog is dismissed as soon as the request is sent, not when it answers.
				dialog.dismiss();
			}

			@Override
			public void calcelClick(DialogCommon dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case GET_LIST:
			pageNum = 1;
			adapter.setList((List<MyOrderBean>) obj);
			break;
		case GET_LIST_MORE:
			if (!((List<MyOrderBean>) obj).isEmpty()) {
				pageNum++;
			}
			adapter.addList((List<MyOrderBean>) obj);
			break;
		case CHANGED:
			reload();
			break;
		}
		// This runs after every case, so the pull state is cleared even when the answer is CHANGED
		// and a reload is still on its way.
		ptr.onRefreshComplete();
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		ptr.onRefreshComplete();
	}
}
