/*
 * Binds a NewsActivity. The tab layout and view pager are looked up and stored in its fields, and
 * the back image and search view get debouncing listeners. Both listeners call the activity's
 * onClick, which tells the views apart by id. The two clicked views are kept so unbind can detach
 * their listeners after nulling the activity's fields, and a second unbind throws because the
 * first clears the target.
 */
package com.bribeza.dingtone.home.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.ExtendTabLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view7f0801d8;

  private View view7f0801d9;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_news_tabLayout, "field 'tabLayout'", ExtendTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_news_viewPager, "field 'viewPager'", ViewPager.class);
    // A missing id makes the lookup throw, with the description string in the error.
    view = Utils.findRequiredView(source, R.id.act_news_img_back, "method 'onClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_news_searchView, "method 'onClick'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast.
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching both listeners drops their references to the activity.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
  }
}
