/*
 * Assigns the system message screen's RecyclerView field from the layout and clears it on unbind.
 * The one-argument constructor searches the window's decor view. unbind nulls target on its first
 * call, so a second call throws IllegalStateException.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class MessageSystemActivity_ViewBinding implements Unbinder {
  private MessageSystemActivity target;

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_message_system_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
