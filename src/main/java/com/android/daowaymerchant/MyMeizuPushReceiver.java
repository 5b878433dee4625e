package com.android.daowaymerchant;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族自定义接收器，继承MeizuPushReceiver
 */
public class MyMeizuPushReceiver extends MeizuPushReceiver {

}
