/*
 * Wires BillEditActivity's annotated members to its layout. The constructor finds each view by id,
 * casts it into the matching field and attaches listeners. The four radios pass every check change
 * to onCheckedChanged, and the detail and submit views pass clicks to onClick. The listened-to
 * views are also kept here, so unbind can null the activity fields and detach every listener. A
 * second unbind throws.
 */
package com.bribeza.dingtone.mine.bill.next;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class BillEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BillEditActivity target;

  /**
   * Each view that has a listener is stored here, so unbind can remove that listener without
   * searching the hierarchy again.
   */
  private View rbNormalView;
  private View rbValueView;
  private View rbCompanyView;
  private View rbPersonalView;
  private View detailView;
  private View submitView;

  public BillEditActivity_ViewBinding(BillEditActivity target) {
    // Searches the whole window when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public BillEditActivity_ViewBinding(final BillEditActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the same view is also needed as a
    // CompoundButton for the listener. The description names the field and the method for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.act_bill_edit_rb_normal, "field 'rbNormal' and method 'onCheckedChanged'");
    target.rbNormal = Utils.castView(view, R.id.act_bill_edit_rb_normal, "field 'rbNormal'", RadioButton.class);
    rbNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bill_edit_rb_valueAdd, "field 'rbValue' and method 'onCheckedChanged'");
    target.rbValue = Utils.castView(view, R.id.act_bill_edit_rb_valueAdd, "field 'rbValue'", RadioButton.class);
    rbValueView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bill_edit_rb_company, "field 'rbCompany' and method 'onCheckedChanged'");
    target.rbCompany = Utils.castView(view, R.id.act_bill_edit_rb_company, "field 'rbCompany'", RadioButton.class);
    rbCompanyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bill_edit_rb_personal, "field 'rbPersonal' and method 'onCheckedChanged'");
    target.rbPersonal = Utils.castView(view, R.id.act_bill_edit_rb_personal, "field 'rbPersonal'", RadioButton.class);
    rbPersonalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // These views only need a field, so lookup and cast happen in one call and nothing is kept for
    // unbind.
    target.etHead = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_head, "field 'etHead'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_num, "field 'etNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_phone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_bank, "field 'etBank'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_bankNum, "field 'etBankNum'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_mail, "field 'etMail'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_et_remark, "field 'etRemark'", EditText.class);
    target.gpCompany = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_group_company, "field 'gpCompany'", Group.class);
    target.gpValue = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_group_value, "field 'gpValue'", Group.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.act_bill_edit_tv_price, "field 'tvBillMoney'", TextView.class);
    // Detail has no field, only a click handler, so the view is kept here for unbind alone.
    view = Utils.findRequiredView(source, R.id.act_bill_edit_tv_detail, "method 'onClick'");
    detailView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Submit is wired like detail. Both ids share the single onClick method, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.act_bill_edit_tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillEditActivity target = this.target;
    // Fails if bindings were already cleared, so a double unbind is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled, so the activity no longer holds its views after unbind.
    target.rbNormal = null;
    target.rbValue = null;
    target.rbCompany = null;
    target.rbPersonal = null;
    target.etHead = null;
    target.etNum = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankNum = null;
    target.etMail = null;
    target.etRemark = null;
    target.gpCompany = null;
    target.gpValue = null;
    target.tvBillMoney = null;

    ((CompoundButton) rbNormalView).setOnCheckedChangeListener(null);
    rbNormalView = null;
    ((CompoundButton) rbValueView).setOnCheckedChangeListener(null);
    rbValueView = null;
    ((CompoundButton) rbCompanyView).setOnCheckedChangeListener(null);
    rbCompanyView = null;
    ((CompoundButton) rbPersonalView).setOnCheckedChangeListener(null);
    rbPersonalView = null;
    // Removing click listeners drops the views' references to the activity through the anonymous
    // listeners.
    detailView.setOnClickListener(null);
    detailView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
