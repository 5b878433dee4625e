/*
 * Holds string constants: the field names read from server responses and the base of a share link.
 */
package com.android.control;

public class ServerInterface {
    //post等请求返回参数
    public static final String RETURN_CODE = "code";
    public static final String RETURN_DATA = "data";
    public static final String RETURN_ERROR = "error";
    public static final String RETURN_MSG = "msg";
    public static final String RETURN_OK = "ok";
    public static final String RETURN_STATUS = "status";

    /**
     * An item id is appended directly after the trailing "id=".
     */
    public static final String SHARE_TARGET_URL2 = "https://www.service.example/h5/detailspage.html?id=";
}
