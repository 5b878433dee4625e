/*
 * Represents one entry in an account's money history: amounts, fees, order and payment references,
 * settlement data and timestamps. Fields are package-private with getters only, so only code in
 * this package or reflection can fill them. getTransferTypeText maps the transferType code to a
 * label through the shared static map.
 */
package com.android.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AccountRecord implements Cloneable{
	String name;
	String id;
	long createtime;
	long balancetime;
	String note;
	String msg;
	String orderId;
	/**
	 * type字段表示金额增减方向
	 */
	String type;
	/**
	 * transferType字段表示资金来源方向，取值见 TransferTypeMap
	 */
	String transferType;
	String title;//业务名称
	
	public String getName() {
		return name;
	}
	public String getId() {
		return id;
	}
	public long getCreatetime() {
		return createtime;
	}
	public long getBalancetime() {
		return balancetime;
	}
	public String getNote() {
		return note;
	}
	public String getMsg() {
		return msg;
	}
	public String getOrderId() {
		return orderId;
	}

	public String getType() {
		return type;
	}
	public String getTransferType() {
		return transferType;
	}
	public String getTitle() {
		return title;
	}
	float bill; // 变化的账户余额
	String orderSpid; // 上单平台的id
	float fee; // 手续费
	String payId; //支付id
	String phone; //电话
	
	public float getBill() {
		return bill;
	}
	public String getOrderSpid() {
		return orderSpid;
	}
	public float getFee() {
		return fee;
	}
	public String getPayId() {
		return payId;
	}
	public String getPhone() {
		return phone;
	}
	public float getTotalPrice() {
		return totalPrice;
	}
	public String getDwcoupon() {
		return dwcoupon;
	}
	public String getOrderCreatetime() {
		return orderCreatetime;
	}
	float totalPrice; //支付总费用
	String dwcoupon; //到位券
	String orderCreatetime; //订单创建时间
	String settleNo; // 结算单号

	public String getSettleNo() {
		return settleNo;
	}
	public String getSettleStatus() {
		return settleStatus;
	}
	String settleStatus; // 结算状态

	/**
	 * Keys are case-sensitive codes. The map is public and mutable, so any entry added elsewhere
	 * changes the label for every record.
	 */
	public static Map<String, String> TransferTypeMap = new HashMap<String, String>();
	static {
		TransferTypeMap.put("WXSFT", "微信账户");
		TransferTypeMap.put("ALIZFT", "支付宝账户");
		TransferTypeMap.put("DW", "到位账户");
		TransferTypeMap.put("daoway", "上单钱包");
		TransferTypeMap.put("tech", "商家结算卡");
	}
	/**
	 * Returns null when transferType is null or not a key; for example, "ALIZFT" finds a label but
	 * "alizft" gives null.
	 */
	public String getTransferTypeText() {
		return TransferTypeMap.get(getTransferType());
	}

	/**
	 * A shallow field-by-field copy via Object.clone; all fields are Strings or primitives.
	 */
	@Override
	public AccountRecord clone() throws CloneNotSupportedException {
		return (AccountRecord) super.clone();
	}

	/**
	 * The hash uses id only: Objects.hash(id) equals 31 + id.hashCode(), or 31 when id is null.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id);
	}
	
}
