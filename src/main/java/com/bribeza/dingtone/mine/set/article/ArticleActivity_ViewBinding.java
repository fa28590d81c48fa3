/*
 * Binds ArticleActivity's toolBar and webView fields to views found under a root view, which
 * defaults to the window's decor view. Both lookups throw if the view is missing or has the wrong
 * type. There are no click listeners. unbind nulls both fields, and a second call throws because
 * target is already cleared.
 */
package com.bribeza.dingtone.mine.set.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.LsfbWebview;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_article_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_article_webView, "field 'webView'", LsfbWebview.class);
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.webView = null;
  }
}
