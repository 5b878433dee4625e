/*
 * Carries one service order as a serializable record used by both the user side and the merchant
 * side. It holds the two parties, the service, the status, the addresses, the money amounts, the
 * merchant and user positions and the linked payment breakdown. Apart from isQuick and the static
 * getSerialVersionUID, each method only reads or writes one field. No setter checks, converts or
 * derives anything, so null and out-of-range codes come back exactly as stored. Fields meant for
 * only one side still exist on every instance and stay at Java defaults (null, 0, false) when not
 * filled in.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable{
    /**
     * Fixed at 1, so streams written before a compatible field change still deserialize. Changing
     * the number makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 订单号
    private String orderId;
    /**
     * Serializing an Order also serializes each non-null object field. It works only if UserInfo,
     * Category, Service1, Price and every element of items are Serializable too. OrderPayment is.
     */
    private UserInfo buyer;
    private UserInfo seller;
    private Category category;
    private Service1 service;
    private Price price;
    /**
     * Set on its own, apart from service. Nothing here keeps the two in step.
     */
    private String serviceId;

    // 订单当前状态
    private int statusId;
    // 订单状态描述
    private String statusDesc;
    // 订单状态描述（按照用户、商家分别显示）
    private String statusTitle;
    // 创建时间
    private long createTime;
    // 最后修改时间
    private long modifyTime;
    // 订单状态有无改变
    private boolean statusChanged;

    // 服务地址
    private String address;
    // 服务城市
    private String city;
    // 服务街道
    private String street;
    // 订单说明
    private String note;
    // 拒绝原因
    private String ownerNote;
    // 预约时间（依据订单类型，同实际开始时间）
    private long appointTime;
    // 联系人
    private String contactPerson;
    // 联系人电话
    private String contactPersonPhone;

    // 服务图标（取自服务类别条目）
    private String servImgUrl;
    // 服务类别图标
    private String channelIcon;
    // 服务费明细
    private List<Price> items;
    // 支付状态 0，待支付；1已支付；2，支付处理中
    private int paid;
    // 服务费总额
    private double totalPrice;
    // 不参与优惠价格的服务费总额
    private double noFixFeePrice;
    // 优惠金额
    private double fixFee;
    // 客户优惠券优惠金额
    private double coupon;
    // 优惠券类型可能是折扣券discount  或者代金券 reduce
    private String couponType;
    // 是否立即服务
    private int type;
    // 订单类型标识（0预约上门，2到店服务，5上门服务，10预约到店，默认5）
    private int orderType;
    // 补贴信息
    private String orderBonus;
    // 订单倒计时
    private int countdown;
    /**
     * This reference stays null until set. Once set, its section getters never return null.
     */
    private OrderPayment orderPayment;
    // 技师所点击的服务是否为锁定品类,0,非锁定；1锁定
    private String lockService;
    // 是否进入预约订单池
    private boolean isIntoOrderPool;
    //锁定状态,1待接单,2已接单,3已出发,4已抵达
    private String confirmType;
    //服务方式,1预约上门,2到店服务,5上门服务,10预约到店
    private String salaryType;
    /**
     * Kept as raw strings from the sender. Nothing here maps one to the other or to statusId.
     */
    private String orderSalaryStatus;
    private String settleStatusName;
    //是否已经关注服务,0否,1是
    private int followed;

    /**
     * These four technician status fields are set independently of statusId, statusTitle and
     * confirmType. techConfirmType is an int while confirmType is a String, so compare each using
     * its own type.
     */
    private String techStatusTitle;
    private String techStatusTitleForTech;
    private int techConfirmType;
    private int techStatus;

    // 模版服务Id
    private String templateServiceId;

    // 以下仅供用户端使用
    // 商家负责人id
    private String technicianId;
    // 商家负责人姓名
    private String technicianName;
    // 商家负责人昵称
    private String technicianNick;
    // 商家负责人电话
    private String technicianPhone;
    // 商家负责人最新经度
    private double technicianLastLng;
    // 商家负责人最新纬度
    private double technicianLastLat;
    // 商家负责人距离
    private double technicianDistance;
    // 商家负责人距离描述（缺省）
    private String technicianDistanceView;
    // 商家头像url
    private String technicianHeadPhoto;

    // 以下仅供商家端使用
    //  用户预约位置描述（部分地址）
    private String dstAddress;
    //  用户预约位置城市描述
    private String dstCity;
    //  用户预约位置街道描述
    private String dstStreet;
    //  用户预约位置门牌号
    private String dstHouse;
    //  用户预约位置小区id
    private String dstCommunityId;
    //  用户位置纬度
    private double dstLat;
    //  用户位置经度
    private double dstLot;
    //  用户位置联系人
    private String dstContactPerson;
    //  用户位置联系人电话
    private String dstPhone;

    // 商家当前位置经度
    private double lot;
    // 商家当前位置纬度
    private double lat;
    // 商家与用户距离（缺省）
    private double distance;
    // 商家与用户位置间距离（依据订单类型变化，无单时为商家当前位置与商家地址距离，有单按状态记录）
    // 仅用于列表内按距离排序
    private double orderDistance;

    // 是否在服务范围内
    private boolean inScope;

    /**
     * Plain double like the other money fields. Nothing here rounds it or links it to totalPrice.
     */
    private double salary;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this order. It is null
     * until setBuyer is called.
     */
    public UserInfo getBuyer() {
        return buyer;
    }

    public void setBuyer(UserInfo buyer) {
        this.buyer = buyer;
    }

    public UserInfo getSeller() {
        return seller;
    }

    public void setSeller(UserInfo seller) {
        this.seller = seller;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Service1 getService() {
        return service;
    }

    public void setService(Service1 service) {
        this.service = service;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * An int here but a String in OrderAction, so matching an action to this order needs a
     * conversion.
     */
    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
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

    public boolean isStatusChanged() {
        return statusChanged;
    }

    /**
     * Only stored. No other setter, setStatusId included, touches this flag, so code that changes
     * the status must set it itself.
     */
    public void setStatusChanged(boolean statusChanged) {
        this.statusChanged = statusChanged;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOwnerNote() {
        return ownerNote;
    }

    public void setOwnerNote(String ownerNote) {
        this.ownerNote = ownerNote;
    }

    public long getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(long appointTime) {
        this.appointTime = appointTime;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public String getServImgUrl() {
        return servImgUrl;
    }

    public void setServImgUrl(String servImgUrl) {
        this.servImgUrl = servImgUrl;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries changes this order,
     * and the list is null until setItems is called.
     */
    public List<Price> getItems() {
        return items;
    }

    public void setItems(List<Price> items) {
        this.items = items;
    }

    /**
     * Returns the raw code. Values outside the commented 0, 1 and 2 pass through unchanged.
     */
    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    /**
     * Stored as given. It is never recomputed from items, fixFee, noFixFeePrice or coupon, so
     * callers must keep them consistent.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getNoFixFeePrice() {
        return noFixFeePrice;
    }

    public void setNoFixFeePrice(double noFixFeePrice) {
        this.noFixFeePrice = noFixFeePrice;
    }

    public double getFixFee() {
        return fixFee;
    }

    public void setFixFee(double fixFee) {
        this.fixFee = fixFee;
    }

    /**
     * Only the amount; its meaning depends on couponType, which is held and set separately.
     */
    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * True only when type is exactly 1. The default 0 and any other value give false; for example,
     * type 2 returns false.
     */
    public boolean isQuick() {
        return type == 1;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * List sorting by distance should read this value. distance and technicianDistance are
     * separate fields that this one is never copied from.
     */
    public double getOrderDistance() {
        return orderDistance;
    }

    public void setOrderDistance(double orderDistance) {
        this.orderDistance = orderDistance;
    }

    public double getAppendBill() {
        return appendBill;
    }

    public void setAppendBill(double appendBill) {
        this.appendBill = appendBill;
    }

    /**
     * Declared after its accessors. Field order in a class body has no effect in Java, and it is
     * serialized like the others.
     */
    private double appendBill;

    public String getAppendNote() {
        return appendNote;
    }

    public void setAppendNote(String appendNote) {
        this.appendNote = appendNote;
    }

    /**
     * Stored apart from appendBill, with no check that one is set when the other is.
     */
    private String appendNote;


    public String getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getTechnicianNick() {
        return technicianNick;
    }

    public void setTechnicianNick(String technicianNick) {
        this.technicianNick = technicianNick;
    }

    public String getTechnicianPhone() {
        return technicianPhone;
    }

    public void setTechnicianPhone(String technicianPhone) {
        this.technicianPhone = technicianPhone;
    }

    /**
     * The technician's longitude is named Lng here, while merchant and user positions use lot and
     * dstLot. No pair is converted into another.
     */
    public double getTechnicianLastLng() {
        return technicianLastLng;
    }

    public void setTechnicianLastLng(double technicianLastLng) {
        this.technicianLastLng = technicianLastLng;
    }

    public double getTechnicianLastLat() {
        return technicianLastLat;
    }

    public void setTechnicianLastLat(double technicianLastLat) {
        this.technicianLastLat = technicianLastLat;
    }

    public double getTechnicianDistance() {
        return technicianDistance;
    }

    public void setTechnicianDistance(double technicianDistance) {
        this.technicianDistance = technicianDistance;
    }

    public String getTechnicianDistanceView() {
        return technicianDistanceView;
    }

    public void setTechnicianDistanceView(String technicianDistanceView) {
        this.technicianDistanceView = technicianDistanceView;
    }

    public String getTechnicianHeadPhoto() {
        return technicianHeadPhoto;
    }

    public void setTechnicianHeadPhoto(String technicianHeadPhoto) {
        this.technicianHeadPhoto = technicianHeadPhoto;
    }


    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * lot holds the merchant's longitude and pairs with lat. Mixing it with dstLat or
     * technicianLastLat would mix up positions.
     */
    public double getLot() {
        return lot;
    }

    public void setLot(double lot) {
        this.lot = lot;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }


    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getDstCity() {
        return dstCity;
    }

    public void setDstCity(String dstCity) {
        this.dstCity = dstCity;
    }

    public String getDstStreet() {
        return dstStreet;
    }

    public void setDstStreet(String dstStreet) {
        this.dstStreet = dstStreet;
    }

    public String getDstHouse() {
        return dstHouse;
    }

    public void setDstHouse(String dstHouse) {
        this.dstHouse = dstHouse;
    }

    public String getDstCommunityId() {
        return dstCommunityId;
    }

    public void setDstCommunityId(String dstCommunityId) {
        this.dstCommunityId = dstCommunityId;
    }

    /**
     * Together with dstLot this is the user's position. It is stored apart from the merchant's lot
     * and lat, and nothing computes distance from them here.
     */
    public double getDstLat() {
        return dstLat;
    }

    public void setDstLat(double dstLat) {
        this.dstLat = dstLat;
    }

    public double getDstLot() {
        return dstLot;
    }

    public void setDstLot(double dstLot) {
        this.dstLot = dstLot;
    }

    public String getDstContactPerson() {
        return dstContactPerson;
    }

    public void setDstContactPerson(String dstContactPerson) {
        this.dstContactPerson = dstContactPerson;
    }

    public String getDstPhone() {
        return dstPhone;
    }

    public void setDstPhone(String dstPhone) {
        this.dstPhone = dstPhone;
    }


    public int getTechConfirmType() {
        return techConfirmType;
    }

    public void setTechConfirmType(int techConfirmType) {
        this.techConfirmType = techConfirmType;
    }

    public int getTechStatus() {
        return techStatus;
    }

    public void setTechStatus(int techStatus) {
        this.techStatus = techStatus;
    }

    public String getTechStatusTitle() {
        return techStatusTitle;
    }

    public void setTechStatusTitle(String techStatusTitle) {
        this.techStatusTitle = techStatusTitle;
    }

    public String getTechStatusTitleForTech() {
        return techStatusTitleForTech;
    }

    public void setTechStatusTitleForTech(String techStatusTitleForTech) {
        this.techStatusTitleForTech = techStatusTitleForTech;
    }

    public String getTemplateServiceId() {
        return templateServiceId;
    }

    public void setTemplateServiceId(String templateServiceId) {
        this.templateServiceId = templateServiceId;
    }


    /**
     * Stays false until set, so an order with no scope data reads as out of scope.
     */
    public boolean isInScope() {
        return inScope;
    }

    public void setInScope(boolean inScope) {
        this.inScope = inScope;
    }

    public String getOrderBonus() {
        return orderBonus;
    }

    public void setOrderBonus(String orderBonus) {
        this.orderBonus = orderBonus;
    }

    /**
     * A plain int that does not count down by itself. Any timer must track elapsed time on its
     * own.
     */
    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * May return null if never set, unlike the OrderPayment section getters.
     */
    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(OrderPayment orderPayment) {
        this.orderPayment = orderPayment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * An int code, while salaryType carries the same code set as a String. Nothing keeps the two
     * equal.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    /**
     * A String code, so compare "0" or "1" with equals, not ==.
     */
    public String getLockService() {
        return lockService;
    }

    public void setLockService(String lockService) {
        this.lockService = lockService;
    }

    /**
     * The field itself is named isIntoOrderPool, so the setter assigns it without this. Its
     * parameter name differs, so there is no shadowing.
     */
    public boolean isIntoOrderPool() {
        return isIntoOrderPool;
    }

    public void setIntoOrderPool(boolean intoOrderPool) {
        isIntoOrderPool = intoOrderPool;
    }

    /**
     * A String, so codes such as "2" must be compared with equals.
     */
    public String getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getOrderSalaryStatus() {
        return orderSalaryStatus;
    }

    public void setOrderSalaryStatus(String orderSalaryStatus) {
        this.orderSalaryStatus = orderSalaryStatus;
    }

    public String getSettleStatusName() {
        return settleStatusName;
    }

    public void setSettleStatusName(String settleStatusName) {
        this.settleStatusName = settleStatusName;
    }

    /**
     * Stored as an int 0 or 1 rather than a boolean. Any other value passes through unchanged.
     */
    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    /**
     * Static, so no instance is needed; it always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
