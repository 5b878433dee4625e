/*
 * Carries an item's id, name, price and price unit, plus two lists of total/reduce pairs,
 * totalPromotions and firstPromotions. No method here assigns any field.
 */
package com.android.bean;

import java.util.List;

public class DemandPrice {

    private String id;
    private String name;
    /**
     * Stays 0.0 when never assigned, so a zero price and a missing price look the same to a
     * caller.
     */
    private double price;
    private String price_unit;
    private List<TotalReduceEntity> totalPromotions;
    private List<TotalReduceEntity> firstPromotions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public List<TotalReduceEntity> getTotalPromotions() {
        return totalPromotions;
    }

    public List<TotalReduceEntity> getFirstPromotions() {
        return firstPromotions;
    }

    public static class TotalReduceEntity {

        private double total;
        private double reduce;

        public double getTotal() {
            return total;
        }

        public double getReduce() {
            return reduce;
        }
    }
}
