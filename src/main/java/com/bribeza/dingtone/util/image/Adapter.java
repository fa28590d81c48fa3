/*
 * Backs an image upload grid whose items are strings. An item equal to HEADER is drawn as the
 * add-image tile, and every other item is passed to ImageUtil.loadImage as an image source. Taps
 * are turned into ChooseImageListener calls: the add tile asks to choose an image, an image asks
 * to be shown, and the delete button removes its item before reporting it.
 */
package com.bribeza.dingtone.util.image;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bribeza.dingtone.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

class Adapter extends BaseDelegateMultiAdapter<String, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Placed in the data list to stand for the add tile. It is compared with equals, so a real
     * path equal to this string would also be drawn as the tile.
     */
    static final String HEADER = "com.bribeza.upload_image.header";

    private ChooseImageListener mListener;
    private List<String> mData;
    private int mHeaderRes;

    /**
     * Only this constructor registers the delete button for child clicks and sets mData, the list
     * that onItemClick reads.
     */
    Adapter(List<String> data, ChooseImageListener listener) {
        this(data, listener, R.drawable.img_upload);
        mData = data;
        //设置带点击事件的子项
        addChildClickViewIds(R.id.item_upload_image_delete);
    }

    Adapter(@Nullable List<String> data, ChooseImageListener listener, int headerRes) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<String>() {
            @Override
            public int getItemType(@NotNull List<? extends String> data, int position) {
                // Reads the adapter's own current list, so the item type follows the contents
                // after removals.
                return getData().get(position).equals(HEADER) ? TYPE_HEADER : TYPE_CONTENT;
            }
        });
        getMultiTypeDelegate().addItemType(TYPE_CONTENT, R.layout.item_upload_image)
                .addItemType(TYPE_HEADER, R.layout.item_upload_header);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
        mListener = listener;
        mHeaderRes = headerRes;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (helper.getItemViewType() == TYPE_HEADER) {
            helper.setImageResource(R.id.item_upload, mHeaderRes);
        } else {
            ImageUtil.loadImage(item, helper.getView(R.id.item_upload_image_img));
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (getMultiTypeDelegate().getItemType(mData, position) == TYPE_HEADER) {
            mListener.chooseImage();
        } else {
            mListener.showImg(position);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.item_upload_image_delete) {
            // The position passed to delete is the index before removal, and it counts the header
            // tile if the tile comes earlier in the list.
            getData().remove(position);
            notifyItemRemoved(position);
            if (null != mListener) {
                mListener.delete(position);
            }
        }
    }

}
