/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on the select-all box and the bottom button to the fragment's onClick through debouncing
 * listeners. unbind sets those fields to null and detaches both listeners; it works once, and a
 * second call throws.
 */
package com.bribeza.dingtone.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Kept so unbind can detach the listener from the select-all box after the fragment's field is
   * cleared.
   */
  private View cbSelectAllView;

  private View tvRightView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.frag_cart_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_cart_rv_data, "field 'rvData'", RecyclerView.class);
    // The view is first found untyped so the same instance can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.frag_cart_cb_selectAll, "field 'cb_selectAll' and method 'onClick'");
    target.cb_selectAll = Utils.castView(view, R.id.frag_cart_cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_bottomTotal, "field 'tvBottomTotal'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_bottomRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.frag_cart_tv_bottomRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Setting target to null below makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.smartRefreshLayout = null;
    target.rvData = null;
    target.cb_selectAll = null;
    target.tvBottomTotal = null;
    target.tv_money = null;
    target.tvRight = null;

    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
