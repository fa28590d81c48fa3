/*
 * Result screen shown after a device bind, with two ways out. The confirm button clears the
 * activity stack through AppManager and goes to IndexActivity. The second button closes this
 * screen and opens ScanActivity so another device can be scanned.
 */
package com.bribeza.dingtone.home.scan.BindResult;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.index.IndexActivity;

public class BindResultActivity extends BaseActivity {


    @OnClick({R.id.act_bind_success_tv_sure, R.id.item_good_order_detail_tv_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bind_success_tv_sure:
                AppManager.getInstance().finishAllActivity();
                AppManager.getInstance().startActivityClearTop(mContext,IndexActivity.class);
                break;
            case R.id.item_good_order_detail_tv_again:
                // finish comes before startActivity, so pressing back in ScanActivity does not
                // land here again.
                finish();
                startActivity(new Intent(mContext, ScanActivity.class));
                break;
            default:
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.aty_bind_result;
    }
}
