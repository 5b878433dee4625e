/*
 * Starts the system photo and video pickers and the camera, and keeps the camera or crop output
 * path in private SharedPreferences so it survives the activity being recreated before its result
 * arrives. A camera request writes to the stored path, creating one on first use; callers get a
 * fresh path only by calling newCurCutImagePath first. Results come back to the calling activity's
 * onActivityResult under the request codes below. Separately, images can be scaled down on decode
 * and re-encoded as JPEG at falling quality until they fit a size limit, with the result written
 * to the cache directory.
 */
package com.android.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.android.application.DaowayApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照、相册选图/选视频，以及拍照/剪裁输出路径（保存在SharedPreferences中，页面被回收后仍可取回）
 */
public class ImageGetter {
    /** 相册选图 */
    public static final int REQUEST_IMAGE = 10;
    /** 系统相机拍照 */
    public static final int TYPE_IMAGE = 11;
    /** 按类型拍照 */
    public static final int TYPE_CAMERA = 12;
    /** 剪裁返回 */
    public static final int CUT_IMAGE = 13;
    /** 相册选视频 */
    public static final int REQUEST_VIDEO = 14;

    /**
     * Preferences file and key for the remembered output path; mode 0 opens them as private to the
     * app.
     */
    private static final String SP_NAME = "image_getter";
    private static final String KEY_CUT_PATH = "cur_cut_image_path";

    private ImageGetter() {
    }

    /** 以当前时间命名的图片文件名 */
    public static String getPhotoFileName() {
        // Names resolve to the millisecond, so two calls within the same millisecond return the
        // same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /** 生成新的拍照/剪裁输出路径并记住 */
    public static String newCurCutImagePath(Context context) {
        // The cache path and the file name are joined directly, with no separator added between
        // them.
        String path = Path.getCachePath(context) + getPhotoFileName();
        context.getSharedPreferences(SP_NAME, 0).edit().putString(KEY_CUT_PATH, path).apply();
        return path;
    }

    /** 当前的拍照/剪裁输出路径，没有时新建 */
    public static String getCurCutImagePath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        String path = sp.getString(KEY_CUT_PATH, null);
        // Reuses the stored path, so repeated camera requests overwrite the same file until a new
        // path is made.
        return TextUtils.isEmpty(path) ? newCurCutImagePath(context) : path;
    }

    /** 打开相册选图，结果码 {@link #REQUEST_IMAGE} */
    public static void getImageFromAlbums(Context context) {
        // Does nothing for a non-Activity context, since only an Activity can receive the result.
        if (!(context instanceof Activity)) return;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_IMAGE);
    }

    /** 打开相册选视频，结果码 {@link #REQUEST_VIDEO} */
    public static void getVideoFromAlbums(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /** 系统相机拍照，照片写到 {@link #getCurCutImagePath}，结果码 {@link #TYPE_IMAGE} */
    public static void takeImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(activity), TYPE_IMAGE);
    }

    /**
     * 按类型拍照（如"photo"），照片写到 {@link #getCurCutImagePath}，结果码 {@link #TYPE_CAMERA}；
     * 类型随intent的"type"传给相机页
     */
    public static void takeCamera(Activity activity, String type) {
        Intent intent = cameraIntent(activity);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    private static Intent cameraIntent(Activity activity) {
        // Creates the parent directories first so the camera app can write the file.
        File file = new File(getCurCutImagePath(activity));
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to and read from the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** 计算不小于目标宽高的最大2次幂采样率 */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // For a 4000x3000 image with 1280x1280 requested, the halves are 2000 and 1500; the loop
        // doubles once to 2 and stops because 1500/2 < 1280, so it decodes at 2000x1500 with both
        // sides still at least the requested size.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 压缩图片到不超过maxKb（长边先缩到1280以内，再逐步降低JPEG质量），写入缓存目录
     *
     * @return 压缩后图片路径；无法解码时返回原路径
     */
    public static String compressImage(String path, int maxKb) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first decode only reads bounds, so the sample size is known before any pixels are
        // loaded.
        options.inSampleSize = calculateInSampleSize(options, 1280, 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An undecodable file is returned unchanged instead of throwing.
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // With maxKb 200, quality drops 100, 90, ... and stops at 10 even if the output is still
        // larger than 200 KB.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        // Each call writes a new compress_ file in the cache directory.
        File out = new File(Path.getCachePath(DaowayApplication.getContext()), "compress_" + getPhotoFileName());
        FileOutputStream fos = new FileOutputStream(out);
        try {
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the original path is returned, so callers always get a usable
            // path.
            return path;
        } finally {
            try {
                fos.close();
            } catch (IOException ignored) {
            }
        }
        return out.getAbsolutePath();
    }
}
