/*
 * Wraps the view tree of R.layout.activity_main, whose root must be a FrameLayout. The inflate
 * overloads build that tree and pass its root to bind, which looks up fifteen child views by id.
 * The private constructor then stores those views in public final fields. bind either returns a
 * binding with every field non-null or throws before any binding exists, so callers never receive
 * a partly filled instance.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.Tab;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as FrameLayout, narrowing the View return
   * type declared by the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mainBtnTab1;

  @NonNull
  public final LinearLayout mainBtnTab2;

  @NonNull
  public final RelativeLayout mainBtnTab3;

  @NonNull
  public final RelativeLayout mainBtnTab4;

  @NonNull
  public final RelativeLayout mainBtnTab5;

  @NonNull
  public final ImageView mainImgMyShop;

  @NonNull
  public final FrameLayout mainLayoutContent;

  /**
   * Declared with the Tab type, so the view at main_layout_tab must be a Tab or a subclass;
   * findChildViewById's generic result is cast on assignment in bind, and any other class raises
   * ClassCastException there.
   */
  @NonNull
  public final Tab mainLayoutTab;

  @NonNull
  public final LinearLayout mainNoPermissionLayout;

  @NonNull
  public final TextView mainNoPermissionTvTitle;

  @NonNull
  public final View mainStatusbar;

  @NonNull
  public final TextView mainTextNewOrderMsg;

  @NonNull
  public final TextView mainTextSetUpShop;

  @NonNull
  public final TextView mainTextUnreadMsg;

  @NonNull
  public final ImageView myBtnLogout;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * constructor itself checks nothing.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout mainBtnTab1,
      @NonNull LinearLayout mainBtnTab2, @NonNull RelativeLayout mainBtnTab3,
      @NonNull RelativeLayout mainBtnTab4, @NonNull RelativeLayout mainBtnTab5,
      @NonNull ImageView mainImgMyShop, @NonNull FrameLayout mainLayoutContent,
      @NonNull Tab mainLayoutTab, @NonNull LinearLayout mainNoPermissionLayout,
      @NonNull TextView mainNoPermissionTvTitle, @NonNull View mainStatusbar,
      @NonNull TextView mainTextNewOrderMsg, @NonNull TextView mainTextSetUpShop,
      @NonNull TextView mainTextUnreadMsg, @NonNull ImageView myBtnLogout) {
    this.rootView = rootView;
    this.mainBtnTab1 = mainBtnTab1;
    this.mainBtnTab2 = mainBtnTab2;
    this.mainBtnTab3 = mainBtnTab3;
    this.mainBtnTab4 = mainBtnTab4;
    this.mainBtnTab5 = mainBtnTab5;
    this.mainImgMyShop = mainImgMyShop;
    this.mainLayoutContent = mainLayoutContent;
    this.mainLayoutTab = mainLayoutTab;
    this.mainNoPermissionLayout = mainNoPermissionLayout;
    this.mainNoPermissionTvTitle = mainNoPermissionTvTitle;
    this.mainStatusbar = mainStatusbar;
    this.mainTextNewOrderMsg = mainTextNewOrderMsg;
    this.mainTextSetUpShop = mainTextSetUpShop;
    this.mainTextUnreadMsg = mainTextUnreadMsg;
    this.myBtnLogout = myBtnLogout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated for any container and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted; the parent is still given so
    // the root's layout params are built for it, and attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view leaves the root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: if main_btn_tab_3 and
      // my_btn_logout are both absent, the block exits at main_btn_tab_3 and my_btn_logout is
      // never searched.
      id = R.id.main_btn_tab_1;
      RelativeLayout mainBtnTab1 = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTab1 == null) {
        break missingId;
      }

      id = R.id.main_btn_tab_2;
      LinearLayout mainBtnTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTab2 == null) {
        break missingId;
      }

      id = R.id.main_btn_tab_3;
      RelativeLayout mainBtnTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTab3 == null) {
        break missingId;
      }

      id = R.id.main_btn_tab_4;
      RelativeLayout mainBtnTab4 = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTab4 == null) {
        break missingId;
      }

      id = R.id.main_btn_tab_5;
      RelativeLayout mainBtnTab5 = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTab5 == null) {
        break missingId;
      }

      id = R.id.main_img_my_shop;
      ImageView mainImgMyShop = ViewBindings.findChildViewById(rootView, id);
      if (mainImgMyShop == null) {
        break missingId;
      }

      id = R.id.main_layout_content;
      FrameLayout mainLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutContent == null) {
        break missingId;
      }

      id = R.id.main_layout_tab;
      Tab mainLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutTab == null) {
        break missingId;
      }

      id = R.id.main_no_permission_layout;
      LinearLayout mainNoPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNoPermissionLayout == null) {
        break missingId;
      }

      id = R.id.main_no_permission_tv_title;
      TextView mainNoPermissionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainNoPermissionTvTitle == null) {
        break missingId;
      }

      id = R.id.main_statusbar;
      View mainStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusbar == null) {
        break missingId;
      }

      id = R.id.main_text_new_order_msg;
      TextView mainTextNewOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainTextNewOrderMsg == null) {
        break missingId;
      }

      id = R.id.main_text_set_up_shop;
      TextView mainTextSetUpShop = ViewBindings.findChildViewById(rootView, id);
      if (mainTextSetUpShop == null) {
        break missingId;
      }

      id = R.id.main_text_unread_msg;
      TextView mainTextUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainTextUnreadMsg == null) {
        break missingId;
      }

      id = R.id.my_btn_logout;
      ImageView myBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (myBtnLogout == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; a root of any other type throws
      // ClassCastException here even after every child was found.
      return new ActivityMainBinding((FrameLayout) rootView, mainBtnTab1, mainBtnTab2, mainBtnTab3,
          mainBtnTab4, mainBtnTab5, mainImgMyShop, mainLayoutContent, mainLayoutTab,
          mainNoPermissionLayout, mainNoPermissionTvTitle, mainStatusbar, mainTextNewOrderMsg,
          mainTextSetUpShop, mainTextUnreadMsg, myBtnLogout);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name, such as one ending in
    // id/main_statusbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the callers of inflate or bind unless they catch it, and no binding
    // is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
