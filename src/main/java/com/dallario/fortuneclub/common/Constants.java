/*
 * Gathers app-wide values in one interface, so each field is implicitly public static final and
 * readable by name from any class. They cover broadcast actions, Intent extra and preference keys,
 * request and result codes, path pieces, file names and validation regexes. Some names share one
 * value, which matters wherever codes are compared: "extra_msg_code" backs two extras, 3001 and
 * 1001 each serve two codes, and "/apk" two folders.
 */
package com.dallario.fortuneclub.common;

public interface Constants {


    String JS_INTERFACE = "simubang_app_js";


    String ACTION_NOTIFYCATION_DELETE = "com.dallario.application.delete";
    String ACTION_NOTIFYCATION_LOGOUT = "com.dallario.application.logoutaction";
    String ACTION_NOTIFYCATION_ALTER_DIALOG = "com.dallario.application.alter.dialog";
    String ACTION_NOTIFYCATION_REGIST_DIVCETOKEN = "com.dallario.application.regist.devicetoken";
    //手势密码禁用广播
    String ACTION_GESTURE_WRONG = "action_gesture_wrong";
    String ACTION_NOTIFYCATION_REFRESH = "com.dallario.application.refresh";
    String ACTION_NOTIFYCATION_RECEIVE_MESSAGE = "com.dallario.application.receive.message";
    String UMENG_DEVICE_TOKEN = "umeng_device_token";
    String UMENG_IS_REGIST = "umeng_device_token_regist";
    String IS_IGNORE_UMENG_MESSAGE = "is_ignore_umeng_message";


    /**
     * BaseActivity 通用 Extra
     */
    String EXTURE_MESSAGE = "extra_message";
    String EXTURE_TITTLE = "logout_title";
    String EXTURE_STATUS = "extra_status";
    String EXTURE_GESUTRE_TYPE = "exture_gesture_type";

    /**
     * SystemMessageList通用 Extra
     */
    String EXTRA_ORDER_ID = "extra_order_id";
    String EXTRA_INFO_ID = "extra_info_id";
    String EXTRA_AUTH_STATUS = "extra_auth_status";
    String EXTRA_TOTAL_MONEY = "extra_total_money";
    String EXTRA_SIGN = "extra_sign";
    String EXTRA_PHONE = "extra_phone";
    /**
     * EXTRA_VERIFY_CODE and EXTRA_MSG_CODE hold the same string, so writing either key overwrites
     * the other in one Intent.
     */
    String EXTRA_VERIFY_CODE = "extra_msg_code";
    String EXTRA_USER_NAME = "extra_user_name";

    /**
     * 发送的验证码
     */
    String EXTRA_MSG_CODE = "extra_msg_code";
    int EDIT_CUSTOMER_RESULT = 2002;
    /**
     * ADD_FAMILY_RESULT and RESULT_CUSTOMER_AUTH are both 3001, so a single switch cannot list
     * both as cases and a handler cannot tell them apart by code alone.
     */
    int ADD_FAMILY_RESULT = 3001;
    int OTHER_PAY_TYPE_RESULT = 2004;
    int PAY_TYPE_RESULT = 2003;
    int ACHIEVEMENT_CHOICE_RESULT = 4001;
    /**
     * CUSTOMER_CHECK below also has the value 1001, so a check against one matches the other.
     */
    int CODE_UPLOAD_IMAGE_SUCCESS = 1001;
    int RESULT_IDENTITY_AUTH_CODE = 1086;
    String IDENTITY_EMPTY = "identity_empty";
    String PROFESSION_EMPTY = "profession_empty";
    String SERVICE_EMPTY = "service_empty";
    String LIKE_EMPTY = "like_empty";



    /**
     * 添加客户和编辑客户
     */
    String PARAM_CUSTOMER = "customer_type";
    int CUSTOMER_CHECK = 1001;
    int CUSTOMER_EDIT = 1002;
    int CUSTOMER_ADD = 1003;
    String IS_REF_ANDROID = "android";
    String ACCOUNT_SIGNIN_TYPE = "account_signin_type";


    /**
     * 提示网络异常
     */
    int RE_LOGIN_STATUS = 401;// 重新登录
    int SHOW_MSG_STATUS_ONE = 1;// 正确返回
    int SHOW_MSG_STATUS = 50;
    int MSG_CODE_NET_ERROR = 9999;

    /**
     * App_name app名称
     */
    String APP_SD_PATH = "/fortuneclubcom";
    String APP_FILE_FOLDER = "/apk";
    /**
     * Both folder names are "/apk", so appending either to APP_SD_PATH gives the same
     * "/fortuneclubcom/apk".
     */
    String APP_APK_FOLDER = "/apk";
    String APP_MEDIA_PATH = "/media";
    String APP_IMAGE_PATH = "/image";
    String APP_ASSET_PATH = "/asset";
    String APP_CACHE_PATH = "/cache";

    /**
     * 照片路径
     */
    String STROAGE_SRC = "/DCIM/Camera/";
     /*保存画笔图片的路径*/

    String BRUSH_NAME = "fortune_club_brush.png";

    /**
     * 测试Demo下的数据
     */
    String DEMO_ASSET_REPORT = "fortune_club_asset_report.jpg";

    /**缓存文件*/
    String CACHE_FILE = ".cache";
    /**
     * Patterns ending in * accept the empty string, so a required field needs its own emptiness
     * check; this one needs exactly six digits, so "100000" passes and "10000" fails.
     */
    String REGEX_POST_CODE = "^[0-9]{6}$";
    String REGEX_LETTER_CHINESE = "^[a-zA-Z\u4E00-\u9FA5]*$";
    String REGEX_NUMBER_SEPARATOR = "^[0-9-]*$";
    String REGEX_NO_SIGN = "^[a-zA-Z0-9\u4E00-\u9FA5]*$";
    /**
     * The lookaheads reject input made only of digits and underscores or only of letters and
     * underscores: "abc123" passes, "abc_" and "123" fail, and the empty string passes.
     */
    String REGEX_CHECK_PASSWORD = "^(?![0-9_]+$)(?![a-zA-Z_]+$)[0-9A-Za-z_]*$";
    String REGEX_PASSWORD = "^[A-Za-z0-9_]*$";
    String REGEX_MAULE_NAME = "^[0-9+]*$";
    /**
     * Exactly seven characters: a CJK character, a letter, four letters, digits or underscores,
     * then one letter, digit, underscore or CJK character.
     */
    String REGEX_CARD_NUMBER = "^[\u4E00-\u9FA5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{4}[a-zA-Z_0-9_\u4E00-\u9FA5]$";
    /**
     * Eighteen characters: a nonzero digit and five digits, a four-digit year not starting with 0,
     * a month 01 to 12, a two-character day, three digits, and a final digit or X that is not
     * checked against the rest.
     */
    String REGEX_ID_CARD = "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
    /**
     * No anchors, so String.matches needs the whole input to fit while Matcher.find also accepts
     * an address inside longer text; the last part must be two to four letters.
     */
    String REGEX_EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    String REGEX_LETTER = "^[A-Za-z]*$";
    /**
     * Eleven digits starting with 1, such as "13800000000", with no spaces, hyphens or country
     * code.
     */
    String REGEX_PHONE = "^1[0-9]{10}$";
    String REGEX_HAVE_SEPARATOR = "^[A-Za-z0-9-\u4E00-\u9FA5]*$";
    String REGEX_ONLY_CHINESE = "^[\u4E00-\u9FA5]*$";
    String REGEX_ALL_NUMBER = "^[0-9]*$";
    String YT_PLUGIN_NAME = "SecurePay.apk";

    float DIALOG_KINDNOTE_WIDTH = 0.9f;


    /**
     * SharedPerence Key
     */
    String CURRENT_VIEWPAGER = "current_viewpager";
    String SERVER_URL = "http://yintong.com.cn/secure_server/x.htm";
    /**
     * 连连支付返回码
     */
    String RET_CODE_PROCESS = "2008";
    String RET_CODE_SUCCESS = "0000";
    String PAY_PACKAGE = "com.yintong.secure";
    /**
     * 从大学主页进行搜索人群的标签
     */
    String FROM_PAGE_COLLEGE = "from_page_college";
    /**
     * 首页的标签
     */
    String FROM_PAGE_MAIN = "from_page_main";
    String EXTRA_PAYTYPE = "extra_paytype";
    String PAYMENT_OFFLINE = "offline";
    String PAYMENT_LIANLIAN = "lianlian";
    String PAY_TYPE = "pay_type";
    String COLLEGE_INDEX_INFO = "_college_index_info";
    String COLLEGE_INDEX_INFO_TIME_STAMP = "_college_index_info_time_stamp";
    String COLLEGE_INDEX_INFO_FROM_MAIN = "_college_index_info_from_main";
    String LIST_PRODUCT_CLASSIFY = "_list_product_classify";
    String LIST_CUSTOMER_NEW = "_list_customer_new";
    String LIST_PROMOTION_CLASS = "_list_promotion_class";
    String LIST_PROMOTION_NEW = "_list_promotion_new";
    String LIST_COMMUNITY = "_list_community";
    String LIST_QUESTION = "_list_question";
    String LIST_PRODUCT = "_list_product";
    String LIST_JOB = "_list_job";
    String LIST_CUSTOMER = "_list_customer";
    String LIST_Good = "_list_good";
    int BASE_ID = 0;
    String RESULT_PAY_SUCCESS = "SUCCESS";
    String RESULT_PAY_FAILURE = "FAILURE";
    String RESULT_PAY_PROCESSING = "PROCESSING";
    String RESULT_PAY_REFUND = "REFUND";
    /**
     * 底部按钮状态标识
     * */
    int OPEN_LEVEL_ONE_STATUS_NOT_START = 0x00;//未开始
    /**
     * The level-one and level-three groups reuse 0x00 to 0x02, so a stored value means nothing
     * without its group; only level three has 0x03.
     */
    int OPEN_LEVEL_ONE_STATUS_STARTING = 0x01;//开始中
    int OPEN_LEVEL_ONE_STATUS_HAS_DONE = 0x02;//已开始
    int OPEN_LEVEL_THREE_STATUS_NOT_START = 0x00;//未开始
    int OPEN_LEVEL_THREE_STATUS_STARTING = 0x01;//开始中
    int OPEN_LEVEL_THREE_STATUS_FAIL = 0x02;//失败
    int OPEN_LEVEL_THREE_STATUS_SUCCESS = 0x03;//成功
    /**
     * 连连支付SDK请求码
     */
    int RQF_PAY = 1;// 支付请求码
    int RQF_INSTALL_CHECK = 2;// APK安装校验请求码
    int RESULT_ACTIVITY_EDIT_CODE = 1150;
    int RESULT_ADD_SHARED_CODE = 1164;
    /**
     * 3 * 1000 is 3000, three seconds when read as milliseconds.
     */
    int RESULT_PAY_SLEEP_TIME = 3 * 1000;// 请求间隔时间
    int PHOTO_REQUEST_CUT = 10001;// 请求裁剪
    int PICK_FROM_CAMERA = 10002;//请求拍照
    int PICK_FROM_GALLERY = 10003;// 请求从相册选取
    String PHOTO_NAME = "fortune_club_portrait.jpg";

    String PROMISE_VIEW_NAME = "fortune_club_promise_view.jpg";

    //过滤
    int FILTER_PHONE = 30001;//手机号
    int FILTER_EMAIL = 30002;//邮件
    int FILTER_NO_SIGN = 30003;//不能有特殊字符
    int FILTER_HAVE_SEPARATOR = 30004;//不能有特殊字符,除了“-”号
    int FILTER_EXCEPT_CHINESE = 30005;//除了中文
    int FILTER_ONLY_CHINESE = 30006;//只能有中文
    int FILTER_LETTER_CHINESE = 30007;//只能有中文和字母
    int FILTER_LETTER = 30008;//只有字母
    int FILTER_NUMBER_SEPARATOR = 30009;//只有数字和’-‘
    int FILTER_POST_CODE = 30010;//邮编
    int FILTER_NUMBER_LETTER = 30011;//只有数字和字母

    /**
     * The float copy avoids integer division: 15000 / TEN_THOUSAND is 1, but 15000 /
     * FLOAT_TEN_THOUSAND is 1.5.
     */
    int TEN_THOUSAND = 10000;
    float FLOAT_TEN_THOUSAND = 10000;
    int DATE_PICKER_START_YEAR = 1900;

    int RESULT_CUSTOMER_AUTH = 3001;
    int ADD_CUSTOMER_RESULT = 2001;
}
