package com.fentalix.controler.tools.download;

import java.io.File;
import java.io.IOException;

/**
 * Makes sure a download target file and its parent directories exist, leaving an existing file
 * untouched and throwing IOException when a directory or the file cannot be created.
 */
final class DownloadFile {

    private DownloadFile() {
    }

    /** 创建（或沿用已有的）下载文件及其目录 */
    static File create(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create dir " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create file " + file);
        }
        return file;
    }
}
