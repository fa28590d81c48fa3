/*
 * Shows a paged list of the user's ticket records with pull-to-refresh and load-more. onCreate
 * builds the adapter over a shared list and fetches page 1. The refresh listener sets page and the
 * refresh flag before calling getData, and the response handler reads both to decide whether to
 * replace or append rows and whether to roll the page back. The activity and the adapter hold the
 * same list instance, so every change is made to that list and then announced with
 * notifyDataSetChanged.
 */
package com.bribeza.dingtone.mine.waterVote.voteRecord;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.NullPostBean;
import com.bribeza.dingtone.util.Bean.UserTicketRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VoteRecordActivity extends BaseActivity {
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.act_vote_rv_data)
    RecyclerView rv_data;
    private VoteRecordAdapter adapter;
    /**
     * Page number sent with the next request. It starts at 1, rises on load-more, and steps back
     * when a load-more returns nothing or fails.
     */
    private int page = 1;
    /**
     * True when the pending response should replace the list; false when it should be appended.
     */
    private boolean refresh = true;
    List<UserTicketRecordBean.ListBean> list;

    @Override
    protected int getLayoutResource() {
        return R.layout.aty_vote_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        // initAdapter must run first because the getData callback writes into list and adapter.
        getData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new VoteRecordAdapter(list);
        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rv_data.addItemDecoration(divider);
        rv_data.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getData undoes this on an empty
                // page or a failure. Example: loading page 3 returns no rows, so page drops back
                // to 2 and the next load-more asks for page 3 again.
                page++;
                refresh = false;
                getData();
            }
        });
    }

    public void getData() {
        Disposable disposable = ApiUtil.getService().userTicketRecord(new NullPostBean(), page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Both finish calls run on every response, so neither the refresh header nor
                    // the load-more footer keeps spinning after success or failure.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (response.isSuccess()) {
                        if (refresh) {
                            list.clear();
                        } else {
                            // No more records: stay on the last loaded page
                            if (response.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed load-more rolls the page back, while a failed refresh empties
                        // the list so earlier rows are not left on screen.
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
}
