/*
 * Connects SearchActivity's two view fields and its onClick handler to views under a given root,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The back button and the clear row both forward clicks to target.onClick through
 * DebouncingOnClickListener. Both views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.bribeza.dingtone.mall.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.SearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f080238;

  private View view7f08023a;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another class, so layout
    // changes must keep these ids and types.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.act_search_searchView, "field 'searchView'", SearchView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.act_search_rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_search_img_back, "method 'onClick'");
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_ll_clear, "method 'onClick'");
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvHistory = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
  }
}
