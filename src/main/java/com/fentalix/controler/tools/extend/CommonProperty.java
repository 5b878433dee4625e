/*
 * Gathers device and app details for the running app: a device identifier, version name and code,
 * OS release, screen size, app label, manifest meta-data, days since install and key-value pairs
 * from an asset file. A single shared instance holds the application context, and most getters
 * load their value on first call and cache it in a field, so later calls reuse it.
 */
package com.fentalix.controler.tools.extend;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.android.control.tool.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CommonProperty {

	/**
	 * -1 marks "not yet read"; a failed lookup caches 0, so it is not retried.
	 */
	private int versionCode = -1;
	private String versionName;
	private String imei;
	private Context context;
	private static CommonProperty instance;
	/**
	 * 0 means the stored value has not been read yet; -1 means no install time was stored.
	 */
	private int installTime;

	/**
	 * SimpleDateFormat and Calendar are not thread-safe, so each thread gets its own copy.
	 */
	private ThreadLocal<SimpleDateFormat> dateFormaThreadLocal = new ThreadLocal<SimpleDateFormat>();
	private ThreadLocal<Calendar> calendarThreadLocal = new ThreadLocal<Calendar>();
	/**
	 * Filled once from the "lf.pro" asset on the first lookup.
	 */
	private Map<String, String> keyValueMap;

	private CommonProperty(Context context) {
		// Keeps the application context so the singleton does not hold on to an Activity.
		this.context = context.getApplicationContext();

	}

	public static synchronized CommonProperty getInstance(Context context) {
		if (instance == null) {
			instance = new CommonProperty(context);
		}

		return instance;
	}

	/**
	 * Tries the telephony device id, then ANDROID_ID, then the Wi-Fi MAC address, stopping at the
	 * first non-empty value; if all fail it caches "" so the chain is not run again.
	 */
	public String getImei() {
		if (imei == null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				try {
					imei = tm.getDeviceId();
					LogUtil.info(CommonProperty.class, "imei:getDeviceId");
				} catch (SecurityException e) {
					LogUtil.info(CommonProperty.class, "imei:getDeviceId unavailable");
				}
			}
			if (TextUtils.isEmpty(imei)) {
				imei = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
				if (TextUtils.isEmpty(imei)) {
					LogUtil.info(CommonProperty.class, "获取不到imei");
				} else {
					LogUtil.info(CommonProperty.class, "imei:android_id");
				}

			}

			// Mac地址
			if (TextUtils.isEmpty(imei)) {
				try {
					WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiMan.getConnectionInfo();
					imei = wifiInfo.getMacAddress();
					LogUtil.info(CommonProperty.class, "imei:getMacAddress");
				} catch (Exception e) {
					LogUtil.info(CommonProperty.class, "获取Mac地址失败");
				}
			}
			if (TextUtils.isEmpty(imei)) {
				imei = "";
			}

		}
		LogUtil.info(CommonProperty.class, "imei == " + imei);
		return imei;
	}

	public String getVersionName() {
		if (versionName == null) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionName = packageInfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				versionName = "";
			}
		}
		return versionName;
	}

	public int getVersionCode() {
		// Reads both values from the same PackageInfo lookup as getVersionName.
		if (versionCode == -1) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionCode = packageInfo.versionCode;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				versionCode = 0;
			}
		}
		return versionCode;
	}

	public String getSysVer() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Returns {width, height} in pixels of the default display.
	 */
	public int[] getDisplayWithAndHeight() {
		int[] arr = new int[2];
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		arr[0] = display.getWidth();
		arr[1] = display.getHeight();
		return arr;
	}

	public String getAppName() {
		String appName;
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Resolves the manifest label resource into a string in the current locale.
			appName = context.getString(applicationInfo.labelRes);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			appName = "";
		}
		return appName;
	}

	public String getMetaData(String key) {
		try {
			ApplicationInfo applicationinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = applicationinfo.metaData;
			if (bundle != null) {
				String value = bundle.getString(key);
				// With no string under the key, the int value is used; Bundle reports a missing
				// int as 0, so the result is then "0".
				if (value == null) {
					value = String.valueOf(bundle.getInt(key));
				}
				if (value == null) {
					return "";
				}
				return value;
			}
		} catch (NameNotFoundException e) {
			LogUtil.info(CommonProperty.class, "getMetaData-没有找到键：" + key);
		}
		return "";
	}

	public int getUseDays() {
		if (installTime == 0) {
			// Reads the stored install day as a yyyyMMdd number.
			installTime = context.getSharedPreferences("lf_apprecord", Context.MODE_PRIVATE).getInt("installTime", -1);
		}

		SimpleDateFormat sdf = dateFormaThreadLocal.get();
		if (sdf == null) {
			sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			dateFormaThreadLocal.set(sdf);
		}

		Calendar calendar = calendarThreadLocal.get();
		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendarThreadLocal.set(calendar);
		}

		int todayInt = Integer.parseInt(sdf.format(new Date()));

		// No stored install time counts as the first day of use.
		if (installTime == -1) {
			return 1;
		}

		try {
			Date install = sdf.parse(installTime + "");
			calendar.setTime(install);
			long installfMils = calendar.getTimeInMillis();

			Date today = sdf.parse(todayInt + "");
			calendar.setTime(today);
			long todayMils = calendar.getTimeInMillis();

			// Both days are parsed at midnight, so the difference divides into whole days: an
			// install three days ago gives 3, while today's install gives 0, which is raised to 1
			// below so the count starts at 1.
			long offsetDays = (todayMils - installfMils) / (1000 * 60 * 60 * 24);
			int retVal = (int) offsetDays;
			if (retVal == 0) {
				retVal = 1;
			}
			return retVal;
		} catch (ParseException e) {
			e.printStackTrace();
			return 1;
		}
	}

	public String getCustomProFromAsset(String key) {
		if (keyValueMap == null) {
			keyValueMap = new HashMap<String, String>();
			AssetManager am = context.getAssets();
			try {
				// Lines are split on "=": only lines with exactly one "=" are kept and trimmed,
				// and a later duplicate key overwrites an earlier one.
				InputStream is = am.open("lf.pro");
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				String line = null;
				while ((line = br.readLine()) != null) {
					String[] arr = line.split("=");
					if (arr.length == 2) {
						String k = arr[0].trim();
						String v = arr[1].trim();
						keyValueMap.put(k, v);
					}
				}
				br.close();
			} catch (IOException e) {
				// On a read error the map keeps what was loaded so far and is not reloaded later.
				e.printStackTrace();
			}
		}
		// Returns null for a key not in the file.
		return keyValueMap.get(key);
	}

}
