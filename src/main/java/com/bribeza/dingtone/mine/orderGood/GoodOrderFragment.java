/*
 * Shows the goods-order list for one state filter, loading it from the server page by page with
 * pull-to-refresh and load-more. It routes row and button taps to detail, payment, evaluation,
 * reorder and cancel actions. The filter arrives through newInstance's arguments and is read in
 * onCreate; onViewCreated sets up the list, and onResume loads page 1 each time the fragment
 * resumes. Callers set page and refresh before calling getData, whose response handler reads
 * refresh to decide between replacing and appending rows, and may roll page back.
 */
package com.bribeza.dingtone.mine.orderGood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mall.detail.confirm.GoodConfirmActivity;
import com.bribeza.dingtone.mine.orderGood.detail.GoodOrderDetailActivity;
import com.bribeza.dingtone.mine.orderGood.evaluate.GoodEvaluateActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.OrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodOrderFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frag_good_oder_rv_data)
    RecyclerView rvData;
    /**
     * Backing list handed to the adapter. getData changes it in place and then notifies the
     * adapter, so the instance must stay the same after init.
     */
    private List<OrderBean.ListBean> list;

    /**
     * Page number sent with the next request, starting at 1. Load-more raises it before the call,
     * and getData lowers it again when that page fails or comes back empty.
     */
    private int page = 1;
    private GoodOrderAdapter adapter;
    /**
     * State filter from the arguments, sent unchanged to getOrderslist; GoodOrderState.ALL is -1.
     */
    private int state;
    /**
     * True when the next response should replace the list; false when it should be appended.
     */
    private boolean refresh = true;
    private CommonDialog mDeleteWarnDialog;
    /**
     * Holds the row's id field, not its orderId, as a string for cancelOrder.
     */
    private String mCancelId;

    public static GoodOrderFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        GoodOrderFragment fragment = new GoodOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, state stays 0, which is the CLOSE value.
            state = getArguments().getInt("state");

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        list = new ArrayList<>();
        // The adapter keeps this same list instance, which getData fills later.
        adapter = new GoodOrderAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(divider);
        rvData.setAdapter(adapter);
        // 添加条目点击事件（无子布局）
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // An unpaid order opens the confirm screen so it can be paid; every other status opens
            // the detail screen.
            if(list.get(position).getStatus() != GoodOrderState.NO_PAYMENT)
        {
                SeeDetails(position);
            }else {
                startActivity(new Intent(mContext, GoodConfirmActivity.class)
                        .putExtra("orderid", list.get(position).getOrderId()));
            }
        });

        // 添加条目子布局点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Which cases can be reached depends on the buttons GoodOrderAdapter shows per status.
            // btn1 is made visible only on FOR_EVALUATE rows, where it opens details.
            switch (view.getId()) {
                case R.id.item_good_order_tv_btn1:
                    SeeDetails(position);
                    break;
                case R.id.item_good_order_tv_btn2:
                    switch (list.get(position).getStatus()) {
                        case GoodOrderState.NO_PAYMENT:
                            // Cancelling uses the row's numeric id turned into a string, not its
                            // orderId.
                            showDeleteDialog(String.valueOf(list.get(position).getId()));
                            break;
                        case GoodOrderState.FOR_EVALUATE:
                            againOneMoreOrder(list.get(position).getOrderId());
                            break;
                        case GoodOrderState.FINISH:
                            SeeDetails(position);
                            break;
                        case GoodOrderState.IN_BOUND:
                            break;
                        case GoodOrderState.IN_DISTRIBUTION:
                            break;
                        case GoodOrderState.FOR_DISTRIBUTION:
                            break;
                    }
                    break;
                case R.id.item_good_order_tv_btn3:
                    switch (list.get(position).getStatus()) {
                        case GoodOrderState.NO_PAYMENT:
                            startActivity(new Intent(mContext, GoodConfirmActivity.class)
                                    .putExtra("orderid", list.get(position).getOrderId()));
                            break;
                        case GoodOrderState.FOR_DISTRIBUTION:
                        case GoodOrderState.IN_DISTRIBUTION:
                        case GoodOrderState.IN_BOUND:
                            SeeDetails(position);
                            break;
                        case GoodOrderState.FINISH:
                            againOneMoreOrder(list.get(position).getOrderId());
                            break;
                        case GoodOrderState.FOR_EVALUATE:
                            // The evaluate screen gets the order's goods as a Serializable extra.
                            // onActivityResult checks this same request code to reload after a
                            // successful evaluation.
                            startActivityForResult(new Intent(mContext, GoodEvaluateActivity.class)
                                    .putExtra("bean", (Serializable) list.get(position).getOrderRecordItems())
                                    .putExtra("orderid", list.get(position).getOrderId()), 49374);
                            break;
                        case GoodOrderState.CLOSE:
                            SeeDetails(position);
                            break;

                    }
                    break;

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the call, so getData requests the next page; if that page
                // fails or is empty, getData lowers it back.
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and replaces the list.
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the evaluate request code, and only when the returned Intent carries
        // the string "success" under the "success" key.
        if (requestCode == 49374 && data != null && "success".equals(data.getStringExtra("success"))) {
            page = 1;
            refresh = true;
            getData();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_good_order;
    }

    public void SeeDetails(int position) {
        Intent intent = new Intent(mContext, GoodOrderDetailActivity.class);
        intent.putExtra("state", list.get(position).getStatus())
                .putExtra("type", list.get(position).getType())
                .putExtra("orderid", list.get(position).getOrderId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the return from the detail, confirm or
        // evaluate screens, so earlier load-more pages are dropped.
        page = 1;
        refresh = true;
        getData();
    }

    public void getData() {
        Disposable disposable = ApiUtil.getService()
                .getOrderslist(state, page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Both indicators are stopped, whichever action started the request, because
                    // getData does not track which one is running.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (response.getCode() != 200) {
                        // On a failed load-more, page is rolled back so the next load-more asks
                        // for the same page again. A failed refresh empties the list.
                        if (!refresh) {
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (refresh) {
                            list.clear();
                        } else {
                            // An empty load-more page also rolls page back. For example, if page 3
                            // returns no rows, page becomes 2 and the next load-more asks for 3
                            // again.
                            if (response.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
        mDisposables.add(disposable);
    }

    private void showDeleteDialog(String id) {
        // The dialog is built on the first call and reused on later calls; it cancels the order
        // last asked for.
        mCancelId = id;
        if (mDeleteWarnDialog == null) {
            mDeleteWarnDialog = new CommonDialog.Builder(mContext)
                    // 标题
                    .setTitle(R.string.delete_order)
                    // 右键按钮点击事件
                    .setRightClickListener(v -> cancelOrder(mCancelId))
                    .build();
        }
        mDeleteWarnDialog.show();
    }

    /**
     * 再来一单
     *
     * @param orderId
     */
    public void againOneMoreOrder(String orderId) {
        Disposable disposable = ApiUtil.getService()
                .againOneMoreOrder(orderId)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Success only shows a toast saying the goods were added to the cart; the list
                    // is not reloaded.
                    if (response.isSuccess()) {
                        Toast.makeText(mContext, "已将商品加入购物车,请前往购物车进行结算", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext,
                                response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 取消订单
     * @param orderId
     */
    public void cancelOrder(String orderId) {
        // Called from the dialog's right button with mCancelId. On failure it shows the server
        // message and leaves the list as it is.
        Disposable disposable = ApiUtil.getService()
                .cancelOrder(orderId)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Reloads from page 1, as a load-more page would repeat the rows.
                        page = 1;
                        refresh = true;
                        getData();
                    } else {
                        Toast.makeText(mContext,
                                response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);
    }
}
