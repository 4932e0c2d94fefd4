/*
 * Shows one order's details, taken from a serialized MyOrderBean in the launching Intent, and
 * offers the actions that the order's status allows. onCreate sets up the formatter, then
 * initViews binds the views and adds one product row per order line, then initData fills the order
 * id and calls freshView. freshView writes the store, buyer, totals and status text, then hands
 * off to setStatusView, which configures the bottom buttons for status strings "1" to "6". Each
 * button opens a DialogCommon confirmation that sends a HomeModule request tagged with a
 * ResultHandler code. successHandle closes the screen on any of those codes, and a completed
 * payment from PayPlatForm closes it through onActivityResult.
 */
package com.galvevia.module.sendFlash.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.dialog.DialogCommon;
import com.galvevia.common.widgets.view.CircleImageView;
import com.galvevia.module.login.LoginAndRegister;
import com.galvevia.module.sendFlash.activity.PayPlatForm;
import com.galvevia.module.sendFlash.activity.PresellDetails;
import com.galvevia.module.sendFlash.activity.SLLoveDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderDetail extends BaseActivity {


	private TextView tv_store_title;
	TextView tv_OrderId;
	TextView tv_order_status;
	TextView tv_OrderTime;
	TextView tv_name;
	TextView tv_address;
	TextView tv_pay_method;
	LinearLayout ll_product_area;
	TextView tv_total_price;
	TextView tv_pay_total;
	TextView btm_left;
	TextView btm_center;
	TextView btm_right;
	private RelativeLayout rl_pay_style;

	private String order_Id = "";

	private List<MyOrderBean.DetailBean> goodsList;

	private List<MyOrderBean.DetailBean> orderDetailList = new ArrayList<>();

	private CircleImageView store_icon;

	private View view_line, view_line_ten, view_line_en;
	private LinearLayout layout_bottom;
	RelativeLayout rl_total_pay;
	private RelativeLayout rl_kefu;
	private MyOrderBean bean;
	private DecimalFormat df;

	/**
	 * Not read anywhere in this class.
	 */
	public static final int T0_ORDER = 7;

	/**
	 * CONFORM, DELETE and CANCLE tag network requests so that successHandle can tell which one
	 * finished. PAY is the startActivityForResult request code that onActivityResult checks.
	 */
	public static final int CONFORM = 3;
	public static final int DELETE = 2;
	public static final int CANCLE = 5;
	public static final int PAY = 4;
	/**
	 * Permission request code for CALL_PHONE; onRequestPermissionsResult switches on it.
	 */
	public static final int REQUEST_CODE = 0;
	/**
	 * Passed through to PayPlatForm unchanged; it is only read when the pay button is clicked.
	 */
	private String cod;


	private ImageView img_company;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must be created before initViews, because that method formats line prices with it; for
		// example, "12.5" becomes "12.50".
		df = new DecimalFormat("0.00");
		setContentView(R.layout.order_detail);
		setTitleImg(0, "订单详情", 0);
		initViews();
		initData();
		// Read after initData, which is harmless because only payOrder uses it, and that runs on a
		// later click.
		cod = getIntent().getStringExtra("cod");

	}


	private void initViews() {
		img_company = (ImageView) findViewById(R.id.img_company);
		tv_OrderId = (TextView) findViewById(R.id.tv_order_number);
		tv_OrderTime = (TextView) findViewById(R.id.tv_order_get_time);
		tv_name = (TextView) findViewById(R.id.tv_name_moblie);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_pay_method = (TextView) findViewById(R.id.tv_pay_style);
		tv_total_price = (TextView) findViewById(R.id.tv_total);
		tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		btm_left = (TextView) findViewById(R.id.tv_left);
		btm_center = (TextView) findViewById(R.id.tv_center);
		btm_right = (TextView) findViewById(R.id.tv_right);
		store_icon = (CircleImageView) findViewById(R.id.store_icon);
		// Draws the store icon as a rectangle with corner radius 5 instead of a circle; the
		// product thumbnails below are set up the same way.
		store_icon.setIsCircle(false);
		store_icon.setRoundRect(5);
		tv_store_title = (TextView) findViewById(R.id.tv_store_title);
		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);
		rl_kefu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A non-empty token counts as logged in; otherwise the click opens the login
				// screen and no call is offered.
				if (!TextUtils.isEmpty(App.getInstance().getToken())) {//已登录状态
					// bean is assigned later in this method, but this listener only runs on a
					// click, after onCreate has finished. An empty or null service number does
					// nothing.
					if (bean.getServerTel() != null && !"".equals(bean.getServerTel())) {
						callPhone(bean.getServerTel());
					}
				} else {
					startActivity(new Intent(MyOrderDetail.this, LoginAndRegister.class));
				}
			}
		});

		rl_total_pay = (RelativeLayout) findViewById(R.id.rl_total_pay);
		ll_product_area = (LinearLayout) findViewById(R.id.ll_product_area);
		rl_pay_style = (RelativeLayout) findViewById(R.id.rl_pay_style);

		view_line = findViewById(R.id.view_line);
		view_line_ten = findViewById(R.id.view_line_ten);
		view_line_en = findViewById(R.id.view_line_en);

		// The launching Intent must carry this extra, because the loop below dereferences it at
		// once.
		bean = (MyOrderBean) getIntent().getSerializableExtra("bean");

		// Inflates one row per order line and appends it to ll_product_area in list order.
		for (int i = 0; i < bean.getOrderDetailList().size(); i++) {
			final MyOrderBean.DetailBean beanOrder = bean.getOrderDetailList().get(i);

			View view = LayoutInflater.from(this).inflate(R.layout.order_detail_product_item, null);
			RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.front);
			CircleImageView img = (CircleImageView) view.findViewById(R.id.img_icon);
			img.setIsCircle(false);
			img.setRoundRect(5);
			TextView tv_tilte = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
			TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
			TextView tv_cate = (TextView) view.findViewById(R.id.tv_cate);
			// The image URL is the server prefix followed by the relative path from the line item;
			// the placeholder shows while it loads.
			ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + beanOrder.getImg(), img, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
			tv_tilte.setText(beanOrder.getTitle());
			// Types 2 and 3 are priced in 福币 and show the raw price string. Every other type is
			// parsed as a double and shown with two decimals, so "8" becomes "￥8.00"; a
			// non-numeric price throws here.
			if (bean.getType() == 2 || bean.getType() == 3) {
				tv_price.setText("福币" + beanOrder.getPrice());//福利
			} else {//其他
				Spannable span2 = new SpannableString("￥" + df.format(Double.parseDouble(beanOrder.getPrice())));
				// A RelativeSizeSpan of 1f on the first character, the currency sign, leaves its
				// size unchanged.
				span2.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_price.setText(span2);
			}
			// Type 2 rows always show a quantity of one, whatever getNum returns.
			if (bean.getType() == 2) {
				tv_count.setText("x1");
			} else {
				tv_count.setText("x" + beanOrder.getNum());
			}
			// The category label is set only when the category is non-empty; otherwise the row
			// keeps its layout text.
			if (beanOrder.getCategory() != null && beanOrder.getCategory().length() > 0) {
				tv_cate.setText("种类:" + beanOrder.getCategory());
			}

			// The anonymous listener below needs a final copy of the loop index to look up the
			// clicked line's product id.
			final int finalI = i;
			rl_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Type 0 opens SLLoveDetails. Types 1 and 3 both open PresellDetails, with
					// "from" set to 1 or 2. Clicks on any other type do nothing.
					if (MyOrderDetail.this.bean.getType() == 0) {
						Intent intent = new Intent(MyOrderDetail.this, SLLoveDetails.class);
						intent.putExtra("id", MyOrderDetail.this.bean.getOrderDetailList().get(finalI).getProductId());
						startActivity(intent);
					} else if (MyOrderDetail.this.bean.getType() == 1) {//预售
						startActivity(new Intent(MyOrderDetail.this, PresellDetails.class).putExtra("id", MyOrderDetail.this.bean.getOrderDetailList().get(finalI).getProductId())
								.putExtra("from", 1));
					} else if (MyOrderDetail.this.bean.getType() == 3) {
						Intent intent = new Intent(MyOrderDetail.this, PresellDetails.class);
						intent.putExtra("id", MyOrderDetail.this.bean.getOrderDetailList().get(finalI).getProductId());
						intent.putExtra("from", 2);
						startActivity(intent);
					}
				}
			});
			ll_product_area.addView(view);
		}
	}

	/**
	 * Shows the number in a confirmation dialog and places the call only after the user confirms
	 * and CALL_PHONE is granted.
	 */
	private void callPhone(final String tel) {
		if (tel != null && !TextUtils.isEmpty(tel)) {
			new DialogCommon(MyOrderDetail.this)
					.setMessage(tel)
					.setTitle("客服电话")
					.setDialogClick("确定", "取消",
							new DialogCommon.DialogClick() {
								@Override
								public void okClick(DialogCommon dialogCommen) {
									if (tel != null) {
										Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel));
										// REQUEST_CODE must match the case in
										// onRequestPermissionsResult. Once the permission is
										// granted, that case reopens this dialog, so the user
										// confirms the call again.
										if (ActivityCompat.checkSelfPermission(MyOrderDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
											// the dialog closes while the permission is requested
											if (ActivityCompat.shouldShowRequestPermissionRationale(MyOrderDetail.this, Manifest.permission.CALL_PHONE)) {
												dialogCommen.dismiss();
												ActivityCompat.requestPermissions(MyOrderDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
												return;
											} else {
												dialogCommen.dismiss();
												ActivityCompat.requestPermissions(MyOrderDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
												return;
											}
										} else {
											// Permission is already held, so ACTION_CALL dials
											// straight away; the dialog is then dismissed below.
											startActivity(intent);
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
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE:
				// Only one permission is requested, so only the first result is checked. A denial
				// ends the flow silently.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					callPhone(bean.getServerTel());
				}
				break;
			default:
				break;
		}
	}

	private void initData() {
		// getExtras must be non-null here, since the Intent is expected to carry both "orderId"
		// and "bean".
		order_Id = getIntent().getExtras().getString("orderId");
		tv_OrderId.setText(order_Id);
		// goodsList refers to the bean's own list, while orderDetailList receives its elements
		// added into a separate list.
		goodsList = bean.getOrderDetailList();
		orderDetailList.addAll(goodsList);


		// Has to run after initViews, because it writes into the views bound there and reads bean.
		freshView(bean);


	}

	/**
	 * The parameters carry the same names as the fields and receive the same views from freshView.
	 * The other views changed here are fields. getStatus must be non-null. A status outside "1" to
	 * "6" leaves the bottom area as the layout or earlier calls left it.
	 */
	private void setStatusView(TextView tv_order_status, TextView btm_left,

							   TextView btm_center, TextView btm_right) {
		// Unpaid: the center button cancels outright and the right button pays. The payment-method
		// and paid-total rows are hidden because nothing has been paid yet.
		if (bean.getStatus().equals("1")) {

			tv_order_status.setText("待付款");
			btm_left.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			view_line_ten.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
			btm_center.setText("取消订单");
			btm_center.setBackgroundResource(R.drawable.order_button_black);
			btm_center.setTextColor(getResources().getColor(R.color.black));
			btm_center.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelOrder();
				}
			});
			btm_center.setVisibility(View.VISIBLE);
			btm_center.setEnabled(true);

			btm_right.setText("支付");
			btm_right.setVisibility(View.VISIBLE);
			btm_right.setBackgroundResource(R.drawable.order_button_main_color);
			btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
			btm_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					payOrder();
				}
			});
			rl_pay_style.setVisibility(View.GONE);
			rl_total_pay.setVisibility(View.GONE);
			view_line_en.setVisibility(View.GONE);

		} else if (bean.getStatus().equals("2")) {

			tv_order_status.setText("待发货");
			btm_center.setVisibility(View.INVISIBLE);
			btm_left.setVisibility(View.INVISIBLE);
			// For cash on delivery, the right button requests cancellation, which submits status
			// "6" for review. Otherwise the whole bottom bar is hidden and the paid-total row is
			// shown.
			if ("货到付款".equals(bean.getSupportmethod())) {
				layout_bottom.setVisibility(View.VISIBLE);
				rl_total_pay.setVisibility(View.GONE);
				view_line_en.setVisibility(View.GONE);
				btm_right.setText("申请取消");
				btm_right.setBackgroundResource(R.drawable.order_button_black);
				btm_right.setTextColor(getResources().getColor(R.color.black));
				btm_right.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cancelOrderTwo();
					}
				});
				btm_right.setVisibility(View.VISIBLE);
			} else {
				layout_bottom.setVisibility(View.GONE);
				rl_total_pay.setVisibility(View.VISIBLE);
				view_line_en.setVisibility(View.VISIBLE);
				btm_right.setText("查看物流");
				btm_right.setBackgroundResource(R.drawable.order_button_black);
				btm_right.setTextColor(getResources().getColor(R.color.black));
				btm_right.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						checkWuliu();
					}
				});
				btm_right.setVisibility(View.INVISIBLE);
			}
		} else if (bean.getStatus().equals("3")) {

			tv_order_status.setText("待收货");
			btm_left.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
			btm_center.setText("查看物流");
			btm_center.setBackgroundResource(R.drawable.order_button_black);
			btm_center.setTextColor(getResources().getColor(R.color.black));
			btm_center.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checkWuliu();
				}
			});
			btm_center.setVisibility(View.GONE);
			btm_right.setText("确认收货");
			btm_right.setVisibility(View.VISIBLE);
			btm_right.setBackgroundResource(R.drawable.order_button_main_color);
			btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
			btm_right.setEnabled(true);
			btm_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getGoodOrder();
				}
			});
			if ("货到付款".equals(bean.getSupportmethod())) {
				rl_total_pay.setVisibility(View.GONE);
				view_line_en.setVisibility(View.GONE);
			} else {
				rl_total_pay.setVisibility(View.VISIBLE);
				view_line_en.setVisibility(View.VISIBLE);
			}

		} else if (bean.getStatus().equals("4")) {
			tv_order_status.setText("已完成");
			btm_left.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
			btm_center.setText("查看物流");
			btm_center.setBackgroundResource(R.drawable.order_button_black);
			btm_center.setTextColor(getResources().getColor(R.color.black));
			btm_center.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checkWuliu();
				}
			});
			btm_center.setVisibility(View.GONE);

			btm_right.setText("删除订单");
			btm_right.setVisibility(View.VISIBLE);
			btm_right.setBackgroundResource(R.drawable.order_button_black);
			btm_right.setTextColor(getResources().getColor(R.color.black));
			btm_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteOrder();
				}
			});
			btm_right.setEnabled(true);
			rl_total_pay.setVisibility(View.VISIBLE);
			view_line_en.setVisibility(View.VISIBLE);
		} else if (bean.getStatus().equals("5")) {
			tv_order_status.setText("已取消");
			btm_left.setVisibility(View.GONE);
			btm_center.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
			btm_right.setText("删除订单");
			btm_right.setVisibility(View.VISIBLE);
			btm_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteOrder();
				}
			});
			btm_right.setBackgroundResource(R.drawable.order_button_black);
			btm_right.setTextColor(getResources().getColor(R.color.black));
			btm_right.setEnabled(true);
			rl_total_pay.setVisibility(View.GONE);
			view_line_en.setVisibility(View.GONE);
		} else if (bean.getStatus().equals("6")) {
			layout_bottom.setVisibility(View.GONE);
			tv_order_status.setText("取消订单审核中");
			btm_left.setVisibility(View.INVISIBLE);
			btm_center.setVisibility(View.INVISIBLE);
			btm_right.setVisibility(View.INVISIBLE);
			rl_total_pay.setVisibility(View.GONE);
			view_line_en.setVisibility(View.GONE);
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		// netNum is the code given to ResultHandler: DELETE, CONFORM, or CANCLE, which both
		// cancel paths use. Each success closes this screen.
		super.successHandle(obj, netNum);
		switch (netNum) {
			case DELETE:
				Toast.makeText(MyOrderDetail.this, "删除订单成功", Toast.LENGTH_SHORT)
						.show();
				finish();
				break;
			case CONFORM:
				showText("确认收货成功！");
				finish();
				break;
			case CANCLE:
				makeText("操作成功");
				finish();
				break;
		}
	}

	/**
	 * Fills the store header, time, buyer line and address, then both totals and the status text.
	 * It finishes by delegating button setup to setStatusView.
	 */
	private void freshView(MyOrderBean orderDetailBean) {
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + orderDetailBean.getServerPic(), store_icon, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		tv_store_title.setText(orderDetailBean.getServerName());
		tv_OrderTime.setText(orderDetailBean.getCreateTime());
		// Name and mobile share one line, separated by five spaces.
		tv_name.setText(orderDetailBean.getUserName() + "     " + orderDetailBean.getMobile());
		tv_address.setText(orderDetailBean.getAddress());
		// Types 2 and 3 show the order sum in 福币 for both totals. Other types show the goods sum
		// and the order sum separately; for example, goods "100" and order "90.5" give "￥100.00"
		// and "￥90.50". A non-numeric value throws NumberFormatException.
		if (orderDetailBean.getType() == 2 || orderDetailBean.getType() == 3) {
			tv_total_price.setText("福币:" + orderDetailBean.getOrder_sumPrice());//福利
			tv_pay_total.setText("福币:" + orderDetailBean.getOrder_sumPrice());//福利
		} else {//其他
			Spannable span = new SpannableString("￥"
					+ df.format(Double.valueOf(orderDetailBean.getGoods_sumPrice())));
			span.setSpan(new RelativeSizeSpan(1f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_total_price.setText(span);
			Spannable span1 = new SpannableString("￥"
					+ df.format(Double.valueOf(orderDetailBean.getOrder_sumPrice())));
			span1.setSpan(new RelativeSizeSpan(1f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_pay_total.setText(span1);
		}
		// For statuses "1" to "6", setStatusView later sets the same text again. For unpaid orders
		// the payment method is hidden rather than filled.
		if ("1".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("待付款");
			tv_pay_method.setVisibility(View.GONE);
		} else if ("2".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("待发货");
			tv_pay_method.setText(orderDetailBean.getSupportmethod());
		} else if ("3".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("待收货");
			tv_pay_method.setText(orderDetailBean.getSupportmethod());
		} else if ("4".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("已完成");
			tv_pay_method.setText(orderDetailBean.getSupportmethod());
		} else if ("5".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("已取消");
			tv_pay_method.setText(orderDetailBean.getSupportmethod());
		} else if ("6".equals(orderDetailBean.getStatus())) {
			tv_order_status.setText("取消订单审核中");
			if (!orderDetailBean.getSupportmethod().equals("货到付款")) {
				tv_pay_method.setText(orderDetailBean.getSupportmethod());
			} else {
				tv_pay_method.setText(orderDetailBean.getSupportmethod());
			}
		} else if (bean.getStatus().equals("7")) {
			tv_order_status.setText("申请退款审核中");
			if (!orderDetailBean.getSupportmethod().equals("货到付款")) {
				tv_pay_method.setText(orderDetailBean.getSupportmethod());
			} else {
				tv_pay_method.setText(orderDetailBean.getSupportmethod());
			}
		}
		setStatusView(tv_order_status, btm_left, btm_center, btm_right);
	}

	/**
	 * Used from the unpaid state; cancelDialog submits status "5" directly, with no review step.
	 */
	public void cancelOrder() {
		cancelDialog(order_Id, "5");
	}

	/**
	 * Used from the cash-on-delivery awaiting-shipment state; submits status "6", a cancellation
	 * that waits for review.
	 */
	public void cancelOrderTwo() {
		cancelDialogTwo(order_Id, "6");
	}

	public void deleteOrder() {
		deleteDialog(order_Id);
	}

	/**
	 * Submits status "4" once the user confirms receipt.
	 */
	public void getGoodOrder() {
		comfirmDialog(order_Id, "4");
	}

	public void checkWuliu() {

	}

	/**
	 * Opens the payment screen for this order. On return, onActivityResult matches the request
	 * code PAY.
	 */
	public void payOrder() {
		Intent intents = new Intent(MyOrderDetail.this, PayPlatForm.class);
		intents.putExtra("orderId", order_Id);
		// The order sum is sent as a double, so a non-numeric sum throws before the screen opens.
		intents.putExtra("total_price", Double.parseDouble(bean.getOrder_sumPrice()));
		intents.putExtra("cod", cod);
		intents.putExtra("type", "2");
		intents.putExtra("help", "1");
		startActivityForResult(intents, PAY);
	}

	/**
	 * 取消订单
	 */
	private void cancelDialog(final String orderId, final String status) {
		new DialogCommon(MyOrderDetail.this).setMessage("您确定要取消订单吗?")
				.setDialogClick("确定", "取消",
						new DialogCommon.DialogClick() {
							@Override
							public void okClick(DialogCommon dialogCommen) {
								// Sends status "5" whatever status was passed in. The dialog
								// closes right away without waiting, and the response comes back
								// through successHandle as CANCLE.
								HomeModule.getInstance().updatePersonOrder(new ResultHandler(CANCLE), orderId, "5");
								dialogCommen.dismiss();
							}

							@Override
							public void calcelClick(DialogCommon dialogCommen) {
								dialogCommen.dismiss();
							}
						}).show();
	}

	private void cancelDialogTwo(final String orderId, final String status) {
		new DialogCommon(MyOrderDetail.this).setMessage("您确定要取消订单吗?")
				.setDialogClick("确定", "取消",
						new DialogCommon.DialogClick() {
							@Override
							public void okClick(DialogCommon dialogCommen) {
								// Sends status "6", tagged with the same CANCLE code, so success
								// shows the same message and closes the screen.
								HomeModule.getInstance().updatePersonOrder(new ResultHandler(CANCLE), orderId, "6");
								dialogCommen.dismiss();
							}

							@Override
							public void calcelClick(DialogCommon dialogCommen) {
								dialogCommen.dismiss();
							}
						}).show();
	}

	/**
	 * 确认收货
	 */
	private void comfirmDialog(final String orderId, final String status) {
		new DialogCommon(MyOrderDetail.this).setMessage("您确定要确认收货吗?")
				.setDialogClick("确定", "取消",
						new DialogCommon.DialogClick() {
							@Override
							public void okClick(DialogCommon dialogCommen) {
								// Sends the status given by getGoodOrder, which is "4"; success
								// arrives as CONFORM.
								HomeModule.getInstance().updatePersonOrder(new ResultHandler(CONFORM), orderId, status);
								dialogCommen.dismiss();
							}

							@Override
							public void calcelClick(DialogCommon dialogCommen) {
								dialogCommen.dismiss();
							}
						}).show();
	}


	/**
	 * 删除一个订单
	 */
	private void deleteDialog(final String order_Id) {
		new DialogCommon(MyOrderDetail.this).setMessage("您确定要删除订单吗?")
				.setDialogClick("确定", "取消",
						new DialogCommon.DialogClick() {
							@Override
							public void okClick(DialogCommon dialogCommen) {
								// Deletion uses a separate delOrder request rather than a status
								// update; success arrives as DELETE.
								HomeModule.getInstance().delOrder(new ResultHandler(DELETE), order_Id);
								dialogCommen.dismiss();
							}

							@Override
							public void calcelClick(DialogCommon dialogCommen) {
								dialogCommen.dismiss();
							}
						}).show();
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		// Every code, including the three request codes used here, falls through to the base class
		// handling.
		switch (netNum) {
			default:
				super.faieldHandle(obj, netNum);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Paid: like every other action here, this closes the screen.
		if (requestCode == PAY && resultCode == RESULT_OK) {
			finish();
		}
	}
}
