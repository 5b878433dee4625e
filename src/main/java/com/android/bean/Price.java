/*
 * Serializable product-price record whose fields hold several spellings of the same data, such as
 * unit, priceUnit and price_unit, picUrl and pic_url, id and priceId. Most accessors are plain,
 * but a group of getters fill an empty field from its alias and write the choice back, so the
 * first read fixes the value for later reads. Other getters turn raw inputs into usable values: a
 * text minimum quantity into an int, a limit below one into Integer.MAX_VALUE, a stock of zero or
 * less into sold out, and missing lists into empty ones.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Price implements Serializable {

	/**
	 * Fixed stream version ID, so serialized instances are matched by this value rather than by
	 * one the JVM would compute from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * price_unit, unit and priceUnit are aliases reconciled by getUnit, getPriceUnit and setUnit.
	 */
	private String price_unit;
	private String unit;
	private double originalPrice;
	private double price;
	private double vipPrice;
	private String priceUnit;
	private String name;
	private String description;
	private boolean hasPriceImgs;
	private String categoryId;
	private String id;
	private String rootCategoryId;
	private String rootName;
	private String subCategoryId;
	private String minBuyNum;
	private String categoryName;
	private String subName;
	private int limitNum;
	private int isDiscount;
	private boolean hasDiscount;
	private String pic_url;
	private String picUrl;
	private int picUrlWidth;
	private int picUrlHeight;
	private int quantity;
	private int saledNum;
	private int stock;
	/**
	 * Starts at -1, so isSoldOut reports true for an object whose stockNum was never set.
	 */
	private int stockNum = -1;
	private String eventId;
	private double purchasePrice;
	/**
	 * Defaults to true, so a new instance counts as checked until setChecked(false) is called.
	 */
	private boolean isChecked = true;
	private String spec;
	private int isMain;
	private int seq;
	private String libid;
	private String rootcategoryid;
	private String coverArea;
	private String rootcategoryname;
	private int limitNumber;
	private double jiesuanPrice;
	private String originalPicUrl;
	private String serviceId;
	private String serviceTitle;
	private int inService;
	private GoodsCategory.SubCategory subCategory;
	private int salesNum;
	private String serviceTime;
	private String priceId;
	private ArrayList<Sku> tariffs;
	private ArrayList<Sku> priceList;
	private boolean quick,quickPrice;
	private String tags,priceTags,status,groupId;
	private boolean isTopView;
	private String url;
	private String skuName,skuUnit;
	private String catId,catName;
	private double skuPrice,skuVipPrice;
	private String pspid;
	private int useSku;
	private String rootCatId,rootCatName;
	private int isJoinTech;
	private String secondaryTags;
	private int visitUserCount;
	private int newOrderCount;
	private int isVip;
	private boolean hasUse;
	/**
	 * Falls back to priceId only when id is null; an empty id is still returned as is. getPriceId
	 * uses the same rule, so setPriceId has no visible effect while id is set.
	 */
	public String getId() {
		return id != null ? id : priceId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

  public double getVipPrice() {
    return vipPrice;
  }

	public void setVipPrice(double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getPriceUnit() {
		// Fallback chain is priceUnit, then unit, then price_unit, treating null and "" alike.
		// Example: priceUnit null and unit "kg" gives "kg", which is stored in priceUnit; a later
		// setPrice_unit then no longer changes what this returns.
		if (TextUtils.isEmpty(priceUnit)) {
			priceUnit = unit;
		}
		if (TextUtils.isEmpty(priceUnit)) {
			priceUnit = price_unit;
		}
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public String getUnit() {
		// Same chain as getPriceUnit but starting from unit, and the chosen value is cached in
		// unit.
		if (TextUtils.isEmpty(unit)) {
			unit = priceUnit;
		}
		if (TextUtils.isEmpty(unit)) {
			unit = price_unit;
		}
		return unit;
	}

	/**
	 * Writes all three aliases at once so getUnit, getPriceUnit and the cached values agree
	 * afterwards.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
		this.priceUnit = unit;
		this.price_unit = unit;
	}

	public void setPrice_unit(String price_unit) {
		this.price_unit = price_unit;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHasPriceImgs() {
		return hasPriceImgs;
	}

	public void setHasPriceImgs(boolean hasPriceImgs) {
		this.hasPriceImgs = hasPriceImgs;
	}

	public String getMinBuyNum() {
		return minBuyNum;
	}

	/**
	 * Parses minBuyNum, returning 1 when it is null, empty or not an integer. Example: "3" gives
	 * 3; "abc" throws NumberFormatException, which is printed, giving 1. "0" and negative text are
	 * returned unchanged, not clamped.
	 */
	public int getMinBuyNumInt() {
		try {
			if (!TextUtils.isEmpty(minBuyNum)) {
				return Integer.parseInt(minBuyNum);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}

	public void setMinBuyNum(String minBuyNum) {
		this.minBuyNum = minBuyNum;
	}

	public String getPicUrl() {
		// Only null triggers the fallback to pic_url, unlike the unit getters, so an empty picUrl
		// is returned as is; getPic_url mirrors this the other way round, and both cache the value
		// they pick.
		if (picUrl == null) {
			picUrl = pic_url;
		}
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getPic_url() {
		if (pic_url == null) {
			pic_url = picUrl;
		}
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public int getPicUrlWidth() {
		return picUrlWidth;
	}

	public void setPicUrlWidth(int picUrlWidth) {
		this.picUrlWidth = picUrlWidth;
	}

	public int getPicUrlHeight() {
		return picUrlHeight;
	}

	public void setPicUrlHeight(int picUrlHeight) {
		this.picUrlHeight = picUrlHeight;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(String subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean isHasDiscount() {
		return hasDiscount;
	}

	public void setHasDiscount(boolean hasDiscount) {
		this.hasDiscount = hasDiscount;
	}

	public int getLimitNumber() {
		return limitNumber;
	}

	public void setLimitNumber(int limitNumber) {
		this.limitNumber = limitNumber;
	}

	/**
	 * @return the spec
	 */
	public String getSpec() {
		return spec;
	}

	/**
	 * @param spec
	 *            the spec to set
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceTitle() {
		return serviceTitle;
	}

	public void setServiceTitle(String serviceTitle) {
		this.serviceTitle = serviceTitle;
	}

	public int getIsMain() {
		return isMain;
	}

	public void setIsMain(int isMain) {
		this.isMain = isMain;
	}

	/**
	 * @return the originalPicUrl
	 */
	public String getOriginalPicUrl() {
		return originalPicUrl;
	}

	/**
	 * @param originalPicUrl
	 *            the originalPicUrl to set
	 */
	public void setOriginalPicUrl(String originalPicUrl) {
		this.originalPicUrl = originalPicUrl;
	}

	/**
	 * @return the seq
	 */
	public int getSeq() {
		return seq;
	}

	/**
	 * @param seq
	 *            the seq to set
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * @return the jiesuanPrice
	 */
	public double getJiesuanPrice() {
		return jiesuanPrice;
	}

	/**
	 * @param jiesuanPrice
	 *            the jiesuanPrice to set
	 */
	public void setJiesuanPrice(double jiesuanPrice) {
		this.jiesuanPrice = jiesuanPrice;
	}

	public String getCatId() {
    return catId;
  }

  public void setCatId(String catId) {
    this.catId = catId;
  }


  public String getCatName() {
    return catName;
  }

  public void setCatName(String catName) {
    this.catName = catName;
  }

  public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public int getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(int isDiscount) {
		this.isDiscount = isDiscount;
	}

	public int getLimitNum() {
		// Any value below one, including the default 0, means no limit: it is replaced by
		// Integer.MAX_VALUE and stored back, so setLimitNum(0) then getLimitNum() returns
		// 2147483647. limitNumber is a separate field and is untouched.
		if(limitNum<1){
			limitNum = Integer.MAX_VALUE;
		}
		return limitNum;
	}

	/**
	 * Stores the raw value; the mapping of values below one happens on read.
	 */
	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public String getLibid() {
		return libid;
	}

	public void setLibid(String libid) {
		this.libid = libid;
	}

	public String getRootcategoryid() {
		return rootcategoryid;
	}

	public void setRootcategoryid(String rootcategoryid) {
		this.rootcategoryid = rootcategoryid;
	}

	public String getCoverArea() {
		return coverArea;
	}

	public void setCoverArea(String coverArea) {
		this.coverArea = coverArea;
	}

	public String getRootcategoryname() {
		return rootcategoryname;
	}

	public void setRootcategoryname(String rootcategoryname) {
		this.rootcategoryname = rootcategoryname;
	}

	public int getSaledNum() {
		return saledNum;
	}

	public void setSaledNum(int saledNum) {
		this.saledNum = saledNum;
	}

	public double getPurchasePrice() {
		return purchasePrice;
	}


	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public int getInService() {
		return inService;
	}

	public void setInService(int inService) {
		this.inService = inService;
	}

	public GoodsCategory.SubCategory getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(GoodsCategory.SubCategory subCategory) {
		this.subCategory = subCategory;
	}


	public boolean isSoldOut(){
		// Reads stockNum only, not stock; the -1 default and 0 both count as sold out, while 1
		// does not.
		return stockNum <= 0;
	}


	public boolean isDiscount(){
		// Only exactly 1 gives true; 0, 2 or -1 give false. Independent of the hasDiscount flag.
		return isDiscount == 1;
	}


	public String getPriceId() {
		return id != null ? id : priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

    public ArrayList<Sku> getTariffs() {
		// Creates and stores an empty list on first read, so this never returns null and items
		// added to the returned list stay in this object. After setTariffs(null) the next read
		// creates a fresh list.
		if (tariffs == null){
			tariffs = new ArrayList<>();
		}
		return tariffs;
	}

	public void setTariffs(ArrayList<Sku> tariffs) {
		this.tariffs = tariffs;
	}

	public ArrayList<Sku> getPriceList() {
		// Same lazy creation as getTariffs, so callers never see null here either.
		if (priceList == null){
			priceList = new ArrayList<>();
		}
		return priceList;
	}

	public void setPriceList(ArrayList<Sku> priceList) {
		this.priceList = priceList;
	}

	public boolean isQuickPrice() {
		// True if either flag is set: setQuickPrice(false) leaves this true while quick is still
		// true, so both setters may be needed to clear it.
		return quickPrice || quick;
	}


	public void setQuickPrice(boolean quick) {
		this.quickPrice= quick;
	}

	public void setQuick(boolean quick) {
		this.quick= quick;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

  public String getPriceTags() {
    return priceTags;
  }

  public void setPriceTags(String priceTags) {
    this.priceTags = priceTags;
  }

  public String getSecondaryTags() {
    return secondaryTags;
  }

  public void setSecondaryTags(String secondaryTags) {
    this.secondaryTags = secondaryTags;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public boolean isTopView() {
    return isTopView;
  }

  public void setTopView(boolean topView) {
    isTopView = topView;
  }

  public String getRootCategoryId() {
    return rootCategoryId;
  }

  public void setRootCategoryId(String rootCategoryId) {
    this.rootCategoryId = rootCategoryId;
  }

  public String getRootName() {
    return rootName;
  }

  public void setRootName(String rootName) {
    this.rootName = rootName;
  }

  public int getSalesNum() {
    return salesNum;
  }

  public void setSalesNum(int salesNum) {
    this.salesNum = salesNum;
  }


    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuUnit() {
      // When skuUnit is null or empty it takes getUnit(), which runs its own fallback chain and
      // may cache into unit; the result is then stored in skuUnit.
      if(TextUtils.isEmpty(skuUnit)){
        skuUnit = getUnit();
      }
        return skuUnit;
    }

    public void setSkuUnit(String skuUnit) {
        this.skuUnit = skuUnit;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

  public double getSkuVipPrice() {
    return skuVipPrice;
  }

  public void setSkuVipPrice(double skuVipPrice) {
    this.skuVipPrice = skuVipPrice;
  }

  public int getUseSku() {
        return useSku;
  }

  public void setUseSku(int useSku) {
        this.useSku = useSku;
  }

  public String getRootCatId() {
    // Falls back to rootCategoryId, not the separately stored lowercase rootcategoryid, and caches
    // the result.
    if(TextUtils.isEmpty(rootCatId)){
      rootCatId = rootCategoryId;
    }
    return rootCatId;
  }

  public void setRootCatId(String rootCatId) {
    this.rootCatId = rootCatId;
  }

  public String getRootCatName() {
    // Falls back to rootName when empty and caches it, the same way getRootCatId does.
    if(TextUtils.isEmpty(rootCatName)){
      rootCatName = rootName;
    }
    return rootCatName;
  }

  public void setRootCatName(String rootCatName) {
    this.rootCatName = rootCatName;
  }

  public int getIsJoinTech() {
    return isJoinTech;
  }

  public void setIsJoinTech(int isJoinTech) {
    this.isJoinTech = isJoinTech;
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

  public String getPspid() {
    return pspid;
  }

  public void setPspid(String pspid) {
    this.pspid = pspid;
  }

  public int getIsVip() {
    return isVip;
  }

  public void setIsVip(int isVip) {
    this.isVip = isVip;
  }

  public boolean isHasUse() {
    return hasUse;
  }

  public void setHasUse(boolean hasUse) {
    this.hasUse = hasUse;
  }
}
