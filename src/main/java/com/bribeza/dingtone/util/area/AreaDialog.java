/*
 * Region picker that loads a nested JSON area list from the app assets and feeds it to a two- or
 * three-column options picker. The constructor builds the picker and starts initData at once.
 * initData reads and parses the asset on an IO thread and fills the option lists. Then, on the
 * main thread, it installs the lists in the picker and marks the dialog ready. show may run before
 * loading ends, because the completion step opens the picker if it was requested. With a
 * FragmentActivity context, destruction cancels the load.
 */
package com.bribeza.dingtone.util.area;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.dingtone.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AreaDialog implements LifecycleObserver {
    private static final String FILE_NAME = "region.json";

    private OptionsPickerView<AreaBean> pickerView;
    /**
     * Top-level entries. Index i here lines up with index i in options2Items and options3Items.
     */
    private List<AreaBean> options1Items = new ArrayList<>();
    private List<List<AreaBean>> options2Items = new ArrayList<>();
    /**
     * Stays null unless the level is exactly 3, and the select callback uses that null to pass no
     * district.
     */
    private List<List<List<AreaBean>>> options3Items;

    /**
     * Subscription of the asset load, disposed in onDestroy.
     */
    private Disposable mDisposable;
    private OnSelectListener mSelectListener;
    private Context context;
    /**
     * Records that show was called, so a request made before loading finishes is honoured by the
     * completion step.
     */
    private boolean isShowing;
    /**
     * Set on the main thread only after setPicker has received the lists.
     */
    private boolean isReady;
    private int mLevel;


    public AreaDialog(Context context, OnSelectListener selectListener) {
        // Defaults to two levels.
        this(context, 2, selectListener);
    }

    public AreaDialog(Context context) {
        // No listener yet, so selections are ignored until setSelectListener supplies one.
        this(context, null);
    }

    public AreaDialog(Context context, int level) {
        this(context, level, null);
    }

    public AreaDialog(Context context, int level, OnSelectListener selectListener) {
        // The title defaults to the choose_city string resource.
        this(context, level, R.string.choose_city, selectListener);
    }

    /**
     * Here title is a string resource id, not literal text.
     */
    public AreaDialog(Context context, int level, int title, OnSelectListener selectListener) {
        super();
        this.context = context;
        this.mLevel = level;
        isShowing = false;
        isReady = false;
        mSelectListener = selectListener;
        // Only a FragmentActivity gets automatic cleanup. With other contexts, onDestroy is never
        // called by the lifecycle.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }

        //条件选择器初始化
        pickerView = new OptionsPickerBuilder(context, (options1, option2,
                                                        options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (mSelectListener == null) {
                // The listener field is read at selection time, so one set after construction
                // still receives results.
                return;
            }

            // The picker indices address the same lists passed to setPicker. For example, options1
            // = 1 and option2 = 0 pick the second province and its first city.
            final AreaBean province = options1Items.get(options1);
            final AreaBean city = options2Items.get(options1).get(option2);
            // In two-level mode options3Items stays null, so the listener gets a null district.
            final AreaBean district = options3Items == null ? null :
                    options3Items.get(options1).get(option2).get(options3);

            mSelectListener.onSelect(province, city, district);
        }).setTitleText(context.getResources().getString(title))
                .setCancelColor(context.getResources().getColor(R.color.colorBlackText))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setItemVisibleCount(7)
                .build();

        // Loading starts as soon as the dialog is built, before show is ever called.
        initData();
    }

    private void initData() {

        // Emits no items, only completion. The parsed data reaches the picker through the fields.
        // Any exception, such as an unreadable or malformed asset, goes to the error callback,
        // which only prints it. isReady then stays false and show never opens the picker.
        mDisposable = Observable.create(emitter -> {
            //  获取城市位置文件
            String JsonData = readFile();
            //将json数据转换成bean对象
            List<AreaBean> options1 = new Gson().fromJson(
                    JsonData, new TypeToken<List<AreaBean>>() {
                    }.getType()
            );

            // Only a level of exactly 3 builds the third list.
            if (mLevel == 3) {
                setLevel3(options1);
            } else {
                setLevel2(options1);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Runs on the main thread because of observeOn. Two-level mode hands over only
                    // the province and city lists.
                    if (mLevel == 2) {
                        pickerView.setPicker(options1Items, options2Items);
                    } else {
                        pickerView.setPicker(options1Items, options2Items, options3Items);
                    }

                    // Ready is set before checking isShowing. Later show calls then open directly,
                    // and an earlier call is handled on the next line.
                    isReady = true;
                    if (isShowing) {
                        pickerView.show();
                    }
                })
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    /**
     * Appends each top entry's children list in order, so [A, B] yields [A.children, B.children].
     * Lists are appended, not cleared, and initData is called once per dialog.
     */
    private void setLevel2(List<AreaBean> options1) {
        options1Items = options1;
        if (options2Items == null){
            options2Items = new ArrayList<>();
        }
        for (int i = 0; i < options1.size(); i++) {
            //该城市的所有地区列表
            List<AreaBean> cityAreaList = options1.get(i).getChildren();
            //添加城市对应地区列表
            options2Items.add(cityAreaList);
        }
    }

    /**
     * For each top entry, appends its children list to options2Items. It also appends, to
     * options3Items, one grandchild list per child.
     */
    private void setLevel3(List<AreaBean> options1) {
        options1Items = options1;
        if (options2Items == null){
            options2Items = new ArrayList<>();
        }
        if (options3Items == null) {
            options3Items = new ArrayList<>();
        }
        AreaBean bean;
        for (int i = 0; i < options1.size(); i++) {
            //该城市的所有地区列表
            bean = options1.get(i);
            List<AreaBean> cityAreaList = bean.getChildren();
            //添加城市对应地区列表
            options2Items.add(cityAreaList);
            //添加地区列表
            List<List<AreaBean>> cityAreaList3 = new ArrayList<>();
            //该城市对应地区所有的区
            for (AreaBean val : bean.getChildren()) {
                //该地区的所有城市列表
                List<AreaBean> cityList = new ArrayList<>();
                // A child with a null children list throws here, which ends the load in the error
                // callback.
                for (AreaBean area : val.getChildren()) {
                    if (area == null) {
                        // A null entry becomes an empty AreaBean, so the picker gets a non-null
                        // item at every position. For example, [D1, null] becomes [D1, empty].
                        area = new AreaBean();
                    }
                    cityList.add(area);
                }
                //添加该区对应城市列表
                cityAreaList3.add(cityList);
            }
            options3Items.add(cityAreaList3);
        }
    }

    /**
     * Joins all lines without separators, which keeps JSON valid because raw line breaks can only
     * be whitespace between tokens. On an IOException it prints the trace and returns whatever was
     * read so far.
     */
    private String readFile() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream, even on failure.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(FILE_NAME), StandardCharsets.UTF_8
        ))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Opens the picker now if the data is installed, and otherwise leaves it to the completion
     * step. isShowing is never reset.
     */
    public void show(){
        if (isReady) {
            pickerView.show();
        }
        isShowing = true;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        // Replaces the listener. The pick callback reads this field on each selection.
        mSelectListener = selectListener;
    }

    public interface OnSelectListener{
        /**
         * area is null in two-level mode, because options3Items stays null.
         */
        void onSelect(AreaBean province, AreaBean city, AreaBean area);
    }

    /**
     * Drops the context reference and disposes the load, so the completion step no longer touches
     * the picker after the activity is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        context = null;
        mDisposable.dispose();
    }
}
