/*
 * Carries business statistics for a service category or day: income figures, order, user and
 * return counts, and rate strings, plus a name and commonStr pair. Every value is stored and
 * returned exactly as given, and the class computes nothing. Rates such as orderConversionRate and
 * returnedRate are therefore preformatted Strings that are not derived from the counts next to
 * them. No serialVersionUID is declared, so the stream ID changes whenever fields change.
 */
package com.android.bean;

import java.io.Serializable;

/**
 * 商务 类别
 */
public class Business implements Serializable {
	/**
	 * 退单率
	 */
	private String returnedRate;
	/**
	 * 净收入
	 */
	private double netIncome;
	/**
	 * 服务类目ID
	 */
	private String serviceId;
	private String category; //类别
	/**
	 *  日期
	 */
	private String day;
	/**
	 *  价格ID
	 */
	private String priceId;
	private String name;
	private String commonStr;

	/**
	 * Leaves every field at its default: null Strings, counts of 0 and amounts of 0.0.
	 */
	public Business() {
	}

	/**
	 * Sets only name and commonStr. All statistics stay at zero and every other String stays null,
	 * whatever the arguments are.
	 */
	public Business(String name, String commonStr) {
		this.name = name;
		this.commonStr = commonStr;
	}

	/**
	 * 其他收益
	 */
	private double appendBill;
	/**
	 * 新接业务收益
	 */
	private double newOrderBill;
	/**
	 * 服务名称
	 */
	private String serviceTitle;

	/**
	 * 工单数量
	 */
	private int newOrderCount;
	/**
	 *  用户数量
	 */
	private int orderUserCount;
	/**
	 * 累计工单
	 */
	private int allOrderCount;
	/**
	 * 工单转化率
	 */
	private String orderConversionRate;
	/**
	 * 锁单(人)数量
	 */
	private int quickCount;

	/**
	 * 退单--收益
	 */
	private double returnedOrderBill;
	/**
	 * 退单--数量
	 */
	private int returnedOrderCount;
	/**
	 * The subsidy and the visitor count are set independently of the order counts and bills. An
	 * unset count reads as 0, which cannot be told apart from a real zero.
	 */
	private double ownerButieBill;//专员补贴
	private int visitUserCount;//访问用户数量
	
	public double getReturnedOrderBill() {
		return returnedOrderBill;
	}
	public void setReturnedOrderBill(double returnedOrderBill) {
		this.returnedOrderBill = returnedOrderBill;
	}
	public double getOwnerButieBill() {
		return ownerButieBill;
	}
	public void setOwnerButieBill(double ownerButieBill) {
		this.ownerButieBill = ownerButieBill;
	}
	public int getReturnedOrderCount() {
		return returnedOrderCount;
	}
	public void setReturnedOrderCount(int returnedOrderCount) {
		this.returnedOrderCount = returnedOrderCount;
	}
	public int getVisitUserCount() {
		return visitUserCount;
	}
	public void setVisitUserCount(int visitUserCount) {
		this.visitUserCount = visitUserCount;
	}
	public int getNewOrderCount() {
		return newOrderCount;
	}
	public void setNewOrderCount(int newOrderCount) {
		this.newOrderCount = newOrderCount;
	}
	public int getOrderUserCount() {
		return orderUserCount;
	}
	public void setOrderUserCount(int orderUserCount) {
		this.orderUserCount = orderUserCount;
	}
	public int getAllOrderCount() {
		return allOrderCount;
	}
	public void setAllOrderCount(int allOrderCount) {
		this.allOrderCount = allOrderCount;
	}
	/**
	 * This getter hands back the stored text as is. A caller that parses it as a number must
	 * handle null and whatever format the setter was given.
	 */
	public String getOrderConversionRate() {
		return orderConversionRate;
	}
	public void setOrderConversionRate(String orderConversionRate) {
		this.orderConversionRate = orderConversionRate;
	}
	public int getQuickCount() {
		return quickCount;
	}
	public void setQuickCount(int quickCount) {
		this.quickCount = quickCount;
	}
	public double getAppendBill() {
		return appendBill;
	}
	public void setAppendBill(double appendBill) {
		this.appendBill = appendBill;
	}
	public double getNewOrderBill() {
		return newOrderBill;
	}
	public void setNewOrderBill(double newOrderBill) {
		this.newOrderBill = newOrderBill;
	}
	public String getServiceTitle() {
		return serviceTitle;
	}
	public void setServiceTitle(String serviceTitle) {
		this.serviceTitle = serviceTitle;
	}
	/**
	 * Like the conversion rate, this is stored text and is not recalculated from
	 * returnedOrderCount or allOrderCount.
	 */
	public String getReturnedRate() {
		return returnedRate;
	}
	public void setReturnedRate(String returnedRate) {
		this.returnedRate = returnedRate;
	}
	public double getNetIncome() {
		return netIncome;
	}
	public void setNetIncome(double netIncome) {
		this.netIncome = netIncome;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getPriceId() {
		return priceId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCommonStr() {
		return commonStr;
	}
	public void setCommonStr(String commonStr) {
		this.commonStr = commonStr;
	}
}
