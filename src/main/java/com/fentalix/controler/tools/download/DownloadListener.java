/*
 * Callback contract for one task's lifecycle: a start, percentage progress, a pause, and one final
 * status code with an optional response stream.
 */
package com.fentalix.controler.tools.download;

import java.io.InputStream;

/**
 * 下载回调，均在下载线程上调用。onDownloadOver 的状态码：-3 成功，-4 服务器错误(5xx)，-5 失败(4xx等)，
 * -6 即将重试，-7 中断，-8 SSL 错误，-9 读取超时，-10 连接超时，-11 连接失败，-12 找不到主机
 */
public interface DownloadListener {

    void onDownloadStart(DownloadTask task);

    /** @param progress 百分比 0-100（上传或下载） */
    void onDownloadRefresh(DownloadTask task, int progress);

    void onDownloadPause(DownloadTask task);

    /** inputStream 为响应内容，只在本回调内有效，可能为 null */
    void onDownloadOver(int statusCode, DownloadTask task, InputStream inputStream);
}
