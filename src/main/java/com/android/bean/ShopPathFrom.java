package com.android.bean;

/**
 * 功能: 商城各模块点击的来源的位置
 */
public enum ShopPathFrom {
	/**
	 * Inserting or reordering constants changes their ordinal values.
	 */
	SHOP_HOME,//主页
	SHOP_NEAR,//好店离你最近
	SHOP_SEARCH,//搜索
	SHOP_CLASSIFY,//分类
	SHOP_BANNER,//banner
	SHOP_EVENT,//优惠活动
	SHOP_INDENT,//专属下单
	SHOP_CHAT,//私信
	SHOP_PURCHASE_AGAIN,//再次购买
	SHOP_COLLECTION,//店铺收藏
	SHOP_OTHER,
  SHOP_START,//起步价推荐

  SHOP_COLLECT,//最爱推荐
  SHOP_ORDER_RECOMMEND,//购车推荐
  SHOP_DISCOUNT,//打折详情
}
