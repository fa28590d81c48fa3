/*
 * Shows the mall tab. getTypes loads the root goods type and its direct children into a horizontal
 * chip row, getGoods loads the goods of the current typeId, and tapping a chip updates typeId,
 * moves the highlight and reloads the goods. typeId survives recreation through the saved state.
 * Adding to the cart needs a login and either a device or a paid deposit, after which the cart
 * badge is reloaded through the callback the host supplies with setCallBack. Both lists load in
 * onViewCreated, and the badge reloads on every resume.
 */
package com.bribeza.dingtone.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.ShapeTextView;
import com.bribeza.dingtone.home.brand.BrandAdapter;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mall.search.SearchActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.Bean.GoodsListPostBean;
import com.bribeza.dingtone.util.Bean.GoodsTypeBean;
import com.bribeza.dingtone.util.CarNumCallBack;
import com.bribeza.dingtone.util.LittleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城: a search entry, a row of goods types (all goods first, then the top-level types) and the
 * goods of the chosen type, each addable to the cart.
 */
public class MallFragment extends BaseFragment {

    /**
     * The root of the type tree; its node stands for all goods.
     */
    private static final String ROOT_TYPE_ID = "0";

    /**
     * Assigned in onViewCreated before the first getGoods call; the goods response handler calls
     * finishRefresh on it.
     */
    private SmartRefreshLayout refreshLayout;
    private List<GoodsTypeBean> typeList;
    private TypeAdapter typeAdapter;
    private List<GoodsListBean.ListBean> goodsList;
    private BrandAdapter goodsAdapter;
    /**
     * Starts at the root, so a first load shows all goods.
     */
    private String typeId = ROOT_TYPE_ID;
    private CarNumCallBack callBack;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_mall;
    }

    public void setCallBack(CarNumCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before either list is requested, so getTypes highlights the saved type and
        // getGoods loads its goods.
        if (savedInstanceState != null) {
            typeId = savedInstanceState.getString("typeId", ROOT_TYPE_ID);
        }

        // 商品搜索 (type 0)
        view.findViewById(R.id.frag_mall_searchView).setOnClickListener(v ->
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 0)));

        typeList = new ArrayList<>();
        typeAdapter = new TypeAdapter(typeList);
        RecyclerView rvType = view.findViewById(R.id.frag_mall_rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // typeId changes before getGoods reads it; the chip highlight moves at once while the
            // goods load.
            typeId = typeList.get(position).getId();
            typeAdapter.select(position);
            getGoods();
        });

        goodsList = new ArrayList<>();
        // Goods rows reuse the brand adapter; its join-cart child view is what the child click
        // listener below responds to.
        goodsAdapter = new BrandAdapter(goodsList);
        RecyclerView rvGoods = view.findViewById(R.id.frag_mall_rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        decoration.setMargin(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(12.0F));
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        rvGoods.addItemDecoration(decoration);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, v, position) -> startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("id", goodsList.get(position).getId())));
        goodsAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.item_good_img_joinCart) {
                if (!LittleUtils.isLogin(mContext)) {
                    return;
                }
                // Same rule as BrandActivity: goods are sold only to users with a device.
                if (!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0) {
                    LittleUtils.T(mContext, "请先申领设备");
                    return;
                }
                // Posts the id of the goods row that was tapped.
                CarPayAdd(goodsList.get(position).getId());
            }
        });

        refreshLayout = view.findViewById(R.id.frag_mall_refreshLayout);
        // All goods of a type come in one request, so loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getGoods());

        getTypes();
        getGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the badge so it reflects cart changes made on other screens.
        getCarNumData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The type is written before calling super, so it is saved together with the rest of the
        // fragment's state.
        outState.putString("typeId", typeId);
        super.onSaveInstanceState(outState);
    }

    private void getTypes() {
        // The response's root node becomes the first chip, standing for all goods, and its direct
        // children follow in the order given.
        Disposable disposable = ApiUtil.getService().getGoodsType(ROOT_TYPE_ID)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        GoodsTypeBean root = response.getData();
                        typeList.clear();
                        typeList.add(root);
                        if (root.getList() != null) {
                            typeList.addAll(root.getList());
                        }
                        // If typeId matches no loaded type, chip 0 (all goods) is selected; if it
                        // matches more than one, the last match wins.
                        int selected = 0;
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).getId().equals(typeId)) {
                                selected = i;
                            }
                        }
                        // select redraws the old and new chips, and notifyDataSetChanged then
                        // redraws every chip because the whole list was replaced.
                        typeAdapter.select(selected);
                        typeAdapter.notifyDataSetChanged();
                    } else {
                        LittleUtils.T(mContext, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    private void getGoods() {
        GoodsListPostBean bean = new GoodsListPostBean();
        // typeId goes out as the second-class id, so the root id "0" asks for all goods.
        bean.setSecondClassId(typeId);
        Disposable disposable = ApiUtil.getService().getGoodsList(bean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    refreshLayout.finishRefresh();
                    // The list is cleared on every response, so a failure empties it and also
                    // shows the server's message.
                    goodsList.clear();
                    if (response.isSuccess() && response.getData().getList() != null) {
                        goodsList.addAll(response.getData().getList());
                    } else if (!response.isSuccess()) {
                        LittleUtils.T(mContext, response.getMsg());
                    }
                    goodsAdapter.notifyDataSetChanged();
                });
        mDisposables.add(disposable);
    }

    private void CarPayAdd(String id) {
        Disposable disposable = ApiUtil.getService().CarPayAdd(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LittleUtils.T(mContext, "添加成功");
                        // Raises the shared cart-refresh flag, then fetches the badge count again
                        // from the server rather than adding one locally.
                        LittleUtils.CarIsRefresh = true;
                        getCarNumData();
                    } else {
                        LittleUtils.T(mContext, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Cart badge: the sum of the counts of all cart rows.
     */
    private void getCarNumData() {
        Disposable disposable = ApiUtil.getService().getCarPayList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        int carNum = 0;
                        List<CarPayListBean.ListBean> listData = response.getData().getList();
                        if (listData != null) {
                            for (CarPayListBean.ListBean item : listData) {
                                carNum += item.getCount();
                            }
                        }
                        // With no callback set, the count is dropped; a failed request sends
                        // nothing at all.
                        if (callBack != null) {
                            callBack.CarNumBack(carNum);
                        }
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Type chips in the item_product_type layout; the chosen one is filled in the primary colour.
     */
    static class TypeAdapter extends BaseQuickAdapter<GoodsTypeBean, BaseViewHolder> {
        /**
         * Index into the adapter's data; 0 is the root chip for all goods.
         */
        private int selectPosition = 0;

        TypeAdapter(List<GoodsTypeBean> data) {
            super(R.layout.item_product_type, data);
            addChildClickViewIds(R.id.item_product_type_tv_content);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodsTypeBean item) {
            ShapeTextView shapeTextView = helper.getView(R.id.item_product_type_tv_content);
            shapeTextView.setText(item.getName());
            // Rows are recycled, so both branches set every colour. The selected chip gets a
            // primary-colour fill and white text; the others get the grey 0xffc7c7cc with a
            // transparent fill.
            if (selectPosition == helper.getAdapterPosition()) {
                shapeTextView.setColor(Color.TRANSPARENT, getContext().getResources().getColor(R.color.colorPrimary));
                shapeTextView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            } else {
                shapeTextView.setColor(0xffc7c7cc, Color.TRANSPARENT);
                shapeTextView.setTextColor(0xffc7c7cc);
            }
        }

        /**
         * Only the previous and the new chip are redrawn; when both are the same index, that chip
         * is simply refreshed twice.
         */
        void select(int position) {
            int last = selectPosition;
            selectPosition = position;
            notifyItemChanged(last);
            notifyItemChanged(position);
        }
    }
}
