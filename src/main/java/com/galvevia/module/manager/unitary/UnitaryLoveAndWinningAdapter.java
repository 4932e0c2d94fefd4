/*
 * Binds each record of the adapter's list to a row of the record item layout, reusing the recycled
 * row when the list view passes one in. Every field is looked up and set on each call, so a reused
 * row never keeps values from its previous record. The generic bound lets the same adapter serve
 * lists of any UnitaryLoveAndWinningBean subtype.
 */
package com.galvevia.module.manager.unitary;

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
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Rows of the 福币夺宝 records (UnitaryLoveAndWinningBean): picture, title, period, own entries and
 * whether the action is drawn.
 */
public class UnitaryLoveAndWinningAdapter<T extends UnitaryLoveAndWinningBean> extends BaseListAdapter<T> {

    public UnitaryLoveAndWinningAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; attaching it is left to the list
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.unitary_record_item, parent, false);
        }
        // The bean feeds every text below; its status counts as drawn (已开奖) only when it is
        // exactly "1", and any other value, null included, shows as running (进行中) because the
        // comparison is made on the literal.
        UnitaryLoveAndWinningBean bean = list.get(position);
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),
                (ImageView) convertView.findViewById(R.id.iv_pic), ImageLoaderUtils.createOptions(R.drawable.onloading_img));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_period)).setText("第" + bean.getPeriod() + "期  总需" + bean.getJoinNum() + "人次");
        ((TextView) convertView.findViewById(R.id.tv_my_num)).setText("我参与了" + bean.getMyNum() + "人次");
        ((TextView) convertView.findViewById(R.id.tv_status)).setText("1".equals(bean.getStatus()) ? "已开奖" : "进行中");
        return convertView;
    }
}
