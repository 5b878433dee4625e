/*
 * Holds a technician's payment account onboarding state for two channels, zsft and wx, as a
 * Serializable bean. Each channel has parallel apply, examine and sign status strings, a note, a
 * use flag and a transfer count. Alipay and bank account details, a sign URL and the smid and
 * subMchid ids sit beside them. Status values are strings and use flags are ints, and no checks or
 * transitions are enforced here, so any ordering among apply, examine and sign is left to the
 * callers.
 */
package com.android.bean;

import java.io.Serializable;

public class TechZSFT implements Serializable {
	private String zsftApply; // 中数富通是否入件
	private String wxApply; // 微信是否入件
	private String zsftExamine; // 中数富通入件审核通过
	private String wxExamine; // 微信入件审核通过
	private String zsftSign; // 中数富通签约完成
	private String wxSign; // 微信签约完成
	private String zsftNote; // 未中数富通签约，驳回原因
	private String wxNote; // 未微信签约，驳回原因
	private String alipayAccount; // 支付宝账户
	private String alipayName; // 支付宝姓名
	private String bankAccount; // 银行账户
	private String bankName; // 银行姓名
	private String bankKaihu; // 银行开户行
	/**
	 * These use flags are ints, unlike the string status fields above, so callers compare them as
	 * numbers.
	 */
	private int alipayUseZf; // 支付宝账户使用状态
	private int wxUseZf; // 微信账户使用状态
	private String signUrl; // 签约URL
	private String smid; // 微信特约商户号
	private String subMchid; // 微信特约商户号
	/**
	 * The counters are plain ints that nothing here increments or resets.
	 */
	private int zsftTransferCount; // 中数富通入件失败次数
	private int wxTransferCount; // 微信入件失败次数

	/**
	 * The accessors are grouped by channel, not in declaration order, starting with the three zsft
	 * status fields.
	 */
	public String getZsftApply() {
		return zsftApply;
	}

	public void setZsftApply(String zsftApply) {
		this.zsftApply = zsftApply;
	}

	public String getZsftExamine() {
		return zsftExamine;
	}

	public void setZsftExamine(String zsftExamine) {
		this.zsftExamine = zsftExamine;
	}

	public String getZsftSign() {
		return zsftSign;
	}

	public void setZsftSign(String zsftSign) {
		this.zsftSign = zsftSign;
	}

	/**
	 * The wx status accessors mirror the zsft trio above, field for field.
	 */
	public String getWxApply() {
		return wxApply;
	}

	public void setWxApply(String wxApply) {
		this.wxApply = wxApply;
	}

	public String getWxExamine() {
		return wxExamine;
	}

	public void setWxExamine(String wxExamine) {
		this.wxExamine = wxExamine;
	}

	public String getWxSign() {
		return wxSign;
	}

	public void setWxSign(String wxSign) {
		this.wxSign = wxSign;
	}

	public String getZsftNote() {
		return zsftNote;
	}

	public void setZsftNote(String zsftNote) {
		this.zsftNote = zsftNote;
	}

	public String getWxNote() {
		return wxNote;
	}

	public void setWxNote(String wxNote) {
		this.wxNote = wxNote;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public String getAlipayName() {
		return alipayName;
	}

	public void setAlipayName(String alipayName) {
		this.alipayName = alipayName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankKaihu() {
		return bankKaihu;
	}

	public void setBankKaihu(String bankKaihu) {
		this.bankKaihu = bankKaihu;
	}

	public int getAlipayUseZf() {
		return alipayUseZf;
	}

	public void setAlipayUseZf(int alipayUseZf) {
		this.alipayUseZf = alipayUseZf;
	}

	public int getWxUseZf() {
		return wxUseZf;
	}

	public void setWxUseZf(int wxUseZf) {
		this.wxUseZf = wxUseZf;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	/**
	 * smid and subMchid are separate fields with separate accessors, so setting one leaves the
	 * other unchanged.
	 */
	public String getSmid() {
		return smid;
	}

	public void setSmid(String smid) {
		this.smid = smid;
	}

	public String getSubMchid() {
		return subMchid;
	}

	public void setSubMchid(String subMchid) {
		this.subMchid = subMchid;
	}

	public int getZsftTransferCount() {
		return zsftTransferCount;
	}

	public void setZsftTransferCount(int zsftTransferCount) {
		this.zsftTransferCount = zsftTransferCount;
	}

	public int getWxTransferCount() {
		return wxTransferCount;
	}

	public void setWxTransferCount(int wxTransferCount) {
		this.wxTransferCount = wxTransferCount;
	}
}
