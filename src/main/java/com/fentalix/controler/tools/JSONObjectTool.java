/*
 * Wraps one JSONObject, which may be null, and reads fields with a default. The default is
 * returned whenever the object, the key or its value is absent.
 */
package com.fentalix.controler.tools;

import org.json.JSONObject;

/**
 * 读取 JSONObject 的字段，缺失或为 null 时返回给定的默认值
 */
public class JSONObjectTool {
    private final JSONObject json;

    public JSONObjectTool(JSONObject json) {
        this.json = json;
    }

    private boolean has(String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    public String getString(String key, String defValue) {
        // has() runs first, so a JSON null yields defValue instead of being turned into text. A
        // number comes back as its text; for example, 5 gives "5".
        return has(key) ? json.optString(key, defValue) : defValue;
    }

    public long getLong(String key, long defValue) {
        // A value that cannot be read as a number, such as "abc", also falls back to defValue.
        return has(key) ? json.optLong(key, defValue) : defValue;
    }

    public double getDouble(String key, double defValue) {
        return has(key) ? json.optDouble(key, defValue) : defValue;
    }
}
