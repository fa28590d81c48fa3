/*
 * Connects NewsFragment's three annotated view fields to the views with matching ids under the
 * given root. findRequiredViewAsType fails with an exception when a view is missing or has the
 * wrong type. unbind nulls the fields and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.bribeza.dingtone.home.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.frag_news_rv_data, "field 'rvData'", RecyclerView.class);
    target.vsBanner = Utils.findRequiredViewAsType(source, R.id.frag_news_vs_banner, "field 'vsBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
    target.vsBanner = null;
  }
}
