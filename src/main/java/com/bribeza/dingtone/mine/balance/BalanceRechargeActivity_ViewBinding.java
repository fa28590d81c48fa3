/*
 * Binds BalanceRechargeActivity to its layout in the ButterKnife style. The constructor assigns
 * five required views to the activity's fields, including the amount field, tier grid and payment
 * group. It attaches a debouncing click listener to the recharge button that forwards to
 * target.onClick. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.bribeza.dingtone.mine.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.pay.widget.PaymentGroup;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  private View viewRecharge;

  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class. The quoted
    // text labels the binding in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_balance_recharge_toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.act_balance_recharge_et_money, "field 'et_money'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_balance_recharge_rv_data, "field 'rvData'", RecyclerView.class);
    target.paymentGroup = Utils.findRequiredViewAsType(source, R.id.act_balance_recharge_paymentGroup, "field 'paymentGroup'", PaymentGroup.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.act_balance_recharge_tv_explain, "field 'tvExplain'", TextView.class);
    // Only the recharge button gets a click binding here. The toolbar's right text and the tier
    // grid get their listeners in the activity's init.
    view = Utils.findRequiredView(source, R.id.act_balance_recharge_tv_recharge, "method 'onClick'");
    viewRecharge = view;
    // Repeat taps that arrive before the previous click has been handled are dropped, which limits
    // duplicate recharge orders from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_money = null;
    target.rvData = null;
    target.paymentGroup = null;
    target.tvExplain = null;

    // Detaching the listener releases the button's reference to the activity held through the
    // anonymous class.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
