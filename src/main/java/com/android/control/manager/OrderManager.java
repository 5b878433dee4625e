/*
 * Builds the order-related REST requests for the logged-in seller and starts each one through
 * DownloadCenter, so results reach the caller only through the listener it passes in. Each request
 * method puts together a URL from DaowayApplication.BASE_URL, a path and a query string, and may
 * add a RequestParams body. It wraps these in a DownloadTask with a tag, an id and cookieStatus 2,
 * then hands the task to DownloadCenter. The single shared instance holds the application context,
 * the last order state used for client lists and a notice list that other callers store and read.
 * getCheckedTechStatus checks a sub-status filter against the values allowed for the selected
 * order state.
 */
package com.android.control.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.activity.MainActivity;
import com.android.application.DaowayApplication;
import com.android.bean.Address;
import com.android.bean.Notice;
import com.android.bean.Price;
import com.android.bean.Technician;
import com.android.bean.User;
import com.android.control.tool.MyDownloadListener1;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static OrderManager mInstance;

	/**
	 * The application context rather than the caller's context, so the long-lived instance does
	 * not hold on to an Activity.
	 */
	private final Context mContext;

	private OrderState mState = OrderState.TODO;

	/**
	 * Null until setServiceNoticeList is called; the class itself never reads it.
	 */
	private ArrayList<Notice> serviceNoticeList;

	private OrderManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public String getCheckedTechStatus(OrderState orderState, String checkedStatus) {
		String status = null;
		if (orderState == OrderState.IN_PROGRESS) {
			if (TextUtils.equals(checkedStatus, "PENDING_CHOOSE") || TextUtils.equals(checkedStatus, "PENDING_CONFIRM")
					|| TextUtils.equals(checkedStatus, "CONFIRMED") || TextUtils.equals(checkedStatus, "SET_OUT")
					|| TextUtils.equals(checkedStatus, "ARRIVAL") || TextUtils.equals(checkedStatus, "START_SERVICE")
					|| TextUtils.equals(checkedStatus, "COMPLETED")) {
				status = checkedStatus;
			}
		} else if (orderState == OrderState.TODO) {
			if (TextUtils.equals(checkedStatus, "LOCKED") || TextUtils.equals(checkedStatus, "TODAY")
					|| TextUtils.equals(checkedStatus, "TOMMORROW") || TextUtils.equals(checkedStatus, "APPLYREFUND")
					|| TextUtils.equals(checkedStatus, "FOLLOWED")) {
				status = checkedStatus;
			}
		} else if (orderState == OrderState.COMPLETED) {
			if (TextUtils.equals(checkedStatus, "TIMEOUT") || TextUtils.equals(checkedStatus, "PENDING_SETTLE")
					|| TextUtils.equals(checkedStatus, "PENDING_TRANSFER")
					|| TextUtils.equals(checkedStatus, "TRANSFERED")) {
				status = checkedStatus;
			}
		} else if (orderState == OrderState.ALL) {
			if (TextUtils.equals(checkedStatus, "CANCELED") || TextUtils.equals(checkedStatus, "APPLY_REFUND")
					|| TextUtils.equals(checkedStatus, "NEW_ORDER") || TextUtils.equals(checkedStatus, "ONGOING")
					|| TextUtils.equals(checkedStatus, "COMPLETED")) {
				status = checkedStatus;
			}
		}
		return status;
	}

	public ArrayList<Notice> getServiceNoticeList() {
		return serviceNoticeList;
	}

	public void setServiceNoticeList(ArrayList<Notice> serviceNoticeList) {
		this.serviceNoticeList = serviceNoticeList;
	}

	/**
	 * The context is used only on the first call; later calls ignore it and return the existing
	 * instance.
	 */
	public static OrderManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new OrderManager(context);
		}
		return mInstance;
	}

	/**
	 * Broadcast action names. ACTION_UPLOAD_SHARE_SUCCESS_MSG is the action that
	 * uploadShareSuccess's listener is built with.
	 */
	public static final String ACTION_LOAD_SOLD_ORDER_COUNT = "com.android.daowaymerchant" + ".ACTION_LOAD_SOLD_ORDER_COUNT";
	public static final String ACTION_ODRDER_PAYMENT = "com.android.daowaymerchant" + ".ACTION_ODRDER_PAYMENT";

	public static final String ACTION_UPLOAD_SHARE_SUCCESS_MSG = "com.android.daowaymerchant" +
			".ACTION_UPLOAD_SHARE_SUCCESS_MSG";

	/**
	 * Lists the orders sold by userId for a client phone number. A non-empty orderId fetches that
	 * single order; otherwise up to count orders are fetched.
	 */
	public void loadMyOrdersForClient(String userId, String phoneNumber, String orderId, int count, OrderState state,
			String vernier, MyDownloadListener listener) {
		// After this step mState equals state, whichever branch runs.
		if (state != mState || MyTextUtil.isEmptyString(vernier)) {
			mState = state;
		}

		StringBuilder sb = new StringBuilder(DaowayApplication.BASE_URL);
		sb.append("/daoway/rest/orders/v5/sold_by/").append(userId)
				.append("?phone=");
		// The phone number and vernier are URL-encoded. userId and orderId are appended as given.
		sb.append(Util.getStringByURLEncode(phoneNumber));

		if (!MyTextUtil.isEmptyString(orderId)) {
			sb.append("&size=1&orderId=");
			sb.append(orderId);
		} else {
			sb.append("&size=").append(count);
		}

		if (state != OrderState.ALL) {
			sb.append("&status=").append(state.toString());
		}
		if (!TextUtils.isEmpty(vernier)) {
			sb.append("&vernier=");
			sb.append(Util.getStringByURLEncode(vernier));
		}

		DownloadTask task = new DownloadTask();
		task.mUrl = sb.toString();
		task.mTag = "loadMyOrdersForClient";
		// The id includes vernier, so calls with different vernier values get different ids; a
		// null vernier gives "loadMyOrdersForClientnull".
		task.mId = "loadMyOrdersForClient" + vernier;
		task.cookieStatus = 2;

		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Lists orders for the logged-in seller. NEW_TASK uses the order-pool endpoint with a start
	 * offset. Every other state uses the sold_by endpoint, which takes a size but no start.
	 */
	public void loadMyOrdersForSeller(String vernier, int start, int count, OrderState state, String orderId,
			String sortBy, String techStatus, String status, MyDownloadListener listener) {
		StringBuilder sb = new StringBuilder(DaowayApplication.BASE_URL);
		if (state == OrderState.NEW_TASK) {
			sb.append("/daoway/rest/orders/").append(DaowayApplication.getLoginUserId()).append("/order_pool_seller");
			if (!MyTextUtil.isEmptyString(orderId)) {
				sb.append("?start=0&size=1&orderId=");
				sb.append(orderId);
			} else {
				sb.append("?start=").append(start);
				sb.append("&size=").append(count);
			}
		} else {
			sb.append("/daoway/rest/orders/v5/sold_by/").append(DaowayApplication.getLoginUserId());
			if (!MyTextUtil.isEmptyString(orderId)) {
				sb.append("?size=1&orderId=");
				sb.append(orderId);
			} else {
				sb.append("?size=").append(count);
			}
			// The status argument goes into the vernier query parameter, URL-encoded, and only on
			// the sold_by path.
			if (!TextUtils.isEmpty(status)) {
				sb.append("&vernier=");
				sb.append(Util.getStringByURLEncode(status));
			}
		}

		// Only these three states add a status filter, so NEW_TASK and ALL requests carry none.
		if (state == OrderState.TODO || state == OrderState.IN_PROGRESS || state == OrderState.COMPLETED) {
			sb.append("&status=").append(state.toString());
		}

		// This vernier is appended as raw query text after earlier parameters, so it must already
		// start with "&" and be encoded.
		if (!TextUtils.isEmpty(vernier)) {
			sb.append(vernier);
		}

		if (state == OrderState.TODO) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&todoStatus=").append(techStatus);
			}
		} else if (state == OrderState.COMPLETED) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&completedStatus=").append(techStatus);
			}
		} else if (state == OrderState.ALL) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&allStatus=").append(techStatus);
			}
		} else {
			if (!MyTextUtil.isEmptyString(sortBy)) {
				sb.append("&sortBy=").append(sortBy);
			}
			if (!MyTextUtil.isEmptyString(techStatus)) {
				sb.append("&techStatus=").append(techStatus);
			}
		}

		DownloadTask task = new DownloadTask();
		task.mUrl = sb.toString();
		task.mTag = "loadMyOrdersForSeller";
		// The id combines state and techStatus but not start, vernier or orderId, so different
		// pages of the same tab and filter share an id.
		task.mId = "loadMyOrdersForSeller" + state.toString() + techStatus;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Fetches the order count with the same filters as loadMyOrdersForSeller. For NEW_TASK it
	 * returns at once, so no request starts and the listener is never called.
	 */
	public void loadMyOrdersTagCount(String vernier, OrderState state, String techStatus, MyDownloadListener listener) {
		if (state == OrderState.NEW_TASK) {
			return;
		}
		StringBuilder sb = new StringBuilder(DaowayApplication.BASE_URL);
		// The fixed "start=0" opens the query string so that every later parameter can begin with
		// "&".
		sb.append("/daoway/rest/orders/count/sold_by/").append(DaowayApplication.getLoginUserId())
				.append("?start=0");

		if (state == OrderState.TODO || state == OrderState.IN_PROGRESS || state == OrderState.COMPLETED) {
			sb.append("&status=").append(state.toString());
		}

		if (!TextUtils.isEmpty(vernier)) {
			sb.append(vernier);
		}

		if (state == OrderState.TODO) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&todoStatus=").append(techStatus);
			}
		} else if (state == OrderState.COMPLETED) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&completedStatus=").append(techStatus);
			}
		} else if (state == OrderState.ALL) {
			if (!TextUtils.isEmpty(techStatus)) {
				sb.append("&allStatus=").append(techStatus);
			}
		} else if (!MyTextUtil.isEmptyString(techStatus)) {
			sb.append("&techStatus=").append(techStatus);
		}

		DownloadTask task = new DownloadTask();
		task.mUrl = sb.toString();
		task.mTag = "loadMyOrdersTagCount";
		// The id depends only on the state, so counts for different techStatus filters of one
		// state share an id.
		task.mId = "loadMyOrdersTagCount" + state.toString();
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Fetches orders pushed to one technician, 20 at a time from offset start.
	 */
	public void loadSendOrderLists(String technicianId, int start, MyDownloadListener listener) {
		String baseUrl = DaowayApplication.BASE_URL;
		String userId = DaowayApplication.getLoginUserId();

		DownloadTask task = new DownloadTask();
		task.mUrl = baseUrl + "/daoway/rest/orders/push/" + userId + "?start=" + start + "&size=20&techUserId=" + technicianId;
		task.mTag = "loadSendOrderLists";
		task.mId = "loadSendOrderLists";
		task.cookieStatus = 2;

		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * When no user is cached, it first tries a login from local data and then calls itself again
	 * so the user check runs once more. If that login fails, it opens MainActivity and never calls
	 * the listener.
	 */
	public void loadOrderDetails(final String orderId, final MyDownloadListener listener) {
		User user = DaowayApplication.getUser(false);
		if (user == null) {
			UserManager.getInstance(mContext).loginFromLocal(new UserManager.LoginListener() {

				@Override
				public void onSuccess(User user) {
					loadOrderDetails(orderId, listener);
				}

				@Override
				public void onFail(String msg, int status, boolean isTimeOut) {
					Intent intent = new Intent(mContext, MainActivity.class);
					// This flag is needed because mContext is an application context, not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
		} else {
			String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId;
			DownloadTask task = new DownloadTask();
			task.mUrl = url;
			task.mTag = "loadOrderDetails";
			task.mId = "loadOrderDetails" + orderId;
			task.cookieStatus = 2;
			DownloadCenter.getInstance(mContext).start(task, listener);
		}
	}

	/**
	 * Rejects a refund request. reason is added as the note without the empty check that
	 * rejectOrder uses.
	 */
	public void requestCancelOrderNo(String orderId, String reason, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.addBodyParameter("note", reason);
		params.setPost(true);

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/seller_reject_refund";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "cancelOrder";
		// This method and requestCancelOrderYes share the tag and the id "cancelOrder" plus
		// orderId.
		task.mId = "cancelOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void requestCancelOrderYes(String orderId, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.setPost(true);

		// Approves the refund. Only the user id goes in the body.
		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/seller_approve_refund_v2";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "cancelOrder";
		task.mId = "cancelOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void requestRestartOrder(String orderId, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.setPost(true);

		// Posts to the order's recovery endpoint, with only the user id in the body.
		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/recovery";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "requestRestartOrder";
		task.mId = "requestRestartOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Confirms an order using the default model "confirm".
	 */
	public void acceptOrder(String orderId, Technician technician, MyDownloadListener listener) {
		acceptOrder(orderId, "confirm", technician, listener);
	}

	public void acceptOrder(String orderId, String confirmType, Technician technician, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.setPost(true);
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.addBodyParameter("model", confirmType);
		// Each technician field is sent only when it is non-empty. A null technician sends just
		// userId and model.
		if (technician != null) {
			if (!TextUtils.isEmpty(technician.getName())) {
				params.addBodyParameter("technicianName", technician.getName());
			}
			if (!TextUtils.isEmpty(technician.getDwid())) {
				params.addBodyParameter("dwid", technician.getDwid());
			}
			if (!TextUtils.isEmpty(technician.getPhone())) {
				params.addBodyParameter("technicianPhone", technician.getPhone());
			}
			if (!TextUtils.isEmpty(technician.getTechnicianId())) {
				params.addBodyParameter("technicianId", technician.getTechnicianId());
			}
			if (!TextUtils.isEmpty(technician.getPhotoURL())) {
				params.addBodyParameter("technicianPhoto", technician.getPhotoURL());
			}
		}

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/seller_confirm";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "acceptOrder";
		task.mId = "acceptOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void rejectOrder(String orderId, String reason, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		// The note is added only for a non-empty reason.
		if (!TextUtils.isEmpty(reason)) {
			params.addBodyParameter("note", reason);
		}
		params.setPost(true);

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/seller_reject";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "rejectOrder";
		task.mId = "rejectOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void partReturnOrder(String orderId, String reason, double bill, String type, MyDownloadListener
			listener) {

		RequestParams params = new RequestParams();
		// This endpoint's user key is "user_id", not the "userId" that most other requests here
		// use.
		params.addBodyParameter("user_id", DaowayApplication.getLoginUserId());
		params.addBodyParameter("note", reason);
		// bill is sent as text from String.valueOf, for example 12.5 becomes "12.5".
		params.addBodyParameter("bill", String.valueOf(bill));
		// type is skipped only when null; an empty string is still sent.
		if (type != null) {
			params.addBodyParameter("type", type);
		}
		params.setPost(true);

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/part_return";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "partReturnOrder";
		task.mId = "partReturnOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void requestFavoriteOrder(String orderId, int action, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.addBodyParameter("user_id", DaowayApplication.getLoginUserId());
		params.addBodyParameter("serviceId", DaowayApplication.getServiceId());
		// The int action goes out as the "state" field, together with the current service id from
		// DaowayApplication.
		params.addBodyParameter("state", action);
		params.setPost(true);

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/follow";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mTag = "requestFavoriteOrder";
		task.mId = "requestFavoriteOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	public void completeOrder(String orderId, MyDownloadListener listener) {

		RequestParams params = new RequestParams();
		params.setPost(true);
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/seller_complete";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		// Posts to seller_complete under the tag and id prefix "confirmOrder".
		task.mTag = "confirmOrder";
		task.mId = "confirmOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Posts a reply to a comment on the current service. Any exception while building or starting
	 * the request is caught and reported through listener.onFail with a fixed retry message, so
	 * listener must be non-null on that path.
	 */
	public void commentReply(String commentId, String replyText, MyDownloadListener listener) {
		try {
			RequestParams params = new RequestParams();
			params.setPost(true);
			params.addBodyParameter("comment", replyText);

			String serviceId = DaowayApplication.getServiceId();
			String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + serviceId + "/comments/" + commentId;

			DownloadTask task = new DownloadTask();
			task.mUrl = url;
			task.requestParams = params;
			task.mTag = "commentReply";
			task.mId = "commentReply" + commentId;
			task.cookieStatus = 2;

			DownloadCenter.getInstance(mContext).start(task, listener);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFail("请重试一下", false);
		}
	}

	/**
	 * Enum names are sent as the status value through toString, for example "IN_PROGRESS".
	 */
	public enum OrderState {
		NEW_TASK, TODO, IN_PROGRESS, COMPLETED, ALL
	}

	public void uploadShareSuccess(String currentOrderId) {
		// The listener does no extra parsing of its own, because onReturnOk is empty. It
		// rebroadcasts the Intent it is given once parsing is over.
		MyDownloadListener1 listener = new MyDownloadListener1(ACTION_UPLOAD_SHARE_SUCCESS_MSG) {
			@Override
			public void onParseOver(Intent intent) {
				// setPackage limits delivery of the broadcast to receivers in this app.
				mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
			}

			@Override
			public void onReturnOk(JSONObject jsonRoot, Intent intent) throws Exception {

			}
		};

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.setPost(true);

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + currentOrderId + "/buyer_share";

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		// No mTag is set; only the id identifies this task.
		task.mId = "uploadShareSuccess" + currentOrderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * Sends the edited price lines as a JSON body. Each Price becomes an object with priceId,
	 * quantity and price.
	 */
	public void modifyOrder(String orderId, ArrayList<Price> arrList, MyDownloadListener listener) {
		JSONObject json = new JSONObject();
		try {
			JSONArray arr = new JSONArray();
			for (Price price : arrList) {
				JSONObject ob = new JSONObject();
				ob.put("priceId", price.getId());
				ob.put("quantity", price.getQuantity());
				ob.put("price", price.getPrice());
				arr.put(ob);
			}
			json.put("items", arr);
			// json goes to DaowayApplication.setHttpRequestAppVersion before serialization, so
			// anything that call adds is sent too.
			DaowayApplication.setHttpRequestAppVersion(json);
		} catch (JSONException e) {
			// A JSONException is only logged, and the request below is still sent with whatever
			// json holds at that point.
			e.printStackTrace();
		}

		RequestParams params = new RequestParams();
		params.setPost(true);
		params.setRequestMethod("POST");
		params.setContentType("application/json");
		// The JSON text travels through setQueryString, with the content type set to
		// application/json.
		params.setQueryString(json.toString());

		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/modify/" + orderId;

		DownloadTask task = new DownloadTask();
		task.requestParams = params;
		task.mUrl = url;
		task.mId = "modifyOrder" + orderId;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * 下单
	 */
	public void loadCreateOrderSubmit(ArrayList<Price> arr, double money, boolean isPlatform, Address address, String serviceId,
			String appTime, String message, int isPaid, String type, String recordingStuff, MyDownloadListener listener) {
		// Without a logged-in user it calls onFail with an empty message and sends nothing.
		User user = DaowayApplication.getLoginUser();
		if (user == null) {
			listener.onFail("", false);
			return;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("userId", user.getUserId());
			json.put("serviceId", serviceId);
			json.put("salary", money);
			json.put("isPlatform", isPlatform);

			json.put("phone", address.getPhone());
			json.put("contactPerson", address.getContactPerson());
			String city = address.getCity();
			// Address fields are sent only when the city is non-null. A null address throws inside
			// the try block, and the listener fails and nothing is sent.
			if (city != null) {
				// The coordinates are sent twice, under addrLat/addrLot and under lat/lot.
				double lat = address.getLat(), lot = address.getLot();
				json.put("addrLat", lat);
				json.put("addrLot", lot);
				json.put("lat", lat);
				json.put("lot", lot);
				String area = MyTextUtil.getStringDefaultEmpty(address.getArea()), street = MyTextUtil
						.getStringDefaultEmpty(address.getName());
				json.put("city", city);
				json.put("street", street);
				json.put("communityId", address.getCommunityId());
				String house = address.getDoorNum();
				// The address text is "city areastreet", with " house" added when a door number is
				// present. For example, city "A", area "B", street "C" gives "A BC", and with door
				// "5" it gives "A BC 5".
				if (MyTextUtil.isEmptyString(house)) {
					json.put("house", "");
					json.put("address", String.format("%s %s%s", city, area, street));
				} else {
					json.put("house", address.getDoorNum());
					json.put("address", String.format("%s %s%s %s", city, area, street, house));
				}
			}
			json.put("note", message);
			// appointTime is omitted when empty, instead of being sent blank.
			if (!TextUtils.isEmpty(appTime)) {
				json.put("appointTime", appTime);
			}

			JSONArray ja = new JSONArray();
			// Only checked prices with a quantity above zero are sent, so if none qualify an empty
			// items array is sent. skuName and skuPrice are added only when skuName is non-empty.
			for (Price price : arr) {
				if (price.isChecked() && price.getQuantity() > 0) {
					JSONObject ob2 = new JSONObject();
					ob2.put("priceId", price.getId());
					ob2.put("quantity", price.getQuantity());
					String skuName = price.getSkuName();
					if (!TextUtils.isEmpty(skuName)){
						ob2.put("skuName", skuName);
						ob2.put("skuPrice", price.getSkuPrice());
					}
					ja.put(ob2);
				}
			}

			json.put("items", ja);
			json.put("isPaid", isPaid);

			if (!MyTextUtil.isEmptyString(type)) {
				json.put("thirdChannel", type);
			}

			// The recordingStuff argument goes out under the key "recordingStaff".
			if (!MyTextUtil.isEmptyString(recordingStuff)) {
				json.put("recordingStaff", recordingStuff);
			}

			DaowayApplication.setHttpRequestAppVersion(json);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFail("请重试一下", false);
			return;
		}

		RequestParams params = new RequestParams();
		params.setContentType("application/json");
		params.setPost(true);
		params.setQueryString(json.toString());

		String url = DaowayApplication.BASE_URL + "/daoway/rest/orders/create/by_seller";

		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.requestParams = params;
		task.mTag = "orderSubmitdriver";
		// The tag and id are fixed, so every order submission shares the same task id.
		task.mId = "orderSubmitdriver";
		task.cookieStatus = 2;
		DownloadCenter.getInstance(mContext).start(task, listener);
	}

	/**
	 * 订单看上传照片图片
	 */
	public void loadOrderServiceNoteImgUpload(Uri image, MyDownloadListener listener) {
		// A multipart upload of one image Uri as the "file" part, marked with type "noteImg", to
		// the seller's upload endpoint.
		RequestParams params = new RequestParams();
		params.setContentType("multipart/form-data");
		params.setPost(true);
		params.addBodyParameter("type", "noteImg");
		params.addBodyParameter("file", image);

		String userId = DaowayApplication.getLoginUserId();
		String url = DaowayApplication.BASE_URL + "/daoway/rest/file/upload/by_seller/" + userId;

		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadOrderNoteImgUpload";
		// The id includes the Uri's string form, so each distinct image gets its own id.
		task.mId = "loadOrderNoteImgUpload" + image;
		task.requestParams = params;
		task.cookieStatus = 2;
		// This is the only request here that also sets a cookiePath.
		task.cookiePath = "linjiacookie";

		DownloadCenter.getInstance(mContext).start(task, listener);
	}
}
