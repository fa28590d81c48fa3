/*
 * Lists facilities page by page in a two-column grid, with pull to refresh and load more. onResume
 * and refresh reset to page 1 and replace the list, while load more asks for the next page and
 * appends to it. The refresh flag tells the shared getData callback which of these it serves, and
 * page is rolled back when a request yields nothing. Tapping a tile opens ApplyActivity with that
 * item's cid as "id".
 */
package com.bribeza.dingtone.home.apply;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.GridDividerItemDecoration;
import com.bribeza.dingtone.home.apply.ApplyDetails.ApplyActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.FacilitylistBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.act_device_list_rv_data)
    RecyclerView rvData;


    @BindView(R.id.act_device_list_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DeviceListAdapter adapter;
    private List<FacilitylistBean.ListBean> list;
    private int page = 1;
    /**
     * true when the pending request should replace the list, false when it should append to it.
     */
    private boolean refresh = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        list = new ArrayList<>();
        adapter = new DeviceListAdapter(list);
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The same 8dp gap is used horizontally and vertically between tiles.
        int space = DensityUtil.dp2px(8);
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(space, space);
        rvData.setAdapter(adapter);
        rvData.addItemDecoration(decoration);

        // The index is read from list, which the adapter shows in the same order.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, ApplyActivity.class)
                    .putExtra("id", list.get(position).getCid()));
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, so the first load happens here rather
        // than in onCreate.
        page = 1;
        refresh = true;
        getData();
    }

    /**
     * Requests page for LittleUtils.adcode. Both the refresh and the load-more indicators are
     * closed on any response, whichever one triggered the request.
     */
    public void getData(){
        loading();
        Disposable disposable = ApiUtil.getService()
                .getFacilitylist(LittleUtils.adcode, page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    loadComplete();
                    // On failure, load more steps page back so the next attempt asks for the same
                    // page again, and a failed refresh empties the list.
                    if (response.getCode() != 200){
                        if (!refresh){
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // Refresh replaces the list and load more appends to it. Example: at page
                        // 3 a load more returns nothing, page goes back to 2, and the next load
                        // more asks for page 3 again.
                        if (refresh){
                            list.clear();
                        } else if (response.getData().getList().size() == 0){
                            // no more data, stay on the last loaded page
                            page--;
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_list;
    }
}
