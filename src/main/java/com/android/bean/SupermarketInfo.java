/*
 * Plain holder for a titled record with id and category, an int state, several double amounts,
 * other int settings, day and time text, a nested owner record and a Community reference. Values
 * go in through setters and come back through getters unchanged; nothing checks ranges, parses the
 * text fields or derives one amount from another. Neither this class nor OwnerEntity implements
 * Serializable, unlike the other beans in this package shown here.
 */
package com.android.bean;

public class SupermarketInfo {

    private String id;
    private String categoryId;
    private String title;
    /**
     * state, onlinePay and reserveMoneyPercent are raw ints; this class gives no meaning to their
     * values and they default to 0.
     */
    private int state;
    private double fixFee;
    private double noFixFeePrice;
    private double minBuyPrice;
    private int reserveMoneyPercent;
    private int onlinePay;
    /**
     * A double, so fractional values are kept as given; 0 when never set.
     */
    private double aheadHours;
    /**
     * availableDays, startTime and endTime are kept as the exact text supplied and are never
     * parsed here, so any format checks fall to callers.
     */
    private String availableDays;
    private String startTime;
    private String endTime;
    /**
     * Both references stay null until their setters run, and the getters hand back the same
     * objects rather than copies.
     */
    private OwnerEntity owner;
    private Community community;

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFixFee(double fixFee) {
        this.fixFee = fixFee;
    }

    public void setNoFixFeePrice(double noFixFeePrice) {
        this.noFixFeePrice = noFixFeePrice;
    }

    public void setMinBuyPrice(double minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setReserveMoneyPercent(int reserveMoneyPercent) {
        this.reserveMoneyPercent = reserveMoneyPercent;
    }

    public void setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setAheadHours(double aheadHours) {
        this.aheadHours = aheadHours;
    }

    public void setAvailableDays(String availableDays) {
        this.availableDays = availableDays;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOwner(OwnerEntity owner) {
        this.owner = owner;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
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

    public int getReserveMoneyPercent() {
        return reserveMoneyPercent;
    }

    public int getOnlinePay() {
        return onlinePay;
    }

    public double getAheadHours() {
        return aheadHours;
    }

    public String getAvailableDays() {
        return availableDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public OwnerEntity getOwner() {
        return owner;
    }

    public Community getCommunity() {
        return community;
    }

    /**
     * Static nested, so an OwnerEntity can be built on its own and holds no reference to an
     * enclosing SupermarketInfo.
     */
    public static class OwnerEntity {

        private String id;
        private String iconUrl;
        private String nick;
        /**
         * sex and phoneCertified are raw ints with no defined codes in this class; both default to
         * 0.
         */
        private int sex;
        private int phoneCertified;

        public void setId(String id) {
            this.id = id;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setPhoneCertified(int phoneCertified) {
            this.phoneCertified = phoneCertified;
        }

        public String getId() {
            return id;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public int getPhoneCertified() {
            return phoneCertified;
        }
    }
}
