/*
 * Passes an image through a crop screen and relays the result. It reads the source address, size
 * limits and aspect ratio from its launching intent, builds a UCrop request that writes to the
 * app's current crop path, and points it at TechPhotoAlbumUCropActivity. It also forwards two
 * frame flags. Whatever result comes back is handed to this activity's caller before it finishes.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.control.ImageGetter;
import com.android.daowaymerchant.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class MyUCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent uCropIntent = getIntent();
        // Without a source image there is nothing to crop, so the activity closes without setting
        // a result.
        if (uCropIntent == null || uCropIntent.getData() == null) {
            finish();
            return;
        }

        Uri sourceUri = uCropIntent.getData();
        // Missing extras fall back to at most 1280 × 1280 and a 1:1 ratio.
        int maxSizeX = uCropIntent.getIntExtra("com.yalantis.ucrop.ImageWidth", 1280);
        int maxSizeY = uCropIntent.getIntExtra("com.yalantis.ucrop.ImageHeight", 1280);
        float ratioX = uCropIntent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 1f);
        float ratioY = uCropIntent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 1f);

        // uCrop 2.2.0 writes the crop to the path of this address, so it is a file address.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(ImageGetter.getCurCutImagePath(this))));

        uCrop.withAspectRatio(ratioX, ratioY);
        uCrop.withMaxResultSize(maxSizeX, maxSizeY);

        UCrop.Options options = new UCrop.Options();
        // The bitmap limit is the pixel count of the maximum result, e.g. 1280 × 1280 = 1,638,400.
        options.setMaxBitmapSize(maxSizeX * maxSizeY);
        options.setMaxScaleMultiplier(10);
        options.setAllowedGestures(1, 2, 0);

        options.setHideBottomControls(true);
        // Zero grid rows and columns draw no guide lines inside the crop frame.
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.view_bg_2));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.view_bg_2));
        // The bar is white: its title and its confirm are drawn dark on it.
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.text_1));
        // Free-style cropping is off, so the frame keeps the aspect ratio given above.
        options.setFreeStyleCropEnabled(false);

        uCrop.withOptions(options);

        Intent intent = uCrop.getIntent(this);
        // Keeps the extras UCrop put in the intent but sends it to TechPhotoAlbumUCropActivity.
        intent.setClass(this, TechPhotoAlbumUCropActivity.class);
        // 照片框标识
        intent.putExtra("isShowPhotoFrame", uCropIntent.getBooleanExtra("isShowPhotoFrame", false));
        intent.putExtra("showIdcardFrameStatus", uCropIntent.getIntExtra("showIdcardFrameStatus", 0));

        // After recreation the crop screen is already running, so it is started only on first
        // creation.
        if (savedInstanceState == null) {
            startActivityForResult(intent, 69);
        }
    }

    /**
     * From Android N on, gives a content address through the app's FileProvider authority (package
     * name plus ".fileprovider"). Earlier versions get a plain file address.
     */
    public Uri toUri(Context context, String filepath){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", new File(filepath));
        }else{
            return Uri.fromFile(new File(filepath));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop result code and data go to this activity's caller unchanged, and then the
        // activity closes.
        setResult(resultCode, data);
        finish();
    }
}
