/*
 * Binds and releases the two views VoteRecordActivity declares with @BindView. The constructor
 * finds each view by id under the given root, which defaults to the window's decor view, and
 * assigns it to the activity field. unbind nulls those fields and may run once; a second call
 * throws because target is already cleared.
 */
package com.bribeza.dingtone.mine.waterVote.voteRecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteRecordActivity_ViewBinding implements Unbinder {
  private VoteRecordActivity target;

  @UiThread
  public VoteRecordActivity_ViewBinding(VoteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteRecordActivity_ViewBinding(VoteRecordActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.act_vote_rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_data = null;
  }
}
