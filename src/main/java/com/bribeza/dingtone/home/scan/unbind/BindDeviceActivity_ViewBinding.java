/*
 * Connects BindDeviceActivity's views. Five display fields are looked up under the source view
 * with a type check. The address row is stored in addressLayout and also given a click listener,
 * and the bind button gets only a listener. Both listeners debounce repeated taps and forward to
 * target.onClick. The one-argument constructor uses the window's decor view, so it must run after
 * the content view is set.
 */
package com.bribeza.dingtone.home.scan.unbind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  private View view2131230897;

  private View view2131230902;

  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class, so a
    // layout change shows up here.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.act_bind_device_img_pic, "field 'imgPic'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_bind_device_tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_bind_device_tv_name, "field 'tvName'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.act_bind_device_et_info, "field 'etInfo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_bind_device_tv_address, "field 'tvAddress'", TextView.class);
    // One lookup serves both addressLayout and the address row's click binding.
    view = Utils.findRequiredView(source, R.id.act_bind_device_addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.act_bind_device_addressLayout, "field 'addressLayout'", ConstraintLayout.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bind_device_tv_bind, "method 'onClick'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target lets the fields on the activity be cleared after this.target is
    // already null.
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping its views once unbind has run.
    target.imgPic = null;
    target.tvNum = null;
    target.tvName = null;
    target.etInfo = null;
    target.tvAddress = null;
    target.addressLayout = null;

    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
