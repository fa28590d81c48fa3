/*
 * Shows the user's deposit totals, bucket and facility counts and the deposit record list, and
 * lets the user move the withdrawable deposit to balance. Each onResume calls getData for the
 * totals and getList for the records, while pull-to-refresh re-runs only getList. getData stores
 * the loaded deposit in depositBean, and depositWith posts that same bean and, on success, opens
 * ToBalanceResultActivity with the formatted withdrawal amount as the "money" extra. Every
 * request's Disposable is added to the mDisposables collection held by BaseActivity.
 */
package com.bribeza.dingtone.mine.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mine.deposit.DepositTransferRecord.DepositTransferRecordActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.UserDepositBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.widget.SpaceView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 押金管理
 */

public class DepositActivity extends BaseActivity {

    /**
     * Stays null until the first successful userDeposit response. A failed later response leaves
     * the earlier bean in place, so depositWith can still send it.
     */
    private UserDepositBean depositBean;

    @BindView(R.id.act_deposit_tv_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.act_deposit_tv_canWithdraw)
    TextView tv_canWithdraw;
    @BindView(R.id.act_deposit_tv_bucketNum)
    TextView tv_bucketNum;
    @BindView(R.id.act_deposit_tv_fountainNum)
    TextView tv_fountainNum;

    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.act_deposit_rv_data)
    RecyclerView rvData;
    /**
     * Built once in initAdapter and shared with the adapter; getList changes this list in place
     * and then notifies, so replacing the reference would leave the adapter showing a stale list.
     */
    private DepositAdapter adapter;
    private List<DepositRecordListBean.DetailVOListBean> list;
    private int page = 1;
    private boolean refresh = true;
    @BindView(R.id.act_deposit_toolbar)
    SimpleToolBar toolBar;

    @Override
    protected void initStatus() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views, starting with toolBar on the next line, must already be available when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // The toolbar's right-hand text opens the transfer record screen.
        toolBar.setRightTextListener(v->{
            Intent intent = new Intent(mContext, DepositTransferRecordActivity.class);
            startActivity(intent);
        });

        initAdapter();

        // The records arrive as one full list, so load-more paging is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
                // The refresh indicator is closed straight away, before getList's response
                // arrives; the list itself updates later, when the subscription fires.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new DepositAdapter(this,list);

        DividerItemDecoration decoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        int margin = DensityUtil.dp2px(16);
        // Insets the divider by 16 dp on both sides, converted to pixels by DensityUtil.
        decoration.setMargin(margin, margin);
        // The count of 1 matches the single SpaceView footer added below. Adding another footer
        // means changing both values.
        decoration.setFooterNum(1);
        rvData.addItemDecoration(decoration);

        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addFooterView(new SpaceView(mContext, 16));
        rvData.setAdapter(adapter);
    }

    @OnClick(R.id.act_deposit_tv_toBalance)
    public void toBalance(View view){
        depositWith();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again every time the screen returns, for example after
        // ToBalanceResultActivity closes, so the totals reflect the completed transfer.
        getData();
        getList();
    }

    public void getData(){
        Disposable disposable = ApiUtil.getService().userDeposit()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()){
                        depositBean = response.getData();
                        tv_totalMoney.setText(LittleUtils.centsTOyuanLong(depositBean.getTotal()));
                        tv_canWithdraw.setText(LittleUtils.centsTOyuanLong(depositBean.getWithdrawal()));
                    }else {
                        // A failed response resets both amounts to "0" but does not clear
                        // depositBean.
                        tv_totalMoney.setText("0");
                        tv_canWithdraw.setText("0");
                    }
                });
        mDisposables.add(disposable);
    }

    public void getList(){
        Disposable disposable = ApiUtil.getService().getDepositRecord()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()){
                        DepositRecordListBean data = response.getData();
                        // On success the counts and the whole list are replaced. On failure only
                        // the list is emptied, and the count texts keep their last values.
                        tv_bucketNum.setText(String.valueOf(data.getBucketCount()));
                        tv_fountainNum.setText(String.valueOf(data.getFacilityCount()));
                        list.clear();
                        list.addAll(data.getDetailVOList());
                        adapter.notifyDataSetChanged();
                    }else {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
        mDisposables.add(disposable);
    }

    public void depositWith(){
        // Nothing is sent before the deposit has loaded; the result screen reads its amount.
        if (depositBean == null) {
            return;
        }
        // The request body is the bean loaded by getData, not a freshly fetched one.
        Disposable disposable = ApiUtil.getService().userDepositWith(depositBean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()){
                        // The amount shown on the result screen comes from the bean as it was
                        // before the request, not from the response.
                        String money = LittleUtils.centsTOyuanLong(depositBean.getWithdrawal());
                        Intent intent = new Intent(mContext, ToBalanceResultActivity.class);
                        intent.putExtra("money", money);
                        startActivity(intent);
                    }else {
                        // On failure the server's message is shown as a toast and the screen stays
                        // open.
                        ToastUtil.showIconToast(this, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_deposit;
    }
}
