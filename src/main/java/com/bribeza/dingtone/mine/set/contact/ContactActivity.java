/*
 * Shows a phone number fetched from the server and dials it when the call row is tapped. onCreate
 * starts loading and runs getPhoneNum, which fills tvPhone or reports a load error; the retry
 * runnable repeats that fetch. Taps go through call(), and permission results are routed through
 * EasyPermissions so that a grant reruns call() and a permanent denial offers the settings screen.
 */
package com.bribeza.dingtone.mine.set.contact;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

// 联系我们
public class ContactActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_CALL_PHONE = 5162;

    @BindView(R.id.act_contact_tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading();
        getPhoneNum();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_contact;
    }

    @Override
    protected Runnable getRetryRunnable() {
        // Retries only the phone-number fetch.
        return () -> getPhoneNum();
    }

    @OnClick({R.id.act_contact_ll_call})
    public void callPhone(View view) {
        call();
    }

    /**
     * With CALL_PHONE already held this dials at once; otherwise EasyPermissions calls this method
     * again after the user grants it, so one tap still ends in a call. The number dialled is
     * whatever tvPhone shows at that moment.
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    private void call() {
        if (EasyPermissions.hasPermissions(mContext,
                Manifest.permission.CALL_PHONE)) {
            Util.callPhone(mContext, tvPhone.getText().toString());
        } else {
            EasyPermissions.requestPermissions(mContext,
                    "需要您授权", RC_CALL_PHONE,
                    Manifest.permission.CALL_PHONE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the raw result on is what lets EasyPermissions fire onPermissionsGranted,
        // onPermissionsDenied and the annotated call().
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing, so the next tap asks again; only a "don't ask again" denial
        // opens the dialog leading to the app's settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(mContext, perms)) {
            new AppSettingsDialog.Builder(mContext)
                    .setTitle("提示")
                    .setRationale("拨打电话需要您提供权限")
                    .build()
                    .show();
        }
    }

    /**
     * 获取手机号
     */
    private void getPhoneNum() {
        Disposable disposable = ApiUtil.getService().customerInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        tvPhone.setText(response.getData());
                    } else {
                        loadError();
                    }
                });
        mDisposables.add(disposable);
    }
}
