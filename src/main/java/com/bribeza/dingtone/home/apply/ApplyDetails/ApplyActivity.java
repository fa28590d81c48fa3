/*
 * Shows one facility's detail page and lets the user pick a package and a quantity before going on
 * to the order screen. onCreate reads the "id" extra, init wires up the banner, the flexbox
 * package list and the quantity control, and getData fetches the facility. getData fills the raw
 * items in list and the display rows in mList at matching indexes. Selection state lives in
 * position and number: package clicks and quantity changes both update them and call setType to
 * redraw the prices. The apply button reads the same position from list and mList to build a
 * DeviceOrderDetailBean for DeviceOrderActivity.
 */
package com.bribeza.dingtone.home.apply.ApplyDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.home.apply.order.DeviceOrderActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.DeviceOrderDetailBean;
import com.bribeza.dingtone.util.Bean.FacilityBean;
import com.bribeza.dingtone.util.Bean.MyCombolistBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.NumberController;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.frag_apply_banner)
    Banner<String, DefaultBannerAdapter<String>> banner;
    @BindView(R.id.frag_apply_tv_name)
    TextView tvName;
    @BindView(R.id.frag_apply_tv_brief)
    TextView tvBrief;
    @BindView(R.id.frag_apply_tv_price)
    TextView tvPrice;

    @BindView(R.id.act_webView)
    LsfbWebview webView;


    @BindView(R.id.frag_apply_cartNumberControl)
    NumberController numberController;

    @BindView(R.id.frag_apply_tv_cartBrief)
    TextView tvCartBrief;

    @BindView(R.id.frag_apply_tv_cartPrice)
    TextView tvCartPrice;


    @BindView(R.id.frag_apply_rv_type)
    RecyclerView rvType;
    private ApplyTypeAdapter mTypeAdapter;
    /**
     * Display rows for the adapter, built in getData as one row per entry of list in the same
     * order, so a selected index addresses both lists.
     */
    List<MyCombolistBean.ListBean> mList;
    /**
     * Raw items from the response; getData replaces this list as a whole.
     */
    List<FacilityBean.ItemsBean> list;

    /**
     * Current quantity; reset to 1 whenever a different package is chosen, and otherwise set by
     * the quantity control.
     */
    private int number = 1;
    private String id = "";
    /**
     * Index of the selected package in both mList and list; starts at 0, which getData also
     * selects after loading.
     */
    private int position = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DeviceListActivity puts this extra when a tile is tapped; getData sends it as the
        // request argument.
        id = getIntent().getStringExtra("id");

        // init must run before getData, because the response callback uses mTypeAdapter and the
        // views configured there.
        init();
        getData();
    }

    private void init(){
        banner.setDelayTime(5000);
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(mContext));

        mList = new ArrayList<>();
        list = new ArrayList<>();

        // The adapter is created over mList before any data arrives; getData fills mList and then
        // calls notifyDataSetChanged.
        mTypeAdapter = new ApplyTypeAdapter(mList);

        //流布局，显示套餐
        rvType.setNestedScrollingEnabled(false);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        rvType.setLayoutManager(manager);
        rvType.setAdapter(mTypeAdapter);

        // Choosing a package resets the quantity to 1 in both the control and number, records the
        // index and redraws the prices. The lambda's own position parameter shadows the field,
        // hence this.position.
        mTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            numberController.setCount(1);
            number = 1;
            this.position = position;
            mTypeAdapter.select(position);
            setType(position, 1);
        });

        // Both buttons report the new count, so add and subtract do the same thing: store it and
        // redraw the prices for the current package.
        numberController.setCallback(new NumberController.ControlCallback() {
            @Override
            public void add(int count) {
                number = count;
                setType(position, count);
            }

            @Override
            public void subtract(int count) {
                number = count;
                setType(position, count);
            }
        });
    }

    /**
     * Writes the unit price, the cart total and the cart breakdown for the package at position,
     * multiplied by count. Amounts are summed before LittleUtils.centsTOyuan turns them into text.
     * Example with devMoney 100, goodsMoney 50 and count 3: tvPrice gets centsTOyuan(150),
     * tvCartPrice gets centsTOyuan(450), and the breakdown shows 300 for the deposit and 150 for
     * the goods.
     */
    public void setType(int position, int count){

        // Before data loads, or when the response had no items, zero amounts are shown so that
        // mList is never indexed.
        if (mList.size() == 0){
            tvPrice.setText("\uffe5 0.0");
            tvCartPrice.setText("\uffe5 0.0");
            tvCartBrief.setText("饮水机押金\uffe5 0.0");
            return;
        }

        // With goods, the unit price adds the goods money to the deposit; without goods, only
        // devMoney counts and the breakdown has no goods part.
        if (mList.get(position).isHavaGoods()) {
            tvPrice.setText("\uffe5" + LittleUtils.centsTOyuan(mList.get(position).getDevMoney() + mList.get(position).getGoodsMoney()));

            tvCartPrice.setText("\uffe5" +  LittleUtils.centsTOyuan(mList.get(position).getDevMoney() * count + mList.get(position).getGoodsMoney() * count));
            tvCartBrief.setText("饮水机押金\uffe5" +  LittleUtils.centsTOyuan(mList.get(position).getDevMoney() * count)
                    + "+商品价格\uffe5" +  LittleUtils.centsTOyuan(mList.get(position).getGoodsMoney() * count));
        } else {
            tvPrice.setText("\uffe5" + LittleUtils.centsTOyuan(mList.get(position).getDevMoney()));

            tvCartPrice.setText("\uffe5" +  LittleUtils.centsTOyuan(mList.get(position).getDevMoney() * count));
            tvCartBrief.setText("饮水机押金\uffe5" +  LittleUtils.centsTOyuan(mList.get(position).getDevMoney() * count));
        }
    }

    /**
     * Does nothing unless logged in and a package is shown. The id comes from list and the prices
     * from mList at the same position.
     */
    @OnClick({R.id.frag_apply_tv_cartApply})
    public void onClick(View view){
        if (!LittleUtils.isLogin(mContext) || mList.size() == 0){
            return;
        }
        switch (view.getId()){
            case R.id.frag_apply_tv_cartApply:
                DeviceOrderDetailBean bean = new DeviceOrderDetailBean();
                bean.setId(list.get(position).getId());
                // number is the quantity last reported by the control, or 1 after a package
                // change.
                bean.setNumber(number);
                bean.setHavaGoods(mList.get(position).isHavaGoods());
                bean.setDevMoney(mList.get(position).getDevMoney());
                // Without goods the bean gets an explicit 0 for goods money, so the order screen
                // sees no goods charge.
                if (mList.get(position).isHavaGoods()){
                    bean.setGoodsMoney(mList.get(position).getGoodsMoney());
                } else {
                    bean.setGoodsMoney(0);
                }
                // The bean travels as an Intent extra under "bean", so DeviceOrderDetailBean has
                // to be Serializable or Parcelable.
                startActivity(new Intent(mContext, DeviceOrderActivity.class)
                        .putExtra("bean", bean));
                break;
        }
    }

    /**
     * Fetches the facility by id and fills in the header, the HTML detail and the package list,
     * then selects the first package at quantity 1. The loading() state started here is ended in
     * the callback by loadComplete or loadError.
     */
    public void getData(){
        loading();
        Disposable disposable = ApiUtil.getService()
                .getFacility(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // Only a successful response fills the page. Otherwise the load fails and the
                    // server message is shown in a toast.
                    if (response.isSuccess()){
                        loadComplete();
                        // Banner images come from getMainImgs, and each one is loaded through
                        // ImageUtil; start begins the five-second auto loop set in init.
                        banner.setAdapter(new DefaultBannerAdapter<String>(response.getData().getMainImgs()){
                            @Override
                            public void loadImage(ImageView imageView, String data) {
                                ImageUtil.loadImage(data, imageView);
                            }
                        });
                        banner.start();
                        tvName.setText(response.getData().getName());
                        tvBrief.setText(response.getData().getDescription());
                        // detail is an HTML string, handed over as is (not URL-encoded) and read
                        // as UTF-8.
                        webView.loadDataWithBaseURL(null, response.getData().getDetail(), "text/html", "utf-8", null);

                        // Each response item below becomes one display row in mList, appended in
                        // the same order.
                        list = response.getData().getItems();

                        MyCombolistBean.ListBean listBean;
                        for (int i = 0; i < list.size(); i++){
                            listBean = new MyCombolistBean.ListBean();
                            listBean.setId(list.get(i).getId());
                            // devMoney always comes from the facility price; the goods fields
                            // depend on whether a goods price exists.
                            listBean.setDevMoney(list.get(i).getFacilityPrice().getPrice());

                            // A null goods price marks a device-only package: its name is the
                            // facility price name and its goods money is 0. Otherwise the name
                            // joins both names with "+", so names A and B give "A+B".
                            if (list.get(i).getGoodsPrice() == null){
                                listBean.setHavaGoods(false);
                                listBean.setName(list.get(i).getFacilityPrice().getName());
                                listBean.setGoodsMoney(0);
                            } else {
                                listBean.setHavaGoods(true);
                                listBean.setName(list.get(i).getFacilityPrice().getName() + "+" + list.get(i).getGoodsPrice().getName());
                                listBean.setGoodsMoney(list.get(i).getGoodsPrice().getPrice());
                            }

                            mList.add(listBean);
                        }
                        mTypeAdapter.notifyDataSetChanged();

                        // Selecting 0 and calling setType(0,1) matches the field defaults,
                        // position 0 and number 1. With no items, select(0) notifies nothing and
                        // setType shows zeros.
                        mTypeAdapter.select(0);
                        setType(0,1);
                    } else {
                        loadError();
                        ToastUtil.showIconToast(this, response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
