/*
 * Holds one tab of the after-sale list. It fetches pages of orders for a single state from
 * afterSaleList and shows them in a pull-to-refresh RecyclerView. The state arrives through
 * newInstance's arguments, is read in onCreate and is handed to the adapter in onViewCreated. page
 * and refresh are shared by the refresh/load-more listener, onResume and the response handler:
 * callers set both before getData, which reads page for the request and refresh when the reply
 * arrives. Tapping a row opens SaleOrderDetailActivity with that order's id and type and this
 * tab's state.
 */
package com.bribeza.dingtone.mine.orderSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.orderSale.detail.SaleOrderDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AfterSaleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frag_sale_order_rv_data)
    RecyclerView rvData;

    private SaleOrderAdapter adapter;
    /**
     * The adapter holds this same list object, so the rows are updated by changing it and calling
     * notifyDataSetChanged. Assigning a new list would leave the adapter on the old one.
     */
    List<AfterSaleListBean.ListBean> list;
    private int state;
    /**
     * Pages are 1-based. Refresh and onResume reset the page to 1.
     */
    private int page = 1;
    private boolean refresh = true;

    public static SaleOrderFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        SaleOrderFragment fragment = new SaleOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_sale_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, state keeps its default of 0.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(decoration);

        adapter = new SaleOrderAdapter(list, state);
        rvData.setAdapter(adapter);
        // Indexing into list by position matches the adapter's rows because both share the one
        // list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            startActivity(new Intent(mContext, SaleOrderDetailActivity.class)
                    .putExtra("id", list.get(position).getId())
                    .putExtra("type", list.get(position).getType())
                    .putExtra("state", state));
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. The response handler steps it back if the
                // page comes back empty or fails.
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    /**
     * Every return to the foreground reloads page 1, for example after coming back from the detail
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        refresh = true;
        getData();
    }

    public void getData() {
        Disposable disposable = ApiUtil.getService()
                .afterSaleList(state, page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Both finish calls run whichever gesture started the request, so neither
                    // spinner is left running.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (response.getCode() == 200) {
                        if (refresh) {
                            list.clear();
                        } else {
                            // An empty load-more page undoes the increment. If page 3 comes back
                            // empty, page returns to 2, and the next load-more asks for page 3
                            // again.
                            if (response.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code on load-more rolls the page back. On a refresh it empties
                        // the list, so no stale rows remain.
                        if (!refresh) {
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // The subscription is kept in mDisposables with the fragment's other subscriptions.
        mDisposables.add(disposable);
    }
}
