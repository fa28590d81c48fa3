/*
 * Shows the signed-in user's profile and lets the user edit it, copy the invite code, change the
 * avatar or log out. Profile fields are fetched by getData on every onResume and after a
 * successful avatar change, and the base class's retry hook calls the same method. Avatar changes
 * run through UploadImageModel: chooseImage starts the pick, the activity forwards permission and
 * activity results to the model, and the model's callbacks uploadStart and uploadComplete lead to
 * uploadUserInfo, which saves the new image URL and reloads the profile.
 */
package com.bribeza.dingtone.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mine.personal.nickname.NicknameActivity;
import com.bribeza.dingtone.mine.personal.password.PasswordActivity;
import com.bribeza.dingtone.mine.personal.phone.PhoneActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.image.UploadImageModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 个人中心
 */
public class PersonalActivity extends BaseActivity implements UploadImageModel.ImageSelectListener {

    @BindView(R.id.act_personal_tv_username)
    TextView tvUsername;
    @BindView(R.id.act_personal_tv_phone)
    TextView tvPhone;
    @BindView(R.id.act_personal_tv_invitationCode)
    TextView tvInvitationCode;
    @BindView(R.id.act_personal_tv_firmName)
    TextView tvFirmName;
    @BindView(R.id.act_personal_tv_firmtype)
    TextView tv_firmtype;
    @BindView(R.id.act_personal_tv_serviceAddress)
    TextView tvServiceAddress;
    @BindView(R.id.act_personal_img_header)
    ImageView imgHeader;
    @BindView(R.id.aty_cl_firm_name)
    ConstraintLayout cl_firm_name;
    @BindView(R.id.aty_cl_firm_type)
    ConstraintLayout cl_firm_type;

    /**
     * Created in onCreate with this activity as its host; every avatar step and both forwarded
     * result callbacks go through it, so it must exist before the first click or result.
     */
    private UploadImageModel mUploadModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUploadModel = new UploadImageModel(this);
        mUploadModel.setImageSelectListener(this);
    }

    @Override
    protected Runnable getRetryRunnable() {
        // Retrying after a load error reruns the same profile request.
        return () -> getData();
    }

    @OnClick({R.id.act_personal_cl_username, R.id.act_personal_cl_phone, R.id.act_personal_cl_password, R.id.act_personal_img_header, R.id.act_personal_tv_copy, R.id.act_personal_tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_personal_cl_username://昵称
                // The nickname editor gets the name currently displayed as its starting value.
                startActivity(new Intent(mContext, NicknameActivity.class).putExtra("name", tvUsername.getText().toString()));
                break;
            case R.id.act_personal_cl_phone://手机号
                startActivity(new Intent(mContext, PhoneActivity.class));
                break;
            case R.id.act_personal_cl_password://密码设置
                startActivity(new Intent(mContext, PasswordActivity.class));
                break;
            case R.id.act_personal_img_header: //更换头像
                mUploadModel.chooseImage();
                break;
            case R.id.act_personal_tv_copy://复制
                // Util.copy reports success as a boolean, which picks the toast.
                if (Util.copy(mContext, tvInvitationCode.getText())) {
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "复制失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.act_personal_tv_logout://退出登录
                // Both QQ and WeChat authorizations are removed before local login data is
                // cleared; with null listeners no callback comes back from either.
                UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                //清空退出登录相关信息
                AppConfig.logout();
                AppManager.getInstance().startActivityClearTop(mContext, LoginActivity.class);
                break;
        }
    }

    /**
     * Loads here, so after returning from the edit screens the fields show the changed values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Dismissed as soon as any response arrives, whether or not isSuccess holds.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().getMyInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        tvUsername.setText(response.getData().getNickName());
                        tvPhone.setText(response.getData().getPhone());
                        tvInvitationCode.setText(response.getData().getInviteCode());
                        tvServiceAddress.setText(response.getData().getAddress());
                        ImageUtil.loadCircleHeader(response.getData().getHeadImg(), imgHeader);
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The upload model receives permission outcomes here, so it can go on with the avatar flow
        // after a permission prompt.
        mUploadModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image comes back through this result, so the model must see it to start the
        // upload.
        mUploadModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadStart() {
        // This dialog is dismissed in uploadComplete when no single image came back, else in
        // uploadUserInfo's response handler.
        showLoadingDialog();
    }

    @Override
    public void uploadComplete() {
        List<String> imageList = mUploadModel.getImageList();
        // Only exactly one uploaded image is used as the avatar; a null list, none or several just
        // close the dialog and end the flow.
        if (imageList == null || imageList.size() != 1) {
            dismissLoadingDialog();
            return;
        }
        String imageUrl = imageList.get(0);
        Log.e("TAG", "uploadComplete: " + imageUrl);
        uploadUserInfo(imageUrl);

    }

    private void uploadUserInfo(final String imageUrl) {
        // Sends the uploaded image URL as the new header; on success getData reloads the profile
        // so the new avatar appears, on failure a toast asks for a retry and the old avatar stays.
        Disposable disposable = ApiUtil.getService().changeHeader(imageUrl)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        Log.e("TAG", "更新头像成功uploadUserInfo: " + imageUrl);
                        getData();
                    } else {
                        Toast.makeText(mContext, "信息更新失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);

    }
}
