/*
 * Serializable record holding an id, a name, a category name, tag text and two Sku lists, all
 * exposed through plain accessors with a fixed stream version ID.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Tariff implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String rootCategoryName;
	private String priceTags;
	private ArrayList<Sku> tariff;
	private ArrayList<Sku> priceList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRootCategoryName() {
		return rootCategoryName;
	}

	public void setRootCategoryName(String rootCategoryName) {
		this.rootCategoryName = rootCategoryName;
	}

	public String getPriceTags() {
		return priceTags;
	}

	public void setPriceTags(String priceTags) {
		this.priceTags = priceTags;
	}

	/**
	 * Returns null until setTariff runs, and getPriceList behaves the same; unlike
	 * Price.getTariffs no empty list is created, so callers must check for null.
	 */
	public ArrayList<Sku> getTariff() {
		return tariff;
	}

	public void setTariff(ArrayList<Sku> tariff) {
		this.tariff = tariff;
	}

	public ArrayList<Sku> getPriceList() {
		return priceList;
	}

	public void setPriceList(ArrayList<Sku> priceList) {
		this.priceList = priceList;
	}



}
