/*
 * Shows each hot region as one text row made of its parent name followed by its region name, and
 * reuses row views through a holder kept in the view tag.
 */
package com.galvevia.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.module.main.bean.TheSunAddressBean;

import java.util.List;

public class TheSunAddressAdapter extends BaseAdapter {

	private List<TheSunAddressBean> beanList;
	private Context context;

	public TheSunAddressAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Keeps the list passed in and refreshes the attached view. getCount reads beanList, so a list
	 * must be set before rows are requested.
	 */
	public void setDataList(List<TheSunAddressBean> bean) {
		this.beanList = bean;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return beanList.size();
	}

	@Override
	public TheSunAddressBean getItem(int position) {
		return beanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HometownHolder holder = null;
		// A new row is inflated and its TextView cached in a holder; a recycled row takes the
		// holder back from its tag and skips findViewById.
		if (convertView == null) {
			holder = new HometownHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.the_sun_address_item, null);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		} else {
			holder = (HometownHolder) convertView.getTag();
		}
		final TheSunAddressBean bean = beanList.get(position);
		// Names are joined with no separator, so parent "A" and region "B" show as "AB".
		holder.address.setText(bean.getParentName()+bean.getRegion_name());
		return convertView;
	}

	private class HometownHolder {
		TextView address;
	}

}
