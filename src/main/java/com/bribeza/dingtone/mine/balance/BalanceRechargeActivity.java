/*
 * Lets the user pick a recharge tier from a three-column grid or type a custom amount, choose a
 * payment method, and then create a recharge order that is handed to MyPay. The tier list is
 * shared by reference with BalanceRechargeAdapter, and getData refills it in place on every
 * resume. Choosing a tier and typing an amount exclude each other: tapping a tier clears the text,
 * and non-empty text clears every tier's ischeck flag. recharge reads those flags and the text
 * field, builds a BalanceRechargePostBean, and keeps the amount in cents in money for the payment
 * screen's label.
 */
package com.bribeza.dingtone.mine.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mine.balance.detail.BalanceDetailActivity;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.BalanceRechargePostBean;
import com.bribeza.dingtone.util.Bean.RechargePromotionListBean;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BalanceRechargeActivity extends BaseActivity {
    @BindView(R.id.act_balance_recharge_toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.act_balance_recharge_et_money)
    EditText et_money;
    /**
     * The adapter holds this same list object, so it must be changed in place (clear/addAll) and
     * never reassigned.
     */
    List<RechargePromotionListBean.ListBean> list;
    private BalanceRechargeAdapter adapter;

    @BindView(R.id.act_balance_recharge_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_balance_recharge_paymentGroup)
    PaymentGroup paymentGroup;
    @BindView(R.id.act_balance_recharge_tv_explain)
    TextView tvExplain;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_balance_recharge;
    }

    /**
     * Index reported by paymentGroup's select listener. It is 1 until the user picks another
     * option.
     */
    private int payType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The toolbar's right text opens the detail screen with type 1.
        toolbar.setRightTextListener(view -> {
            startActivity(new Intent(mContext, BalanceDetailActivity.class).putExtra("type", 1));
        });
        list = new ArrayList<>();
        adapter = new BalanceRechargeAdapter(BalanceRechargeActivity.this, list);
        rvData.setNestedScrollingEnabled(false);
        // Tiers are laid out three per row.
        rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
        DividerItemDecoration verticalDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        verticalDivider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_22));
        rvData.addItemDecoration(verticalDivider);
        DividerItemDecoration horizontalDivider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        horizontalDivider.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_8));
        rvData.addItemDecoration(horizontalDivider);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The loop clears every flag and sets the tapped one. The item at position always
            // matches its own id, so exactly that tier ends up checked.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).ischeck = false;
                if (list.get(i).getId().equals(list.get(position).getId())) {
                    list.get(position).ischeck = true;
                }
            }
            adapter.notifyDataSetChanged();
            // Clearing the text keeps a typed amount from overriding the tier. setText(null) fires
            // afterTextChanged with empty text, which skips the clearing loop, so the new
            // selection survives.
            if (!TextUtils.isEmpty(et_money.getText().toString())) {
                et_money.setText(null);
            }
        });
        // WeChat is checked at start, and payType is only updated by the select listener.
        paymentGroup.rbWechat.setChecked(true);
        paymentGroup.setSelectListener(index -> {
            LsfbLog.e("选择支付:" + index);
            this.payType = index;
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text clears the tier flags. Emptying the field, including the
                // clear done on a tier tap, leaves them unchanged.
                if (!TextUtils.isEmpty(et_money.getText().toString())) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).ischeck = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.act_balance_recharge_tv_recharge})
    public void onClick(View view) {
        if (view.getId() == R.id.act_balance_recharge_tv_recharge) {
            recharge();
        }
    }

    /**
     * On success the tier list and the explanation text are replaced together. On failure only the
     * server's message is shown, and the old list stays.
     */
    public void getData() {
        Disposable disposable = ApiUtil.getService()
                .rechargePromotionList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        list.clear();
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        tvExplain.setText(response.getData().getContent());
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Stored as a field so the asynchronous response handler can still read the amount, in cents,
     * when it builds the payment label.
     */
    private int money = 0;

    public void recharge() {
        BalanceRechargePostBean postBean = new BalanceRechargePostBean();
        boolean isSelect = false;
        // The first checked tier wins. With surplus 0 the bonus is ignored, so a 10000 + 2000 tier
        // gives money 10000. Otherwise money is 12000. The promotion id is sent either way.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ischeck) {
                isSelect = true;
                if (list.get(i).getSurplus() == 0) {
                    postBean.setPromotionId(list.get(i).getId());
                    money = list.get(i).getRechargeMoney();
                } else {
                    postBean.setPromotionId(list.get(i).getId());
                    money = list.get(i).getRechargeMoney() + list.get(i).getFreeMoney();
                }
                break;
            }
        }
        // At least one source of amount is required: a checked tier or non-empty text.
        if (!isSelect && TextUtils.isEmpty(et_money.getText().toString())) {
            showToastShort("请输入或选择充值金额");
            return;
        }
        if (!TextUtils.isEmpty(et_money.getText().toString())) {
            // A typed amount replaces the tier money and is sent as customMoney. The text is
            // read exactly and truncated, so 2.10 becomes 210 and 12.345 becomes 1234.
            BigDecimal typedAmount = new BigDecimal(et_money.getText().toString());
            Log.e("TAG", "recharge: " + typedAmount);
            money = typedAmount.movePointRight(2).intValue();
            postBean.setCustomMoney(String.valueOf(money));
        }
        // the request swaps the codes of the first two payment types
        if (payType == 0) {
            postBean.setPayType("1");
        } else if (payType == 1) {
            postBean.setPayType("0");
        } else {
            // Payment indexes other than 0 and 1 are sent as their own number, so 2 becomes "2".
            postBean.setPayType(String.valueOf(payType));
        }
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService()
                .userBalanceRecharge(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // The dialog is dismissed before the success check, so it closes on both
                    // outcomes.
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // MyPay receives the unswapped payType index, while the request carried
                        // the swapped code. The label is "￥" followed by money formatted by
                        // centsTOyuan.
                        new MyPay().pay(BalanceRechargeActivity.this, response.getData(), "", payType, "￥" + LittleUtils.centsTOyuan(money), 3);
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
