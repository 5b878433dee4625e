/*
 * Represents one withdrawal record, built from a JSON object and then read through getters.
 * json2WithdrawalItem wraps the object in a JSONObjectTool and copies one key into each field
 * through its setter. It passes "" as the fallback for text keys, 0L for the two times and 0.0 for
 * the amounts. The first flag is not read from JSON, so it stays false unless a caller sets it.
 */
package com.android.bean;

import com.fentalix.controler.tools.JSONObjectTool;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no explicit serialVersionUID, so Java derives one from the class's shape. Adding or
 * removing members changes it, and instances serialized before the change will no longer
 * deserialize.
 */
public class WithdrawalItem implements Serializable {

    /** 	id	 */
    private String id;

    /** 	申请提现记录时间	long		 */
    private long createtime;

    /** 	上次修改记录时间	long		 */
    private long modifytime;

    private double bill;

    /** 	状态	String		REQUEST申请，SUCCESS成功，FAILURE失败 */
    private String state;

    private String accountName;

    /** 		String		BANK：银行，ALIPAY：支付宝，POINT：点点通 */
    private String accountType;

    private String accountAccount;

    private String accountOther;

    /**
     * Never filled by json2WithdrawalItem; it is false until setFirst is called.
     */
    private boolean first;

    private String title;
    /**开户银行省（直辖市）*/
    private String bankProvince;
    /**开户银行市*/
    private String bankCity;
    /**开户网点*/
    private String bankBranch;
    /**本次的手续费*/
    private double fee;
    /**实际支付金额*/
    private double actualMoney;
    /**本次追加（扣款）金额*/
    private double adjustMoney;
    /**本次追加（扣款）的原因简述：如差旅费*/
    private String adjustReason;
    /**提现记录最终处理人*/
    private String to;


    /**
     * Reads each key in field order through JSONObjectTool, with a default per type. The body
     * throws nothing itself, so any JSONException or ParseException comes from those tool calls
     * and reaches the caller unhandled.
     */
    public static WithdrawalItem json2WithdrawalItem(JSONObject object) throws JSONException, ParseException{
        JSONObjectTool tool = new JSONObjectTool(object);

        WithdrawalItem location = new WithdrawalItem();
        location.setId(tool.getString("id", ""));
        // Both times are copied as raw longs and default to 0L when the tool falls back, so 0
        // marks a time the JSON did not supply.
        location.setCreatetime(tool.getLong("createtime", 0L));
        location.setModifytime(tool.getLong("modifytime", 0L));
        // Each amount is copied as read. actualMoney is not recomputed from bill, fee or
        // adjustMoney, so the four values can disagree if the JSON does.
        location.setBill(tool.getDouble("bill", 0.0));
        // The state text is stored unchecked; a value outside the ones listed on the field is kept
        // as is.
        location.setState(tool.getString("state", ""));
        location.setAccountName(tool.getString("accountName", ""));
        // Stored as the raw type text, with no check against the types listed on the field.
        location.setAccountType(tool.getString("accountType", ""));
        location.setAccountAccount(tool.getString("accountAccount", ""));
        location.setAccountOther(tool.getString("accountOther", ""));
        location.setTitle(tool.getString("title", ""));
        // The bank location keys are read for every record, whatever the account type, and are ""
        // when the tool falls back.
        location.setBankProvince(tool.getString("bankProvince", ""));
        location.setBankCity(tool.getString("bankCity", ""));
        location.setBankBranch(tool.getString("bankBranch", ""));
        location.setFee(tool.getDouble("fee", 0.0));
        location.setActualMoney(tool.getDouble("actualMoney", 0.0));
        location.setAdjustMoney(tool.getDouble("adjustMoney", 0.0));
        location.setAdjustReason(tool.getString("adjustReason", ""));
        // Reads the key "to" into the field of the same name.
        location.setTo(tool.getString("to", ""));
        return location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getModifytime() {
        return modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public double getBill() {
        return bill;
    }

    public void setBill(double bill) {
        this.bill = bill;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountAccount() {
        return accountAccount;
    }

    public void setAccountAccount(String accountAccount) {
        this.accountAccount = accountAccount;
    }

    public String getAccountOther() {
        return accountOther;
    }

    public void setAccountOther(String accountOther) {
        this.accountOther = accountOther;
    }

    /**
     * Returns only what setFirst stored, since the JSON factory leaves this flag alone.
     */
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public double getAdjustMoney() {
        return adjustMoney;
    }

    public void setAdjustMoney(double adjustMoney) {
        this.adjustMoney = adjustMoney;
    }

    public String getAdjustReason() {
        return adjustReason;
    }

    public void setAdjustReason(String adjustReason) {
        this.adjustReason = adjustReason;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
