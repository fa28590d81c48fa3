/*
 * Shows a paged list of news items for one category, and a banner carousel only for the category
 * "-1". The category arrives as the "news_data" argument. Pull-to-refresh, load-more and every
 * onResume all go through getData, and the page and refresh fields tell getData whether to replace
 * or append the results. Tapping an item opens NewsDetailActivity with the item's id, title and
 * image. Each request's Disposable is added to mDisposables, which the base class holds.
 */
package com.bribeza.dingtone.home.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.home.BannerBean;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.NewsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.frag_news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frag_news_rv_data)
    RecyclerView rvData;
    /**
     * Category key read from the "news_data" argument. It is sent with every list request, and
     * only "-1" turns the banner on; initBanner calls equals on it, so the fragment must be built
     * through newInstance.
     */
    private String cla;
    private NewsAdapter mNewsAdapter;
    @BindView(R.id.frag_news_vs_banner)
    Banner<BannerBean.ListBean, BannerAdapter> vsBanner;
    /**
     * Backing list for the banner, cleared and refilled on each successful banner response.
     */
    List<BannerBean.ListBean> bannerList = new ArrayList<>();
    private List<NewsListBean.ListBean> mList;
    BannerAdapter bannerAdapter;
    /**
     * Page number for the next list request, starting at 1. onLoadMore raises it before the call,
     * and getData lowers it again when that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * True when the pending response should replace the list (pull-to-refresh or resume), false
     * when it should be appended (load more).
     */
    private boolean refresh = true;

    public static NewsFragment newInstance(String cla) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("news_data", cla);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cla = getArguments().getString("news_data");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBanner();
        initAdapter();

    }


    private void initBanner() {
        // For "-1" the banner auto-advances every 5000 ms and is filled by getNewsBanner; for any
        // other category it is removed from the layout.
        if (cla.equals("-1")) {
            vsBanner.setDelayTime(5000);
            vsBanner.setIndicator(new CircleIndicator(mContext));
            vsBanner.setVisibility(View.VISIBLE);
            getNewsBanner();
        } else {
            vsBanner.setVisibility(View.GONE);
        }

    }

    private void initAdapter() {
        mList = new ArrayList<>();
        // The list does not take nested scroll events itself, so an enclosing scrolling parent
        // handles the scrolling.
        rvData.setNestedScrollingEnabled(false);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration diver = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        diver.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        // A 6 dp inset is applied to both ends of each divider.
        int margin = DensityUtil.dp2px(6);
        diver.setMargin(margin, margin);
        rvData.addItemDecoration(diver);
        mNewsAdapter = new NewsAdapter(mList);
        rvData.setAdapter(mNewsAdapter);
        // The extra keys "id", "newstitle" and "sharedImg" must match the keys NewsDetailActivity
        // reads in onCreate.
        mNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, NewsDetailActivity.class).putExtra("id", mList.get(position).getId()).putExtra("newstitle", mList.get(position).getTitle())
            .putExtra("sharedImg",mList.get(position).getImg()));
        });

        // Both gestures set page and refresh before calling getData, because the response handler
        // reads them to decide between replace and append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                refresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refresh = true;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from the detail screen, resets paging and reloads page
        // 1, replacing whatever was loaded before.
        page = 1;
        refresh = true;
        getData();
    }

    public void getData() {

        Disposable disposable = ApiUtil.getService().getNewslist(cla, page).compose(ResponseTransform.transformer()).subscribe(response -> {
            // Both indicators are finished whichever gesture started the request, so neither stays
            // spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (response.getCode() != 200) {
                // A failed load-more undoes its page step (page 3 goes back to 2, so the next
                // load-more asks for 3 again); a failed refresh empties the list.
                if (!refresh) {
                    page--;
                } else {
                    mList.clear();
                    mNewsAdapter.notifyDataSetChanged();
                }
            } else {
                if (refresh) {
                    mList.clear();
                } else {
                    // An empty appended page also rolls the page back, so page stays at the last
                    // page that had items, and the addAll below adds nothing.
                    if (response.getData().getList().size() == 0) {
                        page--;
                    }
                }
                mList.addAll(response.getData().getList());
                mNewsAdapter.notifyDataSetChanged();
            }
        });
        mDisposables.add(disposable);
    }

    private void getNewsBanner() {
        // Runs only for the "-1" category. A successful response with no entries hides the banner,
        // and any other success shows it.
        Disposable disposable = ApiUtil.getService().getNewsBanner().compose(ResponseTransform.transformer()).subscribe(response -> {
            if (response.isSuccess()) {
                List<BannerBean.ListBean> mDatas = response.getData();
                if (mDatas.size() == 0) {
                    vsBanner.setVisibility(View.GONE);
                } else {
                    vsBanner.setVisibility(View.VISIBLE);
                }
                bannerList.clear();
                bannerList.addAll(mDatas);
                // A new adapter is built and the carousel restarted on every successful response.
                bannerAdapter = new BannerAdapter(bannerList, 0);
                vsBanner.setAdapter(bannerAdapter);
                vsBanner.start();
            }
        });
        mDisposables.add(disposable);
    }
}
