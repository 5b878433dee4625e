/*
 * Holds one service with its text, contact details, images, owner, categories, prices, coverage
 * scopes, schedule, messaging settings, price limits, contract data and statistics. Some fields
 * have setters; the rest, including all statistics, are exposed only through getters. Three checks
 * derive booleans from string fields with TextUtils.equals, which accepts null. Because the class
 * is Serializable, serializing it also writes every non-transient object it holds, such as its
 * Img, Scope and Guarantee values.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Service1 implements Serializable {

    /**
     * Fixed at 1L. Changing it makes instances serialized before the change fail to read back,
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id, serviceId and parentServiceId are three separate strings. Only parentServiceId has a
     * setter, and nothing here links them.
     */
    private String id;
    private String serviceId;
    private String parentServiceId;
    private String title;
    private String summary;
    private String description;
    private String note;
    private String phone;
    private String picUrl;
    private String banner;
    /**
     * Stored and returned as the same list object, so edits made through getImgs change this
     * service. Each Img's myUri is transient and is lost when the service is serialized.
     */
    private ArrayList<Img> imgs;
    private UserInfo owner;
    /**
     * category, categoryId and categoryName are held separately. The isCategoryId checks below
     * read only categoryId, so a changed category object does not affect them.
     */
    private Category category;
    private String categoryId;
    private String categoryName;
    /**
     * subCate, prices and scopes each have a setter that replaces the whole list. Their getters
     * hand back the stored list itself.
     */
    private ArrayList<SubCategories> subCate;
    private ArrayList<Price> prices;
    private ArrayList<Scope> scopes;
    private Guarantee guarantee;
    private String insure;
    /**
     * statusId has a setter but statusDesc does not, so changing statusId leaves the description
     * text as it was.
     */
    private String statusId;
    private String statusDesc;
    /**
     * Compared by allowEditVerifyShop, so setVerifyShopStatus changes whether the shop data counts
     * as editable.
     */
    private String verifyShopStatus;
    private String companyVerify;
    /**
     * An int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int isCompany;
    /**
     * startTime, endTime and availableDays are stored as plain strings; no parsing or ordering
     * check is done here.
     */
    private String startTime;
    private String endTime;
    private String availableDays;
    /**
     * A double with two setters: setAheadHours(double) stores the value as given, and
     * setAheadHours(int) widens it to a double.
     */
    private double aheadHours;
    /**
     * The long vacation times have no setters, while the string forms do, so setting a string
     * never updates the matching long.
     */
    private long startVacationTime;
    private long endVacationTime;
    private String startVacationTimeStr;
    private String endVacationTimeStr;
    private String coverArea;
    /**
     * Read-only booleans that default to false when never assigned.
     */
    private boolean allowDirectCall;
    private boolean canSelfPrice;
    /**
     * techConfirmType, isDatong, isImOpen and isImTrusteeship are ints with setters; no range is
     * enforced here.
     */
    private int techConfirmType;
    private int isDatong;
    private int isImOpen;
    private int isImTrusteeship;
    /**
     * Night start and end are strings; nothing checks that start comes before end or that either
     * is well formed.
     */
    private String imNightStartTime;
    private String imNightEndTime;
    private String greeting;
    /**
     * needAppointTime, reserveMoneyPercent and onlinePay are read-only ints. reserveMoneyPercent
     * is not bounded to 0 through 100 here.
     */
    private int needAppointTime;
    private int reserveMoneyPercent;
    private int onlinePay;
    /**
     * Money values are doubles that default to 0.0; only minBuyPrice has a setter.
     */
    private double fixFee;
    private double noFixFeePrice;
    private double minBuyPrice;
    private double techSalaryRate;
    /**
     * Read-only list. getTechTags returns the stored list, which may be null when never assigned.
     */
    private ArrayList<String> techTags;
    private String inviteCode;
    private String serviceQr;
    /**
     * Statistics are read-only. Counts are ints, while the rates and orderTakingCountView are
     * strings, so they are shown as given and not computed here.
     */
    private double serviceScore;
    private int commentCount;
    private int tipoffCount;
    private int totalOrderCount;
    private int orderTakingCount;
    private String orderTakingCountView;
    private String orderTakingRate;
    private String positiveCommentRate;
    private String conversionRate;
    private String repeatPurchaseRate;
    private String returnedRate;
    private String complaintRate;
    private String contractNum;
    /**
     * contractEndTime is a long with no setter; openContract and specialContract are ints, also
     * read-only.
     */
    private long contractEndTime;
    private int openContract;
    private int specialContract;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public ArrayList<Img> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<Img> imgs) {
        this.imgs = imgs;
    }

    public UserInfo getOwner() {
        return owner;
    }

    public void setOwner(UserInfo owner) {
        this.owner = owner;
    }

    public Category getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<SubCategories> getSubCate() {
        return subCate;
    }

    public void setSubCate(ArrayList<SubCategories> subCate) {
        this.subCate = subCate;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<Price> prices) {
        this.prices = prices;
    }

    public ArrayList<Scope> getScopes() {
        return scopes;
    }

    public void setScopes(ArrayList<Scope> scopes) {
        this.scopes = scopes;
    }

    public Guarantee getGuarantee() {
        return guarantee;
    }

    public String getInsure() {
        return insure;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getVerifyShopStatus() {
        return verifyShopStatus;
    }

    public void setVerifyShopStatus(String verifyShopStatus) {
        this.verifyShopStatus = verifyShopStatus;
    }

    public String getCompanyVerify() {
        return companyVerify;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAvailableDays() {
        return availableDays;
    }

    public void setAvailableDays(String availableDays) {
        this.availableDays = availableDays;
    }

    public double getAheadHours() {
        return aheadHours;
    }

    public void setAheadHours(double aheadHours) {
        this.aheadHours = aheadHours;
    }

    public long getStartVacationTime() {
        return startVacationTime;
    }

    public long getEndVacationTime() {
        return endVacationTime;
    }

    public String getStartVacationTimeStr() {
        return startVacationTimeStr;
    }

    public void setStartVacationTimeStr(String startVacationTimeStr) {
        this.startVacationTimeStr = startVacationTimeStr;
    }

    public String getEndVacationTimeStr() {
        return endVacationTimeStr;
    }

    public void setEndVacationTimeStr(String endVacationTimeStr) {
        this.endVacationTimeStr = endVacationTimeStr;
    }

    public String getCoverArea() {
        return coverArea;
    }

    public void setCoverArea(String coverArea) {
        this.coverArea = coverArea;
    }

    public boolean isAllowDirectCall() {
        return allowDirectCall;
    }

    public boolean isCanSelfPrice() {
        return canSelfPrice;
    }

    public int getTechConfirmType() {
        return techConfirmType;
    }

    public void setTechConfirmType(int techConfirmType) {
        this.techConfirmType = techConfirmType;
    }

    public int getIsDatong() {
        return isDatong;
    }

    public void setIsDatong(int isDatong) {
        this.isDatong = isDatong;
    }

    public int getIsImOpen() {
        return isImOpen;
    }

    public void setIsImOpen(int isImOpen) {
        this.isImOpen = isImOpen;
    }

    public int getIsImTrusteeship() {
        return isImTrusteeship;
    }

    public void setIsImTrusteeship(int isImTrusteeship) {
        this.isImTrusteeship = isImTrusteeship;
    }

    public String getImNightStartTime() {
        return imNightStartTime;
    }

    public void setImNightStartTime(String imNightStartTime) {
        this.imNightStartTime = imNightStartTime;
    }

    public String getImNightEndTime() {
        return imNightEndTime;
    }

    public void setImNightEndTime(String imNightEndTime) {
        this.imNightEndTime = imNightEndTime;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public int getNeedAppointTime() {
        return needAppointTime;
    }

    public int getReserveMoneyPercent() {
        return reserveMoneyPercent;
    }

    public int getOnlinePay() {
        return onlinePay;
    }

    public double getFixFee() {
        return fixFee;
    }

    public double getNoFixFeePrice() {
        return noFixFeePrice;
    }

    public double getMinBuyPrice() {
        return minBuyPrice;
    }

    public void setMinBuyPrice(double minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public double getTechSalaryRate() {
        return techSalaryRate;
    }

    public ArrayList<String> getTechTags() {
        return techTags;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getServiceQr() {
        return serviceQr;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTipoffCount() {
        return tipoffCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public int getOrderTakingCount() {
        return orderTakingCount;
    }

    public String getOrderTakingCountView() {
        return orderTakingCountView;
    }

    public String getOrderTakingRate() {
        return orderTakingRate;
    }

    public String getPositiveCommentRate() {
        return positiveCommentRate;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public String getRepeatPurchaseRate() {
        return repeatPurchaseRate;
    }

    public String getReturnedRate() {
        return returnedRate;
    }

    public String getComplaintRate() {
        return complaintRate;
    }

    public String getContractNum() {
        return contractNum;
    }

    public long getContractEndTime() {
        return contractEndTime;
    }

    public int getOpenContract() {
        return openContract;
    }

    public int getSpecialContract() {
        return specialContract;
    }

    /**
     * Overload for whole hours: setAheadHours(2) picks this one and stores 2.0, while a literal
     * such as 1.5 goes to the double setter instead.
     */
    public void setAheadHours(int aheadHours) {
        this.aheadHours = aheadHours;
    }

    /**
     * 店铺认证资料可编辑：未提交或被驳回时可编辑，已提交(NEW)或已通过(PASS)时只读
     */
    public boolean allowEditVerifyShop() {
        // "NEW" gives false and "PASS" gives false. A null status gives true, because
        // TextUtils.equals(null, "NEW") is false; any other value also gives true.
        return !TextUtils.equals(verifyShopStatus, "NEW") && !TextUtils.equals(verifyShopStatus, "PASS");
    }

    public boolean isCategoryId22() {
        // Exact string match: "22" gives true, while "022", " 22" or null give false. The category
        // object is not consulted.
        return TextUtils.equals(categoryId, "22");
    }

    public boolean isCategoryId110() {
        // Same exact match against "110"; a categoryId holding that number with spaces or leading
        // zeros does not count.
        return TextUtils.equals(categoryId, "110");
    }
}
