/*
 * Shows the user's bills in a list, lets them pick bills one at a time or all at once, keeps a
 * running total of the picked bills' payMoney and passes the picked order ids on to
 * BillEditActivity. getBillList fills the list that BillAdapter shares. Row clicks and the
 * select-all box both change each BillBean's select flag and then call getNeedPayMoney. That
 * method rebuilds the total, orderIds and the bill-type flags from those flags. next reads only
 * what getNeedPayMoney left behind, so these must be recomputed after every selection change.
 */
package com.bribeza.dingtone.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mine.bill.history.BillHistoryActivity;
import com.bribeza.dingtone.mine.bill.next.BillEditActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity {

    @BindView(R.id.act_bill_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_bill_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_bill_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_bill_cb_all)
    CheckBox allCheck;
    @BindView(R.id.act_bill_tv_total)
    TextView tvTotal;

    /**
     * This is the same List instance the adapter shows, so getBillList must change it in place
     * rather than replace it.
     */
    BillAdapter billAdapter;
    List<BillBean> list;
    /**
     * Mirrors the select-all box; the row click handler reads it to tell whether deselecting a row
     * must also uncheck that box.
     */
    boolean isAllChoice = false;

    /**
     * Sum of the selected bills' payMoney, rebuilt from zero by getNeedPayMoney.
     */
    private long needPayMoney = 0;
    /**
     * Set just before the row click handler unchecks the select-all box, so that the box's
     * listener keeps the other rows selected instead of clearing them all; the listener resets it
     * afterwards.
     */
    private boolean isCheckItem = false;
    private List<Long> orderIds = new ArrayList<>();
    private boolean isGoodsBill = false;
    private boolean isWaterBill = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setRightTextListener(v ->{
            startActivity(new Intent(mContext, BillHistoryActivity.class));
        });
        refreshLayout.setEnableLoadMore(false);
        initAdapter();

        // Pull to refresh drops any selection and reloads; finishRefresh runs at once, not when
        // the response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isAllChoice = false;
            allCheck.setChecked(false);
            needPayMoney = 0;
            tvTotal.setText("￥" + LittleUtils.centsTOyuanLong(needPayMoney));
            orderIds.clear();
            getBillList();
            refreshLayout.finishRefresh(true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the selection each time the screen comes back, e.g. from the edit screen.
        // Unchecking a checked box also fires its listener, which deselects every item and
        // recomputes the total; an unchecked box does not, so the total is reset here too.
        isAllChoice = false;
        allCheck.setChecked(false);
        needPayMoney = 0;
        tvTotal.setText("￥" + LittleUtils.centsTOyuanLong(needPayMoney));
        orderIds.clear();
        getBillList();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        billAdapter = new BillAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(billAdapter);

        billAdapter.setOnBillItemClickListener(position -> {
            boolean isSelect = list.get(position).isSelect();
            list.get(position).setSelect(!isSelect);
            // isSelect holds the state before the toggle, so this branch handles a row that has
            // just been deselected.
            if(isSelect){
                // With every row selected, unchecking the box fires its listener, which recomputes
                // the total and redraws; isCheckItem stops it from deselecting the other rows.
                if(isAllChoice){

                    isCheckItem = true;
                    isAllChoice = false;
                    allCheck.setChecked(false);
                }else {
                    getNeedPayMoney();
                    billAdapter.notifyDataSetChanged();
                }
            }else {
                // The row was just selected. If any row is still unselected, only the total
                // changes; if none is, checking the box lets its listener do the recompute and
                // redraw.
                for(int i=0;i<list.size();i++){
                    if(!list.get(i).isSelect()){
                        getNeedPayMoney();
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                isAllChoice = true;
                allCheck.setChecked(true);
            }
        });

        //配置监听
        allCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs for taps on the box and for the setChecked calls in the row handler, onResume
            // and refresh, but only when the checked state actually changes.
            isAllChoice = isChecked;
            if(isChecked){
                for (int i = 0;i<list.size();i++){
                    list.get(i).setSelect(true);
                }
            }else {
                for (int i = 0;i<list.size();i++){
                    if(!isCheckItem){
                        list.get(i).setSelect(false);
                    }
                }
                isCheckItem = false;
            }
            getNeedPayMoney();
            billAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 算钱咯
     */
    private void getNeedPayMoney(){
        // Each call starts from zero, so the result depends only on the current select flags; e.g.
        // selected bills paying 1200 and 350 give 1550, shown through centsTOyuanLong.
        needPayMoney = 0;
        orderIds.clear();
        isGoodsBill = false;
        isWaterBill = false;
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelect()){
                int type = list.get(i).getType();
                // Type 0 sets isGoodsBill and type 1 sets isWaterBill; a bill of any other type
                // still adds to the total and ids but sets neither flag.
                if(type==0){
                    isGoodsBill = true;
                }else if(type == 1){
                    isWaterBill = true;
                }
                orderIds.add(Long.valueOf(list.get(i).getOrderId()));
                needPayMoney += list.get(i).getPayMoney();
            }
        }
        tvTotal.setText("￥"+ LittleUtils.centsTOyuanLong(needPayMoney));
    }

    @OnClick(R.id.act_bill_tv_next)
    public void next(View view){
        // orderIds is filled only by getNeedPayMoney, so it stays empty until something has been
        // selected.
        if(orderIds.size()==0){
            ToastUtil.showIconToast(this,"请选择需要开具发票的订单");
            return;
        }
        // Joins the ids with commas, e.g. ids 12 and 34 give "12,34".
        StringBuilder billOrder=new StringBuilder();
        for(int i=0;i<orderIds.size();i++){
            if(i==0){
                billOrder.append(orderIds.get(i));
            }else {
                billOrder.append("," + orderIds.get(i));
            }
        }
        Intent intent = new Intent(mContext, BillEditActivity.class);
        intent.putExtra("orderMoney",LittleUtils.centsTOyuanLong(needPayMoney));
        intent.putExtra("orderIds",billOrder.toString());
        // type is 0 for goods bills only, 1 for water bills only and 2 for both; when neither flag
        // is set, no type extra is sent.
        if(isGoodsBill&&!isWaterBill){
            intent.putExtra("type",0);
        }else if(!isGoodsBill&&isWaterBill){
            intent.putExtra("type",1);
        }else if(isGoodsBill&&isWaterBill){
            intent.putExtra("type",2);
        }
        startActivity(intent);
    }

    public void getBillList(){
        Disposable disposable = ApiUtil.getService()
                .getBillList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // On success the list contents are replaced in place and the adapter redrawn,
                    // with select flags taken from the fetched beans. On failure only the message
                    // is logged and the old rows stay.
                    if (response.isSuccess()) {
                        List<BillBean> billList = response.getData();
                        list.clear();
                        list.addAll(billList);
                        billAdapter.notifyDataSetChanged();
                    }else {
                        Log.e("TAG", "getBillList: "+response.getMsg() );
                    }
                });

        // Kept with the activity's other subscriptions in mDisposables from BaseActivity.
        mDisposables.add(disposable);
    }
}
