/*
 * Binds the activity_chat layout, the largest of these bindings, holding thirty-one child views
 * plus the root LinearLayout. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each child by id in a fixed order and passes them all to the private
 * constructor, which stores them in final fields. A binding exists only when every lookup
 * succeeded, so all fields are non-null. The first absent id makes bind throw
 * NullPointerException, and the views after it are never looked up.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.widget.PasteEditText;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout app_title_layout is a LinearLayout, while the other bindings here type the same
   * id as RelativeLayout. Changing its class in the layout means changing this field, the
   * constructor parameter and the bind lookup together.
   */
  @NonNull
  public final LinearLayout appTitleLayout;

  @NonNull
  public final LinearLayout barBottom;

  /**
   * Field name derived from the id bar_bottom_2.
   */
  @NonNull
  public final TextView barBottom2;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView btnSendOrder;

  @NonNull
  public final TextView btnSendPrice;

  @NonNull
  public final ImageButton btnSetModeKeyboard;

  @NonNull
  public final ImageButton btnSetModeVoice;

  @NonNull
  public final TextView btnTakePicture;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final FrameLayout chatBottomAtLayout;

  @NonNull
  public final ImageView chatBtnBack;

  @NonNull
  public final TextView chatBtnCity;

  @NonNull
  public final ImageView chatBtnTitleMore;

  @NonNull
  public final TextView chatTextName;

  @NonNull
  public final TextView chatTvAtTech;

  @NonNull
  public final TextView chatTvAtUser;

  /**
   * Typed as PasteEditText, so the layout view with this id must be that class or a subclass.
   */
  @NonNull
  public final PasteEditText etSendmessage;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RelativeLayout recordingContainer;

  @NonNull
  public final TextView recordingHint;

  /**
   * The field keeps the id's own spelling, vPager, unlike the snake_case ids elsewhere.
   */
  @NonNull
  public final ViewPager vPager;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, TextView
   * or ImageView, so swapped arguments would still compile and quietly put views in the wrong
   * fields.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appTitleLayout, @NonNull LinearLayout barBottom,
      @NonNull TextView barBottom2, @NonNull ImageButton btnMore, @NonNull TextView btnPressToSpeak,
      @NonNull Button btnSend, @NonNull TextView btnSendOrder, @NonNull TextView btnSendPrice,
      @NonNull ImageButton btnSetModeKeyboard, @NonNull ImageButton btnSetModeVoice,
      @NonNull TextView btnTakePicture, @NonNull TextView btnVideo,
      @NonNull FrameLayout chatBottomAtLayout, @NonNull ImageView chatBtnBack,
      @NonNull TextView chatBtnCity, @NonNull ImageView chatBtnTitleMore,
      @NonNull TextView chatTextName, @NonNull TextView chatTvAtTech, @NonNull TextView chatTvAtUser,
      @NonNull PasteEditText etSendmessage, @NonNull ImageView ivEmoticonsChecked,
      @NonNull ImageView ivEmoticonsNormal, @NonNull RecyclerView list,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llFaceContainer,
      @NonNull ImageView micImage, @NonNull LinearLayout moreLayout, @NonNull ProgressBar pbLoadMore,
      @NonNull RelativeLayout recordingContainer, @NonNull TextView recordingHint,
      @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.barBottom = barBottom;
    this.barBottom2 = barBottom2;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSendOrder = btnSendOrder;
    this.btnSendPrice = btnSendPrice;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.btnTakePicture = btnTakePicture;
    this.btnVideo = btnVideo;
    this.chatBottomAtLayout = chatBottomAtLayout;
    this.chatBtnBack = chatBtnBack;
    this.chatBtnCity = chatBtnCity;
    this.chatBtnTitleMore = chatBtnTitleMore;
    this.chatTextName = chatTextName;
    this.chatTvAtTech = chatTvAtTech;
    this.chatTvAtUser = chatTvAtUser;
    this.etSendmessage = etSendmessage;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.list = list;
    this.llBtnContainer = llBtnContainer;
    this.llFaceContainer = llFaceContainer;
    this.micImage = micImage;
    this.moreLayout = moreLayout;
    this.pbLoadMore = pbLoadMore;
    this.recordingContainer = recordingContainer;
    this.recordingHint = recordingHint;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the LinearLayout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Attaching by hand throws NullPointerException if attachToParent is true but parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // missing view in the order below.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches rootView's descendants; a view with this id but a class other
      // than LinearLayout makes the assignment throw ClassCastException instead of the missing-id
      // exception.
      LinearLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.bar_bottom;
      LinearLayout barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.bar_bottom_2;
      // A TextView; any TextView subclass with id bar_bottom_2 also passes the cast.
      TextView barBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (barBottom2 == null) {
        break missingId;
      }

      id = R.id.btn_more;
      // Needs an ImageButton; a plain ImageView with this id fails the cast.
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      // Typed TextView, so a Button or other TextView subclass with this id is accepted.
      TextView btnPressToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // Must be a Button; a plain TextView with id btn_send throws ClassCastException.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_order;
      TextView btnSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOrder == null) {
        break missingId;
      }

      id = R.id.btn_send_price;
      TextView btnSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPrice == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      ImageButton btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      ImageButton btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      TextView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.chat_bottom_at_layout;
      // A FrameLayout, so the layout view with this id must be that class or a subclass.
      FrameLayout chatBottomAtLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomAtLayout == null) {
        break missingId;
      }

      id = R.id.chat_btn_back;
      ImageView chatBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnBack == null) {
        break missingId;
      }

      id = R.id.chat_btn_city;
      TextView chatBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnCity == null) {
        break missingId;
      }

      id = R.id.chat_btn_title_more;
      ImageView chatBtnTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnTitleMore == null) {
        break missingId;
      }

      id = R.id.chat_text_name;
      TextView chatTextName = ViewBindings.findChildViewById(rootView, id);
      if (chatTextName == null) {
        break missingId;
      }

      id = R.id.chat_tv_at_tech;
      TextView chatTvAtTech = ViewBindings.findChildViewById(rootView, id);
      if (chatTvAtTech == null) {
        break missingId;
      }

      id = R.id.chat_tv_at_user;
      TextView chatTvAtUser = ViewBindings.findChildViewById(rootView, id);
      if (chatTvAtUser == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      // The custom PasteEditText class is checked only by the cast; a stock EditText with this id
      // fails.
      PasteEditText etSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      ImageView ivEmoticonsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsChecked == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      ImageView ivEmoticonsNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsNormal == null) {
        break missingId;
      }

      id = R.id.list;
      // If the tree holds more than one view with id list, the first match found below rootView is
      // the one bound.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      LinearLayout llFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaceContainer == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      // Must be a ProgressBar or subclass.
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recording_container;
      RelativeLayout recordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      id = R.id.vPager;
      // The last lookup, so a missing vPager is reported only when every earlier view was found.
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. Arguments follow
      // the constructor's parameter order exactly.
      return new ActivityChatBinding((LinearLayout) rootView, appTitleLayout, barBottom, barBottom2,
          btnMore, btnPressToSpeak, btnSend, btnSendOrder, btnSendPrice, btnSetModeKeyboard,
          btnSetModeVoice, btnTakePicture, btnVideo, chatBottomAtLayout, chatBtnBack, chatBtnCity,
          chatBtnTitleMore, chatTextName, chatTvAtTech, chatTvAtUser, etSendmessage,
          ivEmoticonsChecked, ivEmoticonsNormal, list, llBtnContainer, llFaceContainer, micImage,
          moreLayout, pbLoadMore, recordingContainer, recordingHint, vPager);
    }
    // Example: if chat_btn_city is absent, id holds R.id.chat_btn_city and the message ends with a
    // name of the form package:id/chat_btn_city. Any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
