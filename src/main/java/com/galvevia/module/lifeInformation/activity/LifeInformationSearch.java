/*
 * Sends the trimmed keyword when the search button is tapped and lists the first twenty matching
 * life-information items. Tapping a row opens LifeInformationDetail with that row's id and tag
 * flags.
 */
package com.galvevia.module.lifeInformation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.widgets.textcontext.TextViewContent;
import com.galvevia.module.lifeInformation.adapter.AdLifeListAdapter;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;

import java.util.List;

/**
 * Finds life-information items by a keyword; a row opens its detail.
 */
public class LifeInformationSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private static final int SEARCH = 0;
	private TextViewContent et_search;
	private AdLifeListAdapter<AdLifeListBean> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_information_search);
		setTitleImg(0, "搜索", 0);
		et_search = (TextViewContent) findViewById(R.id.et_search);
		// Only the search button is given this listener, so onClick does not check which view was
		// tapped.
		findViewById(R.id.tv_search).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.lv_search);
		adapter = new AdLifeListAdapter<>(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every search asks for page 1 with 20 rows; an empty keyword is sent as well.
		HomeModule.getInstance().adlifeList(new ResultHandler(SEARCH), et_search.getText().toString().trim(), 1, 20);
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		// Results replace the previous search's rows; a search that returns no rows shows a notice
		// instead.
		adapter.setList((List<AdLifeListBean>) obj);
		if (adapter.getCount() == 0) {
			showText("暂无搜索内容");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AdLifeListBean bean = adapter.getItem(position);
		// The tags travel as extras because the detail screen sets them from these extras, not
		// from its own response.
		startActivity(new Intent(this, LifeInformationDetail.class).putExtra("id", bean.getId())
				.putExtra("db", bean.getDbTag()).putExtra("rz", bean.getRzTag()));
	}
}
