/*
 * Shows a full-screen popup menu of order filters, centred in the anchor's window. Each option
 * dismisses the popup first. The filter options then open MyOrder with an orderStatus extra from
 * "1" to "5", while the all-orders and cancel options only close it.
 */
package com.galvevia.module.sendFlash.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.galvevia.R;

public class OrderOpratePop implements View.OnClickListener {

	private LayoutInflater inflater;// 加载器
	private PopupWindow popupWindow;
	private Context context;
	private View anchor;
	public OrderOpratePop(Context context, View view) {
		// The anchor is saved before the view parameter is reused to hold the inflated content.
		this.anchor=view;
		inflater = LayoutInflater.from(context);
		this.context=context;
		view = inflater.inflate(R.layout.order_oprate_pop, null);
		initViews(view);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The background, outside touch and focus settings together let a tap outside or the back
		// key dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	public void showAsDropDown() {
		// Despite the method name, the popup is centred in the anchor's window rather than dropped
		// below the anchor.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}
	private void initViews(View view) {
		view.findViewById(R.id.ll_all_order).setOnClickListener(this);
		view.findViewById(R.id.ll_to_pay).setOnClickListener(this);
		view.findViewById(R.id.ll_wait_get).setOnClickListener(this);
		view.findViewById(R.id.ll_have_finish).setOnClickListener(this);
		view.findViewById(R.id.ll_have_cancel).setOnClickListener(this);
		view.findViewById(R.id.select_cancel).setOnClickListener(this);
		view.findViewById(R.id.ll_send_goods).setOnClickListener(this);
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	@Override
	public void onClick(View view) {
		// Dismissing before the switch closes the popup for every option, so the later dismiss
		// calls change nothing.
		dismiss();
		switch (view.getId()) {
		case R.id.ll_all_order:
			popupWindow.dismiss();
			break;
		case R.id.ll_to_pay:
			// These extras match the adapter's statuses: 1 awaiting payment, 2 awaiting shipment,
			// 3 awaiting receipt, 4 finished, 5 cancelled.
			context.startActivity(new Intent(context,MyOrder.class).putExtra("orderStatus", "1"));
			break;
		case R.id.ll_send_goods:
			context.startActivity(new Intent(context,MyOrder.class).putExtra("orderStatus", "2"));
			break;
		case R.id.ll_wait_get:
			context.startActivity(new Intent(context,MyOrder.class).putExtra("orderStatus", "3"));
			break;
		case R.id.ll_have_finish:
			context.startActivity(new Intent(context,MyOrder.class).putExtra("orderStatus", "4"));
			break;
		case R.id.ll_have_cancel:
			context.startActivity(new Intent(context,MyOrder.class).putExtra("orderStatus", "5"));
			break;
		case R.id.select_cancel:
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
}
