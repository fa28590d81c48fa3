/*
 * Shows the user's bound devices in a two-column grid that pages through the server list. The
 * refresh/load-more listener and onResume set the shared page and refresh fields, then call
 * getData. Its response callback reads those same fields to decide whether to replace or extend
 * the list and whether to step the page back. Tapping a card's body opens the detail screen. The
 * toolbar's right text opens the device-application list only once a city code is set.
 */
package com.bribeza.dingtone.home.boundDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.GridDividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.home.apply.DeviceListActivity;
import com.bribeza.dingtone.home.boundDevice.BoundDeviceDetails.BoundDeviceDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BoundDeviceActivity extends BaseActivity {

    @BindView(R.id.act_bound_device_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_bound_device_rv_data)
    RecyclerView rvData;
    @BindView(R.id.act_bound_device_toolbar)
    SimpleToolBar toolBar;

    /**
     * The adapter and list share one instance: getData changes list in place and then notifies the
     * adapter, so list is never reassigned after onCreate.
     */
    private BoundDeviceListAdapter adapter;
    private List<BindFacilityListBean.ListBean> list;

    /**
     * The 1-based number of the last page requested. getData steps it back by one when a load-more
     * fails or comes back empty, so the next load-more asks for that same page again.
     */
    private int page=1;
    /**
     * True when the next response should replace the list (first page), false when it should be
     * appended. It is always set together with page before getData is called.
     */
    private boolean refresh=true;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bound_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application screen needs LittleUtils.adcode, which is set once a city is chosen on
        // the home page. While it is empty, only a toast is shown.
        toolBar.setRightTextListener(v -> {

            if (TextUtils.isEmpty(LittleUtils.adcode)){
                LittleUtils.T(this,"请在首页选择城市后再申领设备");
            }else {
                startActivity(new Intent(mContext, DeviceListActivity.class));
            }
        });

        list = new ArrayList<>();
        adapter = new BoundDeviceListAdapter(list);

        // Two columns with a 10dp gap in both directions, converted to pixels for the decoration.
        rvData.setLayoutManager(new GridLayoutManager(mContext,2));
        final int dividerSize = DensityUtil.dp2px(10);
        GridDividerItemDecoration divider = new GridDividerItemDecoration(dividerSize, dividerSize);
        rvData.addItemDecoration(divider);
        rvData.setAdapter(adapter);

        // Only taps on the card's R.id.item view open the detail screen. The device id is sent
        // under "id", which the detail screen matches against fcode values.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId()==R.id.item){
                startActivity(new Intent(mContext,BoundDeviceDetailActivity.class)
                        .putExtra("id",list.get(position).getDeviceId())
                        .putExtra("title",list.get(position).getNote())
                );
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 are shown, load-more asks for page 3 in append
                // mode.
                page++;
                refresh=false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                refresh=true;
                getData();
            }
        });
    }

    /**
     * Reloads from page 1 each time the screen becomes visible, so returning from the detail or
     * application screen drops pages loaded earlier.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page=1;
        refresh=true;
        getData();
    }

    /**
     * page and refresh are read inside the callback, when the response arrives, not when the call
     * is made. Both indicators are finished first, so neither keeps spinning after a failed code.
     */
    public void getData(){
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().getBindFacilityList(page)
                .compose(ResponseTransform.transformer())
                .subscribe(new Consumer<Response<BindFacilityListBean>>() {
                    @Override
                    public void accept(Response<BindFacilityListBean> response) throws Exception {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        dismissLoadingDialog();
                        // A non-200 code on a load-more undoes the page increment. On a refresh it
                        // empties the grid instead of keeping stale devices.
                        if (response.getCode()!=200){
                            if (!refresh){
                                page--;
                            }else {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            if (refresh){
                                list.clear();
                            }else {
                                // An empty page while appending means nothing more is available.
                                // For example, an empty page 3 puts page back to 2.
                                if (response.getData().getList().size()==0){
                                    page--;
                                }
                            }
                            list.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // Added to the base class's mDisposables together with the screen's other subscriptions.
        mDisposables.add(disposable);
    }
}
