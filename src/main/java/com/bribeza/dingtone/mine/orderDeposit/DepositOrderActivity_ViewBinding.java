/*
 * Assigns the deposit order screen's tab layout and view pager fields from the layout and nulls
 * them on unbind. The one-argument constructor uses the window's decor view. target is cleared on
 * the first unbind, so a second call throws IllegalStateException.
 */
package com.bribeza.dingtone.mine.orderDeposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.ExtendTabLayout;

public class DepositOrderActivity_ViewBinding implements Unbinder {
  private DepositOrderActivity target;

  @UiThread
  public DepositOrderActivity_ViewBinding(DepositOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositOrderActivity_ViewBinding(DepositOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_deposit_order_tabLayout, "field 'tabLayout'", ExtendTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_deposit_order_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
