/*
 * Converts a finished download into main-thread `onSuccess` or `onFail` callbacks.
 * `onDownloadOver` passes the status code and response stream to `parse`. `parse` turns network
 * error codes into fixed messages and reads the body for the success and error codes. JSON
 * envelopes marked as encrypted are decrypted with the task's ECDH helper, which also records the
 * server public key for later requests, and are then dispatched by their "status" field.
 * Subclasses implement the two abstract callbacks; start, refresh and pause are no-ops here.
 */
package com.fentalix.controler.tools.download;

import android.os.Handler;
import android.os.Looper;

import com.android.application.DaowayApplication;
import com.android.control.tool.MyTextUtil;
import com.fentalix.controler.tools.ECDSAEncryptionHelper;
import com.fentalix.controler.tools.extend.InputStream2String;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class MyDownloadListener implements DownloadListener {
    /**
     * Created on first `parse` and bound to the main looper, so every callback runs on the UI
     * thread whichever thread finished the download.
     */
    private Handler mHandler;

    @Override    public void onDownloadStart(DownloadTask downloadTask) {

    }

    @Override    public void onDownloadRefresh(DownloadTask downloadTask, int progress) {

    }

    @Override
    public void onDownloadPause(DownloadTask downloadTask) {

    }

    @Override
    public void onDownloadOver(int statusCode, DownloadTask downloadTask, InputStream inputStream) {
        parse(statusCode, downloadTask, inputStream);
    }

    private void parse(int statusCode, DownloadTask downloadTask, InputStream inputStream) {
        if (this.mHandler == null) {
            this.mHandler = new Handler(Looper.getMainLooper());
        }
        // -3 is the success code: the body is parsed, a missing stream yields an empty
        // `JSONObject` success, and any exception while reading becomes `onFail("", -3, false)`.
        if (-3 == statusCode) {
            try {
                if (inputStream != null) {
                    parserObject(getJsonObjectFromContent(new InputStream2String(inputStream).convert(), downloadTask), this.mHandler);
                } else {
                    this.mHandler.post(() -> {
                        onSuccess(new JSONObject());
                    });
                }
            } catch (Exception e) {
                this.mHandler.post(() -> {
                    onFail("", -3, false);
                });
            }

        } else if (-10 == statusCode) {
            // Codes -10, -11 and -12 are all reported as failure code -4, each with its own fixed
            // message.
            this.mHandler.post(() -> {
                onFail("连接超时", -4, false);
            });

        } else if (-11 == statusCode) {
            this.mHandler.post(() -> {
                onFail("连接失败", -4, false);
            });

        } else if (-12 == statusCode) {
            this.mHandler.post(() -> {
                onFail("未能找到使用指定主机名的服务器", -4, false);
            });

        } else if (-5 == statusCode) {
            // For -5 the body is tried as a JSON envelope first and dispatched by status; if that
            // fails, an HTML title is used; failing both, a message built from the HTTP response
            // code is used.
            String errmsg = null;
            if (inputStream != null) {
                try {
                    errmsg = new InputStream2String(inputStream).convert();
                    if (errmsg != null) {
                        try {
                            JSONObject json = getJsonObjectFromContent(errmsg, downloadTask);
                            if (json != null) {
                                parserObject(json, this.mHandler);
                                return;
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    errmsg = parserHtmlTitle(errmsg);
                } catch (Exception e) {
                }
            }
            if (MyTextUtil.isEmptyString(errmsg)) {
                // For example, response code 418 with throwable message "reset" yields "未知错误
                // (code=418)" followed by a new line and "reset".
                String throwableMessage = (downloadTask == null || downloadTask.throwable == null) ? null : downloadTask.throwable.getMessage();
                int responseCode = (downloadTask == null) ? -1 : downloadTask.responseCode;
                errmsg = getErrorMsgByCode(responseCode, throwableMessage);
            }
            // Copied to an effectively final local so the lambda can capture it.
            String finalErrmsg = errmsg;
            this.mHandler.post(() -> {
                onFail(finalErrmsg, -4, false);
            });

        } else if (-8 == statusCode) {
            this.mHandler.post(() -> {
                // -8 keeps its own code, while -9 below is reported as -5.
                onFail("SSL证书验证失败", -8, false);
            });

        } else if (-9 == statusCode) {
            this.mHandler.post(() -> {
                onFail("请求超时", -5, false);
            });

        } else if (-4 == statusCode) {
            // Same recovery order as -5, but the failure is reported as code -5 with `errorType`
            // true, and the throwable message is not used.
            String errmsg2 = null;
            if (inputStream != null) {
                try {
                    errmsg2 = new InputStream2String(inputStream).convert();
                    if (errmsg2 != null) {
                        try {
                            JSONObject json2 = getJsonObjectFromContent(errmsg2, downloadTask);
                            if (json2 != null) {
                                parserObject(json2, this.mHandler);
                                return;
                            }
                        } catch (Exception e4) {
                        }
                    }
                } catch (Exception e5) {
                }
                try {
                    errmsg2 = parserHtmlTitle(new InputStream2String(inputStream).convert());
                } catch (Exception e5) {
                }
            }

            try {
                if (MyTextUtil.isEmptyString(errmsg2)) {
                    int responseCode2 = (downloadTask == null) ? -1 : downloadTask.responseCode;
                    errmsg2 = getErrorMsgByCode(responseCode2, null);
                }
                String finalErrmsg2 = errmsg2;
                this.mHandler.post(() -> {
                    onFail(finalErrmsg2, -5, true);
                });
            } catch (Exception e) {
                this.mHandler.post(() -> {
                    onFail("", -5, false);
                });
            }
        }
    }

    /**
     * Returns null when the content is not a JSON object or fails to parse. When "encrypt" is 1
     * and a "publickey" and task are present, the key is stored in the application first, so later
     * `compose` calls can sign. Then "data" is decrypted with an AES key derived from that key. A
     * decryption error becomes an error envelope, reported by `parserObject` as `onFail` with code
     * 0, the `optInt` default.
     */
    private JSONObject getJsonObjectFromContent(String content, DownloadTask downloadTask) {
        JSONObject jsonObject = null;
        try {
            jsonObject = (JSONObject) new JSONTokener(content).nextValue();
            int isEncrypt = jsonObject.optInt("encrypt");
            String serverPublickey = jsonObject.optString("publickey");
            if (isEncrypt == 1 && !MyTextUtil.isEmptyString(serverPublickey) && downloadTask != null) {
                DaowayApplication.setServerPublicKey(serverPublickey);
                String data = jsonObject.optString("data");
                try {
                    ECDSAEncryptionHelper ecdhHelper = downloadTask.getEcdhHelper();
                    SecretKey aesKey = ecdhHelper.deriveAESKeyFromPeerPublicKey(serverPublickey);
                    String decrypted = ecdhHelper.decrypt(data, aesKey);
                    jsonObject = new JSONObject(decrypted);
                } catch (Exception e) {
                    jsonObject = new JSONObject()
                            .put("status", "error")
                            .put("msg", "解密失败: " + e.getMessage());
                }
            }
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * "ok" or "success" go to `onSuccess`. "error" calls `onFail` with the envelope's msg and
     * code, then `onFailData`, in the same posted runnable so their order is fixed. Any other or
     * missing status gives `onFail("", -3, false)`.
     */
    private void parserObject(final JSONObject json, Handler handler) {
        if (json != null) {
            String status = json.optString("status");
            if ("ok".equals(status) || "success".equals(status)) {
                handler.post(() -> {
                    onSuccess(json);
                });
            } else if ("error".equals(status)) {
                handler.post(() -> {
                    onFail(json.optString("msg"), json.optInt("code"), true);
                    onFailData(json);
                });

            } else {
                handler.post(() -> {
                    onFail("", -3, false);
                });

            }
        } else {
            handler.post(() -> {
                onFail("解析数据出错", -3, false);
            });

        }
    }

    /**
     * Returns the first title, matched non-greedily; because "." does not match line breaks, a
     * title split across lines is not found. For example, "<title>502 Bad Gateway</title>" returns
     * "502 Bad Gateway".
     */
    private String parserHtmlTitle(String content) {
        if (!MyTextUtil.isEmptyString(content)) {
            String regEx = "<title>(.*?)</title>";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return null;
        }
        return null;
    }

    /**
     * Eight HTTP codes have fixed texts; any other code, including -1 for a missing task, gets a
     * generic text with the code and, if present, the throwable message on a new line.
     */
    private String getErrorMsgByCode(int code, String throwableMessage) {
        if (code == 400) {
            return "错误的请求(code=400)";
        }
        if (code == 401) {
            return "未授权(code=401)";
        }
        if (code == 403) {
            return "禁止访问(code=403)";
        }
        if (code == 404) {
            return "资源不存在(code=404)";
        }
        if (code == 429) {
            return "请求过多(code=429)";
        }
        if (code == 500) {
            return "服务器内部错误(code=500)";
        }
        if (code == 502) {
            return "错误网关(code=502)";
        }
        if (code == 503) {
            return "服务不可用(code=503)";
        }
        return "未知错误 (code=" + code + ")" + (MyTextUtil.isEmptyString(throwableMessage) ? "" : "\n" + throwableMessage);
    }

    /**
     * Called on the main thread with the message, failure code and error-type flag chosen in
     * `parse` or `parserObject`.
     */
    public abstract void onFail(String str, int i, boolean z);

    /**
     * Optional hook, called only for "error" envelopes and always right after `onFail`.
     */
    public void onFailData(JSONObject json) {
    }

    /**
     * Convenience overload that always reports failure code -3.
     */
    public void onFail(String error, boolean errorType) {
        onFail(error, -3, errorType);
    }

    public abstract void onSuccess(JSONObject jSONObject);


}
