/*
 * Looks up ChoiceAreaActivity's RecyclerView under the given root, or under the window decor view
 * when no root is given, and assigns it to rvData. unbind nulls it and throws if called a second
 * time.
 */
package com.bribeza.dingtone.home.apply.order.address.area;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class ChoiceAreaActivity_ViewBinding implements Unbinder {
  private ChoiceAreaActivity target;

  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_choice_area_rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceAreaActivity target = this.target;
    // The cleared target marks the binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
