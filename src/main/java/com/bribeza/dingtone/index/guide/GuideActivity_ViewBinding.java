/*
 * Connects GuideActivity's guideBanner field to the R.id.guideBanner view, found under the
 * activity's decor view by default, and clears it again on unbind.
 */
package com.bribeza.dingtone.index.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.youth.banner.Banner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.guideBanner = Utils.findRequiredViewAsType(source, R.id.guideBanner, "field 'guideBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBanner = null;
  }
}
