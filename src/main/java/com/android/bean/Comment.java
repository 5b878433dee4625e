package com.android.bean;

public class Comment {

    private String id;
    private String nick;
    private String iconUrl;
    private int star;
    private String comment;
    private String replyComment;
    private String imgThumbPath;
    private String imgPath;
    private long createtime;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStar() {
        return star;
    }

    public String getComment() {
        return comment;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public String getImgThumbPath() {
        return imgThumbPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public long getCreatetime() {
        return createtime;
    }
}
