/*
 * Shared base for download and upload workers that run on their own thread. A worker opens the
 * request with getConn, which sets the URL, method, timeouts, headers, cookies and body. It hands
 * the response stream to save, which stores cookies, writes the body to a file or to memory and
 * reports percent progress, and it ends with runOver. getConn must run before save, because it
 * sets the connection that save reads cookies from. downloadLength and netSize must hold real
 * values before save for any progress to be reported.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * 下载线程的基类：建立连接（请求头、cookie、请求体）、保存响应、通知结束
 */
abstract class AbsDownload implements Runnable {

    /**
     * Receives the task exactly once, from notifyRunOverListenerOnce, when the task ends.
     */
    interface RunOverListener {
        void onRunOver(DownloadTask task);
    }

    protected final Context context;
    protected final DownloadTask downloadTask;
    protected final DownloadListener downloadListener;
    protected final String downloadPath;
    /** 已在本地的字节数（断点续传） */
    protected long downloadLength;
    /** 文件总长度，未知时为 0 */
    protected long netSize;

    private final RunOverListener runOverListener;
    /**
     * Set under the object lock, so a second end signal is dropped even when it comes from another
     * thread.
     */
    private boolean runOverNotified;
    /**
     * Set by getConn and read by save to store response cookies; null until getConn has opened a
     * connection.
     */
    private HttpURLConnection connection;

    AbsDownload(Context context, DownloadTask task, DownloadListener listener, RunOverListener runOverListener) {
        this.context = context;
        this.downloadTask = task;
        this.downloadListener = listener;
        this.runOverListener = runOverListener;
        this.downloadPath = task.mPath;
    }

    /** Non-ASCII characters (e.g. a Chinese city in the query) percent-encoded as UTF-8, as Android's connection does. */
    private static String asciiUrl(String url) {
        StringBuilder sb = new StringBuilder();
        // codePoints keeps surrogate pairs together, so a character outside the BMP is encoded as
        // one 4-byte UTF-8 sequence. ASCII, including spaces and any existing %xx, is copied
        // unchanged.
        url.codePoints().forEach(cp -> {
            if (cp < 128) {
                sb.append((char) cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    // Masking gives the byte as 0 to 255 so it prints as two hex digits; for
                    // example, 北 becomes %E5%8C%97.
                    sb.append(String.format("%%%02X", b & 0xFF));
                }
            }
        });
        return sb.toString();
    }

    /** 打开连接并写出请求体，URL 无效时返回 null */
    protected HttpURLConnection getConn() throws IOException {
        DownloadRequestComposer.PreparedRequest request = DownloadRequestComposer.compose(context, downloadTask);
        if (request == null) {
            // No request could be composed, so no connection is opened.
            return null;
        }
        RequestParams params = request.requestParams;
        String method = DownloadRequestComposer.resolveRequestMethod(downloadTask, params);
        HttpURLConnection conn = (HttpURLConnection) new URL(asciiUrl(request.url)).openConnection();
        // Kept so that save can later read this connection's response cookies.
        connection = conn;
        conn.setRequestMethod(method);
        // mTimeout is used for both the connect and the read timeout, in milliseconds as
        // HttpURLConnection expects.
        conn.setConnectTimeout((int) downloadTask.mTimeout);
        conn.setReadTimeout((int) downloadTask.mTimeout);
        conn.setUseCaches(!downloadTask.isDisableCaches);
        DownloadRequestComposer.applyHeaders(conn, request);
        DownloadCenter.getInstance(context).applyCookie(conn, downloadTask);
        // Only non-GET requests get a body; with GET, params are not written here.
        if (params != null && !RequestParams.METHOD_GET.equalsIgnoreCase(method)) {
            String contentType = params.getContentType();
            if (contentType != null && contentType.startsWith(RequestParams.CONTENT_TYPE_UPLOAD_FILE)) {
                writeMultipart(conn, params);
            } else {
                // The form body is the query string as UTF-8 bytes, and its length is counted in
                // bytes. For example, "c=北" is 5 bytes, and setFixedLengthStreamingMode needs that
                // exact count.
                byte[] body = params.getQueryString().getBytes(StandardCharsets.UTF_8);
                conn.setRequestProperty("Content-Type",
                        (contentType != null ? contentType : "application/x-www-form-urlencoded") + ";charset=utf-8");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                // Writing to the stream sends the request, and closing it ends the body before the
                // response is read.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
        }
        return conn;
    }

    /** 文件字段写成 multipart 请求体（文本字段已由 DownloadRequestComposer 放进 URL），并报告上传进度 */
    private void writeMultipart(HttpURLConnection conn, RequestParams params) throws IOException {
        // A random UUID serves as the boundary when params provide none.
        String boundary = params.getBoundary() != null ? params.getBoundary() : UUID.randomUUID().toString();
        conn.setRequestProperty("Content-Type", RequestParams.CONTENT_TYPE_UPLOAD_FILE + ";boundary=" + boundary);
        conn.setDoOutput(true);
        // Chunked mode streams the parts without knowing the body length in advance and without
        // buffering whole files in memory.
        conn.setChunkedStreamingMode(8192);

        // total is the sum of the file sizes and is used only for the upload percentage.
        long total = 0;
        for (File file : params.getFileMap().values()) {
            total += file.length();
        }
        for (Uri uri : params.getMediaUriMap().values()) {
            try (AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                // An unknown length (-1) counts as 0 and a uri that cannot be opened is skipped,
                // so total can then cover fewer bytes than are sent. writePart caps the percent at
                // 100.
                total += afd == null ? 0 : Math.max(0, afd.getLength());
            } catch (Exception ignored) {
            }
        }

        long written = 0;
        try (OutputStream out = conn.getOutputStream()) {
            // Files go first, then content uris. written is passed into each part and returned
            // from it, so progress runs across the whole body.
            for (Map.Entry<String, File> entry : params.getFileMap().entrySet()) {
                File file = entry.getValue();
                try (InputStream in = new FileInputStream(file)) {
                    written = writePart(out, boundary, entry.getKey(), file.getName(),
                            URLConnection.guessContentTypeFromName(file.getName()), in, written, total);
                }
            }
            for (Map.Entry<String, Uri> entry : params.getMediaUriMap().entrySet()) {
                Uri uri = entry.getValue();
                // The part's file name is the uri's last path segment, or the field name when
                // there is none.
                String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : entry.getKey();
                String type = context.getContentResolver().getType(uri);
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        throw new IOException("cannot open " + uri);
                    }
                    written = writePart(out, boundary, entry.getKey(), name,
                            type != null ? type : URLConnection.guessContentTypeFromName(name), in, written, total);
                }
            }
            // The closing boundary with its trailing "--" ends the multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private long writePart(OutputStream out, String boundary, String key, String fileName, String type,
                           InputStream in, long written, long total) throws IOException {
        // Part header. The field and file names are inserted as given, and a null type becomes
        // application/octet-stream.
        String head = "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        byte[] buffer = new byte[8192];
        int len;
        int lastPercent = -1;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            written += len;
            if (total > 0) {
                // For example, 3,000 of 12,000 bytes written gives 25, and the listener hears only
                // when the whole percent changes. With total 0 nothing is reported. lastPercent
                // starts fresh for each part, so a value may repeat once at a part boundary.
                int percent = (int) Math.min(100, written * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    downloadListener.onDownloadRefresh(downloadTask, percent);
                }
            }
        }
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        return written;
    }

    /**
     * 读完响应：有 file 时写入文件（append 为断点续传追加），否则读入内存。
     * returnStream 为 true 时返回内容的流，供 onDownloadOver 使用；为 false 时返回 null。
     * 按 cookieStatus 保存响应的 cookie。
     */
    protected InputStream save(InputStream in, File file, boolean returnStream, boolean append)
            throws IOException, InterruptedException {
        // Cookies are saved before the body is read, even when there is no body at all.
        if (connection != null) {
            DownloadCenter.getInstance(context).saveCookie(connection, downloadTask);
        }
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream memory = null;
        OutputStream out;
        if (file != null) {
            // append true continues an existing partial file, while false overwrites it.
            out = new FileOutputStream(file, append);
        } else {
            memory = new ByteArrayOutputStream();
            out = memory;
        }
        try {
            byte[] buffer = new byte[8192];
            long read = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Checked once per 8 KB read, so interrupting the thread stops the transfer. The
                // finally block still closes both streams, and a file keeps whatever was already
                // written.
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException();
                }
                out.write(buffer, 0, len);
                read += len;
                if (netSize > 0) {
                    // The percent counts bytes already on disk; resuming at 40,000 of 100,000 and
                    // then reading 10,000 more gives 50.
                    int percent = (int) Math.min(100, (downloadLength + read) * 100 / netSize);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        downloadListener.onDownloadRefresh(downloadTask, percent);
                    }
                }
            }
        } finally {
            in.close();
            out.close();
        }
        if (!returnStream) {
            return null;
        }
        // For a file, the stream reopens it from the start, so it covers the whole file, including
        // any earlier appended part.
        return memory != null ? new ByteArrayInputStream(memory.toByteArray()) : new FileInputStream(file);
    }

    /** 每次尝试结束时调用；-6（将重试）以外的状态码表示任务结束 */
    protected void runOver(int statusCode) {
        if (statusCode != -6) {
            notifyRunOverListenerOnce();
        }
    }

    /**
     * The flag, checked under the lock, makes the listener fire at most once per instance, however
     * often runOver or this method is called.
     */
    protected synchronized void notifyRunOverListenerOnce() {
        if (!runOverNotified) {
            runOverNotified = true;
            if (runOverListener != null) {
                runOverListener.onRunOver(downloadTask);
            }
        }
    }
}
