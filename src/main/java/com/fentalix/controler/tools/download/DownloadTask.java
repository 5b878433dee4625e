/*
 * Holds one request's settings, filled in by callers through public fields, and results written
 * back after the request, such as responseCode and throwable. For breakpoint downloads it persists
 * the total length beside the target as "<mPath>.property", and it lazily creates one
 * ECDSAEncryptionHelper per task whose public key is exposed as Base64.
 */
package com.fentalix.controler.tools.download;

import com.fentalix.controler.tools.ECDSAEncryptionHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 一个网络请求（或文件下载）任务
 */
public class DownloadTask {
    public String mUrl;
    /** 任务标识，同一 id 的任务在运行时不会重复启动 */
    public String mId;
    public String mTag;
    public RequestParams requestParams;
    /** 无 requestParams 时使用的请求方式 */
    public String requestMethod;
    /** 0 不处理 cookie；1 保存响应的 cookie（并带上已有的）；2 带上已保存的 cookie */
    public int cookieStatus;
    /** cookie 的存放名，为空时用 DownloadCenter.setCookiePath 设置的 */
    public String cookiePath;
    public boolean isDisableCaches;
    /** true 为简单请求（响应交给监听器），false 为断点续传下载到 mPath */
    public boolean mIsSimple = true;
    /** 下载保存路径，简单请求一般为空 */
    public String mPath;
    /** 连接和读取超时（毫秒） */
    public long mTimeout = 30000L;
    /** 最多尝试次数（只对非网络类异常重试） */
    public int retryTime = 3;
    /** 有服务端公钥时给请求签名 */
    public boolean useEcdhEncryption = true;

    public int responseCode;
    public Throwable throwable;

    private long fileLength;
    private ECDSAEncryptionHelper ecdhHelper;

    /**
     * Synchronized so concurrent first calls share one helper and therefore the same key pair.
     */
    public synchronized ECDSAEncryptionHelper getEcdhHelper() {
        if (ecdhHelper == null) {
            ecdhHelper = new ECDSAEncryptionHelper();
        }
        return ecdhHelper;
    }

    public String getClientPublicKey() {
        return getEcdhHelper().getPublicKeyBase64();
    }

    public long getFileLength() {
        return fileLength;
    }

    /** 记录文件总长度，断点下载时同时写入属性文件，下载完成后由 delPropertyFile 删除 */
    public void setFileLength(long fileLength) {
        // The field is set before the write, so it holds the new length even when writing the
        // property file fails and only a stack trace is printed.
        this.fileLength = fileLength;
        File propertyFile = getPropertyFile();
        if (propertyFile != null) {
            try (FileWriter writer = new FileWriter(propertyFile)) {
                // The file holds just the decimal number, for example "1048576", replacing any
                // earlier content.
                writer.write(String.valueOf(fileLength));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void delPropertyFile() {
        File propertyFile = getPropertyFile();
        if (propertyFile != null) {
            propertyFile.delete();
        }
    }

    private File getPropertyFile() {
        // Null for a null or blank mPath, so tasks without a path never touch the disk here;
        // "/sdcard/a.apk" maps to "/sdcard/a.apk.property".
        return (mPath == null || mPath.trim().isEmpty()) ? null : new File(mPath + ".property");
    }
}
