/*
 * Shows a search box and a list of saved keywords for one search kind, read from the intent extra
 * "type". Submitting a keyword saves it through DataRepository under that kind and opens a result
 * screen. Tapping a saved keyword passes its id to updateHistory and opens the same screen. The
 * history is reloaded from DataRepository in every onResume, so keywords saved before leaving show
 * up on return. historyBeans is handed to HistoryAdapter once, then only cleared and refilled in
 * place, each time followed by notifyDataSetChanged.
 */
package com.bribeza.dingtone.mall.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.data.DataRepository;
import com.bribeza.dingtone.data.entity.SearchRecord;
import com.bribeza.dingtone.home.news.search.NewsSearchResultActivity;
import com.bribeza.dingtone.util.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.act_search_searchView)
    SearchView searchView;
    @BindView(R.id.act_search_rv_history)
    RecyclerView rvHistory;

    private HistoryAdapter historyAdapter;
    private List<SearchRecord> historyBeans;
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent, which routes results to the mall result screen
        // in jumpToResultActivity and reads and deletes history under kind 0.
        type = getIntent().getIntExtra("type", 0);

        searchView.setHint("请输入关键字");

        initSearch();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistoryRecord();
    }

    private void initSearch() {
        searchView.setSearchListener(keyword -> {
            // Empty keywords are not saved, but jumpToResultActivity is still called so it can
            // show its prompt toast. The insert callback ignores the record it receives.
            if (!TextUtils.isEmpty(keyword))
                DataRepository.getInstance(mContext).insertSearchHistory(keyword, type, record -> {
                });

            jumpToResultActivity(keyword);
        });
    }

    private void initAdapter() {
        historyBeans = new ArrayList<>();
        historyAdapter = new HistoryAdapter(historyBeans);
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes historyBeans, which holds the list last loaded by getHistoryRecord
            // or emptied by the clear handler.
            DataRepository.getInstance(mContext).updateHistory(historyBeans.get(position).getId());
            jumpToResultActivity(historyBeans.get(position).getKeyword());
        });
    }

    private void jumpToResultActivity(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showToastShort("请输入搜索关键字");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        // Type 0 opens MallSearchResultActivity and type 1 opens NewsSearchResultActivity; both
        // read the keyword from the "keyword" extra.
        switch (type) {
            case 0://商品搜索结果
                intent.setClass(mContext, MallSearchResultActivity.class);
                break;
            case 1://资讯搜索结果
                intent.setClass(mContext, NewsSearchResultActivity.class);
                break;
        }
        startActivity(intent);
    }

    private void getHistoryRecord() {
        DataRepository.getInstance(mContext).getSearchRecord(type, list -> {

            // Clearing and refilling the same list object keeps historyBeans the list the item
            // click listener reads by position.
            historyBeans.clear();
            historyBeans.addAll(list);
            historyAdapter.notifyDataSetChanged();

        });
    }

    @OnClick({R.id.act_search_img_back, R.id.act_search_ll_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_search_img_back://返回
                finish();
                break;
            case R.id.act_search_ll_clear://清空
                showLoadingDialog();
                // Only records of the current type are deleted. The loading dialog stays up until
                // this callback runs, and the local list is emptied without reloading from the
                // repository.
                DataRepository.getInstance(mContext).deleteAllSearch(type,result -> {
                    dismissLoadingDialog();
                    historyBeans.clear();
                    historyAdapter.notifyDataSetChanged();
                });
                break;
        }
    }

}
