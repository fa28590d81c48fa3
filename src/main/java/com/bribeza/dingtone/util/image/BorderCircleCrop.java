/*
 * A Glide transformation that crops a bitmap to a centred circle and strokes a coloured ring along
 * its edge. The border width and colour are fixed at construction and go into the cache key,
 * equals and hashCode, so Glide keeps results apart for each border.
 */
package com.bribeza.dingtone.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BorderCircleCrop extends BitmapTransformation {
    private static final String ID = "com.bribeza.dingtone.util.image.BorderCircleCrop.1";
    private static final int VERSION = 1;
    /**
     * CHARSET is inherited from Glide's Key interface.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private float mBorderWidth;
    private Paint mBorderPaint;

    public BorderCircleCrop(float borderWidth, int borderColor) {
        // The border width is in dp, scaled by system density. For example, 2 at density 3 gives
        // a 6px stroke.
        mBorderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * The cache key, equals and hashCode include border width and color, so Glide keeps each
     * border apart from the others and from a plain CircleCrop.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 8 bytes: 4 for the float width, then 4 for the int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderPaint.getColor()).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderCircleCrop && ((BorderCircleCrop) o).mBorderWidth == mBorderWidth
                && ((BorderCircleCrop) o).mBorderPaint.getColor() == mBorderPaint.getColor();
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(mBorderWidth, mBorderPaint.getColor()));
    }

    /**
     * outWidth and outHeight are not used; the size comes from the source's shorter side. Example:
     * a 200x100 source with a 6px border gives finalWidth (int)(100 - 3) = 97, crop offsets 51 and
     * 1, and r = 48.5.
     */
    private Bitmap circleCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int finalWidth = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2);
        int finalHeigh = finalWidth;
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - finalWidth) / 2, (source.getHeight() - finalHeigh) / 2, finalWidth, finalHeigh);

        Bitmap result = pool.get(finalWidth, finalHeigh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // squared is the same size as result, so the shader maps it pixel for pixel and the circle
        // shows the centred crop.
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = finalWidth / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // The stroke is centred on radius r - w/2, so with width w it spans from r - w to r
            // and ends at the circle's edge. With r = 48.5 and w = 6 it covers 42.5 to 48.5.
            canvas.drawCircle(r, r, r - mBorderWidth / 2, mBorderPaint);
        }
        return result;
    }
}
