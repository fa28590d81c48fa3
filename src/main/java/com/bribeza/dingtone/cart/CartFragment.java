/*
 * Shows the shopping cart as a pull-to-refresh list, keeps each row's check state and quantity in
 * one list shared with the adapter, and derives the bottom total and the select-all box from that
 * list. getData reloads the rows from the server and resets the bottom bar to checkout mode. The
 * toolbar's right text toggles isManage, which decides whether the bottom button deletes the
 * checked rows or opens the confirm screen with them. Quantity taps change the local count and
 * total first, then call the add or minus endpoint, and reload only if that call fails. After each
 * successful load the summed item count is passed to the registered callback.
 */
package com.bribeza.dingtone.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.CarNumCallBack;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车fragment
 */

public class CartFragment extends BaseFragment {
    @BindView(R.id.frag_cart_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.frag_cart_rv_data)
    RecyclerView rvData;
    @BindView(R.id.frag_cart_cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.frag_cart_tv_bottomTotal)
    LinearLayout tvBottomTotal;
    @BindView(R.id.frag_cart_tv_money)
    TextView tv_money;
    @BindView(R.id.frag_cart_tv_bottomRight)
    TextView tvRight;
    private CartAdapter adapter;
    /**
     * True means delete mode: the bottom total is hidden and the bottom button reads delete; it is
     * saved in onSaveInstanceState and restored in onViewCreated.
     */
    private boolean isManage = false;
    /**
     * Mirrors the select-all box; onClick reads this flag, not the box's own checked state, to
     * decide whether to check or uncheck every row.
     */
    private boolean isall = false;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned after init.
     */
    private List<CarPayListBean.ListBean> list;
    private CarNumCallBack callBack;
    /**
     * Sum of item counts, not of rows: two rows with counts 2 and 3 give 5.
     */
    private int carNum = 0;

    public static CartFragment newInstance(){
        return new CartFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_cart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the mode flag is restored; a later successful getData sets it back to false.
        if(savedInstanceState != null){
            isManage = savedInstanceState.getBoolean("isManage");
        }
        initToolbar();
        init();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    private void initToolbar() {
        toolBar.setRightTextListener(view -> {
            // Leaving delete mode: the total is shown again and recomputed, since checks may have
            // changed while it was hidden.
            if (isManage) {
                tvBottomTotal.setVisibility(View.VISIBLE);
                Totle();////////////////////////////////////////////////算总价
                tvRight.setText(R.string.close_account);
                toolBar.setRightText(R.string.manage);
            } else {
                tvBottomTotal.setVisibility(View.GONE);
                tvRight.setText(R.string.delete);
                toolBar.setRightText(R.string.finish);
            }
            isManage = !isManage;
        });
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new CartAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));

        rvData.addItemDecoration(decoration);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("id", list.get(position).getId())));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the row's check box is handled here; the quantity buttons report through
            // numClick below.
            if (view.getId() == R.id.item_shopping_cart_check) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == list.get(position).getId()) {
                        list.get(position).isCheck = !list.get(i).isCheck;
                        adapter.notifyItemChanged(position);
                        break;
                    }
                }

                // After each single toggle the select-all box is set to match whether every row is
                // now checked.
                if(Examine()){
                    isall = true;
                    cb_selectAll.setChecked(true);
                }else{
                    isall = false;
                    cb_selectAll.setChecked(false);
                }
                Totle();
            }
        });
        // The count and total change before the request returns; if the server rejects it, Add or
        // Minus reloads the list, which puts the server's count back. Type 1 means plus, any other
        // value means minus.
        adapter.numClick((type, position,carPayId) -> {//修改数值
            setNumber(carPayId,type);
            Totle();

            if(type == 1){
                Add(carPayId);
            }else{
                Minus(carPayId);
            }
        });

        // Load-more is off, so pulling to refresh and onResume are the only triggers for a reload.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });

    }

    @OnClick({R.id.frag_cart_cb_selectAll,R.id.frag_cart_tv_bottomRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_cb_selectAll://////////////////全选
                // With no rows and select-all not set, the box the click just checked is unchecked
                // again and nothing else happens.
                if(list != null && list.size() <= 0 && isall == false){
                    ToastUtil.showIconToast(getActivity(),"没有可选商品");
                    cb_selectAll.setChecked(false);
                    return;
                }

                // The direction comes from isall: if it was set, every row is unchecked; otherwise
                // every row is checked.
                if(isall ==  true){
                    isall = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isCheck = false;
                        adapter.notifyDataSetChanged();
                    }
                    cb_selectAll.setChecked(false);
                }else{
                    isall = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isCheck = true;
                        adapter.notifyDataSetChanged();
                    }
                    cb_selectAll.setChecked(true);
                }
                Totle();
                break;
            case R.id.frag_cart_tv_bottomRight://////批量////删除////结算
                // Ids of the checked rows decide whether anything is selected and are what the
                // delete request sends; checkout instead passes the full row objects.
                List<String> checkedIds =new ArrayList<>();
                checkedIds.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck ){
                        checkedIds.add(list.get(i).getId());
                    }
                }

                if(isManage){//删除
                    if(checkedIds.size() == 0){
                        LittleUtils.T(mContext,"请选择需要删除的商品");
                    }else{
                        showDeleteDialog(checkedIds);
                    }
                }else{//结算
                    if(checkedIds.size() == 0){
                        LittleUtils.T(mContext,"请选择需要结算的商品");
                    }else{
                        ////////////////////跳转
                        List<CarPayListBean.ListBean>  checkedGoods = new ArrayList<>();
                        for(int i = 0 ; i < list.size();i++){
                            if(list.get(i).isCheck){
                                checkedGoods.add(list.get(i));
                            }
                        }
                        // The checked rows go to the confirm screen as one serializable list,
                        // together with a ShopCar extra of 1.
                        startActivity(new Intent(mContext, CartConfirmActivity.class).putExtra("list", (Serializable) checkedGoods).putExtra("ShopCar",1));
                    }
                }

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared refresh flag is set, the bottom bar is reset at once instead of waiting
        // for the reload; both branches reload.
        if(LittleUtils.CarIsRefresh){
            getData();
            cb_selectAll.setChecked(false);
            isall = false;
            tv_money.setText("0.00");
            tvBottomTotal.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.close_account);
            toolBar.setRightText(R.string.manage);
            isManage = false;
        } else {
            getData();
        }
    }

    /**
     * The callback receives carNum after every successful load and is skipped while it is null.
     */
    public void setCallBack(CarNumCallBack callBack) {
        this.callBack = callBack;
    }

    ////////////////////////////////////////////////////////////////////////////////////////获取购物车数据
    public void getData() {
        Disposable disposable = ApiUtil.getService().getCarPayList()
                .compose(ResponseTransform.transformer())
                .subscribe(listResponse -> {
                    // The refresh indicator is stopped whatever the response says.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();

                    if (listResponse.isSuccess()) {
                        // Clears the shared flag so the next onResume skips the early reset.
                        LittleUtils.CarIsRefresh =false;
                        list.clear();
                        list.addAll(listResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The new rows replace the old ones, so the select-all box, the zero
                        // total, the visible bottom total and checkout mode are all reset to
                        // match.
                        cb_selectAll.setChecked(false);
                        isall = false;
                        tv_money.setText("0.00");
                        tvBottomTotal.setVisibility(View.VISIBLE);
                        tvRight.setText(R.string.close_account);
                        toolBar.setRightText(R.string.manage);
                        isManage = false;

                        carNum = 0;
                        if(list == null){
                            carNum = 0;
                        }else{
                            if(list.size() == 0){
                                carNum = 0;
                            }else{
                                for(int i = 0 ; i < list.size();i++){
                                    carNum += list.get(i).getCount();
                                }

                            }
                        }

                        if(callBack != null){
                            callBack.CarNumBack(carNum);
                        }
                    } else {
                        // On a failed response the list is emptied and the server's message is
                        // shown.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        LittleUtils.T(mContext,listResponse.getMsg());
                    }
                    // The success branch already cleared isManage, so this runs only after a
                    // failure while in delete mode, returning the bar to checkout mode.
                    if (isManage&&list.size()==0) {//当删除全部时，改变按钮文字
                        cb_selectAll.setChecked(false);
                        tv_money.setText("0.00");
                        tvBottomTotal.setVisibility(View.VISIBLE);
                        tvRight.setText(R.string.close_account);
                        toolBar.setRightText(R.string.manage);
                        isManage = false;

                    }

                });
        mDisposables.add(disposable);

    }


    /**
     * Shows the loading dialog until the response arrives; on failure it shows the message and
     * reloads to undo the local count change made by setNumber.
     */
    public void Add(String carPayId) {
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().CarPayAdd(carPayId)
                .compose(ResponseTransform.transformer())
                .subscribe(listResponse -> {
                    dismissLoadingDialog();
                    if (!listResponse.isSuccess()) {
                        LittleUtils.T(mContext,listResponse.getMsg());
                        getData();
                    }

                });
        mDisposables.add(disposable);
    }
    /**
     * Same flow as Add, calling the decrement endpoint instead.
     */
    public void Minus(String carPayId) {
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().CarPayMinus(carPayId)
                .compose(ResponseTransform.transformer())
                .subscribe(listResponse -> {
                    dismissLoadingDialog();
                    if (!listResponse.isSuccess()) {
                        LittleUtils.T(mContext,listResponse.getMsg());
                        getData();
                    }

                });
        mDisposables.add(disposable);
    }


    /**
     * Returns false at the first unchecked row, so an empty list yields true.
     */
    public boolean Examine(){//判断是否全选框

        for (int i = 0; i < list.size(); i++) {
            if( list.get(i).isCheck != true){
                return false;
            }
        }

        return true;
    }

    /**
     * Sums price times count over checked rows in cents and formats the result as yuan: a row at
     * 1250 with count 2 plus a row at 300 with count 1 gives 2800.
     */
    public void Totle(){//计算总金额
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isCheck){
                int pay = list.get(i).getSalePrice();
                int num = list.get(i).getCount();
                total = total + pay * num;
            }
        }

        tv_money.setText(LittleUtils.centsTOyuan(total));//显示总金额
    }

    /**
     * Adjusts the count of the first row whose id matches by one in the direction given by type,
     * then redraws only that row.
     */
    public void setNumber(String id ,int type){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getId() == id){
                int number = list.get(i).getCount();
                if(type == 1){
                    list.get(i).setCount(number + 1);
                }else{
                    list.get(i).setCount(number - 1);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////选中商品的删除
    private CommonDialog mDeleteWarnDialog;
    // ids the reused dialog deletes on confirm
    private String[] mDeleteIds;
    /**
     * The ids are copied into mDeleteIds each time, and the dialog is built only once; its confirm
     * listener reads that field when clicked, so each confirmation deletes the latest selection.
     */
    private void showDeleteDialog(List<String> checkedIds) {
        String[] ids = new String[checkedIds.size()];
        for(int i = 0 ; i < checkedIds.size();i++){
            ids[i] = checkedIds.get(i);
        }
        mDeleteIds = ids;

        if (mDeleteWarnDialog == null) {
            mDeleteWarnDialog = new CommonDialog
                    .Builder(mContext)
                    .setTitle(R.string.delete_warn)
                    .setRightClickListener(v -> {
                        Remove(mDeleteIds);
                    })
                    .build();
        }

        mDeleteWarnDialog.show();
    }


    ///////////////////////////////////////////////////////////////////////////////////////删除选中商品
    public void Remove(String[] ids){
        // On success a toast is shown and the list is reloaded, which also clears the selection
        // and leaves delete mode; on failure only the server's message is shown.
        Disposable disposable = ApiUtil.getService().CarPayRemove(ids)
                .compose(ResponseTransform.transformer())
                .subscribe(listResponse -> {
                    if (listResponse.isSuccess()) {
                        ToastUtil.showIconToast(mContext, R.string.delete_success);
                        getData();

                    }else{
                        LittleUtils.T(mContext,listResponse.getMsg());
                    }

                });
        mDisposables.add(disposable);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The mode flag is written before the super call so it is stored with the rest of the
        // fragment's saved state.
        outState.putBoolean("isManage",isManage);
        super.onSaveInstanceState(outState);
    }
}
