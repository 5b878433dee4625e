/*
 * Adds a retry counter on top of AbsDownload, and its constructor passes everything straight to
 * the base class.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;

/**
 * 断点续传等需要保存到文件的下载的基类
 */
abstract class ComplexDownloadThread extends AbsDownload {
    /** 已重试次数 */
    protected int curRetryTime;

    ComplexDownloadThread(Context context, DownloadTask task, DownloadListener listener, RunOverListener runOverListener) {
        super(context, task, listener, runOverListener);
    }
}
