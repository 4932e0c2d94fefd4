package com.galvevia.module.sendFlash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.module.sendFlash.activity.ExpressService;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;

import java.util.List;

/**
 * The user's parcels: company, waybill and send time. In edit mode (ExpressService.delete == 1)
 * each row shows a delete control that asks ExpressService to delete the record.
 */
public class UserSendExpressAdapter extends BaseAdapter {

	private List<UserSendExpressList> list;
	private Context context;

	public UserSendExpressAdapter(Context context) {
		this.context = context;
	}

	public void setList(List<UserSendExpressList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public UserSendExpressList getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_send_express_item, parent, false);
		}
		final UserSendExpressList bean = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_express)).setText(bean.getExpressName() + "  运单号:" + bean.getWaybillNum()
				+ "\n发件时间：" + bean.getTime());
		View delete = convertView.findViewById(R.id.tv_delete);
		delete.setVisibility(ExpressService.delete == 1 ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ExpressService) context).cancelDialog(bean.getId());
			}
		});
		return convertView;
	}
}
