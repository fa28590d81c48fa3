/*
 * Lets the user request moving an installed device to a new address. On creation it fetches the
 * current address from the server and keeps the contact name and phone. It turns the stored
 * province, city and region ids into names by searching a region tree read from the bundled
 * region.json asset. The user then picks a new region in a dialog and an estate in a separate
 * picker screen, both of which fill shared id fields, and types a detailed address. Submitting
 * sends everything in one request; on success the result screen opens and this one closes.
 */
package com.bribeza.dingtone.mine.deviceManage.move;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.home.apply.order.address.area.ChoiceAreaActivity;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AddressBean;
import com.bribeza.dingtone.util.Bean.EstateEntityBean;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.area.AreaBean;
import com.bribeza.dingtone.util.area.AreaDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class DeviceMoveActivity extends BaseActivity {

    @BindView(R.id.act_device_move_tv_oldAddress)
    TextView tvOldAddress;

    @BindView(R.id.act_device_move_tv_oldDetailAddress)
    TextView tvOldDetailAddress;

    @BindView(R.id.act_device_move_tv_address)
    TextView tvAddress;

    @BindView(R.id.act_device_move_tv_unit)
    TextView tvUnit;

    @BindView(R.id.act_device_move_et_newDetailAddress)
    TextView tvNewDetailAddress;


    /**
     * Holds the old province, city and region names joined with no separator, built up step by
     * step while the region tree is searched.
     */
    private String oldPCRAdd; //旧的省市区
    /**
     * Ids of the newly chosen region levels, set only by the area dialog callback.
     */
    private String provinceId, cityId, regionId;
    /**
     * Contact details from the current address response, sent back unchanged with the move
     * request.
     */
    private String name, phone;
    /**
     * Estate chosen in the picker screen; cleared whenever a new region is picked, since it
     * belongs to the earlier region.
     */
    private String estateId;

    @Override
    protected void initStatus() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorBackground));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_move;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the existing address once, when the screen is created.
        getDeviceAddress();
    }

    @OnClick({R.id.act_device_move_view_unit, R.id.act_device_move_tv_apply, R.id.act_device_move_view_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_device_move_tv_apply:
                // Only the typed detail address is checked here; every other request field is sent
                // as it currently stands.
                String newDetailAddress = tvNewDetailAddress.getText().toString();
                if (TextUtils.isEmpty(newDetailAddress)) {
                    ToastUtil.showIconToast(this, "请输入您的详细地址");
                    return;
                }
                MoveDeviceRequest request = new MoveDeviceRequest();
                request.setAddress(newDetailAddress);
                request.setProvinceId(provinceId);
                request.setCityId(cityId);
                request.setRegionId(regionId);
                request.setEstateId(estateId);
                request.setName(name);
                request.setPhone(phone);
                moveFacility(request);
                break;
            case R.id.act_device_move_view_address:
                showAdreaDialog();
                break;
            case R.id.act_device_move_view_unit:
                // Estates are listed per region, so a region is needed first; the request code
                // must match the one checked in onActivityResult.
                if (!TextUtils.isEmpty(regionId)) {
                    startActivityForResult(new Intent(mContext, ChoiceAreaActivity.class).putExtra("id", regionId), Constant.REQUEST_TYPE1);
                } else {
                    Toast.makeText(this, "请先选择区域", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Created on first use and reused for later taps on the address row.
     */
    private AreaDialog mAreaDialog;

    private void showAdreaDialog() {
        if(mAreaDialog == null){
            // The callback gets the three chosen levels; for example, names "A", "B" and "C" show
            // as "A  B  C", and their ids replace the stored ones.
            mAreaDialog = new AreaDialog(mContext, 3, R.string.choose_region, (province, city, region) -> {
                tvAddress.setTextColor(getResources().getColor(R.color.colorBlack));
                tvAddress.setText(String.format("%s  %s  %s", province.getExt_name(), city.getExt_name(), region.getExt_name()));
                this.provinceId = province.getId();
                this.cityId = city.getId();
                this.regionId = region.getId();
                // The estate belongs to the earlier region.
                this.estateId = null;
                tvUnit.setText("请选择小区");
                tvUnit.setTextColor(getResources().getColor(R.color.colorHintText));
            });
        }
        mAreaDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or missing data leaves the previous estate and
        // its label unchanged.
        if (requestCode == Constant.REQUEST_TYPE1 && resultCode == RESULT_OK && data != null) {
            // The picker returns the estate id and display name as the "id" and "name" extras.
            estateId = data.getStringExtra("id");
            tvUnit.setText(data.getStringExtra("name"));
            tvUnit.setTextColor(getResources().getColor(R.color.colorBlack));
        }


    }

    //移机申请
    private void moveFacility(MoveDeviceRequest request) {
        // loading() is paired with loadComplete() on success, or with loadError() when the
        // response reports failure.
        loading();
        Disposable disposable = ApiUtil.getService()
                .moveFacility(request)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        // The result screen is opened without the "normal_data1" extra, so its
                        // hint keeps the layout text.
                        startActivity(new Intent(mContext, DeviceMoveResultActivity.class));
                        // Finishing here means that backing out of the result screen skips this
                        // form.
                        finish();
                    } else {
                        loadError();
                    }
                });

        mDisposables.add(disposable);
    }

    //获取设备地址
    private void getDeviceAddress() {
        Disposable disposable = ApiUtil.getService().showAddress().compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        AddressBean adBean = response.getData();
                        name = adBean.getName();
                        phone = adBean.getPhone();
                        // The id-to-name lookup runs through its own asynchronous chain, so the
                        // old region text is filled in separately from the detail text set below.
                        getAddressLocation(adBean.getProvinceId(), adBean.getCityId(), adBean.getRegionId());
                        EstateEntityBean building = adBean.getEstateEntity();
                        // Without an estate entity, a fixed prefix string stands in for the estate
                        // name before the street address.
                        if (building != null) {
                            tvOldDetailAddress.setText(building.getName() + adBean.getAddress());
                        } else {
                            tvOldDetailAddress.setText("其他小区" + adBean.getAddress());
                        }
                    } else {
                        // A failed response only shows the server's message, and the old address
                        // views keep their layout text.
                        showToastShort(response.getMsg());
                    }
                });

        mDisposables.add(disposable);
    }

    //服务器返回的地址id，通过这个找出名字
    private List<AreaBean> list;

    private void getAddressLocation(String provinceId, String cityId, String regionId) {

        // Parsing runs on an io thread and emits no items; completion alone signals that list is
        // ready. The search then runs in doOnComplete on the main thread, where the view can be
        // updated.
        Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = readFile();
            list = new Gson().fromJson(json, new TypeToken<List<AreaBean>>() {
            }.getType());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // The text is set only when all three ids match in order. For example, a
                    // matching province with an unknown city leaves oldPCRAdd holding just the
                    // province name and the view untouched.
                    if (null != list && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId().equals(provinceId)) {
                                oldPCRAdd = list.get(i).getExt_name();
                                List<AreaBean> cityList = list.get(i).getChildren();
                                for (int j = 0; j < cityList.size(); j++) {
                                    if (cityList.get(j).getId().equals(cityId)) {
                                        oldPCRAdd += cityList.get(j).getExt_name();
                                        List<AreaBean> regionList = cityList.get(j).getChildren();
                                        for (int k = 0; k < regionList.size(); k++) {
                                            if (regionList.get(k).getId().equals(regionId)) {
                                                oldPCRAdd += regionList.get(k).getExt_name();
                                                tvOldAddress.setText(oldPCRAdd);
                                                // Leaves the completion action at the first full
                                                // match.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .doOnError(Throwable::printStackTrace)
                .subscribe();
        mDisposables.add(disposable);

    }

    private String readFile() {
        String line;
        StringBuilder jsonData = new StringBuilder();
        AssetManager assetManager = getAssets();
        // Lines are appended without separators, which keeps the JSON valid because newlines in it
        // are only whitespace.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("region.json"), StandardCharsets.UTF_8))) {
            while ((line = bf.readLine()) != null) {
                jsonData.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }
}
