/*
 * Shows a date in a TextView, either as relative text (minutes, hours or days ago) or through a
 * fixed pattern. Each constructor takes the output pattern from new_format or its argument,
 * falling back to "smart". It takes the pattern for parsing string input from res_format, falling
 * back to STANDARD_FORMAT. show accepts a Date or parses a string, formats the result, and merges
 * it into the view's hint when one is set. It renders the text as HTML when it looks like markup.
 */
package com.lf.view.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 格式化时间显示
 */
@SuppressLint("AppCompatCustomView")
public class TimeText  extends TextView implements Bean2View.CustomView{
    public static final String SMART_FORMAT = "smart";
    public static final String ATTR_NEW_FORMAT = "new_format";
    public static final String ATTR_RES_FORMAT = "res_format";
    public static final String NORMAL_FORMAT = "MM-dd HH:mm";
    public static final String STANDARD_FORMAT = "yyyy-MM-dd HH:mm:ss.0";
    /**
     * Any match, such as a tag or a semicolon, makes show pass the text through Html.fromHtml
     * instead of setting it as plain text.
     */
    public static final Pattern p = Pattern.compile("</?[^>]+>|&?;|<br/>");
    /**
     * 用在xml内
     */
    public TimeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A null namespace reads an unprefixed attribute, such as new_format="yyyy-MM-dd" written
        // directly on the tag.
        mFormat = attrs.getAttributeValue(null,ATTR_NEW_FORMAT);
        if (TextUtils.isEmpty(mFormat)) {
            mFormat = SMART_FORMAT;
        }
        // In smart mode mNewDateFormat stays null, and getSmartTime produces the text instead.
        if (!SMART_FORMAT.equals(mFormat)) {
            mNewDateFormat = new SimpleDateFormat(mFormat);
        }
        String mResFormat = attrs.getAttributeValue(null,ATTR_RES_FORMAT);
        if (!TextUtils.isEmpty(mResFormat)) {
            mResDateFormat = new SimpleDateFormat(mResFormat);
        } else {
            mResDateFormat = new SimpleDateFormat(STANDARD_FORMAT);
        }
    }
    /**
     * Applies the same attribute handling as the two-argument constructor.
     */
    public TimeText(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mFormat = attrs.getAttributeValue(null,ATTR_NEW_FORMAT);
        if (TextUtils.isEmpty(mFormat)) {
            mFormat = SMART_FORMAT;
        }
        if (!SMART_FORMAT.equals(mFormat)) {
            mNewDateFormat = new SimpleDateFormat(mFormat);
        }
        String mResFormat = attrs.getAttributeValue(null,ATTR_RES_FORMAT);
        if (!TextUtils.isEmpty(mResFormat)) {
            mResDateFormat = new SimpleDateFormat(mResFormat);
        } else {
            mResDateFormat = new SimpleDateFormat(STANDARD_FORMAT);
        }
    }
    public TimeText(Context context,AttributeSet attrs,int defStyleAttr,int defStyleRes) {
        super(context, attrs,defStyleAttr,defStyleRes);
        mFormat = attrs.getAttributeValue(null,ATTR_NEW_FORMAT);
        if (TextUtils.isEmpty(mFormat)) {
            mFormat = SMART_FORMAT;
        }
        if (!SMART_FORMAT.equals(mFormat)) {
            mNewDateFormat = new SimpleDateFormat(mFormat);
        }
        String mResFormat = attrs.getAttributeValue(null,ATTR_RES_FORMAT);
        if (!TextUtils.isEmpty(mResFormat)) {
            mResDateFormat = new SimpleDateFormat(mResFormat);
        } else {
            mResDateFormat = new SimpleDateFormat(STANDARD_FORMAT);
        }
    }
    /**
     * 用在代码内
     *
     * @param  format  格式化
     * @param  resFormat  远程返回的时间和转换的时间
     */
    public TimeText(Context context,String format,String resFormat) {
        // A null or empty format selects smart mode, and an empty resFormat selects
        // STANDARD_FORMAT, the same as the XML constructors.
        super(context);
        mFormat = format;
        if (TextUtils.isEmpty(mFormat)) {
            mFormat = SMART_FORMAT;
        }
        if (!SMART_FORMAT.equals(mFormat)) {
            mNewDateFormat = new SimpleDateFormat(mFormat);
        }
        if (!TextUtils.isEmpty(resFormat)) {
            mResDateFormat = new SimpleDateFormat(resFormat);
        } else {
            mResDateFormat = new SimpleDateFormat(STANDARD_FORMAT);
        }
    }
    /**
     * @param data 支持java.util.Date类型
     * 或者String类型
     */
    @Override
    public void show(Object data) {
        try {
            Date date;
            if (data instanceof Date) {
                date = (Date) data;
            }
            else {
                // Input that is neither a Date nor a String fails the cast, and a string that does
                // not fit mResDateFormat throws ParseException. Both go to the catch below, which
                // leaves the current text unchanged.
                date = mResDateFormat.parse((String) data);
            }
            if (SMART_FORMAT.equals(mFormat)) {
                data = getSmartTime(date);
            } else {
                data = mNewDateFormat.format(date);
            }

            if(getHint()!=null) {
                String hint = getHint().toString();

                // The markup check looks only at the formatted time, not at the hint.
                if (p.matcher((String) data).find()) {
                    // An "@" in the hint is replaced by the time, e.g. hint "Sent @" becomes "Sent
                    // 09-14 10:30". Otherwise the hint is used as a String.format pattern such as
                    // "Sent %s".
                    if(hint.contains("@")){
                        super.setText(Html.fromHtml(hint.replace("@",(String)data)));
                    }else {

                        setText(Html.fromHtml(String.format(hint, data)));
                    }
                } else {
                    if(hint.contains("@")){
                        super.setText(hint.replace("@",(String)data));
                    }else {

                        setText(String.format(hint, data));
                    }
                }
            }else {
                if (p.matcher((String) data).find()) {
                    setText(Html.fromHtml((String) data));
                } else {
                    setText((String) data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private SimpleDateFormat mNormalDateFormat;
    public static final String NOW = "刚刚";
    public static final String HOUR = "小时前";
    public static final String MIN = "分钟前";
    public static final String DAY = "天前";
    /**
     * Holds either the literal "smart" or a SimpleDateFormat pattern, set once by the
     * constructors.
     */
    private String mFormat;
    private SimpleDateFormat mNewDateFormat;
    /**
     * Pattern used to parse string input in show. Every constructor assigns it.
     */
    private SimpleDateFormat mResDateFormat;

    /**
     * Uses whole units cut off by integer division. A date 90 minutes old gives hour 1, so "1"
     * plus HOUR. An age of 7.5 days gives "7" plus DAY, while 8 days exceeds 7 and uses MM-dd
     * HH:mm. A future date gives a negative difference, so every unit is below 1 and NOW is
     * returned.
     */
    public String getSmartTime(Date date) {
        try {
            Date now = new Date();
            long diff = now.getTime() - date.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = diff / (60 * 60 * 1000);
            long min = diff / (60 * 1000);
            if (day > 7) {
                // The MM-dd HH:mm formatter is created the first time a date older than a week
                // appears, and is reused after that.
                if (mNormalDateFormat == null) {
                    mNormalDateFormat = new SimpleDateFormat(NORMAL_FORMAT);
                }
                return mNormalDateFormat.format(date);
            } else if (day >= 1) {
                return day + DAY;
            } else if (hour >= 1) {
                return hour + HOUR;
            } else if (min >= 1) {
                return min + MIN;
            } else {
                return NOW;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
