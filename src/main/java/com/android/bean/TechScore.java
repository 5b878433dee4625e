/*
 * Holds a technician's scoring statistics as a Serializable bean, with a getter and a setter per
 * field and no logic between them. Order figures are grouped as counts, rates and bills for new,
 * append, return, repurchase, recommendation, complaint and comment activity. Verification scores,
 * a credit score and an overall rate sit alongside them, and the create and modify times are long
 * values. Nothing here derives one field from another, so a rate matches its count only if the
 * values passed to the setters do.
 */
package com.android.bean;

import java.io.Serializable;

public class TechScore implements Serializable {
	/**
	 * Counts are int and the matching bills and rates are double; new orders carry today, month
	 * and overall counts.
	 */
	private int newOrderTodayCount;
	private int newOrderMonthCount;
	private int newOrderCount;
	private double newOrderBill;// 金额
	/**
	 * Rate and bill values are stored as given, with no rounding or range check.
	 */
	private double newOrderBillRate;
	private int appendOrderCount;
	private double appendOrderRate;
	/**
	 * orderUserCount and repurchaseUserCount are stored separately from repurchaseRate, which is
	 * never recomputed from them.
	 */
	private int orderUserCount;
	private int repurchaseUserCount;
	private double repurchaseRate;
	private int recommendCount;
	private double recommendRate;
	private int complaintCount;
	private double complaintRate;
	private double conversionRate;
	private int positiveCommentCount;// 五星好评
	/**
	 * positiveCommentRate below is set on its own rather than computed from this count and
	 * positiveCommentCount.
	 */
	private int commentCount;
	private double positiveCommentRate;
	private double orderScore;
	private double realVerifyScore;// 基础
	private double photoVerifyScore; // 形象
	private double healthVerifyScore; // 健康
	private double score; // 基础信息维护积分
	/**
	 * The only score held as int; every other score field is a double.
	 */
	private int creditScore; // 信用积分
	private double qualifyVerifyScore; // 资质
	private double rate; // 出线率
	/**
	 * Held as long values, with no conversion or formatting done here.
	 */
	private long createTime;
	private long modifyTime;
	/**
	 * The return-order fields are declared last but follow the same count, rate and bill pattern
	 * as the others.
	 */
	private int returnOrderCount;
	private double returnOrderRate;
	private double returnOrderBill;

	public int getNewOrderTodayCount() {
		return newOrderTodayCount;
	}

	public void setNewOrderTodayCount(int newOrderTodayCount) {
		this.newOrderTodayCount = newOrderTodayCount;
	}

	public int getNewOrderMonthCount() {
		return newOrderMonthCount;
	}

	public void setNewOrderMonthCount(int newOrderMonthCount) {
		this.newOrderMonthCount = newOrderMonthCount;
	}

	public int getNewOrderCount() {
		return newOrderCount;
	}

	public void setNewOrderCount(int newOrderCount) {
		this.newOrderCount = newOrderCount;
	}

	public double getNewOrderBill() {
		return newOrderBill;
	}

	public void setNewOrderBill(double newOrderBill) {
		this.newOrderBill = newOrderBill;
	}

	/**
	 * The return-order accessors sit here, out of field order; they read and write the three
	 * fields declared at the end.
	 */
	public int getReturnOrderCount() {
		return returnOrderCount;
	}

	public void setReturnOrderCount(int returnOrderCount) {
		this.returnOrderCount = returnOrderCount;
	}

	public double getReturnOrderRate() {
		return returnOrderRate;
	}

	public void setReturnOrderRate(double returnOrderRate) {
		this.returnOrderRate = returnOrderRate;
	}

	public double getReturnOrderBill() {
		return returnOrderBill;
	}

	public void setReturnOrderBill(double returnOrderBill) {
		this.returnOrderBill = returnOrderBill;
	}

	public double getNewOrderBillRate() {
		return newOrderBillRate;
	}

	public void setNewOrderBillRate(double newOrderBillRate) {
		this.newOrderBillRate = newOrderBillRate;
	}

	public int getAppendOrderCount() {
		return appendOrderCount;
	}

	public void setAppendOrderCount(int appendOrderCount) {
		this.appendOrderCount = appendOrderCount;
	}

	public double getAppendOrderRate() {
		return appendOrderRate;
	}

	public void setAppendOrderRate(double appendOrderRate) {
		this.appendOrderRate = appendOrderRate;
	}

	public int getOrderUserCount() {
		return orderUserCount;
	}

	public void setOrderUserCount(int orderUserCount) {
		this.orderUserCount = orderUserCount;
	}

	public int getRepurchaseUserCount() {
		return repurchaseUserCount;
	}

	public void setRepurchaseUserCount(int repurchaseUserCount) {
		this.repurchaseUserCount = repurchaseUserCount;
	}

	public double getRepurchaseRate() {
		return repurchaseRate;
	}

	public void setRepurchaseRate(double repurchaseRate) {
		this.repurchaseRate = repurchaseRate;
	}

	public int getRecommendCount() {
		return recommendCount;
	}

	public void setRecommendCount(int recommendCount) {
		this.recommendCount = recommendCount;
	}

	public double getRecommendRate() {
		return recommendRate;
	}

	public void setRecommendRate(double recommendRate) {
		this.recommendRate = recommendRate;
	}

	public int getComplaintCount() {
		return complaintCount;
	}

	public void setComplaintCount(int complaintCount) {
		this.complaintCount = complaintCount;
	}

	public double getComplaintRate() {
		return complaintRate;
	}

	public void setComplaintRate(double complaintRate) {
		this.complaintRate = complaintRate;
	}

	public double getConversionRate() {
		return conversionRate;
	}

	public void setConversionRate(double conversionRate) {
		this.conversionRate = conversionRate;
	}

	public int getPositiveCommentCount() {
		return positiveCommentCount;
	}

	public void setPositiveCommentCount(int positiveCommentCount) {
		this.positiveCommentCount = positiveCommentCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public double getPositiveCommentRate() {
		return positiveCommentRate;
	}

	public void setPositiveCommentRate(double positiveCommentRate) {
		this.positiveCommentRate = positiveCommentRate;
	}

	public double getOrderScore() {
		return orderScore;
	}

	public void setOrderScore(double orderScore) {
		this.orderScore = orderScore;
	}

	public double getRealVerifyScore() {
		return realVerifyScore;
	}

	public void setRealVerifyScore(double realVerifyScore) {
		this.realVerifyScore = realVerifyScore;
	}

	public double getPhotoVerifyScore() {
		return photoVerifyScore;
	}

	public void setPhotoVerifyScore(double photoVerifyScore) {
		this.photoVerifyScore = photoVerifyScore;
	}

	public double getHealthVerifyScore() {
		return healthVerifyScore;
	}

	public void setHealthVerifyScore(double healthVerifyScore) {
		this.healthVerifyScore = healthVerifyScore;
	}

	/**
	 * Returns the score field on its own; nothing here sums it with orderScore or the verification
	 * scores.
	 */
	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getCreditScore() {
		return creditScore;
	}

	public void setCreditScore(int creditScore) {
		this.creditScore = creditScore;
	}

	public double getQualifyVerifyScore() {
		return qualifyVerifyScore;
	}

	public void setQualifyVerifyScore(double qualifyVerifyScore) {
		this.qualifyVerifyScore = qualifyVerifyScore;
	}

	/**
	 * Returns rate exactly as it was set; it is not derived from any other field.
	 */
	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

}
