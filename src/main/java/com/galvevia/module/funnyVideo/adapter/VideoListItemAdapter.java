/*
 * Adapts a list of video beans to list rows: each row is inflated from the funny_video_item layout
 * once and later reused through a ViewHolder kept in the view's tag. Each row shows the bean's
 * description, a play-count line that is hidden when the count is zero, and a picture loaded by
 * Universal Image Loader with one set of display options shared by every row. setList swaps in a
 * new list and addList appends to the current one; both refresh the rows.
 */
package com.galvevia.module.funnyVideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.module.funnyVideo.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

public class VideoListItemAdapter<T> extends BaseAdapter {
	/**
	 * getCount, getItem and getView all read this list, and setList stores the caller's list
	 * reference, so a later addList appends into that same list.
	 */
	public List<VideoListBean> list = new ArrayList<VideoListBean>();
	private Context context;
	/**
	 * Built once and reused for every row: shows the loading drawable while loading and on
	 * failure, and caches in memory and on disk.
	 */
	private final DisplayImageOptions options;
	private final int width;

	public VideoListItemAdapter(Context context) {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.onloading_img)
				.showImageOnFail(R.drawable.onloading_img).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();
		width = App.getInstance().getDisplayWidth();
		this.context = context;

	}

	public void setList(List<VideoListBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	public void addList(List<VideoListBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public VideoListBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when the list is replaced.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final VideoListBean bean = getItem(position);
		ViewHolder holder;
		// Only a freshly inflated row needs its child views looked up; the holder in the tag lets
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.funny_video_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.tv_description = (TextView) convertView
					.findViewById(R.id.tv_description);
			holder.root_layout = (LinearLayout) convertView
					.findViewById(R.id.ll_item);
			holder.tv_from_search = (TextView) convertView
					.findViewById(R.id.tv_from_search);
			holder.rl_tv_list = (RelativeLayout) convertView
					.findViewById(R.id.rl_tv_list);
			holder.image_background = (ImageView) convertView
					.findViewById(R.id.image_background);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.image.setTag(list.get(position));
		// Resets a recycled row to the placeholder so it does not briefly show the previous row's
		// picture while the new one loads.
		holder.image.setImageResource(R.drawable.onloading_img);
		holder.tv_description.setText(bean.getContent());

		// A zero read count hides the count line; otherwise, for example, readNum 12 shows
		// "播放12次".
		if (0 == bean.getReadNum()) {
			holder.rl_tv_list.setVisibility(View.GONE);
		}else{
			holder.rl_tv_list.setVisibility(View.VISIBLE);	
			holder.tv_from_search.setText("播放" + bean.getReadNum() + "次");
		}
		
		// relative picture paths are served from the image server
		if (holder.image.getTag() != null
				&& holder.image.getTag().equals(list.get(position))) {
			// For example, a pic of "a.jpg" is loaded from NetworkConstants.IMG_SERVE + "a.jpg".
			if(!bean.getPic().startsWith("http")){
				ImageLoader.getInstance().displayImage(
						NetworkConstants.IMG_SERVE + bean.getPic(), holder.image, options);
			}else{
				ImageLoader.getInstance().displayImage(
						bean.getPic(), holder.image, options);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		public ImageView image;
		RelativeLayout rl_tv_list;
		public TextView tv_from_search;
		public TextView tv_description;
		public ImageView image_background;
		LinearLayout root_layout;
	}
	
	
}
