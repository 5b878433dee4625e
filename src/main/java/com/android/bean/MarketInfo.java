/*
 * Holds the profile of one ordering area and its owner as a mutable record: service schedule,
 * fees, booking rules, location, licence and vacation data, plus performance figures. Several
 * numeric settings start at -1 to mean "never set", so a caller can tell an unset value from a
 * stored 0, while the remaining numbers start at the Java default 0. Schedule and rate values are
 * kept as the strings supplied, and nothing here parses or cross-checks them. The only derived
 * value is the boolean isHasLicense().
 */
package com.android.bean;

/**
 * Unlike the neighbouring beans, this class does not implement Serializable, so java.io
 * serialization of an object graph containing it throws NotSerializableException.
 */
public class MarketInfo {
    private String id;
    private String title;// 点单区域名称
    private String description;// 简介
    private String createtime;// 创建时间
    private String modifytime;// 最后一次修改时间
    private String owner;// 保洁员id号码
    private String ownerNick;// 保洁员姓名或昵称
    /**
     * Stored as raw text and never split here; by the format above, "1,3,5" would mean Monday,
     * Wednesday and Friday.
     */
    private String available_days;// 可提供服务天数，1代表周一，7代表周日，用逗号隔开
    /**
     * start_time and end_time are plain strings; nothing here parses them or checks that the end
     * follows the start.
     */
    private String start_time;// 单日服务开始时间
    private String end_time;// 单日服务结束时间
    private String phone;// 保洁员电话号码
    /**
     * -1 is exactly representable as a double, so an equality test against -1 reliably detects the
     * unset state; passing -1 to the setter restores that state.
     */
    private double fixFee = -1;// 服务费,-1表示没设置过
    private double noFixFeePrice = -1;// 非签约价格,-1表示没设置过
    /**
     * A string rather than a number, so a caller doing arithmetic must parse it, and a non-numeric
     * value only fails at that point.
     */
    private String aheadHours;// 至少提前N小时可预约，单位：小时
    /**
     * No clamp to 0–100 is applied; by the comment, 30 would mean 30 percent, and any other int is
     * stored as given.
     */
    private int reserveMoneyPercent = -1;// 百分比，预约多少百分比可以结账,-1表示没设置过
    private double minBuyPrice = -1;// 最低消费,-1表示没设置过
    /**
     * A single Community object despite the plural name; the setter stores the reference it
     * receives.
     */
    private Community communities;//所属点单区域
    private String ownerPic;//商务头像
    private String dwOwner;//所属商务
    private String dtOwner;//所属大堂
    private String province;
    private String city;
    private String name;//集团公司名称
    private int isHasLicense;//营业执照 0标识没有   1标识有
    private int userCount;//个人数量
    /**
     * Exposed only as the raw int; no boolean helper is derived from it, unlike isHasLicense.
     */
    private int state;//是否停业 0标识不允许售卖   1标识售卖中
    /**
     * The start and end vacation times are independent; nothing here checks that both are set
     * together or that the end follows the start.
     */
    private long startVacationTime;//开始假期时间  0标识没有
    private long endVacationTime;//结束假期时间   0标识没有
    private String greeting;//跟买手联系问候语
    /**
     * completeOrderNum, orderTakingCount and totalOrderCount are each set separately; none is
     * computed from another here.
     */
    private int completeOrderNum;
    /**
     * The rate fields are strings stored verbatim, so sorting or comparing them as text misorders
     * numbers; for example, "9" sorts after "10".
     */
    private String orderTakingRate;// 接单率
    private String positiveCommentRate;// 好评率
    private String repeatPurchaseRate;// 客户复购率
    private int orderTakingCount;// 接单量
    private int totalOrderCount;// 总订单数
    /**
     * The one performance figure held as a number, so it can be compared directly without parsing.
     */
    private double serviceScore;// 买手分
    private String returnedRate;// 退单率
    private String conversionRate;// 集团转化率
    private String complaintRate;// 投诉率

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerNick(String ownerNick) {
        this.ownerNick = ownerNick;
    }

    public void setAvailable_days(String available_days) {
        this.available_days = available_days;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The setter accepts any value, including -1, which puts the fee back into the "never set"
     * state.
     */
    public void setFixFee(double fixFee) {
        this.fixFee = fixFee;
    }

    public void setNoFixFeePrice(double noFixFeePrice) {
        this.noFixFeePrice = noFixFeePrice;
    }

    public void setAheadHours(String aheadHours) {
        this.aheadHours = aheadHours;
    }

    public void setReserveMoneyPercent(int reserveMoneyPercent) {
        this.reserveMoneyPercent = reserveMoneyPercent;
    }

    /**
     * As with fixFee, passing -1 marks the minimum spend as unset again.
     */
    public void setMinBuyPrice(double minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setOwnerPic(String ownerPic) {
        this.ownerPic = ownerPic;
    }

    public void setCommunities(Community communities) {
        this.communities = communities;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerNick() {
        return ownerNick;
    }

    public String getAvailable_days() {
        return available_days;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPhone() {
        return phone;
    }

    public double getFixFee() {
        return fixFee;
    }

    public double getNoFixFeePrice() {
        return noFixFeePrice;
    }

    public String getAheadHours() {
        return aheadHours;
    }

    public int getReserveMoneyPercent() {
        return reserveMoneyPercent;
    }

    public double getMinBuyPrice() {
        return minBuyPrice;
    }

    public String getOwnerPic() {
        return ownerPic;
    }

    public Community getCommunities() {
        return communities;
    }

    public String getDwOwner() {
        return dwOwner;
    }

    public void setDwOwner(String dwOwner) {
        this.dwOwner = dwOwner;
    }

    public String getDtOwner() {
        return dtOwner;
    }

    public void setDtOwner(String dtOwner) {
        this.dtOwner = dtOwner;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True only for exactly 1; the default 0 or any other value such as 2 gives false.
     * getIsHasLicense below returns the raw int.
     */
    public boolean isHasLicense() {
        return isHasLicense==1;
    }

    public int getIsHasLicense() {
        return isHasLicense;
    }

    public void setIsHasLicense(int isHasLicense) {
        this.isHasLicense = isHasLicense;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public long getStartVacationTime() {
        return startVacationTime;
    }

    public void setStartVacationTime(long startVacationTime) {
        this.startVacationTime = startVacationTime;
    }

    public long getEndVacationTime() {
        return endVacationTime;
    }

    public void setEndVacationTime(long endVacationTime) {
        this.endVacationTime = endVacationTime;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderTakingRate() {
        return orderTakingRate;
    }

    public void setOrderTakingRate(String orderTakingRate) {
        this.orderTakingRate = orderTakingRate;
    }

    public String getPositiveCommentRate() {
        return positiveCommentRate;
    }

    public void setPositiveCommentRate(String positiveCommentRate) {
        this.positiveCommentRate = positiveCommentRate;
    }

    public String getRepeatPurchaseRate() {
        return repeatPurchaseRate;
    }

    public void setRepeatPurchaseRate(String repeatPurchaseRate) {
        this.repeatPurchaseRate = repeatPurchaseRate;
    }

    public int getOrderTakingCount() {
        return orderTakingCount;
    }

    public void setOrderTakingCount(int orderTakingCount) {
        this.orderTakingCount = orderTakingCount;
    }

    public int getCompleteOrderNum() {
        return completeOrderNum;
    }

    public void setCompleteOrderNum(int completeOrderNum) {
        this.completeOrderNum = completeOrderNum;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getReturnedRate() {
        return returnedRate;
    }

    public void setReturnedRate(String returnedRate) {
        this.returnedRate = returnedRate;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getComplaintRate() {
        return complaintRate;
    }

    public void setComplaintRate(String complaintRate) {
        this.complaintRate = complaintRate;
    }
}
