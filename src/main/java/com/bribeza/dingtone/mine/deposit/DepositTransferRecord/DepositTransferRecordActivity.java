/*
 * Shows a month-filtered, paged list of deposit transfer records. The month label is both what the
 * user sees and the query input: getList reads it back, turns its dot into a dash and sends it
 * with the current page to the user deposit record service. The refresh layout's listeners and the
 * month picker only set page and refresh before calling getList. The response handler then uses
 * those two fields to decide whether to replace or extend the shared list that the adapter
 * displays, so the label must hold a month before the first getList call.
 */
package com.bribeza.dingtone.mine.deposit.DepositTransferRecord;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.DepositRecordBean;
import com.bribeza.dingtone.util.Bean.DepositRecordPostBean;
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

//转让记录
public class DepositTransferRecordActivity extends BaseActivity {


    @BindView(R.id.act_deposit_transfer_record_tv_time)
    TextView tvTime;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.act_deposit_transfer_record_rv_data)
    RecyclerView rvData;

    private TimePickerView timePickerView;
    /**
     * Produces a four-digit year, a dot and a two-digit month, and getList depends on this shape
     * because it only swaps the dot for a dash, so yyyy.MM is sent as yyyy-MM.
     */
    private SimpleDateFormat format =new SimpleDateFormat("yyyy.MM", Locale.getDefault());
    /**
     * Handed to the adapter in init and then changed in place by getList, which notifies the
     * adapter afterwards; assigning a new list here would leave the adapter showing the old one.
     */
    private List<DepositRecordBean.ListBean> list;
    private DepositTransferRecordAdapter adapter;
    /**
     * One-based page for the next request. Load-more raises it before asking, and getList's
     * handler steps it back when a later page comes back empty or fails, so the next load-more
     * asks for the same page again.
     */
    private int page =1;
    /**
     * True when the pending response should replace the list, false when it should be appended.
     */
    private boolean refresh =true;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_deposit_transfer_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the label with the current month before getList runs, since getList reads the
        // month from this text.
        tvTime.setText(getDate(new Date()));
        init();
        getList();
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new DepositTransferRecordAdapter(list);

        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        // Gives the project's divider a footer count of 1 and passes the same 14dp value,
        // converted to pixels, as both margin arguments.
        divider.setFooterNum(1);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        int margin = DensityUtil.dp2px(14);
        divider.setMargin(margin,margin);
        rvData.addItemDecoration(divider);

        rvData.setAdapter(adapter);




        smartRefreshLayout .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                refresh =false;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page =1;
                refresh =true;
                getList();
            }
        });
    }

    /**
     * The View argument is not used; the picker is built on the first call only and shown on every
     * call.
     */
    public void selectTime(View view) {
        if(timePickerView==null){
            Calendar startDate = Calendar.getInstance();
            // The picker ends at the current month.
            startDate.set(2003, Calendar.JANUARY, 1);

            Calendar endDate = Calendar.getInstance();


            // The picker is built once and reused. It shows only year and month. Picking a month
            // changes the label and reloads the list from page 1 for that month.
            timePickerView = new TimePickerBuilder(mContext, (date, v) -> {
                tvTime.setText(getDate(date));
                page =1;
                refresh =true;
                getList();
            })
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(endDate)
                    .build();
        }

        timePickerView.show();
    }

    private String getDate(Date date) {
        return format.format(date);
    }

    /*数据列表*/
    public void getList() {
        DepositRecordPostBean postBean=new DepositRecordPostBean();
        postBean.setActionType(new int[]{0});
        postBean.setType("0");
        // Every dot is replaced, so a label shaped yyyy.MM is sent as yyyy-MM.
        postBean.setMonth(tvTime.getText().toString().replace(".","-"));
        Log.e("~~~~~~~~~~","选择月份:"+postBean.getMonth());
        Disposable disposable = ApiUtil.getService().userDepositRecord(postBean, page)
                .compose(ResponseTransform.transformer())
                .subscribe(listBeanResponse -> {
                    // Both finish calls run whichever gesture started the request, so the
                    // indicator stops either way.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (listBeanResponse.isSuccess()) {
                        if (refresh) { //刷新数据
                            list.clear();
                        } else {//加载更多
                            // An empty later page undoes the increment: if page 3 returns nothing,
                            // page goes back to 2, and the next load-more asks for 3 again.
                            if (listBeanResponse.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(listBeanResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed load-more also undoes the increment and keeps the rows already
                        // shown, while a failed refresh empties the list so rows from an earlier
                        // month do not stay on screen.
                        if (!refresh) { //加载更多失败
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // The subscription is kept in the base activity's mDisposables together with the screen's
        // other requests.
        mDisposables.add(disposable);
    }

}
