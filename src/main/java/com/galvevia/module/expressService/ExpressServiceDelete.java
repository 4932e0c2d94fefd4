/*
 * Confirms deletion of an express station. Cancel just closes, while OK sends
 * ShopModule.delExpress with the "id" extra from the launching intent. Only a successful reply
 * sets RESULT_OK and closes, so a caller using startActivityForResult sees OK only after the
 * server has accepted the delete.
 */
package com.galvevia.module.expressService;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;

/**
 * 快递站删除
 */
public class ExpressServiceDelete extends BaseActivity {
	/**
	 * Request code for the delete call, matched in successHandle.
	 */
	private static final int POSITIVE_OK = 0;
	private TextView negative_cancle, positive_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.express_service_delete);
		initView();
	}

	private void initView() {
		negative_cancle = (TextView) findViewById(R.id.negative_cancle);
		positive_ok = (TextView) findViewById(R.id.positive_ok);
		negative_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		positive_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShopModule.getInstance().delExpress(new ResultHandler(POSITIVE_OK), getIntent().getStringExtra("id"));
			}
		});
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case POSITIVE_OK:
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
		}
	}
}
