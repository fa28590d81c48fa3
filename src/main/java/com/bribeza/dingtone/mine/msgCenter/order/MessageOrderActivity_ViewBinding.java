/*
 * Finds the required RecyclerView in a view tree, assigns it to MessageOrderActivity.rvData, and
 * clears that field again on unbind.
 */
package com.bribeza.dingtone.mine.msgCenter.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class MessageOrderActivity_ViewBinding implements Unbinder {
  private MessageOrderActivity target;

  public MessageOrderActivity_ViewBinding(MessageOrderActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public MessageOrderActivity_ViewBinding(MessageOrderActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_message_order_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageOrderActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
