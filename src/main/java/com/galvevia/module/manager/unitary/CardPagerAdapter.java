/*
 * Feeds a ViewPager with cards built from a list of UnitaryListBean. Through CardAdapter it gives
 * out each live CardView by position and the elevation read from the first card inflated. setList
 * swaps the list, and because getItemPosition returns POSITION_NONE, the pager then rebuilds every
 * page. Pages enter their CardView in a SparseArray in instantiateItem and remove it in
 * destroyItem, so getCardViewAt returns null for a page that is not currently built.
 */
package com.galvevia.module.manager.unitary;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.common.utils.ImageLoaderUtils;
import com.galvevia.module.manager.bean.UnitaryListBean;
import com.galvevia.module.sendFlash.adapter.CardAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The 福币夺宝 cards: picture, title, period and the entries needed and left. A card opens its
 * detail and its join button the checkout; both mark the card in Unitary.oprate_position, so that
 * Unitary refreshes its count on return.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Package-visible and empty at first, so getCount is 0 until setList is called.
     */
    List<UnitaryListBean> list = new ArrayList<UnitaryListBean>();
    private final Context context;
    /**
     * Keyed by page position, and holds only the pages the pager keeps alive.
     */
    private final SparseArray<CardView> cards = new SparseArray<CardView>();
    /**
     * 0 until the first card is inflated; instantiateItem then copies that card's elevation here.
     */
    private float baseElevation;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy; the list must not be null, since getCount calls
     * size on it.
     */
    public void setList(List<UnitaryListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cards.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identities is
        // enough.
        return view == object;
    }

    /** Every page is made again on notifyDataSetChanged, so a card shows its refreshed count. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.unitary_card_item, container, false);
        container.addView(view);
        // Final, so both click listeners below use the bean of this page.
        final UnitaryListBean bean = list.get(position);
        CardView card = (CardView) view.findViewById(R.id.cardView);
        // Only the first card sets the base, and later cards reuse it; if the layout's elevation
        // is 0, the check runs again on each card and the base stays 0.
        if (baseElevation == 0) {
            baseElevation = card.getCardElevation();
        }
        // Leaves room for the highest elevation a card can be raised to: MAX_ELEVATION_FACTOR
        // times the base.
        card.setMaxCardElevation(baseElevation * MAX_ELEVATION_FACTOR);
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),
                (ImageView) view.findViewById(R.id.iv_pic), ImageLoaderUtils.createOptions(R.drawable.onloading_img));
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_period)).setText("第" + bean.getPeriod() + "期");
        ((TextView) view.findViewById(R.id.tv_num)).setText("总需" + bean.getJoinNum() + "人次  剩余" + bean.getNeedNum() + "人次");
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the list repeats the same beans; the first copy's index is the server list's
                Unitary.oprate_position = list.indexOf(bean);
                context.startActivity(new Intent(context, UnitaryDetails.class).putExtra("id", bean.getId()));
            }
        });
        view.findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the card in the same way as a tap on the card, so Unitary refreshes it
                // whichever way the user left.
                Unitary.oprate_position = list.indexOf(bean);
                // fbNum is parsed here, on the tap, and price travels as an int; people is always
                // the string "1".
                context.startActivity(new Intent(context, UnitaryStatements.class)
                        .putExtra("oneYuanId", bean.getId())
                        .putExtra("people", "1")
                        .putExtra("price", Integer.parseInt(bean.getFbNum()))
                        .putExtra("img", bean.getPic())
                        .putExtra("title", bean.getTitle())
                        .putExtra("time", bean.getPeriod()));
            }
        });
        // Stored after the card is fully bound, so getCardViewAt hands out a card that is already
        // set up.
        cards.put(position, card);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the entry keeps getCardViewAt from handing out a view that is no longer in the
        // pager.
        cards.remove(position);
    }
}
