/*
 * Binds PayLoseActivity's amount text and payment view by id, and sends clicks on the retry button
 * to its onClick through a debouncing listener. The button view is kept in a field so unbind can
 * detach its listener. unbind clears the activity fields and that listener once, and throws if it
 * is called again.
 */
package com.bribeza.dingtone.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.pay.widget.PaymentView;

public class PayLoseActivity_ViewBinding implements Unbinder {
  private PayLoseActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view7f0801e7;

  @UiThread
  public PayLoseActivity_ViewBinding(PayLoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayLoseActivity_ViewBinding(final PayLoseActivity target, View source) {
    this.target = target;

    View view;
    target.paymentView = Utils.findRequiredViewAsType(source, R.id.act_pay_success_payment, "field 'paymentView'", PaymentView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.aty_text_money, "field 'text_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_pay_success_tv_viewOrder, "method 'onClick'");
    view7f0801e7 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps starts at most one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentView = null;
    target.text_money = null;

    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
  }
}
