/*
 * Base activity that fixes a common setup order for every screen and owns resources that are
 * released with it. onCreate reports the app start to Umeng push, runs the subclass hook,
 * optionally drops the title bar, locks the screen to portrait, inflates and binds the layout,
 * styles the status bar and creates the disposable container. A lazily wrapped loading holder and
 * a lazily created loading dialog are kept per activity. onResume forces the font scale back to 1,
 * and onDestroy disposes subscriptions and unbinds views.
 */
package com.bribeza.dingtone.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.loading.Loading;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.base.widget.LoadingDialog;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

  private Unbinder mUnBinder;
  protected Activity mContext;
  private Loading.Holder mLoadingHolder;
  private LoadingDialog mLoadingDialog;
  protected CompositeDisposable mDisposables;

  /**
   * 获取Layout资源
   */
  protected abstract int getLayoutResource();

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    PushAgent.getInstance(this).onAppStart();

    // The hook runs before super.onCreate, so subclasses can change window or theme settings while
    // they still apply.
    doSomethingBeforeOnCreate();

    if (hideToolbar()) {
      // A window feature must be requested before content is set, so this call stays ahead of
      // setContentView.
      supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    super.onCreate(savedInstanceState);
    setContentView(getLayoutResource());
    mUnBinder = ButterKnife.bind(this);
    // mContext is only set here, so the dialog and toast helpers must not be called before
    // onCreate.
    mContext = this;

    initStatus();

    mDisposables = new CompositeDisposable();
  }

  /**
   * 初始化沉浸式状态栏
   */
  protected void initStatus() {
    StatusBarUtil.setLightMode(this);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhite));
  }

  /**
   * 重新加载数据
   *
   * @return 重试时执行的Runnable，不用时返回null
   */
  protected Runnable getRetryRunnable() {
    return null;
  }

  /**
   * 是否隐藏toolbar
   *
   * @return true 隐藏, false 不隐藏
   */
  protected boolean hideToolbar() {
    return false;
  }

  /**
   * Empty by default, and called before super.onCreate, so overrides must not touch views or bound
   * fields.
   */
  protected void doSomethingBeforeOnCreate() {
  }

  /**
   * The first call wraps the activity and attaches the retry runnable; later calls reuse that
   * holder, so a retry runnable that changes later is not picked up.
   */
  public void loading() {
    if (mLoadingHolder == null) {
      mLoadingHolder = Loading.getDefault().wrap(this);
      mLoadingHolder.withRetry(getRetryRunnable());
    }
    mLoadingHolder.showLoading();
  }

  /**
   * loading() must have run first, otherwise mLoadingHolder is null.
   */
  public void loadError() {
    Util.checkNotNull(mLoadingHolder);
    mLoadingHolder.showLoadFailed();
  }

  public void loadComplete() {
    Util.checkNotNull(mLoadingHolder);
    mLoadingHolder.showLoadSuccess();
  }

  public void showLoadingDialog() {
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(mContext);
    }
    mLoadingDialog.show();
  }

  /**
   * Throws if showLoadingDialog has never been called on this activity.
   */
  public void dismissLoadingDialog() {
    if (mLoadingDialog == null) {
      throw new NullPointerException("在调用dismissLoadingDialog前未调用LoadingDialog");
    }
    mLoadingDialog.dismiss();
  }

  protected final void showToastShort(CharSequence msg) {
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
  }

  protected final void showToastShort(int id) {
    Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
  }



  @Override
  protected void onResume() {
    super.onResume();
    Resources resources = getResources();
    Configuration configuration = resources.getConfiguration();
    configuration.fontScale = 1f;//1f为标准字体
    // Resetting the scale on each resume keeps text at its designed size even when the user
    // changes the system font size.
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }



  @Override
  protected void onDestroy() {
    if (mDisposables != null) {
      mDisposables.dispose();
    }
    // mUnBinder is set in onCreate, so this assumes onCreate completed.
    mUnBinder.unbind();
    super.onDestroy();
  }
}
