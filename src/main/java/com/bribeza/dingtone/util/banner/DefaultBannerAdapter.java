/*
 * Base banner adapter that inflates one shared image item layout for every page and leaves image
 * loading to subclasses. Each bind passes the page data and its ImageView to loadImage, so a
 * subclass decides how T becomes a picture.
 */
package com.bribeza.dingtone.util.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class DefaultBannerAdapter<T> extends BannerAdapter<T, DefaultBannerAdapter.ViewHolder> {

    protected Context mContext;

    public DefaultBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused. Subclasses see it non-null only
        // after the first holder is created.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_default_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, T data, int position, int size) {
        loadImage(holder.imageView, data);
    }

    public abstract void loadImage(ImageView image, T data);

    /**
     * Looks up the image view once per holder, so binding reuses it without another findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.item_default_banner_image);
        }
    }
}
