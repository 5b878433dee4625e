/*
 * Read-only job posting with an id, profession, city and description. status is a boolean exposed
 * as isStatus, and it is false when never assigned.
 */
package com.android.bean;

public class Recruit {

    private String id;
    private String profession;
    private String city;
    private String description;
    private boolean status;

    public String getId() {
        return id;
    }

    public String getProfession() {
        return profession;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public boolean isStatus() {
        return status;
    }
}
