/*
 * Lists the user's invoice history and opens the detail screen for a tapped row. The activity and
 * its adapter share one list instance. Each successful fetch replaces that list's contents and
 * notifies the adapter. A fetch runs on creation and again on every pull-to-refresh.
 */
package com.bribeza.dingtone.mine.bill.history;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.bill.billDetail.BillDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryActivity extends BaseActivity {
    @BindView(R.id.act_bill_history_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_bill_history_rv_data)
    RecyclerView rvData;
    /**
     * This same instance is passed to the adapter, so changes here are what the adapter displays
     * after notifyDataSetChanged.
     */
    private List<BillHistoryBean> list=new ArrayList<>();
    private BillHistoryAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bill_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only pull-to-refresh is enabled; the whole history arrives in one request.
        refreshLayout.setEnableLoadMore(false);

        initAdapter();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBillHistoryList();
            // The indicator finishes right after the request starts, not when the data arrives.
            refreshLayout.finishRefresh(true);
        });

        getBillHistoryList();

    }

    private void initAdapter(){
        adapter=new BillHistoryAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(dividerItemDecoration);
        rvData.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(mContext,BillDetailActivity.class);
            // The position indexes the shared list directly, which matches because no header views
            // are added to the adapter.
            intent.putExtra("billsId",list.get(position).getBillsId());
            startActivity(intent);
        });
    }

    public void getBillHistoryList() {
        Disposable dis = ApiUtil.getService().getBillHistoryList().
                compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        List<BillHistoryBean> data = response.getData();
                        // Clearing before adding means the list holds exactly the latest response;
                        // a failed response leaves the previous rows in place.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e("TAG", "getBillHistoryList: "+response.getMsg() );
                    }
                });
        mDisposables.add(dis);
    }
}
