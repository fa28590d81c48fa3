/*
 * Butter Knife binding that assigns the refresh layout and the RecyclerView of BillHistoryActivity
 * from the decor view or a given root. Its unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.bribeza.dingtone.mine.bill.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillHistoryActivity_ViewBinding implements Unbinder {
  private BillHistoryActivity target;

  public BillHistoryActivity_ViewBinding(BillHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillHistoryActivity_ViewBinding(BillHistoryActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bill_history_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_bill_history_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
  }
}
