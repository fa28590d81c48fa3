/*
 * Shows one device's details and collects an issue description plus up to six images for a
 * maintenance request, which it then submits to the server. onCreate reads the "form" and "bean"
 * extras, fills the device views and binds the image picker to the grid. submit checks that a
 * description was entered and opens a confirmation dialog. Confirming calls facilityMaintenance,
 * which posts the request and closes the screen on success. Permission and activity results are
 * passed on to the upload model, which needs them to finish picking images.
 */
package com.bribeza.dingtone.mine.deviceManage.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.GridDividerItemDecoration;
import com.bribeza.dingtone.home.scan.bound.DeviceServiceSuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.DeviceBean;
import com.bribeza.dingtone.util.Bean.FacilityMaintenancePostBean;
import com.bribeza.dingtone.util.common.ArcButtonDialog;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.image.UploadImageModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @类名：DeviceMaintainActivity
 * @描述: 设备维修申请
 */
public class DeviceMaintainActivity extends BaseActivity {
    @BindView(R.id.act_device_maintain_img_pic)
    ImageView img_pic;//图片
    @BindView(R.id.act_device_maintain_tv_deposit)
    TextView tvNum;//设备编号
    @BindView(R.id.act_device_maintain_tv_name)
    TextView tvName;//名称
    @BindView(R.id.act_device_maintain_tv_remark)
    TextView tvRemark;//备注
    @BindView(R.id.act_device_maintain_et_error)
    TextInputEditText etError;//问题描述
    @BindView(R.id.act_device_maintain_rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.act_device_maintain_tv_picCount)
    TextView tvPicCount;
    private DeviceBean bean;//设备的bean
    private UploadImageModel uploadImageModel;//用来创建图片选择选着器
    private ArcButtonDialog mHintDialog;
    /**
     * Read from the "form" extra and defaults to 0 when the extra is absent; any other value opens
     * the success screen instead of returning a result.
     */
    private int from;//0时提交成功后返回结果并关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("form", 0);
        // The bean must be present, because setData dereferences it straight away.
        bean = (DeviceBean) getIntent().getSerializableExtra("bean");
        setData();
        rvPic.setNestedScrollingEnabled(false);
        // Adds 10dp gaps both horizontally and vertically between the image grid cells.
        rvPic.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(10), DensityUtil.dp2px(10)));
        uploadImageModel = new UploadImageModel(this);
        // Caps selection at 6 images, which matches the "/6" denominator in the counter text.
        uploadImageModel.bind(rvPic, 6);
        uploadImageModel.setImageSelectListener(new UploadImageModel.ImageSelectListener() {
            @Override
            public void uploadStart() {
                showLoadingDialog();
            }

            @Override
            public void uploadComplete() {
                dismissLoadingDialog();
                Log.e("TAG", "回调uploadComplete: " + uploadImageModel.getImageList().size());

            }

            @Override
            public void selectedImages(List<String> images) {
                // The view updates are posted with runOnUiThread, so they reach the main thread
                // whichever thread invokes this callback.
                DeviceMaintainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        Log.e("TAG", "回调selectedImages: " + images.size());
                        // For example, 3 selected images shows "3/6".
                        tvPicCount.setText(String.format("%s/6", images.size()));
                        uploadImageModel.osRecyclerUpData(images);

                    }
                });

            }
        });
        // Opens the pager on the model's current image list, starting at the tapped index.
        uploadImageModel.setOnItemImageClickListener(position -> {
            new ImgPageDialog(this, uploadImageModel.getImageList(), position).show();
        });
    }

    /**
     * 设置数据
     */
    public void setData() {
        tvNum.setText(bean.getFcode());
        ImageUtil.loadImage(bean.getImg(), img_pic);
        tvName.setText(bean.getFname());
        tvRemark.setText(bean.getNote());
    }

    /**
     * 提交
     */
    public void submit(View v) {

        // Only an empty field blocks submission; a description of only spaces has nonzero length
        // and passes.
        if (TextUtils.isEmpty(etError.getText().toString())) {
            showToastShort("请输入问题描述");
            return;
        }
        // The confirm dialog is built on the first submit and reused afterwards, so its
        // right-button listener is wired only once.
        if (mHintDialog == null) {
            mHintDialog = new ArcButtonDialog.Builder()
                    .setLogoRes(R.drawable.img_device_manage_dialog_logo) // 传入logo
                    .setTitle(R.string.submit_maintain_apply_hint) // 传入标题文案
                    .setLeftString(R.string.cancel)
                    .setRightString(R.string.sure)
                    .setRightClickListener(v1 -> facilityMaintenance())
                    .build(mContext);
        }

        mHintDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to EasyPermissions with the upload model as receiver, so its
        // permission callbacks can continue the image pick.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, uploadImageModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera or gallery results so the upload model can add the returned images.
        uploadImageModel.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 申请维修请求
     */
    public void facilityMaintenance() {
        FacilityMaintenancePostBean facilityMaintenancePostBean = new FacilityMaintenancePostBean();
        // Sets pay type 2 on the request.
        facilityMaintenancePostBean.setPayType(2);
        facilityMaintenancePostBean.setFcode(bean.getFcode());
        facilityMaintenancePostBean.setBuyerMessage(etError.getText().toString());
        // Sends whatever image list the upload model holds at this moment, which may be empty.
        facilityMaintenancePostBean.setImages(uploadImageModel.getImageList());
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService()
                .facilityMaintenance(facilityMaintenancePostBean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // The loading dialog is dismissed before branching, so it closes on both
                    // success and failure.
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // From-value 0 hands RESULT_OK back to the caller; any other value opens
                        // the success screen with "form" 0 before finishing.
                        if (from == 0) {
                            setResult(RESULT_OK);
                        } else {
                            startActivity(new Intent(mContext, DeviceServiceSuccessActivity.class).putExtra("form", 0));
                        }
                        finish();
                    } else {
                        // On failure the server's message is shown and the screen stays open for a
                        // retry.
                        showToastShort(response.getMsg());
                    }

                });
        // The subscription is kept in mDisposables so the base activity can manage it together
        // with the others.
        mDisposables.add(disposable);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_maintain;
    }
}
