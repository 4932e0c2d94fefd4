/*
 * Confirm-order screen. It loads the order detail for the intent's id, edit and cate extras, then
 * shows the goods, the total and any default address. The user can pick another address through
 * AddressList. The pay button needs both an address id and the loaded detail; the confirm dialog
 * then calls oneAddOrder in a variant chosen by the intent's status and cate. Status 2 is a points
 * exchange priced in whole 福币. Other statuses submit under ADD_NOW_ORDER, then call payArrive and
 * open MyOrder. The pay button is made unclickable while submitting and is enabled again in both
 * the success and failure handlers.
 */
package com.galvevia.module.sendFlash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.module.sendFlash.adapter.SendFlashOrderGoodsAdapter;
import com.galvevia.module.sendFlash.address.AddressList;
import com.galvevia.module.sendFlash.bean.AddressListBean;
import com.galvevia.module.sendFlash.bean.OrderStoreProductBean;
import com.galvevia.module.sendFlash.order.MyOrder;

import java.text.DecimalFormat;

/**
 * 确认订单
 *
 */
public class PayOrder extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes passed to ResultHandler and matched in successHandle; TO_SELECT_ADDRESS is the
	 * activity request code for the address picker.
	 */
	public static final int ORDER_GOODS_DETAIL = 0;//确认订单详情
	private static final int TO_SELECT_ADDRESS =1;
	private static final int ADD_NOW_ORDER = 2;//提交订单
	private static final int ADD_NOW_ORDER_EXCHANGE = 3;//提交订单（兑换）
	private static final int PAY_ARRIVE = 4;//提交到货付款
	private RelativeLayout address;
	private TextView nameAndMobile;
	private TextView addressDetail;
	private TextView addAddress;
	private ListView goodsListView;
	private TextView totalPrice;
	private TextView payButton;

	/**
	 * "" means no address chosen yet; onClick refuses to order while it is empty.
	 */
	private String addressId = "";
	private String orderId;
	private OrderStoreProductBean orderStoreProductBean;
	private SendFlashOrderGoodsAdapter adapter;
	/**
	 * df formats money with two decimals and df1 points with none, e.g. 12.5 gives "12.50" and
	 * 12.6 gives "13".
	 */
	private DecimalFormat df,df1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_flash_pay_order);
		setTitleImg(0, "确认订单", 0);
		initViews();
		initData();
	}

	private void initData() {
		// A non-empty cate extra is passed through; otherwise "" is sent.
		if (getIntent()
				.getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {
			ShopModule.getInstance().oneConfirmOrder(new ResultHandler(ORDER_GOODS_DETAIL),getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"), getIntent().getStringExtra("cate"));
		} else {
			ShopModule.getInstance().oneConfirmOrder(new ResultHandler(ORDER_GOODS_DETAIL),getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"),"");
		}
	}

	private void initViews() {
		df=new DecimalFormat("0.00");
		df1=new DecimalFormat("0");
		address = (RelativeLayout) findViewById(R.id.rl_address);
		nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);
		addressDetail = (TextView) findViewById(R.id.tv_address);
		addAddress = (TextView) findViewById(R.id.tv_add_address);
		goodsListView = (ListView)findViewById(R.id.lv_goods_list);
		totalPrice =  (TextView) findViewById(R.id.tv_total_price);
		payButton = (TextView) findViewById(R.id.btn_pay);
		// Status 2 labels the button "提交订单"; any other value, including a missing extra (-1),
		// labels it "货到付款".
		if (getIntent().getIntExtra("status", -1) ==2) {
			payButton.setText("提交订单");
		} else {
			payButton.setText("货到付款");
		}
		payButton.setOnClickListener(this);
		address.setOnClickListener(this);
		addAddress.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_address:
		case R.id.tv_add_address:
			// Type 2 opens the picker with from=3 and any other type with from=2; both return to
			// onActivityResult under TO_SELECT_ADDRESS.
			if (getIntent().getIntExtra("type", -1)==2) {
				Intent intent=new Intent(this,AddressList.class);
				intent.putExtra("from", 3);
				startActivityForResult	(intent, TO_SELECT_ADDRESS);
			} else{
				Intent intent=new Intent(this,AddressList.class);
				intent.putExtra("from", 2);
				startActivityForResult	(intent, TO_SELECT_ADDRESS);
				
			}
			break;
		case R.id.btn_pay:
			// Ordering requires an address id, either prefilled from the confirm response or
			// picked from the list, and the order's detail, which holds its price.
			if (!("").equals(addressId) &&addressId != null) {
				if (orderStoreProductBean != null) confirmDialog();
			} else {
				showText("您还没有选择地址");
			}
			break;
		default:
			break;
		}
	}

	private void confirmDialog() {
		new DialogCommon(this).setMessage("确认购买该商品？").setDialogClick("确定下单", "我再想想", new DialogCommon.DialogClick() {
			
			@Override
			public void okClick(DialogCommon dialogCommen) {
			// With a non-empty cate: status 2 submits as an exchange with "0" and an empty cate,
			// status 3 with "1" and the cate, and any other status with "0" and the cate; the
			// branch below sends "" in place of the cate.
			if (getIntent().getStringExtra("cate")!= null && getIntent().getStringExtra("cate").length() > 0) {
				if (getIntent().getIntExtra("status", -1) ==2) {//积分兑换专用
					// Disabled so further taps are ignored until successHandle or faieldHandle
					// enables the button again.
					payButton.setClickable(false);
					payButton.setClickable(false);

					// 调用增加一键下单的接口(积分)
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER_EXCHANGE), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"),
									addressId, orderStoreProductBean.getOrderPrice() + "",
									"0", "");
				} else if (getIntent().getIntExtra("status", -1) ==3){
					payButton.setClickable(false);
					payButton.setClickable(false);
					// 调用增加一键下单的接口
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"),
									addressId, orderStoreProductBean.getOrderPrice() + "",
									"1", getIntent().getStringExtra("cate"));
				}else {
					payButton.setClickable(false);
					payButton.setClickable(false);
					// 调用增加一键下单的接口
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"),
									addressId, orderStoreProductBean.getOrderPrice() + "",
									"0", getIntent().getStringExtra("cate"));
				}
			} else {
				if (getIntent().getIntExtra("status", -1) ==2) {//积分兑换专用
					payButton.setClickable(false);
					payButton.setClickable(false);
					// 调用增加一键下单的接口(积分)
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER_EXCHANGE), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"), 
									addressId, orderStoreProductBean.getOrderPrice() + "","0", "");
				
				} else if (getIntent().getIntExtra("status", -1) ==3){
					payButton.setClickable(false);
					payButton.setClickable(false);
					// 调用增加一键下单的接口
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"), 
									addressId, orderStoreProductBean.getOrderPrice() + "","1","");
				} else {
					payButton.setClickable(false);
					payButton.setClickable(false);
					// 调用增加一键下单的接口
					ShopModule.getInstance().oneAddOrder(new ResultHandler(ADD_NOW_ORDER), getIntent().getStringExtra("id"), getIntent().getStringExtra("edit"), 
									addressId, orderStoreProductBean.getOrderPrice() + "","0", "");
				}
			}
			dialogCommen.dismiss();
			}
			
			@Override
			public void calcelClick(DialogCommon dialogCommen) {
				dialogCommen.dismiss();
			}
		}).show();
	}

	@Override
	protected void successHandle(Object result, int netWorkCode) {
		switch (netWorkCode) {
		case ORDER_GOODS_DETAIL:
			orderStoreProductBean = (OrderStoreProductBean)result;
			// The adapter is given status and cate so it can render the rows for this order type.
			adapter = new SendFlashOrderGoodsAdapter(this,getIntent().getIntExtra("status", -1),getIntent().getStringExtra("cate"));
			adapter.setDataList(orderStoreProductBean);
			goodsListView.setAdapter(adapter);
			if (getIntent().getIntExtra("status", -1)==2) {
				// Status 2 shows the price as "福币" plus a whole number, e.g. 25 gives "福币25"; any
				// other status gives "￥25.00".
				Spannable span = new SpannableString("福币"+df1.format(orderStoreProductBean.getOrderPrice()));
				span.setSpan(new RelativeSizeSpan(1f), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				totalPrice.setText(span);
			} else {
				Spannable span = new SpannableString("￥"+df.format(orderStoreProductBean.getOrderPrice()));
				span.setSpan(new RelativeSizeSpan(1f), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				totalPrice.setText(span);
			}
			// A non-empty address id in the detail prefills addressId and the address block, so
			// paying works without opening the picker.
			if (orderStoreProductBean!=null&&orderStoreProductBean.getAddressId().length()>0) {
				addressId=orderStoreProductBean.getAddressId();
				addAddress.setVisibility(View.GONE);
				address.setVisibility(View.VISIBLE);
				nameAndMobile.setText(orderStoreProductBean.getName()+"    "+orderStoreProductBean.getMobile());
				addressDetail.setText(orderStoreProductBean.getParentAddress()+orderStoreProductBean.getAddress());
			}
			break;

		case ADD_NOW_ORDER:
			// The result's string form is the new order id sent to payArrive; MyOrder then opens
			// with an empty orderStatus and this screen finishes.
			orderId = result.toString();
			// The order is placed as 货到付款, the button's word; the server is told so.
			ShopModule.getInstance().payArrive(new ResultHandler(PAY_ARRIVE), orderId);
			payButton.setClickable(true);
			payButton.setFocusable(true);
			startActivity(new Intent(this,MyOrder.class).putExtra("orderStatus", ""));
			finish();
			break;
		case ADD_NOW_ORDER_EXCHANGE:
			// An exchange needs no follow-up call: the button is enabled again, the screen closes
			// and "兑换成功" is shown.
			payButton.setClickable(true);
			payButton.setFocusable(true);
			finish();
			showText("兑换成功");
			break;
		case PAY_ARRIVE:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void setAddress(AddressListBean adrs) {
		
		// A null bean or an id of "0" shows the add-address prompt instead; addressId keeps
		// whatever value it had before.
		if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
			addressId = adrs.getId();
			addAddress.setVisibility(View.GONE);
			address.setVisibility(View.VISIBLE);
			nameAndMobile.setText(adrs.getName()+"    "+adrs.getMobile());
			addressDetail.setText(adrs.getParentAddress()+"  "+adrs.getAddress());
		} else {
			addAddress.setVisibility(View.VISIBLE);
			address.setVisibility(View.GONE);
		}
	}
	@Override
	protected void faieldHandle(Object result, int netWorkCode) {
		// Every failure enables the button again; code 80000 is handed to the base handler and any
		// other code just shows its message.
		VolleyError error = (VolleyError) result;
		payButton.setClickable(true);
		payButton.setFocusable(true);
		if (error.getCode() == 80000) {
			super.faieldHandle(result, netWorkCode);
		} else {
			showText(error.getMessage());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK
		) {
			// A status above 0 with an address bean updates the view; a status above 0 without a
			// bean returns with no change; a status of 0 or a missing status shows the add-address
			// prompt.
			int status = data.getIntExtra("status", 0);
			if (status>0) {
				AddressListBean address = (AddressListBean) data.getSerializableExtra("address");
				if(address == null) return;
				initAddress(data);
			} else {
				setAddress(null);
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void initAddress(Intent data) {
		setAddress((AddressListBean) data.getSerializableExtra("address"));

	}
	@Override
	protected void back() {
		// Going back always reports RESULT_OK to the caller.
		setResult(RESULT_OK);
		super.back();
	}
}
