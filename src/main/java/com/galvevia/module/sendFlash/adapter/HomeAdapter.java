/*
 * Binds each product type to a cell of the home item layout, showing its picture and name. A cell
 * is inflated only when no recycled one is passed in, and both values are set on every call so
 * reused cells stay current.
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
import com.galvevia.module.sendFlash.bean.ProductTypeBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The product-type cells of the shop home: picture and name.
 */
public class HomeAdapter extends BaseListAdapter<ProductTypeBean> {

    /** type: the kind of cells; the shop home's product types are kind 1. */
    public HomeAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item, parent, false);
        }
        ProductTypeBean bean = list.get(position);
        // A path that starts with http, https included, is used as given; any other is taken as
        // relative and prefixed with the image server address, e.g. a/b.jpg becomes that address
        // followed by a/b.jpg.
        String pic = bean.getPic().startsWith("http") ? bean.getPic() : NetworkConstants.IMG_SERVE + bean.getPic();
        ImageLoader.getInstance().displayImage(pic, (ImageView) convertView.findViewById(R.id.iv_pic),
                ImageLoaderUtils.createOptions(R.drawable.onloading_img));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        return convertView;
    }
}
