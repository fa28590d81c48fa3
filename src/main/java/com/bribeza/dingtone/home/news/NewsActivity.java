/*
 * Shows news in tabs. The pager's FragmentAdapter is built on two lists owned here, titles and
 * fragment creators, and the type request refills both and notifies the adapter. A fixed first tab
 * is added before the server's types, so a successful load always has one more tab than returned
 * types. initViewPager must run before getType, since the callback uses the lists and adapter it
 * creates, and getType is also handed to the base class as the retry action.
 */
package com.bribeza.dingtone.home.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.FragmentAdapter;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mall.search.SearchActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.NewsTypeBean;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.widget.ExtendTabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

  @BindView(R.id.act_news_tabLayout)
  ExtendTabLayout tabLayout;
  @BindView(R.id.act_news_viewPager)
  ViewPager viewPager;

  private List<CharSequence> titles;
  /**
   * Kept index-aligned with titles: entry i builds the fragment for tab i.
   */
  private List<FragmentAdapter.FragmentCreator> creators;
  private FragmentAdapter adapter;

  @Override
  protected int getLayoutResource() {
    return R.layout.act_news;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initViewPager();

    getType();
  }

  @Override
  protected Runnable getRetryRunnable() {
    return this::getType;
  }

  private void initViewPager() {
    titles = new ArrayList<>();
    creators = new ArrayList<>();
    adapter = new FragmentAdapter(getSupportFragmentManager(), creators, titles);
    viewPager.setAdapter(adapter);

    // Linked once here; later tab changes come only from the adapter notification in getType.
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * Back closes the screen; the search view opens SearchActivity with type 1.
   */
  @OnClick({R.id.act_news_img_back, R.id.act_news_searchView})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.act_news_img_back:
        finish();
        break;
      case R.id.act_news_searchView:
        startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", 1));
        break;
    }
  }

  private void getType() {
    // A successful response completes the load; a failure shows the retry view and a toast.
    loading();
    Disposable disposable = ApiUtil.getService().getNewstypelist()
        .compose(ResponseTransform.transformer())
        .subscribe(response -> {
          if (response.isSuccess()) {
            loadComplete();

            // Cleared first so a retry or a repeated response replaces the tabs instead of
            // appending to them.
            titles.clear();
            creators.clear();

            // Tab 0 is the fixed tab built with id "-1". For example, a response with three types
            // gives four tabs.
            titles.add("推荐");
            creators.add(() -> NewsFragment.newInstance("-1"));

            NewsTypeBean data = response.getData();
            for (NewsTypeBean.ListBean bean : data.getList()) {
              titles.add(bean.getTitle());
              // bean is a new variable on each loop pass, so every lambda captures its own type
              // id.
              creators.add(() -> NewsFragment.newInstance(bean.getId()));
            }

            adapter.notifyDataSetChanged();
          } else {
            loadError();
            ToastUtil.showIconToast(this, response.getMsg());
          }
        });

    mDisposables.add(disposable);
  }
}
