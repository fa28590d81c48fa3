/*
 * Wires LauncherActivity's views: imgPic and tvCountdown are found under the source view (the
 * decor view by default), and taps on imgPic reach onClick through a debouncing listener. unbind
 * clears both fields and removes the listener; a second unbind throws because the target reference
 * is already null.
 */
package com.bribeza.dingtone.index.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View imgPicView;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_launcher_img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = Utils.castView(view, R.id.act_launcher_img_pic, "field 'imgPic'", ImageView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    imgPicView = view;
    // DebouncingOnClickListener drops a quick second click, so a double tap does not run onClick
    // twice and start two advert targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.act_launcher_tv_countdown, "field 'tvCountdown'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvCountdown = null;

    imgPicView.setOnClickListener(null);
    imgPicView = null;
  }
}
