/*
 * Read-only Serializable pair of a statusId string and a double salary.
 */
package com.android.bean;

import java.io.Serializable;

public class TechSalayView implements Serializable {

    private static final long serialVersionUID = 1L;

    private String statusId;
    /**
     * Salary is a double and defaults to 0 when absent.
     */
    private double salary;

    public String getStatusId() {
        return statusId;
    }

    public double getSalary() {
        return salary;
    }
}
