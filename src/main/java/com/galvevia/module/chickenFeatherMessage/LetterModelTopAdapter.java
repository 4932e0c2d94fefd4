/*
 * Feeds a list of LetterModelBean entries, one name per row, and marks one row as selected.
 * setDataList swaps in the list and the selected index and redraws. getView sets each row's
 * selected state and text, reusing rows through a holder stored in the view tag.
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

public class LetterModelTopAdapter extends BaseAdapter {
	
	private Context context;
	private List<LetterModelBean> beanList;
	private int locationPosition;

	public LetterModelTopAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * The location index picks the row drawn as selected; an index outside the list selects none.
	 */
	public void setDataList(List<LetterModelBean> bean,int location){
		beanList = bean;
		locationPosition = location;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return beanList.size();
	}

	@Override
	public LetterModelBean getItem(int position) {
		return beanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HometownHolder mHometownHolder = null;
		if (convertView == null) {
			mHometownHolder = new HometownHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.letter_model_top_item, null);
			mHometownHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(mHometownHolder);
		} else {
			mHometownHolder = (HometownHolder) convertView.getTag();
		}
		LetterModelBean bean = beanList.get(position);
		
		// The selected state is set on every bind, both true and false, because a recycled row may
		// still carry the state of the row it showed before.
		if(position == locationPosition){
			mHometownHolder.tv_text.setSelected(true);
		}else{
			mHometownHolder.tv_text.setSelected(false);
		}
		
		// The last entry is padded with a space on each side, so "abc" becomes " abc ".
		if(position == beanList.size()-1){
			mHometownHolder.tv_text.setText(" " +bean.getName()+ " "); 
		}else{
			mHometownHolder.tv_text.setText(bean.getName());
		}
		
		
		return convertView;

	}
	private class HometownHolder {
		TextView tv_text;
	}

}
