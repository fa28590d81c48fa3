/*
 * Connects BalanceDetailActivity's annotated fields and its click handler to views in the layout,
 * and later releases them. The constructor looks up each view by id under source, failing through
 * ButterKnife's findRequired helpers if one is absent. It also routes clicks on the time row to
 * selectTime. unbind reverses every assignment and may run only once.
 */
package com.bribeza.dingtone.mine.balance.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the time row.
   */
  private View llTime;

  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    // Without an explicit root, the ids are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.SimpleToolBar, "field 'toolBar'", SimpleToolBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_balance_detail_tv_time, "field 'tvTime'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_balance_detail_rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_balance_detail_ll_time, "method 'selectTime'");
    llTime = view;
    // Taps on the time row pass through ButterKnife's debouncing listener, which ignores repeat
    // clicks until it re-enables itself, before reaching selectTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.smartRefreshLayout = null;
    target.tvTime = null;
    target.rvData = null;

    llTime.setOnClickListener(null);
    llTime = null;
  }
}
