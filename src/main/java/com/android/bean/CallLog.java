/*
 * Holds one call record as a mutable, serializable bean: who called which service, the server type
 * code, a recording address, start and release times, the release cause with its combined text,
 * display names, UI flags, a check result, a list of text lines and playback progress. No method
 * computes anything; each getter returns what its setter last stored, or the Java default (null,
 * 0, false). The isNull flag is different: only the one-argument constructor sets it and no setter
 * exists, so it is fixed when the object is built.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CallLog implements Serializable {

	private String userId;// 拨打的用户ID
	private String dwid;// 拨打的服务ID
	private int type;// 服务端所需要的类型，和后台统一
	private String recordUrl;// 录音地址
	private long starttime;// 呼叫开始时间（秒）
	/**
	 * Stored as a raw long beside starttime; the class never subtracts the two, so any call
	 * duration is worked out by callers.
	 */
	private long releasetime;// 呼叫结束时间
	private String releasecause;// 释放原因
	private String releasecauseStr;// 释放原因组合的中文

	private String userName;// 用户名称
	private String serviceName;// 服务名称
	private String techName;// 技师名称
	private String callName;// 呼叫名称

	private String fromCallName;
	private String toCallName;

	private boolean callFlag;// 是否显示呼叫标志，开始显示为true，等释放后显示为false
	private boolean isCheckedCallList;

	private String checkResult;// 检测结果

	/**
	 * The setter keeps the caller's list reference and the getter hands back that same object, so
	 * adding to the returned list changes this record; it stays null until set.
	 */
	private ArrayList<String> textList;

	/**
	 * totalTime and currPlayProgress are independent ints; nothing here keeps the progress within
	 * the total, so any bound is left to callers.
	 */
	private int totalTime;
	private int currPlayProgress;

    private boolean isNull;

    /**
     * Leaves every field at its default, including isNull as false.
     */
    public CallLog() {
    }

    /**
     * Sets only isNull; every other field keeps its default, so such a record carries no call
     * data.
     */
    public CallLog(boolean isNull) {
        this.isNull = isNull;
    }

    public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDwid() {
		return dwid;
	}

	public void setDwid(String dwid) {
		this.dwid = dwid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRecordUrl() {
		return recordUrl;
	}

	public void setRecordUrl(String recordUrl) {
		this.recordUrl = recordUrl;
	}

	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public long getReleasetime() {
		return releasetime;
	}

	public void setReleasetime(long releasetime) {
		this.releasetime = releasetime;
	}

	public String getReleasecause() {
		return releasecause;
	}

	public void setReleasecause(String releasecause) {
		this.releasecause = releasecause;
	}

	public String getReleasecauseStr() {
		return releasecauseStr;
	}

	public void setReleasecauseStr(String releasecauseStr) {
		this.releasecauseStr = releasecauseStr;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getTechName() {
		return techName;
	}

	public void setTechName(String techName) {
		this.techName = techName;
	}

	public String getCallName() {
		return callName;
	}

	public void setCallName(String callName) {
		this.callName = callName;
	}

	public String getFromCallName() {
		return fromCallName;
	}

	public void setFromCallName(String fromCallName) {
		this.fromCallName = fromCallName;
	}

	public String getToCallName() {
		return toCallName;
	}

	public void setToCallName(String toCallName) {
		this.toCallName = toCallName;
	}

	public boolean isCallFlag() {
		return callFlag;
	}

	public void setCallFlag(boolean callFlag) {
		this.callFlag = callFlag;
	}

    public boolean isNull() {
        return isNull;
    }


    public boolean isCheckedCallList() {
        return isCheckedCallList;
    }

    public void setCheckedCallList(boolean isCheckedCallList) {
        this.isCheckedCallList = isCheckedCallList;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public ArrayList<String> getTextList() {
        return textList;
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList = textList;
    }

    public int getCurrPlayProgress() {
        return currPlayProgress;
    }

    public void setCurrPlayProgress(int currPlayProgress) {
        this.currPlayProgress = currPlayProgress;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
