/*
 * Shows a PDF from a URL passed in the intent. loadPDFFile names a cache file from an MD5 of the
 * URL without its query string. It shows an existing file directly, or downloads to that path
 * first, and showPDF renders the file with PDFView. The progress dialog closes when rendering
 * loads or fails, or when the download fails. onDestroy deletes the cache file.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.control.Path;
import com.android.control.manager.UserManager;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.github.barteksc.pdfviewer.PDFView;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.File;

import org.json.JSONObject;

/**
 * PDF预览界面
 */
public class PDFPreviewActivity extends MyBaseActivity{

    private PDFView pdfView;
    /**
     * Cache file for the current URL, kept so onDestroy can delete it.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);

        String url = getIntent().getStringExtra("url");
        String titleText = getIntent().getStringExtra("title_text");

        findViewById(R.id.pdf_btn_back).setOnClickListener(this);
        pdfView = findViewById(R.id.pdf_view);

        TextView tv = findViewById(R.id.pdf_tv_title);
        tv.setText(MyTextUtil.getStringDefaultEmpty(titleText,url));

        loadPDFFile(url);
    }

    private void loadPDFFile(String url) {
        // When MyTextUtil.isEmptyString reports the URL as empty, the screen closes before any
        // dialog is shown.
        if (MyTextUtil.isEmptyString(url)) {
            finish();
            return;
        }
        showProgressDialog();
        String pdfName;
        // Everything from the first "?" onwards is dropped before hashing, so URLs that differ
        // only in their query parameters map to one cache file.
        if (url.contains("?")){
            pdfName = MD5Util.MD5(url.substring(0,url.indexOf("?")));
        }else {
            pdfName = MD5Util.MD5(url);
        }
        String cachePath = Path.getCachePath(this) + "/" + pdfName;
        pdfFile = new File(cachePath);
        // A file already at the cache path is shown without downloading.
        if (pdfFile.exists()) {
            showPDF(pdfFile);
        } else {
            UserManager.getInstance(this).downloadFile(cachePath, url, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject data) {
                    // The download target path is reopened here, and its loading or error callback
                    // closes the progress dialog.
                    showPDF(new File(cachePath));
                }

                @Override
                public void onFail(String errMsg, int errorCode, boolean isNetWorkAvailable) {
                    MyToast.showToast(PDFPreviewActivity.this, errMsg);
                    cancelProgressDialog();
                }
            });
        }
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.pdf_btn_back) {
            finish();
        }
    }

    private void showPDF(File pdfFile) {
        pdfView.fromFile(pdfFile)
                .swipeHorizontal(false)
                .onLoad(nbPages -> cancelProgressDialog())
                .onError(t -> cancelProgressDialog())
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfFile != null) {
            pdfFile.delete();
        }
    }
}
