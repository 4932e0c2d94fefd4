/*
 * Binds each UserSendExpressList record into a reused row: one text block with carrier, waybill
 * and send time, plus a delete control that follows the static ExpressService.delete flag. The
 * click casts the adapter's context to ExpressService, so the adapter must be built with that
 * activity as its context.
 */
package com.galvevia.module.sendFlash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.module.sendFlash.activity.ExpressService;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;

/**
 * The user's parcels: company, waybill and send time. In edit mode (ExpressService.delete == 1)
 * each row shows a delete control that asks ExpressService to delete the record.
 */
public class UserSendExpressAdapter extends BaseListAdapter<UserSendExpressList> {

	public UserSendExpressAdapter(Context context) {
		super(context);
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
		// Visibility is set on every bind, so a recycled row never keeps its last state. Rows only
		// follow a change of the flag once the list is redrawn.
		delete.setVisibility(ExpressService.delete == 1 ? View.VISIBLE : View.GONE);
		// A new listener per bind captures this position's bean, so a recycled row deletes the
		// record it now shows.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ExpressService) context).cancelDialog(bean.getId());
			}
		});
		return convertView;
	}
}
