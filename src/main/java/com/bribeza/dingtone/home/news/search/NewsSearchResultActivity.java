/*
 * Shows paged news search results for a keyword taken from the launching intent and changed
 * through the search box. The search box, pull-to-refresh, load-more and every resume all call
 * getData, which reads the shared keyword, page and refresh fields and either replaces or appends
 * to mList, the same list the adapter renders. Callers set page and refresh before calling
 * getData. The response handler rolls page back when a load-more returns nothing or fails, so the
 * next load-more asks for that page again.
 */
package com.bribeza.dingtone.home.news.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.data.DataRepository;
import com.bribeza.dingtone.home.news.NewsAdapter;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.NewsListBean;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public class NewsSearchResultActivity extends BaseActivity {

    @BindView(R.id.act_search_result_searchView)
    SearchView searchView;
    @BindView(R.id.frag_news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_search_result_rv_data)
    RecyclerView rvData;

    /**
     * Built over mList in initNewsList, so mList must be changed in place and never reassigned, or
     * the adapter would stop seeing updates.
     */
    private NewsAdapter mNewsAdapter;
    private List<NewsListBean.ListBean> mList;


    /**
     * Null when the intent carries no "keyword" extra; it is passed to the search request as is.
     */
    private String keyword;
    /**
     * 1-based index of the most recently requested page.
     */
    private int page = 1;
    /**
     * True when the next response should replace the list (first page), false when it should be
     * appended to it.
     */
    private boolean refresh = true;

    private TextView tvNoDataHint;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // searchView is used right after super.onCreate, so the bound views must already be
        // available at this point.
        keyword=getIntent().getStringExtra("keyword");
        searchView.setKeyword(keyword);
        // A new search saves only non-empty keywords to history, but it runs the query even for an
        // empty one, starting again from page 1 in replace mode.
        searchView.setSearchListener(keyword -> {

            if (!TextUtils.isEmpty(keyword)){
                // 记录搜索记录

                DataRepository.getInstance(mContext).insertSearchHistory(keyword,1, searchRecord -> {

                });
            }

            this.keyword=keyword;
            page = 1;
            refresh = true;
            getData();
        });

        // The list and adapter must exist before any getData response arrives, because the handler
        // uses both; the first getData comes from onResume, which runs after onCreate.
        initNewsList();


    }

    private void initNewsList() {
        mList=new ArrayList<>();
        rvData.setNestedScrollingEnabled(false);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        // The same 6dp inset is applied to both ends of each divider.
        int margin= DensityUtil.dp2px(6);
        itemDecoration.setMargin(margin, margin);
        rvData.addItemDecoration(itemDecoration);

        mNewsAdapter = new NewsAdapter(mList);
        rvData.setAdapter(mNewsAdapter);
        // position indexes mList directly, which works because the adapter renders that same list.
        mNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent
                    (mContext,NewsDetailActivity.class).
                    putExtra("id",mList.get(position).getId())
                    .putExtra("newstitle",mList.get(position).getTitle())
            );
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData undoes this if the page turns
                // out empty or the request fails.
                page++;
                refresh = false;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }
        });
    }


    @OnClick({R.id.act_search_result_img_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.act_search_result_img_back) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from a detail screen, reloads from page 1 and replaces
        // the list, which drops any further pages already loaded.
        page = 1;
        refresh = true;
        getData();
    }


    public void getData() {

        Disposable disposable =
                ApiUtil.getService()
                        .newsSearch(keyword,page)
                        .compose(ResponseTransform.transformer())
                        .subscribe(
                                (Response<NewsListBean> response) -> {
                                    // Both indicators are closed because the handler does not
                                    // track which gesture started the request.
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.finishRefresh();
                                    if (response.getCode() == 200) {
                                        if (refresh) {
                                            mList.clear();
                                        } else {
                                            // Example: at page 3, an empty load-more sets page
                                            // back to 2, so the next load-more requests page 3
                                            // again; the empty list is still appended, which
                                            // leaves the view unchanged.
                                            if (response.getData().getList().size() == 0) {
                                                page--;
                                            }
                                        }
                                        mList.addAll(response.getData().getList());
                                        mNewsAdapter.notifyDataSetChanged();

                                    } else {
                                        // A failed load-more restores the previous page number; a
                                        // failed refresh empties the list so results for an older
                                        // keyword do not stay on screen.
                                        if (!refresh){
                                            page--;
                                        }else {
                                            mList.clear();
                                            mNewsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                        );
        mDisposables.add(disposable);
    }


}
