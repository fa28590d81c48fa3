/*
 * Loads a device's current remark into an edit box and sends the edited text to the server. The
 * device code and starting remark arrive as intent extras "code" and "note" in onCreate. The
 * toolbar's right-hand text starts post(), which checks the text, calls changeNote, and closes the
 * screen on success. The clear icon only empties the box.
 */
package com.bribeza.dingtone.mine.deviceManage.remark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.ChangeNotePostBean;

import io.reactivex.disposables.Disposable;

public class DeviceRemarkActivity extends BaseActivity {

    @BindView(R.id.act_device_remark_et_content)
    EditText etContent;
    @BindView(R.id.act_device_remark_toolbar)
    SimpleToolBar toolBar;

    private String code;//设备代码
    private String note;//备注

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra gives null for a missing extra, and setText(null) then shows an empty
        // box.
        code = getIntent().getStringExtra("code");
        note = getIntent().getStringExtra("note");

        etContent.setText(note);

        toolBar.setRightTextListener(view -> post());

    }

    @OnClick({R.id.act_device_remark_img_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_device_remark_img_clear:
                //清除
                etContent.setText(null);
                break;
        }
    }


    public void post() {

        // TextUtils.isEmpty is true only for zero length, so a remark of only spaces passes this
        // check and is sent.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            showToastShort("请输入备注内容");
            return;
        }

        ChangeNotePostBean changeNotePostBean = new ChangeNotePostBean();
        changeNotePostBean.setFcode(code);
        changeNotePostBean.setNote(etContent.getText().toString());

        // On success the screen closes; otherwise the server's message is shown and the user can
        // edit and retry.
        Disposable disposable = ApiUtil.getService().changeNote(changeNotePostBean)
                .compose(ResponseTransform.transformer())
                .subscribe((Response<String> response) -> {
                    if (response.isSuccess()) {
                        showToastShort("修改成功");
                        finish();
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        // The subscription is added to the inherited mDisposables collection rather than kept as a
        // field.
        mDisposables.add(disposable);
    }
}
