/*
 * Wires boundActivity's view fields and click handling to a layout, and undoes it on unbind. The
 * constructor looks up each required view in the source view and stores it in the activity's
 * fields. For the three clickable ids it also keeps the view and installs a debouncing listener
 * that forwards to boundActivity.onClick. unbind() clears the fields and listeners and may run
 * only once.
 */
package com.bribeza.dingtone.login.bound;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class boundActivity_ViewBinding implements Unbinder {
  private boundActivity target;

  private View viewTvGet;

  private View viewImgCancel;

  private View viewTvSure;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole content set from the
   * activity's layout.
   */
  public boundActivity_ViewBinding(boundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public boundActivity_ViewBinding(final boundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // these views fails at binding time rather than on a later click.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.act_forget_et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_bound_tv_get, "field 'tv_get' and method 'onClick'");
    target.tv_get = Utils.castView(view, R.id.act_bound_tv_get, "field 'tv_get'", TextView.class);
    viewTvGet = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.act_forget_et_code, "field 'et_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_et_pwd, "field 'et_pwd'", EditText.class);
    target.et_invitation = Utils.findRequiredViewAsType(source, R.id.act_register_set_et_invitation, "field 'et_invitation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_bound_img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bound_tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    boundActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_get = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_invitation = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
