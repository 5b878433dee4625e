/*
 * Holds a city, a long start time and a list of strings, with plain accessors; getMyExamineList
 * returns the stored list itself, or null if never set.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Assess implements Serializable {
	private String city;
	private long startTime;
	private ArrayList<String> myExamineList;
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public ArrayList<String> getMyExamineList() {
		return myExamineList;
	}
	public void setMyExamineList(ArrayList<String> myExamineList) {
		this.myExamineList = myExamineList;
	}
	
}
