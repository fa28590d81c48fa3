/*
 * Wires SetActivity to views under a given root view. The constructor fills the two TextView
 * fields and finds nine clickable views, and each click goes to the activity's single onClick
 * through a DebouncingOnClickListener. Every clickable view is kept in its own field so that
 * unbind can detach its listener later. unbind reverses the constructor: it clears the activity's
 * fields and listeners and drops its own references. It may run only once per binding.
 */
package com.bribeza.dingtone.mine.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the eight view
   * fields below.
   */
  private View view2131231299;

  private View view2131231300;

  private View view2131231296;

  private View view2131231297;

  private View view2131231301;

  private View view2131231298;

  private View view2131231304;

  private View view2131231303;

  private View view2131231302;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the description string names the
    // field in the error message.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.act_set_tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.act_set_tv_version, "field 'tvVersion'", TextView.class);
    // The local `view` is reused for each of the nine clickable views before its value is copied
    // into its own field.
    view = Utils.findRequiredView(source, R.id.act_set_fl_contact, "method 'onClick'");
    view2131231299 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so a quick double tap
    // does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same method, which tells the views apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_feedback, "method 'onClick'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_cl_cache, "method 'onClick'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_cl_version, "method 'onClick'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_help, "method 'onClick'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_aboutUs, "method 'onClick'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_protocolService, "method 'onClick'");
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_protocolPrivate, "method 'onClick'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_set_fl_protocolPay, "method 'onClick'");
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means the views are no longer referenced from it after
    // unbinding.
    target.tvCache = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous class's hold on the activity through its captured
    // target.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
  }
}
