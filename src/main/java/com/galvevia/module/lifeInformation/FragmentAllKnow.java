/*
 * Hosts one FragmentEverything, placed into the R.id.fragments container through the child
 * fragment manager each time initView runs; initData does nothing.
 */
package com.galvevia.module.lifeInformation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvevia.R;
import com.galvevia.common.base.BaseFragment;

public class FragmentAllKnow extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.all_know;
	}

	@Override
	protected void initView(View rootView) {
		
		FragmentEverything fragment = new FragmentEverything();
		
		// The child manager ties the inner fragment to this fragment's lifecycle rather than the
		// activity's.
		FragmentManager fragmentManager = getChildFragmentManager();  

		FragmentTransaction transaction = fragmentManager.beginTransaction();  
		transaction.replace(R.id.fragments, fragment);
		transaction.commit();

	}

	@Override
	protected void initData() {

	}
}
