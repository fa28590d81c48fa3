/*
 * Finds the six views that VoteConfirmOrderActivity needs under a root view and stores them in its
 * fields; unbind sets each of them back to null. The one-argument constructor uses the activity
 * window's decor view as the root. No click listeners are attached here, because the activity sets
 * its submit and payment listeners itself in onCreate. Calling unbind twice throws
 * IllegalStateException, since target is cleared on the first call.
 */
package com.bribeza.dingtone.mall.waterVote.confirm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.widget.TotalView;

public class VoteConfirmOrderActivity_ViewBinding implements Unbinder {
  private VoteConfirmOrderActivity target;

  public VoteConfirmOrderActivity_ViewBinding(VoteConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteConfirmOrderActivity_ViewBinding(VoteConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has a different class, so layout
    // changes must keep these ids and view types.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_vote_confirm_order_tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.item_vote_confirm_order_tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.item_vote_confirm_order_tv_price, "field 'tv_price'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.act_vote_confirm_order_tv_total, "field 'tvTotal'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.act_vote_confirm_order_totalView, "field 'totalView'", TotalView.class);
    target.paymentGroup = Utils.findRequiredViewAsType(source, R.id.act_vote_confirm_order_payment, "field 'paymentGroup'", PaymentGroup.class);
  }

  @Override
  public void unbind() {
    VoteConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tvTotal = null;
    target.totalView = null;
    target.paymentGroup = null;
  }
}
