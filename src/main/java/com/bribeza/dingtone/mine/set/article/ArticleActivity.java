/*
 * Shows one article in a web view, using one of three launch modes. Each launch helper puts a mode
 * code under "normal_data1" and its payload under "normal_data2", and onCreate reads both back. In
 * title mode the toolbar shows the title and the body is fetched from the server by a mapped id.
 * The URL and HTML modes load the payload directly under a generic toolbar title. The fetch
 * subscription is added to the inherited mDisposables.
 */
package com.bribeza.dingtone.mine.set.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LsfbWebview;

import io.reactivex.disposables.Disposable;

public class ArticleActivity extends BaseActivity {

    /**
     * Mode codes stored in the intent. TYPE_TITLE is 0, the same as getIntExtra's default, so an
     * intent without the extra is handled as title mode.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_URL = 1;
    private static final int TYPE_HTML = 2;

    @BindView(R.id.act_article_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_article_webView)
    LsfbWebview webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each link the user follows is loaded in this same web view, and returning true marks the
        // navigation as handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        int type = getIntent().getIntExtra("normal_data1", 0);
        // Depending on the mode, this holds a title, a URL or an HTML string.
        String data = getIntent().getStringExtra("normal_data2");
        switch (type) {
            case TYPE_TITLE:
                toolBar.setTitle(data);
                loadArticle(data);
                break;
            case TYPE_URL:
                toolBar.setTitle("详情信息");
                webView.loadUrl(data);
                break;
            case TYPE_HTML:
                toolBar.setTitle("详情信息");
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                break;
            default:
                break;
        }
    }

    public static void launch(Context context, @ArticleType String title) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("normal_data1", TYPE_TITLE);
        intent.putExtra("normal_data2", title);
        context.startActivity(intent);
    }

    public static void launchWithUrl(Context context, String url) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("normal_data1", TYPE_URL);
        intent.putExtra("normal_data2", url);
        context.startActivity(intent);
    }

    public static void launchWithHtml(Context context, String html) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("normal_data1", TYPE_HTML);
        intent.putExtra("normal_data2", html);
        context.startActivity(intent);
    }

    private void loadArticle(String title) {
        // Maps the article title to the server's article type id
        int typeId;
        // For example, ArticleType.PRIVATE_PROTOCOL gives 3. Any title that matches no constant
        // gets 0, the same id as HELP.
        switch (title) {
            case ArticleType.HELP:
                typeId = 0;
                break;
            case ArticleType.ABOUT_US:
                typeId = 1;
                break;
            case ArticleType.PAYMENT_PROTOCOL:
                typeId = 4;
                break;
            case ArticleType.PRIVATE_PROTOCOL:
                typeId = 3;
                break;
            case ArticleType.SERVICE_PROTOCOL:
                typeId = 2;
                break;
            default:
                typeId = 0;
                break;
        }

        Disposable disposable = ApiUtil.getService()
                .getBaseNews(typeId)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // On success the response data is loaded as UTF-8 HTML; otherwise the server's
                    // message is shown as a short toast.
                    if (response.isSuccess()) {
                        webView.loadDataWithBaseURL(null, response.getData(), "text/html", "utf-8", null);
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        // Kept in the inherited mDisposables rather than discarded.
        mDisposables.add(disposable);
    }
}
