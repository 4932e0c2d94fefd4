package com.galvevia.module.manager.unitary;

import android.os.Bundle;

import com.galvevia.R;
import com.galvevia.common.base.BaseFragmentActivity;

/**
 * The signed-in user's 福币夺宝 records, shown by UnitaryWinningRecordFragment.
 */
public class UnitaryRecord extends BaseFragmentActivity {

    /** The open records screen; its fragment closes it. */
    public static UnitaryRecord instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.unitary_record);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.record_content, new UnitaryWinningRecordFragment()).commit();
        }
    }
}
