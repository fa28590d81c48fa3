/*
 * Connects NewsSearchResultActivity to its layout. It looks up the three views the activity uses
 * by resource ID and assigns them to its fields, and it sends clicks on the back image to the
 * activity's onClick through a debouncing listener. unbind reverses this by clearing those fields
 * and the listener, and it may be called only once per instance.
 */
package com.bribeza.dingtone.home.news.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsSearchResultActivity_ViewBinding implements Unbinder {

    private NewsSearchResultActivity target;

    private View imgBackView;

    public NewsSearchResultActivity_ViewBinding(NewsSearchResultActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewsSearchResultActivity_ViewBinding(NewsSearchResultActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the ID is missing or the view has a
        // different type.
        target.searchView = Utils.findRequiredViewAsType(source,R.id.act_search_result_searchView, "field 'searchView'", SearchView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.frag_news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source,R.id.act_search_result_rv_data, "field 'rvData'", RecyclerView.class);

        imgBackView=Utils.findRequiredView(source, R.id.act_search_result_img_back, "method 'onClick'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsSearchResultActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchView=null;
        target.refreshLayout=null;
        target.rvData=null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;

    }
}
