/*
 * Extends uCrop's crop screen with optional guide overlays chosen by intent extras: a square
 * dashed frame with a hint text for portrait photos, or a front or back ID-card locator image. The
 * overlays are added to the library's ucrop_frame container after the base onCreate has built the
 * layout. For that reason view ids come from the library's R, while images come from the app's
 * resources. Any result from a launched activity is passed straight back to the caller.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.UCropActivity;

public class TechPhotoAlbumUCropActivity extends UCropActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The portrait frame takes precedence; the ID-card extra is read only when this is false.
        boolean isShowPhotoFrame = getIntent().getBooleanExtra("isShowPhotoFrame", false);//是否显示虚线框

        RelativeLayout relativeLayout = findViewById(R.id.ucrop_photobox);
        // Pairs with the fullscreen layout flags set in onStart so the crop box is kept clear of
        // the system bars.
        relativeLayout.setFitsSystemWindows(true);
        if (isShowPhotoFrame) {
            //技师个人照片裁切
            int offsetH = DisplayUtil.dip2px(this, 32);
            int size = Util.getScreenWidth(this) - offsetH;
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(com.android.daowaymerchant.R.mipmap.img_photo_crop_frame);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.width = size;
            params.height = size;

            FrameLayout parent = relativeLayout.findViewById(R.id.ucrop_frame);
            parent.addView(imageView, params);

            TextView textView = new TextView(this);
            textView.setText("请将人像放入虚线框内");
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setBackgroundResource(com.android.daowaymerchant.R.drawable.view_ucrop_r15_shape_bg);
            int padding = DisplayUtil.dip2px(this, 10);
            textView.setPadding(padding, 0, padding, 0);
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.CENTER;
            // With centre gravity, the top margin pushes the hint below the frame by half the
            // frame plus three paddings, e.g. 492 + 90 = 582 px in the same example; its height is
            // three paddings.
            textLayoutParams.topMargin = size / 2 + padding * 3;
            textLayoutParams.height = padding * 3;
            parent.addView(textView, textLayoutParams);
        } else {
            // 1 shows the front locator and 2 the back one; any other value, including the default
            // 0, adds no overlay.
            int showIdcardFrameStatus = getIntent().getIntExtra("showIdcardFrameStatus", 0);
            if (showIdcardFrameStatus == 1) {
                //正面框
                int offsetH = DisplayUtil.dip2px(this, 32);
                // The front locator is 43% of the width minus 32dp, aligned to the end edge and
                // vertically centred.
                int size = (int) ((Util.getScreenWidth(this) - offsetH) * 0.43);
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(com.gamerole.orcameralib.R.drawable.bd_ocr_id_card_locator_front);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                params.width = size;
                params.height = size;
                params.setMarginEnd(DisplayUtil.dip2px(this, 20));
                imageView.setLayoutParams(params);
                imageView.setPadding(0, 0, 0, DisplayUtil.dip2px(this, 20));

                FrameLayout parent = relativeLayout.findViewById(R.id.ucrop_frame);
                // addView without params keeps the LayoutParams already set on the view above.
                parent.addView(imageView);
            } else if (showIdcardFrameStatus == 2) {
                //反面框
                int offsetH = DisplayUtil.dip2px(this, 32);
                // The back locator is smaller, 21% of the same width, placed near the start edge
                // with a 47dp bottom margin.
                int size = (int) ((Util.getScreenWidth(this) - offsetH) * 0.21);
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(com.gamerole.orcameralib.R.drawable.bd_ocr_id_card_locator_back);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.width = size;
                params.height = size;
                params.bottomMargin = DisplayUtil.dip2px(this, 47);
                params.setMarginStart(DisplayUtil.dip2px(this, 30));
                imageView.setLayoutParams(params);

                FrameLayout parent = relativeLayout.findViewById(R.id.ucrop_frame);
                parent.addView(imageView);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start: content is laid out behind the status bar, and the status bar
        // icons are drawn dark.
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever a launched activity returns, whatever the request code, becomes this activity's
        // result, and the crop screen closes.
        setResult(resultCode, data);
        finish();
    }
}
