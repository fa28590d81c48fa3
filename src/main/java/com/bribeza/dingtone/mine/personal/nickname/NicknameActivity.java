/*
 * Lets the user edit a nickname. The field starts with the "name" extra from the launching intent,
 * the toolbar's right-hand text submits it, and the delete icon clears it. Submission posts the
 * text through ApiUtil's service. A successful reply closes the screen, while a failed one leaves
 * it open with a toast.
 */
package com.bribeza.dingtone.mine.personal.nickname;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.ApiUtil;

import io.reactivex.disposables.Disposable;

public class NicknameActivity extends BaseActivity{

    @BindView(R.id.act_nickname_toolbar)
    SimpleToolBar toolBar;


    @BindView(R.id.act_nickname_et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, and setText(null) then simply
        // leaves the field empty.
        etName.setText(getIntent().getStringExtra("name"));
        toolBar.setRightTextListener(v -> {
            // TextUtils.isEmpty only checks length, so a name made of spaces passes and is sent
            // exactly as typed.
            if (!TextUtils.isEmpty(etName.getText()))
                setNickName();
            else
                showToastShort("请输入昵称");
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_nickname;
    }


    @OnClick(R.id.act_nickname_img_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.act_nickname_img_delete) {
                etName.setText(null);
        }
    }

    private void setNickName() {
        Disposable disposable = ApiUtil.getService().setNickName(etName.getText().toString())
                .compose(ResponseTransform.transformer())
                .subscribe(
                        bean -> {
                            if (bean.isSuccess()) {
                                showToastShort("设置成功");
                                // finish is reached only when the reply reports success; otherwise
                                // the typed name stays in the field for another try.
                                finish();
                            } else {
                                Toast.makeText(mContext, "信息更新失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
        mDisposables.add(disposable);
    }
}
