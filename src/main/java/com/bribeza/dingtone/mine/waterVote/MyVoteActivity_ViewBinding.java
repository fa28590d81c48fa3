/*
 * Connects MyVoteActivity to its layout: the constructor stores the list and toolbar views in the
 * activity and sends clicks on the buy button to buyWaterVote, and unbind undoes both.
 */
package com.bribeza.dingtone.mine.waterVote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class MyVoteActivity_ViewBinding implements Unbinder {
  private MyVoteActivity target;

  private View buyView;

  @UiThread
  public MyVoteActivity_ViewBinding(MyVoteActivity target) {
    // Uses the decor view as root, so the ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoteActivity_ViewBinding(final MyVoteActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_my_vote_rv_data, "field 'rvData'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_my_vote_toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.act_my_vote_tv_buy, "method 'buyWaterVote'");
    buyView = view;
    // Debouncing ignores a tap right after another, so a double tap does not open IndexActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyWaterVote(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoteActivity target = this.target;
    // target is set to null just below, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.toolBar = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
