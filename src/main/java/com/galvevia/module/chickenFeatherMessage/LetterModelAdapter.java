/*
 * Feeds a list with one row per LetterModelBean.NameList, showing each entry's name in the row's
 * address text view. Callers hand over the list and a position through setDataList, which also
 * triggers a redraw; rows are recycled through a holder kept in the view tag.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevia.R;

import java.util.List;

public class LetterModelAdapter extends BaseAdapter {
	
	private Context context;
	private List<LetterModelBean.NameList> beanList;
	private int messagePositonCutturn;

	public LetterModelAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Replaces the data and redraws. getCount reads the list, so this must be called before the
	 * list asks for rows.
	 */
	public void setDataList(List<LetterModelBean.NameList> bean,int messagePositon){
		this.beanList = bean;
		this.messagePositonCutturn = messagePositon;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return beanList.size();
	}

	@Override
	public LetterModelBean.NameList getItem(int position) {
		return beanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HometownHolder mHometownHolder = null;
		// A new row inflates the layout and stores its holder in the tag; a recycled row gets the
		// holder back from the tag, so only the text is rebound.
		if (convertView == null) {
			mHometownHolder = new HometownHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.letter_modele_item, null);
			mHometownHolder.address = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(mHometownHolder);
		} else {
			mHometownHolder = (HometownHolder) convertView.getTag();
		}
		LetterModelBean.NameList bean = beanList.get(position);
		mHometownHolder.address.setText(bean.getName());
		return convertView;

	}
	private class HometownHolder {
		TextView address;
	}

}
