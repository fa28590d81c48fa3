/*
 * Shows the warning-order list and its price total. Rows come from getSmartOrder, filtered by
 * facility ids that getFacilityIds reads from the home page. A plus or minus tap changes the row
 * count and the total on screen before calling the add or minus endpoint, and the change is undone
 * if the server refuses. A long press removes an item after confirmation and then reloads. The
 * adapter and every response callback share one ArrayList, which is changed in place.
 */
package com.bribeza.dingtone.mine.orderWarn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.orderWarn.good.WaterListActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Des：预警订单
 */
public class WarnOrderActivity extends BaseActivity {

    @BindView(R.id.act_warn_order_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_warn_order_tv_total)
    TextView tvTotal;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.act_warn_order_rv_data)
    RecyclerView rvData;

    private WarnOrderAdapter adapter;
    /**
     * Backing list of the adapter. It is created only in initAdapter and afterwards only cleared
     * and refilled, so the adapter keeps seeing the same object.
     */
    List<CarPayListBean.ListBean> list;
    /**
     * Read into each getData request. It starts empty, so requests sent before the home page
     * answers carry no ids.
     */
    private List<String> facilityIds = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.act_warn_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setRightTextListener(v -> {
            startActivity(new Intent(mContext, WaterListActivity.class));
        });
        // initAdapter must run first because every response callback writes into list and adapter.
        // getFacilityIds is asynchronous, so this first getData can go out with an empty
        // facilityIds list; getFacilityIds reloads once the ids have been filled.
        initAdapter();
        getFacilityIds();
        // onResume also calls getData, so a first launch can send up to three loads. Each success
        // clears and refills the rows, so the response that arrives last decides what is shown.
        getData();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new WarnOrderAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));

        rvData.addItemDecoration(dividerItemDecoration);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, GoodDetailActivity.class)
                    .putExtra("id", list.get(position).getId()));
        });
        // Returning true consumes the long press, so no click follows it. The item is removed only
        // if the dialog is confirmed.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDel(list.get(position).getId());
            return true;
        });
        // Type 1 means plus and any other value means minus. The count and total change at once,
        // and Add or Minus steps the count back if the call fails.
        adapter.numClick((type, position, id) -> {
            setNumber(id, type);
            Totle();
            if (type == 1) {
                Add(id);
            } else {
                Minus(id);
            }
        });
        // Pull-to-refresh reloads with the current facilityIds. getData ends the refresh animation
        // in its callback.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());

    }

    @OnClick({R.id.act_warn_order_tv_ending})
    public void onClick(View v) {
        if (v.getId() == R.id.act_warn_order_tv_ending) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = true;
            }
            // The cast to Serializable holds because list is the ArrayList made in initAdapter.
            // Every row is sent as checked.
            startActivity(new Intent(mContext, CartConfirmActivity.class).putExtra("list", (Serializable) list).putExtra("ShopCar", 2));
        }
    }

    /**
     * Moves the count of the first matching row one up for type 1 and one down for any other type,
     * redraws only that row and stops. No bound is checked here. Example: count 3 with type 2
     * becomes 2.
     */
    public void setNumber(String id, int type) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                int count = list.get(i).getCount();
                if (type == 1) {
                    list.get(i).setCount(count + 1);
                } else {
                    list.get(i).setCount(count - 1);
                }

                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sums salePrice times count over every row, checked or not, and shows the result with the
     * symbol at size 14 and the amount at size 20. Example: prices 1500 and 800 with counts 2 and
     * 1 give 3800, which centsTOyuan formats.
     */
    public void Totle() {
        int totle = 0;
        for (int i = 0; i < list.size(); i++) {

            totle += list.get(i).getSalePrice() * list.get(i).getCount();
        }
        SpanUtils.sizeSpan(tvTotal,
                new int[]{14, 20},
                new String[]{"￥", LittleUtils.centsTOyuan(totle)});


    }

    /**
     * The id goes as a one-element array. setNumber has already changed the count, so a refusal
     * steps it back and shows the server message.
     */
    public void Add(String id) {
        showLoadingDialog();
        // A success needs no work because the count was already raised on screen.
        Disposable disposable = ApiUtil.getService().smartOrderAdd(new String[]{id})
                .compose(ResponseTransform.transformer()).subscribe(
                        response -> {
                            dismissLoadingDialog();
                            if (!response.isSuccess()) {
                                setNumber(id, 2);
                                Totle();
                                showToastShort(response.getMsg());
                            }
                        });
        mDisposables.add(disposable);
    }

    /**
     * Works like Add but sends the bare id. A refusal uses type 1 to add back the unit that was
     * taken off.
     */
    public void Minus(String id) {
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().smartOrderMinus(id).compose(ResponseTransform.transformer()).subscribe(
                response -> {
                    dismissLoadingDialog();
                    if (!response.isSuccess()) {
                        setNumber(id, 1);
                        Totle();
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Shows no loading dialog. On success the whole list is loaded again from the server rather
     * than the row being removed on screen.
     */
    public void del(String id) {
        Disposable disposable = ApiUtil.getService().smartOrderRemove(new String[]{id})
                .compose(ResponseTransform.transformer()).subscribe(
                        response -> {
                            if (response.isSuccess()) {
                                showToastShort("删除成功");
                                getData();
                            } else {
                                showToastShort(response.getMsg());
                            }
                        });
        mDisposables.add(disposable);
    }

    /**
     * Both refresh and load-more are finished on every response, so the spinner stops either way.
     * A success replaces all rows and recomputes the total. A failure empties the rows and leaves
     * the total text unchanged.
     */
    public void getData() {
        SmartOrderRequest smartOrderRequest = new SmartOrderRequest();
        smartOrderRequest.setFacilityIds(facilityIds);
        Disposable disposable = ApiUtil.getService().getSmartOrder(smartOrderRequest).compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (response.isSuccess()) {
                        list.clear();
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        Totle();
                    } else {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);

    }

    /**
     * The cancel handler is empty, so that button only closes the dialog.
     */
    public void showDel(String id) {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("确定要删除这个商品吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                del(id);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * Fetches the list again each time the activity comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Replaces facilityIds with the ids from the home page. If that list is missing or empty, the
     * existing ids are kept. New ids reload the list, so it is filtered by them.
     */
    private void getFacilityIds() {

        Disposable disposable = ApiUtil.getService().getHomePage()
                .compose(ResponseTransform.transformer()).subscribe(response -> {
                    HomepageBean data = response.getData();
                    if (null != data) {
                        HomepageBean.HomeFacilityInfoDetailVOBean homeFacilityInfoDetailVO = data.getHomeFacilityInfoDetailVO();
                        if (null != homeFacilityInfoDetailVO) {
                            // This local list hides the field of the same name. It holds home-page
                            // facility entries, and the adapter rows are not touched here.
                            List<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean> list = homeFacilityInfoDetailVO.getList();
                            if (null != list && list.size() > 0) {
                                // The ids are cleared before refilling, so ids from an earlier
                                // call do not pile up. Duplicate ids in the response are kept.
                                facilityIds.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    facilityIds.add(list.get(i).getFacilityId());
                                }
                                getData();
                            }
                        }
                    }
                });
        mDisposables.add(disposable);
    }
}
