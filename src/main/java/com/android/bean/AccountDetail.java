/*
 * Describes the earnings for one work order: service type, order price, Dwtip and coupon amounts,
 * floor fee, full-reduction amount, actual income and the priced items. Values are only stored and
 * returned, and actualMoney is set directly rather than computed from the other amounts.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 工单收益记录
 */
public class AccountDetail implements Serializable {
	/**
	 * The fixed stream ID keeps saved instances readable after compatible class changes.
	 * Serializing also needs every element of items to be serializable.
	 */
	private static final long serialVersionUID = 586659571157207104L;
	/**
	 * 服务类别
	 */
	private String type;
	/**
	 * 上单费用
	 */
	private double orderPrice;
	/**
	 * 到位币
	 */
	private double dwtip;
	/**
	 * 优惠券
	 */
	private double coupon;
	/**
	 * 楼层费
	 */
	private double fee;
	/**
	 * 满减费用
	 */
	private double returnMoney;
	/**
	 * 实计收益
	 */
	private double actualMoney;
	/**
	 * 计价项目
	 */
	private ArrayList<Price> items;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public double getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}
	public double getDwtip() {
		return dwtip;
	}
	public void setDwtip(double dwtip) {
		this.dwtip = dwtip;
	}
	public double getCoupon() {
		return coupon;
	}
	public void setCoupon(double coupon) {
		this.coupon = coupon;
	}
	public double getFee() {
		return fee;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public double getReturnMoney() {
		return returnMoney;
	}
	public void setReturnMoney(double returnMoney) {
		this.returnMoney = returnMoney;
	}
	public double getActualMoney() {
		return actualMoney;
	}
	public void setActualMoney(double actualMoney) {
		this.actualMoney = actualMoney;
	}
	/**
	 * Returns the stored list itself, so a caller's edits show up here; null if never set.
	 */
	public ArrayList<Price> getItems() {
		return items;
	}
	public void setItems(ArrayList<Price> items) {
		this.items = items;
	}
}
