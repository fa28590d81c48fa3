/*
 * Connects PasswordActivity to its layout. The three password fields are found by id and stored on
 * the activity, and clicks on the confirm button are forwarded to confirm. unbind clears those
 * fields and the listener, and fails if called a second time.
 */
package com.bribeza.dingtone.mine.personal.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131231203;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOlder = Utils.findRequiredViewAsType(source, R.id.act_password_et_older, "field 'etOlder'", EditText.class);
    target.etNewer = Utils.findRequiredViewAsType(source, R.id.act_password_et_newer, "field 'etNewer'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.act_password_et_confirm, "field 'etConfirm'", EditText.class);
    // Only the view is needed here, not a typed field, so findRequiredView is used. It throws with
    // the given description if the id is missing.
    view = Utils.findRequiredView(source, R.id.act_password_tv_confirm, "method 'confirm'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A null target marks a finished unbind, so a repeat call throws instead of running on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOlder = null;
    target.etNewer = null;
    target.etConfirm = null;

    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
