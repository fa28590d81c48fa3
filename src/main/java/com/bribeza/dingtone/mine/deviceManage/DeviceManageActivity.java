/*
 * Lists the devices bound to the user page by page and starts the per-device actions: editing the
 * note, moving, requesting maintenance and recycling. Data is loaded in onResume rather than
 * onCreate, so the list is rebuilt from page 1 each time the screen comes back to the front,
 * including after the remark, move or maintenance screens close. The page and refresh fields are
 * shared by the pull-to-refresh listeners, onResume, recycleFacility and getData's response
 * handler, which either replaces the list the adapter shows or appends to it. A toolbar icon
 * starts a barcode scan with ScanActivity as the capture screen.
 */
package com.bribeza.dingtone.mine.deviceManage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.mine.deviceManage.maintain.DeviceMaintainActivity;
import com.bribeza.dingtone.mine.deviceManage.move.DeviceMoveActivity;
import com.bribeza.dingtone.mine.deviceManage.remark.DeviceRemarkActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.Bean.DeviceBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.common.ArcButtonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageActivity extends BaseActivity {
    @BindView(R.id.act_device_manage_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_bound_device_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_device_manage_rv_data)
    RecyclerView rvData;

    /**
     * Shared with the adapter and read by position in the child-click handler, so a position
     * always refers to the row as currently loaded.
     */
    private List<BindFacilityListBean.ListBean> list;
    private DeviceManageAdapter adapter;
    /**
     * Next page to request, starting at 1; getData's handler moves it back after an empty or
     * failed load-more.
     */
    private int page =1;
    /**
     * Decides whether getData's response replaces the list or is appended to it.
     */
    private boolean refresh =true;

    private ArcButtonDialog mRecycleHintDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first load happens in onResume, which runs after onCreate.
        initAdapter();
        scan();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new DeviceManageAdapter(list);

        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);

        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));

        rvData.addItemDecoration(divider);

        rvData.setAdapter(adapter);
        // Fires only for the four child ids registered in the adapter's constructor, and position
        // indexes the shared list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()){
                case R.id.item_device_manage_tv_modifyRemark: //修改备注
                    // The remark screen receives the device id under the key code and the current
                    // note under the key note.
                    startActivity(new Intent(mContext, DeviceRemarkActivity.class)
                    .putExtra("code",list.get(position).getDeviceId())
                            .putExtra("note",list.get(position).getNote()));
                    break;
                case R.id.item_device_manage_tv_move: //移机

                    // The move screen is opened without any extras about the tapped device.
                    startActivity(new Intent(mContext, DeviceMoveActivity.class));
                    break;
                case R.id.item_device_manage_tv_maintain:  //维修
                    // Copies the row into a DeviceBean for the maintenance screen, mapping
                    // deviceId to fcode and name to fname, and the intent also carries form set to
                    // 0.
                    DeviceBean data=new DeviceBean();
                    data.setId(list.get(position).getId());
                    data.setFcode(list.get(position).getDeviceId());
                    data.setFname(list.get(position).getName());
                    data.setNote(list.get(position).getNote());
                    data.setImg(list.get(position).getImg());
                    // The request code is matched in onActivityResult, which shows a toast only
                    // on RESULT_OK.
                    startActivityForResult(new Intent(mContext, DeviceMaintainActivity.class).putExtra("form",0).putExtra("bean",data),Constant.REQUEST_TYPE1);
                    break;
                case R.id.item_device_manage_tv_recycle: //回收
                    // Only the device id goes to the dialog; the order number is typed in there.
                    showRecycleHintDialog(list.get(position).getDeviceId());

                    break;

            }
        });


        refreshLayout .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                refresh =false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page =1;
                refresh =true;
                getData();
            }
        });
    }


    private void scan(){//扫描
        toolBar.setRightIconListener(view -> {
            // IntentIntegrator starts ScanActivity from this activity, so the scan's outcome
            // returns through this activity's onActivityResult.
            new IntentIntegrator(DeviceManageActivity.this).setCaptureActivity(ScanActivity.class)
                    .initiateScan();
        });
    }


    /*显示回收弹框*/
    public void showRecycleHintDialog(final String fcode){
        // Inflated with no parent because the AlertDialog provides the container the view is
        // placed in.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_huishou, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
        builder.setView(popView);
        EditText et_code=popView.findViewById(R.id.aty_et_code);
        // builder.show creates the dialog, shows it and returns it, and both button handlers
        // dismiss that same instance.
        final AlertDialog dialog = builder.show();
        (popView.findViewById(R.id.dialog_arc_button_tv_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        (popView.findViewById(R.id.dialog_arc_button_tv_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard through the input field's window token before dismissing,
                // while the field is still attached.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_code.getWindowToken(),0);   //隐藏键盘
                dialog.dismiss();
                // The field's text is passed as typed, and an empty string makes recycleFacility
                // leave the order number unset.
                recycleFacility(fcode,et_code.getText().toString());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==Constant.REQUEST_TYPE1&&resultCode==RESULT_OK){
            ToastUtil.showIconToast(mContext,R.string.submit_success);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 in replace mode, so each return to this screen loads the list from the
        // start.
        page =1;
        refresh =true;
        getData();//获取数据
    }

    /*获取已绑定的设备*/
    public void getData(){
        // The loading dialog is dismissed inside the response handler, after the refresh and
        // load-more indicators are stopped.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().getBindFacilityList(page)
                .compose(ResponseTransform.transformer())
                .subscribe(listBeanResponse -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    dismissLoadingDialog();
                    // A 200 code counts as success. A refresh replaces the list, and a load-more
                    // appends; for example, if page 4 comes back empty, page returns to 3 and the
                    // next load-more requests 4 again.
                    if(listBeanResponse.getCode()==200){//200
                        if (refresh) { //刷新数据
                            list.clear();
                        } else {//加载更多
                            if (listBeanResponse.getData().getList().size() == 0) {
                                page--;
                            }
                        }
                        list.addAll(listBeanResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed load-more steps the page back and keeps the current rows, while
                        // a failed refresh empties the list and redraws it.
                        if (!refresh) { //加载更多失败
                            page--;
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        mDisposables.add(disposable);
    }

    /*回收*/
    public void recycleFacility(String fcode,String orderNumber){
        RecycleFacilityPostBean postBean=new RecycleFacilityPostBean();
        // TextUtils.isEmpty covers both null and an empty string, so in either case the order
        // number is not set on the body.
        if(!TextUtils.isEmpty(orderNumber)){
            postBean.setOrderNumber(orderNumber);
        }
        postBean.setDeviceId(fcode);
        postBean.setPayType(2);
        Disposable disposable = ApiUtil.getService().recycleFacility(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(responses -> {
                    // On success the list is reloaded from page 1 so that the device's new state
                    // is shown; otherwise the server's message is shown.
                    if(responses.isSuccess()){
                        ToastUtil.showIconToast(mContext,R.string.submit_success);
                        page =1;
                        refresh =true;
                        getData();//获取数据
                    } else {
                        showToastShort(responses.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
