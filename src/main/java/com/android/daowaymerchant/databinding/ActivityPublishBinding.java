/*
 * Binds the views of the activity_publish layout to typed fields, so callers reach them without
 * repeated findViewById calls. Callers use one of the two inflate methods, or call bind directly
 * with an already inflated view. Every path ends in bind, which looks up each of the thirty-four
 * child ids in a fixed order and hands the results to the private constructor. A binding is built
 * only when every lookup succeeds, so no field is ever null. The first absent id aborts with a
 * NullPointerException naming that id, and the root itself must be a LinearLayout.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.android.view.MyEditText;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; it is only ever set
   * from bind's cast of the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and filled once by the constructor; because bind returns only
   * after every lookup has found a view, none of them can hold null.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final TextView publicServiceTextNum;

  @NonNull
  public final TextView publicShopGreetingTextNum;

  @NonNull
  public final ImageView publishBtnBack;

  @NonNull
  public final LinearLayout publishContentLayout;

  /**
   * Declared as MyEditText rather than plain EditText, so the view with id
   * publish_edit_describtion must be of that class, or bind fails with a ClassCastException at the
   * lookup; the same holds for publishEditShopGreeting.
   */
  @NonNull
  public final MyEditText publishEditDescribtion;

  @NonNull
  public final EditText publishEditServiceName;

  @NonNull
  public final MyEditText publishEditShopGreeting;

  @NonNull
  public final ImageView publishIvBanner;

  @NonNull
  public final ImageView publishIvBannerArrow;

  @NonNull
  public final ImageView publishIvChatIcon;

  @NonNull
  public final ImageView publishIvChatIconArrow;

  @NonNull
  public final ImageView publishIvPic;

  @NonNull
  public final ImageView publishIvPicArrow;

  @NonNull
  public final Button publishSave;

  @NonNull
  public final LinearLayout shopSetLayoutAheadTime;

  @NonNull
  public final RelativeLayout shopSetLayoutSetTime;

  @NonNull
  public final CheckBox shopSetOpenSdCheckbox;

  /**
   * Held as an ImageView even though a real CheckBox field sits just above it, so only ImageView
   * behaviour is available here and there is no checked state to read from the widget.
   */
  @NonNull
  public final ImageView shopSetOpenTrusteeCheckbox;

  @NonNull
  public final TextView shopSetTextTime;

  /**
   * Seven TextViews, bound one per id from shop_set_text_week_1 through shop_set_text_week_7, are
   * kept as separate fields rather than an array, so code that treats them as a group has to list
   * all seven itself.
   */
  @NonNull
  public final TextView shopSetTextWeek1;

  @NonNull
  public final TextView shopSetTextWeek2;

  @NonNull
  public final TextView shopSetTextWeek3;

  @NonNull
  public final TextView shopSetTextWeek4;

  @NonNull
  public final TextView shopSetTextWeek5;

  @NonNull
  public final TextView shopSetTextWeek6;

  @NonNull
  public final TextView shopSetTextWeek7;

  @NonNull
  public final TextView shopSetTrusteeTime;

  @NonNull
  public final TextView shopSetTvAheadTime;

  @NonNull
  public final TextView shopSetTvCity;

  @NonNull
  public final TextView shopSetTvOrderType;

  /**
   * Typed as EditText despite the Tv in its name, so its editable text can be read back from this
   * field; the same holds for shopSetTvServiceTel below.
   */
  @NonNull
  public final EditText shopSetTvServiceChatNick;

  @NonNull
  public final EditText shopSetTvServiceTel;

  @NonNull
  public final FrameLayout shopTrusteeTimeLayout;

  /**
   * Private, so the only way to obtain an instance is through bind. The argument order must match
   * the call at the end of bind exactly, because many neighbouring parameters share a type, and a
   * swap would still compile but wire the wrong view to a field.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView publicServiceTextNum,
      @NonNull TextView publicShopGreetingTextNum, @NonNull ImageView publishBtnBack,
      @NonNull LinearLayout publishContentLayout, @NonNull MyEditText publishEditDescribtion,
      @NonNull EditText publishEditServiceName, @NonNull MyEditText publishEditShopGreeting,
      @NonNull ImageView publishIvBanner, @NonNull ImageView publishIvBannerArrow,
      @NonNull ImageView publishIvChatIcon, @NonNull ImageView publishIvChatIconArrow,
      @NonNull ImageView publishIvPic, @NonNull ImageView publishIvPicArrow,
      @NonNull Button publishSave, @NonNull LinearLayout shopSetLayoutAheadTime,
      @NonNull RelativeLayout shopSetLayoutSetTime, @NonNull CheckBox shopSetOpenSdCheckbox,
      @NonNull ImageView shopSetOpenTrusteeCheckbox, @NonNull TextView shopSetTextTime,
      @NonNull TextView shopSetTextWeek1, @NonNull TextView shopSetTextWeek2,
      @NonNull TextView shopSetTextWeek3, @NonNull TextView shopSetTextWeek4,
      @NonNull TextView shopSetTextWeek5, @NonNull TextView shopSetTextWeek6,
      @NonNull TextView shopSetTextWeek7, @NonNull TextView shopSetTrusteeTime,
      @NonNull TextView shopSetTvAheadTime, @NonNull TextView shopSetTvCity,
      @NonNull TextView shopSetTvOrderType, @NonNull EditText shopSetTvServiceChatNick,
      @NonNull EditText shopSetTvServiceTel, @NonNull FrameLayout shopTrusteeTimeLayout) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.publicServiceTextNum = publicServiceTextNum;
    this.publicShopGreetingTextNum = publicShopGreetingTextNum;
    this.publishBtnBack = publishBtnBack;
    this.publishContentLayout = publishContentLayout;
    this.publishEditDescribtion = publishEditDescribtion;
    this.publishEditServiceName = publishEditServiceName;
    this.publishEditShopGreeting = publishEditShopGreeting;
    this.publishIvBanner = publishIvBanner;
    this.publishIvBannerArrow = publishIvBannerArrow;
    this.publishIvChatIcon = publishIvChatIcon;
    this.publishIvChatIconArrow = publishIvChatIconArrow;
    this.publishIvPic = publishIvPic;
    this.publishIvPicArrow = publishIvPicArrow;
    this.publishSave = publishSave;
    this.shopSetLayoutAheadTime = shopSetLayoutAheadTime;
    this.shopSetLayoutSetTime = shopSetLayoutSetTime;
    this.shopSetOpenSdCheckbox = shopSetOpenSdCheckbox;
    this.shopSetOpenTrusteeCheckbox = shopSetOpenTrusteeCheckbox;
    this.shopSetTextTime = shopSetTextTime;
    this.shopSetTextWeek1 = shopSetTextWeek1;
    this.shopSetTextWeek2 = shopSetTextWeek2;
    this.shopSetTextWeek3 = shopSetTextWeek3;
    this.shopSetTextWeek4 = shopSetTextWeek4;
    this.shopSetTextWeek5 = shopSetTextWeek5;
    this.shopSetTextWeek6 = shopSetTextWeek6;
    this.shopSetTextWeek7 = shopSetTextWeek7;
    this.shopSetTrusteeTime = shopSetTrusteeTime;
    this.shopSetTvAheadTime = shopSetTvAheadTime;
    this.shopSetTvCity = shopSetTvCity;
    this.shopSetTvOrderType = shopSetTvOrderType;
    this.shopSetTvServiceChatNick = shopSetTvServiceChatNick;
    this.shopSetTvServiceTel = shopSetTvServiceTel;
    this.shopTrusteeTimeLayout = shopTrusteeTimeLayout;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can generate matching layout params, and always
   * passes false so the inflater never attaches the view itself. Attaching, when asked, is done by
   * hand with addView, so when attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any other view given to bind, so
    // a layout missing an id fails here, at inflation time.
    return bind(root);
  }

  /**
   * Looks up each required child by id with ViewBindings.findChildViewById and returns a binding
   * only if all thirty-four are found. rootView must be a LinearLayout, since it is cast to one on
   * the way into the constructor.
   */
  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each search so that, after a break, it still
    // names the view that was not found.
    int id;
    // Labelled block used as an early exit: any null lookup breaks out past the return and reaches
    // the code that reports the missing id.
    missingId: {
      id = R.id.app_title_layout;
      // The search covers the views under rootView, and the first lookup that returns null ends
      // binding, so later ids are not checked. For example, if only publish_save is absent, the
      // fourteen earlier lookups succeed, id is left as R.id.publish_save, and the error names
      // that id.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.public_service_text_num;
      TextView publicServiceTextNum = ViewBindings.findChildViewById(rootView, id);
      if (publicServiceTextNum == null) {
        break missingId;
      }

      id = R.id.public_shop_greeting_text_num;
      TextView publicShopGreetingTextNum = ViewBindings.findChildViewById(rootView, id);
      if (publicShopGreetingTextNum == null) {
        break missingId;
      }

      id = R.id.publish_btn_back;
      ImageView publishBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (publishBtnBack == null) {
        break missingId;
      }

      id = R.id.publish_content_layout;
      LinearLayout publishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishContentLayout == null) {
        break missingId;
      }

      id = R.id.publish_edit_describtion;
      MyEditText publishEditDescribtion = ViewBindings.findChildViewById(rootView, id);
      if (publishEditDescribtion == null) {
        break missingId;
      }

      id = R.id.publish_edit_service_name;
      EditText publishEditServiceName = ViewBindings.findChildViewById(rootView, id);
      if (publishEditServiceName == null) {
        break missingId;
      }

      id = R.id.publish_edit_shop_greeting;
      MyEditText publishEditShopGreeting = ViewBindings.findChildViewById(rootView, id);
      if (publishEditShopGreeting == null) {
        break missingId;
      }

      id = R.id.publish_iv_banner;
      ImageView publishIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (publishIvBanner == null) {
        break missingId;
      }

      id = R.id.publish_iv_banner_arrow;
      ImageView publishIvBannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (publishIvBannerArrow == null) {
        break missingId;
      }

      id = R.id.publish_iv_chat_icon;
      ImageView publishIvChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (publishIvChatIcon == null) {
        break missingId;
      }

      id = R.id.publish_iv_chat_icon_arrow;
      ImageView publishIvChatIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (publishIvChatIconArrow == null) {
        break missingId;
      }

      id = R.id.publish_iv_pic;
      ImageView publishIvPic = ViewBindings.findChildViewById(rootView, id);
      if (publishIvPic == null) {
        break missingId;
      }

      id = R.id.publish_iv_pic_arrow;
      ImageView publishIvPicArrow = ViewBindings.findChildViewById(rootView, id);
      if (publishIvPicArrow == null) {
        break missingId;
      }

      id = R.id.publish_save;
      Button publishSave = ViewBindings.findChildViewById(rootView, id);
      if (publishSave == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_ahead_time;
      LinearLayout shopSetLayoutAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutAheadTime == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_set_time;
      RelativeLayout shopSetLayoutSetTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutSetTime == null) {
        break missingId;
      }

      id = R.id.shop_set_open_sd_checkbox;
      CheckBox shopSetOpenSdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shopSetOpenSdCheckbox == null) {
        break missingId;
      }

      id = R.id.shop_set_open_trustee_checkbox;
      ImageView shopSetOpenTrusteeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shopSetOpenTrusteeCheckbox == null) {
        break missingId;
      }

      id = R.id.shop_set_text_time;
      TextView shopSetTextTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextTime == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_1;
      TextView shopSetTextWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek1 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_2;
      TextView shopSetTextWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek2 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_3;
      TextView shopSetTextWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek3 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_4;
      TextView shopSetTextWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek4 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_5;
      TextView shopSetTextWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek5 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_6;
      TextView shopSetTextWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek6 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_7;
      TextView shopSetTextWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek7 == null) {
        break missingId;
      }

      id = R.id.shop_set_trustee_time;
      TextView shopSetTrusteeTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTrusteeTime == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_ahead_time;
      TextView shopSetTvAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvAheadTime == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_city;
      TextView shopSetTvCity = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvCity == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_order_type;
      TextView shopSetTvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvOrderType == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_service_chat_nick;
      EditText shopSetTvServiceChatNick = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvServiceChatNick == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_service_tel;
      EditText shopSetTvServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvServiceTel == null) {
        break missingId;
      }

      id = R.id.shop_trustee_time_layout;
      FrameLayout shopTrusteeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopTrusteeTimeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the cast throws a ClassCastException
      // if the root of the layout is not a LinearLayout.
      return new ActivityPublishBinding((LinearLayout) rootView, appTitleLayout,
          publicServiceTextNum, publicShopGreetingTextNum, publishBtnBack, publishContentLayout,
          publishEditDescribtion, publishEditServiceName, publishEditShopGreeting,
          publishIvBanner, publishIvBannerArrow, publishIvChatIcon, publishIvChatIconArrow,
          publishIvPic, publishIvPicArrow, publishSave, shopSetLayoutAheadTime, shopSetLayoutSetTime,
          shopSetOpenSdCheckbox, shopSetOpenTrusteeCheckbox, shopSetTextTime, shopSetTextWeek1,
          shopSetTextWeek2, shopSetTextWeek3, shopSetTextWeek4, shopSetTextWeek5, shopSetTextWeek6,
          shopSetTextWeek7, shopSetTrusteeTime, shopSetTvAheadTime, shopSetTvCity,
          shopSetTvOrderType, shopSetTvServiceChatNick, shopSetTvServiceTel, shopTrusteeTimeLayout);
    }
    // Resolves the numeric id into its resource name in package:type/entry form, so the message
    // shows the id as written in the layout, for example one ending in id/publish_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by throwing a NullPointerException with the name appended, instead
    // of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
