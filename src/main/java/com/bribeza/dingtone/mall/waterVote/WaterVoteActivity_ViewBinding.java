/*
 * Looks up WaterVoteActivity's list and total views under a root view and assigns them to its
 * fields; unbind sets both back to null. The one-argument constructor uses the activity window's
 * decor view as the root. A second unbind throws IllegalStateException, because target is already
 * null by then.
 */
package com.bribeza.dingtone.mall.waterVote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.TotalView;

public class WaterVoteActivity_ViewBinding implements Unbinder {
  private WaterVoteActivity target;

  public WaterVoteActivity_ViewBinding(WaterVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterVoteActivity_ViewBinding(WaterVoteActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_water_vote_rv_data, "field 'rvData'", RecyclerView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.act_water_vote_totalView, "field 'totalView'", TotalView.class);
  }

  @Override
  public void unbind() {
    WaterVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.totalView = null;
  }
}
