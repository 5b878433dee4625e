package com.android.bean;

public class MaterialStock {

    /**
     * quantity : 10
     * title : 10包 纸巾
     * currentQuantity : 5
     */

    public int quantity;
    public String title;
    /**
     * Tracked separately from quantity; the sample above has 5 of 10 left.
     */
    public int currentQuantity;//当前库存
    public long createtime;
}
