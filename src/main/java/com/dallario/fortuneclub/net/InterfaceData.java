/*
 * Holds the form-field key strings used in requests, so each field is named by one constant.
 * CENTER_ID_CARD and PARAMS_IDCARD both hold the key "idcard".
 */
package com.dallario.fortuneclub.net;

public interface InterfaceData {
    String PARAMS_USER_NAME = "user_name";
    String PARAMS_CELL_PHONE = "cell_phone";
    String PARAMS_PASSWORD = "password";
    String PARAMS_IDCARD = "idcard";
    String PARAMS_OLDPHONE = "oldPhone";
    String PARAMS_NEWPHONE = "newPhone";
    String PARAMS_DATA = "data";


    /**
     * These are the shared fields that combineParams adds to every request. It writes the same
     * strings as literals, so changing a value here does not change what is sent.
     */
    String COMMON_PARAMETERS_SIGN = "sign";
    String COMMON_PARAMETERS_TIMESTAMP = "timestamp";
    String COMMON_PARAMETERS_VERSION_NO = "app_version";
    String COMMON_PARAMETERS_DEVICE_TYPE = "device_type";
    String COMMON_PARAMETERS_TOKEN = "api_token";
    /**
     * Only assembleGETParams uses this, as the key for its trailing MD5 field.
     */
    String COMMON_PARAMETERS_SECURITY = "security";

    String COMMON_PARAMETERS_DEVICE_ID = "device_id";


        /**
         * 中心参数
         */
        String CENTER_REAL_NAME = "real_name";
        String CENTER_ID_CARD = "idcard";
        String CENTER_OLD_PSD = "old_pass";
        String CENTER_NEW_PSD = "new_pass";
}
