/*
 * Detail screen for one after-sale order, opened with the extras id, type and state. onCreate sets
 * the progress widget and the completion-time row from state. It then inflates one ViewStub by
 * type: type 0 gets the fault section with its description and photo grid, and any other type gets
 * the address section. Only after that does getData request the order by id. Its handler fills the
 * shared item fields and whichever section was inflated, so the init step must come first. A copy
 * icon puts the order number on the clipboard.
 */
package com.bribeza.dingtone.mine.orderSale.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.SaleProcess;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.act_sale_order_detail_saleProcess)
    SaleProcess saleProcess;
    @BindView(R.id.act_sale_order_detail_vs_address)
    ViewStub vsAddress;
    @BindView(R.id.act_sale_order_detail_vs_error)
    ViewStub vsError;

    @BindView(R.id.item_order_sale_tv_num)
    TextView tvNum;
    @BindView(R.id.item_order_sale_img_pic)
    ImageView imgPic;
    @BindView(R.id.item_order_sale_tv_name)
    TextView tvName;
    @BindView(R.id.item_order_sale_tv_remark)
    TextView tvRemark;

    @BindView(R.id.act_sale_order_detail_tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.act_sale_order_detail_tv_time)
    TextView tvTime;

    @BindView(R.id.aty_rl_disposetime)
    RelativeLayout rl_disposetime;
    @BindView(R.id.act_sale_order_detail_tv_disposetime)
    TextView tv_disposetime;

    @BindView(R.id.act_sale_order_detail_cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.act_sale_order_detail_deviceInfo)
    ConstraintLayout clOrderInfo;

    //维修-设备报修
    TextView tv_title;
    /**
     * tv_title, rvImg and tvError are found only after vsError is inflated in initMaintainView.
     * For any other type they stay null.
     */
    RecyclerView rvImg;
    TextView tvError;
    //回收-地址
    TextView tvUsername;
    /**
     * These address views exist only after initRecycleView inflates vsAddress, so they stay null
     * for type 0.
     */
    TextView tvPhone;
    TextView tvAddress;

    /**
     * adapter and list are created only on the type 0 path.
     */
    ImgAdapter adapter;
    List<String> list;
    /**
     * Both values default to 0 when the extra is missing, so a missing type is treated like type
     * 0.
     */
    private int state = 0, type = 0;
    private String id;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_sale_order_detail;
    }

    /**
     * This empty override skips whatever the base class does in initStatus for this screen.
     */
    @Override
    protected void initStatus() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getIntent().getIntExtra("state", 0);
        type = getIntent().getIntExtra("type", 0);
        saleProcess.setState(state);
        // The completion-time row is shown only for processed orders. In every other state it is
        // GONE.
        if(state==Constant.SALE_PROCESSED){
            rl_disposetime.setVisibility(View.VISIBLE);
        }else{
            rl_disposetime.setVisibility(View.GONE);
        }
        id = getIntent().getStringExtra("id");
        // This choice must come before getData, because the response handler branches on the same
        // type and writes into the views found here.
        if (type == 0) {
            initMaintainView();
        } else {
            initRecycleView();
        }
        getData();
    }

    private void initRecycleView() {
        // inflate swaps the stub for its layout, and the views inside can only be found after
        // that. A stub can be inflated only once, so each init method must run a single time.
        vsAddress.inflate();
        tvUsername = findViewById(R.id.act_sale_order_detail_tv_username);
        tvPhone = findViewById(R.id.act_sale_order_detail_tv_phone);
        tvAddress = findViewById(R.id.act_sale_order_detail_tv_address);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clOrder.getLayoutParams();
        clOrder.setLayoutParams(layoutParams);
    }

    private void initMaintainView() {
        vsError.inflate();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clOrderInfo.getLayoutParams();
        // A zero top margin pulls the device-info block up against the content above it in the
        // fault layout.
        layoutParams.topMargin = 0;
        clOrderInfo.setLayoutParams(layoutParams);

        tv_title=findViewById(R.id.act_sale_order_detail_tv_title);
        rvImg = findViewById(R.id.act_sale_order_detail_rv_img);
        tvError = findViewById(R.id.act_sale_order_detail_tv_error);

        list = new ArrayList<>();
        adapter = new ImgAdapter(list);
        rvImg.setAdapter(adapter);
        // The photos are laid out in a grid of five columns.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Vertical and horizontal dividers together space the grid cells on both axes.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        horizontalDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_8));
        rvImg.addItemDecoration(decoration);
        rvImg.addItemDecoration(horizontalDecoration);
        rvImg.setAdapter(adapter);
    }

    @OnClick(R.id.act_sale_order_detail_img_copy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_sale_order_detail_img_copy:
                // Before the data arrives the order number is empty, so nothing is copied and no
                // toast appears.
                if (TextUtils.isEmpty(tvOrderNum.getText().toString())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("QSDD", tvOrderNum.getText().toString());
                clipboard.setPrimaryClip(clip);
                showToastShort("复制成功");
                break;
            default:
                break;
        }
    }

    public void getData() {
        // loading() is paired with loadComplete on success or loadError otherwise.
        loading();
        Disposable disposable = ApiUtil.getService()
                .AfterSaleshow(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        // The picture, device id, name and note come from the nested item object,
                        // the same fields the list row shows.
                        ImageUtil.loadImage(response.getData().getAfterSaleOrderItemVO().getImg(),imgPic);
                        tvNum.setText(response.getData().getAfterSaleOrderItemVO().getDeviceId());
                        tvName.setText(response.getData().getAfterSaleOrderItemVO().getName());
                        if (TextUtils.isEmpty(response.getData().getAfterSaleOrderItemVO().getNote())) {
                            tvRemark.setText("无");
                        } else {
                            tvRemark.setText(response.getData().getAfterSaleOrderItemVO().getNote());
                        }

                        // Type 0 fills the fault text and photo grid. The photo title is hidden
                        // when the reply has no images.
                        if (type == 0) {
                            tvError.setText(response.getData().getContent());
                            list.clear();
                            list.addAll(response.getData().getImgs());
                            adapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                tv_title.setVisibility(View.GONE);
                            } else {
                                tv_title.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Other types fill the contact name, phone and address of the inflated
                            // address section.
                            tvUsername.setText(response.getData().getName());
                            tvPhone.setText(response.getData().getPhone());
                            tvAddress.setText(response.getData().getAddress());
                        }

                        tvOrderNum.setText(response.getData().getOrderId());
                        tvTime.setText(response.getData().getCreateTime());
                        // The finish time is always written, but its row is visible only in the
                        // processed state.
                        tv_disposetime.setText(response.getData().getFinishTime());
                    } else {
                        loadError();
                    }
                });
        mDisposables.add(disposable);
    }
}
