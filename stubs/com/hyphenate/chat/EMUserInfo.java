// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): user attributes.
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {
        NICKNAME, AVATAR_URL, EMAIL, PHONE, GENDER, SIGN, BIRTH, EXT
    }
}
