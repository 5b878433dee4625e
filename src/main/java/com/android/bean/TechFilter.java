/*
 * Carries the criteria of a technician search as a Serializable bean. reset() sets the int choice
 * fields to -1, sets the level and credit float ranges to 0..7, and sets the age and
 * photo-similarity bounds, city, team, name and note to null. The getRealLevel and getRealCredit
 * helpers turn a range end into the int the caller receives: level passes through unchanged, while
 * credit positions map through a fixed table. A new instance starts with every number at 0 and
 * every string null, so reset() must be called to get the defaults above.
 */
package com.android.bean;

import java.io.Serializable;

public class TechFilter implements Serializable {
	private int tags;
	private int workClothes;
	private int gender;
	private int invite;
	private int special;
	private int teamType;
	private int contract;
	private int hasUseZf;
	private int recommend;
	private int multiPlatform;
	private float levelMin;
	private float levelMax;
	private float creditMin;
	private float creditMax;
	private String ageMin;
	private String ageMax;
	private String photoSimilarMin;
	private String photoSimilarMax;
	private String city;
	private String team;
	private String name;
	private String note;

	/**
	 * Restores the defaults field by field, so a field added to the class also needs a line here
	 * or it keeps its previous value across resets.
	 */
	public void reset() {
		tags = -1;
		workClothes = -1;
		gender = -1;
		invite = -1;
		special = -1;
		teamType = -1;
		contract = -1;
		hasUseZf = -1;
		recommend = -1;
		multiPlatform = -1;
		// Right after reset, the max getters below return 7 for level and -2 for credit, and
		// getRealCreditMin returns -1 because 0 falls to the default case.
		levelMin = 0;
		levelMax = 7;
		creditMin = 0;
		creditMax = 7;
		ageMin = null;
		ageMax = null;
		photoSimilarMin = null;
		photoSimilarMax = null;
		city = null;
		team = null;
		name = null;
		note = null;
	}

	public int getTags() {
		return tags;
	}

	public void setTags(int tags) {
		this.tags = tags;
	}

	public int getWorkClothes() {
		return workClothes;
	}

	public void setWorkClothes(int workClothes) {
		this.workClothes = workClothes;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getInvite() {
		return invite;
	}

	public void setInvite(int invite) {
		this.invite = invite;
	}

	public int getSpecial() {
		return special;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public int getTeamType() {
		return teamType;
	}

	public void setTeamType(int teamType) {
		this.teamType = teamType;
	}

	public int getContract() {
		return contract;
	}

	public void setContract(int contract) {
		this.contract = contract;
	}

	public int getHasUseZf() {
		return hasUseZf;
	}

	public void setHasUseZf(int hasUseZf) {
		this.hasUseZf = hasUseZf;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public int getMultiPlatform() {
		return multiPlatform;
	}

	public void setMultiPlatform(int multiPlatform) {
		this.multiPlatform = multiPlatform;
	}

	public float getLevelMin() {
		return levelMin;
	}

	public void setLevelMin(float levelMin) {
		this.levelMin = levelMin;
	}

	public float getLevelMax() {
		return levelMax;
	}

	public void setLevelMax(float levelMax) {
		this.levelMax = levelMax;
	}

	public float getCreditMin() {
		return creditMin;
	}

	public void setCreditMin(float creditMin) {
		this.creditMin = creditMin;
	}

	public float getCreditMax() {
		return creditMax;
	}

	public void setCreditMax(float creditMax) {
		this.creditMax = creditMax;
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

	public String getPhotoSimilarMin() {
		return photoSimilarMin;
	}

	public void setPhotoSimilarMin(String photoSimilarMin) {
		this.photoSimilarMin = photoSimilarMin;
	}

	public String getPhotoSimilarMax() {
		return photoSimilarMax;
	}

	public void setPhotoSimilarMax(String photoSimilarMax) {
		this.photoSimilarMax = photoSimilarMax;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * The int cast truncates the float before mapping, so 3.9f becomes level 3.
	 */
	public int getRealLevelMax() {
		return getRealLevel((int) levelMax);
	}

	public int getRealLevelMin() {
		return getRealLevel((int) levelMin);
	}

	public int getRealCreditMax() {
		return getRealCredit((int) creditMax);
	}

	public int getRealCreditMin() {
		return getRealCredit((int) creditMin);
	}

	/**
	 * Maps a credit position: 1 gives 0, 2 to 6 give 60, 70, 80, 90 and 100, 7 gives -2, and any
	 * other value, including 0 and negatives, gives -1. For example, a creditMin of 4.5f casts to
	 * 4 and yields 80.
	 */
	public int getRealCredit(int credit) {
		switch (credit) {
		case 1:
			return 0;
		case 2:
			return 60;
		case 3:
			return 70;
		case 4:
			return 80;
		case 5:
			return 90;
		case 6:
			return 100;
		case 7:
			return -2;
		default:
			return -1;
		}
	}

	/**
	 * Identity mapping: the truncated level position is returned as is.
	 */
	public int getRealLevel(int level) {
		return level;
	}
}
