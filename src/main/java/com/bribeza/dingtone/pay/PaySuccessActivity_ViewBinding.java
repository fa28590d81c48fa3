/*
 * Connects a PaySuccessActivity to its layout with ButterKnife. The constructor looks up seven
 * views under a root view and stores them in the activity's fields. It also attaches debounced
 * click handlers to the view-order and back-home text views, and both handlers forward to the
 * activity's onClick. unbind reverses this once, clearing the fields and listeners, and it must
 * come after construction.
 */
package com.bribeza.dingtone.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.pay.widget.PaymentView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PaySuccessActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's field has been nulled.
   */
  private View viewOrderView;

  private View backHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    target.paymentView = Utils.findRequiredViewAsType(source, R.id.act_pay_success_payment, "field 'paymentView'", PaymentView.class);
    target.rl_wallet = Utils.findRequiredViewAsType(source, R.id.act_pay_success_rl_wallet, "field 'rl_wallet'", RelativeLayout.class);
    target.tv_walletBalance = Utils.findRequiredViewAsType(source, R.id.layout_payment_tv_walletBalance, "field 'tv_walletBalance'", TextView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.aty_text_type, "field 'text_type'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.aty_text_money, "field 'text_money'", TextView.class);
    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent,
    // rather than handing back a null.
    view = Utils.findRequiredView(source, R.id.act_pay_success_tv_viewOrder, "field 'viewOrder' and method 'onClick'");
    target.viewOrder = Utils.castView(view, R.id.act_pay_success_tv_viewOrder, "field 'viewOrder'", TextView.class);
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_pay_success_tv_backHome, "field 'backHome' and method 'onClick'");
    target.backHome = Utils.castView(view, R.id.act_pay_success_tv_backHome, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call throws here instead of reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentView = null;
    target.rl_wallet = null;
    target.tv_walletBalance = null;
    target.text_type = null;
    target.text_money = null;
    target.viewOrder = null;
    target.backHome = null;

    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
