/*
 * Lets the user pick a region from a hot-region list supplied by the server. onCreate sets up the
 * list view and then requests the regions; successHandle fills the adapter when the reply arrives
 * under HOTREGION. Tapping an item saves the parent and region names and builds nation, city and
 * country RegionBeans. When the parent id is non-blank, those beans are returned as the result,
 * and the screen then closes.
 */
package com.galvevia.module.main;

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
import com.galvevia.module.main.adapter.TheSunAddressAdapter;
import com.galvevia.module.main.bean.RegionBean;
import com.galvevia.module.main.bean.TheSunAddressBean;

import java.util.List;

public class SelectAddress extends BaseActivity{
	
	private List<TheSunAddressBean> hotRegions;
	private ListView listView;
	private TheSunAddressAdapter adapter;
	public static final int HOTREGION = 0;
	
	/**
	 * The same three beans are reused on every tap. nation is always blanked, city gets the parent
	 * region and country gets the chosen region.
	 */
	RegionBean nation = new RegionBean();
	RegionBean city = new RegionBean();
	RegionBean country = new RegionBean();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_address);
		initView();
		initData();
	}
	
	private void initData() {
		HomeModule.getInstance().getHotRegion(new ResultHandler(HOTREGION));
	}
	
	private void initView() {
		setTitleImg(0,"选择地区",0);
		listView = (ListView)findViewById(R.id.list_view);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Only the two name arguments carry data; every other argument is empty text or
				// 0.0.
				UserPrivacyModule userPrivacyModule = new UserPrivacyModule(new Handler());
				userPrivacyModule.save("", "", "", "", "", "", "", "", "", "", 0.0, "", "", "", hotRegions.get(position).getParentName(), hotRegions.get(position).getRegion_name(), "");
				nation.setRegionId("");
				nation.setRegionName("");
				city.setRegionName(hotRegions.get(position).getParentName());
				city.setRegionId(hotRegions.get(position).getParentID());
				country.setRegionId(hotRegions.get(position).getRegion_id());
				country.setRegionName(hotRegions.get(position).getRegion_name());
				// With a blank parent id no result is set, so the caller gets the default
				// cancelled result when finish runs.
				if(!"".equals(city.getRegionId().trim())){
					Intent intent = new Intent();			
					intent.putExtra("nation", nation);
					intent.putExtra("city", city);
					intent.putExtra("country", country);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
			
		});
	}

	/**
	 * 具体接口数据回调处理方法
	 * @param obj 返回的数据对象
	 * netNum 接口类型
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case HOTREGION:
				// The list is also kept in hotRegions because the click handler reads items from
				// it by position; each reply creates a fresh adapter.
				hotRegions = (List<TheSunAddressBean>)obj;
				adapter = new TheSunAddressAdapter(this);
				adapter.setDataList(hotRegions);
				listView.setAdapter(adapter);
				break;
			default:
				break;
		}
		
	}
	
}
