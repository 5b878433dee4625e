/*
 * Holds one note: a text description plus its media, kept as one video URL and a comma-separated
 * string of picture URLs. getNoteImgList turns those two strings into a NoteImg list for display,
 * with the video first.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Note implements Serializable{

    private static final long serialVersionUID = 1L;

    private String id;

    private String description;

    private String picUrl;

    private String vdUrl;

    private ArrayList<NoteImg> noteImgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVdUrl() {
        return vdUrl;
    }

    public void setVdUrl(String vdUrl) {
        this.vdUrl = vdUrl;
    }

    //用于显示图片或视频
    public ArrayList<NoteImg> getNoteImgList() {
        // The list is rebuilt from vdUrl and picUrl on every call. The same list object is reused,
        // so anything passed to setNoteImgList is cleared here.
        if (noteImgList == null) {
            noteImgList = new ArrayList<>();
        } else {
            noteImgList.clear();
        }
        // Example: vdUrl "v" with picUrl "a,b" gives three items: v with format type 1, then a and
        // b. The picture items leave their format type unset.
        if (!TextUtils.isEmpty(vdUrl)) {
            NoteImg noteImg = new NoteImg();
            noteImg.setUrl(vdUrl);
            noteImg.setFormatType(1);
            noteImgList.add(noteImg);
        }
        if (!TextUtils.isEmpty(picUrl)) {
            if (picUrl.contains(",")) {
                // split drops trailing empty pieces, so "a,b," gives a and b. "a,,b" gives a, an
                // empty URL and b.
                String[] tempList = picUrl.split(",");
                for (String s : tempList) {
                    NoteImg noteImg = new NoteImg();
                    noteImg.setUrl(s);
                    noteImgList.add(noteImg);
                }
            } else {
                NoteImg noteImg = new NoteImg();
                noteImg.setUrl(picUrl);
                noteImgList.add(noteImg);
            }
        }
        return noteImgList;
    }

    public void setNoteImgList(ArrayList<NoteImg> noteImgList) {
        this.noteImgList = noteImgList;
    }
}
