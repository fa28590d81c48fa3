/*
 * Connects BillActivity to its layout. The constructor looks up the five @BindView views by id and
 * stores them in the activity's fields. It also wires the act_bill_tv_next view to call next
 * through a listener that drops rapid repeat clicks. unbind reverses all of this and may run only
 * once.
 */
package com.bribeza.dingtone.mine.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0800af;

  public BillActivity_ViewBinding(BillActivity target) {
    // With no view given, the lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_bill_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bill_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_bill_rv_data, "field 'rvData'", RecyclerView.class);
    target.allCheck = Utils.findRequiredViewAsType(source, R.id.act_bill_cb_all, "field 'allCheck'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.act_bill_tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_bill_tv_next, "method 'next'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.refreshLayout = null;
    target.rvData = null;
    target.allCheck = null;
    target.tvTotal = null;

    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
