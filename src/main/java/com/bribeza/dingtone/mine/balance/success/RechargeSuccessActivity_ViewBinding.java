/*
 * Links RechargeSuccessActivity's tvMoney field and its sure handler to the activity's views, then
 * undoes those links in unbind.
 */
package com.bribeza.dingtone.mine.balance.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  /**
   * Held so unbind can detach the confirm button's listener.
   */
  private View tvSure;

  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.act_recharge_success_tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_recharge_success_tv_sure, "method 'sure'");
    tvSure = view;
    // Taps on the confirm view go through a debouncing listener before calling sure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
