/*
 * Holds a serializable list of saved address entries. Each entry's text getters turn a null or
 * literal "null" value into an empty string and write that back into the field, so later reads and
 * serialization see "" too. Entries count as equal when their ids match, which makes list lookups
 * such as contains or remove match by id rather than by object.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonAddress implements Serializable {

    private static final long serialVersionUID = 6702155882493478046L;

    /**
     * Null until setItems is called; the getter returns the stored list itself, not a copy.
     */
    private ArrayList<CommonAddressItem> items;

    public ArrayList<CommonAddressItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CommonAddressItem> items) {
        this.items = items;
    }

    /**
     * A non-static inner class, so each entry holds a reference to a CommonAddress and is created
     * through one; serializing an entry also writes that outer object.
     */
    public class CommonAddressItem implements Serializable {

        private static final long serialVersionUID = 6582716700960913448L;

        private String name;
        private String phone;
        private String city;
        private String addr;
        private String street;
        private String id;
        private AddrResult.ResultEntity.LocationEntity location;
        private String addrName;


        public String getName() {
            // Example: if name was set to "null", the first call stores and returns "", and later
            // calls return "" without another check.
            if (name == null || "null".equals(name)) {
                name = "";
            }

            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            if (phone == null || "null".equals(phone)) {
                phone = "";
            }

            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            if (city == null || "null".equals(city)) {
                city = "";
            }

            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddr() {
            if (addr == null || "null".equals(addr)) {
                addr = "";
            }

            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getStreet() {
            if (street == null || "null".equals(street)) {
                street = "";
            }

            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public AddrResult.ResultEntity.LocationEntity getLocation() {
            return location;
        }

        public void setLocation(AddrResult.ResultEntity.LocationEntity location) {
            this.location = location;
        }

        /**
         * Unlike the text getters, id, location and addrName are returned as stored and may be
         * null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            // TextUtils.equals is true for two null ids as well as for equal strings, so two
            // entries that both lack an id compare equal; any other object falls back to identity.
            if (o instanceof CommonAddressItem) {
                return TextUtils.equals(((CommonAddressItem) o).getId(), id);
            }
            return super.equals(o);
        }

        public String getAddrName() {
            return addrName;
        }

        public void setAddrName(String addrName) {
            this.addrName = addrName;
        }
    }

}
