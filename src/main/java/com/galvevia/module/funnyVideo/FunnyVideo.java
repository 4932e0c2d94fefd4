package com.galvevia.module.funnyVideo;

import android.os.Bundle;
import android.widget.ListView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.funnyVideo.adapter.VideoListItemAdapter;
import com.galvevia.module.funnyVideo.bean.VideoListBean;

import java.util.List;

/**
 * 搞笑视频: the server's videos with their play counts.
 */
public class FunnyVideo extends BaseActivity {
	private VideoListItemAdapter<VideoListBean> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_pull_list);
		setTitleImg(0, "搞笑视频", 0);
		adapter = new VideoListItemAdapter<VideoListBean>(this);
		ListView list = ((PullToRefreshListView) findViewById(R.id.list_view)).getRefreshableView();
		list.setAdapter(adapter);
		HomeModule.getInstance().videoList(new ResultHandler(0), 1, 20);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		adapter.setList((List<VideoListBean>) obj);
	}
}
