/*
 * Base fragment that inflates and binds its layout and ties subscriptions and the loading holder
 * to the view's lifetime. onCreateView is final and creates a fresh disposable container and view
 * binding each time the view is built. onDestroyView disposes subscriptions, unbinds, and drops
 * the loading holder so the next loading() wraps the new view. The loading dialog is kept across
 * view recreation because it is never cleared.
 */
package com.bribeza.dingtone.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribeza.dingtone.base.loading.Loading;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.base.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

  private Unbinder mUnBinder;
  private Loading.Holder mLoadingHolder;
  private LoadingDialog mLoadingDialog;
  protected CompositeDisposable mDisposables;

  protected Context mContext;

  /**
   * 获取Layout资源
   */
  protected abstract int getLayoutResource();

  /**
   * 重新加载数据
   *
   * @return 重试时执行的Runnable，不用时返回null
   */
  protected Runnable getRetryRunnable() {
    return null;
  }

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    // getContext() is read again each time the view is built, so mContext follows the current
    // host.
    mContext = getContext();
    // A new container per view is needed because the previous one was disposed in onDestroyView
    // and can no longer hold new subscriptions.
    mDisposables = new CompositeDisposable();
    View v = inflater.inflate(getLayoutResource(), container, false);
    mUnBinder = ButterKnife.bind(this, v);
    return v;
  }

  /**
   * Needs an attached fragment with a view. The holder wraps the view present at the first call
   * and is reused until that view is destroyed.
   */
  protected final void loading() {
    if (!isAdded() || getView() == null) {
      throw new IllegalStateException("Fragment还未初始化或已销毁");
    }
    if (mLoadingHolder == null) {
      mLoadingHolder = Loading.getDefault().wrap(getView());
      mLoadingHolder.withRetry(getRetryRunnable());
    }
    mLoadingHolder.showLoading();
  }

  /**
   * loading() must have run since the view was created, because onDestroyView sets mLoadingHolder
   * to null.
   */
  protected final void loadError() {
    Util.checkNotNull(mLoadingHolder);
    mLoadingHolder.showLoadFailed();
  }

  protected final void loadComplete() {
    Util.checkNotNull(mLoadingHolder);
    mLoadingHolder.showLoadSuccess();
  }

  @Override
  public void onDestroyView() {
    if (mDisposables != null) {
      mDisposables.dispose();
    }

    mUnBinder.unbind();
    // Without this, the holder would keep wrapping the destroyed view.
    mLoadingHolder = null;
    super.onDestroyView();
  }

  public void showLoadingDialog() {
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(mContext);
    }
    mLoadingDialog.show();
  }

  /**
   * Throws if showLoadingDialog has never been called on this fragment.
   */
  public void dismissLoadingDialog() {
    if (mLoadingDialog == null) {
      throw new NullPointerException("在调用dismissLoadingDialog前未调用LoadingDialog");
    }
    mLoadingDialog.dismiss();
  }

}
