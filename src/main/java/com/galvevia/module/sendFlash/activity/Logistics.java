/*
 * Shows tracking for one parcel. The waybill number, company id, company name and send time come
 * from the launching intent. The header is filled at once, and ShopModule is asked for the route
 * only when both number and id are non-empty. A WULIU success fills the header, status line and
 * route list. Missing ids or a null result hide the scroll view and show the empty-state text. A
 * WULIU failure shows the error message before the base handler runs.
 */
package com.galvevia.module.sendFlash.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.module.sendFlash.adapter.LogisticsAdapter;
import com.galvevia.module.sendFlash.bean.LogisticsBean;

/**
 * 物流
 */
public class Logistics extends BaseActivity {
	private TextView tv_no, tv_wuliu_state, tv_wuliu_company;//物流状态，物流公司
	private TextView tv_wuliu_num;//发件时间
	private ScrollView sv_wuliu;
	private ListView wulius;
	private LogisticsAdapter adapter;
	/**
	 * Request code that tags lookWuLiu; successHandle and faieldHandle match on it.
	 */
	private static final int WULIU=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_flash_logistics);
		setTitleImg(0,"快件追踪",0);
		initViews();
		initData();
	}

	private void initData() {
		String expressNumber=getIntent().getStringExtra("expressNumber");
		String expressId=getIntent().getStringExtra("expressId");
		// The header is filled from the extras right away, so it shows even when no lookup is
		// made; setWuLiuContent later overwrites it with the server's values.
		tv_wuliu_company.setText(getIntent().getStringExtra("expressCompany") +"  运单号:"+ expressNumber);
		tv_wuliu_num.setText("发件时间："+getIntent().getStringExtra("time"));
		// TextUtils.isEmpty is also true for null, so a missing or empty number or id hides the
		// tracking area and makes no network call.
		if (expressNumber==null||TextUtils.isEmpty(expressNumber)||expressId==null||TextUtils.isEmpty(expressId)) {
			sv_wuliu.setVisibility(View.GONE);
			tv_no.setVisibility(View.VISIBLE);
		} else {
			if (expressNumber==null) {
				sv_wuliu.setVisibility(View.GONE);
				tv_no.setVisibility(View.VISIBLE);
			} else {
				sv_wuliu.setVisibility(View.VISIBLE);
				tv_no.setVisibility(View.GONE);
				ShopModule.getInstance().lookWuLiu(new ResultHandler(WULIU), expressNumber,expressId);
			}
		}
	}

	@Override
	protected  void successHandle(Object result, int netWorkCode) {
		switch (netWorkCode) {
		case WULIU://查看物流
			LogisticsBean lb=(LogisticsBean) result;
			if (lb==null) {
				sv_wuliu.setVisibility(View.GONE);
				tv_no.setVisibility(View.VISIBLE);
			} else {
				sv_wuliu.setVisibility(View.VISIBLE);
				tv_no.setVisibility(View.GONE);
				setWuLiuContent(lb);
				// Scrolls back to the top once the content is filled.
				sv_wuliu.smoothScrollTo(0, 0);
			}
			break;

		default:
			break;
		}
	}
	
	private void setWuLiuContent( LogisticsBean lb) {
		if (lb!=null) {
			setWuLiuState(lb.getState());
			// The header now uses the company name and number returned by the server rather than
			// the intent extras.
			tv_wuliu_company.setText(lb.getExpressName()+"  运单号:"+lb.getExpressId());
			tv_wuliu_num.setText("发件时间："+getIntent().getStringExtra("time"));
			adapter.setList(lb.getData());
		}
	}
	
	/**
	 * 物流状态
	 * @param state 0、快件暂无记录；1、快件已发出；2、快件在途中；3、快件已签收；4、快件疑难件
	 */
	private void setWuLiuState(String state) {
		// Only "2", "3" and "4" set the status text, e.g. "3" gives "物流状态：已签收"; null, "0", "1" or
		// any other value leaves the text unchanged.
		if (state==null) {
		} else {
			if (TextUtils.equals(state, "0")||TextUtils.equals(state, "1")) {
				// 暂无记录或已发出时不显示状态
			}else if (TextUtils.equals(state, "2")) {
				stateStyle("在途中");
			}else if (TextUtils.equals(state, "3")) {
				stateStyle("已签收");
			}else if (TextUtils.equals(state, "4")) {
				stateStyle("疑难件");
			}
		}
	}
	
	private void stateStyle(String str) {
		tv_wuliu_state.setText("物流状态："+str);
	}

	@Override
	protected void faieldHandle(Object result, int netWorkCode) {
		switch (netWorkCode) {
		case WULIU:
			// On failure the result is cast to VolleyError, passed to checkError and its message
			// shown; the base faieldHandle runs afterwards for every code.
			VolleyError er=(VolleyError) result;
			checkError(er);
			showText(er.getMessage());
			break;

		default:
			break;
		}
		super.faieldHandle(result, netWorkCode);
	}

	private void initViews() {
		sv_wuliu = (ScrollView) findViewById(R.id.sv_wuliu);
		tv_no = (TextView) findViewById(R.id.tv_no);//物流信息为空显示
		tv_wuliu_state = (TextView) findViewById(R.id.tv_state);//物流状态
		tv_wuliu_company = (TextView) findViewById(R.id.tv_company);//物流公司
		tv_wuliu_num = (TextView) findViewById(R.id.tv_num);//发件时间
		wulius = (ListView) findViewById(R.id.lv_wuliu);//物流信息明细
		// The adapter starts empty and receives the route list in setWuLiuContent.
		adapter=new LogisticsAdapter();
		wulius.setAdapter(adapter);
	}
}
