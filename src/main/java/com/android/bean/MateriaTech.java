/*
 * Read-only record naming a tech by userId, dwid, techName and type, all kept as plain strings.
 */
package com.android.bean;

public class MateriaTech {

    private String userId;
    private String dwid;
    private String techName;
    private String type;

    public String getUserId() {
        return userId;
    }

    public String getDwid() {
        return dwid;
    }

    public String getTechName() {
        return techName;
    }

    public String getType() {
        return type;
    }
}
