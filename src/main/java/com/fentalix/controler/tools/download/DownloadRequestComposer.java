/*
 * Prepares the URL, parameters and header values for a download task before its HTTP connection is
 * opened. `compose` picks one of four paths. With `RequestParams`, device and user ids are first
 * added to the body; then a multipart upload also gets ids in its query and a longer timeout, an
 * ECDH task gets a timestamp and signature built by `RequestParams`, and a GET request gets its
 * query appended. Without `RequestParams`, the ids and channel are merged into the URL query,
 * which may be HMAC-signed. The resulting `PreparedRequest` is later copied onto the connection by
 * `applyHeaders`.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.control.tool.DevicesInfoUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.fentalix.controler.tools.ECDSAEncryptionHelper;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.SecretKey;

final class DownloadRequestComposer {

    private DownloadRequestComposer() {
    }

    /**
     * Returns null for a null, empty or whitespace-only URL, so callers must handle that. This
     * method changes its inputs: it may raise `task.mTimeout` and adds parameters to
     * `task.requestParams`. Application state (device id, user, server key) is read fresh on every
     * call.
     */
    static PreparedRequest compose(Context context, DownloadTask task) {
        String url = task.mUrl;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return null;
        }

        RequestParams requestParams = task.requestParams;
        String udid = DaowayApplication.getOaid(false);
        String versionName = DevicesInfoUtil.getAppVersion(context);
        User user = DaowayApplication.getUser(false);

        String timestamp = null;
        String signature = null;
        if (requestParams != null) {
            // Defaults are added before branching so that the upload query string and the
            // encrypted signature both include the ids.
            appendDefaultBodyParams(requestParams, udid, user);
            if (isUploadRequest(requestParams)) {
                // 90000 ms is 90 seconds.
                task.mTimeout = 90000L;
                url = appendUploadQuery(url, requestParams, user);
            } else if (task.useEcdhEncryption && DaowayApplication.getServerPublicKey() != null) {
                ECDSAEncryptionHelper helper = task.getEcdhHelper();
                timestamp = String.valueOf(System.currentTimeMillis());
                // The content type must equal "application/json" exactly for the JSON signing
                // variant; anything else, including a value with a charset suffix, uses the form
                // variant.
                if (TextUtils.equals(requestParams.getContentType(), "application/json")) {
                    signature = requestParams.getQueryStringJsonEncrypted(helper, timestamp);
                } else {
                    signature = requestParams.getQueryStringEncrypted(helper, timestamp);
                }
            } else if ("GET".equalsIgnoreCase(resolveRequestMethod(task, requestParams))) {
                url = appendQuery(url, requestParams.getQueryString());
            }
        } else {
            // The helper is passed only when encryption is both requested and possible; the callee
            // repeats the check before signing.
            PreparedUrl preparedUrl = prepareUrlWithDefaultQuery(
                    url,
                    udid,
                    user,
                    task,
                    task.useEcdhEncryption && DaowayApplication.getServerPublicKey() != null
                            ? task.getEcdhHelper()
                            : null);
            url = preparedUrl.url;
            timestamp = preparedUrl.timestamp;
            signature = preparedUrl.signature;
        }

        return new PreparedRequest(url, requestParams, versionName, task.getClientPublicKey(), timestamp, signature);
    }

    /**
     * `HttpURLConnection.setRequestProperty` throws `IllegalStateException` once the connection is
     * connected, so this must run before connecting.
     */
    static void applyHeaders(HttpURLConnection connection, PreparedRequest preparedRequest) {
        connection.setRequestProperty("Charset", "utf-8");
        connection.setRequestProperty("appVersion", preparedRequest.versionName);
        connection.setRequestProperty("Referer", "https://www.app-host.example");
        connection.setRequestProperty("publickey", preparedRequest.clientPublicKey);

        // Both values must be present. Uploads, plain GETs and unsigned tasks send neither header.
        if (preparedRequest.timestamp != null && preparedRequest.signature != null) {
            connection.setRequestProperty("timestamp", preparedRequest.timestamp);
            connection.setRequestProperty("sigin", preparedRequest.signature);
        }
    }

    /**
     * A method from `RequestParams` wins over `task.requestMethod`, and "GET" is the last default.
     * For example, a POST `RequestParams` on a task whose `requestMethod` is "GET" resolves to
     * POST.
     */
    static String resolveRequestMethod(DownloadTask task, RequestParams requestParams) {
        if (requestParams != null) {
            return requestParams.getRequestMethod();
        }
        if (task.requestMethod != null) {
            return task.requestMethod;
        }
        return "GET";
    }

    private static void appendDefaultBodyParams(RequestParams requestParams, String udid, User user) {
        if (!MyTextUtil.isEmptyString(udid)) {
            requestParams.addBodyParameter("udid", udid);
            requestParams.addBodyParameter("imei", udid);
        }

        // A caller-supplied `userId` is kept, whereas udid, imei and adminId are added whenever
        // they are available.
        if (!MyTextUtil.isEmptyString(DaowayApplication.getLoginUserId())
                && !requestParams.getParamMap().containsKey("userId")) {
            requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        }

        if (user != null && !MyTextUtil.isEmptyString(user.getId())) {
            requestParams.addBodyParameter("adminId", user.getId());
        }
    }

    /**
     * Matched as a prefix, so "multipart/form-data; boundary=xyz" counts as an upload.
     */
    private static boolean isUploadRequest(RequestParams requestParams) {
        return requestParams.getContentType() != null
                && requestParams.getContentType().startsWith("multipart/form-data");
    }

    private static String appendUploadQuery(String url, RequestParams requestParams, User user) {
        String queryString = requestParams.getQueryString();
        if (!TextUtils.isEmpty(queryString)) {
            url = appendQuery(url, queryString);
        }

        // The key is matched together with its "?" or "&" separator, so a key such as
        // "ownerUserId=" is not mistaken for an existing `userId`.
        if (!MyTextUtil.isEmptyString(DaowayApplication.getLoginUserId())
                && !url.contains("?userId=")
                && !url.contains("&userId=")) {
            url = appendQuery(url, "userId=" + DaowayApplication.getLoginUserId());
        }
        if (user != null && !MyTextUtil.isEmptyString(user.getId())
                && !url.contains("?adminId=")
                && !url.contains("&adminId=")) {
            url = appendQuery(url, "adminId=" + user.getId());
        }
        return url;
    }

    /**
     * The incoming query is parsed into a map and the URL is cut back to its path; the query is
     * then rebuilt from the map. For example, "h/p?a=1" becomes path "h/p" plus `{a=1}` and the
     * added defaults.
     */
    private static PreparedUrl prepareUrlWithDefaultQuery(String url, String udid, User user, DownloadTask task,
                                                          ECDSAEncryptionHelper ecdhHelper) {
        HashMap<String, String> urlParams = Util.parserUrlParams(url);
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        // The device id overwrites any imei or udid already in the URL, while `userId` and
        // `channel` are added only when absent.
        if (!TextUtils.isEmpty(udid)) {
            urlParams.put("imei", udid);
            urlParams.put("udid", udid);
        }
        // This path takes userId from user.getUserId(), while the others use getLoginUserId.
        if (user != null && !urlParams.containsKey("userId")) {
            urlParams.put("userId", user.getUserId());
        }
        if (user != null && !MyTextUtil.isEmptyString(user.getId())) {
            urlParams.put("adminId", user.getId());
        }
        if (!urlParams.containsKey("channel")) {
            urlParams.put("channel", DaowayApplication.getUmengChannel());
        }

        String timestamp = null;
        String signature = null;
        if (task.useEcdhEncryption && DaowayApplication.getServerPublicKey() != null && ecdhHelper != null) {
            // Sign the sorted parameters plus timestamp with a key derived from the server's public key
            StringBuilder paramsString = getSortedUrlParams(urlParams);
            // The same timestamp string is returned and sent as the "timestamp" header, so the
            // signed text is "sortedParams&timestamp=T". For example, `{b=2, a=1}` signs
            // "a=1&b=2&timestamp=T".
            timestamp = String.valueOf(System.currentTimeMillis());
            paramsString.append("&timestamp=").append(timestamp);
            SecretKey aesKey = ecdhHelper.deriveAESKeyFromPeerPublicKey(DaowayApplication.getServerPublicKey());
            signature = ecdhHelper.hmacSha256Base64(paramsString.toString(), aesKey);
        }

        // Entries with empty values are dropped. The emitted query follows `HashMap` iteration
        // order, which need not match the sorted order that was signed.
        return new PreparedUrl(url + "?" + getUrlParams(urlParams), timestamp, signature);
    }

    private static String appendQuery(String url, String queryString) {
        if (TextUtils.isEmpty(queryString)) {
            return url;
        }
        // For example, appending "y=2" to "a?x=1" gives "a?x=1&y=2", and to "a" gives "a?y=2".
        return url + (url.contains("?") ? "&" : "?") + queryString;
    }

    /**
     * Keys are sorted by `TreeMap` and empty values are skipped. Values are URL-decoded here, so
     * the signature covers decoded text while `getUrlParams` emits the values as stored.
     */
    private static StringBuilder getSortedUrlParams(Map<String, String> paramMap) {
        StringBuilder paramsString = new StringBuilder();
        if (paramMap != null && !paramMap.isEmpty()) {
            Map<String, String> treeMap = new TreeMap<>(paramMap);
            for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    if (paramsString.length() > 0) {
                        paramsString.append("&");
                    }
                    paramsString.append(entry.getKey())
                            .append("=")
                            .append(Util.getStringByURLDecode(entry.getValue()));
                }
            }
        }
        return paramsString;
    }

    /**
     * Unsorted, with no encoding or decoding applied.
     */
    private static StringBuilder getUrlParams(Map<String, String> paramMap) {
        StringBuilder paramsString = new StringBuilder();
        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    if (paramsString.length() > 0) {
                        paramsString.append("&");
                    }
                    paramsString.append(entry.getKey())
                            .append("=")
                            .append(entry.getValue());
                }
            }
        }
        return paramsString;
    }

    /**
     * Immutable result of `compose`, read by `applyHeaders` and by the code that opens the
     * connection; `timestamp` and `signature` are either both set or both null.
     */
    static final class PreparedRequest {
        final String url;
        final RequestParams requestParams;
        final String versionName;
        final String clientPublicKey;
        final String timestamp;
        final String signature;

        PreparedRequest(String url, RequestParams requestParams, String versionName, String clientPublicKey,
                        String timestamp, String signature) {
            this.url = url;
            this.requestParams = requestParams;
            this.versionName = versionName;
            this.clientPublicKey = clientPublicKey;
            this.timestamp = timestamp;
            this.signature = signature;
        }
    }

    /**
     * Result of the path without `RequestParams`: the rebuilt URL plus an optional timestamp and
     * signature.
     */
    private static final class PreparedUrl {
        final String url;
        final String timestamp;
        final String signature;

        PreparedUrl(String url, String timestamp, String signature) {
            this.url = url;
            this.timestamp = timestamp;
            this.signature = signature;
        }
    }
}
