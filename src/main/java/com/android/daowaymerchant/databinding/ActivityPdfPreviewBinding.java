/*
 * Maps the activity_pdf_preview layout onto typed fields: a title bar with a back button and title
 * text, and a PDFView from the barteksc pdfviewer library. inflate builds the tree and defers to
 * bind, which resolves the four required children by id before calling the private constructor. A
 * missing child aborts with a NullPointerException instead of producing a partly filled binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView pdfBtnBack;

  @NonNull
  public final TextView pdfTvTitle;

  /**
   * Only holds the PDF view; nothing in this class loads a document into it.
   */
  @NonNull
  public final PDFView pdfView;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView pdfBtnBack,
      @NonNull TextView pdfTvTitle, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.pdfBtnBack = pdfBtnBack;
    this.pdfTvTitle = pdfTvTitle;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    // addView on parent needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.pdf_btn_back;
      ImageView pdfBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnBack == null) {
        break missingId;
      }

      id = R.id.pdf_tv_title;
      TextView pdfTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTvTitle == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfPreviewBinding((LinearLayout) rootView, appTitleLayout, pdfBtnBack,
          pdfTvTitle, pdfView);
    }
    // getResourceName gives the full name, so a missing pdf_view produces a message ending in
    // id/pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
