package com.galvevia.module.sendFlash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.module.sendFlash.bean.LogisticsBean;

/**
 * The steps of a parcel's trace, newest first: what happened and when.
 */
public class LogisticsAdapter extends BaseListAdapter<LogisticsBean.Data> {

	/** Rows inflate with the list's own context. */
	public LogisticsAdapter() {
		super(null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logistics_item, parent, false);
		}
		LogisticsBean.Data step = list.get(position);
		((TextView) convertView).setText(step.getContext() + "\n" + step.getTime());
		return convertView;
	}
}
