/*
 * Gives typed access to the seventeen views of the layout_item_comment layout under its
 * LinearLayout root: a reply button and reply area, an icon of type MyImageView, four picture
 * slots and the LinearLayout holding them, four TextViews and five star images. Both inflate
 * methods end in bind, and bind can also wrap a root the caller inflated. bind either returns a
 * holder whose every field is filled or throws, so a half-filled instance never exists.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class LayoutItemCommentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemCommentBtnReply;

  /**
   * The view under item_comment_iv_icon must be a MyImageView, since bind assigns the lookup
   * result to a variable of that type and a view of another class fails there with
   * ClassCastException.
   */
  @NonNull
  public final MyImageView itemCommentIvIcon;

  /**
   * The four picture slots are separate fields, so code filling them picks a field per index
   * rather than iterating a collection.
   */
  @NonNull
  public final ImageView itemCommentIvPic1;

  @NonNull
  public final ImageView itemCommentIvPic2;

  @NonNull
  public final ImageView itemCommentIvPic3;

  @NonNull
  public final ImageView itemCommentIvPic4;

  @NonNull
  public final LinearLayout itemCommentPicLayout;

  @NonNull
  public final RelativeLayout itemCommentReplyLayout;

  @NonNull
  public final TextView itemCommentTextComment;

  @NonNull
  public final TextView itemCommentTextCommentNick;

  @NonNull
  public final TextView itemCommentTextCommentTime;

  @NonNull
  public final TextView itemCommentTvReply;

  /**
   * The five star images carry service_details ids, unlike the item_comment ids of the other
   * views; bind looks them up by exactly those names.
   */
  @NonNull
  public final ImageView serviceDetailsImgStar1;

  @NonNull
  public final ImageView serviceDetailsImgStar2;

  @NonNull
  public final ImageView serviceDetailsImgStar3;

  @NonNull
  public final ImageView serviceDetailsImgStar4;

  @NonNull
  public final ImageView serviceDetailsImgStar5;

  /**
   * Private, so instances come only from bind once all seventeen lookups have succeeded.
   */
  private LayoutItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemCommentBtnReply, @NonNull MyImageView itemCommentIvIcon,
      @NonNull ImageView itemCommentIvPic1, @NonNull ImageView itemCommentIvPic2,
      @NonNull ImageView itemCommentIvPic3, @NonNull ImageView itemCommentIvPic4,
      @NonNull LinearLayout itemCommentPicLayout,
      @NonNull RelativeLayout itemCommentReplyLayout, @NonNull TextView itemCommentTextComment,
      @NonNull TextView itemCommentTextCommentNick, @NonNull TextView itemCommentTextCommentTime,
      @NonNull TextView itemCommentTvReply, @NonNull ImageView serviceDetailsImgStar1,
      @NonNull ImageView serviceDetailsImgStar2, @NonNull ImageView serviceDetailsImgStar3,
      @NonNull ImageView serviceDetailsImgStar4, @NonNull ImageView serviceDetailsImgStar5) {
    this.rootView = rootView;
    this.itemCommentBtnReply = itemCommentBtnReply;
    this.itemCommentIvIcon = itemCommentIvIcon;
    this.itemCommentIvPic1 = itemCommentIvPic1;
    this.itemCommentIvPic2 = itemCommentIvPic2;
    this.itemCommentIvPic3 = itemCommentIvPic3;
    this.itemCommentIvPic4 = itemCommentIvPic4;
    this.itemCommentPicLayout = itemCommentPicLayout;
    this.itemCommentReplyLayout = itemCommentReplyLayout;
    this.itemCommentTextComment = itemCommentTextComment;
    this.itemCommentTextCommentNick = itemCommentTextCommentNick;
    this.itemCommentTextCommentTime = itemCommentTextCommentTime;
    this.itemCommentTvReply = itemCommentTvReply;
    this.serviceDetailsImgStar1 = serviceDetailsImgStar1;
    this.serviceDetailsImgStar2 = serviceDetailsImgStar2;
    this.serviceDetailsImgStar3 = serviceDetailsImgStar3;
    this.serviceDetailsImgStar4 = serviceDetailsImgStar4;
    this.serviceDetailsImgStar5 = serviceDetailsImgStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false and adds the root afterwards; parent, when
    // given, only supplies layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommentBinding bind(@NonNull View rootView) {
    // After a break, id still holds the resource id of the lookup that returned null, which the
    // code after the block turns into the error message.
    int id;
    // Lookups run in the order written and the first null breaks out of the block; the rest are
    // skipped, so when several views are absent only the earliest one is reported.
    missingId: {
      id = R.id.item_comment_btn_reply;
      ImageButton itemCommentBtnReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentBtnReply == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_icon;
      MyImageView itemCommentIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvIcon == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_pic_1;
      ImageView itemCommentIvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvPic1 == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_pic_2;
      ImageView itemCommentIvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvPic2 == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_pic_3;
      ImageView itemCommentIvPic3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvPic3 == null) {
        break missingId;
      }

      id = R.id.item_comment_iv_pic_4;
      ImageView itemCommentIvPic4 = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentIvPic4 == null) {
        break missingId;
      }

      id = R.id.item_comment_pic_layout;
      LinearLayout itemCommentPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPicLayout == null) {
        break missingId;
      }

      id = R.id.item_comment_reply_layout;
      RelativeLayout itemCommentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentReplyLayout == null) {
        break missingId;
      }

      id = R.id.item_comment_text_comment;
      TextView itemCommentTextComment = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTextComment == null) {
        break missingId;
      }

      id = R.id.item_comment_text_comment_nick;
      TextView itemCommentTextCommentNick = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTextCommentNick == null) {
        break missingId;
      }

      id = R.id.item_comment_text_comment_time;
      TextView itemCommentTextCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTextCommentTime == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_reply;
      TextView itemCommentTvReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvReply == null) {
        break missingId;
      }

      id = R.id.service_details_img_star_1;
      ImageView serviceDetailsImgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsImgStar1 == null) {
        break missingId;
      }

      id = R.id.service_details_img_star_2;
      ImageView serviceDetailsImgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsImgStar2 == null) {
        break missingId;
      }

      // Star lookups come last: if service_details_img_star_3 is missing, the fifteenth of
      // seventeen lookups breaks out, stars 4 and 5 are never looked up, and the error names
      // star_3 even if star_5 is absent too.
      id = R.id.service_details_img_star_3;
      ImageView serviceDetailsImgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsImgStar3 == null) {
        break missingId;
      }

      id = R.id.service_details_img_star_4;
      ImageView serviceDetailsImgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsImgStar4 == null) {
        break missingId;
      }

      id = R.id.service_details_img_star_5;
      ImageView serviceDetailsImgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsImgStar5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutItemCommentBinding((LinearLayout) rootView, itemCommentBtnReply,
          itemCommentIvIcon, itemCommentIvPic1, itemCommentIvPic2, itemCommentIvPic3,
          itemCommentIvPic4, itemCommentPicLayout, itemCommentReplyLayout, itemCommentTextComment,
          itemCommentTextCommentNick, itemCommentTextCommentTime, itemCommentTvReply,
          serviceDetailsImgStar1, serviceDetailsImgStar2, serviceDetailsImgStar3,
          serviceDetailsImgStar4, serviceDetailsImgStar5);
    }
    // getResourceName gives the full name, such as
    // com.android.daowaymerchant:id/service_details_img_star_3, which is appended to the fixed
    // prefix of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
