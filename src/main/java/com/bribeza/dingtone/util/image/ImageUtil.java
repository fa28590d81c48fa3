package com.bribeza.dingtone.util.image;

import android.graphics.Color;
import android.widget.ImageView;

import com.bribeza.dingtone.base.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * Image loading through Glide into an ImageView (its context ties the load to the screen).
 */
public class ImageUtil {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(File file, ImageView imageView) {
        Glide.with(imageView).load(file).into(imageView);
    }

    /**
     * A round head picture with a thin white ring.
     */
    public static void loadCircleHeader(String url, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new BorderCircleCrop(1, Color.WHITE)).into(imageView);
    }

    /**
     * Corners rounded by radius dp.
     */
    public static void loadRoundCornerImage(String url, int radius, ImageView imageView) {
        loadRoundCornerImage(url, radius, imageView, false);
    }

    /**
     * @param centerCrop crop the picture to fill the view before rounding
     */
    public static void loadRoundCornerImage(String url, int radius, ImageView imageView, boolean centerCrop) {
        RoundedCorners corners = new RoundedCorners(Math.max(1, DensityUtil.dp2px(radius)));
        if (centerCrop) {
            Glide.with(imageView).load(url).transform(new CenterCrop(), corners).into(imageView);
        } else {
            Glide.with(imageView).load(url).transform(corners).into(imageView);
        }
    }
}
