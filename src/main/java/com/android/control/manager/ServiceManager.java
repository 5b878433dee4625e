/*
 * Keeps the merchant-side state for the service being edited and builds every HTTP request for
 * that service's remote endpoints. One shared instance holds the current service, the category
 * config, a map of temporarily selected prices keyed by price id, and the fans list. Each request
 * method builds a URL from the application's base URL and creates a DownloadTask with a tag, an id
 * and optional RequestParams. The body is either a JSON string, form fields or a multipart file,
 * and the task is handed to DownloadCenter with the caller's listener. A few methods create their
 * own MyDownloadListener1 instead: it parses the response into an intent or into the fans list,
 * then broadcasts that intent only within this app's package. modifyServiceDate, getPrices,
 * updatePrice(double...) and joinGuarantee take the service id from the current service, so
 * setServiceOnline should run before them.
 */
package com.android.control.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.application.DaowayApplication;
import com.android.bean.CategoryConfig;
import com.android.bean.Favorite;
import com.android.bean.Img;
import com.android.bean.Price;
import com.android.bean.Scope;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.tool.LogUtil;
import com.android.control.tool.MyDownloadListener1;
import com.android.control.tool.Util;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton: the first getInstance call creates the instance, and every later call
 * returns it whatever context it passes.
 */
public class ServiceManager {
    /** 用户发布服务结束 */
    public static final String ACTION_PUBLISH_SERVICE_OVER =
            "com.android.daowaymerchant.ACTION_PUBLISH_SERVICE_OVER";
    /** 服务评论的上传完毕 */
    public static final String ACTION_SERVICE_COMMENT_UPLOAD_OVER =
            "com.android.daowaymerchant.ACTION_SERVICE_COMMENT_UPLOAD_OVER";
    /** 获取到我的粉丝列表 */
    public static final String ACTION_FAVORITES_USER_LOAD_OVER =
            "com.android.daowaymerchant.ACTION_FAVORITES_USER_LOAD_OVER";
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton never
     * keeps an activity alive.
     */
    private Context mContext;
    /**
     * Filled page by page by loadFavoritesUser and created lazily, so read it through getFavorites
     * rather than directly.
     */
    private ArrayList<Favorite> mFavorites;
    /**
     * Only written through setCategoryConfig and cleared by clearData. Nothing here loads it by
     * itself: loadCategoryConfig just hands the response to its listener.
     */
    private CategoryConfig mCategoryConfig;

    /**
     * A flag that is only stored and returned. No method in this class branches on it.
     */
    private boolean isAllowSubmit;
    /**
     * The service being edited. findPriceByServiceOnline goes through getServiceOnline and so
     * never sees null. modifyServiceDate, getPrices, updatePrice(double...) and joinGuarantee read
     * the field directly, so they can find it null.
     */
    private Service1 mServiceOnline;
    private String mCurrServiceId;
    /**
     * Keyed by Price.getPriceId(). Entries added through refreshTempPriceCount always have a
     * non-zero quantity. Created lazily and set back to null by clearTempSelectedPrices.
     */
    private HashMap<String, Price> tempSelectedPrices;
    /**
     * Created lazily by getBuyMyService and handed out as the live list.
     */
    private ArrayList<User> allBuyUser;


    /**
     * Shared instance. It stays null until the first getInstance call.
     */
    private static ServiceManager mInstance;
    private ServiceManager(Context context) {
        // getApplicationContext gives a context that lives as long as the process, which suits a
        // static singleton.
        mContext = context.getApplicationContext();
    }

    /**
     * The context argument matters only on the first call. Later calls ignore it.
     */
    public static ServiceManager getInstance(Context context) {
        if (mInstance == null){
            mInstance = new ServiceManager(context);
        }
        return mInstance;
    }

    /**
     * Resets only the category config and the current service. The temporary prices and fans are
     * kept, so call clearTempSelectedPrices separately. After this, getServiceOnline returns a
     * fresh empty Service1.
     */
    public void clearData(){
        mCategoryConfig = null;
        mServiceOnline = null;
    }
    public CategoryConfig getCategoryConfig() {
        return mCategoryConfig;
    }
    public void setCategoryConfig(CategoryConfig categoryConfig) {
        mCategoryConfig = categoryConfig;
    }

    /**
     * Never returns null. When no service is set, it creates and stores an empty Service1 so
     * callers can read its fields without a null check.
     */
    public Service1 getServiceOnline() {
        if(mServiceOnline == null){
            mServiceOnline = new Service1();
        }
        return mServiceOnline;
    }

    /**
     * Finds a price of the current service by linear search on Price.getId(). An empty or null id
     * returns null before any search. Note that the lookup uses getId, while the temporary map is
     * keyed by getPriceId.
     */
    public Price findPriceByServiceOnline(String priceId){
        if(Util.isEmptyString(priceId)){
            return null;
        }
        // Going through getServiceOnline may create and store an empty service. Its price list can
        // still be null, which the next check covers.
        ArrayList<Price> prices = getServiceOnline().getPrices();
        if(prices != null){
            for(Price price : prices){
                // TextUtils.equals is null-safe, so a price with a null id is simply skipped.
                if(TextUtils.equals(price.getId(),priceId)){
                    return price;
                }
            }
        }
        return null;
    }

    public void setServiceOnline(Service1 mService) {
        this.mServiceOnline = mService;

    }

    public boolean isAllowSubmit() {
        return isAllowSubmit;
    }

    public void setAllowSubmit(boolean allowSubmit) {
        isAllowSubmit = allowSubmit;
    }


    /**
     * 获取暂时保存的价格列表
     * */
    public HashMap<String, Price> getTempSelectedPrices() {
        // Lazy creation means callers always get a map. It is the live map, so a caller's changes
        // affect the totals computed below.
        if(tempSelectedPrices == null){
            tempSelectedPrices = new HashMap<>();
        }
        return tempSelectedPrices;
    }


    /**
     * 当在"编辑界面"对价格进行修改，数量发生修改，刷新暂时保存的订单数据
     *
     * @param spec
     */
    public void refreshTempPriceCount(Price spec) {
        // The getter guarantees the map exists before it is modified.
        HashMap<String, Price> temp = getTempSelectedPrices();
        // A quantity of 0 means the price is deselected and its entry is removed. Any other
        // quantity, negative included, stores this object and replaces the earlier one for the
        // same id. Example: A with 2 is stored, then A with 0 removes it.
        if(spec.getQuantity() == 0 ){
            temp.remove(spec.getPriceId());
        }else
            temp.put(spec.getPriceId(), spec);
    }


    /**
     * 用暂时保存的数量同步价格的数量
     *
     * @param spec
     */
    public void syncPriceByTemp(Price spec) {
        // Copies the stored quantity onto the given price object. Example: map holds A with 3 and
        // spec A has 1, so spec ends with 3.
        HashMap<String, Price> temp = getTempSelectedPrices();
        Price tempPrice = temp.get(spec.getPriceId());
        // When no entry exists for this id, the quantity of spec is left as it was rather than
        // reset to 0.
        if (tempPrice != null)
            spec.setQuantity(tempPrice.getQuantity());
    }

    /**
     * 获取暂时保存的订单项的商品总数数量
     *
     * @return int 暂时保存的订单项的商品总数数量
     */
    public int getTempPriceTotalCount() {
        // Sums quantities over all entries. Example: A=2 and B=3 give 5. An empty map gives 0.
        int totalCount = 0;
        for (Map.Entry<String, Price> entry : getTempSelectedPrices().entrySet()) {
            Price spec = entry.getValue();
            totalCount += spec.getQuantity();
        }
        return totalCount;
    }


    /**
     * 获取暂时的服务项的商品总数数量
     *
     * @return int 暂时保存的的服务项的商品总数数量
     */
    public int getTempPriceTotalCountByCateId(String cateId) {
        // Same sum, but only over entries whose root category id equals cateId. Example: A(root
        // c1, 2) and B(root c2, 3) give 2 for c1. A null cateId matches entries whose root id is
        // also null.
        int totalCount = 0;
        for (Map.Entry<String, Price> entry : getTempSelectedPrices().entrySet()) {
            Price spec = entry.getValue();
            if(TextUtils.equals(spec.getRootCategoryId(),cateId)){
                totalCount += spec.getQuantity();
            }
        }
        return totalCount;
    }

    public void clearTempSelectedPrices() {
        // Clearing before dropping the reference also empties any map a caller got earlier from
        // getTempSelectedPrices. The next getter call then creates a new map.
        if (tempSelectedPrices != null) {
            tempSelectedPrices.clear();
        }
        tempSelectedPrices = null;
    }


    /**
     * Plain GET for the price units of a category. No request params are set, and the category id
     * goes straight into the path.
     */
    public void loadCategoryPriceUnit(String cateId, MyDownloadListener listener){
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/" + cateId + "/units";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCategoryPriceUnit";
        task.mId = "loadCategoryPriceUnit";

        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * POSTs the scope list and the user id as a JSON body to the scope endpoint of serviceId.
     */
    public void modifyServiceScope(String serviceId, ArrayList<Scope> scopes,
                                   MyDownloadListener listener){
        User user = DaowayApplication.getLoginUser();
        // With no logged-in user, the method returns without starting a request and without
        // calling the listener.
        if (user == null){
            return;
        }
        String userId = DaowayApplication.getLoginUserId();

        JSONObject json = new JSONObject();
        try {
            Gson gson = GsonFactory.getSingletonGson();
            // Serializes the scopes with Gson, then re-parses them so they nest as a real JSON
            // array rather than a quoted string.
            String scopeStr = gson.toJson(scopes);
            if(!TextUtils.isEmpty(scopeStr)){
                json.put("scope",new JSONArray(scopeStr));
            }
            json.put("userId",userId);
            DaowayApplication.setHttpRequestAppVersion(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // The JSON text goes in as the body through setQueryString, together with POST and the
        // JSON content type. The other JSON-body methods here use the same pattern.
        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(json.toString());
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/"+ serviceId + "/scope";
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "modifyServiceScope";
        // The task id carries the service id, so tasks for different services get different ids.
        mLoginTask.mId = "modifyServiceScope" +serviceId;
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }


    /**
     * Sends new opening hours and days for the current service. A logged-in user and a current
     * service are both required. Otherwise listener.onFail gets a re-login message and no request
     * starts.
     */
    public void modifyServiceDate(String startTime,String endTime,String availableDays, MyDownloadListener listener){
        User user = DaowayApplication.getLoginUser();
        if (user == null || mServiceOnline == null){
            listener.onFail("请重新登录！",false);
            return;
        }
        String userId = DaowayApplication.getLoginUserId();

        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("startTime",startTime);
            json.put("availableDays",availableDays);
            json.put("endTime",endTime);
            DaowayApplication.setHttpRequestAppVersion(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(json.toString());
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        // Safe to read here because the guard above returned when mServiceOnline was null.
        String serviceId =  mServiceOnline.getId();

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/"+ serviceId + "/time";
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "modifyServiceDate";
        // The task id is suffixed with the start time rather than the service id.
        mLoginTask.mId = "modifyServiceDate" +startTime;
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }

    /**
     * Creates a service with a reduced field set: title, pictures, user, chat and call flags,
     * prices, scope, parent service and summary. The request is a POST to services?fast=action.
     * Its own listener broadcasts ACTION_PUBLISH_SERVICE_OVER when done.
     */
    public void loadServiceAddFast(final Service1 service, String action) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_PUBLISH_SERVICE_OVER) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                // Reads data.id from the response and stores it as "service_id". The "id" extra is
                // set separately in onParseOver from the local service object.
                JSONObject data = json.getJSONObject("data");
                String id = data.getString("id");
                intent.putExtra("service_id", id);

            }

            @Override
            public void onParseOver(Intent intent) {
                intent.putExtra("id", service.getId());
                // setPackage restricts the broadcast to receivers inside this app.
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        Gson gson = GsonFactory.getSingletonGson();

        String serviceTitle = service.getTitle();
        JSONArray jsonArray = new JSONArray();
        ArrayList<Img> imgs = service.getImgs();
        // Only non-null image URLs are sent. A null image list yields an empty pictureUrls array.
        if (imgs != null) {
            for (Img img : imgs) {
                if (img.getUrl() != null)
                    jsonArray.put(img.getUrl());
            }
        }
        // userId stays null without a login. org.json's put with a null value removes the key, so
        // userId is then absent from the body.
        String userId = null;
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        // enableChat and allowDirectCall both come from isAllowDirectCall, so the two fields
        // always carry the same "1" or "0".
        String enableChat = service.isAllowDirectCall() ? "1" : "0";

        String prices = gson.toJson(service.getPrices());
        String allowDirectCall = service.isAllowDirectCall() ? "1" : "0";
        String parentService = service.getParentServiceId();
        // Empty values and the literal text "null" are both normalised to "", so the server never
        // receives the word null as a parent id.
        if (TextUtils.isEmpty(parentService) || "null".equals(parentService)) {
            parentService = "";
        }

        String summary = service.getSummary();
        if (TextUtils.isEmpty(summary) || "null".equals(summary)) {
            summary = "";
        }
        String scopeStr = "";
        JSONObject json = new JSONObject();
        try {
            scopeStr = gson.toJson(service.getScopes());
            json.put("title", serviceTitle);
            json.put("pictureUrls", jsonArray);
            json.put("userId", userId);
            json.put("enableChat", enableChat);

            // Prices are added only when the Gson output is non-empty, and they are re-parsed so
            // they nest as a JSON array.
            if (!TextUtils.isEmpty(prices)) {
                json.put("prices", new JSONArray(prices));
            }
            json.put("allowDirectCall", allowDirectCall);
            if (!TextUtils.isEmpty(scopeStr)) {
                json.put("scope", new JSONArray(scopeStr));
            }
            json.put("parentService", parentService);
            json.put("summary", summary);
            DaowayApplication.setHttpRequestAppVersion(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(json.toString());
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        // action is appended unencoded as the fast query value.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/services?fast=" + action;
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "loadserviceAdd";
        // Task id is suffixed with the service title.
        mLoginTask.mId = "loadserviceAdd" + service.getTitle();
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }

    /**
     * Creates a service with the full field set: schedule, category, description, contact, cover
     * area, booking lead time, deposit percent and online payment on top of the fast fields. The
     * response's data.id becomes the "id" extra of the ACTION_PUBLISH_SERVICE_OVER broadcast.
     */
    public void loadServiceAdd(final Service1 service, String action) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_PUBLISH_SERVICE_OVER) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONObject data = json.getJSONObject("data");
                String id = data.getString("id");
                intent.putExtra("id", id);

            }

            @Override
            public void onParseOver(Intent intent) {
                // The id from the response wins. The local service id is used only when onReturnOk
                // did not put one.
                if (!intent.hasExtra("id")) {
                    intent.putExtra("id", service.getId());
                }
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        Gson gson = GsonFactory.getSingletonGson();

        String startTime = service.getStartTime();
        String serviceTitle = service.getTitle();
        String category = service.getCategoryId();
        JSONArray jsonArray = new JSONArray();
        ArrayList<Img> imgs = service.getImgs();
        if (imgs != null) {
            for (Img img : imgs) {
                if (img.getUrl() != null)
                    jsonArray.put(img.getUrl());
            }
        }
        String description = service.getDescription();
        String userId = null;
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        String enableChat = service.isAllowDirectCall() ? "1" : "0";
        String prices = gson.toJson(service.getPrices());
        String availableDays = service.getAvailableDays();
        String endTime = service.getEndTime();
        String note = service.getNote();
        String coverArea = service.getCoverArea();
        String phone = service.getPhone();
        String allowDirectCall = service.isAllowDirectCall() ? "1" : "0";
        String parentService = service.getParentServiceId();
        if (TextUtils.isEmpty(parentService) || "null".equals(parentService)) {
            parentService = "";
        }
        String summary = service.getSummary();
        if (TextUtils.isEmpty(summary) || "null".equals(summary)) {
            summary = "";
        }
        // aheadHours is a double and goes into the JSON as a number, as do the two int fields
        // below.
        double aheadHours = service.getAheadHours();
        int reserveMoneyPercent = service.getReserveMoneyPercent();
        int onlinePay = service.getOnlinePay();
        String scopeStr = "";
        JSONObject json = new JSONObject();
        try {
            scopeStr = gson.toJson(service.getScopes());
            json.put("startTime", startTime);
            json.put("title", serviceTitle);
            json.put("category", category);
            json.put("pictureUrls", jsonArray);
            json.put("description", description);
            json.put("userId", userId);
            json.put("enableChat", enableChat);

            if (!TextUtils.isEmpty(prices)) {
                json.put("prices", new JSONArray(prices));
            }
            json.put("availableDays", availableDays);
            json.put("endTime", endTime);
            json.put("note", note);
            json.put("coverArea", coverArea);
            json.put("phone", phone);
            json.put("allowDirectCall", allowDirectCall);
            if (!TextUtils.isEmpty(scopeStr)) {
                json.put("scope", new JSONArray(scopeStr));
            }
            json.put("parentService", parentService);
            json.put("aheadHours", aheadHours);
            json.put("summary", summary);
            json.put("reserveMoneyPercent", reserveMoneyPercent);
            json.put("onlinePay", onlinePay);
            DaowayApplication.setHttpRequestAppVersion(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(json.toString());
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        // Same URL, tag and id scheme as loadServiceAddFast. The two differ only in the body and
        // in the extras their listeners set.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/services?fast=" + action;
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "loadserviceAdd";
        mLoginTask.mId = "loadserviceAdd" + service.getTitle();
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;


        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }


    /**
     * Uploads a price picture as multipart form data, with the user id and an optional priceId.
     * The File is built from the path without checking that it exists.
     */
    public void loadServicePictureUpload(String filePath,String priceId, final MyDownloadListener listener) {
        RequestParams paramsVerifyPhoneNumber = new RequestParams();
        paramsVerifyPhoneNumber.setContentType("multipart/form-data");
        paramsVerifyPhoneNumber.setPost(true);
        paramsVerifyPhoneNumber.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        if (!TextUtils.isEmpty(priceId)) {
            paramsVerifyPhoneNumber.addBodyParameter("priceId", priceId);
        }
        File file = new File(filePath);
        paramsVerifyPhoneNumber.addBodyParameter("file", file);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/upload/price/head";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPictureUpload";
        // The file path is part of the task id, so uploads of different files get distinct ids.
        task.mId = "loadPictureUpload" + filePath;
        task.requestParams = paramsVerifyPhoneNumber;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * 发布服务头部大图上传图片
     * @param uri
     * @param listener
     */
    public void requestBannerPictureUpload(Uri uri, final MyDownloadListener listener) {
        requestPictureUpload(uri,"/upload_banner",listener);
    }

    /**
     * 发布服务封面图上传图片
     * @param uri
     * @param listener
     */
    public void requestServicePictureUpload(Uri uri, final MyDownloadListener listener) {
        requestPictureUpload(uri,"/upload_head",listener);
    }


    /**
     * Overload that sends no type field.
     */
    public void requestPictureUpload(Uri uri, String way,final MyDownloadListener listener) {
        requestPictureUpload(uri,way,null,listener);
    }

    /**
     *
     * @param uri
     * @param way 上传路径，如 /upload_head、/upload_banner
     * @param type 可选的图片类型
     * @param listener
     */
    public void requestPictureUpload(Uri uri, String way, String type,final MyDownloadListener listener) {
        // Multipart upload from a content Uri. The type field is added only when it is non-empty.
        RequestParams paramsVerifyPhoneNumber = new RequestParams();
        paramsVerifyPhoneNumber.setContentType("multipart/form-data");
        paramsVerifyPhoneNumber.setPost(true);
        paramsVerifyPhoneNumber.addBodyParameter("file", uri);
        if(!TextUtils.isEmpty(type)){
            paramsVerifyPhoneNumber.addBodyParameter("type", type);
        }

        String user_id = DaowayApplication.getLoginUserId();

        // way is concatenated directly, so it must start with "/". Example: user id u1 and
        // "/upload_head" give .../service_apply/u1/upload_head.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/"+ user_id +"" + way ;

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        // The only task in this class that sets isDisableCaches.
        task.isDisableCaches = true;
        task.mTag = "requestPictureUpload";
        // The id is suffixed with way, so banner and head uploads get different ids.
        task.mId = "requestPictureUpload" + way;
        task.requestParams = paramsVerifyPhoneNumber;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * GET with the id appended unencoded to the query. The URL is logged at verbose level before
     * the request.
     */
    public void getServicePriceById(String id,final MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/goods/getServicePriceById?id="+id;
        Log.v("TAG", "URL:"+url);
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        // The only method here that sets requestMethod explicitly.
        task.requestMethod = "GET";
        task.mTag = "getServicePriceById";
        task.mId = "getServicePriceById";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * Loads the prices of the current service.
     */
    public void getPrices(MyDownloadListener listener) {
        String service_id = "";
        // With no current service, the exception is swallowed and the id stays "". The URL then
        // becomes .../service//prices.
        try {
            service_id = mServiceOnline.getId();
        }catch (Exception e){

        }

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + service_id + "/prices";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.cookieStatus = 2;
        task.mTag = "getPrices";
        task.mId = "getPrices";
        DownloadCenter.getInstance(mContext).start(task, listener);

    }

    /**
     * 修改服务定价
     * @param minBuyPrice 最低交易金额
     * @param fixFee  佣金
     * @param noFixFeePrice 老板实际收入
     * @param listener
     */
    public void updatePrice(double minBuyPrice, double fixFee,double noFixFeePrice, MyDownloadListener listener) {
        // Without a login, userId is sent as "" rather than omitted.
        String userId = "";
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        String serviceId = "";
        // Same empty-id fallback as getPrices when no current service is set.
        try {
            serviceId = mServiceOnline.getId();
        }catch (Exception e){

        }

        // Sent as form fields with POST but no content type set, unlike the JSON-body methods.
        // String.valueOf turns 10 into "10.0" and 12.5 into "12.5".
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("serviceId", serviceId);
        params.addBodyParameter("minbuyprice", String.valueOf(minBuyPrice));
        params.addBodyParameter("fixfee", String.valueOf(fixFee));
        params.addBodyParameter("nofixfeeprice", String.valueOf(noFixFeePrice));
        params.setPost(true);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/price";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "updatePrice";
        task.mId = "updatePrice";
        task.requestParams = params;
        task.cookieStatus = 2;
        LogUtil.info(ServiceManager.class, task.mUrl);
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * Defaults to submit rather than save.
     */
    public void updateService(final Service1 service, MyDownloadListener listener) {
        updateService(service, true, listener);


    }

    /**
     * Updates an existing service with everything loadServiceAdd sends, plus vacation times and
     * the three fee fields. The final URL action is either save or submit.
     */
    public void updateService(final Service1 service, boolean submit, MyDownloadListener listener) {
        // A private Gson drops every field whose name contains "seq", case-sensitively and at any
        // position (e.g. seqNo, priceSeq). This applies to both the prices and the scopes
        // serialization below.
        GsonBuilder builder = new GsonBuilder();
        // 不序列化名称中含有 seq 的字段
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getName().contains("seq");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        Gson gson = builder.create();

        String startTime = service.getStartTime();
        String serviceTitle = service.getTitle();
        String category = service.getCategoryId();
        JSONArray jsonArray = new JSONArray();
        ArrayList<Img> imgs = service.getImgs();
        if (imgs != null) {
            for (Img img : imgs) {
                if (img.getUrl() != null)
                    jsonArray.put(img.getUrl());
            }
        }
        String description = service.getDescription();
        String userId = null;
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        String enableChat = service.isAllowDirectCall() ? "1" : "0";
        String prices = gson.toJson(service.getPrices());
        String availableDays = service.getAvailableDays();
        String endTime = service.getEndTime();
        String note = service.getNote();
        String coverArea = service.getCoverArea();
        String phone = service.getPhone();
        String allowDirectCall = service.isAllowDirectCall() ? "1" : "0";
        String parentService = service.getParentServiceId();
        if (TextUtils.isEmpty(parentService) || "null".equals(parentService)) {
            parentService = "";
        }
        String summary = service.getSummary();
        if (TextUtils.isEmpty(summary) || "null".equals(summary)) {
            summary = "";
        }
        double aheadHours = service.getAheadHours();
        int reserveMoneyPercent = service.getReserveMoneyPercent();
        int onlinePay = service.getOnlinePay();
        String startVacationTime =  service.getStartVacationTimeStr();
        String endVacationTime = service.getEndVacationTimeStr();
        String scopeStr = "";
        JSONObject json = new JSONObject();
        try {
            // Scopes use the same seq-excluding Gson as the prices.
            scopeStr = gson.toJson(service.getScopes());
            json.put("startTime", startTime);
            json.put("title", serviceTitle);
            json.put("category", category);
            json.put("pictureUrls", jsonArray);
            json.put("description", description);
            json.put("userId", userId);
            json.put("enableChat", enableChat);

            if (!TextUtils.isEmpty(prices)) {
                json.put("prices", new JSONArray(prices));
            }
            json.put("availableDays", availableDays);
            json.put("endTime", endTime);
            json.put("note", note);
            json.put("coverArea", coverArea);
            json.put("phone", phone);
            json.put("allowDirectCall", allowDirectCall);
            if (!TextUtils.isEmpty(scopeStr)) {
                json.put("scope", new JSONArray(scopeStr));
            }
            json.put("parentService", parentService);
            json.put("aheadHours", aheadHours);
            json.put("summary", summary);
            json.put("startVacationTime",startVacationTime);
            json.put("endVacationTime", endVacationTime);
            json.put("reserveMoneyPercent", reserveMoneyPercent);
            json.put("onlinePay", onlinePay);
            // The fee values are read straight from the service rather than from local variables.
            json.put("fixFee", service.getFixFee());
            json.put("noFixFeePrice", service.getNoFixFeePrice());
            json.put("minBuyPrice", service.getMinBuyPrice());

            DaowayApplication.setHttpRequestAppVersion(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(json.toString());
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        // Example: submit=false on service 42 gives .../service/42?action=save.
        String saveOrSubmit = submit ? "submit" : "save";

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + service.getId() + "?action=" + saveOrSubmit;
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "loadServiceUpdate";
        mLoginTask.mId = "loadServiceUpdate" + service.getTitle();
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }

    /**
     * Creates or modifies one price. The given Price is changed in place before serialization: its
     * stock number becomes -1 and its url is copied from picUrl.
     */
    public void updatePrice(Price price, boolean isNew, MyDownloadListener listener) {
        Gson gson = GsonFactory.getSingletonGson();
        price.setStockNum(-1);
        price.setUrl(price.getPicUrl());
        // Uses the shared Gson, so seq-named fields are not excluded here, unlike in
        // updateService.
        String priceStr = gson.toJson(price);

        JSONObject json = null;
        try {
            // On a parse failure, priceStr keeps the raw Gson output and is sent without the extra
            // fields added by the helper.
            json = new JSONObject(priceStr);
            DaowayApplication.setHttpRequestAppVersion(json);
            priceStr = json.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }


        RequestParams httpPostParams = new RequestParams();
        httpPostParams.setQueryString(priceStr);
        httpPostParams.setPost(true);
        httpPostParams.setContentType("application/json");

        // New prices are posted under the application's current service id, not mServiceOnline.
        // Edits go to the price's own id.
        String url = isNew
                ? DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId() + "/" + "new_price"
                : DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + price.getId() + "/modify";
        DownloadTask mLoginTask = new DownloadTask();
        mLoginTask.mUrl = url;
        mLoginTask.mTag = "loadupdatePrice";
        // The id embeds the boolean, giving "loadupdatePricetrue" or "loadupdatePricefalse".
        mLoginTask.mId = "loadupdatePrice" + isNew;
        mLoginTask.requestParams = httpPostParams;
        mLoginTask.cookieStatus = 2;
        LogUtil.info(ServiceManager.class, mLoginTask.mUrl);
        DownloadCenter.getInstance(mContext).start(mLoginTask, listener);
    }

    /**
     * Changes a service's state with a form POST. action is passed through unchanged, and note is
     * always sent empty.
     */
    public void modifyServiceState(String serviceId, String action, MyDownloadListener listener) {
        String userId = "";
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        String note = "";

        RequestParams paramsVerifyPhoneNumber = new RequestParams();
        paramsVerifyPhoneNumber.setPost(true);
        paramsVerifyPhoneNumber.addBodyParameter("userId", userId);
        paramsVerifyPhoneNumber.addBodyParameter("note", note);
        paramsVerifyPhoneNumber.addBodyParameter("action", action);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + serviceId + "/state";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "modifyServiceState";
        // The task id uses the user id rather than the service id.
        task.mId = "modifyServiceState" + userId;
        task.requestParams = paramsVerifyPhoneNumber;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * GET of the services provided by the logged-in user.
     */
    public void loadMyServices(MyDownloadListener listener) {
        String userId = DaowayApplication.getLoginUserId();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/services/provided_by/" + userId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.cookieStatus = 2;
        task.mTag = "loadservicesbyuserid";
        task.mId = "loadservicesbyuserid" + userId;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    public void loadServiceInfo(MyDownloadListener listener) {
        // Uses the application-level service id and never requests preview mode.
        loadServiceInfo(DaowayApplication.getServiceId(), false, listener);
    }

    /**
     * With state true, ?preview=true is appended. Any exception while building or starting the
     * task is only logged, and the listener is not called.
     */
    public void loadServiceInfo(String serviceId, boolean state, MyDownloadListener listener) {
        try {
            StringBuilder url = new StringBuilder();
            url.append(DaowayApplication.BASE_URL);
            url.append("/daoway/rest/service/");
            url.append(serviceId);
            if (state) {
                url.append("?preview=true");
            }
            DownloadTask task = new DownloadTask();
            task.mUrl = url.toString();
            task.mTag = "loadserviceinfo";
            task.mId = "loadserviceinfo" + serviceId;
            task.cookieStatus = 2;
            DownloadCenter.getInstance(mContext).start(task, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 服务主新手任务
     *
     * @param listener
     */
    public void loadServiceNoviceTask(MyDownloadListener listener) {
        // Uses the application-level service id rather than mServiceOnline.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/novice_task";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceNoviceTask";
        task.mId = "loadServiceNoviceTask";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * 服务主审核记录列表查询
     * @param start 偏移量
     * @param size  页码条数
     * @param listener
     */
    public void loadServiceReviewLog(int start,int size,MyDownloadListener listener) {
        // start is the offset and size the page length. The id includes start, so each page gets a
        // distinct task id.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/services/serviceReviewLog/" + DaowayApplication.getServiceId()+ "?start="+start+"&"+"size="+size;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceReviewLog";
        task.mId = "loadServiceReviewLog"+start;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }


    /**
     * Requests the sub_categories endpoint for serviceId. It uses the same tag and id as
     * loadServiceInfo for that service.
     */
    public void loadServiceInfo2(String serviceId, final MyDownloadListener listener) {
        String userId = "";
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }

        String url = DaowayApplication.BASE_URL + "/daoway/rest/sub_categories?" + "serviceId=" + serviceId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadserviceinfo";
        task.mId = "loadserviceinfo" + serviceId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }


    /**
     * 加载我的粉丝列表
     */
    public void loadFavoritesUser(final String serviceId, final int start, final int size) {
        // Parses each element of the data array into a Favorite and appends it to the shared fans
        // list.
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_FAVORITES_USER_LOAD_OVER) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONArray array = json.getJSONArray("data");

                // The first page (start 0) replaces the list and later pages append. Example:
                // start 0, size 20 leaves 20 entries, then start 20 brings it to 40.
                if (start == 0)
                    getFavorites().clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonLoop = array.getJSONObject(i);
                    Favorite favorite = Favorite.json2Favorites(jsonLoop);
                    getFavorites().add(favorite);
                }
            }

            @Override
            public void onParseOver(Intent intent) {
                // The broadcast carries no data of its own. Receivers read the merged list through
                // getFavorites.
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        // Offset and page size are passed as query parameters.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/favorites/fans/" + serviceId + "?start=" + start + "&size=" + size;
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.mUrl = url;
        task.mTag = "loadFavoritesUser";
        task.mId = "loadFavoritesUser" + serviceId;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * GET of one price's details by price id.
     */
    public void loadServicePriceInfo(String priceId, MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + priceId;
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.mUrl = url;
        task.mTag = "loadPriceInfo";
        task.mId = "loadPriceInfo" + priceId;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }


    /**
     * GET of the related list for a price.
     */
    public void loadRelatedRecommendList(String priceId, MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + priceId + "/related";
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.mUrl = url;
        task.mTag = "loadRelatedRecommendList";
        task.mId = "loadRelatedRecommendList" + priceId;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }


    /**
     * Lazily created and returned live. All callers share the same instance that loadFavoritesUser
     * fills.
     */
    public ArrayList<Favorite> getFavorites() {
        if (mFavorites == null)
            mFavorites = new ArrayList<>();
        return mFavorites;
    }


    /**
     * Lazily created and returned live, so callers share one list.
     */
    public ArrayList<User> getBuyMyService() {
        if (allBuyUser == null)
            allBuyUser = new ArrayList<>();
        return allBuyUser;
    }

    /**
     * Form POST with join=true for the current service.
     */
    public void joinGuarantee(MyDownloadListener listener) {
        RequestParams params = new RequestParams();
        final User user = DaowayApplication.getLoginUser();
        String mUserId = "";
        if (user != null) {
            mUserId = DaowayApplication.getLoginUserId();
        }

        params.setPost(true);
        params.addBodyParameter("userId", mUserId);
        params.addBodyParameter("join", "true");

        // With no current service, the id stays "" and the URL has an empty path segment.
        String serviceId = "";
        if (mServiceOnline != null)
            serviceId = mServiceOnline.getId();

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + serviceId + "/baozhang";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "joinGuarantee";
        // The task id uses the user id.
        task.mId = "joinGuarantee" + mUserId;
        task.requestParams = params;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, listener);
    }


    /**
     * 用户提交认证申请表单
     *
     * @param phone    认证手机号
     * @param code     验证码
     * @param pwd      密码
     * @param type     申请类型
     * @param listener
     */
    public void createApply(String phone, String code, String pwd, String type, MyDownloadListener listener) {
        // Form POST of the application form fields. Unlike most requests here, it sets no
        // cookieStatus.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/app_create";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("type", type);

        DownloadTask mLoinTask = new DownloadTask();
        mLoinTask.mUrl = url;
        mLoinTask.requestParams = params;
        mLoinTask.mTag = "createApply";
        mLoinTask.mId = "createApply";
        DownloadCenter.getInstance(mContext).start(mLoinTask, listener);
    }

    /**
     * GET of the application record. mDeviceToken is used only in the task id and is not sent.
     */
    public void loadServiceApplyForGet(String mDeviceToken, final MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service_apply";

        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        // A cookiePath is set only on this method and loadServiceApplyForPost.
        task.cookiePath = "linjiacookie";
        task.mUrl = url;
        task.mTag = "loadServiceApplyForGet";
        task.mId = "loadServiceApplyForGet" + mDeviceToken;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * POST of the same endpoint with the given user id as a form field.
     */
    public void loadServiceApplyForPost(String mUserId, MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service_apply";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", mUserId);

        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "loadServiceApplyForPost";
        task.mId = "loadServiceApplyForPost" + mUserId;

        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * The login user id goes in the path and the application's service id in the query. The
     * response goes to the listener and is not stored in mCategoryConfig here.
     */
    public void loadCategoryConfig(MyDownloadListener listener) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/"
                + DaowayApplication.getLoginUserId() + "/config?serviceId=" + DaowayApplication.getServiceId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        // No tag is set on this task, only an id.
        task.mId = "loadConfig";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, listener);
    }
}
