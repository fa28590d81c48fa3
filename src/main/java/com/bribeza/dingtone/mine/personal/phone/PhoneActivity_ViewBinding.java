/*
 * Connects PhoneActivity to its layout. The two input fields are looked up by id, and the get-code
 * text is stored as tvGetNewerCode and also given a click listener. The confirm text gets a
 * listener too. Both listeners call the same onClick, which tells them apart by view id. unbind
 * clears the fields and both listeners, and throws if run twice.
 */
package com.bribeza.dingtone.mine.personal.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View view2131231229;

  private View view2131231228;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etNewerPhoneNum = Utils.findRequiredViewAsType(source, R.id.act_phone_et_newerPhoneNum, "field 'etNewerPhoneNum'", EditText.class);
    target.etNewerVerificationCode = Utils.findRequiredViewAsType(source, R.id.act_phone_et_newerVerificationCode, "field 'etNewerVerificationCode'", EditText.class);
    // One lookup serves both the field and the click target. castView then checks that the view is
    // a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.act_phone_tv_getNewerCode, "field 'tvGetNewerCode' and method 'onClick'");
    target.tvGetNewerCode = Utils.castView(view, R.id.act_phone_tv_getNewerCode, "field 'tvGetNewerCode'", TextView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_phone_tv_confirm, "method 'onClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewerPhoneNum = null;
    target.etNewerVerificationCode = null;
    target.tvGetNewerCode = null;

    // Each listener is removed before its reference is cleared, so neither view keeps the activity
    // reachable.
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
