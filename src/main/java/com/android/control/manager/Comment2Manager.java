/*
 * Singleton that starts paged requests for one service's comments, filtered by one of the TAG_*
 * values, and leaves all parsing to the caller's listener.
 */
package com.android.control.manager;

import android.content.Context;

import com.android.application.DaowayApplication;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

public class Comment2Manager {
    /**
     * These values are sent as the filter query parameter and also used as the task tag.
     */
    public static final String TAG_ALL = "all"; // 全部
    public static final String TAG_GOOD = "good"; // 好评
    public static final String TAG_AVERAGE = "average"; // 中评
    public static final String TAG_BAD = "bad"; // 差评
    public static final String TAG_HAS_IMG = "hasImg"; // 带图

    private static Comment2Manager mInstance;
    private Context mContext;


    private Comment2Manager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Comment2Manager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Comment2Manager(context);
        }
        return mInstance;
    }

    /**
     * 查询某个服务的全部评论
     *
     * @param serviceId 服务id
     * @param start     起始位置
     * @param size      每页数量
     * @param filter    过滤标签
     * @param listener  回调的监听器
     */
    public void loadServiceComment(String serviceId, int start, int size, String filter,
                                   MyDownloadListener listener) {
        String baseUrl = DaowayApplication.BASE_URL + "/daoway/rest/service/"+serviceId+"/comments?";
        DownloadTask task = new DownloadTask();
        // Example: start 0, size 10, filter "good" gives
        // ".../service/{id}/comments?start=0&size=10&filter=good"; filter is not URL-encoded, so
        // plain values like the TAG_* constants fit as is.
        task.mUrl = baseUrl+"start=" + start + "&size=" + size + "&filter=" + filter;
        task.mTag = filter;
        // The id depends only on start, so the same page requested under two filters shares an id.
        task.mId = "loadserviceComment"+start;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

}
