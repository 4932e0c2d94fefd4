/*
 * Lists the products of one store's order. setDataList must be called before the list is drawn: it
 * stores the order, whose store name and picture every row reads, and hands the order's product
 * list to the base adapter. The status and category given at construction fix, for every row,
 * whether prices show as whole 福币 or as yuan with two decimals and whether a category line
 * appears.
 */
package com.galvevia.module.sendFlash.adapter;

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
import com.galvevia.module.sendFlash.bean.CartShopDetailsBean;
import com.galvevia.module.sendFlash.bean.OrderStoreProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

/**
 * The goods of an order about to be placed: the store above the first, then each product with its
 * quantity, its category (where one was chosen) and its price, in 福币 for status 2 (an exchange)
 * and in yuan otherwise.
 */
public class SendFlashOrderGoodsAdapter extends BaseListAdapter<CartShopDetailsBean> {
	private final int status;
	private final String cate;
	/**
	 * Set only by setDataList, and read by getView for every row.
	 */
	private OrderStoreProductBean order;

	public SendFlashOrderGoodsAdapter(Context context, int status, String cate) {
		super(context);
		this.status = status;
		// A null or empty category blanks the category line of every row, whatever each product's
		// own category is.
		this.cate = cate;
	}

	public void setDataList(OrderStoreProductBean order) {
		this.order = order;
		setList(order.getProductList());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.send_flash_order_goods_item, parent, false);
		}
		CartShopDetailsBean bean = getItem(position);
		// Only the first row shows the store header, so the store appears once above its goods.
		convertView.findViewById(R.id.ll_store).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		// The store picture and name are bound on every row, hidden or not, so whichever recycled
		// row lands at the top already holds them.
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + order.getStorePic(),
				(ImageView) convertView.findViewById(R.id.iv_store), ImageLoaderUtils.createOptions(R.drawable.default_img));
		((TextView) convertView.findViewById(R.id.tv_store)).setText(order.getStoreName());
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),
				(ImageView) convertView.findViewById(R.id.iv_pic), ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_cate)).setText(cate == null || cate.length() == 0 ? "" : "种类:" + bean.getCategory());
		((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + bean.getNum());
		// The price string must parse as a number; for an exchange it prints with no decimals and
		// half-even rounding, e.g. 12.5 becomes 福币12, while otherwise 12.5 becomes ￥12.50.
		double price = Double.parseDouble(bean.getPrice());
		((TextView) convertView.findViewById(R.id.tv_price)).setText(status == 2
				? "福币" + new DecimalFormat("0").format(price) : "￥" + new DecimalFormat("0.00").format(price));
		return convertView;
	}
}
