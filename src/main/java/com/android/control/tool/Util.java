/*
 * Gathers static helpers used across the app: string checks and phone masking, file name and URL
 * parsing, number and price formatting, screen and network queries, coordinate conversion and map
 * zoom, and thumbnail URL markers. Many helpers swallow exceptions and return a default ("", 0,
 * false, null or the input) instead of throwing. The only shared state is two lazily cached
 * formatters and the last click time. getBaseUrl chains isTestUmengChannel, readSDFile and
 * getPropertiesUri: in the test channel it finds a named image in shared media storage, passes its
 * contents through AESUtils and parserUrlParams, and URL-decodes the resulting address.
 */
package com.android.control.tool;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.MenuList;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chatuidemo.activity.ChatCheckPermissionsActivity;
import com.easemob.chatuidemo.activity.MyChatActivity;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class Util {

    /**
     * Formatters built on first use by getDecimalFormat() and getDecimalFormat00(), then handed to
     * every later caller as the same instance.
     */
    private static DecimalFormat mDecimalFormat;
    private static DecimalFormat mDecimalFormat00;
    /**
     * Time in milliseconds of the last isFastDoubleClick call, shared by every caller in the
     * process; it starts at 0, so the first call sees a huge gap and returns false.
     */
    private static long lastClickTime;

    /**
     * Private constructor, because the class only offers static helpers.
     */
    private Util(){
    }

    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     * @return
     */
    public static boolean hasSDCard() {
        // Only the MEDIA_MOUNTED state counts; a read-only mount and every other state give false.
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    public static String packageMd5(Context context) {
        return MD5Util.MD5(context.getPackageName());
    }

    public static String getExtPath(){
        // Returns an empty string, not null, when external storage is not mounted, so callers must
        // check for "" before building paths on it.
        String path = "";
        if(hasSDCard()){
            path = Environment.getExternalStorageDirectory().getPath();
        }
        return path;
    }
    public static String getPackagePath(Context context){
        return context.getFilesDir().toString();
    }

    public static DecimalFormat getDecimalFormat(String pattern){
        // The decimal separator is forced to '.', so the text parses as a plain decimal number.
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.CHINA);
        decimalFormatSymbols.setDecimalSeparator('.');
        return new DecimalFormat(pattern, decimalFormatSymbols);
    }

    public static DecimalFormat getDecimalFormat(){
        // "####0.##" keeps at least one integer digit and at most two fraction digits, dropping
        // trailing zeros: 3.10 gives "3.1", 3.0 gives "3", 0.456 gives "0.46".
        if(mDecimalFormat == null){
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.CHINA);
            decimalFormatSymbols.setDecimalSeparator('.');
            mDecimalFormat = new DecimalFormat("####0.##", decimalFormatSymbols);
        }
        return mDecimalFormat;
    }

    public static DecimalFormat getDecimalFormat00(){
        // "####0.00" always prints two fraction digits: 3 gives "3.00" and 2.5 gives "2.50".
        if(mDecimalFormat00 == null){
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.CHINA);
            decimalFormatSymbols.setDecimalSeparator('.');
            mDecimalFormat00 = new DecimalFormat("####0.00", decimalFormatSymbols);
        }
        return mDecimalFormat00;
    }

    public static String getStringDefaultEmpty(String content){
        return getStringDefaultEmpty(content, "");
    }

    public static String getStringDefaultEmpty(String content, String def){
        // Because isEmptyString also treats the text "null" as empty, a "null" string is replaced
        // by def just like a real null.
        if(isEmptyString(content)){
            content = def;
        }
        return content;
    }

    public static boolean isEmptyString(String str){
        // The literal "null" in any case counts as empty, so "NULL" and "Null" give true, as do
        // null and "".
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
    }

    public static String replaceBlank(String str) {
        String dest = "";
        // Null input gives "" rather than null; otherwise all whitespace is removed, so "a b\tc\n"
        // becomes "abc".
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String getFileName(String filePath){
        if(filePath != null && filePath.length() > 0){
            // Strips the directory part and then the last extension: "/a/b/photo.v1.jpg" gives
            // "photo.v1". A '/' or '.' in the final position is left in place, and null or "" is
            // returned as given.
            int startPos = filePath.lastIndexOf('/');
            if(startPos > -1 && startPos < (filePath.length() - 1)){
                filePath = filePath.substring(startPos + 1);
            }
            int endPos = filePath.lastIndexOf('.');
            if(endPos > -1 && endPos < (filePath.length() - 1)){
                filePath = filePath.substring(0, endPos);
            }
        }
        return filePath;
    }

    public static String getExFileName(String fileName){
        if(fileName != null && fileName.length() > 0){
            // Returns the extension including its dot, so "clip.mp4" gives ".mp4"; no dot, a
            // trailing dot, null or "" all give "".
            int endPos = fileName.lastIndexOf('.');
            if(endPos > -1 && endPos < (fileName.length() - 1)){
                fileName = fileName.substring(endPos);
            }else{
                fileName = "";
            }
        }else{
            fileName = "";
        }
        return fileName;
    }

    /**
     * 获取本机IP地址
     * @param context
     * @return
     */
    public static String getLocalIpAddress(Context context) {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo != null && wifiInfo.getIpAddress() != 0){
            int ipAddress = wifiInfo.getIpAddress();
            String ip = String.format("%d.%d.%d.%d",
                    (ipAddress & 0xFF),
                    (ipAddress >> 8 & 0xFF),
                    (ipAddress >> 16 & 0xFF),
                    (ipAddress >> 24 & 0xFF));
            return ip;
        }

        try {
            // Fallback when Wi-Fi has no address: returns the first non-loopback address of any
            // interface in enumeration order, which may be IPv6. It returns null if none is found
            // or the enumeration throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }

    /**
     * 获得屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context){
        // A null context or any failure yields 0 rather than throwing, so callers that divide by
        // the width must handle 0.
        if(context != null){
            try {
                return context.getResources().getDisplayMetrics().widthPixels;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获得屏幕高度
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context){
        // As with the width, a null context or any failure yields 0.
        if(context != null){
            try {
                return context.getResources().getDisplayMetrics().heightPixels;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isScreenWidth600(Context context){
        // The threshold is 500dp converted to pixels through DisplayUtil.dip2px and compared with
        // the pixel width from getScreenWidth.
        int dp600 = DisplayUtil.dip2px(context, 500.0F);
        return getScreenWidth(context) >= dp600;
    }


    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Context context){
        int statusHeight = 0;
        try{
            // First asks for the public framework resource by name; a resourceId of 0 means it was
            // not found.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0){
                statusHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            // Fallback reads the identifier from the internal R$dimen class by reflection. Any
            // failure in either path is swallowed and 0 is returned.
            if(statusHeight == 0){
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int heightId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusHeight = context.getResources().getDimensionPixelSize(heightId);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 判断是否为快速重复点击
     * @return 两次点击间隔小于指定时间返回true,否则返回false
     */
    public static boolean isFastDoubleClick() {
        // Uses a default window of 300 ms.
        return isFastDoubleClick(300);
    }
    public static boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        // Every call overwrites lastClickTime, even one reported as fast, so taps 200 ms apart
        // keep returning true. A gap of exactly 0 ms, or a clock moved backwards, yields false.
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return 0 < timeD && timeD < interval;
    }

    public static boolean isPhoneNumber(String phone){
        // Null or "" is rejected before the regex. Otherwise exactly 11 ASCII digits pass, with no
        // check of the prefix.
        if(TextUtils.isEmpty(phone)){
            return false;
        }
        return isPhoneNumberValid(phone, "^[0-9]{11}$");
    }

    /**
     * 验证手机是否有效
     * @param phone 手机号码
     * @param regex 校验用的正则表达式
     * @return
     */
    public static boolean isPhoneNumberValid(String phone, String regex){
        // The pattern is compiled on every call and must match the whole string, not a substring.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static String replaceChatPhoneNumbers(String content, String from){
        // Null or empty content yields "" rather than null.
        if(TextUtils.isEmpty(content)){
            return "";
        }
        // Messages from these three senders are returned without masking.
        if(TextUtils.equals(from, "system")
                || TextUtils.equals(from, "assistant")
                || TextUtils.equals(from, "notice")){
            return content;
        }

        try {
            // 字段固定11位数字，第一位为1，目前不校验运营商，只掩盖中间4位
            Pattern pattern = Pattern.compile("(1)\\d{10}$*");
            // Each match is a run of 11 digits starting with '1'; for example "call 13812345678
            // now" becomes "call 138****5678 now".
            Matcher matcher = pattern.matcher(content);
            while(matcher.find()){
                String phone = matcher.group();
                if(phone.length() == 11){
                    // indexOf finds the first occurrence of this number in the current content,
                    // and the neighbour checks below use that position.
                    int index = content.indexOf(phone);
                    // 前后紧邻数字的不作为手机号处理
                    if(index > 0){
                        char front = content.charAt(index - 1);
                        if(Character.isDigit(front)){
                            continue;
                        }
                    }
                    if(index + 11 < content.length()){
                        char behind = content.charAt(index + 11);
                        if(Character.isDigit(behind)){
                            continue;
                        }
                    }
                    String newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                    // String.replace masks every occurrence of the same number at once, not only
                    // the matched one.
                    content = content.replace(phone, newPhone);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return content;
    }

    public static boolean isStringMatcher(String matcherStr, String regex){
        // Null or "" returns false without compiling the regex; otherwise the whole string must
        // match.
        if(TextUtils.isEmpty(matcherStr)){
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(matcherStr);
        return matcher.matches();
    }

    public static boolean isStringAllDigit(String str){
        // Character.isDigit also accepts non-ASCII Unicode digits such as full-width ones, not
        // only 0-9. An empty string gives false.
        if(TextUtils.isEmpty(str)){
            return false;
        }
        char[] charArray = str.toCharArray();
        for(char c : charArray){
            if(!Character.isDigit(c)){
                return false;
            }
        }
        return true;
    }

    public static int length(String paramString){
        // Counts display width: chars below 128 count 1 and every other UTF-16 unit counts 2, so
        // "ab中" gives 4. Null or "" gives 0.
        int strLen = 0;
        if (paramString != null && !"".equals(paramString)) {
            char[] chars = paramString.toCharArray();
            for (char aChar : chars) {
                if (isLetter(aChar)) {
                    strLen++;
                } else {
                    strLen += 2;
                }
            }
        }
        return strLen;
    }

    public static boolean isLetter(char c) {
        int k = 128;
        // Integer division by 128 is 0 only for values 0 to 127, so this is true exactly for ASCII
        // characters.
        return c / k == 0;
    }

    public static String priceFormat(double result){
        return priceFormat(result, null);
    }

    public static String priceFormat(double result, String unit){
        // Unlike getDecimalFormat, this formatter uses the default locale's symbols. It keeps at
        // most two fraction digits and drops trailing zeros.
        DecimalFormat format = new DecimalFormat("####0.##");
        // A missing unit, or the exact lowercase text "null", falls back to 元: 12.50 gives
        // "12.5元", and with unit "/hr" it gives "12.5/hr".
        if(TextUtils.isEmpty(unit) || TextUtils.equals("null", unit)){
            return format.format(result) + "元";
        }else{
            return format.format(result) + unit;
        }
    }

    public static long getStartTime(){
        // Gives midnight today in the default time zone, as epoch milliseconds.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * 将GCJ-02(火星坐标系)转换成BD-09(百度坐标系)
     * @param gg_lat
     * @param gg_lon
     */
    public static double[] gcj02_To_Bd09(double gg_lat, double gg_lon){
        // Takes latitude first and returns {lat, lon} in the same order. The point is treated as a
        // polar vector: its radius and angle are nudged by small sine and cosine terms, then the
        // result is shifted on both axes.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        ArrayList<Double> gps = new ArrayList<>();
        gps.add(bd_lat);
        gps.add(bd_lon);
        double[] result = {bd_lat, bd_lon};
        return result;
    }
    /**
     * 将BD-09(百度坐标系)转换成GCJ-02(火星坐标系)
     * @param bd_lat
     * @param bd_lon
     */
    public static double[] bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // Mirrors gcj02_To_Bd09. It removes the shift first, then subtracts the same small terms,
        // so the round trip is approximate. It returns {lat, lng}.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        double[] result = {gg_lat, gg_lng};
        return result;
    }

    /**隐藏手机号中间4位*/
    public static String hidePhoneMiddle4(String phone){
        // Only strings of length 11 are considered, and the regex then needs all 11 to be digits.
        // So "13812345678" gives "138****5678", while null or any other input comes back
        // unchanged.
        if(phone != null && phone.length() == 11){
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }

    public static boolean checkIsHttpPath(String filePath){
        if(!TextUtils.isEmpty(filePath)){
            return filePath.startsWith("http://") || filePath.startsWith("https://");
        }
        return false;
    }

    public static boolean checkIsPDFPath(String filePath){
        if(!TextUtils.isEmpty(filePath)){
            try {
                // Lowercases the path and drops any query string before checking the suffix, so
                // "Doc.PDF?v=2" counts as a PDF.
                String path = filePath.toLowerCase();
                if(path.contains("?")){
                    path = path.substring(0, path.indexOf("?"));
                }
                if(path.endsWith(".pdf")){
                    return true;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**URLEncoder.encode(str, "UTF-8")*/
    public static String getStringByURLEncode(String str){
        // Input that MyTextUtil treats as empty gives "". If encoding throws, the input is
        // returned unchanged.
        if(MyTextUtil.isEmptyString(str)){
            return "";
        }
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch(Exception e){
            e.printStackTrace();
        }
        return str;
    }

    /**URLDecoder.decode(str, "UTF-8")*/
    public static String getStringByURLDecode(String str){
        // Input that MyTextUtil treats as empty gives "". A malformed percent sequence makes
        // decode throw, and the undecoded input is returned.
        if(MyTextUtil.isEmptyString(str)){
            return "";
        }
        try {
            str = URLDecoder.decode(str, "UTF-8");
        } catch(Exception e){
            e.printStackTrace();
        }
        return str;
    }

    public static HashMap<String, String> parserUrlParams(String url){
        HashMap<String, String> datas = new HashMap<>();
        try {
            // Everything after the first '?' is parsed. With no '?', indexOf gives -1, so the
            // whole string is parsed.
            String http = url.substring(url.indexOf("?") + 1);
            if (http.contains("&")) {
                String[] ss = http.split("&");
                for (String s : ss) {
                    // Pairs without '=' are skipped. Splitting at the first '=' keeps any later
                    // '=' inside the value, and a repeated key keeps its last value.
                    if (s.contains("=")) {
                        int indexOf = s.indexOf("=");
                        datas.put(s.substring(0, indexOf), s.substring(indexOf + 1));
                    }
                }
            }else{
                // A single pair "a=1" gives {a=1}. Text with no '=' throws on ss[1] and, like a
                // null url, leaves the map empty.
                String[] ss = http.split("=");
                datas.put(ss[0], ss[1]);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return datas;
    }

    /**计算百度地图缩放级别*/
    public static float getZoom(double maxLng, double minLng, double maxLat, double minLat){
        // Scale steps in metres, one for each zoom level from 19 down to 2.
        int[] array = {10,20,50,100,200,500,1000,2000,5000,10000,20000,25000,50000,100000,200000,500000,1000000,2000000};
        // getDistance returns metres, so half is a tenth of the span in metres.
        double distance = getDistance(minLat, minLng, maxLat, maxLng);
        double half = distance/10.0f;
        // 算出缩放比例参数
        for (int i = 0; i < 18; i++) {
            // Picks the first step larger than half and interpolates. A 3000 m span gives half
            // 300; the first larger step is 500 at i=5, so zoom = 14 + (500-300)/(500-200) ≈
            // 14.67. A half under 10 returns 19, and a half of 2,000,000 or more falls through to
            // 14.
            if(array[i] - half > 0){
                float zoom = 19 - i;
                if(i != 0){
                    return (float) (zoom + (array[i] - half)/(array[i] - array[i-1]));
                }
                return zoom;
            }
        }
        return 14f;
    }

    public static double getDistance(double lat1, double lng1, double lat2, double lng2){
        double r = 6378.137; // 地球半径(千米)
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 * Math.PI / 180.0) - (lng2 * Math.PI / 180.0);
        // Haversine formula for the central angle between the two points, in radians.
        double result = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        result = result * r;
        // Converts kilometres to metres rounded to 0.1 m: 1.23456 km gives 12346 / 10 = 1234.6.
        // Math.round returns a long, and dividing it by a float keeps only float precision.
        result = Math.round(result * 10000) / 10.0f;
        return result;
    }

    public static void setBaiduMapViewCircleOverlay(BaiduMap map){
        // The default fill 0x4cdedef7 is ARGB with alpha 0x4C, a translucent tint.
        setBaiduMapViewCircleOverlay(map, 0x4cdedef7);
    }

    public static void setBaiduMapViewCircleOverlay(BaiduMap map, int fillColor){
        if(map == null){
            return ;
        }
        // 北京
        LatLng latLng = new LatLng(39.905, 116.398);
        // A radius of 1e9 metres far exceeds the Earth's circumference, so the circle covers the
        // whole map and tints it with fillColor.
        map.addOverlay(new CircleOptions().center(latLng).radius(1000000000).fillColor(fillColor));
    }


    public static String getImageUrlRemoveThumb(String imgUrl){
        if(imgUrl == null) return imgUrl;
        if(imgUrl.contains("_thumb.")){ // 移除标志
            // Every "_thumb." is replaced, so "a/b_thumb.jpg" gives "a/b.jpg".
            imgUrl = imgUrl.replace("_thumb.", ".");
        }
        return imgUrl;
    }

    public static String getImageUrlAppendThumb(String imgUrl){
        if(imgUrl == null) return imgUrl;
        if(imgUrl.contains(".")){
            try {
                // 追加添加标志
                int pos = imgUrl.lastIndexOf(".");
                // Inserts "_thumb" before the last dot unless it is already there: "a/b.jpg" gives
                // "a/b_thumb.jpg", and calling again leaves it unchanged.
                String temp = imgUrl.substring(0, pos);
                if(!temp.endsWith("_thumb")){
                    imgUrl = String.format("%s_thumb%s", temp, imgUrl.substring(pos));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return imgUrl;
    }

    public static boolean checkIsM3U8Path(String filePath){
        if(!MyTextUtil.isEmptyString(filePath)){
            // The test is case-sensitive and accepts the suffix, or the suffix followed by a query
            // string.
            if(filePath.endsWith(".m3u8")){
                return true;
            }
            if(filePath.contains(".m3u8?")){
                return true;
            }
        }
        return false;
    }


    public static Intent getIntentFromCheckedMenuListPermissions(Context pContext){
        MenuList menuList = DaowayApplication.getMenuList();
        // If the loaded menu list shows tab "54", chat opens directly. Otherwise, including when
        // no menu list is loaded, the permission-check activity is used.
        if(menuList != null && menuList.isShowMainTab("54")){
            return new Intent(pContext, MyChatActivity.class);
        }
        return new Intent(pContext, ChatCheckPermissionsActivity.class);
    }

    /**从asset读取pem公钥信息*/
    public static String loadPemFromAssetFile(Context pContext, String pemFileName){
        try {
            InputStream isInput = pContext.getAssets().open(pemFileName);
            BufferedReader brReader = new BufferedReader(new InputStreamReader(isInput));
            StringBuilder sbRead = new StringBuilder();
            String line;
            // Each line is re-terminated with '\n', so the result ends with a newline. Any
            // IOException, including a missing asset, yields "".
            while ((line = brReader.readLine()) != null){
                sbRead.append(line).append('\n');
            }
            return sbRead.toString();
        }catch(IOException e){
            return "";
        }
    }

    /**友盟[中转]测试渠道*/
    public static boolean isTestUmengChannel(){
        // The channel must equal "test" exactly.
        return TextUtils.equals(DaowayApplication.getUmengChannel(), "test");
    }

    /**获取地址中转接口地址*/
    public static String getBaseUrl(){
        // Only the test channel may override the address; every other build gets the fixed
        // default.
        if(Util.isTestUmengChannel()){ // 测试渠道优先使用配置文件中的地址
            // The value read from the properties file is URL-decoded before use.
            String str = getStringByURLDecode(readSDFile("baseUrl"));
            if(!MyTextUtil.isEmptyString(str)){
                // Finding an override also turns on Umeng SDK logging.
                UMConfigure.setLogEnabled(true);
                // One specific configured address is mapped back to the default.
                if(TextUtils.equals("https://api.service.example", str)){
                    return "https://sd.service.example";
                }
                return str;
            }
        }
        return "https://sd.service.example";
    }

    private static String readSDFile(String key){
        try {
            // Runs only on Android 10 (Q) and later; earlier versions always give "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri propertiesUri = getPropertiesUri();
                if (propertiesUri != null) {
                    InputStream inputStream = DaowayApplication.getContext().getContentResolver().openInputStream(propertiesUri);
                    if (inputStream != null) {
                        // A single read call takes one chunk of at most 4096 bytes. An empty
                        // stream returns -1, which makes new String throw; that is swallowed and
                        // "" is returned.
                        byte[] buffer = new byte[4096];
                        int count = inputStream.read(buffer);
                        String wrap = new String(buffer, 0, count, StandardCharsets.UTF_8);
                        inputStream.close();
                        // The chunk is passed to AESUtils.des, and a non-empty result is then
                        // parsed as query parameters.
                        String dec = AESUtils.des(wrap, "YOUR_AES_KEY", 2);
                        if (!MyTextUtil.isEmptyString(dec)) {
                            HashMap<String, String> map = Util.parserUrlParams(dec);
                            // Content with no recognizable pairs is returned whole, so the file
                            // can hold just a bare value.
                            if (map.isEmpty()) {
                                return dec;
                            }
                            String value = map.get(key);
                            if (!MyTextUtil.isEmptyString(value)) {
                                return value;
                            }
                        }
                    }
                }
            }
        }catch(Exception e){

        }
        return "";
    }

    private static Uri getPropertiesUri(){
        Cursor cursor = null;
        Uri uri = null;
        try {
            String[] projections = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Scans every image row in shared external storage and takes the first whose display
            // name equals "daowayproperties.jpg". Its content URI is built from _ID; the result is
            // null if there is no match or the query fails.
            cursor = DaowayApplication.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    String titleStr = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    if (TextUtils.equals("daowayproperties.jpg", titleStr)) {
                        String sdId = cursor.getString(idIndex);
                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sdId);
                        break;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The cursor is closed on every path, including after a match or an exception.
            if(cursor != null){
                cursor.close();
            }
        }
        return uri;
    }

    /**是否含有表情符号，当前始终返回false*/
    public static boolean containsEmoji(String source){
        return false;
    }
    
    private static boolean isEmojiCharacter(char codePoint){
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
