/*
 * Holds the technician list filter choices as a Serializable bean: sex as an int, age bounds,
 * activity and distance as text, and a list of TextTag sub tags.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TechListFilter implements Serializable {
	/**
	 * Starts at -1 while every other field starts null, so an untouched filter holds a sex value
	 * distinct from 0.
	 */
	private int sex = -1;
	private String ageMin;
	private String ageMax;
	private String techActive;
	private String techDistance;
	private ArrayList<TextTag> subTagList;

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getAgeMin() {
		return ageMin;
	}

	public void setAgeMin(String ageMin) {
		this.ageMin = ageMin;
	}

	public String getAgeMax() {
		return ageMax;
	}

	public void setAgeMax(String ageMax) {
		this.ageMax = ageMax;
	}

	public String getTechActive() {
		return techActive;
	}

	public void setTechActive(String techActive) {
		this.techActive = techActive;
	}

	public String getTechDistance() {
		return techDistance;
	}

	public void setTechDistance(String techDistance) {
		this.techDistance = techDistance;
	}

	public ArrayList<TextTag> getSubTagList() {
		return subTagList;
	}

	public void setSubTagList(ArrayList<TextTag> subTagList) {
		this.subTagList = subTagList;
	}

	public void getRequestParamsStr() {
	}
}
