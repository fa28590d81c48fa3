/*
 * Looks up the views of CartConfirmActivity's confirm-order screen by resource id, stores each one
 * in a field of the activity, and routes clicks on two of them to the activity's onClick. The
 * constructor does all the lookups at once and keeps the activity plus the two clickable views.
 * unbind later nulls those same fields and detaches both listeners. Construct once after the
 * layout is inflated, then call unbind at most once, since a second call throws.
 */
package com.bribeza.dingtone.cart.confirm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.widget.TotalView;

public class CartConfirmActivity_ViewBinding implements Unbinder {
  private CartConfirmActivity target;

  /**
   * Kept only so unbind can detach the listener set on the integral check box.
   */
  private View view7f0800c1;

  /**
   * Same role for the doubt image, which has no field on the activity.
   */
  private View view7f0800c8;

  /**
   * Uses the window's decor view as the search root, so this only succeeds once the activity's
   * content view is set; otherwise the first required lookup throws.
   */
  public CartConfirmActivity_ViewBinding(CartConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws if the id is absent or the view has the wrong type, and
   * the quoted string names the field in the message, so a layout change fails here rather than as
   * a later null.
   */
  public CartConfirmActivity_ViewBinding(final CartConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.rvWaterGood = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_rv_water, "field 'rvWaterGood'", RecyclerView.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_cl_other, "field 'clOther'", ConstraintLayout.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_rv_other, "field 'rvOther'", RecyclerView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_namePhone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_address, "field 'tvAddress'", TextView.class);
    target.tv_otherNum = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_otherNum, "field 'tv_otherNum'", TextView.class);
    target.tv_otherPrice = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_otherPrice, "field 'tv_otherPrice'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_deduction, "field 'tv_deduction'", TextView.class);
    // Fetched as a plain View first because the same view is both cast into cb_integral and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.act_cart_confirm_cb_integral, "field 'cb_integral' and method 'onClick'");
    target.cb_integral = Utils.castView(view, R.id.act_cart_confirm_cb_integral, "field 'cb_integral'", CheckBox.class);
    view7f0800c1 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_et_remark, "field 'tvRemark'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_voteDiscount = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_voteDiscount, "field 'tv_voteDiscount'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_needPay = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_tv_needPay, "field 'tv_needPay'", TextView.class);
    target.paymentGroup = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_payment, "field 'paymentGroup'", PaymentGroup.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.act_cart_confirm_totalView, "field 'totalView'", TotalView.class);
    view = Utils.findRequiredView(source, R.id.act_cart_confirm_img_doubt, "method 'onClick'");
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartConfirmActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call fails here
    // instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterGood = null;
    target.clOther = null;
    target.rvOther = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tv_otherNum = null;
    target.tv_otherPrice = null;
    target.tv_integral = null;
    target.tv_deduction = null;
    target.cb_integral = null;
    target.tvRemark = null;
    target.tvAmount = null;
    target.tv_voteDiscount = null;
    target.tv_jifen = null;
    target.tv_needPay = null;
    target.paymentGroup = null;
    target.totalView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with the
    // stored views.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
