/*
 * Feeds a list widget with one text row per NTbkItem, each showing the item's type name. Callers
 * replace the rows with setList or append with addList, and both call notifyDataSetChanged so the
 * widget asks getCount and getView again.
 */
package com.galvevia.module.huiminSend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.module.huiminSend.bean.NTbkItem;

import java.util.ArrayList;
import java.util.List;

public class ChoicesKuAdapter<T> extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, but setList stores the caller's list object itself, so later
     * addList calls append into that caller's list.
     */
    public List<NTbkItem> list = new ArrayList<NTbkItem>();

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.onloading_img)
            .showImageOnFail(R.drawable.onloading_img).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    private final int width = App.getInstance().getDisplayWidth();
    public ChoicesKuAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<NTbkItem> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
    public void addList(List<NTbkItem> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list passed to setList counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public NTbkItem getItem(int position) {
        // There is no bounds check here; the widget asks only for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NTbkItem bean = getItem(position);
        ViewHolder vh = null;
        // A recycled row already carries its ViewHolder in its tag, so the lookup by id runs once
        // per inflated row, not once per bind.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.huimin_ku_text_item,null);
            vh = new ViewHolder();
            vh.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tv_description.setText(bean.getTypeName());
        return convertView;
    }

    private class ViewHolder {
        public TextView tv_description;
    }



}
