package com.bribeza.dingtone.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView for articles and goods/news detail HTML.
 */
public class LsfbWebview extends WebView {

    public LsfbWebview(Context context) {
        super(context);
    }

    public LsfbWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
