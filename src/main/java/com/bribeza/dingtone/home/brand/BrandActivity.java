/*
 * Shows the goods of one brand. It reads an id and a title from the launching intent and fills a
 * vertical list from a goods-list request filtered by that id. Tapping a row opens the goods
 * detail; tapping a row's join-cart image adds that goods item to the cart. init must run before
 * getList, because the request callback writes into the list and adapter that init creates. The
 * list instance is shared with the adapter, so callbacks change it in place and then notify.
 */
package com.bribeza.dingtone.home.brand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.Bean.GoodsListPostBean;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity {

    @BindView(R.id.SimpleToolBar)
    SimpleToolBar simpleToolBar;

    @BindView(R.id.act_device_list_rv_data)
    RecyclerView rvData;

    /**
     * Replaced by the intent extra in init; when the extra is missing getStringExtra returns null,
     * and that null becomes the second class id sent by getList.
     */
    private String id = "0";
    private String name = "";

    /**
     * The same instance is handed to BrandAdapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    List<GoodsListBean.ListBean> list;
    private BrandAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.aty_brand;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        getList();
    }

    public void init() {

        id = getIntent().getStringExtra("id");

        name = getIntent().getStringExtra("name");
        // A missing or empty name falls back to the fixed placeholder title.
        if (!TextUtils.isEmpty(name)) {
            simpleToolBar.setTitle(name);
        } else {
            simpleToolBar.setTitle("品牌名称");
        }

        list = new ArrayList<GoodsListBean.ListBean>();
        adapter = new BrandAdapter(list);
        // Nested scrolling is turned off so this list does not take part in a parent's nested
        // scroll.
        rvData.setNestedScrollingEnabled(false);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        decoration.setMargin(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(12.0F));
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        rvData.addItemDecoration(decoration);
        rvData.setAdapter(adapter);

        //点击条目事件
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("id", list.get(position).getId())));
        //点击条目子控件事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // BrandAdapter registers only the join-cart image as a child click view, so that is
            // the only id this switch needs to handle.
            switch (view.getId()) {
                case R.id.item_good_img_joinCart:
                    // The add is refused only when both conditions hold. For example, flag false
                    // with number 0 stops here, while flag false with number 1 goes on to the
                    // request.
                    if (!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0) {
                        LittleUtils.T(mContext, "请先申领设备");
                        return;
                    }
                    LsfbLog.e("加入购物车");
                    CarPayAdd(list.get(position).getId());
                    break;
            }
        });
    }

    public void getList() {
        // On success the list is emptied and refilled from the response; on a failed response it
        // is only emptied, so entries from an earlier load never remain.
        GoodsListPostBean bean = new GoodsListPostBean();
        bean.setSecondClassId(id);
        Disposable disposable = ApiUtil.getService().getGoodsList(bean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        list.clear();
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                });

        // Stored in mDisposables from BaseActivity together with every other request subscription
        // of this screen.
        mDisposables.add(disposable);
    }

    /**
     * Posts one goods id to the cart. On success it shows a toast and sets the static CarIsRefresh
     * flag in LittleUtils; otherwise it shows the server's message.
     */
    public void CarPayAdd(String id) {
        Disposable disposable = ApiUtil.getService().CarPayAdd(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LittleUtils.T(mContext, "添加成功");
                        LittleUtils.CarIsRefresh = true;
                    } else {
                        LittleUtils.T(mContext, response.getMsg());
                    }
                });

        mDisposables.add(disposable);
    }
}
