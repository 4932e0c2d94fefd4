/*
 * Binds each product to a presale cell holding its picture, title, preferential price and sales
 * count. A ViewHolder kept in the row's tag caches the four child views, so a recycled row skips
 * the lookups and only has its contents reset.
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
import com.galvevia.module.sendFlash.bean.ProductsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Product cells of the presale list: picture, title, price and sales.
 */
public class PresellAdapter extends BaseListAdapter<ProductsBean> {

    /** type: the kind of product shown; the presale list passes 1. */
    public PresellAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New rows are inflated and their child views looked up once; recycled rows take the
        // cached holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.presell_item, parent, false);
            vh = new ViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.image);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.tv_sale_num = (TextView) convertView.findViewById(R.id.tv_sale_num);
            // Storing the holder in the tag is what lets the else branch find it on reuse.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ProductsBean bean = list.get(position);
        String pic = bean.getPic();
        // Paths starting with http, https included, load as given; others are prefixed with the
        // image server address.
        ImageLoader.getInstance().displayImage(pic.startsWith("http") ? pic : NetworkConstants.IMG_SERVE + pic,
                vh.image, ImageLoaderUtils.createOptions(R.drawable.onloading_img));
        vh.tv_title.setText(bean.getTitle());
        // The price is printed after the ￥ sign exactly as the bean returns it, with no decimal
        // formatting.
        vh.tv_price.setText("￥" + bean.getPref_price());
        // Reads like 销量:25笔 for 25 sales.
        vh.tv_sale_num.setText("销量:" + bean.getSale_num() + "笔");
        return convertView;
    }

    /**
     * Per-row cache of child views, one instance for each inflated row.
     */
    private class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_price;
        TextView tv_sale_num;
    }
}
