/*
 * Connects the profile screen's views to the activity: fills its nine view fields by id and routes
 * six clickable views to its onClick. The header image is both a field and a click target, so one
 * lookup serves both. unbind clears the fields and listeners and refuses to run twice.
 */
package com.bribeza.dingtone.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where it also marks the binding as already
   * cleared.
   */
  private PersonalActivity target;

  /**
   * Each view field here keeps one clicked view so unbind can remove its listener; in declaration
   * order they are the header image, the username, phone and password rows, the copy button and
   * the logout button.
   */
  private View view7f0801eb;

  private View view7f0801ea;

  private View view7f0801e9;

  private View view7f0801e8;

  private View view7f0801f1;

  private View view7f0801f5;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_invitationCode, "field 'tvInvitationCode'", TextView.class);
    target.tvFirmName = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_firmName, "field 'tvFirmName'", TextView.class);
    target.tv_firmtype = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_firmtype, "field 'tv_firmtype'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.act_personal_tv_serviceAddress, "field 'tvServiceAddress'", TextView.class);
    // The header is found once untyped so the same view can be cast into imgHeader and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.act_personal_img_header, "field 'imgHeader' and method 'onClick'");
    target.imgHeader = Utils.castView(view, R.id.act_personal_img_header, "field 'imgHeader'", ImageView.class);
    view7f0801eb = view;
    // Every listener only forwards the tapped view to the activity's onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts are bound as fields only and get no click listener.
    target.cl_firm_name = Utils.findRequiredViewAsType(source, R.id.aty_cl_firm_name, "field 'cl_firm_name'", ConstraintLayout.class);
    target.cl_firm_type = Utils.findRequiredViewAsType(source, R.id.aty_cl_firm_type, "field 'cl_firm_type'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.act_personal_cl_username, "method 'onClick'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_personal_cl_phone, "method 'onClick'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_personal_cl_password, "method 'onClick'");
    view7f0801e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_personal_tv_copy, "method 'onClick'");
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_personal_tv_logout, "method 'onClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // The check must come before target is nulled, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvInvitationCode = null;
    target.tvFirmName = null;
    target.tv_firmtype = null;
    target.tvServiceAddress = null;
    target.imgHeader = null;
    target.cl_firm_name = null;
    target.cl_firm_type = null;

    // Each listener captured target, so clearing them removes the views' path back to the
    // activity.
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
