/*
 * Lets the user pick a message from server-supplied categories, or type a custom one, and sends
 * it. Each grid tap stores the category index in locationPositon, switches which panel shows and
 * reloads the categories through HomeModule. successHandle then rebuilds both adapters from that
 * index and the picked row. The list keeps the tapped row and the scroll position across that
 * reload. The send button reads either the typed text or the picked row's name, calls addLetter,
 * and on success sets FragmentChickenFeatherMessage.animationIf and closes the screen.
 */
package com.galvevia.module.chickenFeatherMessage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.widgets.textcontext.TextViewContent;
import com.galvevia.common.widgets.view.GridViewExtend;

import java.util.List;

public class SendMessage extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes handed to ResultHandler and matched in successHandle, so it can tell a
	 * category load from a send.
	 */
	private static final int LETTER_MODEL = 0;
	private static final int LETTER_ADD = 1;
	/**
	 * Index into letterModelBeans of the selected grid category; it picks which name list fills
	 * the list view and which grid cell the top adapter marks.
	 */
	private int locationPositon = 0;
	/**
	 * First visible list row, saved when scrolling stops and passed to setSelection after each
	 * reload, so a reload keeps the list where it was.
	 */
	private int messagePosition = -1;
	/**
	 * Tapped row in the current category's name list, or -1 when none is picked; send refuses to
	 * go without a pick.
	 */
	private int messagePositionClick = -1;
	private ImageView iv_tran_bottom;
	private TextView tv_send;
	private TextViewContent editText;
	/**
	 * Character limit for custom text; the counter shows num minus the length, so 12 typed
	 * characters display 18 left.
	 */
	private int num = 30;
	private TextView hasnumTV;
	private RelativeLayout rl_write, rl_welcome_bg;
	private TextView tv_text;
	private ListView list_view;
	private GridViewExtend gridView;
	private List<LetterModelBean> letterModelBeans;
	private LetterModelAdapter adapter ;
	private LetterModelTopAdapter adapterTop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chicken_feather_message_send_message_list);
		initView();
		initData();
	}

	private void initData() {
		HomeModule.getInstance().getLetterModel(new ResultHandler(LETTER_MODEL));
	}

	private void initView() {
		setTitleImg(0, "选择内容", 0);

		//顶部gridview
		gridView = (GridViewExtend) findViewById(R.id.gridView_extend);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				locationPositon = position;
				// The last grid cell is special: an id of "0" opens the custom write panel, and
				// any other id shows the welcome background with no list. All other cells show the
				// message list. Each branch reloads the categories so the grid highlight follows
				// locationPositon.
				if (position == letterModelBeans.size()-1){
					if ("0".equals(letterModelBeans.get(position).getId())){//自定义
						HomeModule.getInstance().getLetterModel(new ResultHandler(LETTER_MODEL));
						rl_write.setVisibility(View.VISIBLE);
						list_view.setVisibility(View.GONE);
						rl_welcome_bg.setVisibility(View.GONE);
						tv_send.setVisibility(View.VISIBLE);
					}else{
						messagePositionClick = -1;//刷新标志位
						rl_write.setVisibility(View.GONE);
						list_view.setVisibility(View.GONE);
						rl_welcome_bg.setVisibility(View.VISIBLE);
						tv_send.setVisibility(View.GONE);
						HomeModule.getInstance().getLetterModel(new ResultHandler(LETTER_MODEL));
					}
				}else {//点击选择字符
					// Clearing the pick keeps a row index from the old category from being sent
					// against the new one.
					messagePositionClick = -1;//刷新标志位
					rl_write.setVisibility(View.GONE);
					list_view.setVisibility(View.VISIBLE);
					rl_welcome_bg.setVisibility(View.GONE);
					tv_send.setVisibility(View.VISIBLE);
                    HomeModule.getInstance().getLetterModel(new ResultHandler(LETTER_MODEL));
				}

			}
		});

		tv_text = (TextView) findViewById(R.id.tv_text);
		list_view = (ListView) findViewById(R.id.list_view);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored for sending and passed to the adapter on the next reload; the pressed and
				// selected flags only mark the row until then.
				messagePositionClick = position;
				view.setPressed(true);
				view.setSelected(true);
			}
		});
		//listview 页面滑动状态回调
		list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 停止滚动时记录第一个可见位置
					messagePosition = list_view.getFirstVisiblePosition();
				}

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_send.setOnClickListener(this);
		editText = (TextViewContent) findViewById(R.id.et_message);
		hasnumTV = (TextView) findViewById(R.id.tv_has_num);

		/**
		 * 监听输入字数
		 */
		editText.addTextChangedListener(new TextWatcher() {
			private CharSequence wordNum;// 记录输入的内容
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			} // 内容改变之前会调用此方法

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				wordNum = s ;
			} // 内容改变时调用
			@Override
			public void afterTextChanged(Editable s) {
				int number = num - s.length();
				hasnumTV.setText("还能输入" + number + "个字");
				selectionStart = editText.getSelectionStart();
				selectionEnd = editText.getSelectionEnd();

				// Past the limit, the text from just before the cursor to the selection end is
				// removed. For example, typing a 31st character at the end puts the cursor at 31,
				// so range 30 to 31 is deleted and 30 characters remain. The saved end is
				// reapplied after setText.
				if (wordNum.length() > num) {
					//删除多余输入的字（不会显示出来）
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionEnd;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
			}//内容改变结束之后调用
		});

		rl_write = (RelativeLayout) findViewById(R.id.rl_write);
		rl_welcome_bg = (RelativeLayout) findViewById(R.id.rl_welcome_bg);
		iv_tran_bottom = (ImageView) findViewById(R.id.iv_tran_bottom);
		iv_tran_bottom.setOnClickListener(this);
		rl_write.setVisibility(View.GONE);
		rl_welcome_bg.setVisibility(View.GONE);
		list_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_send:
			//自定义类别: the typed text counts only while its panel shows
			if (rl_write.getVisibility() == View.VISIBLE && editText.getText().toString().trim() != null && editText.getText().toString().trim().length() > 0){
				if (editText.getText().toString().trim().length() > 0){
					HomeModule.getInstance().addLetter(new ResultHandler(LETTER_ADD), editText.getText().toString().trim());
				}else {
					showText("发送内容不能为空");
				}
				//列表类别
			}else{
				try {
					// messagePositionClick is -1 until a row is tapped, so nothing is sent without
					// a pick. An exception, such as data not loaded yet, sends nothing either.
					if (letterModelBeans.get(locationPositon).getNameList().size() != 0 && locationPositon != -1 && messagePositionClick != -1 && letterModelBeans.get(locationPositon).getNameList().get(messagePositionClick).getName().length() > 0) {
						HomeModule.getInstance().addLetter(new ResultHandler(LETTER_ADD), letterModelBeans.get(locationPositon).getNameList().get(messagePositionClick).getName());
					} else {
						showText("发送内容不能为空");
					}
				}catch (Exception e){
					e.printStackTrace();
					showText("发送内容不能为空");
				}
			}
			break;
		case R.id.iv_tran_bottom:
			rl_write.setVisibility(View.GONE);
			rl_welcome_bg.setVisibility(View.GONE);
			list_view.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case LETTER_MODEL:
				// Both adapters are recreated on every load. The list gets the selected category's
				// names with the picked row, and the grid gets all categories with the selected
				// index.
				letterModelBeans = (List<LetterModelBean>) obj;
				adapter = new LetterModelAdapter(this);
				adapter.setDataList(letterModelBeans.get(locationPositon).getNameList(), messagePositionClick);
				list_view.setAdapter(adapter);

				adapterTop = new LetterModelTopAdapter(this);
				adapterTop.setDataList(letterModelBeans,locationPositon);
				gridView.setAdapter(adapterTop);
				list_view.setSelection(messagePosition);
				break;
			case LETTER_ADD:
				showText("发信成功");
				FragmentChickenFeatherMessage.animationIf = 1;
				finish();
				break;
			default:
				break;
		}
	}
}
