/*
 * Builds a favorite entry, made of a user id, a nick and an icon URL, from a JSON object.
 */
package com.android.bean;

import org.json.JSONObject;

public class Favorite {

    private String userId;
    private String nick;
    private String iconUrl;

    /**
     * Reads each key with optString, so a missing key yields a default string instead of throwing.
     * A null obj throws NullPointerException.
     */
    public static Favorite json2Favorites(JSONObject obj) {
        Favorite favorite = new Favorite();
        favorite.userId = obj.optString("userId");
        favorite.nick = obj.optString("nick");
        favorite.iconUrl = obj.optString("iconUrl");
        return favorite;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
