/*
 * Connects DeviceRemarkActivity's fields and clear-icon click handler to views in its layout, and
 * undoes that in unbind. The constructor fills the edit box and toolbar fields and attaches a
 * click listener that forwards to target.onClick. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.bribeza.dingtone.mine.deviceManage.remark;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class DeviceRemarkActivity_ViewBinding implements Unbinder {
  private DeviceRemarkActivity target;

  /**
   * Holds the clear icon so unbind can remove its click listener.
   */
  private View view7f080136;

  @UiThread
  public DeviceRemarkActivity_ViewBinding(DeviceRemarkActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRemarkActivity_ViewBinding(final DeviceRemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.act_device_remark_et_content, "field 'etContent'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_device_remark_toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.act_device_remark_img_clear, "method 'onClick'");
    view7f080136 = view;
    // The debouncing listener keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRemarkActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.toolBar = null;

    view7f080136.setOnClickListener(null);
    view7f080136 = null;
  }
}
