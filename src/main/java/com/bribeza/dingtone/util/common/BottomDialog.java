/*
 * Base class for dialogs that slide up from the bottom. A subclass supplies a layout id; onCreate
 * sets that layout, calls the subclass's initData, then pins the window to the bottom with the
 * bottom animation.
 */
package com.bribeza.dingtone.util.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bribeza.dingtone.R;

public abstract class BottomDialog extends Dialog implements LifecycleObserver {
    private int layoutRes;

    public BottomDialog(@NonNull Context context, int contentLayoutRes) {
        this(context, contentLayoutRes, R.style.Dialog_FullWidth);
    }

    public BottomDialog(@NonNull Context context, int contentLayoutRes, int themeResId) {
        super(context, themeResId);
        // -1 is rejected at once; any other invalid id fails only later in setContentView.
        if (contentLayoutRes == -1) {
            throw new IllegalArgumentException("请设置布局id");
        }
        layoutRes = contentLayoutRes;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        // Subclasses can look up views here because the layout is already set.
        initData(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
        }
    }

    /**
     * This class never registers itself as an observer, so this runs only if a subclass or caller
     * adds it to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public abstract void initData(Bundle savedInstanceState);
}
