/*
 * Downloads a task's URL into a local file, resuming from the file's current size with an HTTP
 * Range header and retrying failed attempts. Each pass of the loop opens a connection through
 * getConn, maps the response code or exception to a negative status, and sets the task's total
 * length from bytes on disk plus the content length. The finally block reports each attempt to
 * runOver and the listener, then disconnects.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

class BreakpointDownloadThread extends ComplexDownloadThread {
    private static final String TAG = "BreakpointDownload";

    public BreakpointDownloadThread(Context context, DownloadTask downloadTask, DownloadListener downloadListener, AbsDownload.RunOverListener listener) {
        super(context, downloadTask, downloadListener, listener);
    }

    @Override
    public void run() {
        File file = null;
        InputStream inputStream = null;
        // -3 survives only when an attempt completes without any branch below overwriting it.
        int myStatusCode = -3;
        Exception error = null;
        while (true) {
            HttpURLConnection conn = null;
            myStatusCode = -3;
            error = null;
            try {
                // A null or blank path leaves file null, so no Range header is sent and nothing is
                // saved.
                if (!(this.downloadPath == null || this.downloadPath.trim().isEmpty())) {
                    // Holding the DownloadFile class lock lets only one thread at a time run
                    // DownloadFile.create.
                    synchronized (DownloadFile.class) {
                        file = DownloadFile.create(this.downloadPath);
                    }
                }
                conn = getConn();
                if (conn == null) {
                    myStatusCode = -5;
                    return;
                }
                if (file != null) {
                    // Resume from where the local file ends
                    this.downloadLength = file.length();
                    conn.addRequestProperty("RANGE", "bytes=" + file.length() + "-");
                }
                int responseCode = conn.getResponseCode();
                this.downloadTask.responseCode = responseCode;
                if (responseCode == 416) {
                    // Requested range not satisfiable: start over
                    this.downloadLength = 0;
                    if (file != null) {
                        file.delete();
                    }
                }
                // 416 passes these checks and the download goes on from zero; other 4xx codes give
                // -5 and 5xx codes give -4, returning after finally runs.
                if (responseCode >= 500) {
                    myStatusCode = -4;
                    return;
                } else if (responseCode >= 400 && responseCode != 416) {
                    myStatusCode = -5;
                    return;
                }
                // 1000 local bytes plus a content length of 4000 give a total of 5000.
                this.netSize = this.downloadLength + ((long) conn.getContentLength());
                this.downloadTask.setFileLength(this.netSize);
                this.downloadListener.onDownloadStart(this.downloadTask);
                // When the local file already holds the full length, the body is not read.
                if (!(file == null || file.length() == this.downloadTask.getFileLength())) {
                    inputStream = save(conn.getInputStream(), file, false, true);
                }
                break;
            } catch (InterruptedException e2) {
                myStatusCode = -7;
                error = e2;
                Log.e(TAG, "Breakpoint download interrupted", error);
                break;
            } catch (UnknownHostException e3) {
                myStatusCode = -5;
                error = e3;
                if (file != null) {
                    file.delete();
                }
                Log.e(TAG, "Breakpoint download host resolution failed", error);
                break;
            } catch (Exception e4) {
                error = e4;
                // With retryTime 3, the first and second failures sleep 500 ms and loop with -6,
                // and the third ends with -5.
                int retryCount = ++this.curRetryTime;
                if (retryCount < this.downloadTask.retryTime) {
                    myStatusCode = -6;
                    SystemClock.sleep(500);
                    continue;
                }
                myStatusCode = -5;
                Log.e(TAG, "Breakpoint download failed", error);
                break;
            } finally {
                // Reports the status of this attempt
                if (myStatusCode == -3) {
                    this.downloadTask.delPropertyFile();
                }
                // Finally also runs on continue, so the listener hears -6 for every retried
                // attempt.
                runOver(myStatusCode);
                this.downloadTask.throwable = error;
                this.downloadListener.onDownloadOver(myStatusCode, this.downloadTask, inputStream);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        notifyRunOverListenerOnce();
    }
}
