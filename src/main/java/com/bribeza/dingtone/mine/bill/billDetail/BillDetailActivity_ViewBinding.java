/*
 * Butter Knife binding for BillDetailActivity. The constructor looks up each annotated view inside
 * a root view, assigns it to the activity's field, and hooks the detail link's click to
 * viewDetail. unbind reverses this: it clears every field and the listener, and it can succeed
 * only once per binding instance.
 */
package com.bribeza.dingtone.mine.bill.billDetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

/**
 * Keeps its target and the clicked view so that unbind can clear both later.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View tvDetailView;

  /**
   * With only an activity, the window's decor view serves as the search root. It must run after
   * the content view is set, or the lookups fail.
   */
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
   * another type. The quoted string names the field in that message.
   */
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_type, "field 'tvType'", TextView.class);
    target.tvHeadType = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_headType, "field 'tvHeadType'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_head, "field 'tvHead'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_bankNum, "field 'tvBankNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_price, "field 'tvPrice'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_mail, "field 'tvMail'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_tv_time, "field 'tvTime'", TextView.class);
    target.gpCompany = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_group_company, "field 'gpCompany'", Group.class);
    target.gpValue = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_group_value, "field 'gpValue'", Group.class);
    View view;
    // This view has no field of its own; the binding holds it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.act_bill_detail_tv_detail, "method 'viewDetail'");
    tvDetailView = view;
    // DebouncingOnClickListener drops further clicks until the main thread posts again, so a rapid
    // double tap calls viewDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewDetail(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance no longer references the activity.
    this.target = null;

    target.tvType = null;
    target.tvHeadType = null;
    target.tvHead = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBank = null;
    target.tvBankNum = null;
    target.tvPrice = null;
    target.tvMail = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.gpCompany = null;
    target.gpValue = null;

    // Removing the listener drops the anonymous class's captured target reference from the view.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
