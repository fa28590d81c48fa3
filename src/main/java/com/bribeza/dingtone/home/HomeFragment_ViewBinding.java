/*
 * Wires a HomeFragment's views from an inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches a debouncing click listener that
 * forwards the click to the fragment's single onClick method. Views that only receive clicks are
 * kept in this object's own fields so that unbind can detach their listeners later. unbind is
 * meant to run once after construction: it clears the fragment's view fields and all eight
 * listeners, and a second call throws.
 */
package com.bribeza.dingtone.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener and drop
   * the reference.
   */
  private View view7f080337;

  private View view7f080334;

  private View view7f080361;

  private View view7f080323;

  private View view7f080303;

  private View view7f080302;

  private View view7f080304;

  private View view7f080338;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_home_tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tvLocation is both a fragment field and a click source, so it is found once untyped, cast
    // separately, and also kept in view7f080337 for unbinding.
    view = Utils.findRequiredView(source, R.id.frag_home_tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.frag_home_tv_location, "field 'tvLocation'", TextView.class);
    view7f080337 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after one it has
    // just passed on, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same target.onClick, so the fragment has to tell them apart
        // by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fg_banner = Utils.findRequiredViewAsType(source, R.id.fg_banner, "field 'fg_banner'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.frag_none_device_banner, "field 'banner'", Banner.class);
    target.fg_devive = Utils.findRequiredViewAsType(source, R.id.fg_devive, "field 'fg_devive'", ConstraintLayout.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_use, "field 'tvUse'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_vote, "field 'tvVote'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_tv_history, "field 'tvHistory'", TextView.class);
    target.device_banner = Utils.findRequiredViewAsType(source, R.id.frag_bound_device_banner, "field 'device_banner'", Banner.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.frag_home_rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.frag_home_rv_news, "field 'rvNews'", RecyclerView.class);
    // From here on the views have no fragment field, only a click handler, so this object holds
    // the sole reference used for cleanup.
    view = Utils.findRequiredView(source, R.id.frag_home_img_scan, "method 'onClick'");
    view7f080334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_none_device_tv_apply, "method 'onClick'");
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_bound_device_tv_hydrating, "method 'onClick'");
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_piao, "method 'onClick'");
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_balance, "method 'onClick'");
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_yajin, "method 'onClick'");
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_tv_newsMore, "method 'onClick'");
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind; the view fields would already be null and the
    // setOnClickListener calls below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment outlive its layout without keeping the old
    // views reachable.
    target.tvTitle = null;
    target.tvLocation = null;
    target.refreshLayout = null;
    target.fg_banner = null;
    target.banner = null;
    target.fg_devive = null;
    target.tvUse = null;
    target.tvInventory = null;
    target.tvVote = null;
    target.tvBalance = null;
    target.tvDeposit = null;
    target.tvHistory = null;
    target.device_banner = null;
    target.rvBrand = null;
    target.rvNews = null;

    // Each listener captures the fragment, so removing it before dropping the reference keeps the
    // views from holding the fragment.
    view7f080337.setOnClickListener(null);
    view7f080337 = null;
    view7f080334.setOnClickListener(null);
    view7f080334 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
  }
}
