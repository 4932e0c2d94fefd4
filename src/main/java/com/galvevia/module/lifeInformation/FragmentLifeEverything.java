/*
 * Builds a six-tab pager: a TabPageIndicator drives a ViewPager whose adapter creates
 * FragmentAllKnow for the first tab and a list fragment for each of the other five, each given its
 * tab title under "arg". The header bar's height is stored in a static field, the search area
 * opens LifeInformationSearch, and a static flag set in onDestroyView makes the next onResume jump
 * back to the first tab.
 */
package com.galvevia.module.lifeInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;
import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;
import com.galvevia.common.utils.DateString;
import com.galvevia.module.lifeInformation.activity.LifeInformationSearch;
import com.galvevia.module.lifeInformation.newsList.CJFragment;
import com.galvevia.module.lifeInformation.newsList.KJFragment;
import com.galvevia.module.lifeInformation.newsList.NewsFragment;
import com.galvevia.module.lifeInformation.newsList.TYFragment;
import com.galvevia.module.lifeInformation.newsList.YLFragment;

public class FragmentLifeEverything extends BaseFragment implements View.OnClickListener{

    
	private TextView tv_time;
	private ViewPager pager;

	private RelativeLayout rl_search;
	/**
	 * measuredHeight is static, so every instance shares it. The latest initView overwrites it.
	 */
	public LinearLayout top;

	public static int measuredHeight;

	@Override
	public int getLayoutId() {
	    return R.layout.everything;
	}

	@Override
	public void onResume() {
		super.onResume();
		top.setVisibility(View.VISIBLE);
		// A value of 1 means a view was destroyed; the pager returns to the first tab and the flag
		// is cleared, so later resumes keep the current tab.
		if (first==1) {
			pager.setCurrentItem(0);
			first = 0;
		}

	}

	@Override
	protected void initView(View rootView) {
		// The child fragment manager owns the tab fragments, so they belong to this fragment
		// rather than to the activity.
		FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // Page changes are observed through the indicator, and the listener given here does
        // nothing on any event.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
       
        
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        rl_search = (RelativeLayout) rootView.findViewById(R.id.rl_search);
        top = (LinearLayout) rootView.findViewById(R.id.ll_top);
        // A MeasureSpec of 0 means an unspecified size, so top reports the height its content
        // wants even before it is laid out.
        top.measure(0,0);
		top.getMeasuredWidth();
		measuredHeight = top.getMeasuredHeight();

	}

	@Override
	protected void initData() {
		// The header shows the DateString.StringData text followed by a fixed suffix.
		tv_time.setText(DateString.StringData()+" 榆阳区");
		rl_search.setOnClickListener(this);

	}
    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that position
     * yet.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
        	// Position 0 gives FragmentAllKnow and 1 to 5 give NewsFragment, YLFragment,
        	// TYFragment, KJFragment and CJFragment, in TITLE's order, each with TITLE[position]
        	// under "arg"; getCount keeps positions between 0 and 5.
        	Fragment fragment = null;
        	if (position==0) {
        		fragment = new FragmentAllKnow();
        		 Bundle args = new Bundle();
                 args.putString("arg", TITLE[position]);
                 fragment.setArguments(args);
			}else if (position==1) {
				fragment = new NewsFragment();
        		 Bundle args = new Bundle();
                 args.putString("arg", TITLE[position]);
                 fragment.setArguments(args);
			}else if (position == 2) {
				fragment = new YLFragment();
				Bundle args = new Bundle();
				args.putString("arg", TITLE[position]);
				fragment.setArguments(args);
			}else if (position == 3) {
				fragment = new TYFragment();
				Bundle args = new Bundle();
				args.putString("arg", TITLE[position]);
				fragment.setArguments(args);
			}else if (position == 4) {
				fragment = new KJFragment();
				Bundle args = new Bundle();
				args.putString("arg", TITLE[position]);
				fragment.setArguments(args);
			}else if (position == 5) {
				fragment = new CJFragment();
				Bundle args = new Bundle();
				args.putString("arg", TITLE[position]);
				fragment.setArguments(args);
			}
        	return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE's six entries, and with getCount at 6 it
            // equals position.
            return TITLE[position % TITLE.length];
        }
        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }
        @Override
        public int getCount() {
            return TITLE.length;
        }
    }
    private static final String[] TITLE = new String[] { "生活通",  "新闻", "娱乐", "体育","科技","财经"};
    private static final int[] ICONS = new int[] { R.drawable.all_indicator_all, R.drawable.all_indicator_news, R.drawable.all_indicator_entertainment,
    	R.drawable.all_indicator_sport, R.drawable.all_indicator_technology, R.drawable.all_indicator_finance };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_search:
				startActivity(new Intent(getActivity(),LifeInformationSearch.class));
				break;

			default:
				break;
		}

	}

	/**判断是否需要刷新页面*/
	public static int first = 0;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// first is static, so destroying any instance's view makes whichever instance resumes next
		// reset its own pager.
		first = 1;
	}
	
}
