/*
 * Connects ContactActivity to its layout: the constructor stores the phone text view in the
 * activity and sends clicks on the call row to callPhone, and unbind undoes both.
 */
package com.bribeza.dingtone.mine.set.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View llCallView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_contact_tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_contact_ll_call, "method 'callPhone'");
    llCallView = view;
    // The debouncing listener ignores a tap that follows right after another, so a quick double
    // tap does not start call() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
  }
}
