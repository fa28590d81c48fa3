/*
 * Connects the seven annotated view fields of NewsDetailActivity to views found by id, either
 * under the window's decor view or under a given root. findRequiredViewAsType fails with an
 * exception when an id is absent or the view has another type. unbind nulls every field and drops
 * the target, and a second call throws IllegalStateException.
 */
package com.bribeza.dingtone.home.news.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.LsfbWebview;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The activity form searches the whole window, so every id must be somewhere in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_news_detail_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_news_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_news_detail_tv_time, "field 'tvTime'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.act_news_detail_tv_viewNum, "field 'tvViewNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_news_detail_webView, "field 'webView'", LsfbWebview.class);
    target.aty_ll = Utils.findRequiredViewAsType(source, R.id.aty_ll, "field 'aty_ll'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_news_detail_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvViewNum = null;
    target.webView = null;
    target.aty_ll = null;
    target.rvData = null;
  }
}
