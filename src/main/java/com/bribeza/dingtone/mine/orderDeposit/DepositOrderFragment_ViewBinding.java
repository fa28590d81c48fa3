package com.bribeza.dingtone.mine.orderDeposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the fragment's refresh layout and RecyclerView from the root view that the caller passes
 * in, and nulls both on unbind. Unlike the activity bindings, it has no constructor that falls
 * back to a window decor view. A second unbind throws IllegalStateException because target is
 * cleared on the first call.
 */
public class DepositOrderFragment_ViewBinding implements Unbinder {
  private DepositOrderFragment target;

  @UiThread
  public DepositOrderFragment_ViewBinding(DepositOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the fragment layout or the view has the wrong
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_deposit_order_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
  }
}
