/*
 * Shows the outcome of a move request. It replaces the hint with the "normal_data1" extra when one
 * is present and closes when confirmed.
 */
package com.bribeza.dingtone.mine.deviceManage.move.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;

public class DeviceMoveResultActivity extends BaseActivity {
    @BindView(R.id.act_device_move_result_tv_hint)
    TextView tvHint;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_move_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = getIntent().getStringExtra("normal_data1");
        if (data != null)
            tvHint.setText(data);
    }

    /**
     * Finishing returns past the form, which already closed itself after submitting.
     */
    public void sure(View v) {
        finish();
    }
}
