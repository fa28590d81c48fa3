/*
 * A settings screen that shows the app version and the current cache size, and sends each tapped
 * row to a contact page, a feedback page, cache clearing, a fixed version message or one of five
 * ArticleActivity pages. Cache clearing runs as a chain: a confirm dialog, then a progress dialog,
 * then FileManager.clearCache, whose callback closes the progress dialog and resets the size
 * label. Both dialogs are built on first use and kept in fields for reuse. onCreate reads the
 * bound TextViews right after super.onCreate, so they must be bound by the time it returns.
 */
package com.bribeza.dingtone.mine.set;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.mine.set.article.ArticleType;
import com.bribeza.dingtone.mine.set.contact.ContactActivity;
import com.bribeza.dingtone.mine.set.feedback.FeedbackActivity;
import com.bribeza.dingtone.util.FileManager;
import com.bribeza.dingtone.util.ToastUtil;

public class SetActivity extends BaseActivity {

    @BindView(R.id.act_set_tv_cache)
    TextView tvCache;
    @BindView(R.id.act_set_tv_version)
    TextView tvVersion;

    /**
     * Built once in showCacheDialog and reused, so its confirm listener is attached only one time
     * however often the row is tapped.
     */
    private CommonDialog mCacheDialog;
    /**
     * Created on the first showLoadingDialog call; dismissLoadingDialog expects it to exist
     * already.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvVersion.setText(Util.getVersionName(mContext));

        // The size arrives through a callback, and the label is filled only then; until that
        // happens it shows whatever text the layout gives it.
        FileManager.getCacheSize(mContext, size -> tvCache.setText(size));
    }

    @OnClick({R.id.act_set_fl_contact, R.id.act_set_fl_feedback, R.id.act_set_cl_cache, R.id.act_set_cl_version,
            R.id.act_set_fl_help, R.id.act_set_fl_aboutUs, R.id.act_set_fl_protocolService, R.id.act_set_fl_protocolPrivate,
            R.id.act_set_fl_protocolPay})
    public void onClick(View view) {
        // Each id in the @OnClick list needs a case here; an id added to the list without a case
        // falls into default and does nothing.
        switch (view.getId()) {
            case R.id.act_set_fl_contact:
                startActivity(new Intent(mContext, ContactActivity.class));
                break;
            case R.id.act_set_fl_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.act_set_cl_cache:
                showCacheDialog();
                break;
            case R.id.act_set_cl_version:
                // Shows a fixed message without checking any version.
                ToastUtil.showIconToast(mContext, R.drawable.ic_warn, "当前版本已经是最新版本");
                break;
            case R.id.act_set_fl_help:
                // The ArticleType constant is a title string, which ArticleActivity shows in its
                // toolbar and also turns into a server article id.
                ArticleActivity.launch(mContext, ArticleType.HELP);
                break;
            case R.id.act_set_fl_aboutUs:
                ArticleActivity.launch(mContext, ArticleType.ABOUT_US);
                break;
            case R.id.act_set_fl_protocolService:
                ArticleActivity.launch(mContext, ArticleType.SERVICE_PROTOCOL);
                break;
            case R.id.act_set_fl_protocolPrivate:
                ArticleActivity.launch(mContext, ArticleType.PRIVATE_PROTOCOL);
                break;
            case R.id.act_set_fl_protocolPay:
                ArticleActivity.launch(mContext, ArticleType.PAYMENT_PROTOCOL);
                break;
            default:
                break;
        }
    }

    private void showCacheDialog() {
        if (mCacheDialog == null) {
            mCacheDialog = new CommonDialog
                    .Builder(mContext)
                    .setTitle("是否清除缓存")
                    .setLeft("取消")
                    .setRight("确定")
                    .setRightClickListener(view -> {
                        // The progress dialog opens before clearing starts and closes only in the
                        // clearCache callback.
                        showLoadingDialog();
                        FileManager.clearCache(mContext, size -> {
                            dismissLoadingDialog();
                            ToastUtil.showIconToast(mContext, "清除成功");
                            // Sets a fixed label instead of measuring the cache again after
                            // clearing.
                            tvCache.setText("0.00K");
                        });
                    })
                    .build();
        }
        mCacheDialog.show();
    }

    @Override
    public void showLoadingDialog() {
        // Created and titled only once; later calls just show the same dialog again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mContext);
            mLoadingDialog.setTitle("清除缓存中");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Within this class it is called only from the clearCache callback, after
        // showLoadingDialog has created the dialog.
        mLoadingDialog.dismiss();
    }
}
