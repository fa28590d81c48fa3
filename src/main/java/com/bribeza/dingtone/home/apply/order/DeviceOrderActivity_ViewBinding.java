/*
 * Binds DeviceOrderActivity's view fields and its three click targets, using ButterKnife's
 * Unbinder pattern. The constructor looks up each view by id under a root view, checks its type
 * and stores it on the activity. For the address row, the company type label and the pay button,
 * it also installs a DebouncingOnClickListener that forwards to the activity's onClick. unbind
 * reverses this by nulling each field and removing those listeners, and it may run only once.
 */
package com.bribeza.dingtone.home.apply.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.pay.widget.PaymentGroup;

public class DeviceOrderActivity_ViewBinding implements Unbinder
{
   /**
    * Set in the constructor and nulled by unbind; a null value means the bindings were already
    * cleared.
    */
   private DeviceOrderActivity target;

   /**
    * These three views are kept only so unbind can remove the listeners installed on them.
    */
   private View clAddressView;
   private View companyTypeView;
   private View gotoPayView;

   public DeviceOrderActivity_ViewBinding(DeviceOrderActivity target) {
      // Uses the window's decor view as the root, so the content view must already be set or the
      // required lookups fail.
      this(target, target.getWindow().getDecorView());
   }

   public DeviceOrderActivity_ViewBinding(final DeviceOrderActivity target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is not found, and this text names the field and method
      // in that error.
      view = Utils.findRequiredView(source, R.id.act_device_order_cl_address, "field 'clAddress' and method 'onClick'");
      // castView checks that the view is a ConstraintLayout before assigning it to the field.
      target.clAddress = Utils.castView(view, R.id.act_device_order_cl_address, "field 'clAddress'", ConstraintLayout.class);
      clAddressView = view;
      // The debouncing listener filters rapid repeat clicks before calling the activity's onClick,
      // which then switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_address, "field 'tvAddress'", TextView.class);
      target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_namePhone, "field 'tvNamePhone'", TextView.class);
      target.tvChooseAddressHint = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_chooseAddressHint, "field 'tvChooseAddressHint'", TextView.class);
      target.imgChooseAddressHint = Utils.findRequiredViewAsType(source, R.id.act_device_order_img_chooseAddressHint, "field 'imgChooseAddressHint'", ImageView.class);
      target.rb_company = Utils.findRequiredViewAsType(source, R.id.act_device_order_rb_company, "field 'rb_company'", RadioButton.class);
      target.rb_family = Utils.findRequiredViewAsType(source, R.id.act_device_order_rb_family, "field 'rb_family'", RadioButton.class);
      target.rgType = Utils.findRequiredViewAsType(source, R.id.act_device_order_rg_type, "field 'rgType'", RadioGroup.class);
      target.groupCompany = Utils.findRequiredViewAsType(source, R.id.act_device_order_group_company, "field 'groupCompany'", Group.class);
      target.tvNumberHint = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_numberHint, "field 'tvNumberHint'", TextView.class);
      target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.act_device_order_et_companyName, "field 'etCompanyName'", EditText.class);
      target.etNumber = Utils.findRequiredViewAsType(source, R.id.act_device_order_et_number, "field 'etNumber'", EditText.class);
      target.etRemark = Utils.findRequiredViewAsType(source, R.id.act_device_order_et_remark, "field 'etRemark'", EditText.class);
      view = Utils.findRequiredView(source, R.id.act_device_order_tv_companyType, "field 'tv_companyType' and method 'onClick'");
      target.tv_companyType = Utils.castView(view, R.id.act_device_order_tv_companyType, "field 'tv_companyType'", TextView.class);
      companyTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_deposit, "field 'tvDeposit'", TextView.class);
      target.tv_goods = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_goods, "field 'tv_goods'", TextView.class);
      target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_goodsAmount, "field 'tvGoodsAmount'", TextView.class);
      target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_needPay, "field 'tvNeedPay'", TextView.class);
      target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.act_device_order_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
      target.payselect = Utils.findRequiredViewAsType(source, R.id.aty_payselect, "field 'payselect'", PaymentGroup.class);
      // The pay button has no field in the activity, only a click method, so it is looked up
      // without a cast and kept only in gotoPayView.
      view = Utils.findRequiredView(source, R.id.act_device_order_tv_gotoPay, "method 'onClick'");
      gotoPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      DeviceOrderActivity target = this.target;
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field drops the activity's references to views from the unbound layout.
      target.clAddress = null;
      target.tvAddress = null;
      target.tvNamePhone = null;
      target.tvChooseAddressHint = null;
      target.imgChooseAddressHint = null;
      target.rb_company = null;
      target.rb_family = null;
      target.rgType = null;
      target.groupCompany = null;
      target.tvNumberHint = null;
      target.etCompanyName = null;
      target.etNumber = null;
      target.etRemark = null;
      target.tv_companyType = null;
      target.tvDeposit = null;
      target.tv_goods = null;
      target.tvGoodsAmount = null;
      target.tvNeedPay = null;
      target.tvTotalPrice = null;
      target.payselect = null;

      // Removing the listeners breaks the link from each view back to the activity through the
      // anonymous listener classes.
      clAddressView.setOnClickListener(null);
      clAddressView = null;
      companyTypeView.setOnClickListener(null);
      companyTypeView = null;
      gotoPayView.setOnClickListener(null);
      gotoPayView = null;
   }
}
