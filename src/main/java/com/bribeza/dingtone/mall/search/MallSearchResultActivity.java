/*
 * Shows paged goods search results for a keyword, taken first from the intent and later from the
 * search view. The fields page and refresh are shared between getData and its triggers (search,
 * pull-to-refresh, load-more, onResume). refresh decides whether a response replaces the list or
 * is appended to it. Row clicks open the goods detail; the join-cart child click adds the goods to
 * the cart. The first load comes from onResume, since onCreate does not call getData.
 */
package com.bribeza.dingtone.mall.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.data.DataRepository;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.GoodsSearchBean;
import com.bribeza.dingtone.util.Bean.GoodsSearchPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果页
 */
public class MallSearchResultActivity extends BaseActivity {
    @BindView(R.id.act_search_result_searchView)
    SearchView searchView;
    @BindView(R.id.frag_news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_search_result_rv_data)
    RecyclerView rvData;
    /**
     * The 1-based page requested by getData. Load-more raises it first and getData lowers it again
     * when that page adds nothing.
     */
    private int page = 1;
    private GoodSearchAdapter adapter;
    private List<GoodsSearchBean.ListBean> list;
    private String keyword;
    /**
     * True means the next response replaces the list; false means it is appended to the list.
     */
    private boolean refresh = true;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        keyword = getIntent().getStringExtra("keyword");
        searchView.setKeyword(keyword);
        searchView.setSearchListener(key -> {
            // Only a non-empty key is saved to history, but the search below runs even for an
            // empty key.
            if (!TextUtils.isEmpty(key))
                DataRepository.getInstance(mContext).insertSearchHistory(key, 0, searchRecord -> {
                });
            // A new search resets paging, so results from an older keyword are cleared, not mixed
            // in.
            keyword = key;
            page = 1;
            refresh = true;
            getData();
        });
        list = new ArrayList<>();
        adapter = new GoodSearchAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setMargin(DensityUtil.dp2px(10), DensityUtil.dp2px(12));
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        rvData.addItemDecoration(itemDecoration);
        rvData.setAdapter(adapter);
        // The position indexes the same list the adapter was built on, so list and adapter must
        // stay in step.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("id", list.get(position).getId()));

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.item_good_img_joinCart) {
                    LsfbLog.e("加入购物车");

                    CarPayAdd(list.get(position).getId());
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout pRefreshLayout) {
                // The page is raised before the request. getData lowers it again on failure or on
                // an empty page, so the next load-more asks for that page again.
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout pRefreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    @OnClick(R.id.act_search_result_img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_search_result_img_back:
                finish();
                break;
        }
    }

    /**
     * Reloads from page 1 every time the screen resumes, including the first time it is shown.
     * This drops any pages loaded further down.
     */
    @Override
    public void onResume() {
        super.onResume();
            page = 1;
            refresh = true;
            getData();
    }

    public void getData() {
        GoodsSearchPostBean postBean = new GoodsSearchPostBean();
        postBean.setName(keyword);
        Disposable disposable = ApiUtil.getService().goodsSearch(postBean, page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Both indicators are stopped whatever the outcome, so the layout never stays
                    // stuck in a loading state.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Here the numeric code is compared with 200 instead of calling isSuccess. For
                    // example, load-more on page 3 that returns an empty list sets page back to 2.
                    if (response.getCode() == 200) {
                        if (refresh) {
                            list.clear();
                        } else {
                            if (response.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed refresh empties the list. A failed load-more keeps the rows and
                        // undoes the page increase.
                        if (refresh) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }else {
                            page--;
                        }
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * On success it sets LittleUtils.CarIsRefresh, a static flag read outside this screen; on
     * failure it shows the server message.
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
