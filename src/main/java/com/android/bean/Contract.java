package com.android.bean;

public class Contract {

    private String id;
    private String contractName;
    private int contractType;
    private int state;
    private String msg;
    private String fileDownloadUrl;
    private long createtime;
    private long modifytime;
    private long starttime;
    private long endtime;

    public String getId() {
        return id;
    }

    public String getContractName() {
        return contractName;
    }

    public int getContractType() {
        return contractType;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getModifytime() {
        return modifytime;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }
}
