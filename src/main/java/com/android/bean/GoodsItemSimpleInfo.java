/*
 * Holds one goods item's attributes as a serializable, mutable record: identity, prices, category,
 * event, stock and purchase-limit figures. Each field has a plain setter and getter with no
 * checks, so fields can be set in any order and no field is checked against another. Two derived
 * checks, isSoldOut and isDiscount, read stockNum and the isDiscount flag on each call, so they
 * always reflect the latest setter values.
 */
package com.android.bean;

import java.io.Serializable;

/**
 * 商品信息简化版
 */
public class GoodsItemSimpleInfo implements Serializable {

    /**
     * Fixed stream version for Java serialization; keep it when adding or removing fields
     * compatibly, because changing it makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8453609925841733451L;

    private String id;
    private String barCode;
    private String serviceId;
    private String name;
    /**
     * Prices here and below are double, so sums or differences computed from them carry binary
     * floating-point rounding unless the caller rounds.
     */
    private double price;// 零售价
    private String priceUnit;
    private int isMain; // 0:不是主商品 1：主商品
    private String picUrl;
    private String originalPicUrl;
    private String description;// 详细介绍
    private int seq;// 序列号
    /**
     * Nothing in this class compares minBuyNum with limitNum or stockNum; any purchase-quantity
     * rule must be applied by the caller.
     */
    private int minBuyNum;// 最小购买数
    private int inService;// 是否服务于APP 0表示不服务 1是服务
    private double jiesuanPrice;// 结算价格
    private String catId; // 商品所属catId 同服务的catId
    private String catName; // 商品所属的catName 同服务的catName
    private String eventId;// 商品所属的活动id
    private double originalPrice;// 原始价格
    /**
     * Read by isSoldOut, which treats zero and any negative value as sold out.
     */
    private int stockNum;// 库存
    /**
     * The field and the isDiscount() method share a name, which Java allows because fields and
     * methods are looked up separately; getIsDiscount returns the raw int, isDiscount() the
     * derived boolean.
     */
    private int isDiscount;// 是否是特惠商品
    private int limitNum;// 限购数
    private String libid;// 仓库id
    private String rootCategoryId;// 一级分类
    private String rootCategoryName;// 一级分类名
    private int saledNum;// 累计销售数量
    private double purchasePrice;// 采购价格

    public void setId(String id) {
        this.id = id;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setMinBuyNum(int minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    public void setInService(int inService) {
        this.inService = inService;
    }

    public void setJiesuanPrice(double jiesuanPrice) {
        this.jiesuanPrice = jiesuanPrice;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Accepts negative counts as given; isSoldOut then reports them as sold out.
     */
    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Stores any int; only exactly 1 makes isDiscount() true, so 0, 2 or -1 all read as not
     * discounted.
     */
    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setLibid(String libid) {
        this.libid = libid;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setRootCategoryName(String rootCategoryName) {
        this.rootCategoryName = rootCategoryName;
    }

    public void setSaledNum(int saledNum) {
        this.saledNum = saledNum;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getId() {
        return id;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getOriginalPicUrl() {
        return originalPicUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getSeq() {
        return seq;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public int getInService() {
        return inService;
    }

    public double getJiesuanPrice() {
        return jiesuanPrice;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getEventId() {
        return eventId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getLibid() {
        return libid;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public String getRootCategoryName() {
        return rootCategoryName;
    }

    public int getSaledNum() {
        return saledNum;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * True when stockNum <= 0. An object whose stock was never set keeps the default 0 and so
     * reads as sold out; stockNum -2 is sold out, stockNum 1 is not.
     */
    public boolean isSoldOut() {
        return stockNum<=0;
    }

    /**
     * Compares the raw flag with 1 exactly: a value of 1 gives true, while the default 0 or an
     * unexpected 2 gives false.
     */
    public boolean isDiscount() {
        return isDiscount==1;
    }
}
