/*
 * Holds app-wide settings: the API hosts, a stored Context and the full URL of each server
 * endpoint. Each endpoint string is HOST plus a path, concatenated once when the class is
 * initialised, so the URLs use whichever HOST value the system property gave at that time. init
 * must run before getmContext returns a non-null Context.
 */
package com.tc.company.beiwa.utils;

import android.content.Context;

public class Config {

    /**
     * Read from the system property beiwa.host, with the shown address as default; it needs a
     * trailing slash because paths such as index.php?... are appended to it directly.
     */
    public static String HOST = System.getProperty("beiwa.host", "https://api.shop.example/");

    /**
     * The WeChat API base, read from the setting beiwa.wxhost.
     */
    public static String WXHOST = System.getProperty("beiwa.wxhost", "https://api.weixin.qq.com/");

    /**
     * Set only by init; stays null until then.
     */
    private static Context mContext;


    /**
     * Keeps the given Context as-is in a static field; a later call replaces it.
     */
    public static final void init(Context context) {

        mContext = context;

    }

    public static Context getmContext() {
        return mContext;
    }


    /**
     * A public mutable static int starting at 0; nothing in this class reads or changes it.
     */
    public static int REFRESHSHOOPINGFRAGMENT = 0;


    /**
     * From here on every URL is a static field evaluated at class load, so assigning HOST
     * afterwards does not change them; each field can still be reassigned on its own since none is
     * final.
     */
    public static String KAIHUAPP = HOST + "index.php?m=api&c=user&a=kaihuapp";          //绑定开户微信
    public static String KHZZBC = HOST + "index.php?m=api&c=user&a=khzzbc";                 //开户资质补充
    public static String IMGTOKEN = HOST + "index.php?m=api&c=shoppingcartv1&a=imgtoken";           //上传图片获取token
    public static String KONGXIAO = HOST + "index.php?m=api&c=Kongxiao&a=index";            //我的净空效

    public static String SHANGPINXIAOSHOU = HOST + "index.php?m=api&c=Myachievements&a=myranking";  //商品销售排行

    public static String CLASSIFY = HOST + "index.php?m=api&c=appindex&a=category";//分类

    public static String HOMEINDEX = HOST + "index.php?m=api&c=appindex&a=index";//分类首页商品

    public static String GOODSINFO = HOST + "index.php?m=api&c=appindex&a=goodsinfo";//商品明细

    public static String COLLECTION = HOST + "index.php?m=api&c=Collection&a=index";//首页搜索

    public static String ZHIWU = HOST + "index.php?m=api&c=login&a=zhiwu";//职务类别

    public static String COLLERLIST = HOST + "index.php?m=api&c=Collection&a=collerlist";//我的收藏

    public static String ADDORDER = HOST + "index.php?m=api&c=shoppingcartv1&a=order";//生成订单

    public static String APPUPLOAD = HOST + "index.php?m=api&c=shoppingcartv1&a=appupload";//上传图片

    public static String ADDSHOPPING = HOST + "index.php/index.php?m=api&c=shoppingcartv1&a=add";//购物车添加商品

    public static String SHANGPINTONGJI = HOST + "index.php?m=api&c=Myachievements&a=goodssales";//商品销售统计

    public static String XIAOSHUPAIHANG = HOST + "index.php?m=api&c=Myachievements&a=SubordinatePerformance";//下属销售排行

    public static String KEHUCAIHOU = HOST + "index.php?m=api&c=Myachievements&a=mycustomer";//我的客户


    public static String KEHUTONGJI = HOST + "index.php?m=api&c=Myachievements&a=mycustomerStatistics";//客户统计

    public static String ZIZHIYUJING = HOST + "index.php?m=api&c=Myachievements&a=QualificationReminder";//资质预警

    public static String XIASHUDINGDAN = HOST + "index.php?m=api&c=shoppingcartv1&a=subordinateOrder";//下属订单

    public static String ORDERLIST = HOST + "index.php?m=api&c=shoppingcartv1&a=orderlist";//订单列表

    public static String DINGDANXIANGQING = HOST + "index.php?m=api&c=shoppingcartv1&a=orderinfo";//订单详情

    public static String YEJIXIANGQING = HOST + "index.php?m=api&c=Myachievements&a=info";//用户业绩明细

    public static String YEJIXIANGQING2 = HOST + "index.php?m=api&c=Myachievements&a=infotwo";//业绩明细详情

    /**
     * SHOUXIN and SHOUXINS share the credit controller and differ only in action, indexs versus
     * indexss.
     */
    public static String SHOUXIN = HOST + "index.php?m=api&c=credit&a=indexs";   //授信

    public static String SHOUXINS = HOST + "index.php?m=api&c=credit&a=indexss";   //授信

    public static String WULIU = HOST + "index.php?m=api&c=shoppingcartv1&a=LogisticsDynamics"; //物流

    public static String PROJECTLIST = HOST + "index.php?m=api&c=appindex&a=goodslist"; //项目

    public static String XIUGAIGOUWUCHE = HOST + "index.php?m=api&c=shoppingcartv1&a=editcart"; //修改购物车

    public static String MYYEJI = HOST + "index.php?m=api&c=Myachievements&a=index";//我的业绩

    public static String SHENGSHIQU = HOST + "index.php?m=api&c=Index&a=get_region"; //省市区

    /**
     * UPDATEPWD, UPDATEPWDS and UPDATAPASSWORD all target the User controller, with actions
     * passwordEdit, passwordEdits and passwordEdits2.
     */
    public static String UPDATEPWD = HOST + "index.php?m=api&c=User&a=passwordEdit"; //修改密码
    public static String UPDATEPWDS = HOST + "index.php?m=api&c=User&a=passwordEdits"; //修改密码

    /**
     * The address endpoints use the path form index.php/api/Address/... rather than the m, c and a
     * query parameters used elsewhere.
     */
    public static String DIZHILIST = HOST + "index.php/api/Address/adressList"; //地址列表
    /**
     * Holds the same URL as POSTUPDATEDIZHI: adding and editing an address both go to
     * adressOpeation.
     */
    public static String ADDDIZHI = HOST + "index.php/api/Address/adressOpeation"; //添加收货地址

    public static String DELDIZHI = HOST + "index.php/api/Address/addressDel"; //删除收货地址

    public static String UPDATEDIZHI = HOST + "index.php/api/Address/addressDetails"; //修改地址详情

    public static String POSTUPDATEDIZHI = HOST + "index.php/api/Address/adressOpeation"; //修改地址

    /**
     * Unlike its neighbours, setting the default address uses the query form with controller
     * Address and action doDefault.
     */
    public static String DODEFTUREDIZHI = HOST + "index.php?m=api&c=Address&a=doDefault"; //设为默认地址

    public static String APPLIST = HOST + "index.php?m=api&c=App&a=applist"; //应用列表

    public static String ORDERSN = HOST + "index.php?m=api&c=shoppingcartv1&a=order_sn"; //订单编号

    public static String MYDIZHI = HOST + "index.php?m=api&c=Myachievements&a=myzizhi"; //我的资质

    public static String MIAOSHA = HOST + "index.php?m=api&c=Appindex&a=miaolist"; //秒杀项目

    /**
     * 我的客服
     */
    public static String KEFU = HOST + "index.php?m=api&c=Myachievements&a=mykefu";

    public static String ZHIFU = HOST + "index.php?m=api&c=shoppingcartv1&a=signs"; //支付

    public static String YZM = HOST +"index.php?m=api&c=User&a=sendVerificationCode"; //验证码

    public static String UPDATAPASSWORD = HOST +"index.php?m=api&c=User&a=passwordEdits2"; //修改密码

    public static String ZHUXIAO = HOST +"index.php?m=api&c=User&a=zhuxiao"; //注销账号

    public static String LOGIN = HOST +"index.php?m=api&c=Login&a=logins";

    /**
     * SELECTCUSTOMERSS and SELECTCUSTOMERS differ in action name and in the controller's letter
     * case, Login versus login.
     */
    public static  String SELECTCUSTOMERSS = HOST +"index.php?m=api&c=Login&a=selectcustomerss";

    public static  String SELECTCUSTOMERS = HOST +"index.php?m=api&c=login&a=selectcustomers";

    public static  String ORDERZAILAI =HOST +"index.php?m=api&c=Order&a=oneMore3";

    public static  String CANCELORDER = HOST +"index.php?m=api&c=Order&a=cancelOrder";

    public static  String FAPIAOLIST = HOST+"index.php?m=api&c=shoppingcartv1&a=fapiaolist";

    public static String BINDWECHAT = HOST +"index.php?m=api&c=login&a=signins";

    public static String GIFTLIST = HOST +"index.php?m=api&c=appindex&a=giftlist";

}
