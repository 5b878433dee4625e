/*
 * Displays a QR code built from the "url" value, with the "name" value as its caption. Both values
 * come from the intent on first creation and from saved state after recreation, under the same
 * keys. The image view is sized to about 60% of the screen width, and the code is generated at 256
 * by 256 pixels.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.google.zxing.util.QrCodeGenerator;

public class TwoDimensionCodeActivity extends MyBaseActivity {
    private String name;
    private String imgUrl;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("name", name);
        outState.putString("url", imgUrl);
    }

    private static final int DEFAULT_SIZE = 256;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_dimension_code);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            name = intent.getStringExtra("name");
            imgUrl = intent.getStringExtra("url");
        } else {
            name = savedInstanceState.getString("name");
            imgUrl = savedInstanceState.getString("url");
        }
        ImageView back = findViewById(R.id.two_back);
        ImageView bgView = findViewById(R.id.two_image);
        TextView tvName = findViewById(R.id.two_name);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        back.setOnClickListener(this);
        int width = Util.getScreenWidth(this);
        // Division happens first, so a 1080-pixel width gives 108 × 6 = 648.
        int size = width / 10 * 6;
        ViewGroup.LayoutParams lp = bgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        bgView.setLayoutParams(lp);
        Bitmap bitmap = QrCodeGenerator.getQrCodeImage(MyTextUtil.getStringDefaultEmpty(imgUrl), DEFAULT_SIZE, DEFAULT_SIZE);
        // If no bitmap is produced, the view is left without an image.
        if (bitmap != null) bgView.setImageBitmap(bitmap);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        // Back is the only click this screen handles.
        if (id == R.id.two_back) finish();
    }
}
