/*
 * Shows an order confirmation for goods passed in by intent. It splits the checked goods into
 * water goods (type 0), which may be paid with their water tickets, and all other goods, then
 * works out what is left to pay after tickets and points. Toggling a good's tickets reruns
 * setTicket and needPay, and a points checkbox click reruns needPay unless the click is refused;
 * these methods share allmoney, deduction, jifenMoney, ticketNumer, ticketGoodNum and
 * needPayMoney. Address, balance and points data, and the points rule HTML arrive through separate
 * requests started from onCreate. Submitting goes through an optional ticket confirmation dialog
 * to createNormalOrder, then orderPay, then MyPay with the pay type and description
 * createNormalOrder chose.
 */
package com.bribeza.dingtone.cart.confirm;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.common.CommonDialog;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.CreateNormalOrderPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.widget.TotalView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CartConfirmActivity extends BaseActivity{

    @BindView(R.id.act_cart_confirm_tv_address)
    TextView tvAddress;
    @BindView(R.id.act_cart_confirm_tv_namePhone)
    TextView tvNamePhone;
    @BindView(R.id.act_cart_confirm_rv_water)
    RecyclerView rvWaterGood;
    WaterGoodAdapter waterGoodAdapter;
    @BindView(R.id.act_cart_confirm_rv_other)
    RecyclerView rvOther;
    OtherGoodAdapter otherGoodAdapter;
    @BindView(R.id.act_cart_confirm_tv_amount)
    TextView tvAmount;
    @BindView(R.id.act_cart_confirm_tv_needPay)
    TextView tv_needPay;
    @BindView(R.id.act_cart_confirm_payment)
    PaymentGroup paymentGroup;
    @BindView(R.id.act_cart_confirm_totalView)
    TotalView totalView;
    @BindView(R.id.act_cart_confirm_et_remark)
    EditText tvRemark;
    @BindView(R.id.act_cart_confirm_cb_integral)
    CheckBox cb_integral;
    @BindView(R.id.act_cart_confirm_tv_integral)
    TextView tv_integral;
    @BindView(R.id.act_cart_confirm_tv_deduction)
    TextView tv_deduction;
    @BindView(R.id.act_cart_confirm_tv_voteDiscount)
    TextView tv_voteDiscount;
    @BindView(R.id.act_cart_confirm_tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.act_cart_confirm_tv_otherNum)
    TextView tv_otherNum;
    @BindView(R.id.act_cart_confirm_tv_otherPrice)
    TextView tv_otherPrice;
    @BindView(R.id.act_cart_confirm_cl_other)
    ConstraintLayout clOther;
    /**
     * Holds every item from the intent, checked or not; totals and order lines filter it by
     * isCheck.
     */
    private List<CarPayListBean.ListBean> list;
    List<CarPayListBean.ListBean> waterList;
    List<CarPayListBean.ListBean> otherList;
    int deduction=0; //抵扣
    int balance=0; //余额
    /**
     * After needPay this is never negative; it drives the balance check on submit, the points
     * label and the pay branch in createNormalOrder.
     */
    int needPayMoney=0; //实际支付金额
    /**
     * payType follows the PaymentGroup selection. submitPayType is fixed only when
     * createNormalOrder runs, and may be 3, 4 or -1 for orders with nothing due.
     */
    private int payType=1; //当前选中支付类型
    private int submitPayType=1; //实际提交支付的类型
    private String payMoney=""; //支付内容描述
    int allmoney=0;

    private CommonDialog waterVoteHintDialog;

    private String jifenRule = "";  //积分规则说明(html)
    private String pointRate;
    /**
     * setTicket recomputes both counts. A positive ticketNumer sends submit through the
     * confirmation dialog, and a positive ticketGoodNum selects the points-plus-tickets text in
     * createNormalOrder.
     */
    int ticketNumer = 0;
    int ticketGoodNum = 0;

    /**
     * Read from the intent and sent unchanged with the order.
     */
    int ShopCar = 1;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_cart_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first because it fills waterList and otherList, which every later init
        // step reads. The three requests after it run independently, so balance, deduction and
        // jifenRule keep their initial values until their responses arrive.
        init();
        initWaterGoods();
        initOtherGoods();
        initOther();
        getAddress();
        getPayInfo();
        getHtml();

    }

    @Override
    protected void initStatus() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary));
    }

    private void init(){
        list = new ArrayList<>();
        waterList = new ArrayList<>();
        otherList = new ArrayList<>();
        // Replaces the empty list made above with the "list" extra; ShopCar defaults to 1 when the
        // caller sets no extra.
        list = (List<CarPayListBean.ListBean>) getIntent().getSerializableExtra("list");
        ShopCar = getIntent().getIntExtra("ShopCar",1);
        // Only items with isCheck are copied, into waterList for type 0 and otherList for any
        // other type; unchecked items stay in list alone.
        for (int i = 0;i < list.size();i++){
            if (list.get(i).isCheck) {
                if (list.get(i).getType() == 0){
                    waterList.add(list.get(i));
                }else {
                    otherList.add(list.get(i));
                }
            }
        }
        if (otherList.size() == 0){
            clOther.setVisibility(View.GONE);
        }else {
            clOther.setVisibility(View.VISIBLE);
        }
    }

    private void initWaterGoods(){
        // A water good starts with its tickets applied whenever it has any, i.e. getTicket is
        // non-zero; the user can then toggle this per item.
        for (int i = 0;i < waterList.size(); i++){
            if (waterList.get(i).getTicket() ==0){
                waterList.get(i).isTicket = false;
            }else {
                waterList.get(i).isTicket = true;
            }
        }
        waterGoodAdapter = new WaterGoodAdapter(waterList);
        rvWaterGood.setNestedScrollingEnabled(false);
        rvWaterGood.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration divider = new DividerItemDecoration(mContext,RecyclerView.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        divider.setFooterNum(1);
        rvWaterGood.addItemDecoration(divider);

        rvWaterGood.setAdapter(waterGoodAdapter);
        waterGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("id",waterList.get(position).getId()));
        });

        waterGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Finds the first good with the clicked good's id and sets the clicked good to the
            // opposite of that good's isTicket. With unique ids the first match is the clicked
            // good itself, so this is a plain toggle.
            for(int i = 0;i<waterList.size();i++){
                if(waterList.get(i).getId() ==waterList.get(position).getId()){
                    waterList.get(position).isTicket = !waterList.get(i).isTicket;//当前的状态取反
                    waterGoodAdapter.notifyItemChanged(position);//局部刷新
                    break;
                }
            }
            // integralState runs before needPay so that a points box it clears is already
            // unchecked when needPay reads it. setTicket refreshes the counts that submit and the
            // dialog use.
            integralState();
            setTicket();
            needPay();
        });
    }

    private void initOtherGoods(){
        otherGoodAdapter = new OtherGoodAdapter(otherList);
        rvOther.setNestedScrollingEnabled(false);
        rvOther.setLayoutManager(new LinearLayoutManager(mContext));
        rvOther.setAdapter(otherGoodAdapter);
        otherGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("id",otherList.get(position).getId()));
        });
        // Counts units rather than lines: lines of 2 and 3 units show 共5件, and the price is the
        // sum of count times salePrice.
        int num = 0;
        int price=0;
        for (int i = 0;i<otherList.size(); i++) {
            num += otherList.get(i).getCount();
            price+=(otherList.get(i).getCount()*otherList.get(i).getSalePrice());
        }
        tv_otherNum.setText("共"+num+"件");
        tv_otherPrice.setText(LittleUtils.centsTOyuan(price));
    }

    private void initOther(){
        // Sums count times salePrice over checked items of both kinds onto allmoney's current
        // value, so initOther must run only once; needPay subtracts tickets and points from this
        // total.
        for (int i = 0; i<list.size() ; i++) {
            if (list.get(i).isCheck){
                allmoney+=(list.get(i).getCount()*list.get(i).getSalePrice());
            }
        }
        tvAmount.setText("¥ "+LittleUtils.centsTOyuan(allmoney));
        setTicket();
        needPay();

        // The WeChat button is checked at start while payType begins at 1; later selections
        // overwrite payType through the listener.
        paymentGroup.rbWechat.setChecked(true);
        paymentGroup.setSelectListener((payType) -> {
            LsfbLog.e("选择支付:"+payType);
            this.payType = payType;
        });

        totalView.setOnSubmitListener((view) -> {
            // Pay type 2 is refused when the amount due exceeds balance, which stays 0 until
            // getPayInfo answers. With any tickets selected the order waits for the confirmation
            // dialog; otherwise it is created at once.
            if(payType==2&&needPayMoney>balance){
                showToastShort("余额不足");
                return;
            }
            if (ticketNumer > 0){
                showWaterVoteHintDialog();
            }else {
                createNormalOrder();
            }

        });
    }

    /**
     * ticketNumer adds up the tickets and ticketGoodNum the units they cover, per good the smaller
     * of its tickets and its count, as needPay takes them off. The smaller of the two is shown.
     * For example, 5 tickets on 3 units and 1 ticket on 2 units shows "4张".
     */
    public void setTicket(){
        ticketNumer = 0;
        ticketGoodNum = 0;
        for (int j = 0;j<waterList.size();j++){
            if (waterList.get(j).isTicket){
                ticketGoodNum+= Math.min(waterList.get(j).getTicket(), waterList.get(j).getCount());
                ticketNumer+=waterList.get(j).getTicket();
            }
        }
        if (ticketNumer < ticketGoodNum){
            tv_voteDiscount.setText(ticketNumer+"张");
            // payMoney keeps this ticket text only for orders createNormalOrder sends with nothing
            // due and no points; its other branches overwrite it.
            payMoney = ticketNumer+"张水票";
        }else{
            tv_voteDiscount.setText(ticketGoodNum+"张");
            payMoney = ticketGoodNum+"张水票";
        }
    }

    /**
     * Returns false only when there are no other goods, every water good has its tickets selected
     * and nothing is left to pay. With both lists empty, the result depends on needPayMoney alone.
     * onClick uses it to decide whether a points click may stand.
     */
    public boolean isIntegralClick(){
        if (otherList.size() == 0){
            boolean allTicket = true;
            for (int i = 0;i < waterList.size(); i++){
                if (!waterList.get(i).isTicket){
                    allTicket = false;
                    break;
                }
            }
            if (allTicket) {
                if (needPayMoney == 0){
                    return false;
                }
            }
        }
        return true;
    }

    public void integralState(){
        // Clears the points box and its label when there are no other goods and every water good
        // is checked with at least as many tickets as units. It reads ticket counts and isCheck,
        // not isTicket, and only ever clears the box, never sets it.
        if (otherList.size() == 0){
            boolean allTicket = true;
            for (int i = 0;i < waterList.size(); i++){
                if (waterList.get(i).isCheck && (waterList.get(i).getTicket() >= waterList.get(i).getCount())){
                }else {
                    allTicket = false;
                    break;
                }
            }
            if (allTicket) {
                cb_integral.setChecked(false);
                tv_jifen.setText("-￥0.00");
            }
        }
    }

    /**
     * jifenMoney is the points deduction last applied by needPay, either deduction or 0.
     * showJifenMoney is the amount due before points, kept for createNormalOrder's points text.
     */
    private int jifenMoney=0;
    private int showJifenMoney=0;
    public void needPay(){
        int waterVoteMoney = 0;
        // Each ticketed water good takes off at most count units at its salePrice. Example:
        // allmoney 5000 and one ticketed good with salePrice 1000, count 3 and ticket 2 give
        // waterVoteMoney 2000. With the box checked and deduction 500, needPayMoney is 2500;
        // unchecked, it is 3000.
        for (int j = 0;j<waterList.size();j++){
            if (waterList.get(j).isTicket){
                if (waterList.get(j).getTicket() < waterList.get(j).getCount()){
                    waterVoteMoney+= waterList.get(j).getTicket() * waterList.get(j).getSalePrice();
                }else {
                    waterVoteMoney+= waterList.get(j).getCount() * waterList.get(j).getSalePrice();
                }
            }
        }
        jifenMoney = 0;
        if (cb_integral.isChecked()){
            jifenMoney = deduction;
            // The amount due after tickets, before points. createNormalOrder turns it into points
            // text.
            showJifenMoney = allmoney - waterVoteMoney;
        }else {
            jifenMoney = 0;
            showJifenMoney = 0;
        }
        needPayMoney=allmoney-waterVoteMoney-jifenMoney;
        // A result of zero or below is stored as 0 and hides the payment choice, and
        // createNormalOrder reads that 0 to choose a points or ticket payment. With 300 left after
        // tickets and deduction 500, the -200 becomes 0.
        if (needPayMoney < 0 || needPayMoney == 0){
            tv_needPay.setText("￥ 0.00");
            totalView.setPrice(0.0);
            needPayMoney = 0;
            paymentGroup.setVisibility(View.GONE);
        }else {
            paymentGroup.setVisibility(View.VISIBLE);
            tv_needPay.setText("￥"+LittleUtils.centsTOyuan(needPayMoney));
            totalView.setPrice(Double.parseDouble(LittleUtils.centsTOyuan(needPayMoney)));
        }


    }

    @OnClick({ R.id.act_cart_confirm_cb_integral,R.id.act_cart_confirm_img_doubt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_cart_confirm_cb_integral:
                // The CheckBox has already flipped when this runs, so isChecked is the new state.
                // The label shows the smaller of needPayMoney and deduction. needPayMoney still
                // holds the previous needPay result, which is the amount before points when the
                // box has just been checked.
                if (isIntegralClick()){
                    if (cb_integral.isChecked()){
                        if (needPayMoney <= deduction){
                            tv_jifen.setText("-￥"+LittleUtils.centsTOyuan(needPayMoney));
                        }else {
                            tv_jifen.setText("-￥"+LittleUtils.centsTOyuan(deduction));
                        }
                    }else{
                        tv_jifen.setText("-￥0.00");
                    }
                    needPay();
                }else {
                    // When nothing is left to pay after tickets, a click that would turn points on
                    // (jifenMoney still 0) is undone and refused with a toast. When points are
                    // already applied, the click goes through so they can be removed.
                    if (jifenMoney == 0){
                        cb_integral.setChecked(!cb_integral.isChecked());
                        showToastShort("水票抵扣商品无法使用积分");
                    }else {
                        if (cb_integral.isChecked()){
                            if (needPayMoney <= deduction){
                                tv_jifen.setText("-￥"+LittleUtils.centsTOyuan(needPayMoney));
                            }else {
                                tv_jifen.setText("-￥"+LittleUtils.centsTOyuan(deduction));
                            }
                        }else{
                            tv_jifen.setText("-￥0.00");
                        }
                        needPay();
                    }
                }
                break;
            case R.id.act_cart_confirm_img_doubt:
                showIntegralDoubtDialog();
                break;
        }
    }

    public void getAddress(){
        Disposable disposable = ApiUtil.getService().showAddress()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // On success the address is shown, with name and phone joined by four spaces;
                    // a failure shows the server message as a toast. The disposable joins
                    // mDisposables, as every request here does.
                    if(response.isSuccess()){
                        tvAddress.setText(response.getData().getAddress());
                        tvNamePhone.setText(response.getData().getName()+"    "+response.getData().getPhone());
                    }else{
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
    public void getPayInfo(){
        Disposable disposable = ApiUtil.getService().getPayInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        balance=response.getData().getBalance();
                        paymentGroup.setBalance(Double.parseDouble(LittleUtils.centsTOyuan(balance)));
                        // pointRate is kept as the centsTOyuan text of the rate, and
                        // createNormalOrder later parses it as a divisor.
                        pointRate = LittleUtils.centsTOyuan(response.getData().getPointRate());
                        SpanUtils.with(tv_integral).append("当前积分为")
                                .setForegroundColor(getResources().getColor(R.color.font_color3))
                                .append(response.getData().getPoint()+"")
                                .setForegroundColor(getResources().getColor(R.color.colorRed))
                                .append("积分，每1积分抵扣")
                                .setForegroundColor(getResources().getColor(R.color.font_color3))
                                .append(pointRate)
                                .setForegroundColor(getResources().getColor(R.color.colorRed))
                                .append("元")
                                .setForegroundColor(getResources().getColor(R.color.font_color3))
                                .create();
                        tv_deduction.setText("￥"+LittleUtils.centsTOyuan(response.getData().getPointConvertMoney()));
                        // needPay is not rerun here, so needPayMoney includes this deduction only
                        // from the next needPay call, on a ticket toggle or a points click.
                        deduction = response.getData().getPointConvertMoney();
                        if (cb_integral.isChecked()){
                            tv_jifen.setText("-￥"+LittleUtils.centsTOyuan(deduction));
                        }else{
                            tv_jifen.setText("-￥0.00");
                        }
                    }else{
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
    public void createNormalOrder(){
        CreateNormalOrderPostBean bean= new CreateNormalOrderPostBean();
        bean.setBuyerMessage(tvRemark.getText().toString());
        // When nothing is due, the order is sent with pay type 2 and submitPayType tells MyPay how
        // it was covered: 4 for points plus tickets, 3 for points only, and -1 for tickets only.
        // In the -1 case payMoney keeps the ticket text from setTicket.
        if(needPayMoney==0){
            bean.setPayType(2);
            if (jifenMoney > 0){
                if (ticketGoodNum > 0){
                    // Divides the centsTOyuanLong value of the amount before points by pointRate.
                    // For example, a value of 30 with a pointRate of 0.5 gives 60.0积分, and the
                    // Float concatenation keeps the .0.
                    payMoney= ((Float.parseFloat(LittleUtils.centsTOyuanLong(showJifenMoney)))/(Float.parseFloat(pointRate))+"积分 + "+ticketGoodNum+"张水票");

                    submitPayType = 4;
                }else {
                    // Without tickets, the points text is based on allmoney, the whole checked
                    // total.
                    payMoney= ((Float.parseFloat(LittleUtils.centsTOyuanLong(allmoney)))/(Float.parseFloat(pointRate))+"积分");
                    submitPayType = 3;
                }
            }else {
                submitPayType = -1;
            }
        }else{
            // Otherwise the selected payType is both sent and passed on to MyPay, with the amount
            // due as its text.
            bean.setPayType(payType);
            submitPayType=payType;
            payMoney="￥"+LittleUtils.centsTOyuan(needPayMoney);
        }
        bean.setShopCar(ShopCar); //区分是否是从购物车页面跳转过来的
        bean.setUseIntegral(cb_integral.isChecked() ? 1 : 0);
        List<CreateNormalOrderPostBean.ListBean> list=new ArrayList<>();
        // Only checked goods become order lines. A water good sends ticket 1 only when it has
        // tickets and they are selected; every other line sends 0.
        for (int i = 0; i < this.list.size(); i++) {
            if (!this.list.get(i).isCheck) continue;
            CreateNormalOrderPostBean.ListBean item=new CreateNormalOrderPostBean.ListBean();
            item.setId(this.list.get(i).getId());
            item.setCount(this.list.get(i).getCount());
            if (this.list.get(i).getType() ==0){
                if (this.list.get(i).getTicket() == 0){
                    item.setTicket(0);
                }else {
                    item.setTicket(this.list.get(i).isTicket?1:0);
                }
            }else {
                item.setTicket(0);
            }
            list.add(item);
        }
        bean.setList(list);

        Disposable disposable = ApiUtil.getService().createNormalOrder(bean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()) {
                        // The response data is the order number that orderPay hands on to the
                        // payment call.
                        orderPay(response.getData());
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    public void orderPay(String orderNo){
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().orderPay(orderNo)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // The loading dialog closes on any response before branching. MyPay gets the
                    // pay data, the order number, submitPayType, payMoney and a fixed 1.
                    dismissLoadingDialog();
                    if(response.isSuccess()){
                            // submitPayType and payMoney were set by createNormalOrder before this
                            // order was created.
                            new MyPay().pay(this,response.getData(),orderNo,submitPayType,payMoney,1);
                    }else{
                            showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    public void getHtml() {
        Disposable disposable = ApiUtil.getService()
                .getBaseNews(5)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Stores the rule HTML that showIntegralDoubtDialog displays; if the
                        // dialog opens before this response arrives, it shows jifenRule's initial
                        // value.
                        jifenRule = response.getData();
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    private void showWaterVoteHintDialog(){
        int deductedTickets = 0;
        // Uses the same smaller-of-two count that setTicket displays, so the title matches the
        // ticket line on screen.
        if (ticketNumer >= ticketGoodNum){
            deductedTickets = ticketGoodNum;
        }else {
            deductedTickets = ticketNumer;
        }
        // The dialog is built anew each time, so its title shows the current count. Confirming it
        // places the order.
        waterVoteHintDialog = new CommonDialog.Builder(mContext)
                    .setTitle("确定抵扣"+deductedTickets+"张水票进行支付")
                    .setRightClickListener((view) -> {
                        createNormalOrder();
                    })
                    .build();
        waterVoteHintDialog.show();
    }
    /**
     * 展示积分规则弹窗
     */
    private void showIntegralDoubtDialog(){
        // A new dialog and WebView are inflated on each tap.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_doubt, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setView(view);
        LsfbWebview webView=view.findViewById(R.id.pop_web);
        // Loads jifenRule as utf-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null,jifenRule,"text/html","utf-8",null);
        builder.show();
    }
}
