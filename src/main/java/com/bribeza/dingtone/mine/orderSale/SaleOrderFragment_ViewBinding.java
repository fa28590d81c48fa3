/*
 * Butter Knife binder that assigns SaleOrderFragment's refreshLayout and rvData from the given
 * root view and nulls them in unbind. It has only the two-argument constructor, so the caller must
 * pass the fragment's inflated root. unbind works once and throws on a repeat call.
 */
package com.bribeza.dingtone.mine.orderSale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleOrderFragment_ViewBinding implements Unbinder {
    private SaleOrderFragment target;

    @UiThread
    public SaleOrderFragment_ViewBinding(SaleOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_sale_order_rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleOrderFragment target = this.target;
        // Clearing target first makes any repeat unbind fail here and not null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvData = null;
    }
}
