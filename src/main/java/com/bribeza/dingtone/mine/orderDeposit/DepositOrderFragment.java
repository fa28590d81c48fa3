package com.bribeza.dingtone.mine.orderDeposit;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.UserBalanceBean;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the deposit orders for one state, passed in through newInstance and read in onCreate, with
 * pull-to-refresh and load-more paging, and lets the user pay an unpaid order. getDepositOrderList
 * sends the current page and state: a page-1 response replaces the shared list, and later pages
 * are appended. Tapping pay opens a bottom payment dialog that starts with the balance fetched by
 * getBalance. The chosen option is mapped to a pay type and sent through payDepositOrder, whose
 * response data is handed to MyPay.
 */
public class DepositOrderFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    @BindView(R.id.frag_deposit_order_rv_data)
    RecyclerView rvData;

    private DepositOrderAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place, and the pay handler indexes it
     * by adapter position.
     */
    private List<DepositOrderBean> list = new ArrayList<>();

    /**
     * Starts at 1. It goes up on load-more, and it goes back to 1 on refresh, in onResume and in
     * the type-2 payment branch.
     */
    private int page = 1;
    /**
     * 1 or 2 when created by DepositOrderActivity, or 0 when the fragment has no arguments.
     */
    private int mState;

    /**
     * Reused for every list call. Only its status is set before each request.
     */
    private SearchDepositOrderRequest request = new SearchDepositOrderRequest();
    /**
     * Balance in yuan as a string. It is "0" until getBalance succeeds, and it is parsed to a
     * double each time the payment dialog opens.
     */
    private String myBalance = "0";

    public static DepositOrderFragment newInstance(int state){
        Bundle bundle = new Bundle();
        // This key must match the one onCreate reads back into mState.
        bundle.putInt("normal_data1",state);    // 订单状态
        DepositOrderFragment fragment = new DepositOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            mState = getArguments().getInt("normal_data1",0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent. getDepositOrderList records it as the
                // page that was asked for.
                page++;
                getDepositOrderList();
                // The load-more indicator is closed as soon as the request is sent, before any
                // response arrives.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDepositOrderList();
                refreshLayout.finishRefresh(true);
            }
        });
        // The balance is fetched once per view creation. A dialog opened before the reply arrives
        // shows the default "0".
        getBalance();       // 获取余额
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 means returning to this tab reloads only the first page and drops
        // any later pages already loaded.
        page = 1;
        getDepositOrderList();
    }

    private void initAdapter(){
        adapter = new DepositOrderAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(decoration);
        rvData.setAdapter(adapter);

        // Only the pay button is handled here. Taps on the copy icon reach this listener but do
        // nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId() == R.id.item_order_deposit_tv_pay){ // 支付
                DepositOrderBean bean = list.get(position);
                Log.e("TAG", "initAdapter: "+ bean.getId() );
                Log.e("TAG", "initAdapter: "+ bean.getMoney());
                // The amount passes through LittleUtils.centsTOyuanInt and then
                // Double.parseDouble, so that string must be numeric or parseDouble throws
                // NumberFormatException.
                showPaymentDialog(bean.getId(),Double.parseDouble(LittleUtils.centsTOyuanInt(bean.getMoney())));
            }
        });
    }

    /**
     * 显示付款对话框
     */
    private void showPaymentDialog(int orderId,double money){
        // Anonymous CommonDialog that sets up its own views in initView. It is shown at once and
        // holds orderId and money for the payment call.
        new CommonDialog(R.layout.dialog_payment,mContext,R.style.Dialog_Payment){
            @Override
            public void initView() {
                Window window = getWindow();
                // Sets the dialog to open at the bottom of the screen. This is skipped when no
                // window is attached.
                if(window != null)
                    window.setGravity(Gravity.BOTTOM);

                findViewById(R.id.dialog_payment_img_cancel).setOnClickListener(view -> dismiss());

                PaymentGroup payment = findViewById(R.id.dialog_payment_payment);
                // myBalance must hold a numeric string here, which is true for both its "0"
                // default and the value set by getBalance.
                payment.setBalance(Double.parseDouble(myBalance));
                payment.setSelectListener(type -> {
                    LsfbLog.e("选择支付:" + type);
                    // 选中项与请求支付方式的对应：0 -> 1，1 -> 0，2 -> 2
                    switch (type) {
                        case 0:
                            payDepositOrder(orderId,money,1);
                            break;
                        case 1:
                            payDepositOrder(orderId,money,0);
                            break;
                        case 2:
                            payDepositOrder(orderId,money,2);
                            break;
                    }
                    // The dialog closes after any selection, including a type outside 0 to 2,
                    // which sends no request.
                    dismiss();
                });
            }
        }.show();
    }
    
    /**
     * 获取保证金订单列表
     */
    public void getDepositOrderList(){
        // The status is written into the shared request before each call, so every page is
        // filtered by this fragment's state.
        request.setStatus(mState);
        // The page asked for, as page may move on before the response comes back.
        int askedPage = page;
        Disposable disposable = ApiUtil.getService()
                .getDepositOrderList(askedPage,request)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        DepositOrderListBean bean = response.getData();
                        List<DepositOrderBean> list = bean.getList();
                        // Only a page-1 response clears the list. For example, a refresh followed
                        // by a load-more gives page 1's items followed by page 2's items.
                        if(askedPage == 1)   this.list.clear();
                        this.list.addAll(list);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showIconToast(getActivity(),response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 保证金订单支付请求
     */
    public void payDepositOrder(int orderId, double money,int type) {
        // A new request object is built for each payment, separate from the list request field.
        PayDepositOrderRequest request = new PayDepositOrderRequest();
        request.setBucketOrderId(orderId);              // 订单id
        request.setPayType(type);                // 支付方式

        Disposable disposable = ApiUtil.getService()
                .payDepositOrder(request)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        Log.e("payDepositOrder","押金订单支付请求参数: orderId = "+orderId+",money = "+money);
                        Log.e("payDepositOrder","押金订单支付返回data值: "+response.getData());
                        // The dialog's mapping is reversed here: option 0 sends type 1, which
                        // gives MyPay 0, and option 1 sends type 0, which gives MyPay 1. Option 2
                        // stays 2 throughout. The order id and the amount are passed as strings.
                        if(type == 1){
                            MyPay myPay = new MyPay();
                            myPay.pay(getActivity(), response.getData(),String.valueOf(orderId),0,String.valueOf(money),Constant.deposit);
                        }else if(type == 0){
                            MyPay myPay = new MyPay();
                            myPay.pay(getActivity(), response.getData(),String.valueOf(orderId),1,String.valueOf(money),Constant.deposit);
                        }else{
                            // Only this branch resets page to 1 before calling MyPay.
                            page = 1;
                            MyPay myPay = new MyPay();
                            myPay.pay(getActivity(), response.getData(),String.valueOf(orderId),2,String.valueOf(money),Constant.deposit);
                        }
                    }else{
                        ToastUtil.showIconToast(getActivity(),response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 获取用户余额
     */
    public void getBalance(){
        Disposable disposable = ApiUtil.getService()
                .userBalance()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        UserBalanceBean balance = response.getData();
                        // The balance total is stored in yuan as a string, ready to be parsed when
                        // a payment dialog opens.
                        this.myBalance = LittleUtils.centsTOyuan(balance.getTotal());
                    }else{
                        ToastUtil.showIconToast(getActivity(),response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        // Supplies the layout that contains refreshLayout and frag_deposit_order_rv_data, which
        // the binding class looks up.
        return R.layout.frag_deposit_order;
    }
}
