/*
 * Screen that fetches the invite code and URL, shows them, and builds a share payload from the
 * URL. getData runs once in onCreate. It runs again each time share is tapped before a payload
 * exists. A successful result fills the two text views. For a non-empty URL it also sets the web
 * field that the share click reads. The share dialog is created on the first tap that finds web
 * set, and it is reused after that. Each subscription is added to mDisposables from BaseActivity.
 */
package com.bribeza.dingtone.mine.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.home.news.detail.ShareDialog;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

/**
 * 邀请好友: shows the user's invite code and link, and shares the link.
 */
public class InviteActivity extends BaseActivity {

    private TextView tvCode;
    private TextView tvLink;
    /**
     * Built once, on the first share after web is set. Its payload stays the web object present at
     * that moment, even if a later fetch replaces web.
     */
    private ShareDialog mShareDialog;
    /**
     * Stays null until the invite link has loaded; sharing waits for it.
     */
    private UMWeb web;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCode = findViewById(R.id.invite_code);
        tvLink = findViewById(R.id.invite_link);
        findViewById(R.id.invite_share).setOnClickListener(v -> {
            // Each tap made before the link arrives starts another fetch as well as showing the
            // toast.
            if (web == null) {
                LittleUtils.T(mContext, "邀请链接获取中，请稍后");
                getData();
                return;
            }
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(mContext, true);
                mShareDialog.setShareWeb(mContext, web);
            }
            mShareDialog.show();
        });
        getData();
    }

    private void getData() {
        Disposable disposable = ApiUtil.getService().inviteFriends()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        InviteResultBean bean = response.getData();
                        tvCode.setText(bean.getInviteCode());
                        tvLink.setText(bean.getUrl());
                        // An empty or null URL leaves web null, so later taps keep refetching
                        // instead of opening the dialog.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            web = new UMWeb(bean.getUrl());
                            web.setTitle(getString(R.string.app_name));
                            web.setDescription("我的邀请码：" + bean.getInviteCode());
                        }
                    } else {
                        // On failure the views and web keep their previous values, and only the
                        // server message is shown.
                        LittleUtils.T(mContext, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Forwarded so the share SDK gets the result from the platform app it opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
