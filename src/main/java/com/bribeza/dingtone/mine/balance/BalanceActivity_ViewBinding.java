/*
 * Binds BalanceActivity to its layout in the ButterKnife style. The constructor looks up four
 * required views and assigns them to the activity's fields. It attaches debouncing click listeners
 * to the detail, recharge and withdraw views, and each listener forwards to target.onClick. unbind
 * reverses this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.bribeza.dingtone.mine.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  private View viewDetail;

  private View viewRecharge;

  private View viewWithdraw;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // With no source view given, lookups start from the window's decor view, which spans the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string names the binding in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_balance_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.act_balance_tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.act_balance_tv_canWithdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvCannotWithdraw = Utils.findRequiredViewAsType(source, R.id.act_balance_tv_cannotWithdraw, "field 'tvCannotWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_balance_tv_detail, "method 'onClick'");
    viewDetail = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_balance_tv_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_balance_tv_withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvBalance = null;
    target.tvCanWithdraw = null;
    target.tvCannotWithdraw = null;

    // Removing each listener breaks the view's reference to the activity through the anonymous
    // listener.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
