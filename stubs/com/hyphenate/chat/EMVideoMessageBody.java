// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): video body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;
    private String localThumb;
    private int thumbnailWidth;
    private int thumbnailHeight;

    public EMVideoMessageBody() {
        super(null);
    }

    EMVideoMessageBody(Uri videoUri, String thumbPath) {
        super(videoUri);
        this.localThumb = thumbPath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setThumbnailSize(int width, int height) {
        thumbnailWidth = width;
        thumbnailHeight = height;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    @Override
    String thumbnailRemoteUrl() {
        return thumbnailUrl;
    }

    @Override
    void setDownloadedThumbnail(String path) {
        localThumb = path;
    }
}
