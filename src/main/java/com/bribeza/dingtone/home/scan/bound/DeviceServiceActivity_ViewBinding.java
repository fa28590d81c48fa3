/*
 * Connects DeviceServiceActivity's maintain and recycle rows to its onClick. Each row is found
 * under the source view, stored in a field and given a debouncing listener that forwards to
 * target.onClick. The one-argument constructor takes the window's decor view, so the content view
 * must already be in place. unbind removes the listeners and clears the fields.
 */
package com.bribeza.dingtone.home.scan.bound;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class DeviceServiceActivity_ViewBinding implements Unbinder {
  private DeviceServiceActivity target;

  private View view2131231033;

  private View view2131231032;

  public DeviceServiceActivity_ViewBinding(DeviceServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceServiceActivity_ViewBinding(final DeviceServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_device_service_ll_maintain, "method 'onClick'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_device_service_ll_recycle, "method 'onClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
