/*
 * Dialog that pages through a list of image paths, starting at a given index. onCreate inflates
 * one page per image up front, each with an "n/total" counter and a tap-to-dismiss listener, and
 * gives them to ShowImgViewPagerAdapter with a rotating page transformer. show only opens the
 * dialog when the list is non-empty.
 */
package com.bribeza.dingtone.mine.deviceManage.maintain;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bribeza.dingtone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览对话框
 */
public class ImgPageDialog extends Dialog {
    private ViewPager viewPager = null;
    private List<String> images;
    private int selectPosition;

    public ImgPageDialog(Context context, List<String> images, int selectPosition) {
        // Uses the pagerDialog style for the dialog window.
        super(context, R.style.pagerDialog);
        this.images = images;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_show_img);


        viewPager = findViewById(R.id.dialog_show_img_viewPager);

        viewPager.setAdapter(createAdapter());
        // Passing true reverses the drawing order of pages while NoticePagerTransformer rotates
        // them.
        viewPager.setPageTransformer(true, new NoticePagerTransformer());
        // Setting the offscreen limit to the list size keeps every prebuilt page attached instead
        // of having it destroyed and re-added.
        viewPager.setOffscreenPageLimit(images.size());
        viewPager.setCurrentItem(selectPosition);
    }

    private PagerAdapter createAdapter() {
        List<View> views = new ArrayList<>();
        View view;
        for (int i = 0; i < images.size(); i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_img_show, null);
            ImageView item = view.findViewById(R.id.item_show);
            TextView pageNum = view.findViewById(R.id.pageNum);
            // Counts from 1, so the first of three images reads "1/3".
            pageNum.setText((i+1)+"/" + images.size());
            Glide.with(getContext()).load(images.get(i)).into(item);
            // Tapping anywhere on a page closes the whole dialog.
            view.setOnClickListener(v -> {
                dismiss();
            });
            views.add(view);
        }

        return new ShowImgViewPagerAdapter(views);
    }

    //重写显示前提
    @Override
    public void show() {
        // With an empty list the dialog never shows, so onCreate never builds a pager with zero
        // pages.
        if (images.size() > 0) {
            super.show();
        }
    }


}
