// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): the logged-in user's
// chat file folders under the app's files folder.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getVideoPath() {
        return dir("video");
    }

    /** Null until the SDK is initialised, as in the SDK. */
    private File dir(String name) {
        Context context = EMClient.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(base != null ? base : context.getFilesDir(), "chat/" + (user != null ? user : "_") + "/" + name);
        dir.mkdirs();
        return dir;
    }
}
