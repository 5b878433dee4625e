/*
 * Image helpers: recompress a bitmap under a size cap, turn a Uri into a readable local path,
 * check that a file decodes, downscale a file to a maximum width, and draw a centre-cropped
 * rounded square. The Uri helper copies into the cache directory from Path. Scaled files go beside
 * their source under a scale_ prefix.
 */
package com.android.control.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.control.ImageGetter;
import com.android.control.Path;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理工具
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /** 逐步降低JPEG质量，直到不超过maxKb，返回压缩后的图片 */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        // Quality steps through 100, 90, …, 10, so there are at most ten encodes. The loop stops
        // at quality 10 even if the result is still over maxKb. The check counts whole kilobytes,
        // so 102,399 bytes counts as 99 KB.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > maxKb && quality > 10) {
            // reset discards the previous attempt, so the size reflects only the newest encode.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Returns a newly decoded bitmap and leaves the input unchanged. JPEG encoding drops any
        // transparency.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * Uri对应的本地文件路径：file直接取路径，媒体库取_data列，其余（如FileProvider）复制到缓存目录
     *
     * @return 路径，失败返回null
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        // A Uri with no scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Media-store style providers expose a file path in the _data column. That path is used
        // only if it can be read directly; otherwise the code falls through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // Query failures are logged and fall through to the copy below instead of returning.
            e.printStackTrace();
        }
        // Copies the stream into the cache directory under a name from
        // ImageGetter.getPhotoFileName, which covers providers that expose no file path.
        File out = new File(Path.getCachePath(context), ImageGetter.getPhotoFileName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 图片能否正常解码（宽高有效） */
    public static boolean checkPictureIsDamage(Context context, String path) {
        // inJustDecodeBounds reads only the header into outWidth/outHeight, without allocating
        // pixels. A missing or undecodable file leaves them non-positive, so true means the image
        // decodes despite the method's name.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * 宽度大于maxWidth的图片等比缩到maxWidth并另存到缓存目录
     *
     * @return 缩放后的路径；无需缩放或失败时返回原路径
     */
    public static String getScaleBitmapPath(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Images no wider than maxWidth are returned unchanged, and so are unreadable ones, whose
        // width stays non-positive.
        if (options.outWidth <= maxWidth) {
            return path;
        }
        // The second decode applies the sample size from ImageGetter.calculateInSampleSize and
        // then loads pixels. createScaledBitmap below sets the exact width.
        options.inSampleSize = ImageGetter.calculateInSampleSize(options, maxWidth, 0);
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return path;
        }
        // Height keeps the decoded aspect ratio and is at least 1. A 1000×800 decode with maxWidth
        // 500 gives 500×400.
        int height = Math.max(1, Math.round((float) src.getHeight() * maxWidth / src.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(src, maxWidth, height, true);
        // The file is written beside the source, so photo.jpg with maxWidth 500 becomes
        // scale_500_photo.jpg in the same folder. An earlier file of that name is overwritten.
        File out = new File(new File(path).getParentFile(), "scale_" + maxWidth + "_" + new File(path).getName());
        try (OutputStream os = new FileOutputStream(out)) {
            // Always JPEG at quality 90, whatever the source format.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /** 居中裁成wh×wh的正方形并加圆角（radius单位dp） */
    public static Bitmap toSquareRoundCornerBitmap(Context context, Bitmap bitmap, int wh, int radius) {
        // Returns null for a null bitmap or a non-positive size.
        if (bitmap == null || wh <= 0) return null;
        Bitmap output = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Scaling by the shorter side makes that side exactly wh, and the translation centres the
        // longer side. A 200×100 image into wh 50 gets scale 0.5, becomes 100×50, and is shifted
        // by -25 in x, so its middle 50×50 remains.
        float scale = (float) wh / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((wh - bitmap.getWidth() * scale) / 2f, (wh - bitmap.getHeight() * scale) / 2f);
        // The shader paints the bitmap only inside the round-rect shape. CLAMP matters only for
        // pixels outside the image.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // radius is converted from dp with DisplayUtil.dip2px.
        float r = DisplayUtil.dip2px(context, radius);
        canvas.drawRoundRect(new RectF(0, 0, wh, wh), r, r, paint);
        return output;
    }
}
