/*
 * Routes Glide's GlideUrl image downloads through an OkHttp client whose interceptor gives every
 * request a User-Agent built from the app version and the platform http.agent property, plus a
 * fixed Referer. Glide calls registerComponents once at startup, and later loads use the loader it
 * installs.
 */
package com.android.control;

import android.content.Context;

import com.android.control.tool.DevicesInfoUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Excludes(OkHttpLibraryGlideModule.class)
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String firstUserAgent = System.getProperty("http.agent");
                if(firstUserAgent != null){
                    // Only the part from the first "(" on is kept, so "Dalvik (Linux; Android)"
                    // becomes "(Linux; Android)"; with no "(" the whole property stays.
                    int start = firstUserAgent.contains("(") ? firstUserAgent.indexOf("(") : -1;
                    if(start > -1){
                        firstUserAgent = firstUserAgent.substring(start);
                    }
                }
                String userAgent = String.format("DWBA/%s %s", DevicesInfoUtil.getAppVersion(context), firstUserAgent);
                // header() replaces any value already set under that name, so per-request
                // User-Agent or Referer values are overwritten here.
                Request newRequest = request.newBuilder()
                        .header("User-Agent", userAgent)
                        .header("Referer", "https://www.service.example")
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(newRequest);
            }
        });
        // replace, unlike append, drops earlier GlideUrl-to-InputStream loaders, so this client
        // handles those loads.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }
}
