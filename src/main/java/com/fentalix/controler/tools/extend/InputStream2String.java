/*
 * Reads a whole stream into memory in 4 KB chunks and decodes the bytes as UTF-8, closing the
 * stream in a finally block even when reading throws.
 */
package com.fentalix.controler.tools.extend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把输入流按 UTF-8 读成字符串，读完关闭流
 */
public class InputStream2String {
    private final InputStream inputStream;

    public InputStream2String(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String convert() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        // Decoding happens once over all collected bytes, so a multibyte character split across
        // two chunks still decodes correctly.
        return out.toString("UTF-8");
    }
}
