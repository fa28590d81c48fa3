/*
 * Binds ApplyActivity's annotated fields to views found under a root view and routes clicks on the
 * apply button to its onClick; unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as the root, so it has to run after the layout is set. Each lookup throws if
 * the id is missing or the view has a different type. unbind works once, and a second call throws.
 */
package com.bribeza.dingtone.home.apply.ApplyDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.widget.NumberController;
import com.youth.banner.Banner;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvCartApplyView;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.frag_apply_banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.frag_apply_tv_name, "field 'tvName'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.frag_apply_tv_brief, "field 'tvBrief'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.frag_apply_tv_price, "field 'tvPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_webView, "field 'webView'", LsfbWebview.class);
    target.numberController = Utils.findRequiredViewAsType(source, R.id.frag_apply_cartNumberControl, "field 'numberController'", NumberController.class);
    target.tvCartBrief = Utils.findRequiredViewAsType(source, R.id.frag_apply_tv_cartBrief, "field 'tvCartBrief'", TextView.class);
    target.tvCartPrice = Utils.findRequiredViewAsType(source, R.id.frag_apply_tv_cartPrice, "field 'tvCartPrice'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.frag_apply_rv_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frag_apply_tv_cartApply, "method 'onClick'");
    tvCartApplyView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a fast double tap opens a single order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes the null check above reject any later call.
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvBrief = null;
    target.tvPrice = null;
    target.webView = null;
    target.numberController = null;
    target.tvCartBrief = null;
    target.tvCartPrice = null;
    target.rvType = null;

    // Removing the listener drops its reference to target, so the button no longer calls into the
    // activity.
    tvCartApplyView.setOnClickListener(null);
    tvCartApplyView = null;
  }
}
