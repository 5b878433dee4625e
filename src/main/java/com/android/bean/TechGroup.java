/*
 * Describes a technician group record as a Serializable bean holding a name, team, level, bill,
 * member counts, timestamps and a leader id. The id field has only a setter, and its value is
 * reached through getGroupId, which falls back to it when no groupId was set.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TechGroup implements Serializable {
	private String id;
	private String dwid;
	private double bill;
	private String level;
	private long groupTime;
	private String groupId;
	private String name;
	private String teamName;
	private int techNum;
	private int allNum;
	private long createtime;
	private String teamLeader; // 组长id
	private String techName;
	private String workPhoto;

	public String getTechName() {
		return techName;
	}

	public void setTechName(String techName) {
		this.techName = techName;
	}

	public String getWorkPhoto() {
		return workPhoto;
	}

	public void setWorkPhoto(String workPhoto) {
		this.workPhoto = workPhoto;
	}

	public long getGroupTime() {
		return groupTime;
	}

	public void setGroupTime(long groupTime) {
		this.groupTime = groupTime;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public double getBill() {
		return bill;
	}

	public void setBill(double bill) {
		this.bill = bill;
	}

	public String getDwid() {
		return dwid;
	}

	public void setDwid(String dwid) {
		this.dwid = dwid;
	}

	/**
	 * TextUtils.isEmpty is true for null or zero-length text, and in either case id is copied into
	 * groupId and stored there. After that, a later setId no longer changes what this returns. For
	 * example, with groupId null and id "g1", the call returns "g1" and leaves groupId as "g1".
	 */
	public String getGroupId() {
		if (TextUtils.isEmpty(groupId)) {
			groupId = id;
		}
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTechNum() {
		return techNum;
	}

	public void setTechNum(int techNum) {
		this.techNum = techNum;
	}

	public int getAllNum() {
		return allNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public String getTeamLeader() {
		return teamLeader;
	}

	public void setTeamLeader(String teamLeader) {
		this.teamLeader = teamLeader;
	}
}
