/*
 * Connects DepositActivity's annotated fields and its toBalance click handler to views in the
 * act_deposit layout, in the ButterKnife binder form. The constructor looks up each view by id and
 * assigns it to the activity's field, then attaches a debounced listener to the to-balance view.
 * unbind reverses this by clearing each field and the listener.
 */
package com.bribeza.dingtone.mine.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Holds the view that carries the click listener, so unbind can detach it later.
   */
  private View view7f0800ee;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.act_deposit_tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    target.tv_canWithdraw = Utils.findRequiredViewAsType(source, R.id.act_deposit_tv_canWithdraw, "field 'tv_canWithdraw'", TextView.class);
    target.tv_bucketNum = Utils.findRequiredViewAsType(source, R.id.act_deposit_tv_bucketNum, "field 'tv_bucketNum'", TextView.class);
    target.tv_fountainNum = Utils.findRequiredViewAsType(source, R.id.act_deposit_tv_fountainNum, "field 'tv_fountainNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_deposit_rv_data, "field 'rvData'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_deposit_toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.act_deposit_tv_toBalance, "method 'toBalance'");
    view7f0800ee = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not call toBalance, and so start two transfer requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBalance(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_totalMoney = null;
    target.tv_canWithdraw = null;
    target.tv_bucketNum = null;
    target.tv_fountainNum = null;
    target.smartRefreshLayout = null;
    target.rvData = null;
    target.toolBar = null;

    // The listener is removed as well, so the view no longer points back at the activity through
    // target.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
