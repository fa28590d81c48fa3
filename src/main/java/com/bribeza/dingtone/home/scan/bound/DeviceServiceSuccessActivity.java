/*
 * Confirmation screen after a device service request. The int extra "form" controls the scan
 * button: 0, which is also the value when the extra is absent, shows it, and any other value hides
 * it. Scan closes this screen and reopens ScanActivity through AppManager; sure only closes it.
 */
package com.bribeza.dingtone.home.scan.bound;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.home.scan.ScanActivity;

public class DeviceServiceSuccessActivity extends BaseActivity {

    @BindView(R.id.act_device_service_result_tv_scan)
    TextView tvScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvScan is used right away, so it must already be bound when super.onCreate returns.
        int from = getIntent().getIntExtra("form",0);
        if (from==0){
            tvScan.setVisibility(View.VISIBLE);
        }else {
            tvScan.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.act_device_service_result_tv_scan, R.id.act_device_service_result_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_device_service_result_tv_scan:
                // This screen finishes first, so ScanActivity is not started above it.
                finish();
                AppManager.getInstance().startActivityClearTop(mContext,ScanActivity.class);
                break;
            case R.id.act_device_service_result_tv_sure:
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_service_success;
    }
}
