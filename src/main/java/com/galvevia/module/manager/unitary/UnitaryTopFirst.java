/*
 * Overlay activity that shows its layout and closes itself when the iv_tran_bottom image is
 * tapped.
 */
package com.galvevia.module.manager.unitary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvevia.R;

public class UnitaryTopFirst extends Activity {
	public static final int SUCCESS = 1;
	public static final int FAIELD = 2;
	private ImageView iv_tran_bottom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unitary_top_first);
		init();
	}
	private void init() {
		iv_tran_bottom = (ImageView) findViewById(R.id.iv_tran_bottom);
		iv_tran_bottom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UnitaryTopFirst.this.finish();
			}
		});
	}

}
