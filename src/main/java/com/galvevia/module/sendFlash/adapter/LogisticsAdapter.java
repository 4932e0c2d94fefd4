package com.galvevia.module.sendFlash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.module.sendFlash.bean.LogisticsBean;

import java.util.List;

/**
 * The steps of a parcel's trace, newest first: what happened and when.
 */
public class LogisticsAdapter extends BaseAdapter {

	private List<LogisticsBean.Data> list;

	public void setList(List<LogisticsBean.Data> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public LogisticsBean.Data getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
