/*
 * Lists one month of point records for a single record type, with a header showing the month and
 * that month's paid and income totals. The type comes from newInstance arguments; the month is
 * read back from the header text tvTime. getData and getInOut share that text, type and page. They
 * run together when the view is created, on pull-to-refresh, on load-more and after a month is
 * picked. page and refresh are set before each call, and getData uses them when its reply arrives
 * to either replace or extend the list.
 */
package com.bribeza.dingtone.mine.integral;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.BalanceRecordPostBean;
import com.bribeza.dingtone.util.Bean.PointRecordBean;
import com.bribeza.dingtone.util.Bean.PointRecordInOutBean;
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

public class IntegralFragment extends BaseFragment {


    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.frag_integral_rv_data)
    RecyclerView rvData;

    private IntegralAdapter adapter;
    private List<PointRecordBean.ListBean> list;
    private TimePickerView mTimePickerView;
    private TextView tvTime, tv_paid, tv_income;
    /**
     * Formats the header month as yyyy.MM; getData and getInOut later read that text back as the
     * query month.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM", Locale.getDefault());

    /**
     * Only 0 and 1 are sent to the server; -1 sends no type.
     */
    private int type = 1;                    // 0使用   1获得   -1全部
    /**
     * One-based page number for userPointRecord; it moves back by one when a load-more brings
     * nothing.
     */
    private int page = 1;
    /**
     * True when the next getData reply should replace the list instead of being added to it.
     */
    private boolean refresh = true;

    /**
     * The type is passed through arguments, so the tab keeps its type if the fragment is
     * re-created.
     */
    public static IntegralFragment newInstance(int type) {

        Bundle args = new Bundle();

        IntegralFragment fragment = new IntegralFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type stays at its default of 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_integral;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because getData and getInOut read tvTime, which initHeaderView
        // creates.
        init();
        getData();
        getInOut();
    }

    private void init() {

        list = new ArrayList<>();

        adapter = new IntegralAdapter(mContext, list);
        // The header holds the month picker and totals, so it scrolls with the records.
        adapter.addHeaderView(initHeaderView());

        rvData.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setMargin(DensityUtil.dp2px(14), DensityUtil.dp2px(14));
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        itemDecoration.setFooterNum(1);
        itemDecoration.setHeaderNum(1);
        rvData.addItemDecoration(itemDecoration);

        rvData.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it; the totals request is repeated
                // unchanged.
                page += 1;
                refresh = false;
                getData();
                getInOut();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 1 and the header totals, for the month picked last.
                page = 1;
                refresh = true;
                getData();
                getInOut();
            }
        });

    }

    private View initHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_integral, null);
        tvTime = headerView.findViewById(R.id.header_integral_tv_time);
        tv_paid = headerView.findViewById(R.id.header_integral_tv_paid);
        tv_income = headerView.findViewById(R.id.header_integral_tv_income);
        // The header starts on the current month, so the first requests ask for this month.
        tvTime.setText(getDate(new Date()));
        View llTime = headerView.findViewById(R.id.header_integral_ll_time);
        llTime.setOnClickListener(view -> showTimeDialog());
        return headerView;
    }

    private String getDate(Date date) {
        return format.format(date);
    }

    private void showTimeDialog() {

        // The picker is built once and then reused. Its range ends at the moment it is first
        // built.
        if (mTimePickerView == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            startDate.set(2013, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();

            // Only the year and month columns are shown, and the chosen date is written back in
            // the same yyyy.MM form that getData reads.
            mTimePickerView = new TimePickerBuilder(mContext, (date, v) -> {
                // A choice updates the header text and reloads page 1 and the totals for it.
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
                tvTime.setText(format.format(date));
                page = 1;
                refresh = true;
                getData();
                getInOut();
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setLabel("年", "月", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
                    .build();
        }
        mTimePickerView.show();
    }

    public void getData() {
        BalanceRecordPostBean balanceRecordPostBean = new BalanceRecordPostBean();
        // For type -1 the type field stays unset, so the request is not filtered by type.
        if (type == 1 || type == 0)
            balanceRecordPostBean.setType(String.valueOf(type));

        // The header's yyyy.MM text is sent as yyyy-MM by swapping the dot for a dash.
        balanceRecordPostBean.setMonth(tvTime.getText().toString().replace(".", "-"));
        Log.e("~~~~~~~~~~", "选择月份:" + balanceRecordPostBean.getMonth());

        Disposable disposable = ApiUtil.getService().userPointRecord(balanceRecordPostBean, page)
                .compose(ResponseTransform.transformer())
                .subscribe((Response<PointRecordBean> response) -> {

                    // Both indicators are stopped on every reply, success or failure, because this
                    // method serves both gestures.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (response.isSuccess()) {

                        // A refresh replaces the list. An empty load-more page steps page back, so
                        // from page 3 a load-more asks 4, gets nothing, and returns to 3; the next
                        // load-more asks 4 again.
                        if (refresh)
                            list.clear();
                        else if (response.getData().getList().size() == 0){
                            page--;
                        }

                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();

                    } else {
                        // A failed load-more also rolls page back. A failed refresh empties the
                        // list, so records from another month are not left on screen.
                        if (!refresh) {
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
        mDisposables.add(disposable);
    }

    /**
     * Fetches the month's paid and income totals for the same type and month as getData; paging
     * does not affect it.
     */
    public void getInOut() {
        BalanceRecordPostBean balanceRecordPostBean = new BalanceRecordPostBean();
        if (type == 1 || type == 0)
            balanceRecordPostBean.setType(String.valueOf(type));

        balanceRecordPostBean.setMonth(tvTime.getText().toString().replace(".", "-"));
        Log.e("~~~~~~~~~~", "选择月份:" + balanceRecordPostBean.getMonth());

        Disposable disposable = ApiUtil.getService().searchMonthInOutData(balanceRecordPostBean)
                .compose(ResponseTransform.transformer())
                .subscribe((Response<PointRecordInOutBean> response) -> {
                    if (response.isSuccess()) {
                        // Out goes to the paid text and in to the income text; failure shows "0"
                        // in both.
                        tv_paid.setText(response.getData().getOut());
                        tv_income.setText(response.getData().getIn());
                    } else {
                        tv_paid.setText("0");
                        tv_income.setText("0");
                    }
                });
        mDisposables.add(disposable);
    }

}
