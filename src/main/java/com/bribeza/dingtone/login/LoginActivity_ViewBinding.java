/*
 * Connects LoginActivity to its layout: it looks up the three annotated fields and the five
 * clickable views, and routes every click to LoginActivity.onClick, which tells the views apart by
 * id. The clicked views are kept in fields so that unbind can detach their listeners and clear the
 * activity's references. unbind can succeed only once per binding.
 */
package com.bribeza.dingtone.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0801c0;

  private View view7f0801bd;

  private View view7f0801c3;

  private View view7f0801b9;

  private View view7f0801ba;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type, instead of
    // leaving a null field.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.act_login_tv_protocol, "field 'tvProtocol'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.act_login_et_user, "field 'etUser'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.act_login_et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_login_tv_login, "method 'onClick'");
    view7f0801c0 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_forgetPassword, "method 'onClick'");
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_register, "method 'onClick'");
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_img_qq, "method 'onClick'");
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_img_weChat, "method 'onClick'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocol = null;
    target.etUser = null;
    target.etPassword = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
