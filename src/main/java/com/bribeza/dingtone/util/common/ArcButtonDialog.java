/*
 * Shows a dialog with an optional logo, title and content text and two rounded buttons, all
 * configured through the nested Builder. The Builder's setters only record values. build(Context)
 * turns any string resource ids into text, then passes the Builder itself to the private
 * constructor, which keeps it and reads it in onCreate when the dialog is first shown. When built
 * from a FragmentActivity, the dialog follows that activity's lifecycle and dismisses itself on
 * destroy. Each button dismisses the dialog before running its listener.
 */
package com.bribeza.dingtone.util.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.widget.ShapeTextView;

/**
 * 包含圆角按钮的弹窗
 */
public class ArcButtonDialog extends Dialog implements LifecycleObserver {

    /**
     * This is the Builder that created the dialog, not a copy. Text or visibility set on it after
     * build, but before the dialog is first created, still shows up, because initView reads these
     * fields only then.
     */
    private Builder mBuilder;

    private ArcButtonDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.Dialog);
        mBuilder = builder;
        // Only a FragmentActivity gives a Lifecycle here. With any other Context the dialog is not
        // observed, and the caller must dismiss it before the activity goes away.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_arc_button, null);
        setContentView(view);
        // initView must follow setContentView, because its findViewById calls search the layout
        // inflated just above.
        initView();
    }

    private void initView() {
        ImageView logoView = findViewById(R.id.dialog_arc_button_img_logo);
        // -1 is the Builder's "no logo" default; any other value is used as a drawable resource
        // id.
        if (mBuilder.logoRes == -1) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setImageResource(mBuilder.logoRes);
            logoView.setVisibility(View.VISIBLE);
        }

        TextView titleView = findViewById(R.id.dialog_arc_button_tv_title);
        // A null or empty title hides the view so the layout closes up around it; the content text
        // below follows the same rule.
        if (TextUtils.isEmpty(mBuilder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mBuilder.title);
        }

        TextView contentView = findViewById(R.id.dialog_arc_button_tv_content);
        if (TextUtils.isEmpty(mBuilder.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(mBuilder.content);
        }

        ShapeTextView leftView = findViewById(R.id.dialog_arc_button_tv_left);
        // The value is passed straight to setVisibility, so callers give View.VISIBLE, INVISIBLE
        // or GONE. If no left text was set, the button keeps the text from the layout.
        leftView.setVisibility(mBuilder.leftVisibility);
        if (!TextUtils.isEmpty(mBuilder.leftString)) {
            leftView.setText(mBuilder.leftString);
        }
        // dismiss runs before the listener, so whatever the listener does happens after this
        // dialog starts closing. With no listener set, the button only closes the dialog.
        leftView.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.mLeftClickListener != null) {
                mBuilder.mLeftClickListener.onClick(v);
            }
        });

        ShapeTextView rightView = findViewById(R.id.dialog_arc_button_tv_right);
        rightView.setVisibility(mBuilder.rightVisibility);
        if (!TextUtils.isEmpty(mBuilder.rightString)) {
            rightView.setText(mBuilder.rightString);
        }
        rightView.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.mRightClickListener != null) {
                mBuilder.mRightClickListener.onClick(v);
            }
        });
    }

    /**
     * Dismissing a dialog that is still showing when its activity is destroyed avoids leaking its
     * window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public static class Builder {
        private int logoRes = -1;
        private CharSequence title;
        private CharSequence content;
        private int rightStringRes = -1;
        private int leftStringRes = -1;
        private int titleStringRes = -1;
        private int contentRes = -1;
        private CharSequence leftString;
        private CharSequence rightString;

        private int leftVisibility = View.VISIBLE;
        private int rightVisibility = View.VISIBLE;

        private View.OnClickListener mLeftClickListener;
        private View.OnClickListener mRightClickListener;

        public Builder setLogoRes(int logoRes) {
            this.logoRes = logoRes;
            return this;
        }

        public Builder setLeftString(CharSequence leftString) {
            this.leftString = leftString;
            return this;
        }

        /**
         * build uses this id only when no CharSequence was set for the same text. So setLeftString
         * with text wins over setLeftString with an id, whichever is called first.
         */
        public Builder setLeftString(@StringRes int leftStringRes) {
            this.leftStringRes = leftStringRes;
            return this;
        }

        public Builder setRightString(CharSequence rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setRightString(@StringRes int rightStringRes) {
            this.rightStringRes = rightStringRes;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener l) {
            this.mLeftClickListener = l;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener l) {
            this.mRightClickListener = l;
            return this;
        }

        public Builder setLeftVisibility(int visibility) {
            leftVisibility = visibility;
            return this;
        }

        public Builder setRightVisibility(int visibility) {
            rightVisibility = visibility;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(@StringRes int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleStringRes) {
            this.titleStringRes = titleStringRes;
            return this;
        }

        /**
         * Resolves ids into text on this Builder itself, so building again with the same Builder
         * keeps the text resolved the first time. Example: with title null and titleStringRes set,
         * title becomes getString(titleStringRes); with a non-null title, the id is ignored.
         */
        public ArcButtonDialog build(Context context) {
            Resources resources = context.getResources();
            if (leftString == null && leftStringRes != -1) {
                leftString = resources.getString(leftStringRes);
            }
            if (rightString == null && rightStringRes != -1) {
                rightString = resources.getString(rightStringRes);
            }
            if (title == null && titleStringRes != -1) {
                title = resources.getString(titleStringRes);
            }
            if (content == null && contentRes != -1) {
                content = resources.getString(contentRes);
            }
            return new ArcButtonDialog(context, this);
        }
    }


}
