/*
 * Dialog that shows either a custom layout from a subclass or a standard two-button prompt
 * configured through Builder. A dialogRes of -1 selects the standard layout_common layout, filled
 * from the builder, and any other value inflates that layout and calls initView. Builder.build
 * fills in default button texts and passes itself to a private constructor. When the context is a
 * FragmentActivity, the dialog watches that activity's lifecycle and dismisses itself on destroy.
 */
package com.bribeza.dingtone.base.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bribeza.dingtone.R;

public class CommonDialog extends Dialog implements LifecycleObserver {

  /**
   * -1 is the marker for the builder layout; only the resource-id constructor changes it.
   */
  private int dialogRes = -1;
  private Builder mBuilder;

  /**
   * Registering as a lifecycle observer lets onDestroy close a still-showing dialog when the
   * activity is destroyed.
   */
  public CommonDialog(Context context, int themeResId) {
    super(context, themeResId);
    if (context instanceof FragmentActivity) {
      ((FragmentActivity)context).getLifecycle().addObserver(this);
    }
  }

  /**
   * Taking the resource id first keeps this overload apart from (Context, int themeResId); the
   * theme defaults to R.style.Dialog.
   */
  public CommonDialog(int resId, Context context) {
    this(resId, context, R.style.Dialog);
  }

  public CommonDialog(int resId, Context context, int themeResId) {
    this(context, themeResId);
    dialogRes = resId;
  }

  private CommonDialog(Context context, Builder builder) {
    this(context, R.style.Dialog);
    this.mBuilder = builder;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The builder branch reads mBuilder, so it relies on the builder constructor having set it.
    if (dialogRes == -1) {
      setContentView(R.layout.dialog_common);
      initCommonView();
    } else {
      setContentView(dialogRes);
      initView();
    }
  }

  /**
   * 初始化View
   */
  public void initView() {
  }

  private void initCommonView() {
    TextView tvLeft = findViewById(R.id.dialog_common_tv_left);
    tvLeft.setText(mBuilder.left);
    tvLeft.setTextColor(mBuilder.leftTextColor);
    // Both buttons use an explicit sp unit, and the title's one-argument setTextSize below also
    // means sp, so a size of 16 is 16sp for all three.
    tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.leftTextSize);
    TextView tvRight = findViewById(R.id.dialog_common_tv_right);
    tvRight.setText(mBuilder.right);
    tvRight.setTextColor(mBuilder.rightTextColor);
    tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.rightTextSize);
    TextView tvTitle = findViewById(R.id.dialog_common_tv_title);
    tvTitle.setText(mBuilder.title);
    tvTitle.setTextSize(mBuilder.titleTextSize);
    tvTitle.setTextColor(mBuilder.titleTextColor);

    tvLeft.setOnClickListener(v -> {
      // The dialog is dismissed before the listener runs, so a listener that opens another dialog
      // is not covered by this one.
      dismiss();
      if (mBuilder.leftClickListener != null) {
        mBuilder.leftClickListener.onClick(v);
      }
    });
    tvRight.setOnClickListener(v -> {
      dismiss();
      if (mBuilder.rightClickListener != null) {
        mBuilder.rightClickListener.onClick(v);
      }
    });
  }

  /**
   * Called for the host activity's ON_DESTROY; dismissing only when showing avoids a dismiss on a
   * dialog that is not on screen.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    if (isShowing()) {
      dismiss();
    }
  }

  /**
   * Collects texts, listeners, colors and sizes for the standard layout; each setter returns the
   * builder so calls can be chained.
   */
  public static class Builder {
    private Context context;
    private CharSequence title;
    private CharSequence left;
    private CharSequence right;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    /**
     * The defaults are a black title, a blue right button and a gray left button, all sized 16.
     */
    private int titleTextColor = Color.BLACK;
    private int rightTextColor = 0xFF017AFC;
    private int leftTextColor = 0xFF8E8E93;
    private int titleTextSize = 16;
    private int rightTextSize = 16;
    private int leftTextSize = 16;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    /**
     * The string is resolved right away with the builder's context rather than when the dialog is
     * shown.
     */
    public Builder setTitle(int id) {
      this.title = context.getResources().getString(id);
      return this;
    }

    public Builder setLeft(CharSequence text) {
      this.left = text;
      return this;
    }

    public Builder setRight(CharSequence text) {
      this.right = text;
      return this;
    }

    public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
      this.leftClickListener = leftClickListener;
      return this;
    }

    public Builder setRightClickListener(View.OnClickListener rightClickListener) {
      this.rightClickListener = rightClickListener;
      return this;
    }

    public Builder setTitleTextColor(@ColorInt int color) {
      this.titleTextColor = color;
      return this;
    }

    public Builder setRightTextColor(@ColorInt int color) {
      this.rightTextColor = color;
      return this;
    }

    public Builder setLeftTextColor(@ColorInt int color) {
      this.leftTextColor = color;
      return this;
    }

    public Builder setTitleTextSize(int size) {
      this.titleTextSize = size;
      return this;
    }

    public Builder setRightTextSize(int size) {
      this.rightTextSize = size;
      return this;
    }

    public Builder setLeftTextSize(int size) {
      this.leftTextSize = size;
      return this;
    }

    /**
     * Unset button texts fall back to the cancel and sure strings, while an unset title stays
     * null.
     */
    public CommonDialog build() {
      Resources resources = this.context.getResources();
      if (this.left == null) {
        this.left = resources.getString(R.string.cancel);
      }
      if (this.right == null) {
        this.right = resources.getString(R.string.sure);
      }
      return new CommonDialog(this.context, this);
    }
  }
}
