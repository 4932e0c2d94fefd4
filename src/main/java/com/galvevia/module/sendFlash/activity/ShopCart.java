/*
 * Shopping-cart screen: it loads the cart list, hands it to ShopCartListAdapter, and rebuilds the
 * footer total and button label whenever the selection changes. The title's right button toggles
 * between checkout mode and delete mode. In checkout mode, the pay button opens PayOrder with
 * comma-joined product ids, quantities and categories. In delete mode, it confirms and then
 * deletes the selected cart ids. After a delete, the list is requested again, which builds a fresh
 * adapter. The joined strings are built only by freshBottomData, so they reflect the selection as
 * of its last call.
 */
package com.galvevia.module.sendFlash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.BaseModule;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.sendFlash.adapter.ShopCartListAdapter;
import com.galvevia.module.sendFlash.bean.ShopCartListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 * 
 */
public class ShopCart extends BaseActivity implements View.OnClickListener {
	public static final int SHOP_CART_LIST = 1;
	public static final int SHOP_CART_DELETE = 2;
	private ListView address_manage_listView;
	ShopCartListAdapter cartAdapter;
	/**
	 * Static, so it is visible to other classes and outlives this activity; it is cleared and
	 * refilled from the adapter's selection on every pay click.
	 */
	public static List<ShopCartListBean> selectList = new ArrayList<ShopCartListBean>();
	private ImageView iv_isChoosedAll;// 全选
	/**
	 * Only 0 (checkout) and 1 (delete) are ever stored; every check is against 0.
	 */
	private int isEdit = 0;// 0表示不是编辑模式
	private TextView tv_total_price;
	private TextView tv_btn_pay;
	private PullToRefreshListView ptr;

	public boolean isAll = false;
	List<ShopCartListBean> cart_list = new ArrayList<ShopCartListBean>();

	LinearLayout ll_order_null;// 空购物车页面
	RelativeLayout rl_order_content;// 购物车内容

	/**
	 * These four strings each end with a trailing comma, which the callers strip with substring(0,
	 * length - 1).
	 */
	private String idConform = "";
	private String numConform = "";
	private String cateConform = "";
	private String cartId = "";
	int num_sum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_flash_presell_shop_cart);
		setTitleContent(0, "购物车", "编辑");
		initView();
		initContext();
	}

	private void initView() {
		iv_isChoosedAll = (ImageView) findViewById(R.id.is_chooseAll);
		tv_total_price = (TextView) findViewById(R.id.tv_total_price);
		tv_btn_pay = (TextView) findViewById(R.id.bt_pay);
		findViewById(R.id.ll_choosedAll).setOnClickListener(this);
		tv_btn_pay.setOnClickListener(this);
		ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
		rl_order_content = (RelativeLayout) findViewById(R.id.rl_order_content);
		ptr = (PullToRefreshListView) findViewById(R.id.address_manage_listView);
		address_manage_listView = ptr.getRefreshableView();
		findViewById(R.id.bt_pintuan).setOnClickListener(this);
	}

	@Override
	protected void rightClick() {
		super.rightClick();
		// Toggling restores "结算(n)" from the num_sum last computed, so the count survives a round
		// trip through delete mode.
		if (isEdit != 0) {
			setTitleContent(0, "购物车", "编辑");
			isEdit = 0;
			tv_btn_pay.setText("结算" + "(" + num_sum + ")");
		} else {
			setTitleContent(0, "购物车", "删除");
			isEdit = 1;
			tv_btn_pay.setText("删除");
		}
	}

	private void cancelDialog(String message) {
		new DialogCommon(this)
				.setMessage(message)
				.setDialogClick("确定", "取消", new DialogCommon.DialogClick() {

					@Override
					public void okClick(DialogCommon dialogCommen) {
						// For selected cart ids "5,9," this sends "5,9"; the refresh happens in
						// successHandle under SHOP_CART_DELETE.
						ShopModule.getInstance().deleteCart(
								new ResultHandler(SHOP_CART_DELETE),
								cartId.substring(0, cartId.length() - 1));
						dialogCommen.dismiss();
					}

					@Override
					public void calcelClick(DialogCommon dialogCommen) {
						dialogCommen.dismiss();

					}
				}).show();
	}

	private void initContext() {
		ShopModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST));
	}

	/**
	 * Receives the messages the adapter posts, since this handler is passed in setDataList;
	 * SUCCESS shows a toast and asks the adapter to refresh, and FAIELD routes the VolleyError to
	 * checkError.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case BaseModule.SUCCESS:

				try {
					showText("删除成功");
					cartAdapter.freshList();
				} catch (Exception e) {
					e.printStackTrace();
					makeText("数据格式错误");
				}
				break;
			case BaseModule.FAIELD:
				checkError((VolleyError) msg.obj);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_choosedAll:
			// The flag is flipped first, so the icon, the adapter's selection and the footer all
			// use the new state.
			isAll = !isAll;
			freshChooseAll(isAll);
			cartAdapter.chooseAll(isAll);
			freshBottomData();
			break;
		case R.id.bt_pay:
			// The empty check runs on the adapter's live selectMap, so the joined strings used
			// below are non-empty only if freshBottomData ran after that selection was made.
			selectList.clear();
			for (ShopCartListBean bean : cartAdapter.selectMap.values()) {
				selectList.add(bean);
			}
			if (selectList.size() == 0) {
				showText("请选择商品");
			} else {
				if (isEdit != 0) {
					cancelDialog("您确定要删除吗？");
				} else {
					startActivity(new Intent(ShopCart.this, PayOrder.class)
							.putExtra("id",
									idConform.substring(0,
											idConform.length() - 1))
							.putExtra("edit",
									numConform.substring(0,
											numConform.length() - 1))
							.putExtra("type", 1)
							.putExtra(
									"cate",
									cateConform.substring(0,
											cateConform.length() - 1))
							.putExtra("status", 3));
					// The cart closes once the order screen starts, so returning from PayOrder
					// does not land here.
					finish();
				}

			}
			break;
		}

	}

	/**
	 * 全选/取消全选
	 */
	public void freshChooseAll(boolean isAll) {
		if (isAll) {
			iv_isChoosedAll.setBackgroundResource(R.drawable.project_right_check);
		} else {
			iv_isChoosedAll
					.setBackgroundResource(R.drawable.project_right_uncheck);
		}

	}

	/**
	 * 
	 * 刷新页面底部的数据
	 */
	public void freshBottomData() {
		// Example: selected items with num 2 at 3.50 and num 1 at 10 give total 17.0, which is
		// shown as "¥17.00", and num_sum 3. A non-numeric num or price makes parse throw.
		double total_price = 0;
		num_sum = 0;
		idConform = "";
		numConform = "";
		cateConform = "";
		cartId = "";
		Iterator<Map.Entry<Integer, ShopCartListBean>> iter = cartAdapter.selectMap
				.entrySet().iterator();
		Map.Entry<Integer, ShopCartListBean> entry;
		while (iter.hasNext()) {
			entry = iter.next();
			ShopCartListBean beans = entry.getValue();
			int num = Integer.parseInt(beans.getNum());
			double price =  Double.parseDouble(beans.getPref_price());
			total_price += num * price;
			num_sum += num;
			idConform += beans.getProductId() + ",";
			numConform += Integer.parseInt(beans.getNum()) + ",";
			cateConform += beans.getCategory() + ",";
			cartId += beans.getId() + ",";
		}
		// The price is summed as a double, then rounded half-up to two decimals only for display.
		BigDecimal bd = new BigDecimal(total_price);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		tv_total_price.setText("¥" + bd);
		if (isEdit == 0) {
			setTitleContent(0, "购物车", "编辑");
			tv_btn_pay.setText("结算" + "(" + num_sum + ")");
		} else {
			setTitleContent(0, "购物车", "删除");
			tv_btn_pay.setText("删除");
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		try {
			// A failure in the base handling is printed and ignored so the list still renders.
			super.successHandle(obj, netNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (netNum) {
		case SHOP_CART_LIST:
			cart_list.clear();
			// The list is replaced by the response object, so the earlier clear only empties the
			// old list.
			cart_list = (List<ShopCartListBean>) obj;
			if (cart_list.size() == 0) {
				ll_order_null.setVisibility(View.VISIBLE);
				rl_order_content.setVisibility(View.GONE);
			} else {
				rl_order_content.setVisibility(View.VISIBLE);
				ll_order_null.setVisibility(View.GONE);
			}
			// Each load creates a new adapter, which drops any previous selection; the view then
			// passes it the handler above.
			cartAdapter = new ShopCartListAdapter(this, address_manage_listView);
			address_manage_listView.setAdapter(cartAdapter);
			cartAdapter.setDataList(cart_list, handler);
			cartAdapter.setIsEdit(true);
			break;
		case SHOP_CART_DELETE:
			// After a delete succeeds, the cart is fetched again so the list and adapter are
			// rebuilt from the server.
			ShopModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST));
			break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
	}
}
