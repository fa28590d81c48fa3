/*
 * Checks that the agreement links on the login and register-code forms, and the article rows in
 * settings, open ArticleActivity with the expected title and a WebView page that begins with the
 * expected heading. Each test clicks with AccountRun and then calls showsArticle, which follows
 * the start the screen just asked for, so every click must come right before its showsArticle
 * call.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.login.register.RegisterCodeActivity;
import com.bribeza.dingtone.mine.set.SetActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the agreements and articles, opened from the login and register screens and the settings. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** Opens the article the screen just asked for and checks its title and the server's text in it. */
    private static void showsArticle(Activity from, String title, String heading) {
        Activity article = AppRun.follow(from);
        assertEquals(ArticleActivity.class, article.getClass());
        assertTrue(AppRun.texts(article).contains(title));
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so this reads the
        // HTML the article screen handed to its WebView rather than a rendered page.
        String html = shadowOf((WebView) article.findViewById(R.id.act_article_webView)).getLastLoadDataWithBaseURL().data;
        // The HTML is also the assertion message, so a mismatch prints the page received.
        assertTrue(html, html.startsWith("<h3>" + heading + "</h3>"));
    }

    @Test
    public void theLoginAndRegisterScreensLinkTheAgreements() {
        for (Class<? extends Activity> screen : java.util.List.of(LoginActivity.class, RegisterCodeActivity.class)) {
            Activity form = AppRun.open(screen);
            // Both forms share the flow but name their agreement text view differently, so the id
            // is picked by screen class.
            int text = screen == LoginActivity.class ? R.id.act_login_tv_protocol : R.id.act_register_code_tv_protocol;
            AccountRun.clickLink(form, text, "《用户服务协议》");
            showsArticle(form, "服务协议", "用户服务协议");
            AccountRun.clickLink(form, text, "《隐私协议》");
            showsArticle(form, "隐私协议", "隐私协议");
        }
    }

    @Test
    public void theSettingsRowsOpenTheirArticles() {
        SetActivity set = AppRun.open(SetActivity.class);
        AccountRun.click(set, R.id.act_set_fl_help);
        showsArticle(set, "使用帮助", "使用帮助");
        AccountRun.click(set, R.id.act_set_fl_aboutUs);
        showsArticle(set, "关于我们", "关于我们");
        AccountRun.click(set, R.id.act_set_fl_protocolService);
        // The service agreement's screen title and its page heading differ, "服务协议" against
        // "用户服务协议", just as on the login forms.
        showsArticle(set, "服务协议", "用户服务协议");
        AccountRun.click(set, R.id.act_set_fl_protocolPrivate);
        showsArticle(set, "隐私协议", "隐私协议");
        AccountRun.click(set, R.id.act_set_fl_protocolPay);
        showsArticle(set, "支付协议", "支付协议");
    }
}
