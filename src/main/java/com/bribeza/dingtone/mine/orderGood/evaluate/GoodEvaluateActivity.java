/*
 * Shows a review form for a finished order. The order id and item list arrive as intent extras. A
 * grid previews at most four items while the totals count all of them, and two star bars hold the
 * goods and service scores. An image picker collects photos. onCreate must run init before
 * initImageAdapter, because addComments reads the picker's image list together with the text and
 * both scores into one post, and on success finishes with result code 101.
 */
package com.bribeza.dingtone.mine.orderGood.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CommentsPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.UploadImageModel;
import com.bribeza.dingtone.util.widget.StarBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */

public class GoodEvaluateActivity extends BaseActivity {

    @BindView(R.id.act_good_evaluate_rv_good)
    RecyclerView rvGood;
    @BindView(R.id.aty_text_number)
    TextView text_number;
    @BindView(R.id.act_good_evaluate_tv_price)//商品价格
            TextView tv_price;
    @BindView(R.id.act_good_evaluate_starGood)
    StarBar starGood;
    @BindView(R.id.act_good_evaluate_tv_evaluateGood)
    TextView tv_evaluateGood;
    @BindView(R.id.act_good_evaluate_starService)
    StarBar starService;
    @BindView(R.id.act_good_evaluate_tv_evaluateService)
    TextView tv_evaluateService;
    @BindView(R.id.act_good_evaluate_et_evaluate)
    EditText et_evaluate;
    @BindView(R.id.act_good_evaluate_rv_data)
    RecyclerView rvImage;
    /**
     * Full item list read from the "bean" extra; the count and price totals are built from this
     * list.
     */
    private List<OrderRecordItemsBean> list;
    EvaluateGoodAdapter mAdapter;
    /**
     * Starts at 5 so that a submit without touching the stars sends the score the bar and label
     * show at start.
     */
    private int goodEvaluate = 5;//商品评价分数
    /**
     * Same default as goodEvaluate, for the service star bar.
     */
    private int serviceEvaluate = 5;//服务评价分数
    /**
     * Subset of list handed to the adapter, never more than four entries.
     */
    private List<OrderRecordItemsBean> showlist;
    private String orderid = "";

    /**
     * Created in initImageAdapter; addComments and both result callbacks depend on it being set.
     */
    UploadImageModel mImageModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_good_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initImageAdapter();

    }

    private void init() {

        orderid = getIntent().getStringExtra("orderid");
        list = new ArrayList<>();
        showlist = new ArrayList<>();
        // The extra is cast to a list of OrderRecordItemsBean; the empty list built just above is
        // replaced by it.
        list = (List<OrderRecordItemsBean>) getIntent().getSerializableExtra("bean");

        //限制显示不超出四个商品
        if (list.size() > 4) {
            // Copies indexes 0 to 3 only: with six items the grid shows the first four, while the
            // totals below still sum all six.
            for (int i = 0; i < 4; i++) {
                showlist.add(list.get(i));
            }
        } else {
            for (OrderRecordItemsBean item : list) {
                showlist.add(item);
            }
        }

        int number = 0;//商品数量
        int price = 0;//价格
        // Walks list, not showlist. For example, counts 2 and 1 at goodsMoney 1500 and 300 give
        // number 3 and price 2*1500 + 1*300 = 3300, which centsTOyuan then formats for tv_price.
        for (int i = 0; i < list.size(); i++) {
            number += list.get(i).getGoodsCount();
            price += list.get(i).getGoodsCount() * list.get(i).getGoodsMoney();
        }

        //共(数量)件商品
        text_number.setText("共" + number + "件商品");
        //商品价格
        tv_price.setText("￥" + LittleUtils.centsTOyuan(price));
        //图片展示
        rvGood.setNestedScrollingEnabled(false);
        // Four columns match the four-item cap, so the preview fits in one row.
        rvGood.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new EvaluateGoodAdapter(showlist);
        // A horizontal divider drawn with divider_horizontal_8 separates the columns.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_8));
        rvGood.addItemDecoration(itemDecoration);
        // dp2px turns the 18 dp top and 16 dp bottom padding into pixels for setPadding.
        rvGood.setPadding(0, DensityUtil.dp2px(18f), 0, DensityUtil.dp2px(16f));
        rvGood.setAdapter(mAdapter);


        //商品评分
        starGood.setStarMark(5);
        // setStarMark runs before the listener is attached, so the label for 5 has to be set by
        // hand here.
        tv_evaluateGood.setText("很棒");
        // With whole-number marks only, the int casts in the listener drop nothing.
        starGood.setIntegerMark(true);//只能整数
        starGood.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {

                // The score is stored before the switch, so a mark outside 1 to 5 is still stored
                // but matches no case and leaves the label as it was.
                goodEvaluate = (int) mark;//评分

                //心情评分
                switch ((int) mark) {
                    case 1:
                        tv_evaluateGood.setText("很差");
                        break;
                    case 2:
                        tv_evaluateGood.setText("差");
                        break;
                    case 3:
                        tv_evaluateGood.setText("一般");
                        break;
                    case 4:
                        tv_evaluateGood.setText("很好");
                        break;
                    case 5:
                        tv_evaluateGood.setText("很棒");
                        break;
                }

            }
        });

        //服务评价
        starService.setStarMark(5);
        // Mirrors the goods bar: the label is set by hand because the listener is not yet
        // attached.
        tv_evaluateService.setText("很棒");
        starService.setIntegerMark(true);//只能整数
        starService.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {

                // Feeds serviceEvaluate, which addComments sends as the service rate.
                serviceEvaluate = (int) mark;//评分

                //心情评分
                switch ((int) mark) {
                    case 1:
                        tv_evaluateService.setText("很差");
                        break;
                    case 2:
                        tv_evaluateService.setText("差");
                        break;
                    case 3:
                        tv_evaluateService.setText("一般");
                        break;
                    case 4:
                        tv_evaluateService.setText("很好");
                        break;
                    case 5:
                        tv_evaluateService.setText("很棒");
                        break;
                }

            }
        });
    }

    /**
     * The caller receives this code together with the "success" extra once the review is posted.
     */
    final int RESULT_CODE = 101;

    /**
     * Only the submit button is bound here, and its only action is addComments.
     */
    @OnClick({R.id.act_good_evaluate_tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_good_evaluate_tv_submit:
                addComments();
                break;

        }

    }

    public void addComments() {
        // An empty comment stops the submit with a toast before any request is built.
        if (TextUtils.isEmpty(et_evaluate.getText().toString())) {
            showToastShort("请填写文字评论");
            return;
        }
        CommentsPostBean postBean = new CommentsPostBean();
        postBean.setOrderId(orderid);
        postBean.setGoodsRate(goodEvaluate);
        postBean.setServiceRate(serviceEvaluate);
        postBean.setComment(et_evaluate.getText().toString());
        // The image list is read from the picker model at submit time, so it holds whatever the
        // model lists at that moment.
        postBean.setImgs(mImageModel.getImageList());


        // The request is passed through ResponseTransform. A success response shows a toast, sets
        // RESULT_CODE with the extra and finishes; otherwise the server's message is shown and the
        // form stays open.
        Disposable disposable = ApiUtil.getService()
                .addComments(postBean)
                .compose(ResponseTransform.<String>transformer())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> stringResponse) throws Exception {
                        if (stringResponse.isSuccess()) {
                            showToastShort("评价成功");
                            Intent intent = new Intent();
                            intent.putExtra("success", "success");
                            setResult(RESULT_CODE, intent);
                            finish();
                        } else {
                            showToastShort(stringResponse.getMsg());
                        }
                    }
                });
        // The subscription is held in the base class's mDisposables.
        mDisposables.add(disposable);

    }

    private void initImageAdapter() {
        rvImage.setNestedScrollingEnabled(false);
        mImageModel = new UploadImageModel(this);
        // Attaches the picker model to rvImage with the value 6, so the model drives that list.
        mImageModel.bind(rvImage, 6);
        mImageModel.setImageSelectListener(new UploadImageModel.ImageSelectListener() {
            @Override
            public void uploadStart() {
                // The loading dialog covers the upload. uploadComplete or selectedImages dismisses
                // it.
                showLoadingDialog();
            }

            @Override
            public void uploadComplete() {
                dismissLoadingDialog();

                Log.e("TAG", "uploadComplete: " + mImageModel.getImageList().size());
            }

            @Override
            public void selectedImages(final List<String> images) {
                // The dialog and RecyclerView are touched only on the UI thread, as Android views
                // require.
                GoodEvaluateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();

                        Log.e("TAG", "回调selectedImages: " + images.size());

                        // Hands the picked image paths to the model so it can refresh rvImage.
                        mImageModel.osRecyclerUpData(images);


                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker model receives the results of the screens it launched.
        mImageModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker model can continue its own permission requests.
        mImageModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
