/*
 * Connects DeviceServiceSuccessActivity's views. The scan button is both stored in target.tvScan
 * and given a click listener. The sure button only gets a listener. Both listeners debounce
 * repeated taps and forward to target.onClick. The one-argument constructor looks views up under
 * the window's decor view. unbind clears the field and the listeners once.
 */
package com.bribeza.dingtone.home.scan.bound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class DeviceServiceSuccessActivity_ViewBinding implements Unbinder {
  private DeviceServiceSuccessActivity target;

  private View view2131231035;

  private View view2131231034;

  public DeviceServiceSuccessActivity_ViewBinding(DeviceServiceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceServiceSuccessActivity_ViewBinding(final DeviceServiceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvScan field and the click binding. castView then checks that
    // this view really is a TextView.
    view = Utils.findRequiredView(source, R.id.act_device_service_result_tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.act_device_service_result_tv_scan, "field 'tvScan'", TextView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_device_service_result_tv_sure, "method 'onClick'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so tvScan can still be reset on the
    // activity afterwards.
    DeviceServiceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting tvScan to null means the activity holds no view reference after unbind.
    target.tvScan = null;

    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
