/*
 * Wraps Glide behind one shared instance so screens can load an image into a view, or fetch it as
 * a Bitmap or File, with one call. Every method first requires a non-null context that passes
 * ActivityCompatHelper.assertValidRequest. It then feeds data through getGlideUrl, which turns
 * http and https strings into GlideUrl objects carrying a Referer and a User-Agent and passes any
 * other model through unchanged. The variants differ only in the options chained before into: a
 * placeholder (PH suffix), an error drawable (E suffix), crop and corner transformations, or
 * skipping both caches. Any exception while building a request is printed and swallowed, so a
 * failed call leaves the view as it was.
 */
package com.android.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.application.DaowayApplication;
import com.android.control.tool.DevicesInfoUtil;
import com.android.control.tool.DisplayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.io.File;

public class MyImageLoader {
    /**
     * Created on the first getInstance call; the class holds no other state, so the one instance
     * only serves as a shared entry point.
     */
    private static MyImageLoader mInstance = null;
    public static MyImageLoader getInstance() {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // one stops two threads that both saw null from each creating an instance.
        if(mInstance == null){
            synchronized (MyImageLoader.class){
                if(mInstance == null){
                    mInstance = new MyImageLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so getInstance is the only way to obtain the loader.
     */
    private MyImageLoader(){
    }

    private Object getGlideUrl(Object data){
        // Only a String beginning with "http" is wrapped, which covers https too; a File, Uri,
        // resource id or any other string is returned as it is, and Glide picks its own loader for
        // it.
        if(data instanceof String && ((String)data).startsWith("http")){
            LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();
            headerBuilder.addHeader("Referer", "https://www.service.example");
            String firstUserAgent = System.getProperty("http.agent");
            // Without a "(" in the property no User-Agent is set here, and the request carries
            // only the Referer.
            if(firstUserAgent != null && firstUserAgent.contains("(")){
                firstUserAgent = firstUserAgent.substring(firstUserAgent.indexOf("("));
                // For a property of "Dalvik (Linux; Android)" the header becomes "DWSA/", the app
                // version, a space and "(Linux; Android)".
                String userAgent = String.format("DWSA/%s %s", DevicesInfoUtil.getAppVersion(DaowayApplication.getContext()), firstUserAgent);
                headerBuilder.setHeader("User-Agent", userAgent);
            }
            // The URL string is kept as given; the headers travel with the GlideUrl model for the
            // network fetcher to send.
            return new GlideUrl((String)data, headerBuilder.build());
        }
        return data;
    }

    /**
     * Plain load with no placeholder, error drawable or transformation, so Glide's defaults apply.
     */
    public void loadImage(Context context, Object data, ImageView view){
        // A null context, or one failing the helper's check, drops the request without touching
        // the view, and the caller gets no signal that nothing was loaded.
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                // Glide.with ties the request to the context's lifecycle, and into() cancels any
                // earlier request on the same view before starting this one.
                Glide.with(context).load(getGlideUrl(data)).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resourceId shows while the load runs and also stays after a failure, since no separate error
     * drawable is given.
     */
    public void loadImagePH(Context context, Object data, int resourceId, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context).load(getGlideUrl(data)).placeholder(resourceId).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resourceId appears only after a failed load; no placeholder is set for the loading phase.
     */
    public void loadImageE(Context context, Object data, int resourceId, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context).load(getGlideUrl(data)).error(resourceId).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The transformations run in the order passed, each one taking the previous one's output.
     */
    public void loadTransformImage(Context context, Object data, ImageView view, Transformation<Bitmap>... transformations){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context).load(getGlideUrl(data)).transform(transformations).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As loadTransformImage, with error shown if the load fails.
     */
    public void loadTransformImageE(Context context, Object data, int error, ImageView view, Transformation<Bitmap>... transformations){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context).load(getGlideUrl(data)).transform(transformations).error(error).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As loadTransformImage, with placeholder shown while loading.
     */
    public void loadTransformImagePH(Context context, Object data, int placeholder, ImageView view, Transformation<Bitmap>... transformations){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context).load(getGlideUrl(data)).transform(transformations).placeholder(placeholder).into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CircleCrop crops to a centred square and masks it to a circle, so a non-square image loses
     * its edges.
     */
    public void loadCircleImage(Context context, Object data, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CircleCrop())
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadCircleImagePH(Context context, Object data, int placeholder, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CircleCrop())
                        .placeholder(placeholder)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The int is used as the error drawable, not as a placeholder, so nothing from it shows until
     * the load fails.
     */
    public void loadCircleImageE(Context context, Object data, int placeholder, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CircleCrop())
                        .error(placeholder)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The radius goes through DisplayUtil.dip2px before RoundedCorners; a result of 0 or less
     * makes the RoundedCorners constructor throw, and the catch then skips the load entirely.
     */
    public void loadRoundImage(Context context, Object data, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadRoundImagePH(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .placeholder(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips the memory cache and writes nothing to disk, so every call fetches and decodes the
     * image again.
     */
    public void loadRoundImageNoCachePH(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .placeholder(resourceId)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadRoundImageE(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .error(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CenterCrop runs first so the bitmap is cropped to the view's shape before rounding; in the
     * reverse order the rounded corners could be cropped away.
     */
    public void loadRoundCenterImage(Context context, Object data, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Combines the center-crop rounding with the no-cache options, and the placeholder shows
     * during each fresh fetch.
     */
    public void loadRoundCenterImageNoCachePH(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .placeholder(resourceId)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As loadRoundCenterImage, with resourceId shown while loading.
     */
    public void loadRoundCenterImagePH(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .placeholder(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * As loadRoundCenterImage, with resourceId shown only on failure.
     */
    public void loadRoundCenterImageE(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                        .error(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the top-left and top-right corners get the converted radius; the bottom corners stay
     * square.
     */
    public void loadGranularRoundTopImage(Context context, Object data, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                // The int from dip2px widens to float because GranularRoundedCorners takes float
                // radii per corner.
                float roundRadius = DisplayUtil.dip2px(context, radius);
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new GranularRoundedCorners(roundRadius, roundRadius, 0, 0))
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //radius数组，代表4个圆角半径 左上 右上 右下 左下
    public void loadGranularRoundImage(Context context, Object data, float[] radius, ImageView view){
        // A null array, or one not holding exactly four values, skips the load silently, like an
        // invalid context.
        if(context != null && ActivityCompatHelper.assertValidRequest(context) && radius != null && radius.length == 4){
            try {
                // Each corner is converted on its own, so the four radii may all differ.
                int left_top = DisplayUtil.dip2px(context, radius[0]);
                int right_top = DisplayUtil.dip2px(context, radius[1]);
                int right_bottom = DisplayUtil.dip2px(context, radius[2]);
                int left_bottom = DisplayUtil.dip2px(context, radius[3]);
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new GranularRoundedCorners(left_top, right_top, right_bottom, left_bottom))
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Top-rounded load with resourceId as the placeholder.
     */
    public void loadGranularRoundTopImagePH(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                float roundRadius = DisplayUtil.dip2px(context, radius);
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new GranularRoundedCorners(roundRadius, roundRadius, 0, 0))
                        .placeholder(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Top-rounded load with resourceId as the error drawable.
     */
    public void loadGranularRoundTopImageE(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                float roundRadius = DisplayUtil.dip2px(context, radius);
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .transform(new GranularRoundedCorners(roundRadius, roundRadius, 0, 0))
                        .error(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same request as loadImageE.
     */
    public void loadWatermarkImageE(Context context, Object data, int resourceId, int radius, ImageView view){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .load(getGlideUrl(data))
                        .error(resourceId)
                        .into(view);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes to a Bitmap for callers that need the pixels rather than a view; CustomTarget's
     * no-argument constructor asks for the original size, so large images are decoded in full.
     */
    public void loadBitmap(Context context, Object data, final MyTargetBitmapListener mListener){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(getGlideUrl(data))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // A null listener is allowed: the load still runs and its result
                                // is dropped.
                                if(mListener != null){
                                    mListener.onResult(resource);
                                }
                            }
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if(mListener != null){
                                    mListener.onFail();
                                }
                            }
                            // Nothing happens when Glide clears this target, so the listener is
                            // not told when the request is cleared.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * asFile hands back the File Glide stored the download in, without decoding it as an image.
     */
    public void loadFile(Context context, Object data, final MyTargetFileListener mListener){
        if(context != null && ActivityCompatHelper.assertValidRequest(context)){
            try {
                Glide.with(context)
                        .asFile()
                        .load(getGlideUrl(data))
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                // As in loadBitmap, a null listener only means the result is
                                // discarded.
                                if(mListener != null){
                                    mListener.onResult(resource);
                                }
                            }
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if(mListener != null){
                                    mListener.onFail();
                                }
                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives loadBitmap's outcome: at most one of the two calls per request, and none if the
     * request is cleared first or building it throws.
     */
    public interface MyTargetBitmapListener {
        void onResult(Bitmap data);

        void onFail();
    }

    /**
     * Same contract as MyTargetBitmapListener, for loadFile's File result.
     */
    public interface MyTargetFileListener {
        void onResult(File data);

        void onFail();
    }
}
