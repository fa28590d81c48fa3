/*
 * Connects WarnOrderActivity to its layout. The constructor looks up four views by id, assigns
 * them to the activity's fields, and sets a debouncing listener on the ending view that forwards
 * clicks to onClick. unbind clears the fields and the listener again.
 */
package com.bribeza.dingtone.mine.orderWarn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarnOrderActivity_ViewBinding implements Unbinder {
  private WarnOrderActivity target;

  private View tvEnding;

  public WarnOrderActivity_ViewBinding(WarnOrderActivity target) {
    // When no view is given, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public WarnOrderActivity_ViewBinding(final WarnOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_warn_order_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.act_warn_order_tv_total, "field 'tvTotal'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_warn_order_rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.act_warn_order_tv_ending, "method 'onClick'");
    tvEnding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarnOrderActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTotal = null;
    target.smartRefreshLayout = null;
    target.rvData = null;

    tvEnding.setOnClickListener(null);
    tvEnding = null;
  }
}
