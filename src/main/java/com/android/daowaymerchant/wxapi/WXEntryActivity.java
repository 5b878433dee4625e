/*
 * Receives WeChat callbacks, relying wholly on the inherited Umeng WXCallbackActivity behaviour.
 */
package com.android.daowaymerchant.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
