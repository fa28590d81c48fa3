/*
 * Fills the activity's toolbar, refresh layout and device list fields with views looked up by id,
 * and clears them on unbind. When no source view is given, the window's decor view is searched.
 * Each lookup requires a view of the stated type, and the quoted field name identifies the field
 * in the failure message.
 */
package com.bribeza.dingtone.mine.deviceManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_device_manage_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bound_device_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_device_manage_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.refreshLayout = null;
    target.rvData = null;
  }
}
