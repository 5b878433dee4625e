/*
 * Runs DownloadTask objects on a fixed pool of worker threads, choosing a simple or a breakpoint
 * worker per task, and keeps one cookie string per storage name in private SharedPreferences.
 * start records a task's id before handing it to a worker, and the worker, given this center as
 * its RunOverListener, releases the id through onRunOver so the same id can start again.
 * applyCookie and saveCookie both work on a connection for a task and pick the storage name from
 * the task first, falling back to the one set with setCookiePath. saveCookie merges new pairs into
 * the stored string and also passes the result to DaowayApplication.
 */
package com.fentalix.controler.tools.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.application.DaowayApplication;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求调度中心：在线程池中执行 DownloadTask，并按 cookie 存放名保存会话 cookie
 */
public class DownloadCenter implements AbsDownload.RunOverListener {
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls still make
     * only one instance.
     */
    private static DownloadCenter instance;

    private final Context context;
    /**
     * Six threads: at most six tasks run at once, and further ones wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(6);
    /** 正在运行的任务 id */
    private final Set<String> runningIds = new HashSet<>();
    private final SharedPreferences cookiePrefs;
    private String cookiePath;

    private DownloadCenter(Context context) {
        // Only the application context is kept, so the singleton never holds on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.cookiePrefs = this.context.getSharedPreferences("download_center_cookie", Context.MODE_PRIVATE);
    }

    public static synchronized DownloadCenter getInstance(Context context) {
        // The first caller's context is used; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            instance = new DownloadCenter(context);
        }
        return instance;
    }

    /** 未指定 cookiePath 的任务使用这里设置的存放名 */
    public void setCookiePath(String cookiePath) {
        this.cookiePath = cookiePath;
    }

    /**
     * 启动任务；同一 mId 的任务还在运行时忽略这次启动
     */
    public void start(DownloadTask task, DownloadListener listener) {
        // Tasks without an id skip the duplicate check, so any number of them may run together.
        if (task.mId != null) {
            synchronized (runningIds) {
                // Set.add returns false when the id is already present, so a second start returns
                // without running anything or calling the listener.
                if (!runningIds.add(task.mId)) {
                    return;
                }
            }
        }
        // Both workers get this center as their RunOverListener, which is how onRunOver learns the
        // task ended.
        AbsDownload download = task.mIsSimple
                ? new SimpleDownloadThread(context, task, listener, this)
                : new BreakpointDownloadThread(context, task, listener, this);
        executor.execute(download);
    }

    @Override
    public void onRunOver(DownloadTask task) {
        if (task.mId != null) {
            synchronized (runningIds) {
                // Without this removal the id would stay taken and every later start with it would
                // be silently dropped.
                runningIds.remove(task.mId);
            }
        }
    }

    private String resolveCookiePath(DownloadTask task) {
        // The task's own non-empty name wins; otherwise the center-wide one, which may be null, in
        // which case nothing is sent or saved.
        return !TextUtils.isEmpty(task.cookiePath) ? task.cookiePath : cookiePath;
    }

    /** cookieStatus 为 1 或 2 时带上已保存的 cookie */
    void applyCookie(HttpURLConnection conn, DownloadTask task) {
        String path = resolveCookiePath(task);
        // Status 1 both sends and saves, status 2 only sends, and 0 or any other value does
        // neither.
        if ((task.cookieStatus == 1 || task.cookieStatus == 2) && path != null) {
            String cookie = cookiePrefs.getString(path, null);
            if (!TextUtils.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
        }
    }

    /**
     * cookieStatus 为 1 时把响应的 Set-Cookie 合并进已保存的 cookie（"a=1; token=xx"），
     * 同时交给 DaowayApplication（token 从中读取）
     */
    void saveCookie(HttpURLConnection conn, DownloadTask task) {
        String path = resolveCookiePath(task);
        if (task.cookieStatus != 1 || path == null) {
            return;
        }
        List<String> setCookies = null;
        // Header names are compared without case; if several keys match, the last one iterated
        // supplies the list.
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                setCookies = header.getValue();
            }
        }
        if (setCookies == null || setCookies.isEmpty()) {
            return;
        }
        // Locks the shared prefs object so two workers finishing together can't both read the old
        // string and overwrite each other's pairs.
        synchronized (cookiePrefs) {
            // LinkedHashMap keeps first-seen order and a repeated name replaces its value in
            // place: stored "a=1; token=old" plus Set-Cookie "token=new; Path=/" yields "a=1;
            // token=new".
            Map<String, String> cookies = new LinkedHashMap<>();
            putCookiePairs(cookies, cookiePrefs.getString(path, null), "; ");
            for (String setCookie : setCookies) {
                // Only the text before the first ';' is the name=value pair; attributes such as
                // Path or Expires are dropped.
                putCookiePairs(cookies, setCookie.split(";")[0], null);
            }
            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (value.length() > 0) {
                    value.append("; ");
                }
                value.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
            cookiePrefs.edit().putString(path, value.toString()).apply();
            DaowayApplication.setCookie(value.toString());
        }
    }

    /**
     * Splits text on separator, or takes it whole when separator is null, and keeps only pairs
     * whose '=' comes after at least one character; name and value are trimmed. Only the first '='
     * splits, so "t=ab==" stores t as "ab==", while "=x" or "b" are skipped.
     */
    private static void putCookiePairs(Map<String, String> cookies, String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        for (String pair : separator == null ? new String[]{text} : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }
}
