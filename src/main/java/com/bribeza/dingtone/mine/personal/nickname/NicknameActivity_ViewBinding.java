/*
 * Connects NicknameActivity to its layout. It looks up the name field and toolbar by id, stores
 * them in the activity's fields, and routes clicks on the delete icon to onClick. unbind reverses
 * this and may run only once.
 */
package com.bribeza.dingtone.mine.personal.nickname;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.SimpleToolBar;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View view2131231197;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.act_nickname_et_name, "field 'etName'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_nickname_toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.act_nickname_img_delete, "method 'onClick'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.toolBar = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer holds the activity.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
