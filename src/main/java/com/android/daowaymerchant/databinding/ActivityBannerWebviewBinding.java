/*
 * Holds direct references to the eleven child views of the activity_banner_webview layout that
 * have IDs, so callers reach the web view, progress bar, error panel and title controls without
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds all eleven children in a fixed order and only then calls the private
 * constructor. An instance therefore exists only when every child was found and the root is a
 * LinearLayout; otherwise bind throws before any object is made.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityBannerWebviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout; kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final Button bannerBtnRefresh;

  @NonNull
  public final LinearLayout bannerLayoutConnectionErrorBg;

  @NonNull
  public final ProgressBar bannerProgressBar;

  @NonNull
  public final WebView bannerWebview;

  @NonNull
  public final ImageView bannerWebviewBtnBack;

  @NonNull
  public final Button btnBuiness;

  @NonNull
  public final LinearLayout linerBuiness;

  @NonNull
  public final ImageView webBtnBack;

  @NonNull
  public final TextView webBtnClose;

  @NonNull
  public final TextView webTitle;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored once into a final
   * field, and none is checked here because bind has already rejected nulls.
   */
  private ActivityBannerWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull Button bannerBtnRefresh,
      @NonNull LinearLayout bannerLayoutConnectionErrorBg, @NonNull ProgressBar bannerProgressBar,
      @NonNull WebView bannerWebview, @NonNull ImageView bannerWebviewBtnBack,
      @NonNull Button btnBuiness, @NonNull LinearLayout linerBuiness,
      @NonNull ImageView webBtnBack, @NonNull TextView webBtnClose, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bannerBtnRefresh = bannerBtnRefresh;
    this.bannerLayoutConnectionErrorBg = bannerLayoutConnectionErrorBg;
    this.bannerProgressBar = bannerProgressBar;
    this.bannerWebview = bannerWebview;
    this.bannerWebviewBtnBack = bannerWebviewBtnBack;
    this.btnBuiness = btnBuiness;
    this.linerBuiness = linerBuiness;
    this.webBtnBack = webBtnBack;
    this.webBtnClose = webBtnClose;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the XML root's layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that suit it, but always passes false for
    // attaching; the root is added below only when the caller asks.
    View root = inflater.inflate(R.layout.activity_banner_webview, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerWebviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // Each lookup sets id before it searches, so after a break id names exactly the first missing
    // child; the lookup order decides only which ID is reported when several are absent.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.banner_btn_refresh;
      Button bannerBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bannerBtnRefresh == null) {
        break missingId;
      }

      id = R.id.banner_layout_connection_error_bg;
      LinearLayout bannerLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutConnectionErrorBg == null) {
        break missingId;
      }

      id = R.id.banner_progressBar;
      ProgressBar bannerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bannerProgressBar == null) {
        break missingId;
      }

      id = R.id.banner_webview;
      // If the layout lacks banner_webview, the break here leaves id at R.id.banner_webview, the
      // message ends in id/banner_webview, and the children after it are never searched.
      WebView bannerWebview = ViewBindings.findChildViewById(rootView, id);
      if (bannerWebview == null) {
        break missingId;
      }

      id = R.id.banner_webview_btn_back;
      ImageView bannerWebviewBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bannerWebviewBtnBack == null) {
        break missingId;
      }

      id = R.id.btn_buiness;
      Button btnBuiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBuiness == null) {
        break missingId;
      }

      id = R.id.liner_buiness;
      LinearLayout linerBuiness = ViewBindings.findChildViewById(rootView, id);
      if (linerBuiness == null) {
        break missingId;
      }

      id = R.id.web_btn_back;
      ImageView webBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (webBtnBack == null) {
        break missingId;
      }

      id = R.id.web_btn_close;
      TextView webBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (webBtnClose == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all
      // eleven children were found.
      return new ActivityBannerWebviewBinding((LinearLayout) rootView, appTitleLayout,
          bannerBtnRefresh, bannerLayoutConnectionErrorBg, bannerProgressBar, bannerWebview,
          bannerWebviewBtnBack, btnBuiness, linerBuiness, webBtnBack, webBtnClose, webTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
