/*
 * Plain mutable holder for one customer: id, phone, nickname, icon path, city and area, partner
 * type and vip text, creation and order times, total spent and order count. Every getter returns
 * the field exactly as last set, with no defaults, trimming or validation, so unset strings read
 * as null and unset numbers as zero.
 */
package com.android.bean;

public class Client {
	private String area;
	/*"area": "", 客户所在区县*/
	private String partnerType;
	/*"partnerType": "vvip", vvip, vip 或者 普通用户*/
	private String id;
	/**
	 * createtime and order_time are raw longs; no unit or conversion appears in this class.
	 */
	private long createtime;
	private String phone;
	private String nickname;
	private long order_time;
	private String icon_path;
	private double total_price;
	private int order_count;
	private String city;
	/**
	 * vip and partnerType are stored separately and nothing here keeps them consistent with each
	 * other.
	 */
	private String vip;

	public void setId(String id) {
		this.id = id;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOrder_time(long order_time) {
		this.order_time = order_time;
	}

	public void setIcon_path(String icon_path) {
		this.icon_path = icon_path;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}

	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}

	public String getId() {
		return id;
	}

	public long getCreatetime() {
		return createtime;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickname() {
		return nickname;
	}

	public long getOrder_time() {
		return order_time;
	}

	public String getIcon_path() {
		return icon_path;
	}

	public double getTotal_price() {
		return total_price;
	}

	public int getOrder_count() {
		return order_count;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}
}
