/*
 * Shows one news category. A subclass constructor picks the name, which becomes both the screen
 * title and the "arg" of the NewsFragment added below it.
 */
package com.galvevia.module.lifeInformation.newsList;

import android.os.Bundle;
import android.view.View;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.base.BaseFragmentActivity;

/**
 * A screen of one news category under its title: 新闻 here, the others in its subclasses.
 */
public class News extends BaseFragmentActivity {

	private final String category;

	/**
	 * Public no-argument constructor, which the system needs in order to create the activity.
	 */
	public News() {
		this("新闻");
	}

	protected News(String category) {
		this.category = category;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		BaseActivity.setTitle(this, 0, category, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Skipped on recreation, because the fragment manager restores the fragment and adding
		// another would stack two lists.
		if (savedInstanceState == null) {
			NewsFragment fragment = new NewsFragment();
			Bundle args = new Bundle();
			args.putString("arg", category);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.fragments, fragment).commit();
		}
	}
}
