/*
 * Records one status action on an order: who acted, when, and the status texts shown to the buyer,
 * the seller and the order. json2OrderAction builds an instance from a JSONObject through
 * JSONObjectTool. It reads each field under the key of the same name, passing "" as the second
 * argument for strings and 0L for actionTime. The other methods are plain getters and setters.
 */
package com.android.bean;

import com.fentalix.controler.tools.JSONObjectTool;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Changing members can
 * then stop older serialized instances from loading.
 */
public class OrderAction implements Serializable{

    // 订单当前状态
    private String statusId;
    // 订单状态描述
    private String statusTitle;
    // 订单状态描述，按照用户、商家分别显示
    private String buyerStatusDesc;
    /**
     * Holds the seller text next to the buyer text above, plus a separate order-wide text. No text
     * is derived from another.
     */
    private String sellerStatusDesc;
    private String orderStatusDesc;
    // 订单备注
    private String note;
    // 操作人头像
    private String userIconUrl;
    // 操作人id
    private String userId;
    // 操作人昵称
    private String userNick;
    // 触发订单操作的时间
    private long actionTime;

    /**
     * Reads ten keys spelled like the fields, so renaming a key on the sending side means changing
     * the matching string here. Each call builds a new tool and a new OrderAction, and obj is not
     * kept.
     */
    public static OrderAction json2OrderAction(JSONObject obj) {
        JSONObjectTool jt = new JSONObjectTool(obj);
        OrderAction oa = new OrderAction();
        oa.setStatusId(jt.getString("statusId", ""));
        oa.setStatusTitle(jt.getString("statusTitle", ""));
        oa.setBuyerStatusDesc(jt.getString("buyerStatusDesc", ""));
        oa.setSellerStatusDesc(jt.getString("sellerStatusDesc", ""));
        oa.setOrderStatusDesc(jt.getString("orderStatusDesc", ""));
        oa.setNote(jt.getString("note", ""));
        oa.setUserIconUrl(jt.getString("userIconUrl", ""));
        oa.setUserId(jt.getString("userId", ""));
        oa.setUserNick(jt.getString("userNick", ""));
        // The only numeric key. It is read as a long to match the field.
        oa.setActionTime(jt.getLong("actionTime", 0L));
        return oa;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getBuyerStatusDesc() {
        return buyerStatusDesc;
    }

    public void setBuyerStatusDesc(String buyerStatusDesc) {
        this.buyerStatusDesc = buyerStatusDesc;
    }

    public String getSellerStatusDesc() {
        return sellerStatusDesc;
    }

    public void setSellerStatusDesc(String sellerStatusDesc) {
        this.sellerStatusDesc = sellerStatusDesc;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }
}
