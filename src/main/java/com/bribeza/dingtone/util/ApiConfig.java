/*
 * Holds the server's root address and the relative endpoint paths of the app's HTTP API as string
 * constants, with nothing computed at runtime. Callers combine BASE_URL with one of the paths.
 * Segments in braces, such as {id} or {page}, are placeholders that the caller must fill before
 * the request goes out.
 */
package com.bribeza.dingtone.util;

/**
 * 网络连接请求类
 */

public class ApiConfig {

    /**
     * Ends with a slash, and most paths below start without one.
     */
    public static final String BASE_URL = "http://203.0.113.10:8204/";//正式网地址

    public static final String SHOWADDRESS = "APP/API/Address/showAddress";//我的页面地址


    /**
     * Sits directly under API, without the APP prefix that every other path here shares.
     */
    public static final String APIUTILSUPLOAD = "API/utils/upload";

    /**
     * One of three paths under APP/Common rather than APP/API; this one takes an {id} segment.
     */
    public static final String BASENEWS = "APP/Common/Login/baseNews/{id}";
    public static final String CUSTOMERINFO = "APP/Common/Login/customerInfo";
    /**
     * Filled with an orderNumber value, while ORDERSHOW below names its segment {number} instead.
     */
    public static final String ORDERPAY = "APP/API/ApplyEquipmentOrders/orderPay/{orderNumber}";
    /**
     * Under userPointRecord but with no {page} segment, unlike USERPOINTRECORD.
     */
    public static final String SEARCHMONTHINOUTDATA = "APP/API/userPointRecord/searchMonthInOutData";
    /* -------------------------------登录接口------------------------------------------------------------- */
    public static final String LOGIN = "APP/API/Login/login";


    /* -------------------------------注册接口-------------------------------------------------------------- */
    public static final String REGISTER = "APP/API/Login/register";

    /*---------------------------------获取注册短信验证接口-----------------------------------------------------*/
    public static final String REGISTERCODE = "APP/API/Login/register/{phone}";

    /*-------------------------------------忘记密码------------------------------------------------------------------*/
    public static final String FORGETPWD = "APP/API/Login/resetpwd";
    /*-------------------------------获取忘记密码短信验证接口------------------------------------------------------------------*/
    public static final String FORGETPWDCODE = "APP/API/Login/forgetpwd/{phone}";

    /*----------------------------------换绑手机号-----------------------------------------------------*/
    public static final String CHANGEPHONE = "APP/API/Login/changePhone";
    /*----------------------------------获取原手机号短信验证接口-----------------------------------------------------*/
    public static final String CHANGEPHONECODE = "APP/API/Login/changePhone/{phone}";
    /*----------------------------------获取新手机号短信验证接口-----------------------------------------------------*/
    public static final String NEWPHONECODE = "APP/API/Login/newPhone/{phone}";


    /*---------------------------------------个人信息--------------------------------------------------------------------*/
    public static final String MYINFO = "APP/API/my/info";
    /*-------------------------------用户信息——更改昵称--------------------------------------------------------------------*/
    public static final String SETNICKNAME = "APP/API/my/nickName/{nickName}";
    /*-------------------------------用户信息——更改信息--------------------------------------------------------------------*/
    public static final String APPUSERINFOUPINFO = "APP/userInfo/upInfo";
    /**
     * Shares the APP/userInfo prefix, without the API segment, with the three user-info paths
     * around it.
     */
    public static final String APPUSERINFOCHANGEPWD = "APP/userInfo/changePwd";


    /*-------------------------------用户信息——反馈信息--------------------------------------------------------------------*/
    public static final String APPUSERINFOFEEDBACK = "APP/userInfo/feedback";
    /*----------------------------------------邀请码-------------------------------------------------------------------*/
    public static final String APPUSERINFOGETINVITE = "APP/userInfo/getInvite";

    /* ---------------------------------商品列表---------------------------------------------- */
    public static final String GOODSLIST = "APP/API/goods/search";
    /* --------------------------------商品详情----------------------------------------------- */
    public static final String GOODSDETAILS = "APP/API/goods/showById/{id}";
    /**
     * The placeholder here is named {goodsId}, not {id} as in GOODSDETAILS.
     */
    public static final String GOODSTICKETLIST = "APP/API/ticket/list/{goodsId}";
    /* ---------------------------------购物车---------------------------------------------- */
    public static final String CARPAYSHOW = "APP/API/CarPay/show";
    /**
     * Has the same prefix as CARPAYADDCOUNT, but this form has only the {gid} segment, while the
     * other adds {count} after it.
     */
    public static final String CARPAYADD = "APP/API/CarPay/add/{gid}";
    public static final String CARPAYADDCOUNT = "APP/API/CarPay/add/{gid}/{count}";
    public static final String CARPAYMINUS = "APP/API/CarPay/minus/{gid}";
    /**
     * Unlike add and minus, remove carries no placeholder in its path.
     */
    public static final String CARPAYREMOVE = "APP/API/CarPay/remove";

    public static final String APPLYEQUIPMENTORDERS = "APP/API/ApplyEquipmentOrders/create";
    /**
     * Shares the ApplyEquipmentOrders prefix with create above and differs only in the last
     * segment.
     */
    public static final String CREATENORMALORDER = "APP/API/ApplyEquipmentOrders/createNormalOrder";

    /*-------------------------------订单管理——商品订单详情详情-------------------------------------------------------------------*/
    public static final String ORDERSHOW = "APP/API/ApplyEquipmentOrders/show/{number}";
    /*-------------------------------订单管理——订单列表-------------------------------------------------------------------*/
    public static final String ORDERSLIST = "APP/API/ApplyEquipmentOrders/list/{state}/{page}";
    /**
     * Takes no placeholder, so unlike ORDERPAY, nothing in this path names what is paid.
     */
    public static final String TICKETPAY = "APP/API/ticket/pay";
    public static final String RECHARGEPROMOTIONLIST = "APP/API/rechargePromotion/list";
    public static final String USERBALANCERECHARGE = "APP/API/userBalance/recharge";
    /**
     * This and the next two record searches end in a {page} segment, as does USERPOINTRECORD
     * further down.
     */
    public static final String USERDEPOSITRECORD = "APP/API/userDepositRecord/search/{page}";
    public static final String USERBALANCERECORD = "APP/API/userBalanceRecord/search/{page}";
    public static final String USERTICKETRECORD = "APP/API/userTicket/searchRecord/{page}";
    /**
     * This and the next two paths take no placeholders.
     */
    public static final String USERBALANCE = "APP/API/userBalance/balance";
    public static final String USERTICKETLIST = "APP/API/userTicket/list";
    public static final String USERPOINT = "APP/API/userPoint/point";
    public static final String BINDFACILITY = "APP/API/Facility/bindFacility";
    public static final String USERPOINTRECORD = "APP/API/userPointRecord/search/{page}";
    /**
     * Needs {rid} filled, while ADDADDRESS below takes none.
     */
    public static final String ADDRESSESTATELIST = "APP/API/Address/estatelist/{rid}";
    public static final String ADDADDRESS = "APP/API/Address/addAddress";
    /**
     * Takes an {id}, like NEWSSHOW and GOODSDETAILS.
     */
    public static final String GOODSTYPE = "APP/API/goodsType/nodeById/{id}";
    /**
     * Starts with a slash, unlike most paths, and sits under APP/API/my like MYINFO.
     */
    public static final String PAYINFO = "/APP/API/my/payInfo";
    public static final String GETALLENTERPRISELIST = "APP/API/ApplyEquipmentOrders/getAllEnterpriseList";

    /**
     * Has no placeholder, unlike USERDEPOSITRECORD, which adds {page}.
     */
    public static final String USERDEPOSIT = "APP/API/userDeposit/deposit";
    /**
     * Sits under combo despite its name, and it takes an {id}.
     */
    public static final String FACILITY = "APP/API/combo/showById/{id}";


    /**
     * The third APP/Common path, beside BASENEWS and CUSTOMERINFO.
     */
    public static final String SHOWADVERT = "APP/Common/Login/showAdvert";

    /*---------------------------------公告管理--------------------------------------------------------------------*/
    public static final String NEWSTYPELIST = "APP/API/News/newstypelist";
    /**
     * Takes {type} then {page}, in that order.
     */
    public static final String NEWSLIST = "APP/API/News/newslist/{type}/{page}";
    public static final String NEWSSHOW = "APP/API/News/show/{id}";

    /*---------------------------------首页---------------------------------------------------------------*/
    public static final String HOMEPAGE = "APP/API/homePage/list";
    /*---------------------------------设备管理--------------------------------------------------------*/
    public static final String BINDFACILITYLIST = "APP/API/Facility/bindFacilityList/{page}";
    /**
     * Starts with a slash like PAYINFO and takes {areacode} then {page}.
     */
    public static final String FACILITYLIST = "/APP/API/Facility/list/{areacode}/{page}";
    /**
     * {fcode} fills the last segment.
     */
    public static final String FACILITYINFO = "APP/API/Facility/facilityinfo/{fcode}";
    /**
     * This and the next Facility path take no placeholders.
     */
    public static final String CHANGENOTE = "APP/API/Facility/changeNote";
    public static final String FACILITYMAINTENANCE = "APP/API/Facility/facilityMaintenance";
}
