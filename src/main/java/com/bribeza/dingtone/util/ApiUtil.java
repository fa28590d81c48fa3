/*
 * Holds the app's single Retrofit-generated HTTP client and the base-URL settings it is built
 * from. Loading the class creates the one ApiUtil instance. Its constructor first sets BASE_URL
 * from the dingtone.baseUrl system property, falling back to the release constant, and then asks
 * RetrofitManager to implement ApiService. Callers reach every server route through the static
 * getService(). Each ApiService method maps one route and returns an Observable of the shared
 * Response wrapper. Two mutable static boolean flags, both starting true, are also kept here for
 * the whole process.
 */
package com.bribeza.dingtone.util;

import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.RetrofitManager;
import com.bribeza.dingtone.home.BannerBean;
import com.bribeza.dingtone.home.apply.order.LastEquipmentInfo;
import com.bribeza.dingtone.mine.bill.BillBean;
import com.bribeza.dingtone.mine.bill.billDetail.BillDetailBean;
import com.bribeza.dingtone.mine.bill.history.BillHistoryBean;
import com.bribeza.dingtone.mine.bill.next.ApplyBillRequest;
import com.bribeza.dingtone.mine.deposit.DepositRecordListBean;
import com.bribeza.dingtone.mine.deviceManage.move.MoveDeviceRequest;
import com.bribeza.dingtone.mine.invite.InviteResultBean;
import com.bribeza.dingtone.mine.msgCenter.MsgIsReadBean;
import com.bribeza.dingtone.mine.msgCenter.order.OrderMessageBean;
import com.bribeza.dingtone.mine.msgCenter.system.SystemMessageBean;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderListBean;
import com.bribeza.dingtone.mine.orderDeposit.PayDepositOrderRequest;
import com.bribeza.dingtone.mine.orderDeposit.SearchDepositOrderRequest;
import com.bribeza.dingtone.mine.orderWarn.SmartOrderRequest;
import com.bribeza.dingtone.util.Bean.AddAddressPostBean;
import com.bribeza.dingtone.util.Bean.AddressBean;
import com.bribeza.dingtone.util.Bean.AfterSaleListBean;
import com.bribeza.dingtone.util.Bean.AfterSaleshowBean;
import com.bribeza.dingtone.util.Bean.AllEnterpriseListBean;
import com.bribeza.dingtone.util.Bean.ApplyEquipmentPostBean;
import com.bribeza.dingtone.util.Bean.BalanceRechargePostBean;
import com.bribeza.dingtone.util.Bean.BalanceRecordBean;
import com.bribeza.dingtone.util.Bean.BalanceRecordPostBean;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.Bean.BindFacilityPostBean;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.ChangeNotePostBean;
import com.bribeza.dingtone.util.Bean.ChangePhonePostBean;
import com.bribeza.dingtone.util.Bean.ChangePwdPostBean;
import com.bribeza.dingtone.util.Bean.CommentsPostBean;
import com.bribeza.dingtone.util.Bean.CreateNormalOrderPostBean;
import com.bribeza.dingtone.util.Bean.DepositRecordBean;
import com.bribeza.dingtone.util.Bean.DepositRecordPostBean;
import com.bribeza.dingtone.util.Bean.DeviceBean;
import com.bribeza.dingtone.util.Bean.EstatelistBean;
import com.bribeza.dingtone.util.Bean.FacilityBean;
import com.bribeza.dingtone.util.Bean.FacilityMaintenancePostBean;
import com.bribeza.dingtone.util.Bean.FacilitylistBean;
import com.bribeza.dingtone.util.Bean.FeedbackPostBean;
import com.bribeza.dingtone.util.Bean.ForgetPwdPostBean;
import com.bribeza.dingtone.util.Bean.GoodsDetailsBean;
import com.bribeza.dingtone.util.Bean.GoodsListBean;
import com.bribeza.dingtone.util.Bean.GoodsListPostBean;
import com.bribeza.dingtone.util.Bean.GoodsSearchBean;
import com.bribeza.dingtone.util.Bean.GoodsSearchPostBean;
import com.bribeza.dingtone.util.Bean.GoodsTypeBean;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.Bean.LoginPostBean;
import com.bribeza.dingtone.util.Bean.MyInfoBean;
import com.bribeza.dingtone.util.Bean.NewsDetailsBean;
import com.bribeza.dingtone.util.Bean.NewsListBean;
import com.bribeza.dingtone.util.Bean.NewsTypeBean;
import com.bribeza.dingtone.util.Bean.NullPostBean;
import com.bribeza.dingtone.util.Bean.OrderBean;
import com.bribeza.dingtone.util.Bean.OrderDetailBean;
import com.bribeza.dingtone.util.Bean.PayInfoBean;
import com.bribeza.dingtone.util.Bean.PointRecordBean;
import com.bribeza.dingtone.util.Bean.PointRecordInOutBean;
import com.bribeza.dingtone.util.Bean.RechargePromotionListBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;
import com.bribeza.dingtone.util.Bean.RegisterPostBean;
import com.bribeza.dingtone.util.Bean.ShowByFIdBean;
import com.bribeza.dingtone.util.Bean.ShowadvertBean;
import com.bribeza.dingtone.util.Bean.TicketListBean;
import com.bribeza.dingtone.util.Bean.TicketPayPostBean;
import com.bribeza.dingtone.util.Bean.UserBalanceBean;
import com.bribeza.dingtone.util.Bean.UserDepositBean;
import com.bribeza.dingtone.util.Bean.UserTicketListBean;
import com.bribeza.dingtone.util.Bean.UserTicketRecordBean;
import com.bribeza.dingtone.util.Bean.WarningGoodsPostBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class ApiUtil {

    /**
     * Not a constant, so it stays null until class initialization runs the private constructor.
     * Reading a non-constant static from another class triggers that initialization first, so
     * outside readers always see the value the constructor wrote.
     */
    public static String BASE_URL;
   /**
    * Compile-time string constants like this one and the ones below are inlined where they are
    * used. Reading them therefore neither initializes ApiUtil nor builds the service, and changing
    * one requires rebuilding the classes that use it.
    */
   public static final String BASE_URL_debug = "http://203.0.113.2:8204/";
    public static final String BASE_URL_release = "https://203.0.113.1:8204/";
    public static final String BASE_URL_127 = "http://192.168.16.127:8204/";
    public static final String BASE_URL_118 = "http://192.168.16.118:8204/";


    /**
     * As a compile-time constant, any check against it in another class is resolved when that
     * class is compiled, so flipping it needs those classes rebuilt as well.
     */
    public static final boolean isDebug = false;

    /**
     * Both flags are process-wide and start true, and they return to true only when the class is
     * loaded again. A write from any class is seen by every other reader.
     */
    public static boolean isFirstLocation = true;
    public static boolean isFirstOpenApp = true;

    /**
     * Created eagerly in the static initializer, so the constructor runs once per class loader, at
     * the first use of ApiUtil. The field is only assigned here.
     */
    private static volatile ApiUtil INSTANCE = new ApiUtil();

    /**
     * Built once in the constructor and handed out unchanged by getService(). Each method
     * invocation on it produces a fresh request, so callers do not share a call object.
     */
    private final ApiService mService;

    /**
     * Returns the same ApiService every time. If ApiUtil is not yet initialized, the first call
     * also fixes BASE_URL and builds the service before returning.
     */
    public static ApiService getService() {
        return INSTANCE.mService;
    }

	public interface ApiService {
        /**
         * Most routes sit under APP/API/; this one, showAdvert and getBaseNews use APP/Common/
         * instead, and the upload uses API/common/.
         */
        @GET("APP/Common/Login/customerInfo")
	    Observable<Response<String>> customerInfo();
        
        @GET("APP/Common/Login/showAdvert")
        Observable<Response<ShowadvertBean>> Showadvert();

        /**
         * The body object is converted by whatever converter the Retrofit instance was built with;
         * the server's answer comes back as a plain string inside Response.
         */
        @POST("APP/API/Login/login")
        Observable<Response<String>> Login(@Body LoginPostBean body);

        /**
         * Posts to resetpwd, a different route from the GET on forgetpwd/{phone} that
         * getForgetpwdCode uses.
         */
        @POST("APP/API/Login/resetpwd")
        Observable<Response<String>> Forgetpwd(@Body ForgetPwdPostBean body);

        @POST("APP/API/Login/register")
        Observable<Response<String>> Register(@Body RegisterPostBean body);

        /**
         * Shares the register route with Register but uses GET and adds the phone as a segment,
         * e.g. phone "123" becomes APP/API/Login/register/123.
         */
        @GET("APP/API/Login/register/{phone}")
        Observable<Response<String>> getRegisterCode(@Path("phone") String phone);
        
        @GET("APP/API/Address/showAddress")
        Observable<Response<AddressBean>> showAddress();
        
        @POST("APP/API/Address/addAddress")
        Observable<Response<String>> addAddress(@Body AddAddressPostBean body);
        
        /**
         * rid is a String placed as one encoded path segment.
         */
        @GET("APP/API/Address/estatelist/{rid}")
        Observable<Response<EstatelistBean>> getEstatelist(@Path("rid") String rid);

        /**
         * Sends a single multipart part. The caller must build that MultipartBody.Part with its
         * own form name and file name, because a part of this type cannot carry a name in the
         * annotation.
         */
        @Multipart
        @POST("API/common/uploadImg")
        Observable<Response<String>> uploadFile(@Part MultipartBody.Part file);
        
        /**
         * Both ints are written into the path as decimal text, e.g. state 1 and page 2 give
         * APP/API/ApplyEquipmentOrders/list/1/2.
         */
        @GET("APP/API/ApplyEquipmentOrders/list/{state}/{page}")
        Observable<Response<OrderBean>> getOrderslist(@Path("state") int state, @Path("page") int page);
        
        @GET("APP/API/ApplyEquipmentOrders/show/{number}")
        Observable<Response<OrderDetailBean>> getOrderShow(@Path("number") String number);

        @GET("APP/API/AfterSale/show/{id}")
        Observable<Response<AfterSaleshowBean>> AfterSaleshow(@Path("id") String id);
        
        @POST("APP/API/Facility/moveFacility")
        Observable<Response<String>> moveFacility(@Body MoveDeviceRequest body);

        @POST("APP/API/Facility/recycleFacility")
        Observable<Response<String>> recycleFacility(@Body RecycleFacilityPostBean body);
        
        @GET("APP/API/ApplyEquipmentOrders/againOneMoreOrder/{orderNumber}")
        Observable<Response<String>> againOneMoreOrder(@Path("orderNumber") String orderNumber);

        @POST("APP/API/ApplyEquipmentOrders/orderPay/{orderNumber}")
        Observable<Response<String>> orderPay(@Path("orderNumber") String orderNumber);

        /**
         * A GET keyed by the order id in the path; each subscription to the returned Observable
         * repeats the request.
         */
        @GET("APP/API/ApplyEquipmentOrders/cancelOrder/{orderId}")
        Observable<Response<String>> cancelOrder(@Path("orderId") String orderId);
        
        @POST("APP/API/ApplyEquipmentOrders/addComments")
        Observable<Response<String>> addComments(@Body CommentsPostBean body);
        
        @GET("APP/API/my/info")
        Observable<Response<MyInfoBean>> getMyInfo();
        
        @POST("APP/API/Facility/facilityMaintenance")
        Observable<Response<String>> facilityMaintenance(@Body FacilityMaintenancePostBean body);
        
        /**
         * The leading slash makes this resolve from the host root rather than from the base URL's
         * path.
         */
        @GET("/APP/API/Facility/list/{areacode}/{page}")
        Observable<Response<FacilitylistBean>> getFacilitylist(@Path("areacode") String areacode, @Path("page") int page);
        
        @GET("APP/API/Login/forgetpwd/{phone}")
        Observable<Response<String>> getForgetpwdCode(@Path("phone") String phone);
        
        @GET("APP/API/News/newstypelist")
        Observable<Response<NewsTypeBean>> getNewstypelist();
        
        /**
         * type is a String and page an int, both becoming path segments in that order.
         */
        @GET("APP/API/News/newslist/{type}/{page}")
        Observable<Response<NewsListBean>> getNewslist(@Path("type") String type, @Path("page") int page);
        
        @GET("APP/API/News/show/{id}")
        Observable<Response<NewsDetailsBean>> getNewsDetails(@Path("id") String id);

        //获取用户余额
        @POST("APP/API/userBalance/balance")
        Observable<Response<UserBalanceBean>> userBalance();

        //余额充值赠送列表
        @GET("APP/API/rechargePromotion/list")
        Observable<Response<RechargePromotionListBean>> rechargePromotionList();

        //余额充值
        @POST("APP/API/userBalance/recharge")
        Observable<Response<String>> userBalanceRecharge(@Body BalanceRechargePostBean body);

        //获取余额流水
        @POST("APP/API/userBalanceRecord/search/{page}")
        Observable<Response<BalanceRecordBean>> userBalanceRecord(@Body BalanceRecordPostBean body,@Path("page") int page);

        //获取保证金
        @POST("APP/API/userDeposit/deposit")
        Observable<Response<UserDepositBean>> userDeposit();

        //退回保证金
        @POST("APP/API/userDeposit/doWithDraw")
        Observable<Response<UserDepositBean>> userDepositWith(@Body UserDepositBean body);

        //获取保证金明细
        @POST("APP/API/userDepositRecord/search/{page}")
        Observable<Response<DepositRecordBean>> userDepositRecord(@Body DepositRecordPostBean body,@Path("page") int page);

        //获取积分
        @POST("APP/API/userPoint/point")
        Observable<Response<String>> userPoint();

        //计分明细
        @POST("APP/API/userPointRecord/search/{page}")
        Observable<Response<PointRecordBean>> userPointRecord(@Body BalanceRecordPostBean body, @Path("page") int page);

        //积分月度收支
        @POST("APP/API/userPointRecord/searchMonthInOutData")
        Observable<Response<PointRecordInOutBean>> searchMonthInOutData(@Body BalanceRecordPostBean body);

        /**获取设备详情*/
        @GET("APP/API/Facility/facilityinfo/{fcode}")
        Observable<Response<DeviceBean>> getFacilityinfo(@Path("fcode") String fcode);

        /**获取所有商品的类型*/
        @GET("APP/API/goodsType/nodeById/{id}")
        Observable<Response<GoodsTypeBean>> getGoodsType(@Path("id") String id);

        /**获得套餐详情（公共）*/
        @GET("APP/API/combo/showById/{id}")
        Observable<Response<FacilityBean>> getFacility(@Path("id") String id);

        /**获取商品的列表*/
        @POST("APP/API/goods/search")
        Observable<Response<GoodsListBean>> getGoodsList(@Body GoodsListPostBean body);

        /**搜索商品*/
        @POST("APP/API/goods/search/{page}")
        Observable<Response<GoodsSearchBean>> goodsSearch(@Body GoodsSearchPostBean body, @Path("page") int page);

        /**修改设备备注*/
        @POST("APP/API/Facility/changeNote")
        Observable<Response<String>> changeNote(@Body ChangeNotePostBean body);

        /**商品详情*/
        @GET("APP/API/goods/showById/{id}")
        Observable<Response<GoodsDetailsBean>> getGoodsDetails(@Path("id") String id);

        /**申请设备*/
        @POST("APP/API/ApplyEquipmentOrders/create")
        Observable<Response<String>> ApplyEquipmentOrders(@Body ApplyEquipmentPostBean body);

        /**获得所有的顶级公司信息列表*/
        @GET("APP/API/ApplyEquipmentOrders/getAllEnterpriseList")
        Observable<Response<AllEnterpriseListBean>> getAllEnterpriseList();

        /**绑定设备*/
        @POST("APP/API/Facility/bindFacility")
        Observable<Response<String>> BindFacility(@Body BindFacilityPostBean body);

        /**获取已绑定设备列表*/
        @POST("APP/API/Facility/bindFacilityList/{page}")
        Observable<Response<BindFacilityListBean>> getBindFacilityList(@Path("page") int page);

        /**创建常规订单*/
        @POST("APP/API/ApplyEquipmentOrders/createNormalOrder")
        Observable<Response<String>> createNormalOrder(@Body CreateNormalOrderPostBean body);

        /**获取上一次申请设备时的地址等信息*/
        @POST("APP/API/ApplyEquipmentOrders/getApplyEquipmentInfo")
        Observable<Response<LastEquipmentInfo>> getLastEquipmentInfo();

        //首页
        @GET("APP/API/homePage/list")
        Observable<Response<HomepageBean>> getHomePage();

        /**获取告警推荐商品列表*/
        @POST("APP/API/goods/search/{page}")
        Observable<Response<GoodsListBean>> warningGoods(@Body WarningGoodsPostBean body, @Path("page") int page);

        //投诉意见反馈
        @POST("APP/API/my/feedback")
        Observable<Response<String>> feedback(@Body FeedbackPostBean body);

        //新闻搜索
        @POST("APP/API/News/search/{title}/{page}")
        Observable<Response<NewsListBean>> newsSearch(@Path("title") String title, @Path("page") int page);

        //库存查看
        @GET("APP/API/combo/showByFId/{id}")
        Observable<Response<ShowByFIdBean>> showByFId(@Path("id") String id);

        //部分查讯接口
        @GET("APP/Common/Login/baseNews/{id}")
        Observable<Response<String>> getBaseNews(@Path("id") int id);

        //账单乡信息 查看
        @GET("APP/API/bill/detail/{billsId}")
        Observable<Response<BillDetailBean>> getDetailBill(@Path("billsId") String billsId);

        //获取保证金记录
        @POST("APP/API/userDeposit/getRecord")
        Observable<Response<DepositRecordListBean>> getDepositRecord();

        //查询可开发票的账单
        @POST("APP/API/bill/getCan")
        Observable<Response<List<BillBean>>> getBillList();

        //发票申请历史
        @POST("APP/API/bill/history")
        Observable<Response<List<BillHistoryBean>>> getBillHistoryList();

        //申请发票
        @POST("APP/API/bill/apply")
        Observable<Response<String>> applyBill(@Body ApplyBillRequest body);

        //跟换手机号发送短息
        @GET("APP/API/Login/changePhone/{phone}")
        Observable<Response<String>> changePhoneCode(@Path("phone") String phone);

        //修改手机号
        @POST("APP/API/Login/changePhone")
        Observable<Response<String>> changePhone(@Body ChangePhonePostBean body);

        //修改密码
        @POST("APP/API/my/changePwd")
        Observable<Response<String>> changePwd(@Body ChangePwdPostBean body);

        //支付结算
        @POST("APP/API/ticket/pay")
        Observable<Response<String>> ticketPay(@Body TicketPayPostBean body);

        //购物车添加 商品id
        @POST("APP/API/CarPay/add/{gid}")
        Observable<Response<String>> CarPayAdd(@Path("gid") String gid);

        //购物车添加 商品id 数量
        @POST("APP/API/CarPay/add/{gid}/{count}")
        Observable<Response<String>> CarPayAddCount(@Path("gid") String gid, @Path("count") String count);

        //购物车展示
        @GET("APP/API/CarPay/show")
        Observable<Response<CarPayListBean>> getCarPayList();

        //购物车减少 商品id
        @POST("APP/API/CarPay/minus/{gid}")
        Observable<Response<String>> CarPayMinus(@Path("gid") String gid);

        //购物车移除
        @POST("APP/API/CarPay/remove")
        Observable<Response<String>> CarPayRemove(@Body String[] id);

        //智能告警购物车添加 商品id
        @POST("APP/API/SmartOrder/add")
        Observable<Response<String>> smartOrderAdd(@Body String[] gid);

        //智能告警购物车减少
        @POST("APP/API/SmartOrder/minus/{gid}")
        Observable<Response<String>> smartOrderMinus(@Path("gid") String gid);

        //智能告警购物车移除
        @POST("APP/API/SmartOrder/remove")
        Observable<Response<String>> smartOrderRemove(@Body String[] id);

        //智能告警购物车展示
        @POST("APP/API/SmartOrder/show")
        Observable<Response<CarPayListBean>> getSmartOrder(@Body SmartOrderRequest body);

        //首页banner轮播图(新闻)
        @GET("APP/API/News/getBanner")
        Observable<Response<List<BannerBean.ListBean>>> getNewsBanner();

        //邀请好友
        @POST("APP/API/Login/get_invite")
        Observable<Response<InviteResultBean>> inviteFriends();

        /**
         * goodsId becomes one encoded path segment, e.g. "42" gives APP/API/ticket/list/42.
         */
        @GET("APP/API/ticket/list/{goodsId}")
        Observable<Response<TicketListBean>> getGoodsTicketList(@Path("goodsId") String goodsId);

        /**
         * Also starts with "/", so like getFacilitylist it resolves from the host root.
         */
        @GET("/APP/API/my/payInfo")
        Observable<Response<PayInfoBean>> getPayInfo();

        @GET("APP/API/userTicket/list")
        Observable<Response<UserTicketListBean>> userTicketList();

        /**
         * NullPostBean is sent as the body while the page number goes only into the path.
         */
        @POST("APP/API/userTicket/searchRecord/{page}")
        Observable<Response<UserTicketRecordBean>> userTicketRecord(@Body NullPostBean body,@Path("page") int page);

        /**
         * Retrofit binds parameters by their annotations, not their position. Placing page before
         * the body here, unlike the other paged searches, changes nothing in the request.
         */
        @POST("APP/API/bucketOrder/search/{page}")
        Observable<Response<DepositOrderListBean>> getDepositOrderList(@Path("page") int page,@Body SearchDepositOrderRequest body);

        /**
         * The body object alone carries the payment details; the route has no path variables.
         */
        @POST("APP/API/bucketOrder/payBucket")
        Observable<Response<String>> payDepositOrder(@Body PayDepositOrderRequest body);

        /**
         * Sent with an empty body; the answer is parsed into MsgIsReadBean.
         */
        @POST("APP/API/my/getRedPoint")
        Observable<Response<MsgIsReadBean>> getMsgIsRead();

        //系统消息
        @POST("APP/API/msg/get_sys_msg")
        Observable<Response<List<SystemMessageBean>>> getSystemMessageList();

        //订单消息
        @POST("APP/API/msg/get_order_msg")
        Observable<Response<List<OrderMessageBean>>> getOrderMessageList();

        //系统消息已读
        @FormUrlEncoded
        @POST("APP/API/msg/change_sys")
        Observable<Response<String>> readSystemMessage(@Field("msgId") String msgId);

        //订单消息已读
        @FormUrlEncoded
        @POST("APP/API/msg/change_order")
        Observable<Response<String>> readOrderMessage(@Field("msgId") String msgId);

        /**
         * Same int state and page path shape as getOrderslist, but under the AfterSale route.
         */
        @GET("APP/API/AfterSale/list/{state}/{page}")
        Observable<Response<AfterSaleListBean>> afterSaleList(@Path("state") int state, @Path("page") int page);
        //更换头像
        @FormUrlEncoded //表单数据
        @POST("APP/API/my/changeHeader")
        Observable<Response<String>> changeHeader(@Field("header") String header);

        //更换昵称
        @POST("APP/API/my/nickName/{nickName}")
        Observable<Response<String>> setNickName(@Path("nickName") String nickName);

        //更换新手机验证码
        @GET("APP/API/Login/newPhone/{phone}")
        Observable<Response<String>> getNewPhoneCode(@Path("phone") String phone);
    }

    /**
     * Runs once, from the static initializer that creates INSTANCE.
     */
    private ApiUtil() {
        // BASE_URL is assigned before the service is created, so any code reading it during
        // creation already sees the chosen value. If the property is unset, the release constant
        // is used; a value passed as -Ddingtone.baseUrl replaces it.
        BASE_URL = System.getProperty("dingtone.baseUrl", BASE_URL_release);
        // create generates the ApiService implementation. With Retrofit's default lazy validation,
        // an invalid annotation on a method surfaces only when that method is first called.
        mService = RetrofitManager.getInstance().create(ApiService.class);
    }

}
