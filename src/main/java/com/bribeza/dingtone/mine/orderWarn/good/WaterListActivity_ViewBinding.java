/*
 * Wires the list screen's views and clicks: looks up the search view, refresh layout and list by
 * id into the activity's fields, and routes the back and submit buttons to its onClick; unbind
 * reverses all of it.
 */
package com.bribeza.dingtone.mine.orderWarn.good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaterListActivity_ViewBinding implements Unbinder {
  private WaterListActivity target;

  private View view7f0801d8;

  private View view7f08025a;

  public WaterListActivity_ViewBinding(WaterListActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WaterListActivity_ViewBinding(final WaterListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.act_news_searchView, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_water_list_rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_news_img_back, "method 'onClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_water_list_tv_submit, "method 'onClick'");
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterListActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.refreshLayout = null;
    target.rvData = null;

    // Dropping the listeners matters because each one holds the activity through target.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
  }
}
