/*
 * Connects IntegralActivity's toolbar, total text, tab bar and pager fields to views in its
 * layout, and clears them in unbind. No click handlers are bound, so unbinding only nulls the four
 * fields. unbind may run only once.
 */
package com.bribeza.dingtone.mine.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_integral_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.act_integral_tv_integral, "field 'tv_integral'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_integral_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_integral_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_integral = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
