package com.android.bean;

import java.io.Serializable;

/**
 * Serializable pair of priceId and priceName; despite the similar name it shares no fields with
 * SubCategories.
 */
public class SubCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String priceId;
    private String priceName;

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
