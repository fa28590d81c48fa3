/*
 * Shows a month-by-month, paged list of balance records and lets the user pick the month. onCreate
 * puts the current month in tvTime, sets up the list, then loads page 1. Pull-to-refresh,
 * load-more and the month picker each change page and refresh and then call getData again. getData
 * reads the month straight from tvTime's text and the record kind from type, so both must be set
 * before it runs. Each response edits the shared list in place and then notifies the adapter.
 */
package com.bribeza.dingtone.mine.balance.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.BalanceRecordBean;
import com.bribeza.dingtone.util.Bean.BalanceRecordPostBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BalanceDetailActivity extends BaseActivity {
    @BindView(R.id.SimpleToolBar)
    SimpleToolBar toolBar;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.act_balance_detail_tv_time)
    TextView tvTime;

    @BindView(R.id.act_balance_detail_rv_data)
    RecyclerView rvData;

    /**
     * The collection handed to the adapter; responses clear or extend this same instance instead
     * of replacing it.
     */
    private List<BalanceRecordBean.ListBean> list;
    private BalanceDetailAdapter adapter;

    /**
     * Sets both the month label the user sees and, after getData swaps dots for dashes, the month
     * sent in the request, so changing this pattern changes the request too.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM", Locale.getDefault());

    private TimePickerView timePickerView;
    /**
     * 1-based page for the next request; load-more advances it, while refresh or a newly picked
     * month resets it to 1.
     */
    private int page = 1;
    /**
     * True when the next response should replace the list; false when it should be appended.
     */
    private boolean refresh = true;

    //0-交易明细 1-充值记录
    private int type = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_balance_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getData, which reads the requested month from this label.
        tvTime.setText(getDate(new Date()));
        initAdapter();
        getData();
    }

    private void initAdapter(){
        // Read here, before the first getData, because the request only adds its type field when
        // this is 1; any value other than 0 gets the second title.
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            toolBar.setTitle("交易明细");
        }else {
            toolBar.setTitle("充值记录");
        }

        list=new ArrayList<>();
        adapter =new BalanceDetailAdapter(this,list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration=new DividerItemDecoration(mContext,RecyclerView.VERTICAL);
        decoration.setFooterNum(1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        // The divider margins use 14dp converted to pixels for both arguments.
        int padding= DensityUtil.dp2px(14);
        decoration.setMargin(padding,padding);
        rvData.addItemDecoration(decoration);
        rvData.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; getData steps back again if that page fails or comes
                // back empty.
                page+=1;
                refresh=false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                refresh=true;
                getData();
            }
        });
    }

    @OnClick(R.id.act_balance_detail_ll_time)
    public void selectTime(View v) {
        // The picker is built once and reused, so its range end and initial selection are the
        // moment of the first click.
        if (timePickerView == null) {
            Calendar start = Calendar.getInstance();
            start.set(2003, Calendar.JANUARY, 1);
            Calendar end = Calendar.getInstance();
            //时间选择器
            timePickerView = new TimePickerBuilder(mContext, (date, v1) -> {
                // Picking a month changes the label and reloads the list from page 1 for it.
                tvTime.setText(getDate(date));
                page=1;
                refresh=true;
                getData();
            }).setRangDate(start, end)
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(end)
                    .build();
        }
        timePickerView.show();
    }

    private String getDate(Date date) {
        return format.format(date);
    }

    public void getData(){
        BalanceRecordPostBean bean= new BalanceRecordPostBean();
        if (type==1){
            bean.setType("1");
        }
        // Turns the yyyy.MM label into yyyy-MM for the request.
        bean.setMonth(tvTime.getText().toString().replace(".","-"));
        Log.e("~~~~~~~~~~","选择月份:"+bean.getMonth());
        Disposable disposable= ApiUtil.getService().userBalanceRecord(bean,page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Both finish calls run whichever action started the load, so neither
                    // indicator is left spinning.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (response.isSuccess()){
                        // On load-more, an empty page appends nothing but steps page back, so the
                        // next load-more asks for the same page again: at page 3 an empty reply
                        // leaves page at 2, and the next swipe requests 3 again.
                        if (refresh){
                            list.clear();
                        }else {
                            //判断加载更多时拿到获取到的数据是否为空
                            if (response.getData().getList().size()==0){
                                page-=1;
                            }
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }else {
                        // A failed load-more undoes its page step; a failed refresh empties the
                        // list instead of keeping the previous month's records.
                        if (!refresh) {
                            page -= 1;
                        }else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // Held in mDisposables from BaseActivity rather than dropped.
        mDisposables.add(disposable);
    }
}
