/*
 * Looks up a device by a code that is either scanned by the camera or typed into the input box,
 * then picks a binding or service screen based on the state the server returns. The camera
 * permission is requested on create. Each resume arms a single barcode decode, restarts the camera
 * and clears the input, and pause stops the camera. A decoded code is stripped of spaces, put into
 * the input box and passed to getData, which is the same path a typed code takes through sure.
 */
package com.bribeza.dingtone.home.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.drawable.RecSemicircleShapeDrawable;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.ShapeTextView;
import com.bribeza.dingtone.home.scan.bound.DeviceServiceActivity;
import com.bribeza.dingtone.home.scan.unbind.BindDeviceActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫描
 */

public class ScanActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.act_scan_et_code)
    EditText etCode;
    @BindView(R.id.act_scan_tv_sure)
    ShapeTextView tvScan;

    @BindView(R.id.act_scan_decoratedBarcodeView)
    DecoratedBarcodeView barcodeView;


    @Override
    protected int getLayoutResource() {
        return R.layout.act_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEditText();

        checkCameraPermission();

    }


    private void initEditText() {
        etCode.setBackground(new RecSemicircleShapeDrawable(getResources().getColor(R.color.colorPrimary),0, DensityUtil.dp2px(0.5f)));

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is hidden while the input is empty, including after onResume
                // clears it, and shown once any text is present.
                tvScan.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     *  初始化扫码控件
     */
    private void initBarcodeView() {
        barcodeView.setStatusText(null);
        // decodeSingle delivers one result and then stops, which is why onResume arms it again
        // each time the screen comes back.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String barCode=result.getText();

                // 去掉扫码结果中的空格
                if (!TextUtils.isEmpty(barCode)){
                    // Splitting on a single space and joining the pieces removes every space; for
                    // example "AB 12  C" splits into "AB", "12", "" and "C" and becomes "AB12C".
                    if (barCode.contains(" ")){
                        String[] strings = barCode.split(" ");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < strings.length; i++) {
                            sb.append(strings[i]);
                        }
                        barCode = sb.toString();
                    }
                }


                // Setting the text also fires the watcher, so the confirm button appears; the
                // lookup reads the box's text, which equals the cleaned code.
                etCode.setText(barCode);
                getData(etCode.getText().toString());

            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    /**
     *  检查相机权限
     */
    @AfterPermissionGranted(5162)
    private void checkCameraPermission(){
        // The request code matches @AfterPermissionGranted, so EasyPermissions calls this method
        // again once the user grants the permission; when the permission is already held, nothing
        // happens.
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描功能需要您提供相册权限", 5162, perms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 扫描
        initBarcodeView();
        // The camera restarts on every resume and is paused in onPause, so it runs only while the
        // screen is in the foreground.
        barcodeView.resume();
        // 清空输入框
        etCode.setText("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停扫描
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted or
        // onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A one-time denial is left alone; only a permanent denial opens a dialog that points the
        // user to the app settings, because the system will no longer show the request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mContext).setTitle("此功能需要您提供相机使用权限").build().show();
        }
    }

    /**
     * Runs the lookup on the typed code; an empty box does nothing.
     */
    public void sure(View v) {
        if (!TextUtils.isEmpty(etCode.getText().toString())) {
            getData(etCode.getText().toString());
        }
    }

    public void getData(String code) {
        // The loading dialog is dismissed as soon as a response arrives, before any branch runs.
        showLoadingDialog();
        Disposable disposable =
                ApiUtil.getService()
                        .getFacilityinfo(code)
                        .compose(ResponseTransform.transformer())
                        .subscribe(
                                response -> {
                                    dismissLoadingDialog();
                                    // A non-200 code shows the server's message and keeps the user
                                    // on this screen.
                                    if (response.getCode() != 200) {
                                        showToastShort(response.getMsg());
                                    } else {
                                        // States "0" and "2" open the binding screen with the
                                        // device bean. State "4" opens the service screen without
                                        // finishing, so coming back lands here, where onResume
                                        // arms scanning again and clears the box. States "1", "3"
                                        // and any other value only pass a message to
                                        // LittleUtils.T.
                                        if (response.getData().getState().equals("0") ||
                                                response.getData().getState().equals("2")){
                                            // 绑定页面
                                            startActivity(new Intent(mContext, BindDeviceActivity.class).putExtra("bean", response.getData()));
                                            // Finishing here means that pressing back on the
                                            // binding screen skips the scanner.
                                            finish();
                                        }else if (response.getData().getState().equals("1")
                                                ||response.getData().getState().equals("3")){
                                            LittleUtils.T(this,"该设备已被绑定或不存在");
                                        }else if (response.getData().getState().equals("4")){
                                            // 跳转维保
                                            startActivity(new Intent(mContext, DeviceServiceActivity.class).putExtra("bean", response.getData()));
                                        }else {
                                            LittleUtils.T(this,"错误的设备");
                                        }
                                    }
                                }
                        );
        mDisposables.add(disposable);
    }




}
