/*
 * A share sheet with QQ, WeChat, WeChat Moments and cancel buttons. setShareWeb must be called
 * before a platform is tapped, because it creates the ShareAction for that activity and media. The
 * dialog is the action's own callback, so it closes itself as soon as a share starts and logs
 * share errors.
 */
package com.bribeza.dingtone.home.news.detail;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends CommonDialog implements View.OnClickListener, UMShareListener {
    private boolean bottom;
    /**
     * Rebuilt by every setShareWeb call and null until the first one.
     */
    private ShareAction mShareAction;

    public ShareDialog(Context context) {
        this(context, false);
    }

    /**
     * bottom = true gives the full-width style, hides dialog_share_group and docks the dialog at
     * the bottom. Otherwise the rounded-corner style is used.
     */
    public ShareDialog(Context context, boolean bottom) {
        super(R.layout.dialog_share, context, bottom ? R.style.Dialog_FullWidth : R.style.Dialog_Corner20);
        this.bottom = bottom;
    }

    @Override
    public void initView() {
        findViewById(R.id.dialog_share_ll_qq).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechat).setOnClickListener(this);
        findViewById(R.id.dialog_share_ll_wechatCircle).setOnClickListener(this);
        findViewById(R.id.dialog_share_tv_cancel).setOnClickListener(this);
        if (bottom) {
            findViewById(R.id.dialog_share_group).setVisibility(View.GONE);
            if (getWindow() != null) {
                getWindow().setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_ll_qq:
                // QQ does nothing until setShareWeb has created the share action.
                if (mShareAction == null) {
                    return;
                }
                // The same ShareAction is reused, with only its platform changed before each
                // share.
                mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                break;
            case R.id.dialog_share_ll_wechat:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.dialog_share_ll_wechatCircle:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.dialog_share_tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier action, so each call shares the media passed most recently.
     */
    public void setShareWeb(Activity activity, UMWeb shareWeb) {
        mShareAction = new ShareAction(activity);
        mShareAction.setCallback(this);
        mShareAction.withMedia(shareWeb);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Closes the sheet once the share SDK starts a share, so it does not stay over the target
        // app.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e("1111111", "失败原因" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
