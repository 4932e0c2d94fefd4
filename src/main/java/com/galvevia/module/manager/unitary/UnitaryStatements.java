/*
 * Settlement screen for joining a draw: it shows the item passed in the launching intent, loads
 * the user's default address and the draw's join counts from UnitaryModule, and submits the entry
 * with the chosen address id. Each request carries a ResultHandler tagged with one of the
 * constants below, and successHandle and faieldHandle switch on that constant. The chosen address
 * is shared state in addressId, set either by the default-address reply or by the AddressList
 * result, and confirm submits only once it is non-empty. onResume rebuilds the views and asks for
 * the join counts each time the screen comes to the front.
 */
package com.galvevia.module.manager.unitary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.UnitaryModule;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.dialog.ReLoginDialogCommen;
import com.galvevia.module.login.Login;
import com.galvevia.module.login.WebView;
import com.galvevia.module.manager.bean.UnitaryDetailsBean;
import com.galvevia.module.sendFlash.address.AddressList;
import com.galvevia.module.sendFlash.bean.AddressListBean;

import org.json.JSONObject;

public class UnitaryStatements extends BaseActivity {
	/**
	 * Draw details from the GETYETNUM reply; stays null until that reply arrives, and both address
	 * pickers do nothing while it is null.
	 */
	private UnitaryDetailsBean yetNum;
	/**
	 * Agreement state: 1 means agreed and 2 means not agreed; validateParams refuses submission on
	 * 2.
	 */
	private int selsect = 1;
	private TextView confirm, tv_name_moblie, tv_address, tv_add_address;
	/**
	 * Tags for UnitaryModule requests, matched in successHandle and faieldHandle to tell the
	 * replies apart.
	 */
	private static final int ONEGRADTREASUREADD = 0;
	private ImageView iv_img;
	private TextView tv_one_title, tv_time, tv_people, tv_notice,
			tv_notice_select;
	/**
	 * Activity request codes checked in onActivityResult; the pickers on this screen start
	 * AddressList with TO_SELECT_ADDRESS.
	 */
	private static final int TO_MYADDRESSACTIVITY = 1, TO_SELECT_ADDRESS=2; // 去添加地址
	private static final int JS_WILL_NO = 3;
	private static final int DEFAULT_ADDRESS = 4;
	private View rl_address;
	/**
	 * Id of the address sent with the entry; an empty value means none is chosen yet, and confirm
	 * refuses it.
	 */
	private String addressId = "";
	// 已购买
	private static final int GETYETNUM = 9;
	private TextView tv_total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unitary_statements);
		// Requested once at creation; the reply fills addressId and the address rows in
		// successHandle.
		UnitaryModule.getInstance().defaultAddress(
				new ResultHandler(DEFAULT_ADDRESS));
	}

	/**
	 * Runs on every onResume, so returning to the screen re-checks the agreement box and attaches
	 * all listeners again.
	 */
	private void initView() {
		setTitleImg(0, "结算", 0);
		iv_img = (ImageView) findViewById(R.id.iv_img);
		tv_one_title = (TextView) findViewById(R.id.tv_one_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_people = (TextView) findViewById(R.id.tv_people);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		tv_notice_select = (TextView) findViewById(R.id.tv_notice_select);
		tv_notice_select.setSelected(true);
		selsect = 1;

		SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意《福币夺宝用户服务协议》");
		// Colors from index 7, the opening 《, to the end, so only the agreement title is red.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.red)), 7, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色
		tv_notice.setText(style);
		tv_notice.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(UnitaryStatements.this, WebView.class);
				intent.putExtra("title", "福币夺宝协议");
				intent.putExtra("webUrl", 5);
				intent.putExtra("type", 5);
				startActivity(intent);
			}
		});
		tv_notice_select.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each tap flips between agreed (1, selected) and not agreed (2, unselected).
				if (selsect == 1) {
					selsect = 2;
					tv_notice_select.setSelected(false);
				} else {
					selsect = 1;
					tv_notice_select.setSelected(true);
				}
			}
		});

		rl_address = findViewById(R.id.rl_address);
		rl_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens only when the intent carries a non-empty oneYuanId and yetNum,
				// set by the GETYETNUM reply requested in onResume, has arrived.
				if(getIntent().getStringExtra("oneYuanId")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("oneYuanId"))&&yetNum!=null){
					Intent intent = new Intent(UnitaryStatements.this,
							AddressList.class);
					intent.putExtra("from", TO_SELECT_ADDRESS);
					intent.putExtra("mid", yetNum.getMid());
					startActivityForResult(intent, TO_SELECT_ADDRESS);
				}
			}
		});
		tv_name_moblie = (TextView) findViewById(R.id.tv_name_moblie);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_add_address = (TextView) findViewById(R.id.tv_add_address);
		tv_add_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(getIntent().getStringExtra("oneYuanId")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("oneYuanId"))&&yetNum!=null){
					Intent intent = new Intent(UnitaryStatements.this,
							AddressList.class);
					intent.putExtra("from", TO_SELECT_ADDRESS);
					intent.putExtra("mid", yetNum.getMid());
					startActivityForResult(intent, TO_SELECT_ADDRESS);
				}
				
			}
		});
		tv_total = (TextView) findViewById(R.id.tv_total);

		confirm = (TextView) findViewById(R.id.confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Submission needs a chosen address and the agreement; the entry sends addressId
				// with the draw id, participant count and image taken from the launching intent.
				if (!"".equals(addressId) && addressId != null) {
					boolean flg = validateParams();
					if (!flg) {
						// Makes the button tappable again after a refused check.
						confirm.setClickable(true);
						confirm.setFocusable(true);
						return;
					}
					UnitaryModule.getInstance().oneAcrionAdd(new ResultHandler(ONEGRADTREASUREADD),addressId,getIntent().getStringExtra("oneYuanId"), getIntent().getStringExtra("people"),getIntent().getStringExtra("img"));
				} else {
					showText("您还没有选择地址");
				}
			}
		});
	}

	/**
	 * 验证字段
	 */
	private boolean validateParams() {
		// Returns false and shows a prompt only when selsect is 2; any other value passes.
		boolean flg = true;
		if (selsect == 2) {
			showText("请先阅读并同意购买规则再购买!");
			flg = false;
		}
		return flg;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initView must run before initData, which writes into the views that initView looks up.
		initView();
		initData();
		// The reply sets yetNum and may lock confirm if no places remain.
		UnitaryModule.getInstance().oneActionDetail(new ResultHandler(GETYETNUM),getIntent().getStringExtra("oneYuanId"));
	}

	private void initData() {
		ImageLoader.getInstance().displayImage(
				NetworkConstants.IMG_SERVE + getIntent().getStringExtra("img"),
				iv_img, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		tv_one_title.setText(getIntent().getStringExtra("title"));
		tv_time.setText("第" + getIntent().getStringExtra("time") + "期");
		tv_people
				.setText("参与人次：" + getIntent().getStringExtra("people"));
		// Coins are the participant count times the price extra; for example, people "3" and price
		// 10 show 30. A missing price counts as 0, and parseInt throws if people is missing or not
		// a number.
		tv_total.setText("使用福币:"+Integer.parseInt(getIntent().getStringExtra("people"))* getIntent().getIntExtra("price", 0));
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case ONEGRADTREASUREADD:
			JSONObject jsonObject = (JSONObject) obj;
			// When ifOver is 1, a follow-up JS_WILL_NO request goes out for the same draw id and
			// its reply is ignored; either way the screen reports success and closes.
			int ifOver = jsonObject.optInt("ifOver");
			if (ifOver == 1) {
				UnitaryModule.getInstance().jsWillNo(
						new ResultHandler(JS_WILL_NO),
						getIntent().getStringExtra("oneYuanId"));
			}
			showText("参与成功");
			finish();
			confirm.setClickable(true);
			confirm.setFocusable(true);
			break;
		case DEFAULT_ADDRESS:
			DetaultAddressBean defaultAddress = (DetaultAddressBean) obj;
			// A default address with non-empty text shows the address row and takes its id;
			// otherwise only the add-address prompt shows and addressId keeps its value.
			if (defaultAddress != null && defaultAddress.getAddress().length() > 0) {
				rl_address.setVisibility(View.VISIBLE);
				tv_add_address.setVisibility(View.GONE);
				addressId = defaultAddress.getId();
				tv_name_moblie.setText(defaultAddress.getName() + "    "
						+ defaultAddress.getMobile());
				tv_address.setText(defaultAddress.getParentAddress() + "  "
						+ defaultAddress.getAddress());
			} else {
				rl_address.setVisibility(View.GONE);
				tv_add_address.setVisibility(View.VISIBLE);
			}
			break;
		// 查询剩余人次
		case GETYETNUM:
			yetNum = (UnitaryDetailsBean) obj;
			// Remaining places are the join total minus those already bought. For example, 100 -
			// 100 = 0 marks the button as ended, disables it and hides the count and total; any
			// other difference leaves the screen unchanged.
			if (Integer.parseInt(yetNum.getOneActionJoinNum())
					- Integer.parseInt(yetNum.getYetBuyNum()) == 0) {
				confirm.setText("活动结束");
				confirm.setBackgroundResource(R.color.gray);
				confirm.setClickable(false);
				confirm.setFocusable(false);
				tv_people.setVisibility(View.GONE);
				tv_total.setVisibility(View.GONE);
			}
			break;
		case JS_WILL_NO:
			break;
		default:
			break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		// Confirm is made tappable again before the switch, whichever request failed.
		confirm.setClickable(true);
		confirm.setFocusable(true);
		switch (netNum) {
		case ONEGRADTREASUREADD:
			VolleyError error = (VolleyError) obj;
			// Code 80000 offers a re-login: confirming clears the stored user and the token, opens
			// Login and closes this screen, while cancelling only dismisses the dialog.
			if (error.getCode() == 80000) {
				new ReLoginDialogCommen(this)
						.setMessage("您的账号已掉线，请重新登录。")
						.setDialogClick("确定", "取消", new ReLoginDialogCommen.DialogClick() {
							@Override
							public void okClick(ReLoginDialogCommen dialog) {
								UserPrivacyModule upMode = new UserPrivacyModule(
										new Handler());
								upMode.execute(UserPrivacyModule.CLEAR_USER);
								App.getInstance().setToken("");
								Intent intent = new Intent(
										getApplicationContext(), Login.class);
								startActivity(intent);
								dialog.dismiss();
								finish();
							}

							@Override
							public void calcelClick(ReLoginDialogCommen dialog) {
								dialog.dismiss();
							}

						}).show();
			} else {
				showText(error.getMessage());
			}
			break;
		case JS_WILL_NO:
			break;
		case DEFAULT_ADDRESS:
			// Of the requests handled here, only a default-address failure goes to the base
			// handler.
			super.faieldHandle(obj, netNum);
			break;
		default:
			break;
		}

	}

	private void setAddress(AddressListBean address) {
		// A null bean or id "0" shows the add prompt and hides the address row; addressId is not
		// cleared in that case.
		if (address == null || TextUtils.equals(address.getId(), "0")) {
			tv_add_address.setVisibility(View.VISIBLE);
			rl_address.setVisibility(View.GONE);
		} else {
			addressId = address.getId();
			tv_add_address.setVisibility(View.GONE);
			rl_address.setVisibility(View.VISIBLE);
			tv_name_moblie.setText(address.getName() + "    "
					+ address.getMobile());
			tv_address.setText(address.getParentAddress() + "  "
					+ address.getAddress());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// TO_MYADDRESSACTIVITY applies the address extra directly. TO_SELECT_ADDRESS checks the
		// status extra first: a positive status with a bean applies it, a positive status without
		// one changes nothing, and zero or missing hides the address.
		if (requestCode == TO_MYADDRESSACTIVITY && resultCode == RESULT_OK) {  //选择地址返回
			initAddress(data);
		}else if(requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK){
			int status = data.getIntExtra("status",0);
			if(status>0){
				AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
				if(bean==null){
					return;
				}
				initAddress(data);
			}else{
				setAddress(null);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Reads the serialized address extra from the result and hands it to setAddress.
	 */
	private void initAddress(Intent data) {
		AddressListBean bean = (AddressListBean) data
				.getSerializableExtra("address");
		setAddress(bean);
	}

	
}
