/*
 * Connects MallSearchResultActivity's search view, refresh layout and list to views under a root,
 * and sends clicks on the back image to the activity's onClick. unbind nulls those fields, removes
 * the click listener and refuses to run a second time.
 */
package com.bribeza.dingtone.mall.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallSearchResultActivity_ViewBinding implements Unbinder {
    private MallSearchResultActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back image.
     */
    private View viewSource;

    public MallSearchResultActivity_ViewBinding(MallSearchResultActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public MallSearchResultActivity_ViewBinding(final MallSearchResultActivity target, View source){
        this.target = target;

        View view;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.act_search_result_searchView, "field 'searchView'", SearchView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.act_search_result_rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.act_search_result_img_back, "method 'onClick'");
        viewSource = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);

            }
        });

    }

    @Override
    public void unbind(){
        MallSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.searchView = null;
        target.refreshLayout = null;
        target.rvData = null;

        // Removing the listener lets the view stop referencing the activity through the anonymous
        // listener.
        viewSource.setOnClickListener(null);
        viewSource = null;


    }
}
