/*
 * Wires a BoundDeviceDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it to the expected type and stores it in the activity's fields. It then routes clicks
 * on two views to the activity's single onClick through debouncing listeners. It keeps the target
 * and both clickable views so that unbind can null the activity's view fields and detach the
 * listeners. Binding needs the activity's content view to exist already, and unbind may run only
 * once.
 */
package com.bribeza.dingtone.home.boundDevice.BoundDeviceDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BoundDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check at the top of unbind relies on this to reject a
   * second call.
   */
  private BoundDeviceDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the next field serves the
   * same purpose for the second view.
   */
  private View view7f080323;

  private View view7f080338;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window and the content view must already be set.
   */
  @UiThread
  public BoundDeviceDetailActivity_ViewBinding(BoundDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundDeviceDetailActivity_ViewBinding(final BoundDeviceDetailActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable lookups; each result is also copied into its own field before the
    // listener is attached.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.aty_toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_use, "field 'tvUse'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_vote, "field 'tvVote'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_history, "field 'tvHistory'", TextView.class);
    target.device_banner = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_banner, "field 'device_banner'", Banner.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.frag_home_rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.frag_home_rv_news, "field 'rvNews'", RecyclerView.class);
    // The description string is only used in the error raised when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.frag_bound_device_tv_hydrating, "method 'onClick'");
    view7f080323 = view;
    // Both listeners call the same onClick, so the activity must tell the two views apart by id;
    // the debouncing base filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_tv_newsMore, "method 'onClick'");
    view7f080338 = view;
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
    // Clearing target before touching any field makes a repeated unbind throw instead of working
    // on views that were already released.
    BoundDeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.refreshLayout = null;
    target.tvUse = null;
    target.tvInventory = null;
    target.tvVote = null;
    target.tvBalance = null;
    target.tvDeposit = null;
    target.tvHistory = null;
    target.device_banner = null;
    target.rvBrand = null;
    target.rvNews = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
  }
}
