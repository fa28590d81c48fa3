/*
 * Sets GoodOrderFragment's refresh layout and recycler view fields from views found under the
 * given root view, and clears them on unbind. findRequiredViewAsType fails if either id is missing
 * from that view tree or has another type. Both fields must be set before init uses them.
 */
package com.bribeza.dingtone.mine.orderGood;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodOrderFragment_ViewBinding implements Unbinder {
  private GoodOrderFragment target;

  @UiThread
  public GoodOrderFragment_ViewBinding(GoodOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_good_oder_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodOrderFragment target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
  }
}
