/*
 * Binds ToBalanceResultActivity's tvShowMoney field to the show_money view, in the ButterKnife
 * binder form. unbind clears that field and throws if called a second time.
 */
package com.bribeza.dingtone.mine.deposit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class ToBalanceResultActivity_ViewBinding implements Unbinder {
  private ToBalanceResultActivity target;

  public ToBalanceResultActivity_ViewBinding(ToBalanceResultActivity target) {
    // With no source view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ToBalanceResultActivity_ViewBinding(ToBalanceResultActivity target, View source) {
    this.target = target;

    // Throws if show_money is missing or is not a TextView.
    target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'tvShowMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ToBalanceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowMoney = null;
  }
}
