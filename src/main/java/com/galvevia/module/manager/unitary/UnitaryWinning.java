/*
 * Shows the participation numbers passed in the intent as a three-column grid, under a heading
 * that highlights the participation count. The list and the count come from the "comments" and
 * "myYetBuyNum" extras; the list feeds WinningAdapter, and its item count sets the grid's fixed
 * height. Item clicks and scroll-edge callbacks are wired up but take no action.
 */
package com.galvevia.module.manager.unitary;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.base.adapter.BaseRecyclerAdapter;
import com.galvevia.common.utils.DipToPx;
import com.galvevia.common.widgets.recyclerView.ABaseGridLayoutManager;
import com.galvevia.common.widgets.recyclerView.DividerItemDecoration;
import com.galvevia.common.widgets.recyclerView.OnRecyclerViewScrollLocationListener;
import com.galvevia.module.manager.adapter.WinningAdapter;
import com.galvevia.module.manager.bean.UnitaryDetailPrizeNumListBean;

import java.util.List;

public class UnitaryWinning extends BaseActivity implements BaseRecyclerAdapter.OnRecyclerViewListener{

	private RecyclerView rec;

	private Button close;

	private List<UnitaryDetailPrizeNumListBean> comments;

	private WinningAdapter adapter;

	private TextView people;

	private String myYetBuyNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unitary_winning);
		initView();
	}

	private void initView() {
		myYetBuyNum = getIntent().getStringExtra("myYetBuyNum");
		// Unchecked cast: the extra must hold a serializable list of
		// UnitaryDetailPrizeNumListBean.
		comments = (List<UnitaryDetailPrizeNumListBean>) getIntent().getSerializableExtra("comments");
		people = (TextView) findViewById(R.id.tv_people);
		close = (Button) findViewById(R.id.button_close);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		rec =  (RecyclerView) findViewById(R.id.recycler_view_grid);
		rec.setHasFixedSize(true);
		ABaseGridLayoutManager gridManager = new ABaseGridLayoutManager(this, 3);
		gridManager.setOrientation(GridLayoutManager.VERTICAL);
		gridManager.setOnRecyclerViewScrollListener(rec,new OnRecyclerViewScrollLocationListener() {
			@Override
			public void onTopWhenScrollIdle(RecyclerView recyclerView) {
			}
			
			@Override
			public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
			}
		});
		rec.setLayoutManager(gridManager);
		adapter = new WinningAdapter(comments , this);
		adapter.setOnRecyclerViewListener(this);
		ViewGroup.LayoutParams layout = rec.getLayoutParams();
		int dividle = DipToPx.dip2px(this,12f);
		// 按每行3个计算所需行数
		int line = adapter.getItemCount() / 3;
		if (adapter.getItemCount() % 3 != 0) {
			line++;
		}
		// Each row is (display width minus 50dp) / 4 plus two 12dp gaps. For example, 7 items give
		// 3 rows; if 50dp is 150px and 12dp is 36px on a 1080px display, a row is 930 / 4 + 72 =
		// 304px and the grid is 912px.
		layout.height = ((App.getInstance().getDisplayWidth()- DipToPx.dip2px(this, 50f)) / 4 + dividle +dividle) * line ;
		rec.setLayoutParams(layout);
		rec.addItemDecoration(new DividerItemDecoration(this, GridLayoutManager.VERTICAL,R.color.project_background));
		rec.addItemDecoration(new DividerItemDecoration(this, GridLayoutManager.HORIZONTAL,R.color.project_background));
		rec.setAdapter(adapter);
		
		SpannableStringBuilder style = new SpannableStringBuilder("参与号码（"+myYetBuyNum+"人次）");
        // Red runs from index 5, just after 参与号码（, to three characters before the end, so only the
        // count is colored: for "12" the text has 10 characters and the span is 5 to 7.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, style.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色
        people.setText(style);
	}

	@Override
	public void onItemClick(int position) {
		switch (position) {
		case 0:
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onItemLongClick(int position) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

}
