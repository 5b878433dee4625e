/*
 * Holds typed references to the views of the activity_technician_info layout, so screen code can
 * reach them without its own lookups. An instance comes from inflate, which builds the layout from
 * the resource and then hands it to bind, or from calling bind directly on a view tree that is
 * already inflated. bind looks up each expected child id in a fixed order. Only when every lookup
 * succeeds does it call the private constructor, which stores the root and each view in final
 * fields. If any lookup fails, no binding is returned, and a NullPointerException names the first
 * missing id in lookup order. The instance keeps no other state: its fields point into the same
 * view tree that getRoot returns.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechnicianInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so a layout whose
   * top-level element is some other type fails with ClassCastException, after all child lookups
   * have already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the class of the element in the layout, or the
   * assignment in bind throws ClassCastException. This is the only RelativeLayout field, so
   * changing the title element's tag means changing this type and the matching lookup together.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * This field and the three meInfoTvQualify fields use a me_info id prefix, unlike the tech_info
   * ids used elsewhere. bind searches for them inside this layout's tree, so the layout must
   * declare them under exactly those ids.
   */
  @NonNull
  public final ImageView meInfoImgVideo2;

  @NonNull
  public final TextView meInfoTvQualify1;

  @NonNull
  public final TextView meInfoTvQualify2;

  @NonNull
  public final TextView meInfoTvQualify3;

  @NonNull
  public final LinearLayout techInfoAttributesLayout;

  /**
   * The binding only finds this view. It sets no adapter or layout manager, so whatever shows rows
   * in it must attach them after bind returns.
   */
  @NonNull
  public final RecyclerView techInfoAttributesRecyclerview;

  /**
   * Several Btn fields are not Button widgets: this one is an ImageView, and others are
   * FrameLayout or LinearLayout. Only techInfoBtnCall and techInfoBtnChat are Button, so click
   * handling should use the general View listener API rather than Button-specific calls.
   */
  @NonNull
  public final ImageView techInfoBtnBack;

  @NonNull
  public final Button techInfoBtnCall;

  @NonNull
  public final Button techInfoBtnChat;

  @NonNull
  public final FrameLayout techInfoBtnContract;

  @NonNull
  public final FrameLayout techInfoBtnEvaluationLog;

  @NonNull
  public final ImageView techInfoBtnFavorite;

  @NonNull
  public final LinearLayout techInfoBtnHeadAlbum2;

  @NonNull
  public final FrameLayout techInfoBtnMaterial;

  @NonNull
  public final ImageView techInfoBtnMore;

  @NonNull
  public final FrameLayout techInfoBtnOrder;

  @NonNull
  public final LinearLayout techInfoBtnPhotoAlbum2;

  @NonNull
  public final LinearLayout techInfoBtnPhotoVideo2;

  @NonNull
  public final LinearLayout techInfoBtnQualify;

  @NonNull
  public final LinearLayout techInfoBtnStatus;

  /**
   * A FrameLayout used as a control. It, and the other FrameLayout and LinearLayout Btn fields,
   * only react to taps if the layout marks them clickable or a listener is set, because
   * setOnClickListener also makes a view clickable.
   */
  @NonNull
  public final FrameLayout techInfoBtnTechIdCopy;

  @NonNull
  public final FrameLayout techInfoBtnTrainingLog;

  @NonNull
  public final LinearLayout techInfoBtnVerifyInfo;

  @NonNull
  public final LinearLayout techInfoDescLayout;

  @NonNull
  public final TextView techInfoEvaluationTvStatus;

  @NonNull
  public final ImageView techInfoImgAlbum2;

  @NonNull
  public final ImageView techInfoImgHead2;

  /**
   * First of four numbered ImageView slots, stored in the order 1 to 4. The layout must declare
   * all four ids or bind fails, even if fewer are shown at a time.
   */
  @NonNull
  public final ImageView techInfoImgVideo21;

  @NonNull
  public final ImageView techInfoImgVideo22;

  @NonNull
  public final ImageView techInfoImgVideo23;

  @NonNull
  public final ImageView techInfoImgVideo24;

  @NonNull
  public final ImageView techInfoIvSpecialSwitch;

  @NonNull
  public final LinearLayout techInfoNickEditLayout;

  @NonNull
  public final LinearLayout techInfoPhotoLayout2;

  @NonNull
  public final LinearLayout techInfoSellerRecommendLayout;

  @NonNull
  public final FrameLayout techInfoSpecialLayout;

  /**
   * This field and techInfoTagsArrow are TextView, while techInfoTechVerifyArrow is an ImageView.
   * Changing the look of these arrows therefore needs text calls for the first two and image calls
   * for the third.
   */
  @NonNull
  public final TextView techInfoStatusArrow;

  @NonNull
  public final TextView techInfoTagsArrow;

  @NonNull
  public final LinearLayout techInfoTagsLayout;

  @NonNull
  public final FrameLayout techInfoTeamLayout;

  @NonNull
  public final ImageView techInfoTechVerifyArrow;

  @NonNull
  public final TextView techInfoTvBusy;

  @NonNull
  public final TextView techInfoTvCity;

  @NonNull
  public final TextView techInfoTvDesc;

  @NonNull
  public final TextView techInfoTvIndividual;

  @NonNull
  public final TextView techInfoTvName;

  @NonNull
  public final TextView techInfoTvNameStatus;

  @NonNull
  public final TextView techInfoTvNick;

  @NonNull
  public final TextView techInfoTvNickEdit;

  @NonNull
  public final TextView techInfoTvNoZc;

  @NonNull
  public final TextView techInfoTvOrderStatus;

  @NonNull
  public final TextView techInfoTvPrice;

  @NonNull
  public final TextView techInfoTvProfession;

  @NonNull
  public final TextView techInfoTvProfessionTag1;

  @NonNull
  public final TextView techInfoTvProfessionTag2;

  @NonNull
  public final TextView techInfoTvRecommend;

  @NonNull
  public final TextView techInfoTvScopeAddress;

  @NonNull
  public final TextView techInfoTvScore;

  @NonNull
  public final TextView techInfoTvSellerRecommend;

  @NonNull
  public final TextView techInfoTvSpecialNote;

  @NonNull
  public final TextView techInfoTvStatus;

  @NonNull
  public final TextView techInfoTvTeamName;

  @NonNull
  public final TextView techInfoTvTechId;

  @NonNull
  public final TextView techInfoTvTime;

  @NonNull
  public final TextView techInfoTvTitleInvite;

  @NonNull
  public final TextView techInfoTvTitleName;

  @NonNull
  public final TextView techInfoTvTitleStatus;

  @NonNull
  public final TextView techInfoTvTitleTechLevel;

  @NonNull
  public final TextView techInfoTvTitleType;

  @NonNull
  public final TextView techInfoTvWithdrawal;

  @NonNull
  public final TextView techInfoTvZc;

  @NonNull
  public final TextView techInfoTvZcReason;

  /**
   * Uses a Txt prefix where the other text fields use Tv, following its layout id
   * tech_info_txt_material_count. Renaming the id without updating the lookup in bind makes every
   * bind call fail.
   */
  @NonNull
  public final TextView techInfoTxtMaterialCount;

  @NonNull
  public final LinearLayout techInfoWithdrawalLogLayout;

  @NonNull
  public final FrameLayout techInfoZsftLayout;

  /**
   * Private, so bind is the only way to get an instance. It copies each argument into the field of
   * the same name without checking it, relying on bind having already rejected nulls. The
   * parameters follow the field declaration order, so adding a view means editing the field list,
   * this parameter list, the assignments and the call in bind in the same order.
   */
  private ActivityTechnicianInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView meInfoImgVideo2,
      @NonNull TextView meInfoTvQualify1, @NonNull TextView meInfoTvQualify2,
      @NonNull TextView meInfoTvQualify3, @NonNull LinearLayout techInfoAttributesLayout,
      @NonNull RecyclerView techInfoAttributesRecyclerview, @NonNull ImageView techInfoBtnBack,
      @NonNull Button techInfoBtnCall, @NonNull Button techInfoBtnChat,
      @NonNull FrameLayout techInfoBtnContract, @NonNull FrameLayout techInfoBtnEvaluationLog,
      @NonNull ImageView techInfoBtnFavorite, @NonNull LinearLayout techInfoBtnHeadAlbum2,
      @NonNull FrameLayout techInfoBtnMaterial, @NonNull ImageView techInfoBtnMore,
      @NonNull FrameLayout techInfoBtnOrder, @NonNull LinearLayout techInfoBtnPhotoAlbum2,
      @NonNull LinearLayout techInfoBtnPhotoVideo2, @NonNull LinearLayout techInfoBtnQualify,
      @NonNull LinearLayout techInfoBtnStatus, @NonNull FrameLayout techInfoBtnTechIdCopy,
      @NonNull FrameLayout techInfoBtnTrainingLog, @NonNull LinearLayout techInfoBtnVerifyInfo,
      @NonNull LinearLayout techInfoDescLayout, @NonNull TextView techInfoEvaluationTvStatus,
      @NonNull ImageView techInfoImgAlbum2, @NonNull ImageView techInfoImgHead2,
      @NonNull ImageView techInfoImgVideo21, @NonNull ImageView techInfoImgVideo22,
      @NonNull ImageView techInfoImgVideo23, @NonNull ImageView techInfoImgVideo24,
      @NonNull ImageView techInfoIvSpecialSwitch, @NonNull LinearLayout techInfoNickEditLayout,
      @NonNull LinearLayout techInfoPhotoLayout2,
      @NonNull LinearLayout techInfoSellerRecommendLayout,
      @NonNull FrameLayout techInfoSpecialLayout, @NonNull TextView techInfoStatusArrow,
      @NonNull TextView techInfoTagsArrow, @NonNull LinearLayout techInfoTagsLayout,
      @NonNull FrameLayout techInfoTeamLayout, @NonNull ImageView techInfoTechVerifyArrow,
      @NonNull TextView techInfoTvBusy, @NonNull TextView techInfoTvCity,
      @NonNull TextView techInfoTvDesc, @NonNull TextView techInfoTvIndividual,
      @NonNull TextView techInfoTvName, @NonNull TextView techInfoTvNameStatus,
      @NonNull TextView techInfoTvNick, @NonNull TextView techInfoTvNickEdit,
      @NonNull TextView techInfoTvNoZc, @NonNull TextView techInfoTvOrderStatus,
      @NonNull TextView techInfoTvPrice, @NonNull TextView techInfoTvProfession,
      @NonNull TextView techInfoTvProfessionTag1, @NonNull TextView techInfoTvProfessionTag2,
      @NonNull TextView techInfoTvRecommend, @NonNull TextView techInfoTvScopeAddress,
      @NonNull TextView techInfoTvScore, @NonNull TextView techInfoTvSellerRecommend,
      @NonNull TextView techInfoTvSpecialNote, @NonNull TextView techInfoTvStatus,
      @NonNull TextView techInfoTvTeamName, @NonNull TextView techInfoTvTechId,
      @NonNull TextView techInfoTvTime, @NonNull TextView techInfoTvTitleInvite,
      @NonNull TextView techInfoTvTitleName, @NonNull TextView techInfoTvTitleStatus,
      @NonNull TextView techInfoTvTitleTechLevel, @NonNull TextView techInfoTvTitleType,
      @NonNull TextView techInfoTvWithdrawal, @NonNull TextView techInfoTvZc,
      @NonNull TextView techInfoTvZcReason, @NonNull TextView techInfoTxtMaterialCount,
      @NonNull LinearLayout techInfoWithdrawalLogLayout,
      @NonNull FrameLayout techInfoZsftLayout) {
    // The root is kept apart from the public fields, so callers reach it only through getRoot.
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.meInfoImgVideo2 = meInfoImgVideo2;
    this.meInfoTvQualify1 = meInfoTvQualify1;
    this.meInfoTvQualify2 = meInfoTvQualify2;
    this.meInfoTvQualify3 = meInfoTvQualify3;
    this.techInfoAttributesLayout = techInfoAttributesLayout;
    this.techInfoAttributesRecyclerview = techInfoAttributesRecyclerview;
    this.techInfoBtnBack = techInfoBtnBack;
    this.techInfoBtnCall = techInfoBtnCall;
    this.techInfoBtnChat = techInfoBtnChat;
    this.techInfoBtnContract = techInfoBtnContract;
    this.techInfoBtnEvaluationLog = techInfoBtnEvaluationLog;
    this.techInfoBtnFavorite = techInfoBtnFavorite;
    this.techInfoBtnHeadAlbum2 = techInfoBtnHeadAlbum2;
    this.techInfoBtnMaterial = techInfoBtnMaterial;
    this.techInfoBtnMore = techInfoBtnMore;
    this.techInfoBtnOrder = techInfoBtnOrder;
    this.techInfoBtnPhotoAlbum2 = techInfoBtnPhotoAlbum2;
    this.techInfoBtnPhotoVideo2 = techInfoBtnPhotoVideo2;
    this.techInfoBtnQualify = techInfoBtnQualify;
    this.techInfoBtnStatus = techInfoBtnStatus;
    this.techInfoBtnTechIdCopy = techInfoBtnTechIdCopy;
    this.techInfoBtnTrainingLog = techInfoBtnTrainingLog;
    this.techInfoBtnVerifyInfo = techInfoBtnVerifyInfo;
    this.techInfoDescLayout = techInfoDescLayout;
    this.techInfoEvaluationTvStatus = techInfoEvaluationTvStatus;
    this.techInfoImgAlbum2 = techInfoImgAlbum2;
    this.techInfoImgHead2 = techInfoImgHead2;
    this.techInfoImgVideo21 = techInfoImgVideo21;
    this.techInfoImgVideo22 = techInfoImgVideo22;
    this.techInfoImgVideo23 = techInfoImgVideo23;
    this.techInfoImgVideo24 = techInfoImgVideo24;
    this.techInfoIvSpecialSwitch = techInfoIvSpecialSwitch;
    this.techInfoNickEditLayout = techInfoNickEditLayout;
    this.techInfoPhotoLayout2 = techInfoPhotoLayout2;
    this.techInfoSellerRecommendLayout = techInfoSellerRecommendLayout;
    this.techInfoSpecialLayout = techInfoSpecialLayout;
    this.techInfoStatusArrow = techInfoStatusArrow;
    this.techInfoTagsArrow = techInfoTagsArrow;
    this.techInfoTagsLayout = techInfoTagsLayout;
    this.techInfoTeamLayout = techInfoTeamLayout;
    this.techInfoTechVerifyArrow = techInfoTechVerifyArrow;
    this.techInfoTvBusy = techInfoTvBusy;
    this.techInfoTvCity = techInfoTvCity;
    this.techInfoTvDesc = techInfoTvDesc;
    this.techInfoTvIndividual = techInfoTvIndividual;
    this.techInfoTvName = techInfoTvName;
    this.techInfoTvNameStatus = techInfoTvNameStatus;
    this.techInfoTvNick = techInfoTvNick;
    this.techInfoTvNickEdit = techInfoTvNickEdit;
    this.techInfoTvNoZc = techInfoTvNoZc;
    this.techInfoTvOrderStatus = techInfoTvOrderStatus;
    this.techInfoTvPrice = techInfoTvPrice;
    this.techInfoTvProfession = techInfoTvProfession;
    this.techInfoTvProfessionTag1 = techInfoTvProfessionTag1;
    this.techInfoTvProfessionTag2 = techInfoTvProfessionTag2;
    this.techInfoTvRecommend = techInfoTvRecommend;
    this.techInfoTvScopeAddress = techInfoTvScopeAddress;
    this.techInfoTvScore = techInfoTvScore;
    this.techInfoTvSellerRecommend = techInfoTvSellerRecommend;
    this.techInfoTvSpecialNote = techInfoTvSpecialNote;
    this.techInfoTvStatus = techInfoTvStatus;
    this.techInfoTvTeamName = techInfoTvTeamName;
    this.techInfoTvTechId = techInfoTvTechId;
    this.techInfoTvTime = techInfoTvTime;
    this.techInfoTvTitleInvite = techInfoTvTitleInvite;
    this.techInfoTvTitleName = techInfoTvTitleName;
    this.techInfoTvTitleStatus = techInfoTvTitleStatus;
    this.techInfoTvTitleTechLevel = techInfoTvTitleTechLevel;
    this.techInfoTvTitleType = techInfoTvTitleType;
    this.techInfoTvWithdrawal = techInfoTvWithdrawal;
    this.techInfoTvZc = techInfoTvZc;
    this.techInfoTvZcReason = techInfoTvZcReason;
    this.techInfoTxtMaterialCount = techInfoTxtMaterialCount;
    this.techInfoWithdrawalLogLayout = techInfoWithdrawalLogLayout;
    // Once this line runs, every field is set. The constructor does nothing else, so no listeners,
    // text or data are attached to the views here.
    this.techInfoZsftLayout = techInfoZsftLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout. Callers can then use the root as
   * a LinearLayout without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout params are not built against
   * any parent. This suits a root that becomes the whole content of an activity.
   */
  @NonNull
  public static ActivityTechnicianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. A null parent together with true ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityTechnicianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches itself.
    // Passing parent still lets the root's layout params be created to suit the parent's type.
    View root = inflater.inflate(R.layout.activity_technician_info, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach. It
    // also keeps root pointing at the inflated layout, which bind needs for its child lookups and
    // its LinearLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. So when it throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by setContentView with the same layout
   * resource. rootView must be that layout's top-level LinearLayout, since every lookup searches
   * under it and the final step casts it.
   */
  @NonNull
  public static ActivityTechnicianInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and reports its resource id.
    int id;
    // Falling out of this labeled block is the only way to reach the error code after it. The
    // success path leaves through the return inside the block, so the statements after the block
    // run only when a lookup returned null.
    missingId: {
      // id is reassigned just before each lookup, so at any break it holds the resource id of the
      // view that was not found.
      id = R.id.app_title_layout;
      // ViewBindings.findChildViewById searches inside rootView for the id, and its generic result
      // is cast to the declared type at this assignment. A view of the wrong class therefore
      // throws ClassCastException here, instead of taking the missing-view path.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        // Stops at the first missing view and checks no later ids. When several views are absent,
        // only the first one in lookup order is reported.
        break missingId;
      }

      id = R.id.me_info_img_video_2;
      ImageView meInfoImgVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (meInfoImgVideo2 == null) {
        break missingId;
      }

      id = R.id.me_info_tv_qualify_1;
      TextView meInfoTvQualify1 = ViewBindings.findChildViewById(rootView, id);
      if (meInfoTvQualify1 == null) {
        break missingId;
      }

      id = R.id.me_info_tv_qualify_2;
      TextView meInfoTvQualify2 = ViewBindings.findChildViewById(rootView, id);
      if (meInfoTvQualify2 == null) {
        break missingId;
      }

      id = R.id.me_info_tv_qualify_3;
      TextView meInfoTvQualify3 = ViewBindings.findChildViewById(rootView, id);
      if (meInfoTvQualify3 == null) {
        break missingId;
      }

      id = R.id.tech_info_attributes_layout;
      LinearLayout techInfoAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoAttributesLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_attributes_recyclerview;
      // The RecyclerView type comes from the androidx recyclerview library. The layout element
      // must be that class or a subclass for the cast at this assignment to succeed.
      RecyclerView techInfoAttributesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (techInfoAttributesRecyclerview == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_back;
      ImageView techInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnBack == null) {
        break missingId;
      }

      // Example: if the layout lacks tech_info_btn_call, the eight lookups above succeed and id is
      // set to R.id.tech_info_btn_call. That lookup returns null and control breaks out of the
      // block. The exception message then ends with the entry name tech_info_btn_call.
      id = R.id.tech_info_btn_call;
      Button techInfoBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnCall == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_chat;
      Button techInfoBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnChat == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_contract;
      FrameLayout techInfoBtnContract = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnContract == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_evaluation_log;
      FrameLayout techInfoBtnEvaluationLog = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnEvaluationLog == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_favorite;
      ImageView techInfoBtnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnFavorite == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_head_album_2;
      LinearLayout techInfoBtnHeadAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnHeadAlbum2 == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_material;
      FrameLayout techInfoBtnMaterial = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnMaterial == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_more;
      ImageView techInfoBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnMore == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_order;
      FrameLayout techInfoBtnOrder = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnOrder == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_photo_album_2;
      LinearLayout techInfoBtnPhotoAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnPhotoAlbum2 == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_photo_video_2;
      LinearLayout techInfoBtnPhotoVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnPhotoVideo2 == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_qualify;
      LinearLayout techInfoBtnQualify = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnQualify == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_status;
      LinearLayout techInfoBtnStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_tech_id_copy;
      FrameLayout techInfoBtnTechIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnTechIdCopy == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_training_log;
      FrameLayout techInfoBtnTrainingLog = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnTrainingLog == null) {
        break missingId;
      }

      id = R.id.tech_info_btn_verify_info;
      LinearLayout techInfoBtnVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (techInfoBtnVerifyInfo == null) {
        break missingId;
      }

      id = R.id.tech_info_desc_layout;
      LinearLayout techInfoDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoDescLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_evaluation_tv_status;
      TextView techInfoEvaluationTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoEvaluationTvStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_img_album_2;
      ImageView techInfoImgAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgAlbum2 == null) {
        break missingId;
      }

      id = R.id.tech_info_img_head_2;
      ImageView techInfoImgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgHead2 == null) {
        break missingId;
      }

      // The four numbered video ids are checked in order 1 to 4. If only the third is missing, the
      // first two are found, the fourth is never searched, and the error names
      // tech_info_img_video_2_3.
      id = R.id.tech_info_img_video_2_1;
      ImageView techInfoImgVideo21 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgVideo21 == null) {
        break missingId;
      }

      id = R.id.tech_info_img_video_2_2;
      ImageView techInfoImgVideo22 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgVideo22 == null) {
        break missingId;
      }

      id = R.id.tech_info_img_video_2_3;
      ImageView techInfoImgVideo23 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgVideo23 == null) {
        break missingId;
      }

      id = R.id.tech_info_img_video_2_4;
      ImageView techInfoImgVideo24 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoImgVideo24 == null) {
        break missingId;
      }

      id = R.id.tech_info_iv_special_switch;
      ImageView techInfoIvSpecialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (techInfoIvSpecialSwitch == null) {
        break missingId;
      }

      id = R.id.tech_info_nick_edit_layout;
      LinearLayout techInfoNickEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoNickEditLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_photo_layout_2;
      LinearLayout techInfoPhotoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoPhotoLayout2 == null) {
        break missingId;
      }

      id = R.id.tech_info_seller_recommend_layout;
      LinearLayout techInfoSellerRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoSellerRecommendLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_special_layout;
      FrameLayout techInfoSpecialLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoSpecialLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_status_arrow;
      TextView techInfoStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (techInfoStatusArrow == null) {
        break missingId;
      }

      id = R.id.tech_info_tags_arrow;
      TextView techInfoTagsArrow = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTagsArrow == null) {
        break missingId;
      }

      id = R.id.tech_info_tags_layout;
      LinearLayout techInfoTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTagsLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_team_layout;
      FrameLayout techInfoTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTeamLayout == null) {
        break missingId;
      }

      id = R.id.tech_info_tech_verify_arrow;
      ImageView techInfoTechVerifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTechVerifyArrow == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_busy;
      TextView techInfoTvBusy = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvBusy == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_city;
      TextView techInfoTvCity = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvCity == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_desc;
      TextView techInfoTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvDesc == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_individual;
      TextView techInfoTvIndividual = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvIndividual == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_name;
      TextView techInfoTvName = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvName == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_name_status;
      TextView techInfoTvNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvNameStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_nick;
      TextView techInfoTvNick = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvNick == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_nick_edit;
      TextView techInfoTvNickEdit = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvNickEdit == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_no_zc;
      TextView techInfoTvNoZc = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvNoZc == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_order_status;
      TextView techInfoTvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_price;
      TextView techInfoTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvPrice == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_profession;
      TextView techInfoTvProfession = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvProfession == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_profession_tag_1;
      TextView techInfoTvProfessionTag1 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvProfessionTag1 == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_profession_tag_2;
      TextView techInfoTvProfessionTag2 = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvProfessionTag2 == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_recommend;
      TextView techInfoTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvRecommend == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_scope_address;
      TextView techInfoTvScopeAddress = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvScopeAddress == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_score;
      TextView techInfoTvScore = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvScore == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_seller_recommend;
      TextView techInfoTvSellerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvSellerRecommend == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_special_note;
      TextView techInfoTvSpecialNote = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvSpecialNote == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_status;
      TextView techInfoTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_team_name;
      TextView techInfoTvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTeamName == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_tech_id;
      TextView techInfoTvTechId = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTechId == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_time;
      TextView techInfoTvTime = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTime == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_title_invite;
      TextView techInfoTvTitleInvite = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTitleInvite == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_title_name;
      TextView techInfoTvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTitleName == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_title_status;
      TextView techInfoTvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTitleStatus == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_title_tech_level;
      TextView techInfoTvTitleTechLevel = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTitleTechLevel == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_title_type;
      TextView techInfoTvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvTitleType == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_withdrawal;
      TextView techInfoTvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_zc;
      TextView techInfoTvZc = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvZc == null) {
        break missingId;
      }

      id = R.id.tech_info_tv_zc_reason;
      TextView techInfoTvZcReason = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTvZcReason == null) {
        break missingId;
      }

      id = R.id.tech_info_txt_material_count;
      TextView techInfoTxtMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (techInfoTxtMaterialCount == null) {
        break missingId;
      }

      id = R.id.tech_info_withdrawal_log_layout;
      LinearLayout techInfoWithdrawalLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoWithdrawalLogLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier lookup produced a
      // non-null view of its declared type.
      id = R.id.tech_info_zsft_layout;
      FrameLayout techInfoZsftLayout = ViewBindings.findChildViewById(rootView, id);
      if (techInfoZsftLayout == null) {
        break missingId;
      }

      // The cast of rootView is the last check and has no guard: a root that is not a LinearLayout
      // throws ClassCastException here, after all child lookups have passed. The arguments must
      // follow the constructor's parameter order exactly, since many share a type and a swap would
      // compile yet bind fields to the wrong views.
      return new ActivityTechnicianInfoBinding((LinearLayout) rootView, appTitleLayout,
          meInfoImgVideo2, meInfoTvQualify1, meInfoTvQualify2, meInfoTvQualify3,
          techInfoAttributesLayout, techInfoAttributesRecyclerview, techInfoBtnBack,
          techInfoBtnCall, techInfoBtnChat, techInfoBtnContract, techInfoBtnEvaluationLog,
          techInfoBtnFavorite, techInfoBtnHeadAlbum2, techInfoBtnMaterial, techInfoBtnMore,
          techInfoBtnOrder, techInfoBtnPhotoAlbum2, techInfoBtnPhotoVideo2, techInfoBtnQualify,
          techInfoBtnStatus, techInfoBtnTechIdCopy, techInfoBtnTrainingLog, techInfoBtnVerifyInfo,
          techInfoDescLayout, techInfoEvaluationTvStatus, techInfoImgAlbum2, techInfoImgHead2,
          techInfoImgVideo21, techInfoImgVideo22, techInfoImgVideo23, techInfoImgVideo24,
          techInfoIvSpecialSwitch, techInfoNickEditLayout, techInfoPhotoLayout2,
          techInfoSellerRecommendLayout, techInfoSpecialLayout, techInfoStatusArrow,
          techInfoTagsArrow, techInfoTagsLayout, techInfoTeamLayout, techInfoTechVerifyArrow,
          techInfoTvBusy, techInfoTvCity, techInfoTvDesc, techInfoTvIndividual, techInfoTvName,
          techInfoTvNameStatus, techInfoTvNick, techInfoTvNickEdit, techInfoTvNoZc,
          techInfoTvOrderStatus, techInfoTvPrice, techInfoTvProfession, techInfoTvProfessionTag1,
          techInfoTvProfessionTag2, techInfoTvRecommend, techInfoTvScopeAddress, techInfoTvScore,
          techInfoTvSellerRecommend, techInfoTvSpecialNote, techInfoTvStatus, techInfoTvTeamName,
          techInfoTvTechId, techInfoTvTime, techInfoTvTitleInvite, techInfoTvTitleName,
          techInfoTvTitleStatus, techInfoTvTitleTechLevel, techInfoTvTitleType, techInfoTvWithdrawal,
          techInfoTvZc, techInfoTvZcReason, techInfoTxtMaterialCount, techInfoWithdrawalLogLayout,
          techInfoZsftLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id instead of a bare number. Example: a missing tech_info_tv_price yields a
    // name ending in id/tech_info_tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the null lookup that caused
    // it, so callers that want to recover must catch that type. The message is the fixed prefix
    // joined by concat with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
