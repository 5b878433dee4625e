package com.android.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String province_code;
    private String province_name;
    private String city_name;
    private String bankAlias;
    private String bank_branch;
    private String bank_code;
    private int myCurrType;

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getBankAlias() {
        return bankAlias;
    }

    public void setBankAlias(String bankAlias) {
        this.bankAlias = bankAlias;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public int getMyCurrType() {
        return myCurrType;
    }

    public void setMyCurrType(int myCurrType) {
        this.myCurrType = myCurrType;
    }
}
