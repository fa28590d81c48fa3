/*
 * Shows one news article, fetched by the id passed in the intent, with its title, time, view count
 * and HTML body, and optionally a list of related goods. The toolbar title comes from the intent's
 * "newstitle" before the request returns. A successful response also builds the web share object
 * that the toolbar share button passes to ShareDialog. Goods rows open GoodDetailActivity, and
 * their cart button posts an add-to-cart request. onActivityResult forwards results to the share
 * SDK so it can report share outcomes.
 */
package com.bribeza.dingtone.home.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.NewsDetailsBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Replaced in onCreate by the "id" extra, which is null when the intent lacks it; getData and
     * the share link use it.
     */
    private String id = "0";
    private String newstitle = "";
    private String shareUrl = "";
    /**
     * title and content hold the article's title and body from the last successful response, for
     * the share object.
     */
    private String title = "";
    private String content = "";
    private String imgUrl = "";
    @BindView(R.id.act_news_detail_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_news_detail_tv_title)
    TextView tvTitle;
    @BindView(R.id.act_news_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.act_news_detail_tv_viewNum)
    TextView tvViewNum;
    @BindView(R.id.act_news_detail_webView)
    LsfbWebview webView;
    @BindView(R.id.aty_ll)
    LinearLayout aty_ll;
    @BindView(R.id.act_news_detail_rv_data)
    RecyclerView rvData;
    List<NewsDetailsBean.GoodsItemVOListBean> list;
    private NewsGoodAdapter adapter;
    /**
     * Share payload; it stays null until the first successful details response and is rebuilt on
     * each one.
     */
    UMWeb web;
    private ShareDialog mShareDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys match the extras NewsFragment puts in the intent when it opens this screen.
        id = getIntent().getStringExtra("id");
        newstitle = getIntent().getStringExtra("newstitle");
        imgUrl = getIntent().getStringExtra("sharedImg");
        toolBar.setTitle(newstitle);
        // Sharing needs a login. The dialog is built on the first tap and is handed the current
        // `web` object on every tap, so a page loaded after the first tap is shared too.
        toolBar.setRightIconListener(view -> {
            if (!LittleUtils.isLogin(mContext)) {
                return;
            }
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(mContext);
            }
            mShareDialog.setShareWeb(mContext, web);
            mShareDialog.show();
        });
        initAdapter();
        getData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new NewsGoodAdapter(list);
        rvData.setNestedScrollingEnabled(false);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(
                mContext,
                RecyclerView.VERTICAL);
        // Each divider is inset by 10 dp and 12 dp at its two ends.
        divider.setMargin(DensityUtil.dp2px(10), DensityUtil.dp2px(12));
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        rvData.addItemDecoration(divider);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail screen, passing the tapped item's id under "id".
                startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("id", list.get(position).getId()));
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_good_img_joinCart:
                    // Adding to the cart goes ahead when FACILITY_BUY_GOODS_FLAG is true or
                    // FACILITY_NUMBER is not 0; only when both fail does it show a toast and stop.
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


    private void getData() {
        // The loading state ends through loadComplete on success or loadError on failure.
        loading();
        Disposable disposable = ApiUtil.getService().getNewsDetails(id).compose(ResponseTransform.transformer()).subscribe(response -> {
            if (response.isSuccess()) {
                loadComplete();
                title = response.getData().getTitle();
                content = response.getData().getContent();
                tvTitle.setText(response.getData().getTitle());
                tvTime.setText(response.getData().getCreateTime());
                tvViewNum.setText(String.format("%s人浏览", response.getData().getBrowseCount()));
                imgUrl = response.getData().getUrl();
                // With a link U and id 42, the share link becomes U?id=42; an empty link uses a
                // fixed fallback address instead.
                if (TextUtils.isEmpty(response.getData().getUrl())) {
                    web = new UMWeb("http://www.baidu.com");//链接地址
                } else {
                    web = new UMWeb(response.getData().getUrl() + "?id=" + id);//链接地址
                }
                web.setTitle(title);//标题
                UMImage image = new UMImage(this, response.getData().getImg());
                web.setThumb(image);  //缩略图
                web.setDescription(content);
                // The body is HTML, handed over as is (not URL-encoded) and read as UTF-8.
                webView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);

                // A commodity value of 0 hides both the goods container and the list. Any other
                // value shows them and replaces the list contents with the response's goods.
                if (response.getData().getCommodity() == 0) {
                    aty_ll.setVisibility(View.GONE);
                    rvData.setVisibility(View.GONE);
                } else {
                    aty_ll.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(response.getData().getGoodsItemVOList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                loadError();
                ToastUtil.showIconToast(this, response.getMsg());
            }

        });
        mDisposables.add(disposable);
    }

    /**
     * Posts the goods id to the cart. On success it shows a toast and sets the shared static flag
     * CarIsRefresh; on failure it toasts the server message.
     */
    public void CarPayAdd(String id) {
        Disposable disposable = ApiUtil.getService().CarPayAdd(id).compose(ResponseTransform.transformer()).subscribe(response -> {
            if (response.isSuccess()) {
                LittleUtils.T(mContext, "添加成功");
                LittleUtils.CarIsRefresh = true;
            } else {
                LittleUtils.T(mContext, response.getMsg());
            }

        });
        mDisposables.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from the apps it opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
