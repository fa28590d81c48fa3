/*
 * Sets GoodOderActivity's tab layout and pager fields from views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as that
 * root. findRequiredViewAsType fails if an id is missing or the view has another type.
 */
package com.bribeza.dingtone.mine.orderGood;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;

public class GoodOderActivity_ViewBinding implements Unbinder {
  private GoodOderActivity target;

  @UiThread
  public GoodOderActivity_ViewBinding(GoodOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodOderActivity_ViewBinding(GoodOderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_good_order_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_good_order_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodOderActivity target = this.target;
    // unbind may run only once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
