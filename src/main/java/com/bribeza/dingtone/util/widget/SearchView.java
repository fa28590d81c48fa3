/*
 * A search box that inflates its own layout and reads a hint and an editable flag from XML
 * attributes. In editable mode it wires a text watcher, a search button and the keyboard's search
 * action to OnSearchListener, and both triggers hide the keyboard first. In read-only mode it
 * shows a static hint label, hides the input field and the clear icon, and wires no search
 * callbacks.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.drawable.RecSemicircleShapeDrawable;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 搜索框
 */
public class SearchView extends ConstraintLayout implements TextWatcher {
    private ImageView imgClear;
    private EditText etKeyword;
    private TextView tvSearch;
    private OnSearchListener onSearchListener;

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this view as the root, inflate returns this SearchView itself, so
        // view.setBackground in the read-only branch styles the whole widget.
        View view = inflate(context, R.layout.layout_search_view, this);
        imgClear = findViewById(R.id.layout_search_view_img_clear);
        etKeyword = findViewById(R.id.layout_search_view_et_keyword);
        tvSearch = findViewById(R.id.layout_search_view_tv_search);

        String hint;
        boolean editable;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        hint = typedArray.getString(R.styleable.SearchView_android_queryHint);
        // Without the attribute the box defaults to editable.
        editable = typedArray.getBoolean(R.styleable.SearchView_android_editable, true);
        typedArray.recycle();

        if (hint != null) {
            etKeyword.setHint(hint);
        }

        RecSemicircleShapeDrawable shapeDrawable = new RecSemicircleShapeDrawable(Color.TRANSPARENT, 0xFFF3F3F3, Color.TRANSPARENT);
        TextView textView = findViewById(R.id.layout_search_view_tv_hint);
        if (hint != null) {
            textView.setText(hint);
        }

        // INVISIBLE keeps the field's layout space while the hint label is shown in its place.
        if (!editable) {
            view.setBackground(shapeDrawable);
            imgClear.setVisibility(GONE);
            etKeyword.setVisibility(INVISIBLE);
            textView.setVisibility(VISIBLE);

            // tvSearch gets no click listener in this mode, so tapping it does nothing.
            LayoutParams params = (LayoutParams) tvSearch.getLayoutParams();
            params.rightMargin = DensityUtil.dp2px(12);
            tvSearch.setLayoutParams(params);
        } else {
            // Editable mode puts the drawable on the inner layout_search_view child instead of on
            // this view.
            findViewById(R.id.layout_search_view).setBackground(shapeDrawable);

            etKeyword.addTextChangedListener(this);
            textView.setVisibility(GONE);
            etKeyword.setVisibility(VISIBLE);

            tvSearch.setOnClickListener(v -> {
                hideKeyboard();

                if (onSearchListener != null) {
                    onSearchListener.search(etKeyword.getText().toString());
                }
            });

            // Returning true consumes the search action; any other IME action returns false and
            // keeps its default handling.
            etKeyword.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    if (onSearchListener != null) {
                        onSearchListener.search(etKeyword.getText().toString());
                    }
                    return true;
                }
                return false;
            });
        }

        // Emptying the text also fires onTextChanged with length 0, which hides the icon again.
        imgClear.setOnClickListener(v -> {
            etKeyword.setText("");
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon only toggles between VISIBLE and INVISIBLE; typing "a" while it is INVISIBLE
        // shows it. If it is GONE, neither branch matches, so it stays hidden.
        if (s.length() > 0 && imgClear.getVisibility() == INVISIBLE) {
            imgClear.setVisibility(VISIBLE);
        } else if (s.length() == 0 && imgClear.getVisibility() == VISIBLE) {
            imgClear.setVisibility(INVISIBLE);
        }
    }

    private void hideKeyboard() {
        // The service may be null, so the keyboard is hidden only when a manager exists.
        InputMethodManager imm = (InputMethodManager) etKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * In editable mode this also runs the watcher, so the clear icon follows the new text.
     */
    public void setKeyword(String keyword) {
        etKeyword.setText(keyword);
    }

    /**
     * Only the input field's hint changes; the static label set in the constructor keeps its old
     * text.
     */
    public void setHint(String hint) {
        if (hint == null) return;
        etKeyword.setHint(hint);
    }

    public String getKeyword() {
        return etKeyword.getText().toString();
    }

    public void setSearchListener(OnSearchListener l) {
        this.onSearchListener = l;
    }

    /**
     * Receives the field's raw text, which may be empty.
     */
    public interface OnSearchListener {
        void search(String keyword);
    }
}
