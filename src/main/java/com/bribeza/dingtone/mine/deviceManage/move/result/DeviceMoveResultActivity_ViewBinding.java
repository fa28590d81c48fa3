/*
 * Finds the hint text view by id and stores it in DeviceMoveResultActivity's field, then clears
 * that field on unbind; no click handlers are attached here.
 */
package com.bribeza.dingtone.mine.deviceManage.move.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class DeviceMoveResultActivity_ViewBinding implements Unbinder {
  private DeviceMoveResultActivity target;

  public DeviceMoveResultActivity_ViewBinding(DeviceMoveResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMoveResultActivity_ViewBinding(DeviceMoveResultActivity target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.act_device_move_result_tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMoveResultActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
  }
}
