/*
 * Lets the user pick a delivery address or add one. The list is fetched on create, and every
 * result goes through show(), whether the whole list or one new address. show() keeps the beans
 * list and the adapter's display strings in the same order, so a tapped position indexes both. All
 * three server calls answer in successHandle, told apart by the request code given to each
 * ResultHandler. A pick either returns the bean to the caller or books a pickup and closes once
 * the server accepts it.
 */
package com.galvevia.module.sendFlash.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.module.sendFlash.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses, with a form to add one. Tapping an address with "from" 2 or 3 returns it
 * to the caller ("status" 1, "address"); with "from" 1 it asks the express station "mid" for a
 * pickup at that address.
 */
public class AddressList extends BaseActivity {
	/**
	 * These are request codes passed to ResultHandler and switched on in successHandle.
	 */
	private static final int ADDRESS_LIST = 0;
	private static final int ADD_ADDRESS = 1;
	private static final int ADD_EXPRESS = 2;
	/**
	 * This list runs parallel to the adapter's strings: row i of the list view is
	 * addresses.get(i).
	 */
	private List<AddressListBean> addresses = new ArrayList<AddressListBean>();
	private ArrayAdapter<String> adapter;
	private EditText et_name, et_mobile, et_area, et_address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_list);
		initView();
		ShopModule.getInstance().getAddressList(new ResultHandler(ADDRESS_LIST));
	}

	private void initView() {
		setTitleImg(0, "选择地址", 0);
		et_name = (EditText) findViewById(R.id.et_name);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_area = (EditText) findViewById(R.id.et_area);
		et_address = (EditText) findViewById(R.id.et_address);
		ListView listView = (ListView) findViewById(R.id.lv_address);
		adapter = new ArrayAdapter<String>(this, R.layout.address_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AddressListBean bean = addresses.get(position);
				// Extras are read on every tap. Without a "from" extra the default 0 takes the
				// return branch.
				if (getIntent().getIntExtra("from", 0) == 1) {
					ShopModule.getInstance().addExpress(new ResultHandler(ADD_EXPRESS), getIntent().getStringExtra("mid"), bean.getId());
				} else {
					setResult(RESULT_OK, new Intent().putExtra("status", 1).putExtra("address", bean));
					finish();
				}
			}
		});
		findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form is sent trimmed as typed. The fields are cleared only after the server
				// returns the new address.
				ShopModule.getInstance().addAddress(new ResultHandler(ADD_ADDRESS), et_name.getText().toString().trim(),
						et_mobile.getText().toString().trim(), et_area.getText().toString().trim(), et_address.getText().toString().trim());
			}
		});
	}

	private void show(AddressListBean bean) {
		addresses.add(bean);
		// The parent address and the detail address are joined with nothing between them.
		adapter.add(bean.getName() + "  " + bean.getMobile() + "\n" + bean.getParentAddress() + bean.getAddress());
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case ADDRESS_LIST:
			for (AddressListBean bean : (List<AddressListBean>) obj) {
				show(bean);
			}
			break;
		case ADD_ADDRESS:
			show((AddressListBean) obj);
			et_name.setText("");
			et_mobile.setText("");
			et_area.setText("");
			et_address.setText("");
			break;
		case ADD_EXPRESS:
			// The screen closes only when the pickup booking succeeds.
			finish();
			break;
		default:
			break;
		}
	}
}
