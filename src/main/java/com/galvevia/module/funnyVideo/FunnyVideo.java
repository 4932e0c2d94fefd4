/*
 * Shows the server's video list twenty at a time in a pull-to-refresh list. The first page loads
 * on create and on pull-down; each pull-up asks for the page after pageNum and appends it.
 */
package com.galvevia.module.funnyVideo;

import android.os.Bundle;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshBase;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.funnyVideo.adapter.VideoListItemAdapter;
import com.galvevia.module.funnyVideo.bean.VideoListBean;

import java.util.List;

/**
 * 搞笑视频: the server's videos with their play counts, a page at a time.
 */
public class FunnyVideo extends BaseActivity {
	private static final int GET_LIST = 0;
	private static final int GET_LIST_MORE = 1;
	private static final int PAGE_COUNT = 20;
	/**
	 * Last page that came back with rows; a pull-up asks for pageNum + 1 without changing it, so a
	 * failed request is simply asked for again.
	 */
	private int pageNum = 1;
	private PullToRefreshListView ptr;
	private VideoListItemAdapter<VideoListBean> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_pull_list);
		setTitleImg(0, "搞笑视频", 0);
		adapter = new VideoListItemAdapter<VideoListBean>(this);
		ptr = (PullToRefreshListView) findViewById(R.id.list_view);
		ptr.getRefreshableView().setAdapter(adapter);
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				HomeModule.getInstance().videoList(new ResultHandler(GET_LIST), 1, PAGE_COUNT);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				HomeModule.getInstance().videoList(new ResultHandler(GET_LIST_MORE), pageNum + 1, PAGE_COUNT);
			}
		});
		HomeModule.getInstance().videoList(new ResultHandler(GET_LIST), 1, PAGE_COUNT);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		if (netNum == GET_LIST) {
			// A reload replaces the list and starts counting from page one again.
			pageNum = 1;
			adapter.setList((List<VideoListBean>) obj);
		} else {
			// Example: with pageNum 1, a non-empty page 2 makes it 2; an empty page leaves it at
			// 1, so the next pull-up asks for page 2 again.
			if (!((List<VideoListBean>) obj).isEmpty()) {
				pageNum++;
			}
			adapter.addList((List<VideoListBean>) obj);
		}
		ptr.onRefreshComplete();
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		// Ends the pull indicator on failure too, so it does not keep spinning.
		ptr.onRefreshComplete();
	}
}
