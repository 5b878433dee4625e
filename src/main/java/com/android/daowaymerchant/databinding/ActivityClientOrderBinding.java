/*
 * Wraps the activity_client_order layout and hands out typed references to its title bar, back and
 * chat images, refresh button, order list, the no-order and connection-error containers, and the
 * tab containers with their texts. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view already
 * inflated from that layout. bind looks up every required id under the root in a fixed order. It
 * either builds the instance with every reference filled or throws an exception that names the
 * first id it could not find. All fields are final, so each binding stays tied to the one view
 * tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityClientOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout to fill this,
   * and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myOrderBtnBack;

  @NonNull
  public final ImageView myOrderBtnChat;

  @NonNull
  public final Button myOrderBtnRefresh;

  /**
   * Its type is LinearLayout, not an image view, so only container methods are available on it;
   * changing the view type means changing the field, the constructor parameter and the lookup in
   * bind together.
   */
  @NonNull
  public final LinearLayout myOrderImgNoOrder;

  @NonNull
  public final LinearLayout myOrderLayoutConnectionErrorBg;

  /**
   * Typed as the XRecyclerView library class, so the assignment in bind needs the layout to
   * declare that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final XRecyclerView myOrderListOrders;

  /**
   * There are five tab containers but only four numbered tab texts plus the new-order text; bind
   * checks each of these fields on its own and does not pair them.
   */
  @NonNull
  public final LinearLayout myOrderTabwidget1;

  @NonNull
  public final LinearLayout myOrderTabwidget2;

  @NonNull
  public final LinearLayout myOrderTabwidget3;

  @NonNull
  public final LinearLayout myOrderTabwidget4;

  @NonNull
  public final LinearLayout myOrderTabwidget5;

  @NonNull
  public final TextView myOrderTabwidgetText1;

  @NonNull
  public final TextView myOrderTabwidgetText2;

  @NonNull
  public final TextView myOrderTabwidgetText3;

  @NonNull
  public final TextView myOrderTabwidgetText4;

  @NonNull
  public final TextView myOrderTabwidgetTextNewOrderMsg;

  @NonNull
  public final TextView myOrderTitle;

  /**
   * Private, so instances come only from bind, which passes only references it has checked are
   * non-null; arguments are positional, and neighbouring parameters of the same type would swap
   * without any compile error.
   */
  private ActivityClientOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myOrderBtnBack,
      @NonNull ImageView myOrderBtnChat, @NonNull Button myOrderBtnRefresh,
      @NonNull LinearLayout myOrderImgNoOrder, @NonNull LinearLayout myOrderLayoutConnectionErrorBg,
      @NonNull XRecyclerView myOrderListOrders, @NonNull LinearLayout myOrderTabwidget1,
      @NonNull LinearLayout myOrderTabwidget2, @NonNull LinearLayout myOrderTabwidget3,
      @NonNull LinearLayout myOrderTabwidget4, @NonNull LinearLayout myOrderTabwidget5,
      @NonNull TextView myOrderTabwidgetText1, @NonNull TextView myOrderTabwidgetText2,
      @NonNull TextView myOrderTabwidgetText3, @NonNull TextView myOrderTabwidgetText4,
      @NonNull TextView myOrderTabwidgetTextNewOrderMsg, @NonNull TextView myOrderTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myOrderBtnBack = myOrderBtnBack;
    this.myOrderBtnChat = myOrderBtnChat;
    this.myOrderBtnRefresh = myOrderBtnRefresh;
    this.myOrderImgNoOrder = myOrderImgNoOrder;
    this.myOrderLayoutConnectionErrorBg = myOrderLayoutConnectionErrorBg;
    this.myOrderListOrders = myOrderListOrders;
    this.myOrderTabwidget1 = myOrderTabwidget1;
    this.myOrderTabwidget2 = myOrderTabwidget2;
    this.myOrderTabwidget3 = myOrderTabwidget3;
    this.myOrderTabwidget4 = myOrderTabwidget4;
    this.myOrderTabwidget5 = myOrderTabwidget5;
    this.myOrderTabwidgetText1 = myOrderTabwidgetText1;
    this.myOrderTabwidgetText2 = myOrderTabwidgetText2;
    this.myOrderTabwidgetText3 = myOrderTabwidgetText3;
    this.myOrderTabwidgetText4 = myOrderTabwidgetText4;
    this.myOrderTabwidgetTextNewOrderMsg = myOrderTabwidgetTextNewOrderMsg;
    this.myOrderTitle = myOrderTitle;
  }

  /**
   * Returns the LinearLayout given to bind; after inflate this is the layout root itself, not the
   * parent ViewGroup, even when attachToParent is true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters are not resolved against any container and the root stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attach set returns the
    // parent rather than the layout root, and bind needs the root; parent is still passed so its
    // layout parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_client_order, parent, false);
    // Adding the root by hand after inflation makes it the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent id throws from inside bind, so this method never returns a partly filled binding.
    return bind(root);
  }

  /**
   * The view must be a LinearLayout for the final cast, and each of the eighteen ids must be found
   * beneath it.
   */
  @NonNull
  public static ActivityClientOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path; the block
    // ends only by returning, so the code after it runs only when a lookup came back null.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_order_btn_back;
      ImageView myOrderBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnBack == null) {
        break missingId;
      }

      // Example: if the layout lacked my_order_btn_chat, the first two lookups succeed, id is set
      // to R.id.my_order_btn_chat, the null check breaks out, and the exception names that id; ids
      // after it are never looked up.
      id = R.id.my_order_btn_chat;
      ImageView myOrderBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnChat == null) {
        break missingId;
      }

      id = R.id.my_order_btn_refresh;
      Button myOrderBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnRefresh == null) {
        break missingId;
      }

      id = R.id.my_order_img_no_order;
      LinearLayout myOrderImgNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrderImgNoOrder == null) {
        break missingId;
      }

      id = R.id.my_order_layout_connection_error_bg;
      LinearLayout myOrderLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (myOrderLayoutConnectionErrorBg == null) {
        break missingId;
      }

      id = R.id.my_order_list_orders;
      XRecyclerView myOrderListOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListOrders == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_1;
      LinearLayout myOrderTabwidget1 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidget1 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_2;
      LinearLayout myOrderTabwidget2 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidget2 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_3;
      LinearLayout myOrderTabwidget3 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidget3 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_4;
      LinearLayout myOrderTabwidget4 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidget4 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_5;
      LinearLayout myOrderTabwidget5 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidget5 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_1;
      TextView myOrderTabwidgetText1 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetText1 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_2;
      TextView myOrderTabwidgetText2 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetText2 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_3;
      TextView myOrderTabwidgetText3 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetText3 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_4;
      TextView myOrderTabwidgetText4 = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetText4 == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_new_order_msg;
      TextView myOrderTabwidgetTextNewOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetTextNewOrderMsg == null) {
        break missingId;
      }

      id = R.id.my_order_title;
      TextView myOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTitle == null) {
        break missingId;
      }

      // The root cast is reached only after all lookups succeed, so a root of another type fails
      // here with ClassCastException instead of the missing-view exception.
      return new ActivityClientOrderBinding((LinearLayout) rootView, appTitleLayout, myOrderBtnBack,
          myOrderBtnChat, myOrderBtnRefresh, myOrderImgNoOrder, myOrderLayoutConnectionErrorBg,
          myOrderListOrders, myOrderTabwidget1, myOrderTabwidget2, myOrderTabwidget3,
          myOrderTabwidget4, myOrderTabwidget5, myOrderTabwidgetText1, myOrderTabwidgetText2,
          myOrderTabwidgetText3, myOrderTabwidgetText4, myOrderTabwidgetTextNewOrderMsg,
          myOrderTitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message reads
    // like "Missing required view with ID: package:id/my_order_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
