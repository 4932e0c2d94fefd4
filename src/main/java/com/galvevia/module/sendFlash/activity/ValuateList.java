/*
 * Read-only list of evaluations received as a Serializable collection under the intent extra
 * "listBean"; it makes no network call. The back image finishes the screen.
 */
package com.galvevia.module.sendFlash.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.sendFlash.adapter.EvaluateItemAdapter;
import com.galvevia.module.sendFlash.bean.EvaluateListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 评论列表
 * 
 */
public class ValuateList extends BaseActivity implements View.OnClickListener {
	private ImageView left;

	private EvaluateItemAdapter adapter;

	private PullToRefreshListView ptr;
	private ListView collect_manage_listView;
	private List<EvaluateListBean> evaluateListLoadBeans = new ArrayList<EvaluateListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valuate_list);
		evaluateListLoadBeans.clear();
		// The extra is cast unchecked; a missing extra would make addAll fail, so callers must
		// always supply it.
		evaluateListLoadBeans.addAll((Collection<? extends EvaluateListBean>) getIntent().getSerializableExtra("listBean"));
		initContext();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initContext() {
		left = (ImageView) findViewById(R.id.tv_left);
		left.setOnClickListener(this);
		ptr = (PullToRefreshListView) findViewById(R.id.pull_refresh);
		collect_manage_listView = ptr.getRefreshableView();
		collect_manage_listView
				.setOverScrollMode(collect_manage_listView.OVER_SCROLL_NEVER);
		// With an empty list no adapter is set, so the list view stays blank.
		if (evaluateListLoadBeans.size() != 0) {
			adapter = new EvaluateItemAdapter(ValuateList.this);
			collect_manage_listView.setAdapter(adapter);
			adapter.setList(evaluateListLoadBeans);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		}
	}

}
