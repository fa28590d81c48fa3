/*
 * Connects FeedbackActivity to its layout: the constructor fills the image list, text box and
 * counter fields by id and sends clicks on the submit button to submit, and unbind clears those
 * fields and removes the listener.
 */
package com.bribeza.dingtone.mine.set.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the decor view, so the ids are looked up in the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type, instead of leaving the field null.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.act_feedback_rv_data, "field 'rvData'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.act_feedback_et_content, "field 'etContent'", EditText.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.act_feedback_tv_imgNum, "field 'tvImageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_feedback_tv_submit, "method 'submit'");
    submitView = view;
    // Debouncing ignores a tap that comes right after another, so one quick double tap calls
    // submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared just below, so unbinding a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.etContent = null;
    target.tvImageCount = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
