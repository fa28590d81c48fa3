/*
 * Assigns the detail screen's time and content TextViews from the layout and nulls both on unbind.
 * The one-argument constructor searches the window's decor view. Because unbind clears target on
 * its first call, a second call throws IllegalStateException.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailActivity target;

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing from the layout or the view there is not a TextView,
    // so the layout must contain both views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.system_message_detail_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.system_message_detail_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
