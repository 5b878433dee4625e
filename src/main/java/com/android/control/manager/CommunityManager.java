/*
 * Singleton, built with double-checked locking, that issues community lookups by coordinates, by
 * city and keyword, and by a point picked on a map. Each lookup builds a DownloadTask and hands it
 * to DownloadCenter with the caller's listener. The current Community is kept in a static field,
 * written through a static setter and read through an instance getter.
 */
package com.android.control.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.Community;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommunityManager {
    private static CommunityManager mInstance;
    private final Context mContext;//android.content.Context
    /**
     * Static, so one value is shared by all callers and does not depend on the instance having
     * been created.
     */
    private static Community community;

    private CommunityManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public Community getCommunity() {
        return community;
    }

    public static void setCommunity(Community community) {
        CommunityManager.community = community;
    }

    public static CommunityManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommunityManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new CommunityManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据经纬度查询周边的小区信息
     *
     * @param lat 纬度
     * @param lot 经度
     * @param listener
     */
    public void loadCommunityForAutoPosition(double lat, double lot, MyDownloadListener listener) {
        // The doubles are appended by Java string conversion, e.g. lat 39.9 and lot 116.4 give
        // "&lat=39.9&lot=116.4".
        String url = DaowayApplication.BASE_URL+"/daoway/rest/community/autoPositionMerge?v2=v2&lat="+lat+"&lot="+lot;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCommunityForAutoPosition";
        // Both coordinates are appended with no separator between them.
        task.mId = "loadCommunityForAutoPosition"+lat+lot;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * 根据关键字搜索社区
     *
     * @param manualCity
     * @param search
     * @param listener
     */
    public void loadCommunityForSearch(String manualCity, String search,
                                       MyDownloadListener listener) {
        // If encoding throws, city and word stay "" and the request is still sent with those empty
        // values.
        String city = "";
        String word = "";
        try {
            city = URLEncoder.encode(manualCity, "UTF-8");
            // A null or empty search becomes "" so the encoder is never called with it.
            word = (TextUtils.isEmpty(search) ? "" : URLEncoder.encode(search, "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {

        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/community/searchMerge?manualCity="
                + city + "&search=" + word;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCommunityForSearch";
        // The id includes the encoded city and keyword, so different searches get different ids.
        task.mId = "loadCommunityForSearch"+city+word;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * 根据地图选点信息查询社区
     *
     * @param community
     * @param listener
     */
    public void loadCommunityIntoForMap(Community community,
                                      MyDownloadListener listener) {

        try {
            String url = DaowayApplication.BASE_URL + "/daoway/rest/community/position_from_map";
            RequestParams params = new RequestParams();
            // Sent as a POST with a form body; text fields are added only when non-empty, while
            // lat and lng are always sent.
            params.setPost(true);

            if (!TextUtils.isEmpty(community.getAddr())) {
                params.addBodyParameter("addr", community.getAddr());
            }

            if (!TextUtils.isEmpty(community.getArea())) {
                params.addBodyParameter("area", community.getArea());
            }

            if (!TextUtils.isEmpty(community.getCity())) {
                params.addBodyParameter("city", community.getCity());
            }

            if (!TextUtils.isEmpty(community.getName())) {
                params.addBodyParameter("name", community.getName());
            }

            params.addBodyParameter("lat", String.valueOf(community.getLat()));
            // The server field is named "lng" but its value comes from getLot.
            params.addBodyParameter("lng", String.valueOf(community.getLot()));

            DownloadTask task = new DownloadTask();
            task.mUrl = url;
            task.requestParams = params;
            task.mTag = "loadCommunityIntoForMap";
            task.mId = "loadCommunityIntoForMap";
            DownloadCenter.getInstance(mContext).start(task, listener);
        } catch (Exception e) {
            // Any exception while building or starting the request, including a null community,
            // goes to the listener as onFail("", false) rather than out of this method.
            listener.onFail("",false);
        }
    }

}
