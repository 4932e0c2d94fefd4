/*
 * Shows a list of prize numbers in a RecyclerView. Each row inflates unitary_winning_item and puts
 * one bean's prizeNum in tv_num. Each row passes its taps and long taps, by adapter position, to
 * the onRecyclerViewListener inherited from BaseRecyclerAdapter, if one is set.
 */
package com.galvevia.module.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.adapter.BaseRecyclerAdapter;
import com.galvevia.module.manager.bean.UnitaryDetailPrizeNumListBean;

import java.util.List;

/**
 * The entry numbers of one user in one 福币夺宝 action.
 */
public class WinningAdapter extends BaseRecyclerAdapter<WinningAdapter.Holder> {

    /**
     * Kept by reference, so later changes to the caller's list show here after a notify call.
     */
    private final List<UnitaryDetailPrizeNumListBean> list;
    private final Context context;

    public WinningAdapter(List<UnitaryDetailPrizeNumListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.unitary_winning_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // prizeNum is a String, so setText shows it as text instead of reading it as a resource
        // id.
        holder.num.setText(list.get(position).getPrizeNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView num;

        Holder(View itemView) {
            super(itemView);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // The position is read at tap time, so it stays correct after rows have moved.
                onRecyclerViewListener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener, the long tap returns false and is not consumed.
            return onRecyclerViewListener != null && onRecyclerViewListener.onItemLongClick(getAdapterPosition());
        }
    }
}
