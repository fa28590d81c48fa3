/*
 * Collects an equipment order for a package passed in through the launching intent, then creates
 * the order and starts payment. onCreate fills in prices from that package and prefills the form
 * from the user's previous order. onResume reloads the shipping address, wallet balance and
 * enterprise list each time the screen comes back, including after the address picker closes. The
 * pay button validates the form and opens a confirmation dialog whose confirm button calls
 * applyDevice. applyDevice posts the order, and the returned order id goes to orderPay and then to
 * MyPay. Every request is tracked in mDisposables.
 */
package com.bribeza.dingtone.home.apply.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.ClickUtils;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.home.apply.order.address.AddressActivity;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.Bean.AllEnterpriseListBean;
import com.bribeza.dingtone.util.Bean.ApplyEquipmentPostBean;
import com.bribeza.dingtone.util.Bean.DeviceOrderDetailBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.common.ArcButtonDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceOrderActivity extends BaseActivity {


   @BindView(R.id.act_device_order_cl_address)
   ConstraintLayout clAddress;
   @BindView(R.id.act_device_order_tv_address)
   TextView tvAddress;
   @BindView(R.id.act_device_order_tv_namePhone)
   TextView tvNamePhone;
   @BindView(R.id.act_device_order_tv_chooseAddressHint)
   TextView tvChooseAddressHint;
   @BindView(R.id.act_device_order_img_chooseAddressHint)
   ImageView imgChooseAddressHint;
   @BindView(R.id.act_device_order_rb_company)
   RadioButton rb_company;
   @BindView(R.id.act_device_order_rb_family)
   RadioButton rb_family;
   @BindView(R.id.act_device_order_rg_type)
   RadioGroup rgType;
   @BindView(R.id.act_device_order_group_company)
   Group groupCompany;
   @BindView(R.id.act_device_order_tv_numberHint)
   TextView tvNumberHint;
   @BindView(R.id.act_device_order_et_companyName)
   EditText etCompanyName;
   @BindView(R.id.act_device_order_et_number)
   EditText etNumber;
   @BindView(R.id.act_device_order_et_remark)
   EditText etRemark;
   @BindView(R.id.act_device_order_tv_companyType)
   TextView tv_companyType;
   @BindView(R.id.act_device_order_tv_deposit)
   TextView tvDeposit;
   @BindView(R.id.act_device_order_tv_goods)
   TextView tv_goods;
   @BindView(R.id.act_device_order_tv_goodsAmount)
   TextView tvGoodsAmount;
   @BindView(R.id.act_device_order_tv_needPay)
   TextView tvNeedPay;
   @BindView(R.id.act_device_order_tv_totalPrice)
   TextView tvTotalPrice;
   @BindView(R.id.aty_payselect)
   PaymentGroup payselect;



   /**
    * Created once in initType and refilled in place by getAllEnterpriseList. CompanyTypeDialog is
    * given this same instance, so its submit lookup reads the refreshed contents.
    */
   private List<AllEnterpriseListBean.ListBean> enterpriseList;
   /**
    * Empty means no type has been chosen, and showWarnDialog rejects a company order in that case.
    * It is set by the dialog callback or by the previous-order prefill.
    */
   private String companyTypeId = "";//企业类型id
    /**
     * Held in cents as returned by getPayInfo; the payment group receives the same amount
     * converted to yuan.
     */
    int balance = 0;//钱包余额，为分多一个balance来方便使用

    private ArcButtonDialog mWarnDialog;
    private CompanyTypeDialog mCompanyTypeDialog;
    /**
     * Must be supplied as the "bean" intent extra. initType reads its prices, and applyDevice
     * reads its id and count.
     */
    private DeviceOrderDetailBean bean;

    //支付方式
    private int payType = 1;

   @Override
   protected int getLayoutResource()
   {
      return R.layout.act_device_order;
   }
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      ClickUtils.applyPressedViewScale(clAddress);
      // initType runs first so the radio group listener is attached before the prefill checks a
      // button, which lets that listener show or hide the company fields. It also reads bean and
      // creates enterpriseList before either is used.
      initType();
      getLastEquipmentInfo();
   }

   private void initType() {
      bean = (DeviceOrderDetailBean) getIntent().getSerializableExtra("bean");
      // Amounts in bean are in cents, and centsTOyuan converts them for display.
      tvDeposit.setText("￥"+LittleUtils.centsTOyuan(bean.getDevMoney()));
      // This flag only shows or hides the goods rows; the totals below add goodsMoney either way.
      if (bean.isHavaGoods()) {
         tv_goods.setVisibility(View.VISIBLE);
         tvGoodsAmount.setVisibility(View.VISIBLE);
         tvGoodsAmount.setText("￥"+LittleUtils.centsTOyuan(bean.getGoodsMoney()));
      } else {
         tv_goods.setVisibility(View.GONE);
         tvGoodsAmount.setVisibility(View.GONE);
      }
      // The total is devMoney*number + goodsMoney*number in cents. For example, 5000, 1000 and 2
      // give 12000 cents before conversion. This text is later passed to MyPay.
      tvNeedPay.setText("￥" + LittleUtils.centsTOyuan((bean.getDevMoney() * bean.getNumber() + bean.getGoodsMoney() * bean.getNumber())));
      // Each size matches the string at the same index: the currency sign at 14 and the amount at
      // 20.
      int[] sizes = new int[]{14, 20};
      String[] contents = new String[]{"￥", LittleUtils.centsTOyuan(bean.getDevMoney() * bean.getNumber() + bean.getGoodsMoney() * bean.getNumber())};
      tvTotalPrice.setText(SpanUtils.sizeSpan(sizes, contents));
      enterpriseList = new ArrayList<>();

      // The company choice shows the views in groupCompany and switches the people-count hint; any
      // other choice hides them.
      rgType.setOnCheckedChangeListener((group, checkedId) -> {
         if (checkedId == R.id.act_device_order_rb_company) {
            groupCompany.setVisibility(View.VISIBLE);
            tvNumberHint.setText(R.string.company_num);
         } else {
            groupCompany.setVisibility(View.GONE);
            tvNumberHint.setText(R.string.family_num);
         }
      });
       // rbWechat starts checked. payType keeps its initial 1 until the group's listener reports a
       // choice.
       payselect.rbWechat.setChecked(true);
       payselect.setSelectListener(payType -> {
          LsfbLog.e("选择支付:"+payType);
          this.payType = payType;
       });
   }

   @OnClick({R.id.act_device_order_tv_companyType,
           R.id.act_device_order_cl_address,
           R.id.act_device_order_tv_gotoPay
   })
   public void onClick(View v) {

      switch (v.getId()) {
         case R.id.act_device_order_cl_address://选择地址
            // No result comes back from the picker; onResume calls getAddress, which reloads the
            // address once the picker closes.
            startActivity(new Intent(mContext, AddressActivity.class));
            break;
         case R.id.act_device_order_tv_companyType://企业类型
            choiceCompanyType();
            break;
         case R.id.act_device_order_tv_gotoPay://去支付
            showWarnDialog();
            break;
      }
   }

    @Override
    protected void onResume() {
        super.onResume();
        // All three reloads run on every resume, so the data is fetched again after the address
        // picker or payment returns.
        getAddress();
        getPayInfo();
        getAllEnterpriseList();
    }
    public void getAddress() {
        Disposable disposable = ApiUtil.getService().showAddress()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // An id of "0" means no saved address, so the hint is shown and the row
                        // stays tappable. When an address exists, the row is made unclickable, so
                        // the picker cannot be reopened from here.
                        if (!response.getData().getId().equals("0")) {
                            tvAddress.setVisibility(View.VISIBLE);
                            tvNamePhone.setVisibility(View.VISIBLE);
                            tvChooseAddressHint.setVisibility(View.GONE);
                            imgChooseAddressHint.setVisibility(View.GONE);
                            clAddress.setClickable(false);
                            tvAddress.setText(response.getData().getAddress());
                            tvNamePhone.setText(response.getData().getName() + "    " + response.getData().getPhone());
                        } else {
                            tvAddress.setVisibility(View.GONE);
                            tvNamePhone.setVisibility(View.GONE);
                            tvChooseAddressHint.setVisibility(View.VISIBLE);
                            imgChooseAddressHint.setVisibility(View.VISIBLE);
                            clAddress.setClickable(true);
                        }
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }



    public void getPayInfo() {
        Disposable disposable = ApiUtil.getService().getPayInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The balance in cents is converted to a yuan string and parsed to a
                        // double for the payment group. On failure it is reset to 0, so a stale
                        // value is not shown.
                        balance =  response.getData().getBalance();
                        payselect.setBalance(Double.parseDouble(LittleUtils.centsTOyuan(balance)));
                    } else {
                        balance = 0;
                        payselect.setBalance(Double.parseDouble(LittleUtils.centsTOyuan(0)));
                    }
                });
        mDisposables.add(disposable);
    }


   public void getAllEnterpriseList() {
        Disposable disposable = ApiUtil.getService().getAllEnterpriseList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The list is cleared and refilled rather than replaced, which keeps it
                        // shared with the dialog. On failure it is left empty.
                        enterpriseList.clear();
                        enterpriseList.addAll(response.getData().getList());
                    } else {
                        enterpriseList.clear();
                    }
                });
        mDisposables.add(disposable);
   }
   public void getLastEquipmentInfo() {
        Disposable disposable = ApiUtil.getService().getLastEquipmentInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LastEquipmentInfo bean = response.getData();
                        if (bean!=null){
                          // Type 0 is company and any other value is family. The other button is
                          // disabled, so the order type stays the same as the previous order's.
                          if(bean.getType()==0){
                             tvNumberHint.setText("企业人数");
                             rb_company.setChecked(true);
                             rb_family.setEnabled(false);
                          }else{
                             tvNumberHint.setText("家庭人数");
                             rb_family.setChecked(true);
                             rb_company.setEnabled(false);
                          }
                          etCompanyName.setText(bean.getCompanyName());
                          tv_companyType.setText(bean.getCompanyType());
                          // String.valueOf always gives a non-empty id, so validation treats the
                          // type as chosen without opening the dialog.
                          companyTypeId = String.valueOf(bean.getCompanyTypeId());
                          etNumber.setText(String.valueOf(bean.getCompanyPeople()));
                          etRemark.setText(bean.getBuyerMessage());
                       }
                    }
                });
        mDisposables.add(disposable);
   }

    public void applyDevice() {
        ApplyEquipmentPostBean pararm = new ApplyEquipmentPostBean();
        // Type "0" marks a company order and "1" a family order. Only company orders send the
        // enterprise name and type id.
        if (rb_company.isChecked()) {
            pararm.setType("0");
            pararm.setEnterpriseName(etCompanyName.getText().toString());
            pararm.setEnterpriseType(companyTypeId);
        } else {
            pararm.setType("1");
        }
        // The people count and remark are sent as raw text; showWarnDialog only checks that the
        // count is non-empty.
        pararm.setPeopleNumber(etNumber.getText().toString());
        pararm.setBuyerMessage(etRemark.getText().toString());

        pararm.setPayType("" + payType);
        pararm.setComboId(bean.getId());
        pararm.setCount("" + bean.getNumber());

        Disposable disposable = ApiUtil.getService().ApplyEquipmentOrders(pararm)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // On success, the response data is the new order id.
                        orderPay(response.getData());
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);

    }


    public void orderPay(String orderId) {
        // The loading dialog is closed as soon as a response arrives, before either branch runs.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().orderPay(orderId)
                .compose(ResponseTransform.transformer())
                .subscribe(res -> {
                    dismissLoadingDialog();
                    if (res.isSuccess()) {
                        // Passes the displayed need-pay text, currency sign included, along with
                        // the order id, pay type and Constant.DEVICE.
                        new MyPay().pay(this, res.getData(),orderId,payType,tvNeedPay.getText().toString(),Constant.DEVICE);
                    } else {
                        showToastShort(res.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }


   //选择企业类型
   private void choiceCompanyType() {
      // The dialog is built once and reused, so it keeps its last highlighted row between
      // openings.
      if (mCompanyTypeDialog == null) {
         mCompanyTypeDialog = new CompanyTypeDialog(mContext, enterpriseList, (id, name) -> {
            companyTypeId = id;
            tv_companyType.setText(name);
         });
      }
      mCompanyTypeDialog.show();
   }

   //检查当前填写信息
   private void showWarnDialog() {


      // Checks run in order, and the first failure shows its toast and returns. Family orders only
      // need the people count.
      if (rb_company.isChecked()) {
         if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
            showToastShort("请输入企业名称");
            return;
         } else if (TextUtils.isEmpty(companyTypeId)) {
            showToastShort("请选择企业类型");
            return;
         } else if (TextUtils.isEmpty(etNumber.getText().toString())) {
            showToastShort("请输入企业人数");
            return;
         }
      } else {
         if (TextUtils.isEmpty(etNumber.getText().toString())) {
            showToastShort("请输入家庭人数");
            return;
         }
      }
      // Built once on first use; its confirm button calls applyDevice, so an order is posted only
      // after this confirmation.
      if (mWarnDialog == null) {
         mWarnDialog = new ArcButtonDialog
                 .Builder()
                 .setLeftString(R.string.cancel)
                 .setRightString(R.string.sure)
                 .setTitle(R.string.address_confirm_hint_title)
                 .setContent(R.string.address_confirm_hint_content)
                 .setLogoRes(R.drawable.img_address_warn)
                 .setRightClickListener(v -> applyDevice())
                 .build(mContext);
      }
      mWarnDialog.show();
   }

}
