/*
 * Collects text fields, files and content Uris for an HTTP request, and turns the text fields into
 * either a query string or a signature. Adding a File or Uri switches the request to POST and sets
 * a multipart content type with one random boundary. getQueryString joins the fields in map order.
 * getQueryStringEncrypted sorts the fields by key, drops empty values and signs them with a
 * timestamp. getQueryStringJsonEncrypted instead signs a JSON body set through setQueryString,
 * after sorting its object keys at every depth.
 */
package com.fentalix.controler.tools.download;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.application.DaowayApplication;
import com.android.control.tool.Util;
import com.fentalix.controler.tools.ECDSAEncryptionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.SecretKey;

/**
 *	
 *	网络请求参数容器类，构造请求参数
 */
public class RequestParams {
	public final static String CONTENT_TYPE_JSON = "application/json";
	public final static String CONTENT_TYPE_UPLOAD_FILE = "multipart/form-data";
	public final static String METHOD_GET  ="GET";
	public final static String METHOD_POST ="POST";
	public final static String METHOD_PUT  ="PUT";
	public final static String METHOD_DELETE ="DELETE";
	/**
	 * When set through setQueryString, getQueryString returns this text unchanged and the JSON
	 * signing uses it as the body; null means the string is built from paramMap.
	 */
	private String queryString;

	private String requestMethod = METHOD_GET; // 默认GET请求
	/**
	 * Created on the first File or Uri field and reused after that, so every part of the form
	 * shares one separator.
	 */
	private String boundary;//表单分界线，标记不同字段的分界线


	/** 默认对所有字段做URLEncode处理 */
	private boolean isNeedURLEncode = true;

	/* 请求内容类型 */
	private String contentType ;

	/** 请求的文本字段 */
	private Map<String, String> paramMap;

	/** 文件等二进制流 */
	private Map<String, File> fileMap;

	/**
	 * Holds Uris that carry a scheme; Uris without a scheme but with a path go to fileMap as Files
	 * instead.
	 */
	private Map<String, Uri> mediaUriMap;

	/** 默认GET */
	public RequestParams() {
		paramMap = new HashMap<String, String>();
		fileMap = new HashMap<String, File>();
		mediaUriMap = new HashMap<String, Uri>();
	}

	public RequestParams(String requestMethodkey) {
		this.requestMethod = requestMethodkey;
		paramMap = new HashMap<String, String>();
		fileMap = new HashMap<String, File>();
		mediaUriMap = new HashMap<String, Uri>();
	}

	public void setNeedURLEncode(boolean isNeedURLEncode) {
		this.isNeedURLEncode = isNeedURLEncode;
	}

	// ---parameter---
	/** 添加字段 */
	public void addBodyParameter(String key, String value) {
		// A repeated key overwrites the earlier value, and the HashMap keeps no insertion order.
		paramMap.put(key, value);
	}

	/** 添加字段 */
	public void addBodyParameter(String key, int value) {
		addBodyParameter(key, String.valueOf(value));
	}

	/** 添加字段 */
	public void addBodyParameter(String key, long value) {
		addBodyParameter(key, String.valueOf(value));
	}

	/** 添加字段 */
	public void addBodyParameter(String key, double value) {
		addBodyParameter(key, String.valueOf(value));
	}

	/** 添加字段 */
	public void addBodyParameter(String key, float value) {
		addBodyParameter(key, String.valueOf(value));
	}

	/** 添加字段 */
	public void addBodyParameter(String key, boolean value) {
		addBodyParameter(key, String.valueOf(value));
	}

	/** 添加字段 */
	public void addBodyParameter(String key, File file) {
		if(boundary == null){
			boundary = UUID.randomUUID().toString();
		}
		// Any file forces POST and the multipart type, replacing an earlier method or
		// setContentType value; a later setPost(false) or setContentType can still change them
		// again.
		this.requestMethod = RequestParams.METHOD_POST;

		this.contentType = RequestParams.CONTENT_TYPE_UPLOAD_FILE +";" +"boundary="+boundary;
		fileMap.put(key, file);
	}

	public void addBodyParameter(String key, Uri uri) {
		if(boundary == null){
			boundary = UUID.randomUUID().toString();
		}
		this.requestMethod = RequestParams.METHOD_POST;
		this.contentType = RequestParams.CONTENT_TYPE_UPLOAD_FILE +";" +"boundary="+boundary;
		// For example, a Uri parsed from "/sdcard/a.jpg" has no scheme and is stored as a File,
		// while a "content:" Uri is kept in mediaUriMap.
		if(TextUtils.isEmpty(uri.getScheme())&&uri.getPath()!=null){ //本地文件
			//TODO 是否需要查询媒体库？还是 media库不存在的媒体文件？
			fileMap.put(key, new File(uri.getPath()));
		}else {
			mediaUriMap.put(key, uri);
		}
	}
	// ---get/set---

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @return 请求是否为POST
	 */
	public boolean isPost() {
		return RequestParams.METHOD_POST.equals(requestMethod);
	}

	/**
	 * @param post 是 POST 否 GET
	 */
	public void setPost(boolean post) {
		if(post)
			this.requestMethod = RequestParams.METHOD_POST;
		else
			this.requestMethod = RequestParams.METHOD_GET;
	}

	public Map<String, String> getParamMap() {
		return paramMap;
	}

	public Map<String, File> getFileMap() {
		return fileMap;
	}
	public Map<String, Uri> getMediaUriMap(){
		return mediaUriMap;
	}


	public String getQueryString() {
		// A built string is not stored, so fields added later still show up on the next call.
		if(queryString!=null) return queryString;
		StringBuilder paramBuilder = new StringBuilder();
		// Any exception thrown inside the loop ends the building, and the pairs appended so far
		// are returned.
		try {
			Set<String> keys = paramMap.keySet();
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String value = paramMap.get(key);
				// Puts '&' only between pairs; pair order follows HashMap iteration, not the order
				// in which fields were added.
				if (paramBuilder.length() > 0) {
					paramBuilder.append("&");
				}
				paramBuilder.append(key);
				paramBuilder.append("=");
				// Only values are encoded; keys are appended as they are.
				if (isNeedURLEncode) {
					paramBuilder.append(Util.getStringByURLEncode(value));
				} else {
					paramBuilder.append(value);
				}
			}
		} catch (Exception e) {
		}
		return paramBuilder.toString();
	}

	private void appendSortedUrlParams(StringBuilder sb, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return;
		}
		// The TreeMap orders keys by natural String order, which is case-sensitive, so "B" sorts
		// before "a".
		Map<String, String> sortedParams = new TreeMap<String, String>(params);
		for (Map.Entry<String, String> param : sortedParams.entrySet()) {
			// A null or empty value drops the whole pair, key included; the values kept are
			// appended without URL encoding.
			if (TextUtils.isEmpty(param.getValue())) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(param.getKey());
			sb.append("=");
			sb.append(param.getValue());
		}
	}

	public String getQueryStringEncrypted(ECDSAEncryptionHelper encryptionHelper, String timestamp) {
		// With no fields at all, "" is returned without signing, even though a timestamp is given.
		if (paramMap == null || paramMap.isEmpty()) {
			return "";
		}
		StringBuilder signSourceBuilder = new StringBuilder();
		appendSortedUrlParams(signSourceBuilder, paramMap);
		// For example, a=1&b=2&timestamp=1000 is the string signed.
		String signSourceStr = signSourceBuilder.append("&timestamp=").append(timestamp).toString();
		// The key is derived again on each call from the server public key held by
		// DaowayApplication.
		SecretKey secret = encryptionHelper.deriveAESKeyFromPeerPublicKey(DaowayApplication.getServerPublicKey());
		return encryptionHelper.hmacSha256Base64(signSourceStr, secret);
	}
	
	public void setQueryString(String queryString){
		this.queryString=queryString;
	}

	public String getQueryStringJsonEncrypted(ECDSAEncryptionHelper encryptionHelper, String timestamp){
		// Only a body set through setQueryString can be signed; with none set, this returns null
		// rather than "".
		if(queryString==null)
			return null;
		// For example, {"b":1,"a":{"d":2,"c":3}} with timestamp 1000 is signed as
		// body={"a":{"c":3,"d":2},"b":1}&timestamp=1000.
		String signSourceBuilder = "body="+ normalizeJsonBody(queryString);
		String signSourceStr = signSourceBuilder + "&timestamp=" + timestamp;
		SecretKey secret = encryptionHelper.deriveAESKeyFromPeerPublicKey(DaowayApplication.getServerPublicKey());
		return encryptionHelper.hmacSha256Base64(signSourceStr, secret);
	}

	private static String normalizeJsonBody(String body) {
		try {
			Object root = JSON.parse(body);
			Object sortedRoot = sortJsonValue(root);
			return JSON.toJSONString(sortedRoot);
		} catch (Exception ignored) {
			// Text that does not parse as JSON is signed exactly as given.
			return body;
		}
	}

	/**
	 * Objects are rebuilt as TreeMaps, so serializing them lists keys alphabetically at every
	 * depth; arrays keep their element order, and scalars are returned unchanged.
	 */
	private static Object sortJsonValue(Object value) {
		if (value instanceof JSONObject) {
			JSONObject source = (JSONObject) value;
			TreeMap<String, Object> ordered = new TreeMap<String, Object>();
			for (Map.Entry<String, Object> entry : source.entrySet()) {
				ordered.put(entry.getKey(), sortJsonValue(entry.getValue()));
			}
			return ordered;
		}
		if (value instanceof JSONArray) {
			JSONArray source = (JSONArray) value;
			List<Object> list = new ArrayList<Object>(source.size());
			for (Object item : source) {
				list.add(sortJsonValue(item));
			}
			return list;
		}
		return value;
	}

	protected String getBoundary() {
		return boundary;
	}

	public String getRequestMethod(){
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

}
