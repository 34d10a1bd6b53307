/*
 * Builds the shared request parameters and their signature, and picks the server base URL.
 * assembleParams fills the caller's map with token, device type, app version, device id and
 * timestamp, then signs it. To sign, it sorts the non-empty entries by key, joins them as
 * key=value&, appends the salt and MD5-hashes the result into the sign field. The chosen base URL
 * is cached in a static field and also passed to BaseApplication.
 */
package com.dallario.fortuneclub.net;

import android.text.TextUtils;
import android.util.Log;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.utils.AESCrypt;
import com.dallario.fortuneclub.utils.EdwardEncrypt;
import com.dallario.fortuneclub.utils.MD5Util;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.utils.eLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 统一参数管理
 */
public class NetParamsManager implements Serializable {

    private static AESCrypt aesCrypt;
    /**
     * Only assembleGETParams reads this flag; when it is false, the sensitive fields go into its
     * output unencrypted.
     */
    public static boolean needEncrypt = true;

    private static EdwardEncrypt encrypt;
    /**
     * This salt is appended after the last "&" of the sorted pairs before hashing, so the server
     * must use the same string to check sign.
     */
    private static String encryptedSalt = "YOUR_SIGN_SALT";

    private static String developServer = "http://dev-server.example/";
    private static String produceServer = "https://api-server.example/";
    private static List<String> urlList = new ArrayList<>();
    private static String mUrl = "";

    /**
     * The shared list is rebuilt on every call, so it always holds the development server then the
     * production server, in that order, with no duplicates.
     */
    public static List getUrlList() {
        urlList.clear();
        urlList.add(developServer);
        urlList.add(produceServer);
        return urlList;
    }

    /**
     * 私有化构造函数
     */
    private NetParamsManager(){}

    /**
     * 唯一实例
     */
    private static NetParamsManager singleton = null;

    /**
     * 定义一个公有方法
     * @return 返回唯一实例
     */
    public static NetParamsManager getInstance() {
        synchronized (NetParamsManager.class){
            if (singleton == null) {
                synchronized (NetParamsManager.class) {
                    if(singleton == null) {
                        singleton = new NetParamsManager();
                    }
                }
            }
            return singleton;
        }
    }
    /**
     * 切换服务器，保存新的URL*
     */
    public static void setUrl(String url){
        // The new URL replaces the cache at once, and getUrl returns it from then on without
        // asking BaseApplication again.
        mUrl = url;
        BaseApplication.setDefaultUrl(url);
    }
    public static String getUrl(){
        // The URL is resolved only while nothing is cached. Channel "6666" passes the development
        // server to BaseApplication.getDefaultUrl; every other channel passes the production
        // server.
        if(TextUtils.isEmpty(mUrl)){
            if ("6666".equals(Utils.getChannelID())){
                mUrl = BaseApplication.getDefaultUrl(developServer);
            }else {
                mUrl = BaseApplication.getDefaultUrl(produceServer);
            }
        }
        return mUrl;
    }

    /**
     * 获取传给服务器的公共参数
     * @param parm
     * @return
     */
    public static Map<String, String> assembleParams(Map<String, String> parm) {
        // A null map is replaced by an empty one. Otherwise the caller's own map is filled in and
        // returned, so it holds the added fields afterwards.
        if (parm == null) {
            parm = new HashMap<>();
        }
        return combineParams(parm);
    }

    /**
     * 获取组装后的参数
     * @param params
     * @return
     */
    private static Map<String, String> combineParams(Map<String, String> params) {

        String token = "";
        // Logged-out requests still send api_token with an empty value, and the signature then
        // leaves it out.
        if (BaseApplication.getIsLogin()) {
            token = BaseApplication.getLoginInfo().getToken();
        }

        params.put("api_token", token);
        params.put("device_type","android");
        params.put("app_version", NetworkParamsProvider.getInstance().getSystemInfo().appVersion);
        params.put("device_id", NetworkParamsProvider.getInstance().getSystemInfo().imei);
        params.put("timestamp", System.currentTimeMillis()+"");



        // sign is computed before it is put into the map, so the hash never covers itself. A sign
        // already in the caller's map would be hashed and then overwritten.
        String encryptToMD5 = encryptParams(params);
        Log.d("club_log","encryptToMD5:"+encryptToMD5);

        params.put("sign", encryptToMD5);
        return params;

    }

    /**
     * 组装消息内容；md5编码
     */
    private static String encryptParams(Map<String, String> mapParams) {
        // Example: {b=2, a=1, c=""} gives a=1&b=2& followed by the salt. c is skipped because
        // empty and null values are left out.
        Map<String, String> map = new TreeMap<>(new MyCompart());// 字典排序
        map.putAll(mapParams);

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            builder.append(entry.getKey() + "=" + value + "&");
        }
        builder.append(encryptedSalt);

        return MD5Util.encryptToMD5(builder+"");
    }

    static class MyCompart implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }

    }
    /**
     * Builds a second signed form of the same fields. After combineParams it walks the sorted
     * pairs and AES-encrypts the values of the password, name, phone and id-card keys when
     * needEncrypt is set. It returns a key=value& string ending in security=, where security is an
     * MD5 over the pairs plus the key from encrypt.
     */
    private static String assembleGETParams(Map<String, String> parm) {

        try {
            if (null == aesCrypt) {
                aesCrypt = new AESCrypt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parm == null) {
            parm = new HashMap<>();
        }
        Map<String, String> combineParams = combineParams(parm);
        Map<String, String> map = new TreeMap<>(new MyCompart());// 字典排序
        map.putAll(combineParams);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            // Unlike encryptParams, this skips only null values. Empty strings, such as a
            // logged-out api_token, are included here.
            if (value == null) {
                continue;
            }

            if (entry.getKey().equals(InterfaceData.PARAMS_PASSWORD)
                    || entry.getKey().equals(InterfaceData.CENTER_NEW_PSD) || entry.getKey().equals(InterfaceData.CENTER_OLD_PSD)//支付密码等
                    || entry.getKey().equals("idcard")
                    || entry.getKey().equals(InterfaceData.CENTER_REAL_NAME)//真实姓名
                    || entry.getKey().equals(InterfaceData.PARAMS_NEWPHONE)
                    || entry.getKey().equals(InterfaceData.PARAMS_OLDPHONE)
                    || entry.getKey().equals(InterfaceData.PARAMS_CELL_PHONE)
                    || entry.getKey().equals(InterfaceData.PARAMS_IDCARD)
                    || entry.getKey().equals(InterfaceData.PARAMS_USER_NAME)
                    ) {
                // A failed encryption is only printed, and the plain value is appended instead.
                try {
                    if (needEncrypt) {
                        value = aesCrypt.encrypt(value);//encrypt过
                        entry.setValue(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            builder.append(entry.getKey() + "=" + value + "&");
        }
        String security = MD5Util.encryptToMD5(builder + encrypt.getSecurityKey());
        map.put(InterfaceData.COMMON_PARAMETERS_SECURITY, security);
        builder.append(InterfaceData.COMMON_PARAMETERS_SECURITY + "="
                + security);

        eLog.d("NetUtils", " request = " + builder.toString());
        return builder.toString();

    }
}
