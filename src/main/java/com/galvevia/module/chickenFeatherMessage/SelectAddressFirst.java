/*
 * Lets the user choose a region from a list of hot regions. onCreate requests that list, and
 * successHandle stores it and shows it through TheSunAddressAdapter. Tapping a row sets the
 * "is_first_open" flag to false, saves that row's parent name and region name into the user
 * record, then opens MainActivity and closes this screen.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.utils.CacheUtils;
import com.galvevia.module.main.MainActivity;
import com.galvevia.module.main.adapter.TheSunAddressAdapter;
import com.galvevia.module.main.bean.TheSunAddressBean;

import java.util.List;

public class SelectAddressFirst extends BaseActivity {
	private ListView						listView;
	
	public final static int					HOTREGION = 0;				//获取一级地址
	
	private TheSunAddressAdapter			adapter;
	private List<TheSunAddressBean>			hotRegions;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_address);
		initView();
		initData();
	}

	private void initData(){
		// The reply arrives in successHandle under HOTREGION.
		HomeModule.getInstance().getHotRegion(new ResultHandler(HOTREGION));
	}
	
	private void initView() {
		setTitleImg(R.drawable.main_icon_transparent, "选择地区",  0);
		listView = (ListView) findViewById(R.id.list_view);
		// Rows exist only after successHandle has set the adapter, so hotRegions is filled before
		// any tap.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				CacheUtils.putBoolean(SelectAddressFirst.this, "is_first_open", false);
				UserPrivacyModule mUserPrivacyModule = new UserPrivacyModule(new Handler());
				// Only the region fields carry values: the tapped row's parent name and region
				// name fill the two slots before the last, and every other argument is an empty
				// string or 0.
				mUserPrivacyModule.save("", "", "", "", "", "", "", "", "", "", 0, "", "", "",hotRegions.get(position).getParentName(),hotRegions.get(position).getRegion_name(),"");
				
				startActivity(new Intent(SelectAddressFirst.this, MainActivity.class));
				finish();
			}
		});
	}
	
	/**
	 * The body is empty and does not call super, so the base class's leftClick behaviour is not
	 * run here.
	 */
	@Override
	protected void leftClick() {
	}
	
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case HOTREGION:
			// The reply object is cast straight to a list of TheSunAddressBean, and a new adapter
			// is built for each reply.
			hotRegions   = (List<TheSunAddressBean>) obj;
			adapter = new TheSunAddressAdapter(this);
			adapter.setDataList(hotRegions);
			listView.setAdapter(adapter);
			break;
		}
	}
}
