// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): body with a local file
// and a remote URL.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private Uri localUri;
    private String remoteUrl;

    protected EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public String getLocalUrl() {
        if (localUri == null) {
            return null;
        }
        return "file".equals(localUri.getScheme()) ? localUri.getPath() : localUri.toString();
    }

    public void setLocalUrl(String localUrl) {
        localUri = localUrl == null ? null : Uri.fromFile(new File(localUrl));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /** Set only by the chat server for encrypted files, so there is none here. */
    public String getSecret() {
        return null;
    }

    /** Remote thumbnail and where a downloaded one goes; bodies without thumbnails have none. */
    String thumbnailRemoteUrl() {
        return null;
    }

    void setDownloadedThumbnail(String path) {
    }
}
