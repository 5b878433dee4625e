/*
 * Builds the path where a thumbnail of an image is kept in the SDK's image directory.
 */
package com.easemob.chatuidemo.utils;

import com.hyphenate.util.PathUtil;

import java.io.File;

public class ImageUtils {

    /**
     * 图片缩略图的路径：图片目录下 "th" + 原文件名
     */
    public static String getThumbnailImagePath(String imagePath) {
        // "/a/b/c.jpg" yields "thc.jpg". A path without a slash gives lastIndexOf -1, so the whole
        // string is used as the name.
        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
        return new File(PathUtil.getInstance().getImagePath(), "th" + fileName).getAbsolutePath();
    }
}
