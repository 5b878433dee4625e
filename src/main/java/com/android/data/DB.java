/*
 * Stores app state in several SharedPreferences files, each opened per call in mode 0 (private to
 * the app) and written with apply, which updates the in-memory copy at once and saves to disk in
 * the background. Most methods are plain save/get pairs over one key that return an empty string
 * or a similar default when nothing was saved. The login file holds the nick, password, cookie and
 * a JSON copy of the user; search lists are stored as comma-joined strings; several values are
 * JSON written and read back with the shared Gson from GsonFactory. Some keys are built from an
 * id, a tag or the logged-in user id, so save and load must use the same key.
 */
package com.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.MenuList;
import com.android.bean.SupermarketInfo;
import com.android.bean.User;
import com.android.control.tool.AESUtils;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * SharedPreference数据存储类
 */
public class DB {
    /**
     * Always overwrites the nick; the password is written only when non-empty, so an empty psd
     * keeps any stored password. It is stored under password after AESUtils.des with flag 1 and a
     * key made by MD5Util.MD5 from psw, and the psd entry is removed; loadPassword reverses this
     * with flag 2 and the same key, so the two must change together. A cipher failure is printed
     * and leaves only the nick saved.
     */
    public static void saveUserLoginInfo(Context context, String nick, String psd) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        sp.edit().putString("nick", nick).apply();
        if (!TextUtils.isEmpty(psd)) {
            try {
                sp.edit().putString("password", AESUtils.des(psd, MD5Util.MD5(psw), 1)).remove("psd").apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 清除存储的密码 */
    public static void clearUserPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        // Blanks the three keys rather than removing them; loadUserInfo then returns null, and
        // loadPassword skips the blank psd and goes on to decode the blank password.
        sp.edit().putString("password", "").putString("psd", "").putString("s_user_info", "").apply();
    }

    /** 获取登录用户的昵称 */
    public static String loadUserNick(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        // Prefers the plain nick key; only when it is empty does it fall back to the nick inside
        // the JSON stored under login, and malformed JSON yields null.
        String nick = sp.getString("nick", null);
        if (TextUtils.isEmpty(nick)) {
            String json = sp.getString("login", null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    User userInfo = GsonFactory.getSingletonGson().fromJson(json, User.class);
                    if (userInfo != null) {
                        nick = userInfo.getNick();
                    }
                } catch (JsonSyntaxException e) {
                    nick = null;
                }
            }
        }
        return nick;
    }

    /** 保存用户信息 */
    public static void saveUserInfo(Context context, User user) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        // A null user is stored as an empty string, which loadUserInfo reads back as null.
        String userInfo = user == null ? "" : GsonFactory.getSingletonGson().toJson(user);
        sp.edit().putString("s_user_info", userInfo).apply();
    }

    /** 获取用户信息 */
    public static User loadUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        String userInfo = sp.getString("s_user_info", null);
        User obj = null;
        // Missing or empty data gives null, and so does any JSON Gson cannot parse, since every
        // exception is caught.
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                obj = GsonFactory.getSingletonGson().fromJson(userInfo, User.class);
            } catch (Exception e) {
                return null;
            }
        }
        return obj;
    }

    /** 保存用户Cookie */
    public static void saveCookie(Context context, String cookie) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        sp.edit().putString("m_user_cookie", cookie).apply();
    }
    /** 获取用户Cookie */
    public static String getCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        // Returns null, not an empty string, when no cookie was saved.
        return sp.getString("m_user_cookie", null);

    }

    /** 加密key */
    private static final String psw = "com.android.data";

    /** 获取登录用户的密码 */
    public static String loadPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_user", 0);
        // A non-empty psd value is returned unchanged and wins over password; this path applies
        // only while psd still holds a value, which saveUserLoginInfo removes whenever it stores a
        // password.
        String psd = sp.getString("psd", "");
        if (!TextUtils.isEmpty(psd)) {
            return psd;
        }
        psd = sp.getString("password", "");
        try {
            // Decodes with flag 2 and the same derived key used on save; any exception is printed
            // and gives null.
            return AESUtils.des(psd, MD5Util.MD5(psw), 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveCityListData(Context context, String cityList) {
        SharedPreferences sp = context.getSharedPreferences("CityList", 0);
        sp.edit().putString("cityList", cityList).apply();
    }

    public static String getCityListData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CityList", 0);
        return sp.getString("cityList", "");
    }

    public static void saveConfig(Context context, String config) {
        SharedPreferences sp = context.getSharedPreferences("generalConfig", 0);
        sp.edit().putString("config", config).apply();
    }

    public static String getConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences("generalConfig", 0);
        return sp.getString("config", "");

    }

    public static void saveDeviceToken(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("generalConfig", 0);
        sp.edit().putString("device_token", data).apply();
    }

    public static String getDeviceToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("generalConfig", 0);
        return sp.getString("device_token", "");

    }

    /**
     * Always returns true; the key is chosen by the caller, and loadAddress gives an empty string
     * for a key never saved.
     */
    public static boolean saveAddress(Context mContext, String key, String data) {
        SharedPreferences sp = mContext.getSharedPreferences("address", 0);
        sp.edit().putString(key, data).apply();
        return true;
    }

    public static String loadAddress(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences("address", 0);
        return sp.getString(key, "");
    }

    public static boolean saveSearchKey(Context mContext, ArrayList<String> key) {
        SharedPreferences sp = mContext.getSharedPreferences("search", 0);
        if (key != null) {
            // Serialises with ArrayList.toString and strips the brackets: [a, b] becomes "a, b",
            // which loadSearchKey splits on ", ". Entries containing ", " or square brackets do
            // not come back unchanged. A null list writes nothing and returns false.
            String data = key.toString().replace("[", "").replace("]", "");
            sp.edit().putString("key", data).apply();
            return true;
        }
        return false;
    }

    public static ArrayList<String> loadSearchKey(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("search", 0);
        String key = sp.getString("key", "");
        // An empty stored value splits into one empty string, which the filter drops, so the
        // result is an empty list and never null.
        String[] data = key.split(", ");
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if (!"".equals(data[i])) {
                strings.add(data[i]);
            }
        }
        return strings;
    }

    /* 保存搜索范围 */
    public static boolean saveSearchScopeKey(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences("search_scope", 0);
        // Reads the current list first so the new key moves to the front without a duplicate:
        // stored "b, a" plus a gives ["a", "b"], saved as "a, b".
        ArrayList<String> scopes = getSearchScopeKey(mContext);
        if (scopes.contains(key)) {
            scopes.remove(key);
        }
        scopes.add(0, key);
        String data = scopes.toString().replace("[", "").replace("]", "");
        sp.edit().putString("key", data).apply();
        return true;
    }

    /* 获取搜索范围 */
    public static ArrayList<String> getSearchScopeKey(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("search_scope", 0);
        String key = sp.getString("key", "");
        // Same splitting and empty-entry filtering as loadSearchKey, over the search_scope file.
        String[] data = key.split(", ");
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if (!"".equals(data[i])) {
                strings.add(data[i]);
            }
        }
        return strings;
    }

    public static void clearSearchScopeKey(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("search_scope", 0);
        // Stores an empty string, which getSearchScopeKey reads as an empty list.
        sp.edit().putString("key", "").apply();
    }

    public static void saveSelectCity(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cityName", name);
        editor.apply();
    }

    public static String getSelectCity(Context context) {
        // A null context returns an empty string instead of throwing; the other methods here have
        // no such check.
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("cityName", "");
    }

    public static void saveBannerStatus(Context context, boolean isOpen) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isOpenBanner", isOpen);
        editor.apply();
    }

    public static boolean getBannerStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        // Defaults to true, so the banner counts as open until saveBannerStatus(false) is called.
        return sp.getBoolean("isOpenBanner", true);
    }

    public static void saveBannersMD5Code(Context context, String md5Code) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("bannersMD5", md5Code);
        editor.apply();
    }

    public static String getBannersMD5Code(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("bannersMD5", "");
    }

    public static String getPriceUnits(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("price_units", "");
    }

    public static void saveServiceHomeCategory(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        sp.edit().putString("homeCategoryInfo", data).apply();
    }

    public static String getServiceHomeCategory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        return sp.getString("homeCategoryInfo", "");
    }

    public static void saveServiceCategory(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        sp.edit().putString("categoryInfo", data).apply();
    }

    public static String getServiceCategory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        return sp.getString("categoryInfo", "");
    }

    public static void savePublishCategory(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        sp.edit().putString("publishCategoryInfo", data).apply();
    }

    public static String getPublishCategory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cache_data", 0);
        return sp.getString("publishCategoryInfo", "");
    }

    /**
     * mTag is used directly as the key in serviceInfo, so each tag is its own cache entry and
     * getHomeServices must be given the same tag.
     */
    public static void saveHomeServices(Context context, String mTag, String data) {
        SharedPreferences sp = context.getSharedPreferences("serviceInfo", 0);
        sp.edit().putString(mTag, data).apply();
    }

    public static String getHomeServices(Context context, String mTag) {
        SharedPreferences sp = context.getSharedPreferences("serviceInfo", 0);
        return sp.getString(mTag, "");
    }

    /**
     * Same per-tag scheme as saveHomeServices, but in its own file, so equal tags in the two
     * caches do not overwrite each other.
     */
    public static void saveNearServices(Context context, String mTag, String data) {
        SharedPreferences sp = context.getSharedPreferences("nearServiceInfo", 0);
        sp.edit().putString(mTag, data).apply();
    }

    public static String getNearServices(Context context, String mTag) {
        SharedPreferences sp = context.getSharedPreferences("nearServiceInfo", 0);
        return sp.getString(mTag, "");
    }

    public static void saveServiceDetailsInfo(Context context, String mTag, String data) {
        SharedPreferences sp = context.getSharedPreferences("serviceDetailsInfo", 0);
        sp.edit().putString(mTag, data).apply();
    }

    public static String getServiceDetailsInfo(Context context, String mTag) {
        SharedPreferences sp = context.getSharedPreferences("serviceDetailsInfo", 0);
        return sp.getString(mTag, "");
    }

    public static boolean getOpenShopFirst(Context context, String shopID) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        // The key is openShopFirst followed by the shop id, so each shop has its own flag; it
        // reads false until saveOpenShopFirst runs, and this class only ever sets it to true.
        return sp.getBoolean("openShopFirst" + shopID, false);
    }

    public static void saveOpenShopFirst(Context context, String shopID) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putBoolean("openShopFirst" + shopID, true).apply();
    }

    public static void saveLocationLat(Context context, String data){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("lat", data).apply();
    }

    public static void saveLocationLot(Context context, String data){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("lot", data).apply();
    }

    public static String getLocationLat(Context context){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        // Coordinates are kept as strings; with none saved, "0" is returned rather than an empty
        // string, which still parses as a number.
        return sp.getString("lat", "0");
    }

    public static String getLocationLot(Context context){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("lot", "0");
    }

    public static void saveSelectedCommunity(Context context, String data){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("selectedCommunity", data).apply();
    }

    public static SupermarketInfo getSelectedCommunity(Context context){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        String info = sp.getString("selectedCommunity", "");
        // An empty stored value makes Gson return null, so callers get null when no community was
        // saved; malformed JSON throws JsonSyntaxException, which is not caught here.
        return GsonFactory.getSingletonGson().fromJson(info,SupermarketInfo.class);
    }

    public static void saveLocationName(Context context, String data){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        // Stored under the orderName key; getLocationName reads the same key.
        sp.edit().putString("orderName", data).apply();
    }

    public static String getLocationName(Context context){
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("orderName", "");
    }

    public static void saveTempService(Context context, String sID, String data) {
        SharedPreferences sp = context.getSharedPreferences("tempService", 0);
        // The key is service followed by the id, while the append methods use the id followed by
        // append, so both entries for one id sit in tempService without clashing.
        sp.edit().putString("service" + sID, data).apply();
    }

    public static String getTempService(Context context, String sID) {
        SharedPreferences sp = context.getSharedPreferences("tempService", 0);
        return sp.getString("service" + sID, "");
    }

    public static void saveAppendService(Context context, String data, String sID) {
        SharedPreferences sp = context.getSharedPreferences("tempService", 0);
        sp.edit().putString(sID + "append", data).apply();
    }

    public static String getAppendService(Context context, String sID) {
        SharedPreferences sp = context.getSharedPreferences("tempService", 0);
        return sp.getString(sID + "append", "");
    }

    public static void saveChatLastMsgTime(Context context, String mTag, long data) {
        // mTag is the key, and getChatLastMsgTime returns 0 for a tag never saved.
        SharedPreferences sp = context.getSharedPreferences("chat_time", 0);
        sp.edit().putLong(mTag, data).apply();
    }

    /*保存最后收到系统消息的url*/
    public static void saveLastNoticeUrl(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("notice_url", data).apply();
    }


    /*获取最后收到系统消息的url*/
    public static String getLastNoticeUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("notice_url", "");
    }

    public static long getChatLastMsgTime(Context context, String mTag) {
        SharedPreferences sp = context.getSharedPreferences("chat_time", 0);
        return sp.getLong(mTag, 0);

    }

    public static void saveMyPhoneNum(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("my_phone_num", data).apply();
    }

    public static String getMyPhoneNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("my_phone_num", "");

    }

    public static void saveDeviceId(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        sp.edit().putString("device_imei", data).apply();
    }

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", 0);
        return sp.getString("device_imei", "");

    }

    public static void saveYYUserList(Context context, String data) {
        // Empty data is ignored. The set is read, extended and written back as a JSON array under
        // the logged-in user's id, so each user has their own list, a repeated entry is kept once,
        // and the order is not fixed.
        if (Util.isEmptyString(data)) {
            return;
        }
        HashSet<String> userData = getYYUserList(context);
        userData.add(data);
        SharedPreferences sp = context.getSharedPreferences("chat_user_list", 0);
        String userList = GsonFactory.getSingletonGson().toJson(userData);
        sp.edit().putString(DaowayApplication.getLoginUserId(), userList).apply();
    }

    public static HashSet<String> getYYUserList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("chat_user_list", 0);
        String userList = sp.getString(DaowayApplication.getLoginUserId(), "");
        // When nothing is stored Gson gets an empty string and returns null, which is replaced by
        // a new empty set, so the result is never null.
        HashSet<String> result = GsonFactory.getSingletonGson().fromJson(userList,
            new TypeToken<HashSet<String>>() {
            }.getType());
        if (result == null) {
            return new HashSet<String>();
        }
        return result;

    }

    public static void saveNotifycationData(Context context, UMessage data) {
        SharedPreferences sp = context.getSharedPreferences("notifyData", 0);
        // The whole UMessage is saved as JSON under one key, replacing any earlier notification;
        // getNotifycationData returns that raw JSON.
        String notification = GsonFactory.getSingletonGson().toJson(data);
        sp.edit().putString("notify", notification).apply();
    }

    public static String getNotifycationData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("notifyData", 0);
        return sp.getString("notify", "");
    }

    public static void saveMenuListPermissions(Context context, String out) {
        SharedPreferences sp = context.getSharedPreferences("menulist", 0);
        sp.edit().putString("menus", out).apply();
    }

    public static MenuList getMenuListPermissions(Context context) {
        SharedPreferences sp = context.getSharedPreferences("menulist", 0);
        // An empty or missing value yields null from Gson, and a parse failure is printed and also
        // yields null, so callers must handle null.
        try {
            String buf = sp.getString("menus", "");
            return GsonFactory.getSingletonGson().fromJson(buf, MenuList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveTechRealVerifyCode(Context context, String userID, String code) {
        // Nothing is saved when either the user id or the code is empty; codes are kept per user
        // id, and the getter returns null for an empty id or a missing entry.
        if (MyTextUtil.isEmptyString(userID) || MyTextUtil.isEmptyString(code)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("verify_info", 0);
        sp.edit().putString(userID, code).apply();
    }

    public static void clearTechRealVerifyCode(Context context, String userID) {
        if (MyTextUtil.isEmptyString(userID)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("verify_info", 0);

        sp.edit().remove(userID).apply();
    }

    public static String getTechRealVerifyCode(Context context, String userID) {
        if (MyTextUtil.isEmptyString(userID)) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("verify_info", 0);
        return sp.getString(userID, null);
    }


    /**
     * Same per-user rules as the verify-code methods, kept in the separate qualify_info file.
     */
    public static void saveTechQualifyCode(Context context, String userID, String code) {
        if (MyTextUtil.isEmptyString(userID) || MyTextUtil.isEmptyString(code)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("qualify_info", 0);
        sp.edit().putString(userID, code).apply();
    }


    public static void clearTechQualifyCode(Context context, String userID) {
        if (MyTextUtil.isEmptyString(userID)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("qualify_info", 0);

        sp.edit().remove(userID).apply();
    }

    public static String getTechQualifyCode(Context context, String userID) {
        if (MyTextUtil.isEmptyString(userID)) {
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences("qualify_info", 0);
        return sp.getString(userID, null);
    }
}
