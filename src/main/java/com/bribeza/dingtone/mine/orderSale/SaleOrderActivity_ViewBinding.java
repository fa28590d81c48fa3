/*
 * Butter Knife binder that fills SaleOrderActivity's tabLayout and viewPager fields from a view
 * tree and clears them again. The one-argument constructor searches the activity's window decor
 * view. unbind may run only once.
 */
package com.bribeza.dingtone.mine.orderSale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bribeza.dingtone.R;

public class SaleOrderActivity_ViewBinding implements Unbinder {
    private SaleOrderActivity target;

    @UiThread
    public SaleOrderActivity_ViewBinding(SaleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOrderActivity_ViewBinding(SaleOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_sale_order_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_sale_order_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleOrderActivity target = this.target;
        // target is nulled before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
