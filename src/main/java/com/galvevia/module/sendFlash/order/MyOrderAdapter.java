/*
 * Binds a list of MyOrderBean orders to reusable list rows. getView fills each row's product
 * lines, total and shop header, then setStatusView picks the status label and which of the center
 * and right buttons show, with their text and listener. The data is set or extended through
 * setList and addList and shrunk by removeItem, each followed by notifyDataSetChanged. Button
 * listeners call back into the hosting screen by casting the adapter's context to MyOrder, so the
 * adapter must be built with a MyOrder instance. Type 2 and 3 orders are priced in 福币 and other
 * types in ￥ with two decimals.
 */
package com.galvevia.module.sendFlash.order;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvevia.R;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.common.widgets.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, not copied, and null until setList or addList runs; while null, getCount
	 * reports 0.
	 */
	private List<MyOrderBean> list;
	private String orderStatus;
	/**
	 * Formats cash amounts with exactly two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00;
	 * used only for types other than 2 and 3.
	 */
	private final DecimalFormat df ;
	public MyOrderAdapter(Context context, String orderStatus) {
		this.orderStatus = orderStatus;
		df = new DecimalFormat("0.00");
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	// 刷新
	public void setList(List<MyOrderBean> list) {
		// Replaces the whole data set with the caller's own list object, so later changes the
		// caller makes to it show after the next refresh; passing null empties the list.
		this.list = list;
		notifyDataSetChanged();
	}

	// 添加
	public void addList(List<MyOrderBean> list) {
		// An empty list is created even when the incoming page is empty, so getItem and removeItem
		// have a list to work on after the first call.
		if (this.list == null)
			this.list = new ArrayList<MyOrderBean>();
		// Null or empty input returns before notifying, so no redraw happens.
		if (list == null || list.isEmpty())
			return;
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public MyOrderBean getItem(int position) {
		// Throws if the list is null or the position is out of range; the list view only asks for
		// positions below getCount.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// New rows inflate order_item and cache their child views in a ViewHolder stored as the
		// tag; recycled rows reuse that holder, so every view set below must be set again on each
		// bind or the previous order's value stays visible.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item, null);
			holder = new ViewHolder();

			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.count = (TextView) convertView.findViewById(R.id.tv_pcs);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);

			holder.left = (TextView) convertView.findViewById(R.id.tv_left);
			holder.center = (TextView) convertView.findViewById(R.id.tv_center);
			holder.right = (TextView) convertView.findViewById(R.id.tv_right);

			holder.product = (LinearLayout) convertView.findViewById(R.id.ll_product);

			holder.ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
			holder.store_icon = (CircleImageView) convertView.findViewById(R.id.store_icon);
			// The shop icon's shape is set once here, at inflation, not on each bind.
			holder.store_icon.setIsCircle(true);
			holder.store_icon.setRoundRect(5);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.view_line = convertView.findViewById(R.id.view_line);
			holder.iv_order = (ImageView) convertView.findViewById(R.id.iv_order);
			holder.rl_layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MyOrderBean bean = getItem(position);
		holder.rl_layout.setVisibility(View.VISIBLE);
		// A recycled row still holds the previous order's product views; clearing them first stops
		// them from piling up under the new ones.
		holder.product.removeAllViews();
		if(bean.getOrderDetailList().size() != 0){
			// One order_goods_item child is inflated per detail line, freshly on each bind.
			for (int i = 0; i < bean.getOrderDetailList().size(); i++) {
				View view = LayoutInflater.from(context).inflate(R.layout.order_goods_item, null);
				CircleImageView imageView = (CircleImageView) view.findViewById(R.id.img_icon);
				imageView.setIsCircle(false);
				imageView.setRoundRect(5);
				TextView tv_context = (TextView) view.findViewById(R.id.tv_content);
				TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
				TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
				TextView tv_cate	= (TextView)view.findViewById(R.id.tv_cate);
				ImageView bottom_line = (ImageView) view.findViewById(R.id.bottom_line);
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_product);

				// The divider shows only between products: with three details it shows under
				// indexes 0 and 1 and is hidden under index 2.
				if (i == bean.getOrderDetailList().size() - 1) {
					bottom_line.setVisibility(View.GONE);
				} else {
					bottom_line.setVisibility(View.VISIBLE);
				}
				MyOrderBean.DetailBean detailBean = bean.getOrderDetailList().get(i);

				ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + detailBean.getImg(), imageView, ImageLoaderUtils.createOptions(R.drawable.onloading_img));

				tv_context.setText(detailBean.getTitle());
				// Type 2 shows the price in 福币 with a fixed count of x1, type 3 in 福币 with the
				// real count, and any other type as ￥ with two decimals; parseDouble throws if
				// that price is null or not numeric.
				if (bean.getType() == 2) {// 参与
					tv_price.setText("福币" + detailBean.getPrice());
					tv_count.setText("x1");
				} else if (bean.getType() == 3) {//兑换
					tv_price.setText("福币" + detailBean.getPrice());
					tv_count.setText("x" + detailBean.getNum());
				} else {// 购物
					tv_price.setText("￥" + df.format(Double.parseDouble(detailBean.getPrice())));
					tv_count.setText("x" + detailBean.getNum());
				}
				// The category line is filled only when the category is non-empty; otherwise it
				// keeps whatever the freshly inflated layout holds.
				if(detailBean.getCategory() != null && detailBean.getCategory().length() > 0) {
					tv_cate.setText("种类:"+detailBean.getCategory());
				}
				holder.product.addView(view);
			}
		}
		// Cash-on-delivery orders show the label 货到付款 instead of an amount, whatever their type,
		// because this test runs before the type checks.
		if ("货到付款".equals(bean.getSupportmethod())) {
			holder.price.setText("货到付款");
			holder.count.setText("共" + bean.getAllNum() + "件商品   ");
		} else if (bean.getType() == 2 || bean.getType() == 3 ) {
			Spannable span = new SpannableString("实付款:" + "福币" + bean.getOrder_sumPrice());
			// Index 4 is the first character after the four-character prefix 实付款:, i.e. the first
			// character of the currency marker.
			span.setSpan(new RelativeSizeSpan(1.0f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.price.setText(span);
			// Coin orders label the item total as a participation count rather than a goods count.
			holder.count.setText("参与次数:" + bean.getAllNum() + "  ");
		} else {
			Spannable span = new SpannableString("实付款:" + "￥" + df.format(Double.parseDouble(bean.getOrder_sumPrice())));
			span.setSpan(new RelativeSizeSpan(1.0f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.price.setText(span);
			holder.count.setText("共" + bean.getAllNum() + "件商品   ");
		}

		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getServerPic(), holder.store_icon,
				ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		holder.tv_title.setText(bean.getServerName());
		// Whatever the status, a tap on the whole row opens the order detail.
		setStatusView(holder.view_line, holder.status, holder.left, holder.center, holder.right, bean, position);
		holder.ll_parent.setOnClickListener(new DetailOrderListener(bean));
		// The type badge is hidden for types other than 2 and 3 so that a recycled row does not
		// keep an old badge.
		if (bean.getType() == 2) {
			holder.iv_order.setVisibility(View.VISIBLE);
			holder.iv_order.setImageResource(R.drawable.order_type);
		} else if (bean.getType() == 3) {
			holder.iv_order.setVisibility(View.VISIBLE);
			holder.iv_order.setImageResource(R.drawable.order_dh);
		} else {
			holder.iv_order.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Each branch sets text, visibility and listener for the buttons and the line view to match a
	 * status string from "1" to "7". A status outside that range changes nothing, so the row keeps
	 * whatever the recycled view showed last. getStatus must not be null, since equals is called
	 * on it.
	 */
	private void setStatusView(View view, TextView status, TextView left, TextView center, TextView right, final MyOrderBean bean, final int position) { // 设置相应状态条目的文字
		if (bean.getStatus().equals("1")) {//待付款
			status.setText("待付款");
			left.setVisibility(View.GONE);
			// Types 1 and 4 get only a pay button; other types also get a cancel button that asks
			// MyOrder to move the order to status "5".
			if (bean.getType() == 1 || bean.getType() == 4 ) {
				right.setText("支付");
				right.setVisibility(View.VISIBLE);
				right.setBackgroundResource(R.drawable.order_button_main_color);
				right.setTextColor(context.getResources().getColor(R.color.project_main_color));
				right.setOnClickListener(new PayOrderListener(bean));
				center.setVisibility(View.GONE);
				right.setEnabled(true);
			}else{
				center.setText("取消订单");
				center.setBackgroundResource(R.drawable.order_button_black);
				center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
				center.setOnClickListener(new CancelOrderListener(bean,position,"5","您确定要取消订单吗？"));
				center.setVisibility(View.VISIBLE);
				center.setEnabled(true);
				right.setText("支付");
				right.setVisibility(View.VISIBLE);
				right.setBackgroundResource(R.drawable.order_button_main_color);
				right.setTextColor(context.getResources().getColor(R.color.project_main_color));
				right.setOnClickListener(new PayOrderListener(bean));
			}
			view.setVisibility(View.VISIBLE);
		} else if (bean.getStatus().equals("2")) {//已付款
			status.setText("待发货");
			view.setVisibility(View.VISIBLE);
			left.setVisibility(View.GONE);
			// Orders of types other than 2 and 3 can be cancelled or refunded: cash-on-delivery
			// orders request status "6" and prepaid ones request status "7". Types 2 and 3 get
			// only the details button.
			if( bean.getType() != 2 && bean.getType() != 3){
				right.setVisibility(View.VISIBLE);
				right.setText("查看详情");
				right.setOnClickListener(new DetailOrderListener(bean));
				right.setBackgroundResource(R.drawable.order_button_black);
				right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
				right.setEnabled(true);
				if("货到付款".equals(bean.getSupportmethod())){
					center.setText("申请取消");
					center.setOnClickListener(new CancelOrderListener(bean,position,"6","您确定要申请取消该订单吗？"));
					center.setVisibility(View.VISIBLE);
					center.setBackgroundResource(R.drawable.order_button_black);
					center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
					center.setEnabled(true);
				}else{
					center.setText("申请退款");
					center.setOnClickListener(new CancelOrderListener(bean,position,"7","您确定要申请退款该订单吗？"));
					center.setVisibility(View.VISIBLE);
					center.setBackgroundResource(R.drawable.order_button_black);
					center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
					center.setEnabled(true);
				}
			}else {
				center.setVisibility(View.GONE);
				right.setVisibility(View.VISIBLE);
				right.setText("查看详情");
				right.setOnClickListener(new DetailOrderListener(bean));
				right.setBackgroundResource(R.drawable.order_button_black);
				right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
				right.setEnabled(true);
			}
		} else if (bean.getStatus().equals("3")) {//待收货
			status.setText("待收货");
			left.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);

			center.setText("查看详情");
			center.setBackgroundResource(R.drawable.order_button_black);
			center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			center.setOnClickListener(new DetailOrderListener(bean));
			center.setVisibility(View.VISIBLE);

			right.setText("确认收货");
			right.setBackgroundResource(R.drawable.order_button_main_color);
			right.setTextColor(context.getResources().getColor(R.color.project_main_color));
			right.setEnabled(true);
			// Confirming receipt passes status "4" to MyOrder.comfirmDialog.
			right.setOnClickListener(new GetGoodOrderListener(bean));
			right.setVisibility(View.VISIBLE);

		} else if (bean.getStatus().equals("4")) {//已完成
			status.setText("已完成");
			left.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);

			center.setText("查看详情");
			center.setBackgroundResource(R.drawable.order_button_black);
			center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			center.setOnClickListener(new DetailOrderListener(bean));
			center.setVisibility(View.VISIBLE);

			right.setText("删除订单");
			right.setVisibility(View.VISIBLE);
			right.setBackgroundResource(R.drawable.order_button_black);
			right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			// Deletion uses the two-argument cancelOrder with the position bound to this row.
			right.setOnClickListener(new DeleteOrderListener(bean,position));
			right.setEnabled(true);
		} else if (bean.getStatus().equals("5")) {//已取消
			status.setText("已取消");
			left.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);

			center.setText("查看详情");
			center.setBackgroundResource(R.drawable.order_button_black);
			center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			center.setOnClickListener(new DetailOrderListener(bean));
			center.setVisibility(View.VISIBLE);

			right.setText("删除订单");
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(new DeleteOrderListener(bean,position));
			right.setBackgroundResource(R.drawable.order_button_black);
			right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			right.setEnabled(true);
		} else if (bean.getStatus().equals("6")) {//取消审核中
			// Orders under review for cancellation, and in the next branch for refund, offer only
			// the details button.
			status.setText("取消订单审核中");
			left.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);
			right.setText("查看详情");
			right.setVisibility(View.VISIBLE);
			right.setBackgroundResource(R.drawable.order_button_black);
			right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			right.setEnabled(true);
			right.setOnClickListener(new DetailOrderListener(bean));
		} else if (bean.getStatus().equals("7")) {//退款审核中
			status.setText("申请退款审核中");
			left.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);
			right.setText("查看详情");
			right.setVisibility(View.VISIBLE);
			right.setBackgroundResource(R.drawable.order_button_black);
			right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
			right.setEnabled(true);
			right.setOnClickListener(new DetailOrderListener(bean));
		}
	}

	/**
	 * Each listener keeps the order bean, plus the position where it needs one, captured when the
	 * row was bound, and forwards them to the MyOrder context on click.
	 */
	private class PayOrderListener implements View.OnClickListener {
		private MyOrderBean bean;
		public PayOrderListener(MyOrderBean bean) {
			this.bean = bean;
		}
		@Override
		public void onClick(View v) {
			((MyOrder) context).payOrder(bean.getOrder_sumPrice(), bean.getOrderId(), bean.getType());
		}
	}


	private class DeleteOrderListener implements View.OnClickListener {
		private MyOrderBean bean;
		private int position;

		public DeleteOrderListener(MyOrderBean bean, int position) {
			this.bean = bean;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			((MyOrder) context).cancelOrder(bean.getOrderId(),position);
		}
	}

	private class DetailOrderListener implements View.OnClickListener {
		private MyOrderBean bean;

		public DetailOrderListener(MyOrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			((MyOrder) context).detailOrder(bean.getOrderId(),bean.getType(),bean);
		}
	}


	private class CheckExcepsListener  implements View.OnClickListener {
		private MyOrderBean bean;

		public CheckExcepsListener(MyOrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
		}
	}

	private class CancelOrderListener implements View.OnClickListener {
		private MyOrderBean bean;
		private String status;
		private int position;
		private String message;



		/**
		 * status is the target status sent with the request, and message is the confirmation text
		 * passed along with it.
		 */
		public CancelOrderListener(MyOrderBean bean, int position,String status,String message) {
			this.bean = bean;
			this.position = position;
			this.status = status;
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			((MyOrder) context).cancelOrder(bean.getOrderId(), status,position,message);
		}
	}
	private class GetGoodOrderListener implements View.OnClickListener {
		private MyOrderBean bean;

		public GetGoodOrderListener(MyOrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			((MyOrder) context).comfirmDialog(bean.getOrderId(), "4");
		}
	}

	/**
	 * Caches a row's child views so that findViewById runs only when the row is first inflated.
	 */
	private class ViewHolder {
		TextView status, count, price;
		TextView left, center, right;
		LinearLayout product, ll_bottom, ll_parent;
		CircleImageView store_icon;
		TextView tv_title;
		View view;
		View view_line;
		ImageView iv_order;
		RelativeLayout rl_layout;
	}

	/**
	 * 移除相应条目
	 */
	public void removeItem(int position) {

		// An invalid position or a null list is caught and printed; the list is then left as it
		// was and no refresh happens.
		try {
			list.remove(position);
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
