/*
 * Singleton holding the service category lists loaded from the server, plus tag lists that callers
 * store through setters. loadServiceCategory requests the category filter endpoint for a city, as
 * either the full list or the recommended-only list. Its listener replaces the matching in-memory
 * list and saves the raw JSON to DB. When parsing ends with that list still empty, flag -5 and no
 * network, the list is rebuilt from the saved JSON. Then ACTION_CATEGORY_LOAD_OVER is broadcast.
 * loadCategoryTagsList only starts its request and leaves the response to the caller's listener.
 */
package com.android.control.manager;

import android.content.Context;
import android.content.Intent;

import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.bean.CategoryTags;
import com.android.control.tool.MyDownloadListener1;
import com.android.data.DB;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.DownloadListener;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryManager {
    public final static String ACTION_CATEGORY_LOAD_OVER = "com.android.daowaymerchant.ACTION_CATEGORY_LOAD_OVER";

    private static CategoryManager mInstance;
    private Context mContext;
    /**
     * Filled when isRecommend is false; mCategoryList_1 below is filled when it is true.
     */
    private ArrayList<Category> mCategoryList;// serviceCategory
    private ArrayList<Category> mCategoryList_1;
    private ArrayList<Category> mCategoryTagList;// tag category列表
    private ArrayList<CategoryTags> mOrderCategoryTagList;// 订单中的tag category列表

    private CategoryManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public static CategoryManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CategoryManager(context);
        }
        return mInstance;
    }

    /**
     * 获取service分类
     *
     * @param manualCity 选择的城市
     */
    public void loadServiceCategory(String manualCity) {
        // Defaults to the full list, not the recommended-only one.
        loadServiceCategory(manualCity, false);
    }

    public void loadServiceCategory(String manualCity, boolean isRecommend) {
        DownloadListener downloadListener = new MyDownloadListener1(ACTION_CATEGORY_LOAD_OVER) {


            @Override
            public void onReturnOk(JSONObject jsonObject, Intent intent) throws Exception {
                JSONArray array = jsonObject.getJSONArray("data");
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    if (isRecommend) {
                        // The list is cleared before refilling so it holds only this response, and
                        // the raw array is saved first so the offline fallback below reads the
                        // latest data; a 3-element array leaves exactly 3 categories.
                        getCategoryListForHome().clear();
                        DB.saveServiceHomeCategory(mContext, array.toString());
                        for (int i = 0; i < array.length(); i++) {
                            Category category = gson.fromJson(
                                    array.optJSONObject(i).toString(),
                                    Category.class);
                            getCategoryListForHome().add(category);
                        }
                    } else {
                        getCategoryList().clear();
                        DB.saveServiceCategory(mContext, array.toString());
                        for (int i = 0; i < array.length(); i++) {
                            Category category = gson.fromJson(
                                    array.optJSONObject(i).toString(),
                                    Category.class);
                            getCategoryList().add(category);
                        }
                    }
                }
            }

            @Override
            public void onParseOver(Intent intent) {
                try {
                    // The fallback runs only when the list chosen by isRecommend is empty, and it
                    // only appends to that list.
                    if ((isRecommend ? getCategoryListForHome() : getCategoryList()).size() == 0) {
                        // When the intent carries no "flag", the default of 1 skips the cache
                        // fallback.
                        int flag = intent.getIntExtra("flag", 1);
                        // 网络出错且无网络连接时，从本地缓存读取分类
                        if (flag == -5) {
                            if (!CommonUtils.isNetWorkConnected(mContext)) {
                                String json = "";
                                if (isRecommend) {
                                    json = DB.getServiceHomeCategory(mContext);
                                } else {
                                    json = DB.getServiceCategory(mContext);
                                }
                                // If the saved text is not a JSON array, this constructor throws
                                // JSONException, which is caught below so the broadcast at the end
                                // still runs with the list left empty.
                                JSONArray array = new JSONArray(json);
                                Gson gson = GsonFactory.getSingletonGson();
                                for (int i = 0; i < array.length(); i++) {
                                    Category category = gson.fromJson(
                                            array.optJSONObject(i).toString(), Category.class);
                                    if (isRecommend) {
                                        getCategoryListForHome().add(category);
                                    } else {
                                        getCategoryList().add(category);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The broadcast goes out after a successful load, a cache restore or a JSON
                // failure alike, and setPackage limits delivery to receivers in this app.
                mContext.sendBroadcast(intent.setPackage(mContext
                        .getPackageName()));
            }
        };
        String recommend = "";
        if (isRecommend) {
            // Example: manualCity "Beijing" with isRecommend true gives
            // ".../for_filter?manualCity=Beijing&weidian=false&recommendOnly=true".
            recommend = "&recommendOnly=true";
        }
        try {
            String url = DaowayApplication.BASE_URL + "/daoway/rest/category/for_filter?manualCity="
                    + URLEncoder.encode(manualCity, "UTF-8") + "&weidian=false" + recommend;
            DownloadTask task = new DownloadTask();
            task.mUrl = url;
            // Tag and id carry isRecommend, e.g. "loadserviceCagorytrue", so the full and
            // recommended requests get different ids.
            task.mTag = "loadserviceCagory" + isRecommend;
            task.mId = "loadserviceCagory" + isRecommend;
            DownloadCenter.getInstance(mContext).start(task, downloadListener);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily created and always the same live list object, so callers holding it see the
     * listener's clear and refill.
     */
    public ArrayList<Category> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<Category>();
        }
        return mCategoryList;
    }

    public ArrayList<Category> getCategoryListForHome() {
        if (mCategoryList_1 == null) {
            mCategoryList_1 = new ArrayList<Category>();
        }
        return mCategoryList_1;
    }

    /**
     * 载入发布用的tag分类列表
     *
     * @param listener
     */
    public void loadCategoryTagsList(MyDownloadListener listener) {
        // Nothing here stores the response; getCategoryTagList returns only what
        // setCategoryTagList last stored.
        String url = DaowayApplication.BASE_URL
                + "/daoway/rest/category/for_publish?serviceId="
                + DaowayApplication.getServiceId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCategoryTagsList";
        task.mId = "loadCategoryTagsList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * @return Category list
     */
    public ArrayList<Category> getCategoryTagList() {
        // Returns null until setCategoryTagList has been called.
        return mCategoryTagList;
    }

    public void setCategoryTagList(ArrayList<Category> categoryTagList) {
        this.mCategoryTagList = categoryTagList;
    }

    public ArrayList<CategoryTags> getOrderCategoryTagList() {
        // Returns null until setOrderCategoryTagList has been called.
        return mOrderCategoryTagList;
    }

    public void setOrderCategoryTagList(ArrayList<CategoryTags> orderCategoryTagList) {
        this.mOrderCategoryTagList = orderCategoryTagList;
    }
}
