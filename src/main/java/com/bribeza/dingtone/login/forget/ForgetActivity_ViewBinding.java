/*
 * Binds ForgetActivity's four view fields and its two click targets to a layout, and releases them
 * on unbind. The get view is both stored in tvGet and given a listener. The sure view only gets a
 * listener, and is kept in viewTvSure so unbind() can clear it.
 */
package com.bribeza.dingtone.login.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View viewTvGet;

  private View viewTvSure;

  /**
   * Binds against the window's decor view, which covers the layout set by the activity.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_forget_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.act_forget_et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.act_forget_et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_forget_tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.act_forget_tv_get, "field 'tvGet'", TextView.class);
    viewTvGet = view;
    // The debouncing listener lets one click through and ignores others until the main thread
    // re-enables it. It then calls ForgetActivity.onClick with the clicked view, so the switch
    // there can pick the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forget_tv_sure, "method 'onClick'");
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
    ForgetActivity target = this.target;
    // Guards against a second unbind. The target is cleared first, so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvGet = null;

    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
