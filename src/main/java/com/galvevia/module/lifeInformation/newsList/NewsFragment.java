/*
 * Lists the news of one category in a pull-to-refresh list that NewsAdapter draws straight from
 * newsList. initData and a pull-down load page 1 and replace the rows. A pull-up raises pageNum
 * and appends what comes back. Both go through load, which sends the category taken from the "arg"
 * argument.
 */
package com.galvevia.module.lifeInformation.newsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshBase;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of the category given as the "arg" argument (新闻, 娱乐, 体育, 科技, 财经); pulled down it
 * reloads the first page, pulled up it appends the next one.
 */
public class NewsFragment extends BaseFragment {

	private static final int GET_NEWS = 0;
	private static final int GET_NEWS_MORE = 1;
	private PullToRefreshListView lv_news;
	/**
	 * Shared with NewsAdapter as its list, so rows are updated by changing this list and calling
	 * notifyDataSetChanged.
	 */
	private final List<NewsBean> newsList = new ArrayList<NewsBean>();
	private NewsAdapter adapter;
	private int pageNum = 1;
	/**
	 * Rows per page.
	 */
	private int pageCount = 10;

	@Override
	public int getLayoutId() {
		return R.layout.news_list;
	}

	@Override
	protected void initView(View rootView) {
		lv_news = (PullToRefreshListView) rootView.findViewById(R.id.lv_news);
		adapter = new NewsAdapter();
		lv_news.getRefreshableView().setAdapter(adapter);
		lv_news.setMode(PullToRefreshBase.Mode.BOTH);
		lv_news.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNum = 1;
				load(GET_NEWS);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// pageNum is raised before the request, so it holds the page asked for last: after
				// the first load it is 1, and a pull-up asks for page 2.
				pageNum++;
				load(GET_NEWS_MORE);
			}
		});
	}

	@Override
	protected void initData() {
		pageNum = 1;
		load(GET_NEWS);
	}

	private void load(int netNum) {
		// getArguments() must hold "arg"; without arguments this call throws.
		HomeModule.getInstance().newsList(new ResultHandler(netNum), getArguments().getString("arg"), pageNum, pageCount);
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		// Ends the pull indicator before the rows are handled; faieldHandle does the same.
		lv_news.onRefreshComplete();
		if (netNum == GET_NEWS) {
			// Only a first-page load clears the list; a GET_NEWS_MORE result is appended after the
			// current rows.
			newsList.clear();
		}
		newsList.addAll((List<NewsBean>) obj);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		lv_news.onRefreshComplete();
		super.faieldHandle(obj, netNum);
	}

	private class NewsAdapter extends BaseListAdapter<NewsBean> {

		NewsAdapter() {
			super(getActivity());
			list = newsList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are reused, but with no view holder they are looked up with findViewById
			// on every bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.news_item, parent, false);
			}
			NewsBean bean = getItem(position);
			((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
			((TextView) convertView.findViewById(R.id.tv_item_time)).setText(bean.getTime());
			((TextView) convertView.findViewById(R.id.tv_source)).setText(bean.getSource());
			((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
			return convertView;
		}
	}
}
