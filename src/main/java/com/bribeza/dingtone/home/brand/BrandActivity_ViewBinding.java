/*
 * Looks up the toolbar and the list of a BrandActivity by id, stores them in its fields and nulls
 * them again in unbind. The one-argument constructor searches the activity's window decor view,
 * and no click listeners are bound here.
 */
package com.bribeza.dingtone.home.brand;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.SimpleToolBar, "field 'simpleToolBar'", SimpleToolBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_device_list_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    BrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleToolBar = null;
    target.rvData = null;
  }
}
