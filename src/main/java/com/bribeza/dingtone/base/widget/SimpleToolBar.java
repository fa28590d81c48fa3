/*
 * Inflates a fixed title-bar layout into this FrameLayout and fills it once from XML attributes:
 * the title, an optional right text, an optional right icon with its caption, and whether the back
 * button shows. After construction, callers change the title and right text and attach click
 * listeners through the public setters. The back button walks the context chain to the hosting
 * activity and finishes it.
 */
package com.bribeza.dingtone.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.dingtone.R;

/**
 * Title bar: back button with its word (finishes the activity), centred title, and a right text or icon
 * (with its word). Attributes: titleText, rightText, rightIcon, rightIconText, showBack (default true).
 */
public class SimpleToolBar extends FrameLayout {

    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public SimpleToolBar(Context context) {
        this(context, null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is what lets the findViewById calls below find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.view_simple_toolbar, this, true);
        ImageView back = findViewById(R.id.helper_toolbar_back);
        mTitle = findViewById(R.id.helper_toolbar_title);
        mRightText = findViewById(R.id.helper_toolbar_rightText);
        mRightIcon = findViewById(R.id.helper_toolbar_rightIcon);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolBar);
        mTitle.setText(a.getString(R.styleable.SimpleToolBar_titleText));
        setRightText(a.getString(R.styleable.SimpleToolBar_rightText));
        // 0 is the default when the attribute is absent, and then the icon and its caption are
        // left untouched.
        int icon = a.getResourceId(R.styleable.SimpleToolBar_rightIcon, 0);
        if (icon != 0) {
            mRightIcon.setImageResource(icon);
            mRightIcon.setVisibility(VISIBLE);
            TextView iconText = findViewById(R.id.helper_toolbar_rightIconText);
            iconText.setText(a.getString(R.styleable.SimpleToolBar_rightIconText));
            iconText.setVisibility(VISIBLE);
        }
        // One flag drives both the back arrow and its word; GONE makes them take no space when
        // showBack is false.
        int backVisibility = a.getBoolean(R.styleable.SimpleToolBar_showBack, true) ? VISIBLE : GONE;
        back.setVisibility(backVisibility);
        findViewById(R.id.helper_toolbar_backText).setVisibility(backVisibility);
        // Every attribute read happens before the recycle, which must come after the last read.
        a.recycle();

        back.setOnClickListener(v -> {
            // The context is read at click time and may be a wrapper around the activity rather
            // than the activity itself.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Peels ContextWrapper layers until an Activity turns up. It returns null when it reaches a
     * context that is neither an Activity nor a wrapper, and the back click then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * resId names a string resource; getText keeps any styling, and an empty string hides the view
     * through the private overload.
     */
    public void setRightText(int resId) {
        setRightText(getResources().getText(resId));
    }

    private void setRightText(CharSequence text) {
        mRightText.setText(text);
        // Null or empty text hides the view; for example, a layout without rightText passes null
        // here and the view goes GONE.
        mRightText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setRightTextListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightIconListener(View.OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }
}
