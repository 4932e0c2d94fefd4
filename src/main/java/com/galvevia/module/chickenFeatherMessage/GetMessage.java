/*
 * Loads the user's messages from the server once, on create, and shows each one in a list with its
 * sender nickname, date and text, or the empty view when there are none.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inbox: the messages other users sent this user by replying to a letter, newest first, each
 * with its sender and time.
 */
public class GetMessage extends BaseActivity {
	private static final int GET_MSG = 0;
	private ListView list_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chicken_feather_message_get_message);
		setTitleImg(0, "收鸡毛信", 0);
		list_view = (ListView) findViewById(R.id.list_view);
		// This is the only request, so successHandle does not check netNum.
		HomeModule.getInstance().getMsg(new ResultHandler(GET_MSG));
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		// Each row maps the keys below to the text views of get_message_item, matched by position
		// in the from and to arrays.
		List<Map<String, String>> rows = new ArrayList<>();
		for (LetterBean bean : (List<LetterBean>) obj) {
			Map<String, String> row = new HashMap<>();
			row.put("nickName", bean.getNickName());
			row.put("createDate", bean.getCreateDate());
			row.put("message", bean.getMessage());
			rows.add(row);
		}
		// The empty view is shown while rows is empty.
		list_view.setEmptyView(findViewById(R.id.tv_empty));
		list_view.setAdapter(new SimpleAdapter(this, rows, R.layout.get_message_item,
				new String[]{"nickName", "createDate", "message"},
				new int[]{R.id.tv_nickname, R.id.tv_time, R.id.tv_message}));
	}
}
