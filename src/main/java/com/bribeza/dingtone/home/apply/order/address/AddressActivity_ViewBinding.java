/*
 * Connects AddressActivity's views to its fields and sends clicks on the area row, the address row
 * and the confirm button to target.onClick. The constructor looks up each id under source and
 * assigns or casts the view. unbind undoes this by nulling the fields and removing the three
 * listeners, and it may run only once.
 */
package com.bribeza.dingtone.home.apply.order.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * view7f08003a, view7f080039 and view7f080044 keep the clickable views so that unbind can remove
   * their listeners.
   */
  private View view7f08003a;

  private View view7f080039;

  private View view7f080044;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // When no root is given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the text names the field and method in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.act_address_cl_chooseArea, "field 'clChooseArea' and method 'onClick'");
    target.clChooseArea = Utils.castView(view, R.id.act_address_cl_chooseArea, "field 'clChooseArea'", ConstraintLayout.class);
    view7f08003a = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_address_cl_chooseAddress, "field 'clChooseAddress' and method 'onClick'");
    target.clChooseAddress = Utils.castView(view, R.id.act_address_cl_chooseAddress, "field 'clChooseAddress'", ConstraintLayout.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.act_address_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_address_et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_address_tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.act_address_tv_area, "field 'tvArea'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.act_address_et_detailAddress, "field 'etDetailAddress'", EditText.class);
    // The confirm button has no field, so only its listener is set and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.act_address_tv_confirm, "method 'onClick'");
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is cleared below, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clChooseArea = null;
    target.clChooseAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.etDetailAddress = null;

    view7f08003a.setOnClickListener(null);
    view7f08003a = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
  }
}
