/*
 * Binds AdLifeListBean rows from the base adapter's list into ad_life_list_item views. A row is
 * inflated only when none is recycled, and its child views are cached in a ViewHolder stored as
 * the view's tag. Each bind loads the picture from IMG_SERVE plus the row's path and sets the
 * title, time and both tags.
 */
package com.galvevia.module.lifeInformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Rows of the life-information list: picture, title, time and the 担保 / 认证 tags when set ("1").
 */
public class AdLifeListAdapter<T extends AdLifeListBean> extends BaseListAdapter<T> {

	/**
	 * Built once and shared by the image load of every row.
	 */
	private final DisplayImageOptions options = ImageLoaderUtils.createOptions(R.drawable.onloading_img);

	public AdLifeListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_life_list_item, parent, false);
			holder = new ViewHolder();
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_item_time);
			// The tags are held as plain Views because only their visibility changes.
			holder.tv_db = convertView.findViewById(R.id.tv_db);
			holder.tv_rz = convertView.findViewById(R.id.tv_rz);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position indexes the base adapter's list directly.
		T bean = list.get(position);
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.iv_pic, options);
		holder.tv_title.setText(bean.getTitle());
		holder.tv_time.setText(bean.getTime());
		// Visibility is set both ways on each bind, so a recycled row never keeps the previous
		// row's tag.
		holder.tv_db.setVisibility("1".equals(bean.getDbTag()) ? View.VISIBLE : View.GONE);
		holder.tv_rz.setVisibility("1".equals(bean.getRzTag()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private static class ViewHolder {
		ImageView iv_pic;
		TextView tv_title;
		TextView tv_time;
		View tv_db;
		View tv_rz;
	}
}
