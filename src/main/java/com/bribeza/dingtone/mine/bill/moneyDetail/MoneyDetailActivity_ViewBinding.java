/*
 * Binds MoneyDetailActivity's two annotated fields by finding each view id under a root view and
 * casting it to the field's type. unbind reverses this, and the object stays unusable after that.
 */
package com.bribeza.dingtone.mine.bill.moneyDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    this.target = target;

    // The quoted description is used in the error that is raised if the id is missing or has the
    // wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_money_detail_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_money_detail_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // A second unbind fails fast rather than passing silently, because target was already nulled
    // by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
  }
}
