/*
 * Fills each review row from the EvaluateListBean at its position, inflating the evaluate item
 * layout only when no recycled row is given. Every field is set on each call, so a reused row
 * always shows the review now bound to it. The avatar path is prefixed with the image server
 * address and loaded into a circular image view.
 */
package com.galvevia.module.sendFlash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.CircleImageView;
import com.galvevia.module.sendFlash.bean.EvaluateListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A buyer's review per row: avatar, name, time and text.
 */
public class EvaluateItemAdapter extends BaseListAdapter<EvaluateListBean> {
	public EvaluateItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.evaluate_item, parent, false);
		}
		EvaluateListBean bean = getItem(position);
		// The default drawable is passed in the load options for the avatar, while the name, time
		// and text are shown as received.
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),
				(CircleImageView) convertView.findViewById(R.id.iv_avatar), ImageLoaderUtils.createOptions(R.drawable.default_img));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getNickName());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
		return convertView;
	}
}
