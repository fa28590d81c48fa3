/*
 * Shows the estates for the region id passed in extra "id" and returns the tapped one to the
 * caller as extras "id" and "name". initAdapter must run before getAreaList, because the response
 * callback refills areaBeans and notifies adapter. getRetryRunnable returns the same load as the
 * retry action.
 */
package com.bribeza.dingtone.home.apply.order.address.area;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.EstatelistBean;
import com.bribeza.dingtone.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAreaActivity extends BaseActivity {

    @BindView(R.id.act_choice_area_rv_data)
    RecyclerView rvData;

    /**
     * The adapter and the click handler share this list, and the handler reads it by position, so
     * it is refilled in place rather than replaced.
     */
    private List<EstatelistBean.ListBean> areaBeans;
    private AreaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        getAreaList();
    }

    @Override
    protected Runnable getRetryRunnable() {
        return this::getAreaList;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_choice_area;
    }

    private void initAdapter() {
        areaBeans = new ArrayList<>();
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        divider.setMargin(DensityUtil.dp2px(16), 0);
        rvData.addItemDecoration(divider);
        adapter = new AreaAdapter(areaBeans);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The caller, such as AddressActivity, stores the id as the estate and the name as its
            // label.
            setResult(RESULT_OK, new Intent().putExtra("id", areaBeans.get(position).getId())
                    .putExtra("name", areaBeans.get(position).getName()));
            finish();
        });
    }

    private void getAreaList() {
        loading();
        String id = getIntent().getStringExtra("id");
        Disposable disposable = ApiUtil.getService().getEstatelist(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        // Clearing first keeps a retry from duplicating rows.
                        areaBeans.clear();
                        areaBeans.addAll(response.getData().getList());

                        // A fixed "其他小区" entry with id "0" always ends the list, so an estate can
                        // be chosen even when the region has none.
                        EstatelistBean.ListBean listBean = new EstatelistBean.ListBean();
                        listBean.setId("0");
                        listBean.setName("其他小区");
                        areaBeans.add(listBean);

                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the loading state switches to its error form and the server
                        // message is shown, and the retry action reloads.
                        loadError();
                        ToastUtil.showIconToast(this, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
