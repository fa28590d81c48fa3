/*
 * Connects GoodEvaluateActivity's bound fields and its click handler to real views. The
 * constructor finds each view by id under a root view, casts it to the field's type and assigns
 * it, then hooks the submit button to onClick. unbind reverses this exactly once by nulling every
 * field and removing the listener.
 */
package com.bribeza.dingtone.mine.orderGood.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.widget.StarBar;

public class GoodEvaluateActivity_ViewBinding implements Unbinder {
  private GoodEvaluateActivity target;

  private View viewSubmit;

  public GoodEvaluateActivity_ViewBinding(GoodEvaluateActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodEvaluateActivity_ViewBinding(final GoodEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or has the wrong type; the quoted field name
    // identifies which binding failed.
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_rv_good, "field 'rvGood'", RecyclerView.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.aty_text_number, "field 'text_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_tv_price, "field 'tv_price'", TextView.class);
    target.starGood = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_starGood, "field 'starGood'", StarBar.class);
    target.tv_evaluateGood = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_tv_evaluateGood, "field 'tv_evaluateGood'", TextView.class);
    target.starService = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_starService, "field 'starService'", StarBar.class);
    target.tv_evaluateService = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_tv_evaluateService, "field 'tv_evaluateService'", TextView.class);
    target.et_evaluate = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_et_evaluate, "field 'et_evaluate'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.act_good_evaluate_rv_data, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_good_evaluate_tv_submit, "method 'onClick'");
    // Kept so that unbind can detach the listener from the same view later.
    viewSubmit = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not call
    // addComments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodEvaluateActivity target = this.target;
    // Clearing target first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGood = null;
    target.text_number = null;
    target.tv_price = null;
    target.starGood = null;
    target.tv_evaluateGood = null;
    target.starService = null;
    target.tv_evaluateService = null;
    target.et_evaluate = null;
    target.rvImage = null;

    // Removing the listener drops its reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
