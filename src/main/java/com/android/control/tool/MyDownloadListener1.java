/*
 * Adapts DownloadListener so that a finished download becomes an Intent whose action is fixed at
 * construction. Start, refresh and pause are ignored. onDownloadOver passes the total size and
 * stream to parse, which fills status, msg, code or flag extras and then always hands the intent
 * to onParseOver. Subclasses add their own data in onReturnOk when the response status is ok.
 */
package com.android.control.tool;

import android.content.Intent;

import com.fentalix.controler.tools.download.DownloadListener;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.extend.InputStream2String;

import java.io.InputStream;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 下载回调
 */
public abstract class MyDownloadListener1 implements DownloadListener {

    private String mAction;

    public MyDownloadListener1(String pAction) {
        mAction = pAction;
    }

    @Override
    public void onDownloadStart(DownloadTask task) {

    }

    @Override
    public void onDownloadRefresh(DownloadTask task, int downloadSize) {
    }

    @Override
    public void onDownloadPause(DownloadTask task) {

    }

    @Override
    public void onDownloadOver(int pTotalSize, DownloadTask pTask, InputStream pInputStream) {
        parse(pTotalSize, pInputStream);
    }

    private void parse(int pTotalSize, InputStream pInputStream) {
        Intent intent = new Intent(mAction);
        // Only -3 reads the stream as a JSON object; -5 and -4 set failure with fixed messages,
        // and any other size leaves the intent without a status extra.
        if (-3 == pTotalSize) {
            try {
                InputStream2String is2String = new InputStream2String(pInputStream);
                String json = is2String.convert();
                JSONTokener jsonTokener = new JSONTokener(json);
                JSONObject result = (JSONObject) jsonTokener.nextValue();
                String status = result.getString("status");
                if ("ok".equals(status)) {
                    intent.putExtra("status", true);
                    onReturnOk(result, intent);
                } else if ("error".equals(status)) {
                    String msg = result.optString("msg");
                    int code = result.optInt("code");
                    intent.putExtra("status", false);
                    intent.putExtra("msg", msg);
                    intent.putExtra("code", code);
                }
            } catch (Exception pE) {
                // Bad JSON, a missing status field, or an exception from onReturnOk all end here,
                // which overwrites status with false even if onReturnOk already added extras.
                intent.putExtra("status", false);
                intent.putExtra("msg", "~o~ 出错了");
                pE.printStackTrace();
            }
        } else if (-5 == pTotalSize) {
            intent.putExtra("status", false);
            intent.putExtra("msg", "请检查网络连接！");
            intent.putExtra("flag", pTotalSize);
        } else if (-4 == pTotalSize) {
            intent.putExtra("status", false);
            intent.putExtra("msg", "服务器更新中，请稍候重试~");
        }
        onParseOver(intent);
    }

    /**
     * 请求返回status=ok
     *
     * @param jsonObj json数据
     * @param intent  用于传输头数据
     */
    public abstract void onReturnOk(JSONObject jsonObj, Intent intent) throws Exception;

    public abstract void onParseOver(Intent intent);
}
