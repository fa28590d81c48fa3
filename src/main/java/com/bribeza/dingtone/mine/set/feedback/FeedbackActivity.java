/*
 * Collects a written problem description plus up to six images and posts them as feedback.
 * UploadImageModel runs the image grid in rvData and reports upload start, upload end and the
 * selected images through a listener, which drives the loading dialog and the counter. Activity
 * and permission results are passed to the model, since its picking flow returns through them.
 * submit checks the text, packs text and images into a FeedbackPostBean and, on success, opens a
 * result page and closes this form.
 */
package com.bribeza.dingtone.mine.set.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.FeedbackPostBean;
import com.bribeza.dingtone.util.image.UploadImageModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

// 意见反馈页面
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.act_feedback_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_feedback_et_content)
    EditText etContent;
    @BindView(R.id.act_feedback_tv_imgNum)
    TextView tvImageCount;
    private UploadImageModel imageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the list's own nested scrolling so it moves with the layout around it.
        rvData.setNestedScrollingEnabled(false);

        imageModel = new UploadImageModel(this);
        // The 6 is the same limit shown in the counter text below.
        imageModel.bind(rvData, 6);
        imageModel.setImageSelectListener(new UploadImageModel.ImageSelectListener() {
            @Override
            public void uploadStart() {
                showLoadingDialog();
            }

            @Override
            public void uploadComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void selectedImages(List<String> images) {
                // The counter and grid are views, so they are updated on the main thread whichever
                // thread the model calls back on; with three images the counter reads "3/6".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        Log.e("TAG", "回调selectedImages: " + images.size());
                        tvImageCount.setText(String.format("%s/6", images.size()));
                        imageModel.osRecyclerUpData(images);
                    }
                });

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_feedback;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imageModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.act_feedback_tv_submit})
    public void submit(View view) {
        // TextUtils.isEmpty treats null and zero-length text as empty; text made only of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(etContent.getText())) {
            Toast.makeText(mContext, "请您详细描述一下问题...", Toast.LENGTH_SHORT).show();
            return;
        }
        FeedbackPostBean bean = new FeedbackPostBean();
        bean.setContent(etContent.getText().toString());
        bean.setImages(imageModel.getImageToString());
        // The dialog is closed first in the response handler, on both the success and the failure
        // branch.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().feedback(bean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // The success message reaches the result page through the "normal_data1"
                        // extra, and finish() drops this form so back does not return to it; on
                        // failure the server's message is shown and the form stays filled in.
                        startActivity(new Intent(mContext, DeviceMoveResultActivity.class)
                                .putExtra("normal_data1", "提交成功"));
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);
    }
}
