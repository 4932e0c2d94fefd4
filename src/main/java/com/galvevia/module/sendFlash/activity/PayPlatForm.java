package com.galvevia.module.sendFlash.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.wxapi.WXPayInfoBean;
import com.galvevia.wxapi.WXPayUtils;

import java.text.DecimalFormat;

/**
 * 支付: the order's total ("orderId", "total_price") and the ways to pay it: 微信支付, and 货到付款
 * where "cod" is "1". Paying by cash on delivery answers RESULT_OK.
 */
public class PayPlatForm extends BaseActivity implements View.OnClickListener {
	private static final int WX_PAY = 1;
	private static final int PAY_ARRIVE = 2;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_plat_form);
		setTitleImg(0, "支付订单", 0);
		orderId = getIntent().getStringExtra("orderId");
		((TextView) findViewById(R.id.tv_total_price)).setText("￥" + new DecimalFormat("0.00").format(getIntent().getDoubleExtra("total_price", 0)));
		findViewById(R.id.tv_wx_pay).setOnClickListener(this);
		findViewById(R.id.tv_pay_arrive).setOnClickListener(this);
		findViewById(R.id.tv_pay_arrive).setVisibility("1".equals(getIntent().getStringExtra("cod")) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_wx_pay) {
			ShopModule.getInstance().wxPay(new ResultHandler(WX_PAY), orderId);
		} else {
			ShopModule.getInstance().payArrive(new ResultHandler(PAY_ARRIVE), orderId);
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		if (netNum == WX_PAY) {
			WXPayUtils pay = new WXPayUtils((WXPayInfoBean) obj, this);
			pay.wxPay();
			// WeChat reports the payment itself once it took the request; here it could not.
			if (!pay.isSendReq()) {
				showText("微信支付未完成");
			}
		} else {
			showText("下单成功，请在收货时付款");
			setResult(RESULT_OK);
			finish();
		}
	}
}
