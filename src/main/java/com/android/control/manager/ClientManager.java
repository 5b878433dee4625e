/*
 * Singleton that requests pages of customers served by the currently online service and keeps one
 * client list per sort order for callers to fill. loadServiceClient builds the bought_customers
 * URL from ServiceManager's online service and hands the task to DownloadCenter with the caller's
 * listener. getClients maps a TAG_* sort key to its lazily created list, and clear empties all
 * three.
 */
package com.android.control.manager;

import android.content.Context;

import com.android.application.DaowayApplication;
import com.android.bean.Client;
import com.android.bean.Service1;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

public class ClientManager {
    public static final String TAG_TOTAL_PRICE = "total_price";
    public static final String TAG_ORDER_COUNT = "order_count";
    public static final String TAG_CREATETIME = "createtime";

    private static ClientManager mInstance;
    private Context mContext;
    private ArrayList<Client> clientCreateTime;// 按创建时间排序的客户
    private ArrayList<Client> clientOrderCount;// 按订单数排序的客户
    private ArrayList<Client> clientTotalPrice;// 按总金额排序的客户

    private ClientManager(Context context) {
        // Unlike the other managers, the passed context is kept as given rather than swapped for
        // the application context.
        mContext = context;
    }

    public static ClientManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ClientManager(context);
        }
        return mInstance;
    }

    /**
     * 获取服务商已服务过的客户的列表
     */
    public void loadServiceClient(int start, String orderType,
                                  MyDownloadListener listener) {
        Service1 service = ServiceManager.getInstance(mContext)
                .getServiceOnline();
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        sb.append("/daoway/rest/service/");
        // With no online service the id is left out and the path becomes
        // "/service//bought_customers".
        if (service != null) {
            sb.append(service.getId());
        }
        sb.append("/bought_customers");
        // Page size is fixed at 20; start 40 with orderType "order_count" gives
        // "?size=20&start=40&orderField=order_count".
        sb.append("?size=20&start=").append(start).append("&orderField=")
                .append(orderType);
        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        // The tag is the sort key while the id varies only by start, so the same page under
        // different sort orders shares an id.
        task.mTag = orderType;
        task.mId = "loadServiceClient" + start;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * 按排序类型获取对应的客户列表
     *
     * @param type
     */
    public ArrayList<Client> getClients(String type) {
        if (TAG_CREATETIME.equals(type)) {
            if (clientCreateTime == null) {
                clientCreateTime = new ArrayList<Client>();
            }
            return clientCreateTime;
        } else if (TAG_ORDER_COUNT.equals(type)) {
            if (clientOrderCount == null) {
                clientOrderCount = new ArrayList<Client>();
            }
            return clientOrderCount;
        } else if (TAG_TOTAL_PRICE.equals(type)) {
            if (clientTotalPrice == null) {
                clientTotalPrice = new ArrayList<Client>();
            }
            return clientTotalPrice;
        }

        // Any type that is not one of the three TAG_* values, null included, yields null.
        return null;
    }

    /**
     * The lists are emptied but not dropped, so references callers already hold stay valid.
     */
    public void clear() {
        if (clientCreateTime != null) {
            clientCreateTime.clear();
        }
        if (clientOrderCount != null) {
            clientOrderCount.clear();
        }
        if (clientTotalPrice != null) {
            clientTotalPrice.clear();
        }
    }
}
