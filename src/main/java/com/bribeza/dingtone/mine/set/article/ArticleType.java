/*
 * Source-only annotation whose string constants are the article titles that ArticleActivity.launch
 * accepts and maps to server ids.
 */
package com.bribeza.dingtone.mine.set.article;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArticleType {
    String ABOUT_US = "关于我们";
    String PRIVATE_PROTOCOL = "隐私协议";
    String SERVICE_PROTOCOL = "服务协议";
    String PAYMENT_PROTOCOL = "支付协议";
    String HELP = "使用帮助";
}
