/*
 * Fills the activity's time label, refresh layout and record list fields with views looked up by
 * id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup requires a view of the stated type, and the quoted field name identifies the
 * field in the message if the lookup fails.
 */
package com.bribeza.dingtone.mine.deposit.DepositTransferRecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepositTransferRecordActivity_ViewBinding implements Unbinder {
  private DepositTransferRecordActivity target;

  public DepositTransferRecordActivity_ViewBinding(DepositTransferRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositTransferRecordActivity_ViewBinding(DepositTransferRecordActivity target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_deposit_transfer_record_tv_time, "field 'tvTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_deposit_transfer_record_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositTransferRecordActivity target = this.target;
    // Clearing target before the fields makes a second unbind find null and throw, so the bindings
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.smartRefreshLayout = null;
    target.rvData = null;
  }
}
