/*
 * chooseImage, showImg and delete are the ChooseImageListener callbacks handed to the Adapter. The
 * hosting activity must forward onActivityResult and onRequestPermissionsResult here. chooseImage
 * checks the storage permission, then opens the Matisse picker limited to the free slots. Picked
 * files are compressed with Luban and uploaded on Rx's io scheduler, and uploaded() then runs on
 * the main thread: it reports the first failure, merges the new URLs and notifies the listener.
 * mImageList holds the URLs, and mGridItems mirrors them for the Adapter plus the HEADER add cell.
 */
package com.bribeza.dingtone.util.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.Luban;

/**
 * Picks photos, compresses and uploads them, and keeps the uploaded URLs. With bind() it also
 * drives a photo grid (the add cell last, while fewer than max photos); without a grid each pick
 * replaces the previous photo.
 */
public class UploadImageModel implements ChooseImageListener, EasyPermissions.PermissionCallbacks {

    /**
     * onActivityResult ignores every other request code, so the activity can pass all of its
     * results through.
     */
    private static final int REQUEST_CHOOSE = 0x3a01;
    private static final int REQUEST_PERMISSION = 0x3a02;
    // the system picker needs no permission from Android 13 on
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Activity mActivity;
    /**
     * getImageList returns this list itself, not a copy, so callers see later changes.
     */
    private final List<String> mImageList = new ArrayList<>();
    /**
     * The same list object is given to the Adapter; it holds the URLs in order plus at most one
     * HEADER, always at the end.
     */
    private final List<String> mGridItems = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Stays 1 until bind; without a grid the picker allows a single photo.
     */
    private int mMax = 1;
    private ImageSelectListener mImageSelectListener;
    private OnItemImageClickListener mOnItemImageClickListener;

    public UploadImageModel(Activity activity) {
        mActivity = activity;
    }

    /**
     * The grid columns default to 3 only when the RecyclerView has no layout manager yet. The
     * current photos are shown at once.
     */
    public void bind(RecyclerView recyclerView, int max) {
        mMax = max;
        mAdapter = new Adapter(mGridItems, this);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        recyclerView.setAdapter(mAdapter);
        osRecyclerUpData(mImageList);
    }

    public void setImageSelectListener(ImageSelectListener listener) {
        mImageSelectListener = listener;
    }

    public void setOnItemImageClickListener(OnItemImageClickListener listener) {
        mOnItemImageClickListener = listener;
    }

    /**
     * The uploaded photos' URLs, in grid order.
     */
    public List<String> getImageList() {
        return mImageList;
    }

    /**
     * The URLs joined by commas.
     */
    public String getImageToString() {
        return TextUtils.join(",", mImageList);
    }

    /**
     * Shows images in the grid and takes them as the photo list.
     */
    public void osRecyclerUpData(List<String> images) {
        // Copied first because images may be mImageList itself, which the clear below would
        // otherwise empty before it is read.
        List<String> copy = new ArrayList<>(images);
        mImageList.clear();
        mImageList.addAll(copy);
        if (mAdapter == null) {
            return;
        }
        mGridItems.clear();
        mGridItems.addAll(copy);
        // Example with max 3: two URLs give [a, b, HEADER], while three URLs leave no add cell.
        if (mGridItems.size() < mMax) {
            mGridItems.add(Adapter.HEADER);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void chooseImage() {
        if (EasyPermissions.hasPermissions(mActivity, PERMISSIONS)) {
            openPicker();
        } else {
            EasyPermissions.requestPermissions(mActivity, "选择图片需要读取存储的权限", REQUEST_PERMISSION, PERMISSIONS);
        }
    }

    private void openPicker() {
        // Without a grid one photo is picked and replaces the old one. With max 6 and 4 uploaded,
        // 2 may be picked; at 0 or below nothing opens.
        int count = mAdapter == null ? 1 : mMax - mImageList.size();
        if (count <= 0) {
            return;
        }
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(count)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CHOOSE);
    }

    @Override
    public void showImg(int position) {
        if (mOnItemImageClickListener != null) {
            mOnItemImageClickListener.onItemImageClick(position);
        }
    }

    /**
     * The grid has already dropped the cell at position.
     */
    @Override
    public void delete(int position) {
        // The position indexes mImageList directly; this holds because the cells before HEADER are
        // in mImageList's order. bind() must have run, since mAdapter is used here.
        mImageList.remove(position);
        // A removal always frees a slot, so the add cell comes back if the grid was full.
        if (!mGridItems.contains(Adapter.HEADER)) {
            mGridItems.add(Adapter.HEADER);
            mAdapter.notifyItemInserted(mGridItems.size() - 1);
        }
        if (mImageSelectListener != null) {
            mImageSelectListener.selectedImages(new ArrayList<>(mImageList));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths.isEmpty()) {
            return;
        }
        // Every uploadStart is followed by uploadComplete from uploaded(), on the error path too.
        if (mImageSelectListener != null) {
            mImageSelectListener.uploadStart();
        }
        // Filled on the io thread and read on the main thread after observeOn; the Rx chain hands
        // it over between them.
        List<String> failures = new ArrayList<>();
        Observable.fromCallable(() -> upload(paths, failures))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> uploaded(urls, failures), e -> {
                    // A thrown error ends the batch: its message is reported and no URLs are
                    // added, even those uploaded before it.
                    failures.add(e.getMessage());
                    uploaded(new ArrayList<>(), failures);
                });
    }

    /**
     * Compresses and uploads each photo (on a worker thread); returns the URLs of those uploaded.
     */
    private List<String> upload(List<String> paths, List<String> failures) throws Exception {
        List<File> sources = new ArrayList<>();
        for (String path : paths) {
            sources.add(new File(path));
        }
        List<String> urls = new ArrayList<>();
        // Luban's get() compresses synchronously on this worker thread; ignoreBy(100) leaves files
        // under 100 KB as they are.
        for (File file : Luban.with(mActivity).load(sources).ignoreBy(100).get()) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            // blockingFirst waits for each upload, so files go one after another; a network error
            // throws out of this method into the onError path.
            Response<String> response = ApiUtil.getService().uploadFile(part).blockingFirst();
            // A success reply with empty data is counted as a failure, with the server's message.
            if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                urls.add(response.getData());
            } else {
                failures.add(response.getMsg());
            }
        }
        return urls;
    }

    private void uploaded(List<String> urls, List<String> failures) {
        if (!failures.isEmpty()) {
            // Only the first failure is shown; a null or empty message falls back to the generic
            // text.
            String msg = failures.get(0);
            LittleUtils.T(mActivity, TextUtils.isEmpty(msg) ? "图片上传失败" : "图片上传失败：" + msg);
        }
        if (!urls.isEmpty()) {
            List<String> images = new ArrayList<>();
            // With a grid, new URLs are appended: [a] plus uploads b and c gives [a, b, c].
            // Without one, the new photo replaces the old.
            if (mAdapter != null) {
                images.addAll(mImageList);
            }
            images.addAll(urls);
            osRecyclerUpData(images);
            if (mImageSelectListener != null) {
                // The listener gets a copy, so it may keep or change it freely.
                mImageSelectListener.selectedImages(new ArrayList<>(mImageList));
            }
        }
        if (mImageSelectListener != null) {
            mImageSelectListener.uploadComplete();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied on this
        // object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The picker opens only for this model's own permission request.
        if (requestCode == REQUEST_PERMISSION) {
            openPicker();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LittleUtils.T(mActivity, "没有读取存储的权限，无法选择图片");
    }

    /**
     * uploadStart and uploadComplete bracket each batch from the picker; selectedImages may be
     * left as a no-op.
     */
    public interface ImageSelectListener {
        void uploadStart();

        void uploadComplete();

        /**
         * The photo list changed (added or deleted); images is a copy of it.
         */
        default void selectedImages(List<String> images) {
        }
    }

    public interface OnItemImageClickListener {
        void onItemImageClick(int position);
    }
}
