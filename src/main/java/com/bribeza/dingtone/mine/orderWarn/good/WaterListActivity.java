/*
 * Lists goods with search, pull-to-refresh and paging, and lets the user tick items and submit
 * their ids through smartOrderAdd. getData builds the request from the search keyword and the page
 * field, then replaces or appends to the list depending on the refresh flag. The adapter renders
 * that same list instance, so each change is followed by a notify call. Ticks live on the items'
 * isCheck flags; the submit button gathers them and hands the ids to Add, which closes the screen
 * on success.
 */
package com.bribeza.dingtone.mine.orderWarn.good;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.Bean.WarningGoodsPostBean;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 桶装水列表（智能补货）
 */
public class WaterListActivity extends BaseActivity {

    @BindView(R.id.act_news_searchView)
    SearchView searchView;
    @BindView(R.id.frag_news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frag_water_list_rv_data)
    RecyclerView rvData;
    private WarnGoodListAdapter adapter;

    /**
     * Same instance handed to the adapter in initAdapter, so clearing or adding here changes what
     * the adapter shows once notified.
     */
    private List<GoodsListBean.ListBean> list;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_water_list;
    }

    /**
     * page is the next page to request, starting at 1; refresh true means the next response
     * replaces the list, false means it is appended.
     */
    private int page = 1;
    private boolean refresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and list must exist before getData runs, since its response handler writes
        // into them.
        initAdapter();
        initSearch();
        getData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new WarnGoodListAdapter(list);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rvData.addItemDecoration(itemDecoration);
        rvData.setAdapter(adapter);
        // Tapping a row opens the goods detail screen with that row's id as the "id" extra.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("id", list.get(position).getId())));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_shopping_cart_check : //选中此商品
                    for (int i = 0; i < list.size(); i++) {
                        // Finds the first entry whose id equals the clicked one, sets the clicked
                        // item's flag to the negation of that entry's flag, then redraws only the
                        // clicked row.
                        if (list.get(i).getId() == list.get(position).getId()) {

                            list.get(position).isCheck=!list.get(i).isCheck;

                            adapter.notifyItemChanged(position);
                            break;
                        }
                    }
                    break;

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page in append mode; if that page fails or comes back
                // empty, getData steps page back.
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops the keyword, so the reload asks for the unfiltered first
                // page.
                searchView.setKeyword("");
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    private void initSearch() {
        searchView.setSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void search(String keyword) {
                // An empty search is refused with a toast and does not reload; only
                // pull-to-refresh returns to the unfiltered list.
                if (TextUtils.isEmpty(keyword)) {
                    showToastShort("请输入搜索内容");
                    return;
                }
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    @OnClick({R.id.act_news_img_back, R.id.act_water_list_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_news_img_back:
                finish();
                break;
            case R.id.act_water_list_tv_submit:
                // Collects ids of every ticked item in list order; with none ticked the screen
                // just closes without a request.
                List<String> checkedIds=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    if(list.get(i).isCheck){
                        checkedIds.add(list.get(i).getId());
                    }
                }

                if(checkedIds.size()==0){
                    finish();
                }else {
                    Add(checkedIds);
                }

                break;
        }
    }

    public void getData() {
        WarningGoodsPostBean warningGoodsPostBean = new WarningGoodsPostBean();
        // The name filter is set only when the keyword is non-empty, so a blank box sends no name.
        if (!TextUtils.isEmpty(searchView.getKeyword())) {
            warningGoodsPostBean.setName(searchView.getKeyword());
        }
        warningGoodsPostBean.setType(0);
        Disposable disposable = ApiUtil.getService().warningGoods(warningGoodsPostBean,page)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
            // Both indicators are stopped because the handler does not track whether a refresh or
            // a load-more started this request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // On a non-200 code a failed load-more rolls page back so the next load-more asks for
            // the same page again (page 3 fails, page returns to 2), while a failed refresh
            // empties the list.
            if (response.getCode() != 200) {
                if (!refresh) {
                    page--;
                }else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (refresh) {
                    list.clear();
                }else {
                    // An empty load-more page also rolls page back, so repeated pulls at the end
                    // keep requesting that page instead of moving past it.
                    if(response.getData().getList().size()==0){
                        page--;
                    }
                }

                list.addAll(response.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
        mDisposables.add(disposable);
    }

    //提交选中的商品
    public void Add(List<String> ids) {
        String[]idArray=new String[ids.size()];
        for(int i=0;i<ids.size();i++){
            idArray[i]=ids.get(i);
        }
        Disposable disposable = ApiUtil.getService().smartOrderAdd(idArray)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Success toasts and closes the screen; otherwise the server message is shown
                    // and the ticks are kept.
                    if (response.isSuccess()) {
                        showToastShort("提交成功");
                        finish();
                    } else showToastShort(response.getMsg());
                });
        mDisposables.add(disposable);
    }
}
