/*
 * Holds one technician's order statistics and profile fields as a Serializable bean that is filled
 * through setters and read through getters. Order figures come in count and bill pairs for new,
 * cancelled and completed orders, plus an append bill and an extra fee, all stored as numbers. The
 * two rate fields are stored as text and turned into doubles only when read, so bad text shows up
 * as 0 at read time, not when it is set.
 */
package com.android.bean;

import com.android.control.tool.MyTextUtil;

import java.io.Serializable;

/**
 * Serializable, so any field added here must itself be serializable or writing an instance to an
 * object stream fails.
 */
public class TechData implements Serializable {
	private String serviceId;
	private String phone;
	private double appendOrderBill;
	private String city;
	private int cancelOrderCount;
	private double cancelOrderBill;
	private int newOrderCount;
	private double newOrderBill;
	private int completeOrderCount;
	private double completeOrderBill;
	private String nickname;
	private String name;
	private String techId;
	private double extraFee;
	/**
	 * isBind and isFullTime are ints, and their getters return the raw value without mapping it to
	 * a boolean.
	 */
	private int isBind;
	private int isFullTime;
	private String workPhoto;
	/**
	 * Both rate fields are kept as text, so their setters accept any string; they are read back
	 * only through the parsing getters below.
	 */
	private String appendOrderBillRate;
	private String repurchaseOrderUserRate;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public double getAppendOrderBill() {
		return appendOrderBill;
	}

	public void setAppendOrderBill(double appendOrderBill) {
		this.appendOrderBill = appendOrderBill;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getCancelOrderCount() {
		return cancelOrderCount;
	}

	public void setCancelOrderCount(int cancelOrderCount) {
		this.cancelOrderCount = cancelOrderCount;
	}

	public int getNewOrderCount() {
		return newOrderCount;
	}

	public void setNewOrderCount(int newOrderCount) {
		this.newOrderCount = newOrderCount;
	}

	public String getWorkPhoto() {
		return workPhoto;
	}

	public void setWorkPhoto(String workPhoto) {
		this.workPhoto = workPhoto;
	}

	public int getIsFullTime() {
		return isFullTime;
	}

	public void setIsFullTime(int isFullTime) {
		this.isFullTime = isFullTime;
	}

	public int getCompleteOrderCount() {
		return completeOrderCount;
	}

	public void setCompleteOrderCount(int completeOrderCount) {
		this.completeOrderCount = completeOrderCount;
	}

	public double getCancelOrderBill() {
		return cancelOrderBill;
	}

	public void setCancelOrderBill(double cancelOrderBill) {
		this.cancelOrderBill = cancelOrderBill;
	}

	public double getNewOrderBill() {
		return newOrderBill;
	}

	public void setNewOrderBill(double newOrderBill) {
		this.newOrderBill = newOrderBill;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getCompleteOrderBill() {
		return completeOrderBill;
	}

	public void setCompleteOrderBill(double completeOrderBill) {
		this.completeOrderBill = completeOrderBill;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTechId() {
		return techId;
	}

	public void setTechId(String techId) {
		this.techId = techId;
	}

	public double getExtraFee() {
		return extraFee;
	}

	public void setExtraFee(double extraFee) {
		this.extraFee = extraFee;
	}

	public int getIsBind() {
		return isBind;
	}

	public void setIsBind(int isBind) {
		this.isBind = isBind;
	}

	/**
	 * Passes the stored text through MyTextUtil.getStringDefaultEmpty with "0" as the fallback,
	 * then parses it. For example, "12.5" gives 12.5, while text that Double.parseDouble rejects,
	 * such as "abc", is caught, its stack trace is printed, and 0 is returned.
	 */
	public double getAppendOrderBillRate() {
		try {
			return Double.parseDouble(MyTextUtil.getStringDefaultEmpty(appendOrderBillRate, "0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after a parse failure, so callers cannot tell bad text from a real rate of
		// 0.
		return 0;
	}

	public void setAppendOrderBillRate(String appendOrderBillRate) {
		this.appendOrderBillRate = appendOrderBillRate;
	}

	/**
	 * Uses the same parse-or-zero path as getAppendOrderBillRate, applied to the repurchase rate
	 * text.
	 */
	public double getRepurchaseOrderUserRate() {
		try {
			return Double.parseDouble(MyTextUtil.getStringDefaultEmpty(repurchaseOrderUserRate, "0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void setRepurchaseOrderUserRate(String repurchaseOrderUserRate) {
		this.repurchaseOrderUserRate = repurchaseOrderUserRate;
	}
}
