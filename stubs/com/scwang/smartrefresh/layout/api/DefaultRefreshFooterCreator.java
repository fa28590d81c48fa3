// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: builds the footer of every new layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
