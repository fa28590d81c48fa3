/*
 * Connects DeviceMoveActivity to its layout by looking up five text views by id and storing them
 * in the activity's fields. It attaches click handlers to the address row, the estate row and the
 * apply button. All three call the activity's single onClick, which tells them apart by view id.
 * The three clickable views are kept so that unbind can detach their listeners, and the activity's
 * fields stay set until unbind runs.
 */
package com.bribeza.dingtone.mine.deviceManage.move;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class DeviceMoveActivity_ViewBinding implements Unbinder {
  private DeviceMoveActivity target;

  private View viewAddress;

  private View viewUnit;

  private View viewApply;

  public DeviceMoveActivity_ViewBinding(DeviceMoveActivity target) {
    // Binding against the window's decor view searches the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMoveActivity_ViewBinding(final DeviceMoveActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldAddress = Utils.findRequiredViewAsType(source, R.id.act_device_move_tv_oldAddress, "field 'tvOldAddress'", TextView.class);
    target.tvOldDetailAddress = Utils.findRequiredViewAsType(source, R.id.act_device_move_tv_oldDetailAddress, "field 'tvOldDetailAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_device_move_tv_address, "field 'tvAddress'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.act_device_move_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNewDetailAddress = Utils.findRequiredViewAsType(source, R.id.act_device_move_et_newDetailAddress, "field 'tvNewDetailAddress'", TextView.class);
    // A missing view with any of these ids makes the binding fail instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.act_device_move_view_address, "method 'onClick'");
    viewAddress = view;
    // The debouncing wrapper filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_device_move_view_unit, "method 'onClick'");
    viewUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_device_move_tv_apply, "method 'onClick'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceMoveActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldAddress = null;
    target.tvOldDetailAddress = null;
    target.tvAddress = null;
    target.tvUnit = null;
    target.tvNewDetailAddress = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewUnit.setOnClickListener(null);
    viewUnit = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
