/*
 * Looks up the three views that BoundDeviceActivity marks with @BindView and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.bribeza.dingtone.home.boundDevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoundDeviceActivity_ViewBinding implements Unbinder {
  private BoundDeviceActivity target;

  @UiThread
  public BoundDeviceActivity_ViewBinding(BoundDeviceActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundDeviceActivity_ViewBinding(BoundDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The string names the
    // field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bound_device_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_bound_device_rv_data, "field 'rvData'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_bound_device_toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundDeviceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
    target.toolBar = null;
  }
}
