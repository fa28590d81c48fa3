/*
 * Shows the user's profile screen. On every resume it sends three requests through ApiUtil's
 * service: profile info, unread message counts and the getCarPayList list. It writes the results
 * into views that ButterKnife binds. A click on any listed row first passes a login check, then
 * opens one activity for that row. The count summed from the list goes only to the CarNumCallBack
 * given to setCallBack, so a host must set it before a response arrives to receive the value. Each
 * subscription is stored in mDisposables, which BaseFragment holds.
 */
package com.bribeza.dingtone.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.ClickUtils;
import com.bribeza.dingtone.mine.balance.BalanceActivity;
import com.bribeza.dingtone.mine.bill.BillActivity;
import com.bribeza.dingtone.mine.deposit.DepositActivity;
import com.bribeza.dingtone.mine.deviceManage.DeviceManageActivity;
import com.bribeza.dingtone.mine.integral.IntegralActivity;
import com.bribeza.dingtone.mine.invite.InviteActivity;
import com.bribeza.dingtone.mine.msgCenter.MsgCenterActivity;
import com.bribeza.dingtone.mine.msgCenter.MsgIsReadBean;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderActivity;
import com.bribeza.dingtone.mine.orderGood.GoodOderActivity;
import com.bribeza.dingtone.mine.orderSale.SaleOrderActivity;
import com.bribeza.dingtone.mine.orderWarn.WarnOrderActivity;
import com.bribeza.dingtone.mine.personal.PersonalActivity;
import com.bribeza.dingtone.mine.set.SetActivity;
import com.bribeza.dingtone.mine.waterVote.MyVoteActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.CarNumCallBack;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.DotTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineFragment extends BaseFragment {
    /**
     * The nine view fields below are assigned by MineFragment_ViewBinding and set back to null by
     * its unbind, so they may be used only between bind and unbind.
     */
    @BindView(R.id.frag_mine_img_header)
    ImageView imgHeader;
    @BindView(R.id.frag_mine_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.frag_mine_tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.frag_mine_tv_address)
    TextView tvAddress;
    /**
     * The four DotTextView fields show the summary values for the four tiles that initClickAnim
     * animates.
     */
    @BindView(R.id.frag_mine_tv_integral)
    DotTextView tvIntegral;
    @BindView(R.id.frag_mine_tv_balance)
    DotTextView tvBalance;
    @BindView(R.id.frag_mine_tv_waterVote)
    DotTextView tvWaterVote;
    @BindView(R.id.frag_mine_tv_deposit)
    DotTextView tvDeposit;
    /**
     * This is the red dot on the message entry; getMsgIsRead shows or hides it after each resume.
     */
    @BindView(R.id.frag_mine_messageRed)
    View messageRed;

    /**
     * Returns a plain instance with no argument Bundle, since this screen reads all its data from
     * the network.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain every id that MineFragment_ViewBinding looks up, or binding
        // fails.
        return R.layout.frag_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The press animation is attached here because the view tree exists only from this point
        // on.
        initClickAnim(view);
    }

    private void initClickAnim(View view) {
        // These four tile ids also appear in @OnClick, so each tile both scales when pressed and
        // opens its screen.
        ClickUtils.applyPressedViewScale(view.findViewById(R.id.frag_mine_ll_integral),
                view.findViewById(R.id.frag_mine_ll_balance),
                view.findViewById(R.id.frag_mine_ll_waterVote),
                view.findViewById(R.id.frag_mine_ll_deposit));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The requests are sent again on every resume, so a value changed in a screen opened from
        // here shows on return. The three run independently, and nothing fixes which result is
        // applied first.
        getData();
        getMsgIsRead();
        getCarNumData();
    }


    /**
     * The ids listed here must match the views that MineFragment_ViewBinding registers listeners
     * on, because onClick only sees ids routed to it.
     */
    @OnClick({R.id.frag_mine_cl_personalInfo, R.id.frag_mine_ll_integral, R.id.frag_mine_ll_balance, R.id.frag_mine_ll_waterVote,
            R.id.frag_mine_ll_deposit, R.id.frag_mine_ll_orderWarn, R.id.frag_mine_ll_orderSale,
            R.id.frag_mine_ll_orderGood, R.id.frag_mine_ll_orderDeposit, R.id.frag_mine_cl_message,
            R.id.frag_mine_ll_device, R.id.frag_mine_ll_bill, R.id.frag_mine_ll_set,
            R.id.frag_mine_ll_invite})
    public void onClick(View view) {
        // When LittleUtils.isLogin returns false, no screen opens for any row.
        if (!LittleUtils.isLogin(mContext))
            return;
        switch (view.getId()) {
            case R.id.frag_mine_cl_personalInfo:
                startActivity(new Intent(mContext, PersonalActivity.class));
                break;
            case R.id.frag_mine_ll_integral:
                startActivity(new Intent(mContext, IntegralActivity.class));
                break;
            case R.id.frag_mine_ll_balance:
                startActivity(new Intent(mContext, BalanceActivity.class));
                break;
            case R.id.frag_mine_ll_waterVote:
                startActivity(new Intent(mContext, MyVoteActivity.class));
                break;
            case R.id.frag_mine_ll_deposit:
                startActivity(new Intent(mContext, DepositActivity.class));
                break;
            case R.id.frag_mine_ll_orderWarn:
                // The warning orders screen is blocked only when the buy-goods flag is false and
                // the facility number is 0. With the flag false and a number of 2 it opens; with
                // the flag true and a number of 0 it also opens.
                if (!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0) {
                    // Shows a toast asking the user to apply for a device first, and opens
                    // nothing.
                    LittleUtils.T(mContext, "请先申领设备");
                    return;
                } else {
                    startActivity(new Intent(mContext, WarnOrderActivity.class));
                }
                break;
            case R.id.frag_mine_ll_orderSale:
                startActivity(new Intent(mContext, SaleOrderActivity.class));
                break;
            case R.id.frag_mine_ll_orderGood:
                startActivity(new Intent(mContext, GoodOderActivity.class));
                break;
            case R.id.frag_mine_ll_orderDeposit:
                startActivity(new Intent(mContext, DepositOrderActivity.class));
                break;
            case R.id.frag_mine_cl_message:
                startActivity(new Intent(mContext, MsgCenterActivity.class));
                break;
            case R.id.frag_mine_ll_device:
                startActivity(new Intent(mContext, DeviceManageActivity.class));
                break;
            case R.id.frag_mine_ll_bill:
                startActivity(new Intent(mContext, BillActivity.class));
                break;
            case R.id.frag_mine_ll_set:
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.frag_mine_ll_invite:
                startActivity(new Intent(mContext, InviteActivity.class));
                break;
        }
    }

    private void getData() {
        // Fetches the profile once and fills the header, company, address and the four summary
        // tiles from response.getData().
        Disposable disposable = ApiUtil.getService().getMyInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // On failure no view is changed, and the server's message is shown as a toast.
                    if (response.isSuccess()) {
                        tvNickname.setText(response.getData().getNickName());
                        // TextUtils.isEmpty is true for both null and "", so the company row is
                        // hidden in either case.
                        if (TextUtils.isEmpty(response.getData().getCompanyName())) {
                            tvCompanyName.setVisibility(View.GONE);
                        } else {
                            tvCompanyName.setVisibility(View.VISIBLE);
                            tvCompanyName.setText(String.format(getResources().getString(R.string.firm_name_mine), response.getData().getCompanyName()));
                        }
                        // An empty or null address is replaced by the placeholder "暂无" before it
                        // is formatted into service_address_mine.
                        tvAddress.setText(String.format(getResources().getString(R.string.service_address_mine), TextUtils.isEmpty(response.getData().getAddress()) ? "暂无" : response.getData().getAddress()));
                        ImageUtil.loadCircleHeader(response.getData().getHeadImg(), imgHeader);
                        tvIntegral.setText(response.getData().getPoint());
                        // The balance is passed to LittleUtils.centsTOyuan exactly as it arrives.
                        tvBalance.setText(LittleUtils.centsTOyuan(response.getData().getBalance()));
                        tvWaterVote.setText(response.getData().getTicket());
                        // The deposit arrives as a string and must hold a whole number for
                        // Long.parseLong before it goes to centsTOyuanLong.
                        tvDeposit.setText(LittleUtils.centsTOyuanLong(Long.parseLong(response.getData().getDeposit())));
                    } else {
                        LittleUtils.T(mContext, response.getMsg());
                    }
                });
        // The subscription is stored with the others held by BaseFragment's mDisposables.
        mDisposables.add(disposable);
    }

    public void getMsgIsRead() {
        Disposable disposable = ApiUtil.getService().getMsgIsRead()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        MsgIsReadBean bean = response.getData();
                        // The dot stays hidden only when both counts are zero or below. With sys 0
                        // and orderSys 2, the dot is shown.
                        if (bean.getSys() <= 0 && bean.getOrderSys() <= 0) {

                            messageRed.setVisibility(View.GONE);
                        } else {
                            messageRed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A failed response hides the dot instead of leaving its previous state.
                        messageRed.setVisibility(View.GONE);
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * This is the total from the last successful getCarNumData, and it starts at 0.
     */
    private int carNum = 0;
    /**
     * When this is null the total is still computed but delivered to no one.
     */
    private CarNumCallBack callBack;

    public void setCallBack(CarNumCallBack callBack) {
        this.callBack = callBack;
    }

    public void getCarNumData() {
        Disposable disposable = ApiUtil.getService().getCarPayList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // CarIsRefresh is cleared only on success. A failed request leaves the
                        // flag, carNum and the callback untouched.
                        LittleUtils.CarIsRefresh = false;
                        List<CarPayListBean.ListBean> listData = response.getData().getList();
                        // The total is reset before summing so that repeated resumes don't add up.
                        // Counts 1 and 4 give 5, whatever the earlier total was.
                        carNum = 0;
                        if (listData == null) {
                            carNum = 0;
                        } else if (listData.size() == 0) {
                            carNum = 0;
                        } else {
                            for (int i = 0; i < listData.size(); i++) {
                                carNum += listData.get(i).getCount();
                            }
                        }
                        // The callback runs only after a successful response, with 0 when the list
                        // is null or empty.
                        if (callBack != null) {
                            callBack.CarNumBack(carNum);
                        }
                    }
                });
        mDisposables.add(disposable);
    }
}
