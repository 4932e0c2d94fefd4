/*
 * Shows the cart lines and tracks which are selected in selectMap, keyed by the integer cart id in
 * the order they were checked. Each tap on a check toggles that line and asks ShopCart to
 * recompute its totals. In edit mode each row shows a delete that remembers the line in deleting
 * and sends the removal with the handler from setDataList; freshList is meant to follow the
 * response to drop that line. The context passed in must be the ShopCart activity, since it is
 * cast and kept.
 */
package com.galvevia.module.sendFlash.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseListAdapter;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.data.mode.ShopModule;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.sendFlash.activity.ShopCart;
import com.galvevia.module.sendFlash.bean.ShopCartListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart lines with a check each (selectMap, by cart id; ShopCart redraws its totals on a
 * change), quantity and price, and in edit mode a 删除 of their own, answered to ShopCart's handler.
 */
public class ShopCartListAdapter extends BaseListAdapter<ShopCartListBean> {
	/**
	 * Public so ShopCart can read the selection; LinkedHashMap keeps the ids in the order they
	 * were added.
	 */
	public Map<Integer, ShopCartListBean> selectMap = new LinkedHashMap<Integer, ShopCartListBean>();
	private final ShopCart shopCart;
	/**
	 * Receives the delete responses; it is set by setDataList.
	 */
	private Handler handler;
	private boolean isEdit;
	/**
	 * The line whose delete was sent last; freshList removes this one.
	 */
	private ShopCartListBean deleting;

	public ShopCartListAdapter(Context context, ListView listView) {
		super(context);
		// Throws ClassCastException unless the context is a ShopCart.
		this.shopCart = (ShopCart) context;
	}

	public void setDataList(List<ShopCartListBean> list, Handler handler) {
		this.handler = handler;
		setList(list);
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
		notifyDataSetChanged();
	}

	public void chooseAll(boolean all) {
		selectMap.clear();
		// With all false the loop runs over an empty list, so the selection is only cleared; with
		// true every line is added, and each id must parse as an integer.
		for (ShopCartListBean bean : all ? list : new ArrayList<ShopCartListBean>()) {
			// Lines sharing an id collapse into one map entry.
			selectMap.put(Integer.valueOf(bean.getId()), bean);
		}
		notifyDataSetChanged();
	}

	/** Drops the line whose delete the server confirmed. */
	public void freshList() {
		// Removing the line from both the list and the selection keeps the totals from counting a
		// line that is gone.
		list.remove(deleting);
		selectMap.remove(Integer.valueOf(deleting.getId()));
		notifyDataSetChanged();
		shopCart.freshBottomData();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(shopCart).inflate(R.layout.shop_cart_item, parent, false);
		}
		final ShopCartListBean bean = getItem(position);
		final Integer id = Integer.valueOf(bean.getId());
		ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
		// The check icon comes from the map on every bind, so recycled rows show their current
		// line's state.
		check.setBackgroundResource(selectMap.containsKey(id) ? R.drawable.project_right_check : R.drawable.project_right_uncheck);
		// A new listener is attached on each bind, capturing this row's bean and id and replacing
		// the one from the row's previous use.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove returns null when the id was not selected, so one call both unchecks a
				// selected line and signals when to add it.
				if (selectMap.remove(id) == null) {
					selectMap.put(id, bean);
				}
				notifyDataSetChanged();
				shopCart.freshBottomData();
			}
		});
		ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),
				(ImageView) convertView.findViewById(R.id.iv_pic), ImageLoaderUtils.createOptions(R.drawable.onloading_img));
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_cate)).setText("种类:" + bean.getCategory());
		((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + bean.getPref_price());
		((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + bean.getNum());
		View delete = convertView.findViewById(R.id.tv_delete);
		// Delete shows only in edit mode; setIsEdit redraws the rows to apply that.
		delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remembered before the request goes out, so freshList knows which line the
				// response is for.
				deleting = bean;
				ShopModule.getInstance().deleteCart(handler, bean.getId());
			}
		});
		return convertView;
	}
}
