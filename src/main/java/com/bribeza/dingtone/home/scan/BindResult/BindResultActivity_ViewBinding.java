/*
 * Connects the two BindResultActivity buttons to its onClick. The constructor finds each view
 * under the source view, keeps it in a field, and installs a debouncing listener that passes the
 * click to target.onClick. unbind undoes this. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set.
 */
package com.bribeza.dingtone.home.scan.BindResult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class BindResultActivity_ViewBinding implements Unbinder {
  private BindResultActivity target;

  private View view2131231704;

  private View view2131230906;

  public BindResultActivity_ViewBinding(BindResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindResultActivity_ViewBinding(final BindResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.act_bind_success_tv_sure, "method 'onClick'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_good_order_detail_tv_again, "method 'onClick'");
    view2131231704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed: a second call finds target null and throws. Clearing the
    // listeners drops their references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231704.setOnClickListener(null);
    view2131231704 = null;
  }
}
