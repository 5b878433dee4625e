/*
 * Downloads a task into a file on a worker thread and reports an integer result code to the
 * listeners. Each pass of run() checks the Wi-Fi proxy, creates the target file under a lock,
 * opens the connection from getConn and hands the response stream to save. Exceptions map to fixed
 * codes, and only exceptions outside the listed types are retried, with 500 ms between attempts.
 * The finally block runs after every pass, retries included: it deletes the file unless the code
 * is still -3, calls runOver and onDownloadOver, and disconnects.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;
import android.os.SystemClock;

import com.android.control.tool.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 一个简单下载
 */
class SimpleDownloadThread extends AbsDownload {

    /**
     * Counts failed attempts and is never reset; with retryTime 3, the 1st and 2nd failures retry
     * and the 3rd ends with -5, giving three attempts in all.
     */
    private int curRetryTime = 0;

    public SimpleDownloadThread(Context context, DownloadTask task, DownloadListener listener,
            RunOverListener runOverListener) {
        super(context, task, listener, runOverListener);
    }

    @Override
    public void run() {
        // -3 stays only when no branch sets another code, and it is the one code for which the
        // finally block keeps the file.
        int errorCode = -3;
        Exception exception = null;
        File file = null;

        while (true) {
            HttpURLConnection connection = null;
            InputStream responseInputStream = null;
            errorCode = -3;
            try {

            	// The return still passes through finally, so listeners receive -5.
            	if(NetworkUtil.isCheckEnableWifiProxy(context)){
            		errorCode = -5;
            		return;
            	}
            	
                if (downloadPath != null && !"".equals(downloadPath.trim())) {
                    // Serializes file creation with any other code that locks DownloadFile.class.
                    synchronized (DownloadFile.class) {
                        file = DownloadFile.create(downloadPath);
                    }
                }
                connection = getConn();
                if (connection == null) {
                    errorCode = -5;
                    return;
                }
                // 获取返回码
                int responseCode = connection.getResponseCode();
                downloadTask.responseCode = responseCode;

                // A 5xx response ends with -4 without reading any body.
                if (responseCode >= 500) {
                    errorCode = -4;
                    return;
                } else {
                    // A 4xx response sets -5 but still hands the error stream to save and calls
                    // onDownloadStart; because the code is no longer -3, finally then deletes the
                    // file.
                    if (responseCode >= 400) {
                        errorCode = -5;
                    }
                    // 响应流
                    InputStream sourceStream;
                    if (responseCode >= 200 && responseCode < 400) {
                        // 响应码在200-399表示响应正确
                        sourceStream = connection.getInputStream();
                    } else {
                        sourceStream = connection.getErrorStream();
                    }
                    downloadListener.onDownloadStart(downloadTask);
                    // 保存文件
                    responseInputStream = save(sourceStream, file, true, false);
                }
                break;

            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                exception = e;
                errorCode = -10;
                e.printStackTrace();
                break;
            } catch (ConnectException e) {
                exception = e;
                errorCode = -11;
                e.printStackTrace();
                break;
            } catch (UnknownHostException e) {
                exception = e;
                errorCode = -12;
                e.printStackTrace();
                break;
            } catch (SocketTimeoutException e) {
                exception = e;
                errorCode = -9;
                e.printStackTrace();
                break;
            } catch (InterruptedException e) {
                exception = e;
                errorCode = -7;
                e.printStackTrace();
                break;
            } catch (InterruptedIOException e) {
                exception = e;
                errorCode = -7;
                e.printStackTrace();
                break;
            } catch (SSLException e) {
                exception = e;
                errorCode = -8;
                e.printStackTrace();
                break;
            } catch (Exception e) {
                exception = e;
                if (++curRetryTime < downloadTask.retryTime) {
                    errorCode = -6;
                    SystemClock.sleep(500);
                    continue;
                }
                errorCode = -5;
                e.printStackTrace();
                break;
            } finally {
                // 下载文件为空时按失败处理
                if (file != null && file.length() == 0) {
                    errorCode = -5;
                }
                if (errorCode != -3 && file != null) {
                    file.delete();
                }
                // This also runs on retry passes, so listeners receive -6 for each retried attempt
                // before the final code.
                this.runOver(errorCode);
                downloadTask.throwable = exception;
                downloadListener.onDownloadOver(errorCode, downloadTask, responseInputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        notifyRunOverListenerOnce();
    }

}
